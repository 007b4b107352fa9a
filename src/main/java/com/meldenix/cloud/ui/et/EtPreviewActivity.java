/*
 * Shows a swipeable, zoomable preview of scanned pages from a server and lets the user change each
 * page's flatten mode and color mode, view or fetch the full-size image, run OCR, save to the
 * gallery and share. onCreate wires the views and the two bottom sheets, then checkToGetList
 * fetches the page list into fileList, and refreshViewPager rebuilds the pager so checkIsCache
 * loads the current page. Mode and color changes start background threads that poll the server
 * once a second; their handlers hop back to the UI thread to patch the current fileList entry,
 * post a SwitchFlattenEvent and rebuild the pager. Most actions index fileList with
 * viewPager.getCurrentItem(), so they rely on checkNetwork having refused to run while the list is
 * empty.
 */
package com.meldenix.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.ShareSDKCallback;
import com.meldenix.cloud.common.ShareSDKParams;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKType;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.entity.realm.OcrEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.CropSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.OriginalProgressEvent;
import com.meldenix.cloud.event.SwitchFlattenEvent;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.EtPreviewModel;
import com.meldenix.cloud.model.FlattenImageModel;
import com.meldenix.cloud.model.ShareModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.component.popup.EtBottomColorDialogPopup;
import com.meldenix.cloud.ui.component.popup.EtBottomDialogPopup;
import com.meldenix.cloud.util.CzurFrescoHelper;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.shuyu.frescoutil.listener.LoadFrescoListener;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ET 预览界面
 */
public class EtPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Directory that saveToAlbum writes JPEG copies into; createOrExistsDir is called on it before
     * each save, so it need not exist beforehand.
     */
    private final String FILE_PATH = CZURConstants.PICTURE_PATH + "et/";

    /**
     * Request code handed to ShareUtils for the system share sheet; onActivityResult has an empty
     * body, so the result coming back with this code is not acted on.
     */
    private static final int SHARE_SUCCESS_CODE = 666;
    private ImageView etPreviewBackBtn;
    private View etPreviewMoreBtn;
    private View etPreviewEdtBtn;
    private View etPreviewShareBtn;
    private View etPreviewColorBtn;
    private TextView etPreviewTitle1;
    private TextView etPreviewTitle2;
    private ImageView etPreviewModeImg;
    private TextView etPreviewModeTv;

    private View etPreviewSaveBtn;
    private View etPreviewOcrBtn;

    private TextView etBottomSheetCardTv;
    private TextView etBottomSheetGrayTv;
    private TextView etBottomSheetBlackTv;
    private TextView etBottomSheetColorTv;
    private ImageView etBottomSheetCardImg;
    private ImageView etBottomSheetGrayImg;
    private ImageView etBottomSheetBlackImg;
    private ImageView etBottomSheetColorImg;

    private TextView etPreviewOriginalTv;
    private TextView etBottomSheetSingleTv;
    private TextView etBottomSheetSurfacesTv;
    private ImageView etBottomSheetSingleImg;
    private ImageView etBottomSheetSurfacesImg;

    private TextView etBottomSheetNoneTv;
    private TextView etBottomSheetAutoTv;
    private ImageView etBottomSheetNoneImg;
    private ImageView etBottomSheetAutoImg;

    private TextView etBottomSheetWhiteTv;
    private ImageView etBottomSheetWhiteImg;

    /**
     * Pager whose pages are the SubsamplingScaleImageView instances kept in viewMap; its current
     * item is the index every action uses to pick the fileList entry.
     */
    private ViewPager viewPager;
    private ImagePagerAdapter mAdapter;
    /**
     * Image view per page position, created on demand by initZoomFrescoImageView and dropped in
     * destroyItem, so it only holds pages the pager still has attached.
     */
    private HashMap<Integer, SubsamplingScaleImageView> viewMap = new HashMap<>();

    private EtBottomDialogPopup etBottomDialogPopup;
    private EtBottomColorDialogPopup etBottomColorDialogPopup;

    private Group originalGroup;
    /**
     * Page list from the server; starts empty and is replaced as a whole by each list response,
     * and its size is what checkNetwork tests.
     */
    private List<EtPreviewModel.FileListBean> fileList;

    private HttpManager httpManager;
    /**
     * Text for the original-image button; first taken from the intent, then recomputed from the
     * page's flattenSize via EtUtils.convertOriginalSize on page change or rebuild.
     */
    private String size;
    private String folderId;
    /**
     * Sequence number sent with the list requests; refreshed on page selection and replaced by the
     * server's value after a successful switch, so a reload centres on the resulting page.
     */
    private String seqNum;
    /**
     * Intent value split on whitespace; its first part fills title 1 and is parsed as yyyy-MM-dd
     * to filter the per-day list, its second part fills title 2.
     */
    private String date;
    /**
     * Share link returned by getShareImageUrl and read by showShare as image and page URL.
     */
    private String url;
    /**
     * Index to show after the pager is rebuilt; set from the server's 1-based offset in the list
     * responses and from onPageSelected.
     */
    private int currentItem;
    /**
     * ORIGINAL_PROGRESS events only update the button text while this is true;
     * displayOriginalImage clears it.
     */
    private boolean isUpdateProgress;
    private boolean isFolder;
    private boolean isPic;
    /**
     * While false, onKeyDown swallows the back key; refreshViewPager clears it and sets it again
     * from its posted runnable, and list request failures set it.
     */
    private boolean canBack;
    /**
     * True when the full-size image of the current page is already in the image cache; the edit
     * and OCR screens then get the big URL instead of the middle one.
     */
    private boolean isCacheBtn;
    /**
     * Flatten mode of the current page, 1 or 2; the sheet rows, the label and the failure rollback
     * (3 - mode) all assume these two values.
     */
    private int mode;
    /**
     * Start time of the current switch, read by the polling loops for their 20 s and 60 s
     * timeouts.
     */
    private long time;
    private UserPreferences userPreferences;
    /**
     * Loop flag for the flatten polling thread; the result handlers and onDestroy set it false to
     * end the loop.
     */
    private boolean isFlattenRun = true;
    /**
     * Loop flag for the color polling thread, cleared the same way as isFlattenRun.
     */
    private boolean isColorRun = true;
    /**
     * Color mode being requested or shown, 0 to 6; changeColorMode maps each value to one row of
     * the color sheet.
     */
    private int color;
    /**
     * Color mode to fall back to; colorFailed restores color from it, and the success and 1015
     * paths set it to the new color.
     */
    private int beforeColor;
    /**
     * Realm instance opened in initComponent and closed in onDestroy; used to look up and migrate
     * stored OCR text by page id.
     */
    private Realm realm;
    private SocialShareDialog socialShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initComponent must run before initViewPager because the adapter's
        // getCount reads fileList, and before registerEvent because that attaches listeners to the
        // views it looks up; the list request goes last so its response finds a ready pager.
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_et_preview);
        // Registered here and unregistered in onDestroy; onEvent receives crop and progress events
        // on the main thread.
        EventBus.getDefault().register(this);

        initComponent();
        createBottomSheetDialog();
        createBottomColorSheetDialog();
        initViewPager();

        registerEvent();

        checkToGetList();
    }

    /**
     * isPic false fetches the list for folderId; otherwise it fetches by file and keeps only pages
     * from the same day. switchFlattenSuccess calls this again to reload the list after a mode
     * change.
     */
    private void checkToGetList() {
        if (!isPic) {
            getPreviewList();
        } else {
            getPicPreviewList();
        }
    }

    /**
     * Builds the flatten-mode sheet and captures its single and surfaces rows so the mode button
     * can highlight the current mode before showing it; the share dialog is only created when the
     * sheet has a window.
     */
    private void createBottomSheetDialog() {
        //底部PopupWindow
        etBottomDialogPopup = new EtBottomDialogPopup.Builder(this, onBottomSheetClickListener).create();
        Window dialogWindow = etBottomDialogPopup.getWindow();
        if (dialogWindow != null) {
            etBottomSheetSingleTv = dialogWindow.findViewById(R.id.et_bottom_sheet_single_tv);
            etBottomSheetSurfacesTv = dialogWindow.findViewById(R.id.et_bottom_sheet_surfaces_tv);
            etBottomSheetSingleImg = dialogWindow.findViewById(R.id.et_bottom_sheet_single_img);
            etBottomSheetSurfacesImg = dialogWindow.findViewById(R.id.et_bottom_sheet_surfaces_img);
            socialShareDialog = new SocialShareDialog(this, shareDialogOnClickListener);
        }
    }

    /**
     * Builds the color sheet and captures its seven rows, which changeColorMode recolors so the
     * current color mode is the highlighted one.
     */
    private void createBottomColorSheetDialog() {
        //底部PopupWindow
        etBottomColorDialogPopup = new EtBottomColorDialogPopup.Builder(this, onColorSheetClickListener).create();
        Window dialogWindow = etBottomColorDialogPopup.getWindow();
        if (dialogWindow != null) {
            etBottomSheetAutoTv = dialogWindow.findViewById(R.id.et_bottom_sheet_auto_tv);
            etBottomSheetAutoImg = dialogWindow.findViewById(R.id.et_bottom_sheet_auto_img);
            etBottomSheetColorTv = dialogWindow.findViewById(R.id.et_bottom_sheet_color_tv);
            etBottomSheetColorImg = dialogWindow.findViewById(R.id.et_bottom_sheet_color_img);
            etBottomSheetCardTv = dialogWindow.findViewById(R.id.et_bottom_sheet_card_tv);
            etBottomSheetCardImg = dialogWindow.findViewById(R.id.et_bottom_sheet_card_img);
            etBottomSheetGrayTv = dialogWindow.findViewById(R.id.et_bottom_sheet_gray_tv);
            etBottomSheetGrayImg = dialogWindow.findViewById(R.id.et_bottom_sheet_gray_img);
            etBottomSheetBlackTv = dialogWindow.findViewById(R.id.et_bottom_sheet_black_tv);
            etBottomSheetBlackImg = dialogWindow.findViewById(R.id.et_bottom_sheet_black_img);
            etBottomSheetNoneTv = dialogWindow.findViewById(R.id.et_bottom_sheet_none_tv);
            etBottomSheetNoneImg = dialogWindow.findViewById(R.id.et_bottom_sheet_none_img);
            etBottomSheetWhiteTv = dialogWindow.findViewById(R.id.et_bottom_sheet_white_tv);
            etBottomSheetWhiteImg = dialogWindow.findViewById(R.id.et_bottom_sheet_white_img);
        }
    }

    /**
     * Reads the launch extras and looks up the views; date must hold at least two
     * whitespace-separated parts, because both s[0] and s[1] are read below.
     */
    private void initComponent() {
        realm = Realm.getDefaultInstance();
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        size = getIntent().getStringExtra("size");
        folderId = getIntent().getStringExtra("folderId");
        seqNum = getIntent().getStringExtra("seqNum");
        date = getIntent().getStringExtra("date");
        isPic = getIntent().getBooleanExtra("isPic", false);
        String[] s = date.split("\\s+");

        //判断是文件夹还是根目录
        if (folderId != null && !folderId.equals("root")) {
            isFolder = true;
        }

        etPreviewBackBtn = findViewById(R.id.et_preview_back_btn);
        etPreviewMoreBtn = findViewById(R.id.et_preview_mode_btn);
        etPreviewTitle1 = findViewById(R.id.et_preview_title_1);
        etPreviewTitle2 = findViewById(R.id.et_preview_title_2);
        etPreviewEdtBtn = findViewById(R.id.et_preview_edt_btn);
        etPreviewSaveBtn = findViewById(R.id.et_preview_save_btn);
        etPreviewOcrBtn = findViewById(R.id.et_preview_ocr_btn);
        etPreviewShareBtn = findViewById(R.id.et_preview_share_btn);
        etPreviewModeImg = findViewById(R.id.et_preview_mode_img);
        etPreviewModeTv = findViewById(R.id.et_preview_mode_tv);
        etPreviewColorBtn = findViewById(R.id.et_preview_color_btn);
        viewPager = findViewById(R.id.et_preview_viewpager);
        originalGroup = findViewById(R.id.original_group);
        etPreviewOriginalTv = findViewById(R.id.et_preview_original_tv);
        // Shows the size passed in the intent until the first page's own size replaces it.
        etPreviewOriginalTv.setText(String.format(getString(R.string.et_original), size));

        etPreviewTitle1.setText(s[0]);
        etPreviewTitle2.setText(s[1]);

        fileList = new ArrayList<>();
        View bottomBar = findViewById(R.id.et_preview_bottom_bar_bg);
        ViewGroup.LayoutParams params = bottomBar.getLayoutParams();
        // The bottom bar height follows the first system locale, built as language-country: a tag
        // containing "ru" (e.g. "ru-RU") gets 70 dp, one containing "HK" or "TW" (e.g. "zh-TW")
        // gets 60 dp, and every other tag 50 dp; contains matches the text anywhere in the tag.
        LocaleList localeList = LocaleList.getDefault();
        Locale locale = localeList.get(0);
        String country = locale.getLanguage() + "-" + locale.getCountry();
        if (country.contains("ru")) {
            params.height = SizeUtils.dp2px(70);
        } else if (country.contains("HK") || country.contains("TW")) {
            params.height = SizeUtils.dp2px(60);
        } else {
            params.height = SizeUtils.dp2px(50);
        }
        bottomBar.setLayoutParams(params);
    }

    /**
     * Attaches the page listener and this activity as click handler; the views come from
     * initComponent, so this must run after it.
     */
    private void registerEvent() {
        viewPager.addOnPageChangeListener(viewPageListener);
        etPreviewMoreBtn.setOnClickListener(this);
        etPreviewBackBtn.setOnClickListener(this);
        etPreviewSaveBtn.setOnClickListener(this);
        etPreviewOcrBtn.setOnClickListener(this);
        etPreviewEdtBtn.setOnClickListener(this);
        etPreviewShareBtn.setOnClickListener(this);
        etPreviewColorBtn.setOnClickListener(this);
        etPreviewOriginalTv.setOnClickListener(this);
    }

    /**
     * Runs on the main thread for every BaseEvent posted on the default bus; event types other
     * than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case ORIGINAL_PROGRESS:
                if (isUpdateProgress) {
                    // The reported progress is divided by 100 before "%" is appended, so the value
                    // arrives scaled by 100.
                    String percent = ((OriginalProgressEvent) event).getProgress() / 100 + "%";
                    etPreviewOriginalTv.setText(percent);
                }
                break;
            case CROP_SUCCESS:
                CropSuccessEvent cropEvent = (CropSuccessEvent) event;
                int position = cropEvent.getPosition();
                CropModel cropModel = cropEvent.getCropModel();
                // The crop result is written into the entry at the pager's current item, not at
                // the event's position, then the pager is rebuilt so the new middle and big URLs
                // are loaded.
                fileList.get(viewPager.getCurrentItem()).setMiddle(cropModel.getOssMiddleKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setMiddleOssKey(cropModel.getOssMiddleKey());
                fileList.get(viewPager.getCurrentItem()).setSmall(cropModel.getOssSmallKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setSmallOssKey(cropModel.getOssSmallKey());
                fileList.get(viewPager.getCurrentItem()).setBig(cropModel.getOssKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setBigOssKey(cropModel.getOssKey());
                fileList.get(viewPager.getCurrentItem()).setFlattenSize(cropModel.getFileSize());

                refreshViewPager();
                break;
        }
    }

    /**
     * 设置完放置在相册,将该文件扫描到媒体库
     */
    private void noticeAlbumUpdate(String path) {
        // Passes the saved JPEG to the media scanner so gallery apps list it; the completion
        // callback only logs the path and content URI.
        String[] paths = new String[1];
        paths[0] = FileUtils.getFileByPath(path)
                .getAbsolutePath();
        String[] mimeTypes = new String[1];
        mimeTypes[0] = "image/jpeg";
        MediaScannerConnection.scanFile(this, paths, mimeTypes,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        CZURLogUtilsKt.logI("file " + path + ", scanned seccessfully: " + uri);
                    }
                });
    }

    /**
     * Creates the first adapter over the still-empty list; refreshViewPager swaps in a new adapter
     * whenever data changes.
     */
    private void initViewPager() {
        mAdapter = new ImagePagerAdapter();
        viewPager.setPageMargin(0);//默认为0
        viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side attached, so viewMap can hold up to seven views at
        // once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.post(() -> {
            // The posted restore only moves the pager when currentItem is a valid index; unless
            // the list has already arrived it is skipped here, and refreshViewPager repeats it
            // later.
            if (currentItem >= 0 && currentItem < fileList.size()) {
                viewPager.setCurrentItem(currentItem, false);
            }
        });
    }

    /**
     * Returns the cached view for the position or creates and registers a new one, so
     * instantiateItem and checkIsCache share the same view for a page.
     */
    public SubsamplingScaleImageView initZoomFrescoImageView(int position) {
        SubsamplingScaleImageView imageView = viewMap.get(position);
        if (imageView == null) {
            imageView = setImageToIndex(position);
        }
        return imageView;
    }

    private SubsamplingScaleImageView setImageToIndex(int position) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
        viewMap.put(position, imageView);
        return imageView;
    }

    /**
     * Every action except back and the original-image button first goes through checkNetwork,
     * which returns true, and so blocks the action, while fileList is empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_preview_back_btn:
                finish();
                break;
            case R.id.et_preview_color_btn:
                if (!checkNetwork()) {
                    // color and beforeColor are both loaded from the page, so closing the sheet
                    // without a choice leaves them equal; changeColorMode then highlights the
                    // page's current color row.
                    setColor();
                    setBeforeColor();
                    changeColorMode();

                    etBottomColorDialogPopup.show();
                    CZURLogUtilsKt.logI("color :" + color + ";" + fileList.get(viewPager.getCurrentItem()).getColorMode());
                }
                break;
            case R.id.et_preview_mode_btn:
                //底部弹出框
                if (!checkNetwork()) {
                    // Highlights the row matching the current mode; a value other than 1 or 2
                    // leaves the sheet's previous highlight as it was.
                    if (mode == 1) {
                        etBottomSheetSingleTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                        etBottomSheetSingleImg.setVisibility(View.VISIBLE);

                        etBottomSheetSurfacesTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                        etBottomSheetSurfacesImg.setVisibility(View.GONE);
                    } else if (mode == 2) {
                        etBottomSheetSingleTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                        etBottomSheetSingleImg.setVisibility(View.GONE);

                        etBottomSheetSurfacesTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                        etBottomSheetSurfacesImg.setVisibility(View.VISIBLE);
                    }
                    etBottomDialogPopup.show();
                }
                break;
            case R.id.et_preview_edt_btn:
                //编辑页面
                if (!checkNetwork()) {
                    // Opens the crop editor for the current page with request code 203; the mode
                    // is sent as a string and hasBig tells it whether the full-size image is
                    // already cached.
                    Intent intent = new Intent(this, EtCropImageActivity.class);
                    intent.putExtra("isFolder", isFolder);
                    intent.putExtra("position", viewPager.getCurrentItem());
                    intent.putExtra("mode", "" + fileList.get(viewPager.getCurrentItem()).getUserSelectMode());
                    intent.putExtra("image", fileList.get(viewPager.getCurrentItem()));
                    if (isCacheBtn) {
                        intent.putExtra("hasBig", true);
                    } else {
                        intent.putExtra("hasBig", false);
                    }
                    startActivityForResult(intent, 203);
                }
                break;
            case R.id.et_preview_save_btn:
                if (!checkNetwork()) {
                    requestCopyToSdPermission(false);
                }
                break;
            // Loads the full-size image into the current page without a network check; it does
            // nothing when that page's view is not in viewMap.
            case R.id.et_preview_original_tv:
                showOriginal(true, false);
                break;
            case R.id.et_preview_ocr_btn:
                if (!checkNetwork()) {
                    showOriginal(false, true);
                }
                break;
            case R.id.et_preview_share_btn:
                if (!checkNetwork()) {
                    requestCopyToSdPermission(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up stored OCR text by the current page id: if a record exists, the result screen opens
     * with that text; otherwise the OCR screen opens to run recognition. Both get the big URL when
     * it is cached and the middle URL otherwise.
     */
    private void OcrOperate() {
        OcrEntity ocrEntity = realm.where(OcrEntity.class).equalTo("pageId", fileList.get(viewPager.getCurrentItem()).getId()).findFirst();
        if (ocrEntity != null) {
            Intent intent = new Intent(EtPreviewActivity.this, OcrResultActivity.class);
            intent.putExtra("fileId", fileList.get(viewPager.getCurrentItem()).getId());
            intent.putExtra("position", viewPager.getCurrentItem());
            if (isCacheBtn) {
                intent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getBig());
            } else {
                intent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getMiddle());
            }

            intent.putExtra("resultText", ocrEntity.getOcrContent());
            intent.putExtra("hasContent", true);
            ActivityUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(this, EtOcrActivity.class);
            intent.putExtra("fileId", fileList.get(viewPager.getCurrentItem()).getId());
            intent.putExtra("isFolder", isFolder);
            intent.putExtra("position", viewPager.getCurrentItem());
            intent.putExtra("mode", "" + fileList.get(viewPager.getCurrentItem()).getUserSelectMode());
            if (isCacheBtn) {
                intent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getBig());
            } else {
                intent.putExtra("url", fileList.get(viewPager.getCurrentItem()).getMiddle());
            }
            startActivity(intent);
        }
    }

    /**
     * Highlights exactly one row of the color sheet and greys the rest: 0 none, 1 color, 2 gray, 3
     * black, 4 card, 5 auto, 6 white. A value outside 0 to 6 changes nothing.
     */
    private void changeColorMode() {
        switch (color) {
            case 0:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetNoneImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetColorImg.setVisibility(View.VISIBLE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
            case 2:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetGrayImg.setVisibility(View.VISIBLE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
            case 3:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetBlackImg.setVisibility(View.VISIBLE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
            case 4:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetCardImg.setVisibility(View.VISIBLE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
            case 5:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetAutoImg.setVisibility(View.VISIBLE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetWhiteImg.setVisibility(View.GONE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
            case 6:
                etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetAutoImg.setVisibility(View.GONE);

                etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetColorImg.setVisibility(View.GONE);

                etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetCardImg.setVisibility(View.GONE);

                etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetGrayImg.setVisibility(View.GONE);

                etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetBlackImg.setVisibility(View.GONE);

                etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
                etBottomSheetWhiteImg.setVisibility(View.VISIBLE);

                etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
                etBottomSheetNoneImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns true when the caller should stop: always when fileList is empty, and hasNetwork adds
     * a toast if the device is also offline. With a non-empty list it returns false whatever the
     * connectivity is.
     */
    public boolean checkNetwork() {
        return hasNetwork() || fileList.size() <= 0;
    }

    /**
     * Returns true and shows the no-connection toast only when the list is empty and NetworkUtils
     * reports no connection; in all other cases it returns false without a message.
     */
    public boolean hasNetwork() {
        if (fileList.size() <= 0 && !NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            return true;
        }
        return false;
    }

    /**
     * Each mode button stores the new mode first and only starts switchFlatten when it differs
     * from the page's user-selected mode and the device is online. Because getUserSelectMode is 0
     * until a choice is saved, the first choice always differs, even when it equals the server's
     * mode.
     */
    private EtBottomDialogPopup.Builder.OnBottomSheetClickListener onBottomSheetClickListener = new EtBottomDialogPopup.Builder.OnBottomSheetClickListener() {
        @Override
        public void onClick(int viewId) {
            switch (viewId) {
                case R.id.et_bottom_sheet_single_btn:
                    mode = 1;
                    if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                        if (!NetworkUtils.isConnected()) {
                            showMessage(R.string.toast_no_connection_network);
                        } else {
                            switchFlatten();
                        }
                    }
                    etBottomDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_surfaces_btn:
                    mode = 2;
                    if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                        if (!NetworkUtils.isConnected()) {
                            showMessage(R.string.toast_no_connection_network);
                        } else {
                            switchFlatten();
                        }
                    }
                    etBottomDialogPopup.dismiss();
                    break;
                case R.id.et_preview_bottom_sheet_cancel_btn:
                    etBottomDialogPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Each color button saves the current color into beforeColor, sets the new value (auto 5,
     * white 6, color 1, gray 2, card 4, black 3, none 0) and starts switchColor when online;
     * offline it only toasts.
     */
    private EtBottomColorDialogPopup.Builder.OnBottomSheetClickListener onColorSheetClickListener = new EtBottomColorDialogPopup.Builder.OnBottomSheetClickListener() {
        @Override
        public void onClick(int viewId) {
            switch (viewId) {
                case R.id.et_bottom_sheet_auto_btn:
                    // The auto button reloads color from the page before saving it as beforeColor,
                    // so the rollback value is the page's stored mode rather than a value left
                    // over from an earlier choice.
                    setColor();
                    beforeColor = color;
                    color = 5;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_white_btn:
                    beforeColor = color;
                    color = 6;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_color_btn:
                    beforeColor = color;
                    color = 1;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_gray_btn:
                    beforeColor = color;
                    color = 2;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_card_btn:
                    beforeColor = color;
                    color = 4;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_black_btn:
                    beforeColor = color;
                    color = 3;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_bottom_sheet_none_btn:
                    beforeColor = color;
                    color = 0;
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    } else {
                        switchColor();
                    }
                    etBottomColorDialogPopup.dismiss();
                    break;
                case R.id.et_preview_bottom_sheet_cancel_btn:
                    etBottomColorDialogPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Only onPageSelected does work: it moves the per-page state (currentItem, mode, color,
     * seqNum, size, titles) to the new page and then loads its image.
     */
    private ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            setMode();
            setColor();
            // seqNum follows the visible page so a later reload of the list, e.g. after a flatten
            // switch, centres on it.
            seqNum = fileList.get(viewPager.getCurrentItem()).getSeqNum() + "";
            size = EtUtils.convertOriginalSize(fileList.get(viewPager.getCurrentItem()).getFlattenSize());
            // The page's locale date must also split into at least two whitespace-separated parts,
            // as both halves are shown.
            String[] s = fileList.get(viewPager.getCurrentItem()).getLocaleDate().split("\\s+");
            etPreviewTitle1.setText(s[0]);
            etPreviewTitle2.setText(s[1]);

            // Offscreen pages get a view in instantiateItem but no image; the image is loaded here
            // once the page becomes current.
            checkIsCache(fileList.get(viewPager.getCurrentItem()).getBig(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The dismiss after each platform case closes the dialog whether or not sharing started;
     * platforms whose client is missing only show a toast.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        @Override
        public void onShareItemClick(int id) {
            EtPreviewActivity activity = EtPreviewActivity.this;
            switch (id) {
                case R.id.share_dialog_cancel_btn:
                    activity.socialShareDialog.dismiss();
                    break;
                case R.id.friend_share:
                case R.id.weixin_share:
                    if (ReportUtil.isWeixinInstalled(activity)) {
                        showShare(id);
                    } else {
                        showMessage(activity.getResources().getString(R.string.share_not_install_wechat));
                    }
                    activity.socialShareDialog.dismiss();
                    break;
                case R.id.qq_share:
                case R.id.qq_zone_share:
                    if (ReportUtil.isQQClientInstalled(activity)) {
                        showShare(id);
                    } else {
                        showMessage(activity.getResources().getString(R.string.share_not_install_qq));
                    }
                    activity.socialShareDialog.dismiss();
                    break;
                case R.id.weibo_share:
                    if (ReportUtil.isQQClientInstalled(activity)) {
                        showShare(id);
                    } else {
                        showMessage(activity.getResources().getString(R.string.share_not_install_sinaweibo));
                    }
                    activity.socialShareDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Builds the share parameters around url, which getShareImageUrl must have filled; an id with
     * no matching platform returns before anything is shared. Only onError gives feedback;
     * completion and cancel are silent.
     */
    public void showShare(int id) {
        ShareSDKParams shareSDKParams = new ShareSDKParams();
        shareSDKParams.setImageUrl(url).setSite(getString(R.string.app_name));
        switch (id) {
            case R.id.friend_share://朋友圈
                shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT_MOMENTS);
                break;
            case R.id.qq_share:
                shareSDKParams.setPlatform(ShareSDKPlatforms.QQ);
                break;
            case R.id.qq_zone_share:
                shareSDKParams.setTitleUrl(url).setTitle(getString(R.string.share_title)).setPlatform(ShareSDKPlatforms.QZONE);
                break;
            case R.id.weibo_share:
                shareSDKParams.setText(getResources().getString(R.string.share));
                shareSDKParams.setPlatform(ShareSDKPlatforms.WEIBO);
                break;
            case R.id.weixin_share:
                shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT);
                break;
            default:
                return;
        }

        shareSDKParams.setCallback(new ShareSDKCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
                showMessage(R.string.share_failed);
            }

            @Override
            public void onCancel() {
            }
        });

        ShareSDKUtils.INSTANCE.share(shareSDKParams);
    }

    /**
     * Asks the server for a share link for the current page's big OSS key; on a response it stores
     * the link in url and opens the share dialog, and any failure hides the progress dialog and
     * toasts.
     */
    private void getShareImageUrl() {
        httpManager.request().share(userPreferences.getUserId(), fileList.get(viewPager.getCurrentItem()).getBigOssKey(),
                ShareModel.class, new MiaoHttpManager.Callback<ShareModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog(true);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<ShareModel> miaoHttpEntity) {
                        hideProgressDialog();
                        url = miaoHttpEntity.getBody().getUrl();
                        socialShareDialog.show();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<ShareModel> miaoHttpEntity) {
                        hideProgressDialog();
                        showMessage(R.string.share_failed);
                    }

                    @Override
                    public void onError(Exception exception) {
                        hideProgressDialog();
                        showMessage(R.string.share_failed);
                    }
                });
    }

    /**
     * 通过判断fileList里面是否有用户的选择，如果有就按照用户的来，如果没有就是默认的
     */
    private void setMode() {
        // A user-selected mode of 0 means no choice has been saved, so the server's mode is used.
        // Any value other than 1 is labelled as surfaces.
        if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() == 0) {
            mode = fileList.get(viewPager.getCurrentItem()).getMode();
        } else {
            mode = fileList.get(viewPager.getCurrentItem()).getUserSelectMode();
        }
        if (mode == 1) {
            etPreviewModeTv.setText(R.string.et_single);
            etPreviewModeImg.setImageResource(R.mipmap.single_img);
        } else {
            etPreviewModeTv.setText(R.string.et_surfaces);
            etPreviewModeImg.setImageResource(R.mipmap.twice_img);
        }
    }

    /**
     * Loads the current page's stored color mode into color.
     */
    private void setColor() {
        color = fileList.get(viewPager.getCurrentItem()).getColorMode();
    }

    /**
     * Loads the current page's stored color mode into beforeColor, making it the rollback value
     * for the next switch.
     */
    private void setBeforeColor() {
        beforeColor = fileList.get(viewPager.getCurrentItem()).getColorMode();
    }

    private final int SIZE = 51;

    /**
     * Writes the bitmap on an IO thread to a new UUID-named JPEG under FILE_PATH and returns its
     * path; onSuccess and onFail then run back on the main thread.
     */
    private void saveToAlbum(Bitmap bitmap, boolean isShare) {
        //非UI线程处理
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() {
                String filePath = "";
                if (FileUtils.createOrExistsDir(FILE_PATH)) {
                    filePath = FILE_PATH + UUID.randomUUID() + ".jpg";
                    ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, false);
                }
                // Any case where no file exists at the path ends in this exception, so onFail runs
                // instead of onSuccess.
                if (!new File(filePath).isFile()) {
                    throw new IllegalStateException("not saved: " + filePath);
                }
                return filePath;
            }

            @Override
            public void onSuccess(String filePath) {
                hideProgressDialog();
                if (isShare) {
                    // For sharing, the saved copy is offered to the system share sheet through a
                    // content URI from FileUtil; saving instead scans it into the gallery and
                    // toasts success.
                    new ShareUtils.Builder(EtPreviewActivity.this)
                            .setOnActivityResult(SHARE_SUCCESS_CODE)
                            .setContentType("image/*")
                            .setShareFileUri(FileUtil.getFileUri(EtPreviewActivity.this, "*/*", new File(filePath)))
                            .setTitle(EtPreviewActivity.this.getString(R.string.share_to))
                            .build()
                            .shareBySystem();
                } else {
                    noticeAlbumUpdate(filePath);
                    showMessage(R.string.et_save_success);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
                // A failed share has no message here; only a failed save tells the user.
                if (!isShare) {
                    showMessage(R.string.et_save_failed);
                }
            }
        });
    }

    /**
     * 获取ET预览列表
     */
    private void getPreviewList() {
        httpManager.request().clickFileAtCategory(folderId, seqNum, "51",
                userPreferences.getUserId(), EtPreviewModel.class,
                new MiaoHttpManager.Callback<EtPreviewModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog(true);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<EtPreviewModel> miaoHttpEntity) {
                        hideProgressDialog();

                        int offset = miaoHttpEntity.getBody().getOffset();
                        if (offset != 0) {
                            currentItem = offset - 1;
                        }

                        fileList = miaoHttpEntity.getBody().getFileList();
                        refreshViewPager();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<EtPreviewModel> miaoHttpEntity) {
                        canBack = true;
                        hideProgressDialog();
                        // Failures with code 1020 hide the progress dialog without a toast; any
                        // other code shows the request-failed message. canBack is set so the back
                        // key is not left blocked.
                        if (miaoHttpEntity.getCode() != 1020) {
                            showMessage(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        canBack = true;
                        showMessage(R.string.request_failed_alert);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 获取图片预览列表，只保留与当前日期同一天的文件
     */
    private void getPicPreviewList() {
        httpManager.request().clickFile(seqNum, "51",
                userPreferences.getUserId(), EtPreviewModel.class,
                new MiaoHttpManager.Callback<EtPreviewModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog(true);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<EtPreviewModel> miaoHttpEntity) {
                        hideProgressDialog();

                        int offset = miaoHttpEntity.getBody().getOffset();

                        fileList = miaoHttpEntity.getBody().getFileList();

                        // Both dates are parsed from their first whitespace-separated part with
                        // the same yyyy-MM-dd pattern, so equal days compare equal as millisecond
                        // values.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date currentDate = null;
                        try {
                            currentDate = simpleDateFormat.parse(date.split("\\s+")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Iterator<EtPreviewModel.FileListBean> iterator = fileList.iterator();
                        int i = 0;
                        EtPreviewModel.FileListBean listBean;
                        while (iterator.hasNext()) {
                            listBean = iterator.next();
                            Date itemDate = null;
                            try {
                                itemDate = simpleDateFormat.parse(listBean.getLocaleDate().split("\\s+")[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Every page from another day is removed, but only those dated later
                            // than the intent's day are counted in i, because only they shift the
                            // offset. Example: offset 5 with two later-day pages removed gives
                            // currentItem 5 - 1 - 2 = 2.
                            if (itemDate.getTime() != currentDate.getTime()) {
                                if (itemDate.getTime() > currentDate.getTime()) {
                                    i = i + 1;
                                }
                                iterator.remove();
                            }
                        }
                        if (offset != 0) {
                            currentItem = offset - 1 - i;
                        }

                        // Clamps a negative result, e.g. offset 1 with one later page removed
                        // gives -1, to the first page.
                        if (currentItem < 0) {
                            currentItem = 0;
                        }
                        refreshViewPager();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<EtPreviewModel> miaoHttpEntity) {
                        canBack = true;
                        hideProgressDialog();
                        if (miaoHttpEntity.getCode() != 1020) {
                            showMessage(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        canBack = true;
                        showMessage(R.string.request_failed_alert);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Both the original-image button and the OCR button pass through here with the current page's
     * big URL; the flags pick which of the two actions runs.
     */
    private void showOriginal(boolean isOriginal, boolean ocr) {

        displayOriginalImage(fileList.get(viewPager.getCurrentItem()).getBig(), isOriginal, ocr);
    }

    /**
     * With isOriginal, loads the full-size image into the current page's view, marks progress as
     * 100% and hides the button group; with ocr, it only hides the group and starts OcrOperate.
     */
    private void displayOriginalImage(String big_url, boolean isOriginal, boolean ocr) {
        if (isOriginal) {
            SubsamplingScaleImageView imageView = viewMap.get(viewPager.getCurrentItem());
            if (imageView != null) {
                isUpdateProgress = false;
                etPreviewOriginalTv.setText("100%");
                originalGroup.setVisibility(View.GONE);
                CzurFrescoHelper.loadBigImage(this, imageView, big_url, R.mipmap.default_gallery_img, true);
            }
        } else if (ocr) {
            originalGroup.setVisibility(View.GONE);
            OcrOperate();
        }
    }

    /**
     * Saves or shares the full-size image from Fresco's disk cache. If the file is already cached
     * it is used at once; otherwise Fresco fetches it and the cache file is looked up again, so
     * the bitmap handed to saveToAlbum always comes from the cache file rather than from the
     * callback.
     */
    private void downloadOriginalPicture(final String big_url, final boolean isShare) {

        File file = CzurFrescoHelper.getCache(this, Uri.parse(big_url));
        if (file != null && file.exists()) {
            saveToAlbum(ImageUtils.getBitmap(file), isShare);
        } else {
            CzurFrescoHelper.getFrescoImg(this, big_url, 0, 0, new LoadFrescoListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    File file = CzurFrescoHelper.getCache(EtPreviewActivity.this, Uri.parse(big_url));
                    if (file != null && file.exists()) {
                        saveToAlbum(ImageUtils.getBitmap(file), isShare);
                    } else {
                        // The download succeeded but no cache file was found, so the progress
                        // dialog shown in onGranted is closed here.
                        hideProgressDialog();
                        showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
                    }
                }

                @Override
                public void onFail() {
                    hideProgressDialog();
                    showMessage(isShare ? R.string.et_save_failed : R.string.denied_sdcard);
                }
            });
        }
    }

    /**
     * If the big URL is already cached it is shown directly and the original button hidden;
     * otherwise the middle image is shown and the button offers the full size. isCacheBtn records
     * which of the two applies for the edit and OCR screens.
     */
    private void checkIsCache(String large_url, int position) {
        SubsamplingScaleImageView imageView = initZoomFrescoImageView(position);
        if (CzurFrescoHelper.isCached(this, Uri.parse(large_url))) {
            isCacheBtn = true;
            setOriginalBtnGone();
            CzurFrescoHelper.loadBigImage(this, imageView, large_url, R.mipmap.default_gallery_img, false);
        } else {
            isCacheBtn = false;
            setOriginalBtnVisible();
            CzurFrescoHelper.loadBigImage(this, imageView, getMiddleUrl(position), R.mipmap.default_gallery_img, false);
        }
    }

    private String getMiddleUrl(int position) {
        return fileList.get(position).getMiddle();
    }

    /**
     * Shows the original button with the size text, and sets the same text again 50 ms later
     * through a Handler on the current (main) looper, overwriting text written in between, such as
     * a progress value.
     */
    private void setOriginalBtnVisible() {
        originalGroup.setVisibility(View.VISIBLE);
        etPreviewOriginalTv.setText(String.format(getString(R.string.et_original), size));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                etPreviewOriginalTv.setText(String.format(getString(R.string.et_original), size));
            }
        }, 50);
    }

    private void setOriginalBtnGone() {
        originalGroup.setVisibility(View.GONE);
    }

    /*
     * 申请文件储存权限
     */
    private void requestCopyToSdPermission(boolean isShare) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission()) // 设置权限组
                .rationale((activity, shouldRequest) -> {
                    showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        showProgressDialog(true);
                        downloadOriginalPicture(fileList.get(viewPager.getCurrentItem()).getBig(), isShare);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }

    /**
     * Runs on a new thread: one getFlattenImage request, then code 1000 goes to
     * switchFlattenSuccess, 1015 to switchFlattenFailed, and any other code starts polling
     * getFlattenImageResponse every second until a handler clears isFlattenRun.
     */
    private void switchFlatten() {
        time = System.currentTimeMillis();

        showProgressDialog(true, false);
        isFlattenRun = true;
        new Thread(() -> {
            try {
                MiaoHttpEntity<FlattenImageModel> miaoHttpEntity = HttpManager.getInstance().request().getFlattenImage
                        (fileList.get(viewPager.getCurrentItem()).getId(), "" + mode,
                                userPreferences.getUserId(), FlattenImageModel.class);

                if (1000 == miaoHttpEntity.getCode()) {
                    seqNum = miaoHttpEntity.getBody().getSeqNum() + "";
                    switchFlattenSuccess(miaoHttpEntity);
                } else if (1015 == miaoHttpEntity.getCode()) {
                    switchFlattenFailed(miaoHttpEntity, false);
                } else {
                    // The flag is cleared inside the runOnUiThread handlers, so the loop ends on a
                    // check after the handler has run; after 20 s without 1000 or 1015, each pass
                    // reports a timeout.
                    while (isFlattenRun) {
                        miaoHttpEntity = HttpManager.getInstance().request().getFlattenImageResponse
                                (fileList.get(viewPager.getCurrentItem()).getId(), "" + mode,
                                        userPreferences.getUserId(), FlattenImageModel.class);

                        if (1000 == miaoHttpEntity.getCode()) {
                            seqNum = miaoHttpEntity.getBody().getSeqNum() + "";
                            switchFlattenSuccess(miaoHttpEntity);
                        } else if (1015 == miaoHttpEntity.getCode()) {
                            switchFlattenFailed(miaoHttpEntity, false);
                        } else if (System.currentTimeMillis() - time >= 20 * 1000) {
                            switchFlattenFailed(miaoHttpEntity, true);
                        }

                        Thread.sleep(1000);
                    }
                }
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, is reported as a failure that is
                // not a timeout.
                flattenFailed(false);
            }
        }
        ).start();
    }

    /**
     * Same request-then-poll flow as switchFlatten, using getColorImage and getColorImageResponse
     * with the requested color, and a 60 s timeout instead of 20 s.
     */
    private void switchColor() {
        time = System.currentTimeMillis();

        showProgressDialog(true, false);
        isColorRun = true;
        new Thread(() -> {
            try {
                MiaoHttpEntity<FlattenImageModel> miaoHttpEntity = HttpManager.getInstance().request().getColorImage(fileList.get(viewPager.getCurrentItem()).getId(), "" + color,
                        userPreferences.getUserId(), FlattenImageModel.class);

                if (1000 == miaoHttpEntity.getCode()) {
                    seqNum = miaoHttpEntity.getBody().getSeqNum() + "";
                    switchColorSuccess(miaoHttpEntity);
                } else if (1015 == miaoHttpEntity.getCode()) {
                    switchColorFailed(miaoHttpEntity, false);
                } else {
                    while (isColorRun) {
                        miaoHttpEntity = HttpManager.getInstance().request().getColorImageResponse(fileList.get(viewPager.getCurrentItem()).getId(), "" + color,
                                userPreferences.getUserId(), FlattenImageModel.class);

                        if (1000 == miaoHttpEntity.getCode()) {
                            seqNum = miaoHttpEntity.getBody().getSeqNum() + "";
                            switchColorSuccess(miaoHttpEntity);

                        } else if (1015 == miaoHttpEntity.getCode()) {
                            switchColorFailed(miaoHttpEntity, false);
                        } else if (System.currentTimeMillis() - time >= 60 * 1000) {
                            switchColorFailed(miaoHttpEntity, true);
                        }

                        Thread.sleep(1000);
                    }
                }
            } catch (Exception e) {
                colorFailed(false);
            }
        }
        ).start();
    }

    /**
     * Runs on the UI thread, stops polling, and toasts timeout or failure. mode = 3 - mode swaps 1
     * and 2: a failed request for 2 stores 1 as the page's user-selected mode before the pager is
     * rebuilt.
     */
    private void flattenFailed(boolean isTimeOut) {
        runOnUiThread(() -> {
            isFlattenRun = false;
            hideProgressDialog();
            if (isTimeOut) {
                showMessage(R.string.image_browse_flatten_timeout);
            } else {
                showMessage(R.string.image_browse_flatten_failed_alert);
            }
            mode = 3 - mode;
            fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
            refreshViewPager();
        });
    }

    /**
     * Runs on the UI thread, stops polling, toasts, then puts beforeColor back into color and onto
     * the page, so the sheet and the page show the mode from before the request.
     */
    private void colorFailed(boolean isTimeOut) {
        runOnUiThread(() -> {
            isColorRun = false;
            hideProgressDialog();
            if (isTimeOut) {
                showMessage(R.string.image_browse_flatten_timeout);
            } else {
                showMessage(R.string.image_browse_flatten_failed_alert);
            }
            color = beforeColor;
            fileList.get(viewPager.getCurrentItem()).setColorMode(color);
            refreshViewPager();
        });
    }

    /**
     * Code 1015 is handled as a failure that still carries a result: a SWITCH_FLATTEN_FAILED event
     * is posted with the body, and the body's id, big URL, key, middle URL and size replace the
     * page's values. Any other code, e.g. a timeout, goes to flattenFailed.
     */
    private void switchFlattenFailed(MiaoHttpEntity<FlattenImageModel> miaoHttpEntity, boolean timeOut) {
        runOnUiThread(() -> {
            if (miaoHttpEntity.getCode() == 1015) {
                isFlattenRun = false;
                hideProgressDialog();

                EventBus.getDefault().post(new SwitchFlattenEvent
                        (EventType.SWITCH_FLATTEN_FAILED, viewPager.getCurrentItem(), isFolder,
                                true,
                                miaoHttpEntity.getBody()));

                fileList.get(viewPager.getCurrentItem()).setId(miaoHttpEntity.getBody().getId());
                fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
                fileList.get(viewPager.getCurrentItem()).setBig(miaoHttpEntity.getBody().getOssBigKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setBigOssKey(miaoHttpEntity.getBody().getOssBigKey());
                fileList.get(viewPager.getCurrentItem()).setMiddle(miaoHttpEntity.getBody().getUrl());
                fileList.get(viewPager.getCurrentItem()).setFlattenSize(miaoHttpEntity.getBody().getFlattenSize());
                refreshViewPager();
            } else {
                flattenFailed(timeOut);
            }
        });
    }

    /**
     * Stops polling, posts SWITCH_FLATTEN_SUCCESS with the body, and reloads the whole list with
     * the seqNum set from the response, so the pager re-centres on the resulting page.
     */
    private void switchFlattenSuccess(MiaoHttpEntity<FlattenImageModel> miaoHttpEntity) {
        runOnUiThread(() -> {
            isFlattenRun = false;

            EventBus.getDefault().post(new SwitchFlattenEvent
                    (EventType.SWITCH_FLATTEN_SUCCESS, viewPager.getCurrentItem(), isFolder, true,
                            miaoHttpEntity.getBody()));

            hideProgressDialog();
            checkToGetList();
        });
    }

    /**
     * On code 1015, beforeColor takes the requested color, so it becomes the rollback value, and
     * the body's id, URLs and size replace the page's values; any other code restores the old
     * color through colorFailed.
     */
    private void switchColorFailed(MiaoHttpEntity<FlattenImageModel> miaoHttpEntity, boolean timeOut) {
        runOnUiThread(() -> {
            if (miaoHttpEntity.getCode() == 1015) {
                beforeColor = color;
                isColorRun = false;
                hideProgressDialog();

                EventBus.getDefault().post(new SwitchFlattenEvent
                        (EventType.SWITCH_COLOR_FAILED, viewPager.getCurrentItem(), isFolder, false,
                                miaoHttpEntity.getBody()));

                fileList.get(viewPager.getCurrentItem()).setId(miaoHttpEntity.getBody().getId());
                fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
                fileList.get(viewPager.getCurrentItem()).setBig(miaoHttpEntity.getBody().getOssBigKeyUrl());
                fileList.get(viewPager.getCurrentItem()).setBigOssKey(miaoHttpEntity.getBody().getOssBigKey());
                fileList.get(viewPager.getCurrentItem()).setMiddle(miaoHttpEntity.getBody().getUrl());
                fileList.get(viewPager.getCurrentItem()).setFlattenSize(miaoHttpEntity.getBody().getFlattenSize());
                refreshViewPager();
            } else {
                colorFailed(timeOut);
            }
        });
    }

    /**
     * The Realm transaction runs while the page still has its old id: any OCR text stored under it
     * is copied to a new record keyed by the response's id and the old record is deleted. Only
     * after that is setId called, so swapping the order would lose the lookup.
     */
    private void switchColorSuccess(MiaoHttpEntity<FlattenImageModel> miaoHttpEntity) {
        runOnUiThread(() -> {
            realm.executeTransaction(realm -> {
                OcrEntity entity2 = realm.where(OcrEntity.class).equalTo("pageId", fileList.get(viewPager.getCurrentItem()).getId()).findFirst();
                if (Validator.isNotEmpty(entity2) && Validator.isNotEmpty(entity2.getOcrContent())) {
                    OcrEntity entity = realm.createObject(OcrEntity.class, miaoHttpEntity.getBody().getId());
                    entity.setOcrContent(entity2.getOcrContent());
                    realm.insertOrUpdate(entity);
                }
                if (Validator.isNotEmpty(entity2)) {
                    entity2.deleteFromRealm();
                }
            });
            // The requested color becomes the new rollback value before it is stored on the page
            // together with the new id, URLs, key, mode and size.
            beforeColor = color;
            isColorRun = false;
            EventBus.getDefault().post(new SwitchFlattenEvent
                    (EventType.SWITCH_COLOR_SUCCESS, viewPager.getCurrentItem(), isFolder, false,
                            miaoHttpEntity.getBody()));

            hideProgressDialog();
            fileList.get(viewPager.getCurrentItem()).setColorMode(color);
            fileList.get(viewPager.getCurrentItem()).setId(miaoHttpEntity.getBody().getId());
            fileList.get(viewPager.getCurrentItem()).setMiddle(miaoHttpEntity.getBody().getUrl());
            fileList.get(viewPager.getCurrentItem()).setBig(miaoHttpEntity.getBody().getOssBigKeyUrl());
            fileList.get(viewPager.getCurrentItem()).setBigOssKey(miaoHttpEntity.getBody().getOssBigKey());
            fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
            fileList.get(viewPager.getCurrentItem()).setFlattenSize(miaoHttpEntity.getBody().getFlattenSize());

            refreshViewPager();
        });
    }

    /**
     * A new adapter, together with getItemPosition returning POSITION_NONE, makes the pager
     * rebuild every page. The index is saved in temp and restored in a posted runnable; canBack
     * stays false until that runnable has run, even when the index is out of range.
     */
    private void refreshViewPager() {
        canBack = false;
        final int temp = currentItem;
        mAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mAdapter);

        viewPager.post(() -> {
            if (temp >= 0 && temp < fileList.size()) {
                viewPager.setCurrentItem(temp, false);
                canBack = true;
            } else {
                canBack = true;
            }
        });
    }

    /**
     * Blocks the back key only while a pager rebuild is pending; every other key and state goes to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Pages map one to one onto fileList entries, and each page is the shared
     * SubsamplingScaleImageView from viewMap for that position.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView zoomFrescoImageView = initZoomFrescoImageView(position);
            container.addView(zoomFrescoImageView);

            // Only the page that is current when it is created refreshes mode, color, size and its
            // image here, which covers the first page shown after a rebuild; other pages get this
            // in onPageSelected.
            if (viewPager.getCurrentItem() == position) {
                setMode();
                setColor();
                size = EtUtils.convertOriginalSize(fileList.get(position).getFlattenSize());
                checkIsCache(fileList.get(position).getBig(), position);
            }
            return zoomFrescoImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view from viewMap as well means a page that comes back gets a new view,
            // so no detached view is reused.
            container.removeView((View) object);

            SubsamplingScaleImageView view = viewMap.get(position);
            if (view != null) {
                viewMap.remove(position);
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so any data change recreates all pages
            // instead of keeping old views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Posts UPDATE_CACHE, then stops both polling loops so their threads exit on their next check,
     * and releases the bus registration and the Realm opened in initComponent.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));
        super.onDestroy();
        isFlattenRun = false;
        isColorRun = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Overridden with an empty body and no super call, so results for request codes 203 and 666
     * are not processed in this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
