/*
 * Shows a swipeable, zoomable gallery of sitting-posture pictures and lets the user save the
 * current one at full size. onCreate reads the request parameters from the launching Intent,
 * builds the pager, then loads the picture list on an IO thread; the server also returns the page
 * index to open first. Each page shows the full image if it is already cached and the medium image
 * otherwise. The full image is fetched only when saving, and saving asks for storage permission
 * first. currentItem is shared by the page listener, the list loader and the menu actions
 * (feedback, standard-picture lookup), which all act on the picture at that index.
 */
package com.meldenix.cloud.ui.mirror.happytime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.siterror.AuraMateStandarSitPicActivity;
import com.meldenix.cloud.ui.auramate.siterror.MorePopWindow;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.meldenix.cloud.ui.mirror.model.SittingSitPictureListModel;
import com.meldenix.cloud.util.CzurFrescoHelper;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.reflect.TypeToken;
import com.shuyu.frescoutil.listener.LoadFrescoListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SittingSitPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code handed to the system share sheet built in saveToAlbum.
     */
    private static final int SHARE_SUCCESS_CODE = 666;

    /**
     * Page views keyed by pager position, so instantiateItem and setBigImage work on the same
     * view; destroyItem drops a position's entry when the pager discards that page.
     */
    private HashMap<Integer, SubsamplingScaleImageView> viewMap = new HashMap<>();
    /**
     * Pictures for the pager, filled once by getPreviewList; every position-based lookup in this
     * class indexes into it.
     */
    private List<SittingHappyTimePictureModel> fileList;

    private String seqNum;
    private String equipmentId;

    private String typeClass;
    /**
     * These defaults are overwritten in initComponent by the Intent extras, which become null when
     * an extra is absent.
     */
    private String showErrorPictureRelationId = "";
    private String showErrorPictureDate = "";

    /**
     * Index of the picture being acted on: first the server's offset from getEtFiles, then each
     * page selected by the user.
     */
    private int currentItem;

    private ImagePagerAdapter mAdapter;
    private SimpleDateFormat formatter;
    private ViewPager viewPager;
    private ImageView etPreviewBackBtn, etPreviewMoreBtn;
    private View etPreviewSaveBtn;
    private TextView etPreviewTitle1, etPreviewTitle2;
    /**
     * While false, onKeyDown swallows the back key; it stays false until the list load fails or
     * the posted jump in refreshViewPager has run.
     */
    private boolean canBack;

    /**
     * Records whether the full image of the current page was found in the image cache.
     */
    private boolean isCacheBtn;

    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        // Passing false keeps status bar icons light, to suit the dark bar color set just above.
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_sitting_sit_preview);
        initComponent();
        initViewPager();
        registerEvent();
        // Runs last, so the pager, adapter and listeners already exist when the loaded list
        // arrives.
        getPreviewList();
    }

    private void initComponent() {
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Each of these extras is sent unchanged as a request parameter in getEtFiles.
        seqNum = getIntent().getStringExtra("seqNum");
        typeClass = getIntent().getStringExtra("typeClass");
        showErrorPictureRelationId = getIntent().getStringExtra("showErrorPictureRelationId");
        showErrorPictureDate = getIntent().getStringExtra("showErrorPictureDate");
        equipmentId = getIntent().getStringExtra("equipmentId");
        // The "date" extra must be present, since split is called on it directly; a value holding
        // one space yields two parts, the day part and the time part.
        String[] times = getIntent().getStringExtra("date").split("\\s+");
        etPreviewBackBtn = findViewById(R.id.aura_home_preview_back_btn);
        etPreviewMoreBtn = findViewById(R.id.aura_home_preview_more_btn);
        // The more button is hidden, so the menu is reached only through the events handled in
        // onEvent.
        etPreviewMoreBtn.setVisibility(View.GONE);
        etPreviewTitle1 = findViewById(R.id.aura_home_preview_title_1);
        etPreviewTitle2 = findViewById(R.id.aura_home_preview_title_2);
        etPreviewSaveBtn = findViewById(R.id.aura_home_preview_save_btn);
        viewPager = findViewById(R.id.aura_home_preview_viewpager);
        // Title 1 gets the first part and title 2 the second; a value with no whitespace sets only
        // title 1.
        if (times.length > 0) {
            etPreviewTitle1.setText(times[0]);
        }
        if (times.length > 1) {
            etPreviewTitle2.setText(times[1]);
        }
        // Starts empty, so getCount is 0 and no page is built until refreshViewPager sets a fresh
        // adapter.
        fileList = new ArrayList<>();
    }

    private void registerEvent() {
        viewPager.addOnPageChangeListener(viewPageListener);
        etPreviewBackBtn.setOnClickListener(this);
        etPreviewSaveBtn.setOnClickListener(this);
    }

    ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Later menu actions read this index, so feedback and the standard picture always
            // refer to the page on screen.
            currentItem = i;
            // The picture's local time becomes a string, is formatted, and is split into day and
            // time the same way as the launch date.
            String[] times = SittingReportUtil.getLocalDateTime(fileList.get(i).getLocaleTime() + "").split("\\s+");
            if (times.length > 0) {
                etPreviewTitle1.setText(times[0]);
            }
            if (times.length > 1) {
                etPreviewTitle2.setText(times[1]);
            }
            // Records whether the full image is cached for the newly selected page.
            if (CzurFrescoHelper.isCached(SittingSitPreviewActivity.this, Uri.parse(getBigUrl(i)))) {
                isCacheBtn = true;
                setOriginalBtnGone();
            } else {
                isCacheBtn = false;
                setOriginalBtnVisible();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Runs on the main thread, so feedBack and getStandarSitPicture may touch views and read
     * fileList directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case AURA_MATE_SIT_MENU_FEEDBACK:
                feedBack();
                break;
            case AURA_MATE_SIT_MENU_STANDARPIC:
                getStandarSitPicture();
                break;
            default:
                break;
        }
    }

    /**
     * Has the media scanner index the new JPEG so it appears in the gallery; the completion
     * callback is ignored.
     */
    private void noticeAlbumUpdate(String filePath) {
        //通知相册更新
        MediaScannerConnection.scanFile(this, new String[]{filePath},
                new String[]{"image/jpeg"}, (path, uri) -> {
                });
    }

    private void initViewPager() {
        mAdapter = new ImagePagerAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(mAdapter);
        // Keeps three pages on each side of the current one alive, so instantiateItem and
        // destroyItem run only at the edge of that window.
        viewPager.setOffscreenPageLimit(3);
        viewPager.post(() -> {
            // The bounds check makes this a no-op while fileList is empty.
            if (currentItem >= 0 && currentItem < fileList.size()) {
                viewPager.setCurrentItem(currentItem, false);
            }
        });
    }

    /**
     * Full-size image URL; it is displayed only when already cached, and it is what the save
     * button downloads.
     */
    private String getBigUrl(int positon) {
        return fileList.get(positon).getImgUrl();
    }

    private String getMiddleUrl(int positon) {
        return fileList.get(positon).getMiddleImgUrl();
    }

    /**
     * Returns the view already stored for a position, or creates and stores one, so several calls
     * for one position share a single view.
     */
    public SubsamplingScaleImageView initZoomFrescoImageView(int position) {
        SubsamplingScaleImageView imageView = viewMap.get(position);
        if (imageView == null) {
            return setImageToIndex(position);
        } else {
            return imageView;
        }
    }

    private SubsamplingScaleImageView setImageToIndex(int position) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
        viewMap.put(position, imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back and save buttons get this listener in registerEvent.
            case R.id.aura_home_preview_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.aura_home_preview_more_btn:
                popMenu(v);
                break;
            case R.id.aura_home_preview_save_btn:
                //下载图片原图
                if (!checkNetwork()) {
                    requestCopyToSdPermission(false);
                }
                break;
        }
    }

    private void popMenu(View container) {
        new MorePopWindow(this).showPopupWindow(etPreviewMoreBtn);
    }

    public boolean checkNetwork() {
        // With an empty list this is always true; with a non-empty list hasNetwork returns false,
        // so the result is false.
        return hasNetwork() || fileList.size() <= 0;
    }

    public boolean hasNetwork() {
        // Shows the no-connection message only when no pictures are loaded and the device is
        // offline, and reports true in that case.
        if (fileList.size() <= 0 && !NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            return true;
        }
        return false;
    }

    private void saveToAlbum(Bitmap bitmap, boolean isShare) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // Each save gets a random UUID file name in this folder, so repeated saves of one
                // picture never overwrite each other.
                String fileDirPath = CZURConstants.PICTURE_PATH + "auramate/";
                if (FileUtils.createOrExistsDir(fileDirPath)) {
                    String path = fileDirPath + UUID.randomUUID() + ".jpg";
                    ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false);
                    return path;
                } else {
                    // An empty path is returned when the folder can be neither found nor created.
                    return "";
                }
            }

            @Override
            public void onSuccess(String path) {
                hideProgressDialog();
                // When sharing, the written file is offered to the system share sheet instead of
                // being announced to the gallery.
                if (isShare) {
                    new ShareUtils.Builder(SittingSitPreviewActivity.this)
                            .setOnActivityResult(SHARE_SUCCESS_CODE)
                            .setContentType("image/*")
                            .setShareFileUri(FileUtil.getFileUri(SittingSitPreviewActivity.this,
                                    "*/*", new File(path)))
                            .setTitle(getString(R.string.share_to))
                            .build()
                            .shareBySystem();
                } else {
                    noticeAlbumUpdate(path);
                    showMessage(R.string.et_save_success);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
                // Only the save path reports failure here; a failed share just closes the progress
                // dialog.
                if (!isShare)
                    showMessage(R.string.et_save_failed);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The list is fetched on the IO thread and added on the main thread, where onSuccess rebuilds
     * the adapter for it.
     */
    private void getPreviewList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<SittingHappyTimePictureModel>>() {
            @Override
            public List<SittingHappyTimePictureModel> doInBackground() {
                showProgressDialog(true);
                // The list and the server's start offset are both fetched here, away from the main
                // thread.
                return getEtFiles();
            }

            @Override
            public void onSuccess(List<SittingHappyTimePictureModel> list) {
                // A null or empty list leaves fileList empty, and the pager is still rebuilt with
                // zero pages.
                if (Validator.isNotEmpty(list))
                    fileList.addAll(list);
                hideProgressDialog();
                refreshViewPager();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // With no list loaded, the back key is released straight away so the user can
                // leave.
                canBack = true;
                hideProgressDialog();
                if (!NetworkUtils.isConnected())
                    showMessage(R.string.toast_no_connection_network);
            }
        });
    }

    private List<SittingHappyTimePictureModel> getEtFiles() {
        // Stays null for a null response, a code other than 1000, or any exception, so the caller
        // receives nothing to add.
        List<SittingHappyTimePictureModel> list = null;
        try {
            MiaoHttpEntity<SittingSitPictureListModel> sittingSitPictureListModelMiaoHttpEntity =
                    httpManager.request().getSittingHappyTimePictureBeforeAfter(userPreferences.getUserId(), equipmentId, typeClass,
                            seqNum, showErrorPictureDate, new TypeToken<SittingSitPictureListModel>() {
                            }.getType());
            if (sittingSitPictureListModelMiaoHttpEntity == null) {
                return null;
            }
            if (sittingSitPictureListModelMiaoHttpEntity.getCode() == 1000) {
                // Written on the IO thread before the list is returned, so refreshViewPager, which
                // runs afterwards in onSuccess, reads the server's offset. For example, offset 3
                // with five pictures opens the fourth page.
                currentItem = sittingSitPictureListModelMiaoHttpEntity.getBody().getOffset();
                list = sittingSitPictureListModelMiaoHttpEntity.getBody().getList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void downloadOriginalPicture(String url, boolean isShare) {
        File cache = CzurFrescoHelper.getCache(this, Uri.parse(url));
        // A cached file is decoded straight from disk, so the full image is downloaded at most
        // once.
        if (cache != null && cache.exists()) {
            Bitmap bitmap = ImageUtils.getBitmap(cache);
            saveToAlbum(bitmap, isShare);
        } else {
            // A target size of 0 by 0 asks for the image at its own size rather than a scaled
            // copy.
            CzurFrescoHelper.getFrescoImg(this, url, 0, 0, new LoadFrescoListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // After the fetch, the disk file is preferred again; the listener's bitmap is
                    // used only when no cache file exists.
                    File cache = CzurFrescoHelper.getCache(SittingSitPreviewActivity.this, Uri.parse(url));
                    if (cache != null && cache.exists()) {
                        Bitmap bit = ImageUtils.getBitmap(cache);
                        saveToAlbum(bit, isShare);
                    } else if (bitmap != null) {
                        // The copy gives saveToAlbum its own immutable ARGB_8888 bitmap, separate
                        // from the one passed to the listener, before the work moves to the IO
                        // thread.
                        saveToAlbum(bitmap.copy(Bitmap.Config.ARGB_8888, false), isShare);
                    } else {
                        hideProgressDialog();
                        showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
                    }
                }

                @Override
                public void onFail() {
                    hideProgressDialog();
                    showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
                }
            });
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view for this position is both added to the container and returned as the
            // page key that isViewFromObject compares against.
            SubsamplingScaleImageView imageView = initZoomFrescoImageView(position);
            container.addView(imageView);
            setBigImage(getBigUrl(position), position);
            // Sets the titles and cache flag for the page shown first, whose selection may not
            // reach onPageSelected, e.g. when the offset is 0 and setCurrentItem leaves the page
            // unchanged.
            if (viewPager.getCurrentItem() == position) {
                String[] times = SittingReportUtil.getLocalDateTime(fileList.get(position).getLocaleTime() + "").split("\\s+");
                if (times.length > 0) {
                    etPreviewTitle1.setText(times[0]);
                }
                if (times.length > 1) {
                    etPreviewTitle2.setText(times[1]);
                }
                if (CzurFrescoHelper.isCached(SittingSitPreviewActivity.this, Uri.parse(getBigUrl(position)))) {
                    isCacheBtn = true;
                    setOriginalBtnGone();
                } else {
                    isCacheBtn = false;
                    setOriginalBtnVisible();
                }
            }
            return imageView;
        }

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so the pager rebuilds all pages whenever the adapter
            // data is refreshed.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Drops the mapping so a later instantiateItem for this position builds a new view.
            SubsamplingScaleImageView imageView = viewMap.get(position);
            if (imageView != null) {
                viewMap.remove(position);
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    private void setBigImage(String url, int positon) {
        final SubsamplingScaleImageView imageView = initZoomFrescoImageView(positon);
        // The full image is shown only when it is already cached; otherwise the medium image is
        // loaded, and the full one is fetched only by a save.
        if (CzurFrescoHelper.isCached(this, Uri.parse(url))) {
            CzurFrescoHelper.loadBigImage(this, imageView, url, R.mipmap.default_gallery_img, false);
        } else {
            CzurFrescoHelper.loadBigImage(this, imageView, getMiddleUrl(positon), R.mipmap.default_gallery_img, false);
        }
    }

    private void requestCopyToSdPermission(boolean isShare) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale((activity, shouldRequest) -> {
                    showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showProgressDialog(true);
                        // Uses the pager's own current page rather than currentItem, so the
                        // picture on screen is the one saved.
                        downloadOriginalPicture(getBigUrl(viewPager.getCurrentItem()), isShare);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }

    private void setOriginalBtnGone() {
    }

    private void setOriginalBtnVisible() {
    }

    private void refreshViewPager() {
        // Blocks the back key until the posted jump below has run.
        canBack = false;
        // Captured now, because a new adapter can report page 0 and overwrite currentItem through
        // onPageSelected before the post runs.
        int goIndex = currentItem;
        mAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mAdapter);
        // Posting lets the new adapter lay out its pages first; an index outside the list (for
        // example 7 with five pictures) skips the jump and stays on page 0, and back is unblocked
        // in either branch.
        viewPager.post(() -> {
            if (goIndex >= 0 && goIndex < fileList.size()) {
                viewPager.setCurrentItem(goIndex, false);
                canBack = true;
            } else {
                canBack = true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key here keeps the activity open while a page jump is still pending.
            if (!canBack)
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Announces a cache update to subscribers before the activity is torn down.
        EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));

        super.onDestroy();
    }

    private void feedBack() {
        // Expects fileList to hold an entry at currentItem; its id and relation id identify the
        // picture being reported.
        String id = fileList.get(currentItem).getId();
        String relationId = fileList.get(currentItem).getRelationId();
        // Runs asynchronously through the callback; onStart shows the progress dialog and every
        // result except no-network hides it.
        httpManager.request().feedbackAuraErrorSit(userPreferences.getUserId(), id, relationId,
                String.class, new MiaoHttpManager.CallbackNetwork<String>() {
                    @Override
                    public void onNoNetwork() {
                        showMessage(R.string.toast_no_connection_network);
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        ToastUtils.showLong(R.string.error_sit_feedback);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        ToastUtils.showLong(R.string.error_sit_feedback_err);
                    }

                    @Override
                    public void onError(Exception t) {
                        hideProgressDialog();
                    }
                });
    }

    public void getStandarSitPicture() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // Runs on an IO thread; a null or empty result means no picture, and nothing is
                // opened.
                return getStandarSitPicturePath();
            }

            @Override
            public void onSuccess(String url) {
                hideProgressDialog();
                if (Validator.isNotEmpty(url)) {
                    Intent intent = new Intent(SittingSitPreviewActivity.this, AuraMateStandarSitPicActivity.class);
                    // The returned string is passed on as the image path for the standard-posture
                    // screen.
                    intent.putExtra("imgPath", url);
                    ActivityUtils.startActivity(intent);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
            }
        });
    }

    private String getStandarSitPicturePath() {
        // Reads the entry at currentItem, so the lookup is for the picture on screen.
        String id = fileList.get(currentItem).getId();
        String relationId = fileList.get(currentItem).getRelationId();
        try {
            MiaoHttpEntity<String> response = HttpManager.getInstance().request().getStandarSitPicture(userPreferences.getUserId(), id, relationId, String.class);
            // Code 1000 is the only case that yields a body; 1020 shows a no-image message, and
            // every other code, like an exception, ends in null.
            if (response.getCode() == 1000) {
                return response.getBody();
            } else if (response.getCode() == 1020) {
                ToastUtils.showLong(R.string.error_sit_no_image);
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
