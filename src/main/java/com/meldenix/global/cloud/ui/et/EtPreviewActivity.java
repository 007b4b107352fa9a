/*
 * Shows a swipeable preview of a folder's images loaded from the server, and lets the user switch
 * each image between two flatten modes, open crop and OCR screens, fetch the full original, and
 * save or share it. onCreate wires the views, the bottom sheet and the pager, then loadFileList
 * fills fileList and refreshPager rebuilds the pages. The adapter and the page listener use
 * fileList at viewPager.getCurrentItem() to pick the image, mode and size label. Flattening polls
 * the server on a plain background thread and hands each outcome to the UI thread, where the
 * current item is updated and the pager rebuilt.
 */
package com.meldenix.global.cloud.ui.et;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v4.view.p;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.l;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.AccountEvent;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.CropEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.FlattenEvent;
import com.meldenix.global.cloud.event.OriginalProgressEvent;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.share.ShareFileUtils;
import com.meldenix.global.cloud.util.share.builder.ShareBuilder;
import com.meldenix.global.cloud.ui.component.dialog.ShareDialog;
import com.meldenix.global.cloud.ui.component.bottomsheet.BottomSheetMenuDialog;
import com.meldenix.global.cloud.model.CropModel;
import com.meldenix.global.cloud.model.EtPreviewModel;
import com.meldenix.global.cloud.model.FlattenImageModel;
import com.meldenix.global.cloud.model.OriginalModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.camera.gallery.GalleryFrescoViewPager;
import com.meldenix.global.cloud.ui.camera.gallery.ZoomFrescoImageView;
import com.meldenix.global.cloud.ui.component.ImageLoadingDrawable;
import com.facebook.imagepipeline.d.e;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EtPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * False until the list request finishes or fails, and again while refreshPager runs; onKeyDown
     * swallows the back key whenever it is false.
     */
    private boolean pageReady;

    private ImageView backButton;
    private ImageView moreButton;
    private TextView dateTitle;
    private TextView timeTitle;
    private View editButton;
    private View saveButton;
    private View ocrButton;
    private View shareButton;

    private Group originalGroup;
    private ImageView originalImage;
    private TextView originalText;
    private TextView singleText;
    private TextView surfacesText;
    private ImageView singleImage;
    private ImageView surfacesImage;

    private String folderId, seqNum;
    private String date;
    /**
     * Formatted flatten size of the current image, shown in the original-image label; it starts
     * from the size extra and is replaced when a page is selected or instantiated as the current
     * one.
     */
    private String sizeText;
    /**
     * True for any folderId other than "root"; passed to the crop and OCR screens and into every
     * FlattenEvent.
     */
    private boolean isFolder;

    /**
     * Index restored by refreshPager and the page whose zoom is reset on a page change; set from
     * the server offset, so an offset of 5 selects index 4.
     */
    private int currentPosition;
    /**
     * True only between a user-started fetchOriginal and the original showing or failing;
     * ORIGINAL_PROGRESS events are ignored otherwise, so a fetch for saving does not rewrite the
     * label.
     */
    private boolean originalLoading;
    /**
     * Loop condition of the polling thread in startFlatten; the success, result, timeout and
     * onDestroy paths set it false to end the loop.
     */
    private boolean flattening = true;
    private boolean hasBig;

    /**
     * Wall-clock start of the current flatten; polling gives up once 20000 ms have passed since
     * this moment.
     */
    private long flattenStartTime;

    private GalleryFrescoViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private BottomSheetMenuDialog bottomSheetDialog;
    //分享文件弹窗
    private ShareDialog shareDialog;

    /**
     * Zoom views keyed by page position; getZoomView creates and stores one on demand, and the
     * adapter drops the entry when its page is removed.
     */
    private HashMap<Integer, ZoomFrescoImageView> imageViews = new HashMap<>();

    /**
     * Page data; replaced wholesale by the list response, then changed in place for the current
     * item after crop, flatten or original loads.
     */
    private List<EtPreviewModel.FileListBean> fileList;

    private SessionManager accountManager;
    private ApiClient httpClient;
    private com.badoo.mobile.util.a_2 uiHelper;

    /**
     *      1 = 单页
     *      2 = 去折
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        com.blankj.utilcode.util.c.a(this, false);
        setContentView(R.layout.activity_et_preview);

        // Registered before any request so onEvent can receive crop and progress events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initData();
        initBottomSheet();
        initViewPager();
        bindListeners();

        // Runs last because its callback calls refreshPager, which needs the adapter, pager and
        // views set up above.
        loadFileList();
    }

    /**
     * 选则去折方式
     */
    private void initBottomSheet() {
        // The mode rows live in the dialog's window, so they are looked up there after create();
        // the more button later recolours them to mark the active mode.
        bottomSheetDialog = new BottomSheetMenuDialog.Builder(this, bottomSheetListener).create();
        singleText = (TextView)bottomSheetDialog.getWindow().findViewById(R.id.et_bottom_sheet_single_tv);
        surfacesText = (TextView)bottomSheetDialog.getWindow().findViewById(R.id.et_bottom_sheet_surfaces_tv);
        singleImage = (ImageView)bottomSheetDialog.getWindow().findViewById(R.id.et_bottom_sheet_single_img);
        surfacesImage = (ImageView)bottomSheetDialog.getWindow().findViewById(R.id.et_bottom_sheet_surfaces_img);
        shareDialog = new ShareDialog(this, shareDialogListener);
    }

    private void initData() {
        uiHelper = new com.badoo.mobile.util.a_2();
        httpClient = ApiClient.getInstance();
        accountManager = SessionManager.getInstance(this);
        sizeText = getIntent().getStringExtra("size");
        folderId = getIntent().getStringExtra("folderId");
        seqNum = getIntent().getStringExtra("seqNum");
        date = getIntent().getStringExtra("date");
        LogUtils.b("mode", mode);
        // The date extra must hold at least two whitespace-separated tokens: the first fills
        // dateTitle and the second timeTitle, otherwise reading strs[1] throws.
        String[] strs = date.split("\\s+");

        // folderId must be present in the intent, since equals is called on it.
        if (folderId.equals("root")) {
            isFolder = false;
        } else {
            isFolder = true;
        }

        backButton = findViewById(R.id.et_preview_back_btn);
        moreButton = findViewById(R.id.et_preview_more_btn);
        dateTitle = findViewById(R.id.et_preview_title_1);
        timeTitle = findViewById(R.id.et_preview_title_2);
        editButton = findViewById(R.id.et_preview_edt_btn);
        saveButton = findViewById(R.id.et_preview_save_btn);
        ocrButton = findViewById(R.id.et_preview_ocr_btn);
        shareButton = findViewById(R.id.et_preview_share_btn);
        viewPager = findViewById(R.id.et_preview_viewpager);
        originalGroup = findViewById(R.id.original_group);
        originalImage = findViewById(R.id.et_preview_original_img);
        originalText = findViewById(R.id.et_preview_original_tv);
        // The label uses the size extra until a page supplies its own flatten size.
        originalText.setText(String.format(getString(R.string.et_original), sizeText));

        dateTitle.setText(strs[0]);
        timeTitle.setText(strs[1]);

        // Starts empty so the size checks in isNotReady, hasNoNetwork and the adapter count work
        // before the list response arrives.
        fileList = new ArrayList<>();
    }

    private void bindListeners() {
        // Every button routes to onClick, which switches on the view id.
        viewPager.setOnPageChangeListener(pageChangeListener);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        ocrButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        originalImage.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Runs on the main thread, so fileList and the views can be changed directly.
        switch (event.getEventType()) {
            case CROP_SUCCESS:
                CropEvent cropEvent = (CropEvent) event;
                LogUtils.b("CROP_SUCCESS", cropEvent.getPosition());
                CropModel cropModel = cropEvent.getCropModel();
                // The crop result is applied to the item currently shown, not to cropEvent's
                // position, which is only logged; all three image URLs, their storage keys and the
                // flatten size are replaced before the pager is rebuilt.
                fileList.get(viewPager.getCurrentItem()).setMiddle(cropModel.getOssMiddleKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setMiddleOssKey(cropModel.getOssMiddleKey());
                fileList.get(viewPager.getCurrentItem()).setSmall(cropModel.getOssSmallKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setSmallOssKey(cropModel.getOssSmallKey());
                fileList.get(viewPager.getCurrentItem()).setBig(cropModel.getOssKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setBigOssKey(cropModel.getOssKey());
                fileList.get(viewPager.getCurrentItem()).setFlattenSize(cropModel.getFileSize());
                refreshPager();
                break;
            case ORIGINAL_PROGRESS:
                if (!originalLoading) {
                    return;
                }
                OriginalProgressEvent progressEvent = (OriginalProgressEvent) event;
                // Integer division truncates: a progress of 4550 shows "45%".
                originalText.setText(progressEvent.getProgress() / 100 + "%");
                break;
        }
    }

    private void scanFile(String path) {
        File file = FileUtils.a(path);
        Uri.fromFile(file);
        // Asks the media scanner to index the saved file as image/jpeg; the completion callback
        // only logs the result.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtils.b("file " + path, " scanned seccessfully: " + uri);
            }
        });
    }

    private ViewPager.e pageChangeListener = new ViewPager.e() {
        @Override
        public void b(int i) {
            // Resets the zoom of the page being left before currentPosition moves to the new index
            // i.
            if (imageViews.get(currentPosition) != null) {
                imageViews.get(currentPosition).reset();
            }
            currentPosition = i;
            // Mode, size label and date titles all follow the newly shown item; the item's locale
            // date must also split into two tokens.
            updateModeFromFile();
            LogUtils.c(mode, fileList.get(viewPager.getCurrentItem()).getUserSelectMode(), fileList.get(viewPager.getCurrentItem()).getMode());
            sizeText = LocaleUtils.formatFileSize(fileList.get(viewPager.getCurrentItem()).getFlattenSize());
            LogUtils.b(currentPosition, i, viewPager.getCurrentItem(), mode, sizeText
                    , new Gson().toJson(fileList.get(viewPager.getCurrentItem())));
            String[] strs = fileList.get(viewPager.getCurrentItem()).getLocaleDate().split("\\s+");
            dateTitle.setText(strs[0]);
            timeTitle.setText(strs[1]);
            // isFirst true means display: the big image is shown if cached, otherwise the middle
            // image plus the original-image prompt.
            loadImageOrCache(fileList.get(viewPager.getCurrentItem()).getBig(), true, i, false);
        }

        @Override public void a(int i) { }
        @Override public void a(int i, float v, int i1) { }
    };

    private BottomSheetMenuDialog.Builder.OnSheetItemClickListener bottomSheetListener = new BottomSheetMenuDialog.Builder.OnSheetItemClickListener() {
        @Override
        public void onItemClick(int viewId) {
            switch (viewId) {
                case R.id.et_bottom_sheet_single_btn:
                    // mode is set before the comparison, so even a choice that requests nothing
                    // leaves mode at the tapped value. With userSelectMode 1 nothing is requested;
                    // with userSelectMode 2, startFlatten runs when j.a() returns true, otherwise
                    // the no-connection toast shows.
                    mode = 1;
                    if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                        if (j.a()) {
                            startFlatten();
                        } else {
                            showMessage(R.string.toast_no_connection_network);
                        }
                    }
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.et_bottom_sheet_surfaces_btn:
                    mode = 2;

                    // Same check for mode 2; a file whose userSelectMode is 0 also starts a
                    // flatten from either button, since 0 equals neither 1 nor 2.
                    if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                        if (j.a()) {
                            startFlatten();
                        } else {
                            showMessage(R.string.toast_no_connection_network);
                        }
                    }
                    bottomSheetDialog.dismiss();
                    break;
                case R.id.et_preview_bottom_sheet_cancel_btn:
                    bottomSheetDialog.dismiss();
                    break;
            }
        }
    };

    private ShareDialog.OnShareDialogClickListener shareDialogListener = new ShareDialog.OnShareDialogClickListener() {
        @Override
        public void onClick(int viewId) {
            // Only the cancel button is handled; any other id is ignored.
            switch (viewId) {
                case R.id.share_dialog_cancel_btn://取消分享
                    shareDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Does nothing with any result; crop data is written into fileList by the CROP_SUCCESS branch
     * of onEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void initViewPager() {
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);


        // Sets ViewPager's private field T to true by reflection before jumping to
        // currentPosition; refreshPager repeats this step, and any failure is only printed.
        try {
            Field mFirstLayout = ViewPager.class.getDeclaredField("T");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(viewPager, true);
            viewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tells the custom pager its no-network state from j.a() at start-up.
        if (!j.a()) {
            viewPager.setNoNetwork(true);
        } else {
            viewPager.setNoNetwork(false);
        }
    }

    /**
     * Returns the cached zoom view for a position or creates one, so the adapter and the image
     * loaders share one view per page until the adapter removes it.
     */
    public ZoomFrescoImageView getZoomView(int position) {
        ZoomFrescoImageView zoomFrescoImageView = imageViews.get(position);
        if (zoomFrescoImageView == null) {
            zoomFrescoImageView = createZoomView(position);
        }
        return zoomFrescoImageView;
    }

    private ZoomFrescoImageView createZoomView(int position) {
        ZoomFrescoImageView zoomFrescoImageView = new ZoomFrescoImageView(this);
        imageViews.put(position, zoomFrescoImageView);
        return zoomFrescoImageView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_preview_back_btn:
                finish();
                break;
            case R.id.et_preview_edt_btn:
                // isNotReady blocks each action while the list is empty, showing the no-connection
                // toast only when j.a() is also false.
                if (isNotReady()) {
                    return;
                }
                Intent cropIntent = new Intent(EtPreviewActivity.this, EtCropImageActivity.class);
                cropIntent.putExtra("isFolder", isFolder);
                cropIntent.putExtra("position", viewPager.getCurrentItem());
                // The mode travels as a string: userSelectMode 2 becomes "2", and an unset 0
                // becomes "0".
                cropIntent.putExtra("mode", fileList.get(viewPager.getCurrentItem()).getUserSelectMode() + "");
                cropIntent.putExtra("image", fileList.get(viewPager.getCurrentItem()));

                if (hasBig) cropIntent.putExtra("hasBig", true);
                else cropIntent.putExtra("hasBig", false);

                startActivityForResult(cropIntent, 203);
                break;
            case R.id.et_preview_more_btn:
                if (isNotReady()) {
                    return;
                }
                // The sheet marks the effective mode: blue text and a visible image on the active
                // row, dark text and a hidden image on the other.
                updateModeFromFile();
                switch (mode) {
                    case 1:
                        singleText.setTextColor(getResources().getColor(R.color.blue_29b0d7));
                        singleImage.setVisibility(View.VISIBLE);
                        surfacesText.setTextColor(getResources().getColor(R.color.black_22));
                        surfacesImage.setVisibility(View.GONE);
                        break;
                    case 2:
                        LogUtils.b("qumian");
                        singleText.setTextColor(getResources().getColor(R.color.black_22));
                        singleImage.setVisibility(View.GONE);
                        surfacesText.setTextColor(getResources().getColor(R.color.blue_29b0d7));
                        surfacesImage.setVisibility(View.VISIBLE);
                        break;
                }
                bottomSheetDialog.show();
                LogUtils.b("mode :" + mode, fileList.get(viewPager.getCurrentItem()).getUserSelectMode());
                break;
            case R.id.et_preview_ocr_btn:
                if (isNotReady()) {
                    return;
                }
                Intent ocrIntent = new Intent(EtPreviewActivity.this, EtOcrActivity.class);
                ocrIntent.putExtra("fileId", fileList.get(viewPager.getCurrentItem()).getId());
                ocrIntent.putExtra("isFolder", isFolder);
                ocrIntent.putExtra("position", viewPager.getCurrentItem());
                ocrIntent.putExtra("mode", fileList.get(viewPager.getCurrentItem()).getUserSelectMode() + "");

                // Sends the big image URL when hasBig is set, otherwise the middle one.
                if (hasBig) ocrIntent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getBig());
                else ocrIntent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getMiddle());
                startActivity(ocrIntent);
                break;
            case R.id.et_preview_share_btn:
                if (isNotReady()) {
                    return;
                }
                saveOrShare(true);
                break;
            case R.id.et_preview_save_btn:
                if (isNotReady()) {
                    return;
                }
                saveOrShare(false);
                break;
            case R.id.et_preview_original_img:
                // No readiness check here; fetches the original with progress shown in
                // originalText and share set to false.
                fetchOriginal(true, false);
                break;
        }
    }

    /**
     * Equals fileList being empty: hasNoNetwork can only return true for an empty list, so it adds
     * the no-connection toast in that case but never changes the result.
     */
    public boolean isNotReady() {
        return hasNoNetwork() || fileList.size() <= 0;
    }

    /**
     * Returns true only when fileList is empty and j.a() returns false; a loaded list never counts
     * as offline.
     */
    public boolean hasNoNetwork() {
        if (fileList.size() <= 0 && !j.a()) {
            showMessage(R.string.toast_no_connection_network);
            return true;
        }
        return false;
    }

    /**
     * Falls back to the server's mode when userSelectMode is 0: userSelectMode 0 with mode 2 gives
     * 2, while userSelectMode 1 gives 1 whatever the server mode is.
     */
    private void updateModeFromFile() {
        if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() == 0) {
            mode = fileList.get(viewPager.getCurrentItem()).getMode();
        } else {
            mode = fileList.get(viewPager.getCurrentItem()).getUserSelectMode();
        }
    }

    /**
     * Fetches the item's big URL as a bitmap; the callback either puts it into that position's
     * zoom view (inView) or passes it to saveBitmap with the share flag. The failure callback is
     * empty, so a failed fetch shows no message.
     */
    private void loadBigImage(final int position, final boolean inView, final boolean share) {
        final com.facebook.imagepipeline.m.a_2 request = com.facebook.imagepipeline.m.b
                .a(Uri.parse(fileList.get(position).getBig()))
                .o();
        com.facebook.c.c<com.facebook.common.h.a_2<com.facebook.imagepipeline.i.b>> dataSource =
                com.facebook.drawee.backends.pipeline.b.c().a(request, this);
        dataSource.a(new com.facebook.imagepipeline.f.b() {
            @Override
            protected void a(Bitmap bitmap) {
                if (inView) {
                    getZoomView(position).setImageBitmap(bitmap);
                } else {
                    saveBitmap(bitmap, share);
                }
            }

            @Override protected void a(com.facebook.c.c<com.facebook.common.h.a_2<com.facebook.imagepipeline.i.b>> dataSource) { }
        }, com.facebook.common.b.f.b());
    }

    private void saveBitmap(final Bitmap bitmap, final boolean share) {
        // writeBitmap produces the saved path in a(), a(String) forwards a path to onSaved, and an
        // error that reaches a(Throwable) shows the save-failed toast.
        ThreadUtils.a(new ThreadUtils.b<String>() {

            @Override
            public String a() {
                return writeBitmap();
            }

            @Override
            public void a(String path) {
                onSaved(path);
            }

            public String writeBitmap() {
                // Files go under CZUR/et on external storage with a random UUID name, so repeated
                // saves of one image get separate files.
                String path = Environment.getExternalStorageDirectory() + "/CZUR/et/";
                String p = "";
                // If FileUtils.c returns false for the folder, or the file is missing after
                // writing, the empty string is returned and onSaved reports failure.
                if (FileUtils.c(path)) {
                    String fileName = UUID.randomUUID() + ".jpg";
                    p = path + fileName;

                    LogUtils.b(path, p);

                    g.a(bitmap, p, Bitmap.CompressFormat.JPEG, false);
                    if (!new File(p).isFile()) {
                        p = "";
                    }
                }
                return p;
            }


            public void onSaved(String path) {
                if (path.isEmpty()) {
                    showMessage(R.string.et_save_failed);
                    return;
                }
                // The media scan runs for both save and share, before the share sheet or the
                // success toast.
                scanFile(path);
                if (share) shareImage(path);
                else showMessage(R.string.et_save_success);
            }

            @Override
            public void a(Throwable throwable) {
                super.a(throwable);
                showMessage(R.string.et_save_failed);
            }
        });
    }

    private void shareImage(String imgPath) {
        new ShareBuilder(EtPreviewActivity.this)
                .setRequestCode(666)
                .setContentType("image/*")
                .setShareFileUri(ShareFileUtils.getFileUri(this, "*/*", new File(imgPath)))
                .setTitle(getString(R.string.share_to))
                .build().shareBySystem();

    }

    private void loadFileList() {
        // Requests the list for folderId and seqNum with "30" as the third argument; the progress
        // dialog opens in onStart.
        httpClient.getApi().getEtFileList(folderId, seqNum, "30", accountManager.getToken(), EtPreviewModel.class, new HttpClientHolder.RequestCallback<EtPreviewModel>() {
            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<EtPreviewModel> entity) {
                EtPreviewActivity.this.hideProgressDialog();
                // The response offset picks the starting page: offset 3 selects index 2, while
                // offset 0 keeps currentPosition as it was.
                int offset = entity.getData().getOffset();
                if (offset != 0) {
                    currentPosition = offset - 1;
                }
                // fileList is replaced before refreshPager so the adapter count and the current
                // page reflect the new data; refreshPager also sets pageReady.
                fileList = entity.getData().getFileList();
                refreshPager();
            }

            @Override
            public void onFailure(MiaoHttpEntity<EtPreviewModel> entity) {
                pageReady = true;
                EtPreviewActivity.this.hideProgressDialog();
                // Code 1020 suppresses the failure toast, while other failure codes show it; both
                // failure paths set pageReady so back works again.
                if (entity.getCode() != 1020) {
                    EtPreviewActivity.this.showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                pageReady = true;
                EtPreviewActivity.this.hideProgressDialog();
                EtPreviewActivity.this.showMessage(R.string.request_failed_alert);
            }
        });

    }

    private EtPreviewModel.FileListBean currentFile() {
        return fileList.get(viewPager.getCurrentItem());
    }

    /**
     * Requests the original of the current file for "flatten" and the current mode. showProgress
     * true drives the percentage label through originalLoading; false is the save or share path,
     * where showOriginal then loads the bitmap for saving.
     */
    private void fetchOriginal(final boolean showProgress, final boolean share) {
        LogUtils.b(currentFile().getId(), mode);
        httpClient.getApi().getOriginalImage(currentFile().getId(), "flatten", mode + "",
                accountManager.getToken(), OriginalModel.class, new HttpClientHolder.RequestCallback<OriginalModel>() {

            @Override
            public void onStart() {
                if (showProgress) {
                    originalLoading = true;
                    originalText.setText("0%");
                }
            }

            @Override
            public void onResponse(final MiaoHttpEntity<OriginalModel> entity) {
                // handleResponse runs before the returned URL is displayed.
                EtPreviewActivity.this.handleResponse(entity);
                showOriginal(entity.getData(), showProgress, share);
            }

            @Override
            public void onFailure(MiaoHttpEntity<OriginalModel> entity) {
                originalText.setText(String.format(getString(R.string.et_original), sizeText));
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                // On error the label returns to the size text without a toast, unlike onFailure.
                originalText.setText(String.format(getString(R.string.et_original), sizeText));
            }
        });
    }

    private void showOriginal(final OriginalModel original, final boolean showProgress, final boolean share) {
        // The loading dialog covers the download; both controller outcomes hide it.
        showLoadingDialog(true, false);
        com.facebook.imagepipeline.m.a_2 imageRequest = com.facebook.imagepipeline.m.b.a(
                Uri.parse(original.getUrl())
        )
                .a(new e(4096, 4096))
                .o();

        com.facebook.drawee.b.a_2 controller = com.facebook.drawee.backends.pipeline.b.a()
                .b(imageRequest)
                .a(new com.facebook.drawee.b.c<com.facebook.imagepipeline.i.e>() {
                    @Override
                    public void a(String id, com.facebook.imagepipeline.i.e imageInfo, Animatable anim) {
                        super.a(id, imageInfo, anim);
                        // Once the original shows, its URL and key become the current item's big
                        // image, so later cache checks and saves use it.
                        fileList.get(viewPager.getCurrentItem()).setBig(original.getUrl());
                        fileList.get(viewPager.getCurrentItem()).setBigOssKey(original.getOssKey());
                        refreshPager();
                        LogUtils.b("show success");
                        // The display path ends at 100% with the prompt hidden; the save or share
                        // path decodes the now-loaded big image for saveBitmap.
                        if (showProgress) {
                            hideProgressDialog();
                            originalLoading = false;
                            originalText.setText("100%");
                            originalGroup.setVisibility(View.GONE);
                        } else {
                            hideProgressDialog();
                            loadBigImage(viewPager.getCurrentItem(), false, share);
                        }
                    }

                    @Override
                    public void a(String id, Throwable throwable) {
                        super.a(id, throwable);
                        // pageReady is restored and the prompt shown again, the latter only on the
                        // display path, so the user can tap it again.
                        pageReady = true;
                        LogUtils.b("show Failure");
                        hideProgressDialog();
                        if (showProgress) {
                            originalLoading = false;
                            originalGroup.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .i();
        // The current page's view must already be in imageViews; it gets a loading drawable, then
        // the controller that loads the original.
        ZoomFrescoImageView zoomFrescoImageView = imageViews.get(viewPager.getCurrentItem());
        zoomFrescoImageView.getHierarchy().b(new ImageLoadingDrawable());
        zoomFrescoImageView.setController(controller);
    }

    /**
     * Checks whether url is cached and branches on isFirst. Display: cached shows the big image
     * through loadBigImage and hides the prompt; uncached shows the middle image plus the prompt
     * with the size. Save or share: cached decodes the big image for saveBitmap; uncached fetches
     * the original first.
     */
    private void loadImageOrCache(final String url, final boolean isFirst, final int position, final boolean share) {
        Uri imgUri = Uri.parse(url);
        com.facebook.drawee.backends.pipeline.b.c()
                .a(imgUri)
                .a(new com.facebook.c.b<Boolean>() {
                    @Override
                    protected void b(com.facebook.c.c<Boolean> dataSource) {
                        // Returns early when dataSource.b() is false, before the cached flag is
                        // read.
                        if (!dataSource.b()) {
                            return;
                        }
                        boolean isInCache = dataSource.d();
                        LogUtils.b(position, isInCache, url);
                        if (isFirst) {
                            if (isInCache) {
                                hideOriginalLoading();
                                LogUtils.b("从缓存中显示图片");
                                loadBigImage(position, true, false);
                            } else {
                                showOriginalLoading();
                                LogUtils.b("没有缓存");
                                ZoomFrescoImageView zoomImageView = getZoomView(position);
                                com.facebook.imagepipeline.m.a_2 imageRequest = com.facebook.imagepipeline.m.b.a(
                                        Uri.parse(fileList.get(position).getMiddle()))
                                        .o();
                                com.facebook.drawee.b.a_2 controller = com.facebook.drawee.backends.pipeline.b.a()
                                        .b(imageRequest)
                                        .i();
                                zoomImageView.setController(controller);
                            }
                        } else {
                            if (isInCache) {
                                LogUtils.b("缓存中得到Bitmap");
                                // The save or share path uses the current item, not position.
                                loadBigImage(viewPager.getCurrentItem(), false, share);
                            } else {
                                LogUtils.b("Fresco下载得到Bitmap");
                                fetchOriginal(false, share);
                            }
                        }
                    }

                    @Override
                    protected void a(com.facebook.c.c<Boolean> dataSource) { }
                }, com.facebook.common.b.f.b());
    }

    private void showOriginalLoading() {
        originalGroup.setVisibility(View.VISIBLE);
        originalText.setText(String.format(getString(R.string.et_original), sizeText));
    }

    private void hideOriginalLoading() {
        originalGroup.setVisibility(View.GONE);
    }

    /**
     * @param share true -> 分享,  false -> 保存
     */
    private void saveOrShare(final boolean share) {
        // Both storage permissions are requested before anything is read; on grant, the current
        // item's big URL goes through loadImageOrCache with isFirst false. The rationale callback
        // shows the denial toast and calls request.a(true); a lasting denial only shows the toast.
        PermissionUtils.a("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .a(new PermissionUtils.b() {
                    @Override
                    public void a(final PermissionUtils.b.a_2 request) {
                        showMessage(R.string.denied_sdcard);
                        request.a(true);
                    }
                })
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void a(List<String> granted) {
                        LogUtils.b(granted);
                        loadImageOrCache(fileList.get(viewPager.getCurrentItem()).getBig(), false, viewPager.getCurrentItem(), share);
                    }
                    @Override
                    public void a(List<String> granted, List<String> deniedForever) {
                        showMessage(R.string.denied_sdcard);
                        LogUtils.b(granted, deniedForever);
                    }
                })
                .a(new PermissionUtils.d() {
                    @Override
                    public void a(Activity activity) {
                        l.a(activity);
                    }
                })
                .b();
    }

    private void startFlatten() {
        // The start time is taken before the dialog opens, so the 20000 ms limit covers the first
        // request as well as the polling.
        flattenStartTime = System.currentTimeMillis();

        showLoadingDialog(true, false);
        flattening = true;
        LogUtils.b("mode: " + mode);

        // Requests flattening, then polls the result every second until it succeeds, fails or times out
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // First request: code 1000 finishes at once, 1015 goes to handleFlattenResult,
                    // and any other code starts polling getFlattenResult once a second.
                    MiaoHttpEntity<FlattenImageModel> result = ApiClient.getInstance().getApi().flattenImage(fileList.get(viewPager.getCurrentItem()).getId(),
                            mode + "", accountManager.getToken(), FlattenImageModel.class);
                    if (1000 == result.getCode()) {
                        LogUtils.b(new Gson().toJson(result));
                        onFlattenSuccess(result);
                    } else if (1015 == result.getCode()) {
                        handleFlattenResult(result, false);
                    } else {
                        // Each pass reads the current item and mode at that moment. Example: if
                        // only other codes return, the first pass at or after 20000 ms calls
                        // handleFlattenResult with force quit true, which shows the timeout toast
                        // and clears flattening.
                        while (flattening) {
                            MiaoHttpEntity<FlattenImageModel> result2 = ApiClient.getInstance().getApi().getFlattenResult(fileList.get(viewPager.getCurrentItem()).getId(),
                                    mode + "", accountManager.getToken(), FlattenImageModel.class);
                            if (1000 == result2.getCode()) {
                                onFlattenSuccess(result2);
                            } else if (1015 == result2.getCode()) {
                                handleFlattenResult(result2, false);
                            } else if ((System.currentTimeMillis() - flattenStartTime) >= 20000) {
                                LogUtils.b("xxxxxxxxxxxxxxxxxxxx");
                                handleFlattenResult(result2, true);
                            }
                            Thread.sleep(1000);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends in the generic failure toast and the mode flip in
                    // onFlattenTimeout.
                    onFlattenTimeout(false);
                }
            }
        }).start();
    }

    /**
     * Stops polling, hides the dialog and shows the timeout or failure toast on the UI thread.
     */
    private void onFlattenTimeout(final boolean isForceQuit) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flattening = false;
                hideProgressDialog();

                if (isForceQuit) {
                    showMessage(R.string.image_browse_flatten_timeout);
                } else {
                    showMessage(R.string.image_browse_flatten_failed_alert);
                }
                // Flips mode between 1 and 2 (3 - 1 = 2, 3 - 2 = 1) and stores it as the item's
                // userSelectMode before rebuilding.
                mode = 3 - mode;
                fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
                refreshPager();
            }
        });
    }

    private void handleFlattenResult(final MiaoHttpEntity<FlattenImageModel> entity, final boolean isForceQuit) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 1015 ends polling, posts SWITCH_FLATTEN_FAILED with the data, and still
                // copies the returned big, middle and size data into the current item along with
                // the new mode; any other code goes to onFlattenTimeout with the caller's
                // force-quit flag.
                if (entity.getCode() == 1015) {
                    flattening = false;
                    hideProgressDialog();
                    EventBus.getDefault().post(
                            new FlattenEvent(EventType.SWITCH_FLATTEN_FAILED, viewPager.getCurrentItem(), isFolder, entity.getData()));
                    fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
                    fileList.get(viewPager.getCurrentItem()).setBig(entity.getData().getOssBigKeyUrl());
                    fileList.get(viewPager.getCurrentItem()).setBigOssKey(entity.getData().getOssBigKey());
                    fileList.get(viewPager.getCurrentItem()).setMiddle(entity.getData().getUrl());
                    fileList.get(viewPager.getCurrentItem()).setFlattenSize(entity.getData().getFlattenSize());
                    refreshPager();
                } else {
                    onFlattenTimeout(isForceQuit);
                }
            }
        });

        LogUtils.b(mode, mode, mode, mode);
    }

    private void onFlattenSuccess(final MiaoHttpEntity<FlattenImageModel> result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flattening = false;
                // Posts SWITCH_FLATTEN_SUCCESS for other listeners, then stores the new middle and
                // big URLs, the big key, the chosen mode and the size on the current item before
                // rebuilding.
                EventBus.getDefault().post(
                    new FlattenEvent(EventType.SWITCH_FLATTEN_SUCCESS, viewPager.getCurrentItem(), isFolder, result.getData()));
                hideProgressDialog();
                fileList.get(viewPager.getCurrentItem()).setMiddle(result.getData().getUrl());
                fileList.get(viewPager.getCurrentItem()).setBig(result.getData().getOssBigKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setBigOssKey(result.getData().getOssBigKey());
                fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
                fileList.get(viewPager.getCurrentItem()).setFlattenSize(result.getData().getFlattenSize());
                refreshPager();
            }
        });
    }

    private void refreshPager() {
        // pageReady stays false while the pages rebuild, and is set true afterwards even if the
        // reflection or the rebuild throws.
        pageReady = false;
        try {
            Field mFirstLayout = ViewPager.class.getDeclaredField("T");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(viewPager, true);
            boolean b = hasNoNetwork();

            // Since hasNoNetwork is true only for an empty list, the no-network state is set
            // exactly when fileList is empty.
            if (!b && fileList.size() > 0) {
                viewPager.setNoNetwork(false);
            } else {
                viewPager.setNoNetwork(true);
            }
            LogUtils.b(b);

            pagerAdapter.c();
            // currentPosition is applied again after pagerAdapter.c(), so the rebuild lands on the
            // same index.
            viewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageReady = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while pageReady is false; any other key, or back once ready, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !pageReady) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ImagePagerAdapter extends p {

        /**
         * Reuses the cached zoom view for the position; only the page equal to the pager's current
         * item recomputes mode and size and starts its image load, so other pages are not loaded
         * here.
         */
        @Override
        public Object a(ViewGroup container, int position) {
            LogUtils.b("instantiateItem", viewPager.getCurrentItem(), position);
            ZoomFrescoImageView zoomFrescoImageView = getZoomView(position);
            container.addView(zoomFrescoImageView);
            if (viewPager.getCurrentItem() == position) {
                updateModeFromFile();
                sizeText = LocaleUtils.formatFileSize(fileList.get(position).getFlattenSize());
                loadImageOrCache(fileList.get(position).getBig(), true, position, false);
            }
            return zoomFrescoImageView;
        }

        @Override
        public void b(ViewGroup container, int position, Object object) {
            // Hands the page's zoom view to the custom pager, which receives null if the position
            // has no entry.
            super.b(container, position, object);
            ZoomFrescoImageView zoomFrescoImageView = imageViews.get(position);
            ((GalleryFrescoViewPager) container).setZoomView(zoomFrescoImageView);
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            // Removing a page clears its bitmap and drops its map entry, so coming back to it
            // creates a fresh zoom view.
            container.removeView((View) object);
            ZoomFrescoImageView zoomFrescoImageView = imageViews.get(position);
            if (zoomFrescoImageView != null) {
                zoomFrescoImageView.setImageBitmap(null);
                imageViews.remove(position);
            }
        }

        @Override
        public int a() {
            // The page count follows fileList, which is empty until the list response arrives.
            return fileList.size();
        }

        @Override
        public boolean a(View view, Object object) {
            return view == object;
        }

        /**
         * Forces every page to be recreated when the data set changes.
         */
        @Override
        public int a(Object object) {
            return -2;
        }
    }

    @Override
    protected void onDestroy() {
        // UPDATE_CACHE is posted before teardown; clearing flattening stops a running polling
        // thread at its next loop check, and unregister runs only if still registered.
        EventBus.getDefault().post(new AccountEvent(EventType.UPDATE_CACHE));
        super.onDestroy();
        flattening = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
