/*
 * Shows the pages of one book full-screen in a swipeable pager and offers star, delete, share,
 * save-to-gallery and handwriting recognition for the page on screen. Pages are read from Realm by
 * book id into tempPages, and that list is the pager's data source. The selected position,
 * starState and the zoomViews cache must stay aligned with it. Stars and deletions are written
 * back to Realm as dirty records before a sync is requested. Recognition checks a server-side
 * count, sends the image to Cloud Vision document text detection, charges one count and then opens
 * the result screen. EventBus events reload the list or leave this screen.
 */
package com.meldenix.global.cloud.ui.books;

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
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.config.ApiConfig;
import com.meldenix.global.cloud.constant.LanguageConstants;
import com.meldenix.global.cloud.entity.OcrEntity;
import com.meldenix.global.cloud.entity.TempPageEntity;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.EventMessage;
import com.meldenix.global.cloud.model.HandwritingCountModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.AppPrefs;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.camera.gallery.GalleryViewPager;
import com.meldenix.global.cloud.ui.camera.gallery.ZoomImageView;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog3;
import com.meldenix.global.cloud.util.SignatureUtils;
import com.meldenix.global.cloud.util.share.ShareFileUtils;
import com.meldenix.global.cloud.util.share.ShareHelper;
import com.meldenix.global.cloud.util.validator.Validator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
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
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every page action works on the page at galleryPager.getCurrentItem(), so positions in tempPages,
 * zoomViews and the pager must match.
 */
public class BookPagePreviewActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout handwritingLayout;
    private RelativeLayout saveAlbumLayout;
    private RelativeLayout starLayout;
    private ImageView starImage;
    private TextView starText;
    private RelativeLayout shareLayout;
    private RelativeLayout deleteLayout;
    private ImageView backButton;
    /**
     * Caches one zoom view per pager position. createZoomView fills it, destroyItem and deletePage
     * remove entries, and setPrimaryItem and onPageSelected read it.
     */
    private HashMap<Integer, ZoomImageView> zoomViews = new HashMap<>();

    private AppPrefs appPrefs;
    private LoadingDialog3 loadingDialog;
    private GalleryViewPager galleryPager;
    private TextView titleText;
    private RelativeLayout deleteButton;

    /**
     * Holds the latest Realm query result for this book. It is replaced on every loadPages call
     * and is only used to build tempPages.
     */
    private List<PageEntity> pageEntities = new ArrayList<>();
    /**
     * Holds copies of the queried pages in display order. The adapter's count and every index
     * lookup go through this list, so it must be rebuilt before notifyDataSetChanged.
     */
    private List<TempPageEntity> tempPages = new ArrayList<>();
    /**
     * Holds the size of tempPages after the last load or delete. deletePage and refreshPages use
     * it to decide whether to finish or reposition.
     */
    private int pageCount = 0;
    private String bookId;
    private PageAdapter pageAdapter;
    /**
     * Holds the last selected position. It starts from the "index" extra and is updated in
     * onPageSelected. deletePage removes this index from tempPages and zoomViews.
     */
    private int currentIndex = 0;
    private Realm realm;
    /**
     * Holds the star flag for the selected page: 0 means not starred, anything else starred.
     * toggleStar flips it with 1 - starState, so it moves between 0 and 1.
     */
    private int starState;
    /**
     * When true, only pages whose isStar is 1 are loaded.
     */
    private boolean starFilter;
    /**
     * When true, pages are sorted by pageNum ascending, otherwise descending.
     */
    private boolean correctOrder;
    /**
     * Produces year-month-day hour:minute:second.millisecond text that is stored as a page's
     * update time.
     */
    private SimpleDateFormat dateFormat;
    private ApiClient httpClient;
    private SessionManager userSettings;
    /**
     * Names the external-storage folder where saved and shared copies of page images are written.
     */
    private String saveDirectory;
    private WeakHandler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.a(this,false);
        setContentView(R.layout.activity_book_page_preview);
        // The order matters: initData calls updateStarView, which needs the views found here, and
        // registerListeners needs the pager built in initData.
        initViews();
        initData();
        registerListeners();
    }

    private void initViews() {
        appPrefs = AppPrefs.getInstance(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        saveDirectory = Environment.getExternalStorageDirectory() + "/CZUR/";
        handwritingLayout = (RelativeLayout) findViewById(R.id.page_preview_handwriting_rl);
        saveAlbumLayout = (RelativeLayout) findViewById(R.id.page_preview_save_album_rl);
        starLayout = (RelativeLayout) findViewById(R.id.page_preview_star_rl);
        starImage = (ImageView) findViewById(R.id.page_preview_star_img);
        starText = (TextView) findViewById(R.id.page_preview_star_tv);
        shareLayout = (RelativeLayout) findViewById(R.id.page_preview_share_rl);
        deleteLayout = (RelativeLayout) findViewById(R.id.page_preview_delete_rl);
        backButton = (ImageView) findViewById(R.id.preview_camera_back_btn);
        galleryPager = (GalleryViewPager) findViewById(R.id.content);
        titleText = (TextView) findViewById(R.id.preview_camera_title);
        deleteButton = (RelativeLayout) findViewById(R.id.preview_camera_delete);
        // Keeps the header delete button hidden. Deletion goes through the bottom delete layout
        // and its confirmation dialog.
        deleteButton.setVisibility(View.GONE);

        // Builds the loading dialog once, with the saved-to-album message. saveToAlbum shows it
        // after each save.
        LoadingDialog3.Builder builder = new LoadingDialog3.Builder(this);
        builder.setMessage(getString(R.string.saved_album));
        loadingDialog = builder.create();

    }

    private void initData() {
        Fresco.c().c();
        uiHandler = new WeakHandler();
        userSettings = SessionManager.getInstance(this);
        // This instance is used for star and delete writes and is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        httpClient = ApiClient.getInstance();
        // All of these extras are optional. Without them pages sort descending, no star filter
        // applies, position 0 is selected and the page starts unstarred.
        correctOrder = getIntent().getBooleanExtra("isCorrectOrder", false);
        starState = getIntent().getIntExtra("isItemStar", 0);
        starFilter = getIntent().getBooleanExtra("isStar", false);
        currentIndex = getIntent().getIntExtra("index", 0);
        bookId = getIntent().getStringExtra("bookId");
        EventBus.getDefault().register(this);
        // Uses the "isItemStar" extra rather than the page record, so the initial star state comes
        // from the caller.
        updateStarView();
        // Must run before initViewPager, which reads the size of tempPages to decide whether there
        // is anything to show.
        loadPages();
        initViewPager();
    }


    private void initViewPager() {
        // With no pages the activity finishes before an adapter is created.
        if (tempPages == null || tempPages.size() == 0) {
            finish();
            return;
        }
        pageCount = tempPages.size();
        pageAdapter = new PageAdapter();

        galleryPager.setPageMargin(0);
        galleryPager.setAdapter(pageAdapter);
        // Keeps only the neighbour on each side alive, so zoomViews normally holds at most three
        // views.
        galleryPager.setOffscreenPageLimit(1);
        // Jumps to the requested position without animation. ViewPager clamps an index past the
        // end to the last page.
        galleryPager.setCurrentItem(currentIndex, false);

        // The title shows the stored page number, not the pager position. For example, position 0
        // in descending order over pages 1 to 3 shows "3".
        titleText.setText(tempPages.get(galleryPager.getCurrentItem()).getPageNum() + "");
        LogUtils.b(tempPages.get(galleryPager.getCurrentItem()).getPageId());
    }

    /**
     * Rebuilds tempPages from Realm using a fresh default instance, so callers must refresh the
     * adapter and title afterwards.
     */
    private void loadPages() {
        Realm realm = Realm.getDefaultInstance();
        // Each of the four queries keeps pages of this book with isDelete 0. The starred variants
        // also require isStar 1. Ascending order shows pages 1,2,3, descending shows 3,2,1.
        if(correctOrder){
            if(starFilter) {
                pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookId).equalTo("isStar",1).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
            } else {
                pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookId).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
            }
        } else {
            if(starFilter) {
                pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookId).equalTo("isStar",1).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.DESCENDING);
            } else {
                pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookId).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.DESCENDING);
            }
        }

        // Clears the list so a reload replaces the pages instead of appending duplicates.
        if(Validator.isNotEmpty(tempPages)) {
            tempPages.clear();
        }
        // Copies seven fields per page. smallPicUrl and updateTime are not copied, which is why
        // deletePage reads the thumbnail path from Realm.
        for(PageEntity pageEntity : pageEntities){
            TempPageEntity tempPageEntity = new TempPageEntity();
            tempPageEntity.setBookId(pageEntity.getBookId());
            tempPageEntity.setCreateTime(pageEntity.getCreateTime());
            tempPageEntity.setIsStar(pageEntity.getIsStar());
            tempPageEntity.setPageId(pageEntity.getPageId());
            tempPageEntity.setOcrContent(pageEntity.getOcrContent());
            tempPageEntity.setPageNum(pageEntity.getPageNum());
            tempPageEntity.setPicUrl(pageEntity.getPicUrl());
            tempPages.add(tempPageEntity);
        }
        LogUtils.b(new Gson().toJson(tempPages));
    }



    /**
     * Drives the icon, label and colour from starState. The label switches between the star and
     * cancel texts.
     */
    private void updateStarView() {
        if(starState == 0) {
            starImage.setSelected(false);
            starText.setText(R.string.star_page);
            starText.setTextColor(getResources().getColor(R.color.white));
        }else
        {
            starImage.setSelected(true);
            starText.setText(R.string.cancel_page);
            starText.setTextColor(getResources().getColor(R.color.yellow_star));
        }
    }

    /**
     * Reads the star flag from the current page copy. It only changes the icon and colour, leaving
     * the label text as it was.
     */
    private void updateStarViewFromPage() {
        if(tempPages.get(galleryPager.getCurrentItem()).getIsStar() == 0) {
            starImage.setSelected(false);
            starText.setTextColor(getResources().getColor(R.color.white));
        }else
        {
            starImage.setSelected(true);
            starText.setTextColor(getResources().getColor(R.color.yellow_star));
        }
    }

    private void registerListeners() {
        handwritingLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        saveAlbumLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        starLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The page change listener keeps currentIndex, starState and the title in step with
        // swipes.
        galleryPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Runs on the main thread, so it can touch the views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case HANDWRITING_COUNT_REDUCE:
                if (event instanceof EventMessage) {
                    LogUtils.b("HANDWRITING_COUNT_REDUCE");
                    // Reloads so any OCR text stored since the last load is picked up by
                    // recognizeHandwriting.
                    loadPages();
                    pageAdapter.notifyDataSetChanged();
                }
                break;
            case SYNC_IS_FINISH:
            case SYNC_IS_STOP:
                refreshPages();
                break;

            // Checks whether the whole book or the page on screen has been marked deleted, looking
            // only at records with isDelete 1.
            case BOOKS_OR_PAGES_CHANGED:
                Realm realm = Realm.getDefaultInstance();
                BookEntity bookEntity = realm.where(BookEntity.class).equalTo("bookId", bookId)
                        .equalTo("isDelete", 1)
                        .findFirst();
                PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId())
                        .equalTo("isDelete", 1)
                        .findFirst();
                if (bookEntity != null) {
                    // Returns to the bookshelf when the book is gone. The false flag keeps
                    // BookShelfActivity itself open.
                    ActivityUtils.finishToActivity(BookShelfActivity.class, false);
                    LogUtils.b("need  return to bookshelf");
                } else if (pageEntity != null) {
                    // Returns to the book's page list when only the current page is gone.
                    ActivityUtils.finishToActivity(BookPageActivity.class, false);
                    LogUtils.b("need return to book page");
                } else {
                    refreshPages();
                }
                break;
        }
    }

    /**
     * Reloads pages and then either finishes when none remain or updates the title and star view
     * for the pager's current item.
     */
    private void refreshPages(){
        loadPages();
        pageCount = tempPages.size();
        if(pageCount <= 0) {
            ActivityUtils.finishActivity(this);
            titleText.setText("");
        } else {
            titleText.setText(tempPages.get(galleryPager.getCurrentItem()).getPageNum() + "");
        }
        // Because getItemPosition returns POSITION_NONE, this recreates every page view against
        // the new list.
        pageAdapter.notifyDataSetChanged();
        // Skipped when the list is empty, because updateStarViewFromPage indexes tempPages.
        if (pageCount > 0){
            updateStarViewFromPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_camera_back_btn:
                ActivityUtils.finishActivity(this);
                break;

            case R.id.page_preview_share_rl:
                // Both share and save need storage permission first. The flag picks which action
                // runs once it is granted.
                requestStoragePermission(true);
                break;
            case R.id.page_preview_save_album_rl:
                requestStoragePermission(false);
                break;
            case R.id.page_preview_delete_rl:
                showDeleteDialog();
                break;
            case R.id.page_preview_star_rl:
                toggleStar();
                break;
            case R.id.page_preview_handwriting_rl:
                // The first use goes through language selection, using request code 667, before
                // recognition starts.
                if (appPrefs.isFirstHandwriting()) {
                    Intent intent = new Intent(this, SelectLanguageActivity.class);
                    startActivityForResult(intent, 667);
                } else {
                    recognizeHandwriting();
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so leaving the language screen in any way still shows the
        // prompt.
        if (requestCode == 667) {
            showHandwritingPromptDialog();
        }
    }

    /**
     * The dialog cannot be cancelled or dismissed by an outside touch, so its single button, which
     * always starts recognition, is the only way out.
     */
    private void showHandwritingPromptDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.OK_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.writing_prompt));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                recognizeHandwriting();
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the stored OCR text of the current page, or starts a new
     * handwriting recognition when there is none yet.
     */
    public void recognizeHandwriting() {
        String str = tempPages.get(galleryPager.getCurrentItem()).getOcrContent();
        LogUtils.b(new Gson().toJson(tempPages), str, galleryPager.getCurrentItem());
        // Only null counts as "no text yet". An empty stored string still opens the result screen
        // without spending a recognition.
        if (str == null) {
            checkHandwritingCount();
        } else {
            applyBaseUrl(this, ApiConfig.getBaseUrl());
            Intent intent = new Intent(this, HandwritingResultActivity.class);
            intent.putExtra("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId());
            LogUtils.b(str,tempPages.get(galleryPager.getCurrentItem()).getPageId());
            intent.putExtra("resultText", str);
            // The false flag marks the text as previously stored, as opposed to the true flag sent
            // after a fresh recognition.
            intent.putExtra("isHandwritingRecognition", false);
            ActivityUtils.startActivity(intent);

        }
    }

    /**
     * Deletion only happens from the positive button. The negative button just closes the dialog.
     */
    private void showDeleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePage();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Asks for read and write external storage together. The share flag is captured so the granted
     * callback knows which action to run.
     */
    private void requestStoragePermission(final boolean share) {
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_sdcard);

                        // After showing the explanation, the permission request is repeated.
                        shouldRequest.again(true);

                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        LogUtils.b(granted);
                        if (share) {
                            sharePage();
                        } else {
                            saveToAlbum();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // On denial, temporary or permanent, only a message is shown and nothing
                        // is written.
                        showMessage(R.string.denied_sdcard);
                        LogUtils.b(deniedForever, denied);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.a(activity);
                    }
                })
                .request();
    }

    private void saveToAlbum() {
        // A random UUID name means each save creates a new file, so saving the same page twice
        // leaves two copies.
        final String filePath = saveDirectory + UUID.randomUUID() + ".jpg";
        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                LogUtils.b(tempPages.get(galleryPager.getCurrentItem()).getPicUrl());
                FileUtils.a(tempPages.get(galleryPager.getCurrentItem()).getPicUrl(), filePath, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace() {
                        return true;
                    }
                });
                // The dialog and the media scan are started through runOnUiThread because this
                // code runs inside the task's a() method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                        scanFile(filePath);
                    }
                });
                return null;
            }

            @Override
            public void a(Void aVoid) {
                // Dismisses the dialog 900 ms later, through the weak handler, so the saved
                // message stays visible briefly.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 900);
            }
        });
    }

    /**
     * Asks the media scanner to index the file as image/jpeg so gallery apps can list it. The
     * completion callback only logs.
     */
    private void scanFile(final String filePath) {
        File mydirctory = FileUtils.a(filePath);
        Uri file = Uri.fromFile(mydirctory);
        MediaScannerConnection.scanFile(this,
                new String[]{mydirctory.getAbsolutePath()}, new String[]{"image/jpeg"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.b("file " + path, " scanned seccessfully: " + uri);
                    }
                });

    }


    private void sharePage() {
        // Named by page id, so repeated shares of one page always target the same path.
        final String filePath = saveDirectory + tempPages.get(galleryPager.getCurrentItem()).getPageId() + ".jpg";
        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                FileUtils.a(tempPages.get(galleryPager.getCurrentItem()).getPicUrl(), filePath, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace() {
                        return true;
                    }
                });
                return null;
            }

            @Override
            public void a(Void aVoid) {
                uiHandler.a(new Runnable() {
                    @Override
                    public void run() {
                        // The file is scanned before it is handed to the system share sheet.
                        scanFile(filePath);
                        shareImage(filePath);
                    }
                });
            }
        });
    }

    private void shareImage(final String filePath) {
        // Shares through a system chooser with request code 666, using a file Uri built by
        // ShareFileUtils for the written file.
        new ShareHelper.Builder(this).setRequestCode(666)
                .setContentType("image/*")
                .setShareFileUri(ShareFileUtils.getFileUri(this, "*/*", new File(filePath)))
                .setTitle(getString(R.string.share_to))
                .build().shareBySystem();
    }


    private void toggleStar() {
        // Flips the flag: 0 becomes 1 and 1 becomes 0.
        starState = 1 - starState;
        // Looks up the page by id without an isDelete filter.
        PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId()).findFirst();
        LogUtils.b(new Gson().toJson(tempPages));
        // The star flag, update time and dirty flag are written in one transaction. The dirty flag
        // set to 1 marks the page for the sync that requestSync asks for.
        realm.beginTransaction();
        pageEntity.setIsStar(starState);
        pageEntity.setUpdateTime(dateFormat.format(new Date(System.currentTimeMillis())));
        pageEntity.setIsDirty(1);
        requestSync();
        realm.commitTransaction();
        // Mirrors the change into the in-memory copy, because onPageSelected reads the star state
        // from tempPages when the user swipes back.
        tempPages.get(currentIndex).setIsStar(starState);
        updateStarView();
    }



    private void deletePage() {
        // With one page left, a finish is requested, but the rest of the method still marks the
        // page deleted.
        if (pageCount == 1) {
            ActivityUtils.finishActivity(this);
        }
        // Only a page not already marked deleted is found here. Both the full image and the
        // thumbnail paths are collected for removal.
        PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId()).equalTo("isDelete", 0).findFirst();
        final List<String> paths = new ArrayList<>();
        paths.add(pageEntity.getPicUrl());
        paths.add(pageEntity.getSmallPicUrl());

        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                for (String path : paths) {
                    // Each collected path, full image and thumbnail, is passed to FileUtils.d
                    // inside the task's a() method.
                    FileUtils.d(path);
                }
                return null;
            }

            @Override
            public void a(Void aVoid) {
            }
        });

        // This is a soft delete: the record stays in Realm with isDelete 1 and is marked dirty
        // with a new time, so later loadPages queries leave it out.
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PageEntity pageEntity = BookPagePreviewActivity.this.realm.where(PageEntity.class).equalTo("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId()).equalTo("isDelete", 0).findFirst();
                pageEntity.setIsDelete(1);
                pageEntity.setIsDirty(1);
                pageEntity.setUpdateTime(dateFormat.format(new Date(System.currentTimeMillis())));
                requestSync();
            }
        });
        // Removes the page copy so the adapter count drops by one before notifyDataSetChanged.
        tempPages.remove(currentIndex);
        pageCount = tempPages.size();
        if(pageCount <= 0) {
            ActivityUtils.finishActivity(this);
            titleText.setText("");
        } else if (galleryPager.getCurrentItem() == tempPages.size() - 1) {
            titleText.setText(tempPages.get(galleryPager.getCurrentItem()).getPageNum() + "");
        } else {
            int before = galleryPager.getCurrentItem() - 1;
            LogUtils.c("xxx" + before, before < 0 ? 0 : before);
            titleText.setText(tempPages.get(before < 0 ? 0 : before).getPageNum() + "");
        }
        // Drops the cached view of the removed position so it is not reused for the page that
        // shifts into it.
        zoomViews.remove(currentIndex);
        // Re-selects the same index only when more than one page remains.
        if (pageCount > 1)
            galleryPager.setCurrentItem(currentIndex, false);
        pageAdapter.notifyDataSetChanged();
        if (pageCount > 0){
            updateStarViewFromPage();
        }
    }

    /**
     * Asks the server how many recognitions the user has left. The progress dialog shown in
     * onStart stays up until a result or error path hides it.
     */
    private void checkHandwritingCount() {
        httpClient.getApi().getHandwritingCount(userSettings.getUserId(), HandwritingCountModel.class, new HttpClientHolder.DataCallback<HandwritingCountModel>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.handwriting_without_network);
            }

            @Override
            public void onStart() {
                showProgressDialog(true);

            }

            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                LogUtils.b(new Gson().toJson(entity));
                String count = entity.getData().getOcrNum();
                // The count string is stored before it is checked.
                userSettings.setHandwritingCount(count);
                if (StringUtils.a(count)) return;
                // With zero or fewer left, the progress dialog is hidden and the no-count dialog
                // is shown. Otherwise the current page image is recognized.
                if (Integer.valueOf(count) <= 0) {
                    hideProgressDialog();
                    showNoCountDialog();

                } else {
                    if (NetworkUtils.a()) {
                        recognizeImage(tempPages.get(galleryPager.getCurrentItem()).getPicUrl());
                    } else {
                        hideProgressDialog();
                        showMessage(R.string.handwriting_without_network);
                    }
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                hideProgressDialog();
                LogUtils.c(new Gson().toJson(entity));
                // Error code 1001 gets the internal-error message. Any other failure code gets the
                // generic failure message.
                if (entity.getCode() == 1001) {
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

    /**
     * Loads the page image through MediaStore, rotates it 90 degrees around the origin and frees
     * the original bitmap before the rotated copy is sent to Cloud Vision.
     */
    public void recognizeImage(String imagePath) {
        Uri muri = UriUtils.a(new File(imagePath));
        try {
            Bitmap cameraBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), muri);
            Bitmap rotatedBitmap = ImageUtils.rotate(cameraBitmap, 90, 0, 0);
            if (cameraBitmap != null) {
                cameraBitmap.recycle();
            }
            callCloudVision(rotatedBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds one Vision annotate call for a single image. Every request also carries the app's
     * package name and signing-certificate signature as headers.
     */
    private Vision.Images.Annotate createAnnotateRequest(final Bitmap bitmap) {
        HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
        GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
        VisionRequestInitializer initializer = new VisionRequestInitializer("YOUR_CLOUD_VISION_API_KEY") {
            @Override
            protected void initializeVisionRequest(VisionRequest<?> visionRequest) throws IOException {
                super.initializeVisionRequest(visionRequest);
                String packageName = getPackageName();
                visionRequest.getRequestHeaders().set("X-Android-Package", packageName);
                String sig = SignatureUtils.getSignature(getPackageManager(), packageName);
                visionRequest.getRequestHeaders().set("X-Android-Cert", sig);
            }
        };
        // The null passed here means no extra request initializer beyond the Vision one set next.
        Vision.Builder builder = new Vision.Builder(httpTransport, jsonFactory, null);
        builder.setVisionRequestInitializer(initializer);
        Vision vision = builder.build();
        BatchAnnotateImagesRequest batchAnnotateImagesRequest = new BatchAnnotateImagesRequest();
        batchAnnotateImagesRequest.setRequests(new ArrayList<AnnotateImageRequest>() {{
            AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();
            Image base64EncodedImage = new Image();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The bitmap is JPEG-compressed at quality 90, and those bytes are base64-encoded into
            // the request image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            base64EncodedImage.encodeContent(imageBytes);
            annotateImageRequest.setImage(base64EncodedImage);
            annotateImageRequest.setFeatures(new ArrayList<Feature>() {{
                Feature labelDetection = new Feature();
                // Asks for dense document text detection rather than labels, so the reply carries
                // the full recognized text.
                labelDetection.setType("DOCUMENT_TEXT_DETECTION");
                add(labelDetection);
            }});
            List<String> languageHints = new ArrayList<>();
            // The hint is the selected language code plus the "-t-i0-handwrit" suffix. The index
            // from userSettings must lie within LANGUAGE_CODES.
            languageHints.add(LanguageConstants.LANGUAGE_CODES[userSettings.getHandwritingLanguage()] + "-t-i0-handwrit");
            LogUtils.a(LanguageConstants.LANGUAGE_CODES[userSettings.getHandwritingLanguage()] + "-t-i0-handwrit");
            ImageContext imageContext = new ImageContext();
            imageContext.setLanguageHints(languageHints);
            annotateImageRequest.setImageContext(imageContext);
            add(annotateImageRequest);
        }});
        Vision.Images.Annotate annotate =
                vision.images().annotate(batchAnnotateImagesRequest);
        // Disables gzip for the request body.
        annotate.setDisableGZipContent(true);
        LogUtils.a("created Cloud Vision request object, sending request");
        return annotate;
    }

    /**
     * Runs the Vision call in the task's a() method and reports the text or a failure back to the
     * UI.
     */
    private void callCloudVision(final Bitmap bitmap) {
        ThreadUtils.b(new ThreadUtils.b<String>() {
            @Override
            public String a() {
                try {
                    BatchAnnotateImagesResponse response = createAnnotateRequest(bitmap).execute();
                    // Converts the response to OcrEntity by a Gson round trip, then takes the
                    // first response's first text annotation, whose description is the whole
                    // detected text.
                    OcrEntity ocrEntity = new Gson().fromJson(new Gson().toJson(response), OcrEntity.class);
                    String content = ocrEntity.getResponses().get(0).getTextAnnotations().get(0).getDescription();
                   return content;
                } catch (IOException e) {
                    onRecognitionFailed();
                    e.printStackTrace();
                    // Returns the "global_ocr_error" sentinel on an I/O error, which lets
                    // a(String) tell failure apart from recognized text.
                    return "global_ocr_error";
                }
            }

            @Override
            public void a(String str) {
                if (str.equals("global_ocr_error")) {
                    onRecognitionFailed();
                }else{
                    hideProgressDialog();
                    onRecognitionSuccess(str);
                }

            }

            @Override
            public void a(Throwable t) {
                onRecognitionFailed();
                super.a(t);
            }
        });

    }

    /**
     * Switches to the UI thread before charging one count and opening the result screen.
     */
    private void onRecognitionSuccess(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyBaseUrl(BookPagePreviewActivity.this, ApiConfig.getBaseUrl());
                chargeAndShowResult(str);
            }
        });
    }

    /**
     * Hides the progress dialog and shows the failure message on the UI thread, so it can be
     * called from any thread.
     */
    private void onRecognitionFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Charges one recognition on the server. The result screen opens only when the charge
     * succeeds, carrying the text, the current page id and the true flag.
     */
    private void chargeAndShowResult(final String str) {
        httpClient.getApi().chargeHandwritingCount(userSettings.getUserId(), HandwritingCountModel.class, new HttpClientHolder.RequestCallback<HandwritingCountModel>() {
            @Override
            public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                LogUtils.b("charge success");
                hideProgressDialog();
                Intent intent = new Intent(BookPagePreviewActivity.this, HandwritingResultActivity.class);
                intent.putExtra("resultText", str);
                intent.putExtra("pageId", tempPages.get(galleryPager.getCurrentItem()).getPageId());
                intent.putExtra("isHandwritingRecognition", true);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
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

    /**
     * Tells the user no recognitions are left. Its single button only closes it.
     */
    private void showNoCountDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.recognition_defeat));
        builder.setMessage(getResources().getString(R.string.has_no_recognition_count));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Serves one zoom view per entry in tempPages, reusing the views cached in zoomViews.
     */
    public class PageAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
            // live pages, which keeps views correct after deletions shift positions.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public int getCount() {
            return tempPages.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Hands the view at the primary position to the pager, which may be null if it is not
            // cached.
            ZoomImageView zoomImageView = zoomViews.get(position);
            GalleryViewPager pager = (GalleryViewPager) container;
            pager.setZoomView(zoomImageView);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses a cached view when present, otherwise decodes a new one.
            ZoomImageView zoomImageView = zoomViews.get(position);
            if (zoomImageView == null)
                zoomImageView = createZoomView(position);
            container.addView(zoomImageView);
            return zoomImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i("czur", "remove: " + position, null);
            container.removeView((View) object);
            // Clears the bitmap and drops the cache entry so the next instantiateItem for this
            // position decodes afresh.
            ZoomImageView imageView = zoomViews.get(position);
            if (imageView != null) {
                imageView.setImageBitmap(null);
                zoomViews.remove(position);
            }
        }
    }

    /**
     * Decodes the full page image from its path on the calling thread and registers the view under
     * its position before returning it.
     */
    private ZoomImageView createZoomView(int position) {
        ZoomImageView imageView = new ZoomImageView(this);
        imageView.setImageBitmap(ImageUtils.getBitmap(tempPages.get(position).getPicUrl()));
        zoomViews.put(position, imageView);
        return imageView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field Realm instance is closed last, after unregistering, so later event handling
        // cannot use a closed instance.
        releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        realm.close();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int index) {
            // Resets zoom on the page being left so it shows unzoomed when the user returns.
            if(zoomViews.get(currentIndex) != null) {
                final ZoomImageView zoomImageView = zoomViews.get(currentIndex);
                zoomImageView.resetZoom();
            }
            currentIndex = index;

            // The star state comes from the in-memory copy, which toggleStar keeps current.
            starState = tempPages.get(index).getIsStar();
            LogUtils.b("onPageSelected// " + tempPages.get(index).getPageId(), "position: " + index, "currentItem:" + currentIndex, "isItemStar:" + starState);
            updateStarView();
            titleText.setText(tempPages.get(galleryPager.getCurrentItem()).getPageNum() + "");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

}
