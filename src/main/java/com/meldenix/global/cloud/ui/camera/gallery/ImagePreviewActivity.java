/*
 * Shows a full-screen, swipeable and zoomable preview of stored page photos read from Realm, with
 * a toolbar to save the visible page to the gallery, share it, star it, delete it or run
 * handwriting recognition on it. A ViewPager fed by PreviewPagerAdapter builds ZoomImageView pages
 * on demand and caches them by position, while the page-change listener keeps currentIndex, pageId
 * and starState in step with the visible page. Recognition is a chain of callbacks: an optional
 * language picker, a server check of the remaining count, a Cloud Vision text-detection call on a
 * background thread, then a server charge call before the result screen opens. The Realm instance
 * opened in loadPages is shared by the query, star and delete code and closed in onDestroy.
 */
package com.meldenix.global.cloud.ui.camera.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.t;
import com.meldenix.global.cloud.AppConstants;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.crypto.LanguageConstants;
import com.meldenix.global.cloud.entity.OcrEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.model.HandwritingCountModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.AppPrefs;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.books.HandwritingResultActivity;
import com.meldenix.global.cloud.ui.books.SelectLanguageActivity;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog3;
import com.meldenix.global.cloud.util.SignatureUtils;
import com.meldenix.global.cloud.util.share.ShareFileUtils;
import com.meldenix.global.cloud.util.share.builder.ShareBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.vision.v1.Vision;
import com.google.api.services.vision.v1.VisionRequest;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.api.services.vision.v1.model.AnnotateImageRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse;
import com.google.api.services.vision.v1.model.Feature;
import com.google.api.services.vision.v1.model.Image;
import com.google.api.services.vision.v1.model.ImageContext;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout saveAlbumLayout;
    private RelativeLayout handwritingLayout;
    private RelativeLayout starLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout deleteLayout;
    private ImageView starImage;
    private TextView starText;
    private GalleryViewPager viewPager;
    private ImagePreviewActivity.PreviewPagerAdapter pagerAdapter;
    /**
     * Page views keyed by pager position; createZoomView adds entries, while destroyItem and
     * deleteCurrentPage remove them, so it holds the pages the pager has instantiated and not yet
     * destroyed.
     */
    private HashMap<Integer, ZoomImageView> zoomImageViews = new HashMap<>();
    private SessionManager userSettings;

    private LoadingDialog3 loadingDialog;
    /**
     * Total used for the "n / total" title; recomputed after a delete.
     */
    private int pageCount = 0;
    /**
     * Zero-based position of the visible page; onPageSelected still reads the previous value here
     * so it can reset that page's zoom before overwriting it.
     */
    private int currentIndex = 0;
    private Realm realm;
    /**
     * Sorted query result backing the adapter; every toolbar action finds its page through this
     * list at viewPager.getCurrentItem().
     */
    private List<PageEntity> pageEntities;
    private SimpleDateFormat dateFormat;
    /**
     * Consulted only to decide whether the language picker must run before recognition.
     */
    private AppPrefs chargeChecker;

    private String pageId;
    /**
     * 0 means not starred and any other value shows as starred; toggleStar flips it with 1 -
     * starState, so it relies on the value being 0 or 1.
     */
    private int starState;

    private TextView titleText;
    private ApiClient apiClient;
    private WeakHandler uiHandler;

    /**
     * Folder under the external storage root where copies made for saving and sharing are written.
     */
    private String saveDir;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        com.blankj.utilcode.util.c.a(this, false);
        setContentView(R.layout.activity_preview);

        // Order matters: initViews must look up the pager and title before loadPages configures
        // them, and listeners are attached only after the initial position is set, so
        // onPageSelected does not fire for it.
        initViews();
        loadPages();
        bindListeners();

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // currentIndex still holds the page being left, so its zoom is reset before the index
            // moves on.
            if (zoomImageViews.get(currentIndex) != null) {
                zoomImageViews.get(currentIndex).resetZoom();
            }
            // Star state and id come from the newly selected entity, so the toolbar reflects that
            // page rather than the one in the launch extras.
            pageId = pageEntities.get(position).getPageId();
            starState = pageEntities.get(position).getIsStar();
            LogUtils.b("onPageSelected///" + pageId + "position: " + position + "///currentItem:" + currentIndex);
            currentIndex = position;
            updateStarState();
            // The title is one-based, e.g. position 2 of 5 pages shows "3 / 5".
            titleText.setText(String.format("%1$d / %2$d", currentIndex + 1, pageCount));
        }
    };

    @Override
    public void onClick(View v) {
        // Save and share go through the same permission request and differ only in the boolean
        // passed.
        switch (v.getId()) {
            case R.id.preview_camera_back_btn:
                ActivityUtils.a(ImagePreviewActivity.this);
                break;
            case R.id.camera_preview_save_album_rl:
                requestStorageAndSave(false);
                break;
            case R.id.camera_preview_handwriting_rl:
                // When a language must be chosen first, the picker runs with request code 667 and
                // onActivityResult resumes the flow through showWritingPrompt.
                if (chargeChecker.shouldSelectLanguage()) {
                    Intent intent = new Intent(this, SelectLanguageActivity.class);
                    startActivityForResult(intent, 667);
                } else {
                    startHandwriting();
                }
                break;
            case R.id.camera_preview_star_rl:
                toggleStar();
                break;
            case R.id.camera_preview_share_rl:
                requestStorageAndSave(true);
                break;
            case R.id.camera_preview_delete_rl:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    public void startHandwriting() {
        // Stored OCR content lets the page skip the server: a non-null result opens the result
        // screen directly with isHandwritingRecognition false, without the count check or the
        // charge call, while null starts the paid path in requestHandwritingCount.
        String result = pageEntities.get(viewPager.getCurrentItem()).getOcrContent();
        if (result == null) {
            requestHandwritingCount();
        } else {
            logEvent(this, AppConstants.ApiConfig.handwritingEvent());
            Intent intent = new Intent(ImagePreviewActivity.this, HandwritingResultActivity.class);
            intent.putExtra("pageId", pageEntities.get(viewPager.getCurrentItem()).getPageId());
            LogUtils.b(result, pageEntities.get(viewPager.getCurrentItem()).getPageId());
            intent.putExtra("resultText", result);
            intent.putExtra("isHandwritingRecognition", false);
            ActivityUtils.a(intent);
        }
    }


    private void showWritingPrompt() {
        // Shown after returning from the language picker; cancel and outside taps are disabled, so
        // the only way out is the button, which continues into startHandwriting.
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.OK_ONE_BUTTON);
        builder.setTitle(this.getResources().getString(R.string.prompt));
        builder.setMessage(this.getResources().getString(R.string.writing_prompt));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startHandwriting();
                dialog.dismiss();
            }


        });

        CommonDialog cd = builder.create();
        cd.setCanceledOnTouchOutside(false);
        cd.setCancelable(false);
        cd.show();
    }


    /**
     * Each page is a ZoomImageView for one entry of pageEntities, reused from zoomImageViews when
     * already built.
     */
    public class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageEntities.size();
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Hands the primary page's view to GalleryViewPager so zoom gestures reach the visible
            // page; the lookup gives null if that position is not cached.
            ZoomImageView zoomView = zoomImageViews.get(position);
            ((GalleryViewPager) container).setZoomView(zoomView);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView image = zoomImageViews.get(position);
            if (image == null) {
                // A missing cache entry means decoding the full-size image again through
                // createZoomView.
                image = createZoomView(position);
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i("czur", "remove: " + position, null);
            container.removeView((View) object);
            // Clearing the bitmap drops the view's reference to the decoded image, and removing
            // the entry makes the next instantiateItem for this position decode afresh.
            ZoomImageView zoomView = zoomImageViews.get(position);
            if (zoomView != null) {
                zoomView.setImageBitmap(null);
                zoomImageViews.remove(position);
            }
        }

        // Pages are always rebuilt when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private void initViews() {
        // Must run before loadPages, which relies on viewPager and titleText being set here.
        chargeChecker = AppPrefs.getInstance(this);

        backButton = findViewById(R.id.preview_camera_back_btn);
        viewPager = findViewById(R.id.content);
        titleText = findViewById(R.id.preview_camera_title);

        userSettings = SessionManager.getInstance(this);
        apiClient = ApiClient.getInstance();
        uiHandler = new WeakHandler();
        saveDir = Environment.getExternalStorageDirectory() + "/CZUR/";
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


        saveAlbumLayout = findViewById(R.id.camera_preview_save_album_rl);
        handwritingLayout = findViewById(R.id.camera_preview_handwriting_rl);
        starLayout = findViewById(R.id.camera_preview_star_rl);
        shareLayout = findViewById(R.id.camera_preview_share_rl);
        deleteLayout = findViewById(R.id.camera_preview_delete_rl);

        starImage = findViewById(R.id.camera_preview_star_img);
        starText = findViewById(R.id.camera_preview_star_tv);


        // The loading dialog carries the saved-to-album message and is shown by saveImageToAlbum
        // once the copy is made.
        LoadingDialog3.Builder builder = new LoadingDialog3.Builder(this);
        builder.setMessage(getString(R.string.saved_album));
        loadingDialog = builder.create();
    }


    private void loadPages() {
        Fresco.c().c();
        // Start position, page id and star state come from the launch extras, defaulting to page 0
        // and not starred, because the page-change listener is not attached yet and will not
        // report the initial page.
        currentIndex = getIntent().getIntExtra("index", 0);
        pageId = getIntent().getStringExtra("currentPageId");
        starState = getIntent().getIntExtra("isItemStar", 0);
        LogUtils.b("currentPageId" + "///" + pageId);
        realm = Realm.getDefaultInstance();
        // Page order is by takePhotoTime ascending, so pager positions and the launch index refer
        // to this order.
        pageEntities = realm.where(PageEntity.class).a("isTemp", 1).a("isDelete", 0).a().sort("takePhotoTime", Sort.ASCENDING);
        // With no pages the activity finishes before any adapter is set; realm is already open, so
        // onDestroy can still close it.
        if (pageEntities == null || pageEntities.size() == 0) {
            finish();
            return;
        }

        pageCount = pageEntities.size();
        pagerAdapter = new ImagePreviewActivity.PreviewPagerAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(pagerAdapter);
        // One neighbour is kept on each side of the visible page, which bounds how many decoded
        // views are cached at once.
        viewPager.setOffscreenPageLimit(1);
        // Jumps straight to the launch position without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        titleText.setText(String.format("%1$d / %2$d", currentIndex + 1, pageCount));
        updateStarState();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);

        deleteLayout.setOnClickListener(this);
        saveAlbumLayout.setOnClickListener(this);
        handwritingLayout.setOnClickListener(this);
        starLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);

    }


    private void updateStarState() {
        // Zero gives the unselected icon, white text and the star label; any other value gives the
        // selected icon, yellow text and the cancel label.
        if (starState == 0) {
            starImage.setSelected(false);
            starText.setText(R.string.star_page);
            starText.setTextColor(getResources().getColor(R.color.white));
        } else {
            starImage.setSelected(true);
            starText.setText(R.string.cancel_page);
            starText.setTextColor(getResources().getColor(R.color.yellow_star));
        }
    }

    private void showDeleteDialog() {
        // Deletion happens only from the positive button; the negative button just dismisses.
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(this.getResources().getString(R.string.prompt));
        builder.setMessage(this.getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteCurrentPage();
            }


        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    private void deleteCurrentPage() {
        if (pageCount == 1) {
            ActivityUtils.a(this);
        }

        // The current page must still have a record with isDelete 0, since the first match
        // supplies both image paths.
        RealmResults<PageEntity> pageEntityList = realm.where(PageEntity.class).a("pageId", pageEntities.get(viewPager.getCurrentItem()).getPageId()).a("isDelete", 0).a();
        final List<String> paths = new ArrayList<>();
        paths.add(pageEntityList.get(0).getPicUrl());
        paths.add(pageEntityList.get(0).getSmallPicUrl());

        // The two image files are removed on a background thread; nothing waits for it, so the
        // database update below runs straight away.
        ThreadUtils.b(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() {
                for (String path : paths) {
                    FileUtils.d(path);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });

        // Records are soft-deleted: marked deleted and dirty with a fresh timestamp in the same
        // format as dateFormat, and startSync is called once per matching record.
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<PageEntity> pageList = ImagePreviewActivity.this.realm.where(PageEntity.class)
                        .a("pageId", pageEntities.get(viewPager.getCurrentItem()).getPageId()).a("isDelete", 0).a();
                for (PageEntity page : pageList) {
                    page.setIsDelete(1);
                    page.setIsDirty(1);
                    page.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.util.Date(System.currentTimeMillis())));
                    startSync();
                }
            }
        });
        // pageCount is taken again from pageEntities so the title and the repositioning below
        // reflect the list after the delete.
        pageCount = pageEntities.size();
        if (pageCount <= 0) {
            ActivityUtils.a(this);
            titleText.setText("");
        } else {
            titleText.setText(String.format("%1$d / %2$d", currentIndex + 1, pageCount));
        }
        // Drops the cached view at the old position. getItemPosition returns POSITION_NONE, so the
        // notify rebuilds every page before the pager moves to an item of the shorter list.
        zoomImageViews.remove(currentIndex);
        pagerAdapter.notifyDataSetChanged();
        // The pager is repositioned only when more than one page remains.
        if (pageCount > 1) {
            viewPager.setCurrentItem(currentIndex, false);
        }
    }


    private void toggleStar() {
        LogUtils.c("xxx", "xxx");
        // Flips between the two states, e.g. 0 becomes 1 and 1 becomes 0.
        starState = 1 - starState;
        LogUtils.c("xxx", "xxx");
        // Looks up the stored record by the visible page's id, then writes the new star flag, a
        // timestamp and the dirty flag to it.
        PageEntity updateConfig = realm.where(PageEntity.class).a("pageId", pageEntities.get(viewPager.getCurrentItem()).getPageId()).c();
        LogUtils.c("xxx", "xxx");
        realm.b();
        updateConfig.setIsStar(starState);
        updateConfig.setUpdateTime(dateFormat.format(new java.util.Date(System.currentTimeMillis())));
        updateConfig.setIsDirty(1);
        realm.c();
        // Refreshes the toolbar from the new starState so the icon and label match the stored
        // flag.
        updateStarState();
    }

    private ZoomImageView createZoomView(int position) {
        ZoomImageView view = new ZoomImageView(this);
        // Decodes the full-size image file of this page and caches the view under its position.
        view.setImageBitmap(ImageUtils.a(pageEntities.get(position).getPicUrl()));
        zoomImageViews.put(position, view);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in loadPages; the query results and entities above are not
        // read after this.
        realm.close();
    }

    private void saveImageToAlbum() {
        // Each save gets a fresh UUID file name, so saving the same page twice leaves two copies.
        final String picFile = saveDir + UUID.randomUUID() + ".jpg";
        final String picUrl = pageEntities.get(viewPager.getCurrentItem()).getPicUrl();
        LogUtils.c(picFile);
        ThreadUtils.b(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() {
                // The replace listener returns true, allowing an existing destination file to be
                // overwritten.
                FileUtils.a(picUrl, picFile, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace() {
                        return true;
                    }
                });

                // The dialog and media scan must run on the main thread, so they are posted from
                // the background task after the copy.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                        scanMediaFile(picFile);
                    }
                });

                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Keeps the saved message on screen for 900 ms after the task succeeds before
                // dismissing it.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 900);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.c(t);
                super.onFail(t);
            }
        });
    }


    /**
     * @param filePath 文件路径
     */
    private void scanMediaFile(String filePath) {
        // Registers the copied file with the media scanner as image/jpeg so gallery apps can list
        // it; the completion callback only logs.
        File file = FileUtils.a(filePath);
        Uri uri = Uri.fromFile(file);
        MediaScannerConnection.scanFile(
                //上下文
                this,
                // 文件张数
                new String[]{file.getAbsolutePath()},
                // 每个文件的格式
                new String[]{"image/jpeg"},
                // 每个文件数组扫描完成后的回调事件
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.b("file " + path,
                                " scanned seccessfully: " + uri);
                    }
                });
    }

    private void shareImage() {
        // The copy is named after the page id, so repeated shares of one page overwrite the same
        // file.
        final String picFile = saveDir + pageEntities.get(viewPager.getCurrentItem()).getPageId() + ".jpg";
        final String picUrl = pageEntities.get(viewPager.getCurrentItem()).getPicUrl();
        ThreadUtils.b(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                FileUtils.a(picUrl, picFile, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace() {
                        return true;
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Scanning and the share sheet need the main thread, so both are posted there once
                // the copy has finished.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scanMediaFile(picFile);
                        shareImageFile(picFile);
                    }
                });
            }
        });
    }

    private void shareImageFile(String path) {
        File file = new File(path);
        new ShareBuilder(ImagePreviewActivity.this)
                .setRequestCode(666)
                .setContentType("image/*")
                .setShareFileUri(ShareFileUtils.getFileUri(ImagePreviewActivity.this, "*/*", file))
                .setTitle(getString(R.string.share_to))
                .build()
                .share();
    }


    private void requestStorageAndSave(final boolean share) {
        // Both storage permissions must be granted before anything is copied to saveDir.
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // On rationale the denial message is shown and the request is repeated at
                        // once.
                        showMessage(R.string.denied_sdcard);
                        shouldRequest.again(true);

                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                LogUtils.b(granted);
                // The flag chosen in onClick decides which action runs once permission is granted.
                if (share) {
                    shareImage();
                } else {
                    saveImageToAlbum();
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                showMessage(R.string.denied_sdcard);
                LogUtils.b(deniedForever, denied);
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                l.a(activity);

            }
        }).request();
    }


    private void requestHandwritingCount() {

        // The progress dialog shown in onStart stays up across the whole recognition chain; each
        // terminal branch, down to chargeAndOpenResult, hides it.
        apiClient.getApi().getHandwritingCount(userSettings.getUserId(), HandwritingCountModel.class, new HttpClientHolder.DataCallback<HandwritingCountModel>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.handwriting_without_network);
            }

            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> successResult) {
                LogUtils.b(new Gson().toJson(successResult));
                // The remaining count is stored before it is checked; a value of 0 or below opens
                // the no-count dialog, otherwise a further check decides between recognising the
                // current page's full image and a no-network message.
                String ocrNum = successResult.getBody().getOcrNum();
                userSettings.setOcrNum(ocrNum);
                if (!q.a(ocrNum)) {
                    if (Integer.valueOf(ocrNum) <= 0) {
                        hideProgressDialog();
                        showNoCountDialog();
                    } else {
                        if (j.a()) {
                            recognizeImageFile(pageEntities.get(viewPager.getCurrentItem()).getPicUrl());
                        } else {
                            hideProgressDialog();
                            showMessage(R.string.handwriting_without_network);
                        }
                    }
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> errorResult) {
                hideProgressDialog();
                LogUtils.c(new Gson().toJson(errorResult));
                // Error code 1001 maps to the internal-error message; every other server failure
                // gets the generic one.
                if (errorResult.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    public void recognizeImageFile(String filePath) {
        // Loads the page image through the content resolver; an IOException is only printed.
        Uri uri = t.a(new File(filePath));
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            Bitmap rotatedBitmap = ImageUtils.a(bitmap, 90, 0, 0);
            // The original bitmap is recycled once the second bitmap has been produced from it,
            // and only that second bitmap is sent to runOcr.
            if (bitmap != null) {
                bitmap.recycle();
            }
            runOcr(rotatedBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private Vision.Images.Annotate createAnnotateRequest(final Bitmap bitmap) throws IOException {
        com.google.api.client.http.HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
        com.google.api.client.json.gson.GsonFactory jsonFactory = GsonFactory.getDefaultInstance();

        // The initializer adds the app's package name and signing-certificate signature as
        // X-Android-Package and X-Android-Cert headers to every Vision request, which is how the
        // API matches Android-app restrictions on a key.
        VisionRequestInitializer requestInitializer =
                new VisionRequestInitializer("YOUR_API_KEY") {
                    @Override
                    protected void initializeVisionRequest(VisionRequest<?> visionRequest)
                            throws IOException {
                        super.initializeVisionRequest(visionRequest);
                        String packageName = ImagePreviewActivity.this.getPackageName();
                        visionRequest.getRequestHeaders().set("X-Android-Package", packageName);
                        String sig = SignatureUtils.getSignature(getPackageManager(), packageName);
                        visionRequest.getRequestHeaders().set("X-Android-Cert", sig);
                    }
                };

        Vision.Builder builder = new Vision.Builder(httpTransport, jsonFactory, null);
        builder.setVisionRequestInitializer(requestInitializer);
        Vision vision = builder.build();

        BatchAnnotateImagesRequest batchAnnotateImagesRequest =
                new BatchAnnotateImagesRequest();
        // The batch holds a single AnnotateImageRequest carrying the page as JPEG, one
        // text-detection feature and a language hint.
        batchAnnotateImagesRequest.setRequests(new ArrayList<AnnotateImageRequest>() {{
            AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();

            // Add the image
            Image base64EncodedImage = new Image();
            // Convert the bitmap to a JPEG
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality 90 sets the size of the encoded upload; encodeContent then
            // base64-encodes these bytes into the request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();

            // Base64 encode the JPEG

            base64EncodedImage.encodeContent(imageBytes);
            annotateImageRequest.setImage(base64EncodedImage);

            // add the features we want
            annotateImageRequest.setFeatures(new ArrayList<Feature>() {{
                Feature textDetection = new Feature();
                // DOCUMENT_TEXT_DETECTION asks for dense, full-document text rather than scattered
                // labels.
                textDetection.setType("DOCUMENT_TEXT_DETECTION");

                add(textDetection);
            }});

            // Add the list of one thing to the request
            add(annotateImageRequest);

            // Language hint for handwriting in the selected language
            List<String> imageContextList = new ArrayList();
            // The hint is the selected language code plus "-t-i0-handwrit", e.g. code "en" gives
            // "en-t-i0-handwrit"; getLanguageIndex must be a valid index into LANGUAGE_CODES.
            // Setting it after add still works because the list holds the same request object.
            imageContextList.add(LanguageConstants.LANGUAGE_CODES[userSettings.getLanguageIndex()] + "-t-i0-handwrit");
            LogUtils.a(LanguageConstants.LANGUAGE_CODES[userSettings.getLanguageIndex()] + "-t-i0-handwrit");

            annotateImageRequest.setImageContext(
                    new ImageContext().setLanguageHints(imageContextList));

        }});

        Vision.Images.Annotate annotateRequest =
                vision.images().annotate(batchAnnotateImagesRequest);
        // GZip is disabled on the request body before the request object is returned for
        // execution.
        annotateRequest.setDisableGZipContent(true);
        LogUtils.a("created Cloud Vision request object, sending request");
        return annotateRequest;
    }

    private void runOcr(final Bitmap bitmap) {

        // The network call runs off the main thread; every outcome ends in either
        // showRequestFailed or showRecognitionResult.
        ThreadUtils.b(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                try {
                    Vision.Images.Annotate ran = createAnnotateRequest(bitmap);

                    BatchAnnotateImagesResponse response = ran.execute();
                    // The response is turned into JSON and read back as OcrEntity; the first text
                    // annotation of the first response holds the full recognised text.
                    OcrEntity.ResponsesBean.TextAnnotationsBean ocrEntity = new Gson().fromJson(new Gson().toJson(response), OcrEntity.class).getResponses()
                            .get(0).getTextAnnotations().get(0);
                    return ocrEntity.getDescription();
                } catch (IOException e) {
                    showRequestFailed();
                    e.printStackTrace();
                }
                // "global_ocr_error" marks an IOException so onSuccess can tell it from recognised
                // text.
                return "global_ocr_error";
            }

            @Override
            public void onSuccess(String result) {
                if (result.equals("global_ocr_error")) {
                    showRequestFailed();
                } else {
                    hideProgressDialog();
                    showRecognitionResult(result);
                }
            }

            // Other exceptions from the background work, such as a response with no text
            // annotations, arrive here and end in the failure message.
            @Override
            public void onFail(Throwable t) {
                showRequestFailed();
                super.onFail(t);
            }

        });
    }

    private void showRecognitionResult(final String text) {
        // Posts to the main thread, then logs the recognition event and starts the charge call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logEvent(ImagePreviewActivity.this, AppConstants.ApiConfig.handwritingEvent());
                chargeAndOpenResult(text);

            }
        });
    }

    private void showRequestFailed() {
        // Usable from the background task because the dialog and message are posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 667 is handled, and resultCode and data are ignored, so the prompt
            // appears even if the picker was left without a choice.
            case 667:
                showWritingPrompt();
                break;
            default:
                break;
        }
    }

    private void chargeAndOpenResult(final String text) {
        // The result screen opens only after the charge call succeeds; on failure or error the
        // recognised text is not shown and the user sees the failure message.
        apiClient.getApi().chargeHandwriting(userSettings.getUserId(), HandwritingCountModel.class, new HttpClientHolder.RequestCallback<HandwritingCountModel>() {
            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> successResult) {
                LogUtils.b("charge success");
                hideProgressDialog();
                Intent intent = new Intent(ImagePreviewActivity.this, HandwritingResultActivity.class);
                intent.putExtra("resultText", text);
                intent.putExtra("pageId", pageEntities.get(viewPager.getCurrentItem()).getPageId());
                // true marks a fresh recognition result, unlike the stored-content path in
                // startHandwriting, which passes false.
                intent.putExtra("isHandwritingRecognition", true);
                ActivityUtils.a(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> errorResult) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onStart() {
            }
        });
    }

    private void showNoCountDialog() {
        // One-button notice shown when the server reports no recognitions left; its button only
        // dismisses it.
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_ONE_BUTTON);
        builder.setTitle(this.getResources().getString(R.string.recognition_defeat));
        builder.setMessage(this.getResources().getString(R.string.has_no_recognition_count));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
