/*
 * Shows the pictures returned by the before-and-after request for one device in a swipeable,
 * zoomable pager, and lets the user save the current picture, send feedback on it, or open its
 * standard picture. onCreate reads the intent extras, builds the pager and wires the listeners,
 * then fetches the list on an IO thread. The server's offset becomes currentItem, and the pager is
 * rebuilt and moved to that page. currentItem is shared by the page listener, the feedback call
 * and the standard-picture lookup. The back key is held off through canBack while the list loads
 * and the pager is rebuilt.
 */
package com.meldenix.cloud.ui.auramate.siterror;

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
import com.meldenix.cloud.model.AuraErrorSitPictureListModel;
import com.meldenix.cloud.model.AuraErrorSitPictureModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuramateBaseActivity;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * equipmentId, showMessage, the progress dialog helpers and setNetListener are used here without
 * being declared, so they come from AuramateBaseActivity.
 */
public class AuraMateSitPreviewActivity extends AuramateBaseActivity implements View.OnClickListener {

    /**
     * Request code handed to the share builder when a saved picture is shared; onActivityResult
     * below does nothing with it.
     */
    private static final int SHARE_SUCCESS_CODE = 666;
    private ImageView etPreviewBackBtn;
    private ImageView etPreviewMoreBtn;
    private TextView etPreviewTitle1;
    private TextView etPreviewTitle2;
    private ViewPager viewPager;
    private View etPreviewSaveBtn;
    private ImagePagerAdapter mAdapter;
    /**
     * Pictures in server order, filled by getPreviewList and indexed by pager position, by
     * currentItem and by viewPager.getCurrentItem().
     */
    private List<AuraErrorSitPictureModel> fileList;
    private String url;
    /**
     * Turns createTime, read as epoch milliseconds, into date-and-time text whose two
     * whitespace-separated halves go to the two title views.
     */
    private SimpleDateFormat formatter;
    /**
     * Holds one image view per live pager position; entries are created on demand by
     * initZoomFrescoImageView and dropped in destroyItem, so with an offscreen limit of 3 it holds
     * up to seven pages.
     */
    private HashMap<Integer, SubsamplingScaleImageView> viewMap = new HashMap<>();
    /**
     * Records whether the current page's full-size image is already in the Fresco cache; it is
     * reset on each page that becomes current.
     */
    private boolean isCacheBtn;
    private String seqNum;
    /**
     * While this is false, onKeyDown swallows the back key. It starts false, so back stays blocked
     * until getPreviewList fails or refreshViewPager's posted step runs.
     */
    private boolean canBack;
    /**
     * Index into fileList of the selected page, seeded from the server's offset in getEtFiles and
     * then updated by onPageSelected.
     */
    private int currentItem;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * These extras are passed to the list request; initComponent overwrites the empty defaults
     * with whatever the intent carries, null included.
     */
    private String showErrorPictureRelationId = "";
    private String showErrorPictureDate = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark status and navigation bars with light mode turned off, so the bar icons draw light
        // over the black preview.
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_aura_home_sit_preview);

        // initComponent must run first, because initViewPager and registerEvent use the views it
        // finds and getPreviewList sends the extras it reads.
        initComponent();
        initViewPager();
        registerEvent();
        getPreviewList();
    }

    private void initComponent() {
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        seqNum = getIntent().getStringExtra("seqNum");
        showErrorPictureRelationId = getIntent().getStringExtra("showErrorPictureRelationId");
        showErrorPictureDate = getIntent().getStringExtra("showErrorPictureDate");
        equipmentId = getIntent().getStringExtra("equipmentId");
        String date = getIntent().getStringExtra("date");
        // The date extra must hold at least two whitespace-separated parts, such as a date and
        // then a time; a null extra or a single part throws here. This title stays only until a
        // page from the list replaces it.
        String[] split = date.split("\\s+");
        etPreviewBackBtn = findViewById(R.id.aura_home_preview_back_btn);
        etPreviewMoreBtn = findViewById(R.id.aura_home_preview_more_btn);
        etPreviewTitle1 = findViewById(R.id.aura_home_preview_title_1);
        etPreviewTitle2 = findViewById(R.id.aura_home_preview_title_2);
        etPreviewSaveBtn = findViewById(R.id.aura_home_preview_save_btn);
        viewPager = findViewById(R.id.aura_home_preview_viewpager);

        etPreviewTitle1.setText(split[0]);
        etPreviewTitle2.setText(split[1]);

        fileList = new ArrayList<>();
    }

    private void registerEvent() {
        viewPager.addOnPageChangeListener(viewPageListener);
        etPreviewBackBtn.setOnClickListener(this);
        etPreviewMoreBtn.setOnClickListener(this);
        etPreviewSaveBtn.setOnClickListener(this);

        setNetListener();
    }

    /**
     * Dispatches the two menu choices; both of them act on the picture at currentItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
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
     * Asks the media scanner to index the saved JPEG so it appears in gallery apps; the completion
     * callback does nothing.
     */
    private void noticeAlbumUpdate(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"},
                (path1, uri) -> {
                });
    }

    private void initViewPager() {
        mAdapter = new ImagePagerAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(mAdapter);
        // Keeps three pages on each side attached, so neighbouring images are already loading
        // before the user swipes to them.
        viewPager.setOffscreenPageLimit(3);
        // If the list has not arrived yet, the range check skips the move; refreshViewPager
        // repeats the move once the list is in.
        viewPager.post(() -> {
            if (currentItem >= 0 && currentItem < fileList.size()) {
                viewPager.setCurrentItem(currentItem, false);
            }
        });
    }

    /**
     * Returns the full-size image URL for a position and throws when the index is outside
     * fileList.
     */
    private String getBigUrl(int index) {
        return fileList.get(index).getErrorImgUrl();
    }

    /**
     * Returns the smaller image URL, which is shown whenever the full-size image is not cached.
     */
    private String getMiddleUrl(int position) {
        return fileList.get(position).getMiddleErrorImgUrl();
    }

    /**
     * Returns the view already mapped to this position, or creates and maps a new one, so
     * instantiateItem and setBigImage fill the same view for a page.
     */
    public SubsamplingScaleImageView initZoomFrescoImageView(int position) {
        SubsamplingScaleImageView subsamplingScaleImageView = viewMap.get(position);
        if (subsamplingScaleImageView == null) {
            subsamplingScaleImageView = setImageToIndex(position);
        }
        return subsamplingScaleImageView;
    }

    private SubsamplingScaleImageView setImageToIndex(int index) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(AuraMateSitPreviewActivity.this);
        viewMap.put(index, imageView);
        return imageView;
    }

    /**
     * Builds its pages straight from fileList and viewMap; refreshViewPager installs a new
     * instance each time.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = initZoomFrescoImageView(position);
            // The view is added before loading; setBigImage looks the position up again and gets
            // this same view from viewMap.
            container.addView(imageView);
            setBigImage(getBigUrl(position), position);

            // Only the page that is current when it is created updates the titles and cache state,
            // and onPageSelected handles the others. A freshly set adapter starts at page 0, so
            // page 0 fills the titles first.
            if (viewPager.getCurrentItem() == position) {
                // createTime must be a decimal string of epoch milliseconds; any other text throws
                // NumberFormatException.
                Date date = new Date(Long.parseLong(fileList.get(position).getCreateTime()));
                String format = formatter.format(date);
                String[] split = format.split("\\s+");
                etPreviewTitle1.setText(split[0]);
                etPreviewTitle2.setText(split[1]);
                if (CzurFrescoHelper.isCached(AuraMateSitPreviewActivity.this, Uri.parse(getBigUrl(position)))) {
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
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Frees the map slot so that a later instantiateItem for this position builds a fresh
            // view.
            SubsamplingScaleImageView scaleImageView = viewMap.get(position);
            if (scaleImageView != null) {
                viewMap.remove(position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page whenever the data set is
            // reported as changed.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page objects are the image views themselves, so a reference comparison is
            // enough.
            return view == object;
        }
    }

    private ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeping currentItem in step with the pager makes feedback and the standard-picture
            // request act on the visible picture.
            currentItem = position;
            Date date = new Date(Long.parseLong(fileList.get(position).getCreateTime()));
            String format = formatter.format(date);
            String[] split = format.split("\\s+");
            etPreviewTitle1.setText(split[0]);
            etPreviewTitle2.setText(split[1]);
            // Checks whether the full-size URL is in the cache and records the answer in
            // isCacheBtn.
            if (CzurFrescoHelper.isCached(AuraMateSitPreviewActivity.this, Uri.parse(getBigUrl(position)))) {
                isCacheBtn = true;
                setOriginalBtnGone();
            } else {
                isCacheBtn = false;
                setOriginalBtnVisible();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.aura_home_preview_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.aura_home_preview_more_btn) {
            popMenu(v);
        } else if (id == R.id.aura_home_preview_save_btn) {
            // checkNetwork is true whenever fileList is empty, so saving starts only when there is
            // a picture to save, even when the device is offline. Passing false saves to the album
            // rather than sharing.
            if (!checkNetwork()) {
                requestCopyToSdPermission(false);
            }
        }
    }

    private void popMenu(View v) {
        // The menu is anchored to the more button, whatever view is passed in.
        MorePopWindow morePopWindow = new MorePopWindow(this);
        morePopWindow.showPopupWindow(etPreviewMoreBtn);
    }

    /**
     * 判断网络
     */
    public boolean checkNetwork() {
        // Trace: an empty list while offline gives true with a toast, an empty list while online
        // gives true silently, and a non-empty list gives false whatever the connection.
        return hasNetwork() || fileList.size() <= 0;
    }

    /**
     * @return boolean
     * 是否有网络, true-没有，false-有
     */
    public boolean hasNetwork() {
        // Returns true only when the list is empty and the device is offline, and shows the
        // no-connection toast in that case.
        if (fileList.size() <= 0 && !NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            return true;
        }
        return false;
    }

    /**
     * Writes the bitmap as JPEG under PICTURE_PATH/auramate/. When isShare is true the file goes
     * to the system share sheet, otherwise it is announced to the media store.
     */
    private void saveToAlbum(Bitmap bitmap, boolean isShare) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                String uuid;
                String path;
                // Each save gets a new UUID file name under the auramate folder, so repeated saves
                // don't overwrite one another. If the folder can't be created, the empty path goes
                // on to onSuccess.
                String dirPath = CZURConstants.PICTURE_PATH + "auramate/";
                if (FileUtils.createOrExistsDir(dirPath)) {
                    uuid = UUID.randomUUID().toString();
                    path = dirPath + uuid + ".jpg";
                    // The final false leaves the bitmap unrecycled after it is written.
                    ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false);
                } else {
                    path = "";
                }
                return path;
            }

            @Override
            public void onSuccess(String result) {
                hideProgressDialog();
                if (isShare) {
                    ShareUtils.Builder builder = new ShareUtils.Builder(AuraMateSitPreviewActivity.this);
                    File saveFile = new File(result);
                    Uri uri;
                    // The saved file is wrapped in a URI by FileUtil, and the system share sheet
                    // opens with SHARE_SUCCESS_CODE as the request code.
                    uri = FileUtil.getFileUri(AuraMateSitPreviewActivity.this, "*/*", saveFile);
                    builder.setOnActivityResult(SHARE_SUCCESS_CODE)
                            .setContentType("image/*")
                            .setShareFileUri(uri)
                            .setTitle(getString(R.string.share_to))
                            .build().shareBySystem();
                } else {
                    noticeAlbumUpdate(result);
                    showMessage(R.string.et_save_success);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
                // A failed share shows no message; only album saves report a failure.
                if (!isShare) {
                    showMessage(R.string.et_save_failed);
                }
            }
        });
    }

    /**
     * Fetches the list on an IO thread, then adds it to fileList and rebuilds the pager on the
     * main thread. An empty or failed response leaves the list untouched.
     */
    private void getPreviewList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AuraErrorSitPictureModel>>() {
            @Override
            public List<AuraErrorSitPictureModel> doInBackground() {
                showProgressDialog(true);
                return getEtFiles();
            }

            @Override
            public void onSuccess(List<AuraErrorSitPictureModel> etFiles) {
                if (Validator.isNotEmpty(etFiles)) {
                    // addAll appends to the empty list. The pager is refreshed even when nothing
                    // was added, and that refresh is what releases the back key.
                    fileList.addAll(etFiles);
                }
                hideProgressDialog();
                refreshViewPager();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Failure re-enables back here, because refreshViewPager is never reached on this
                // path.
                canBack = true;
                hideProgressDialog();
                if (!NetworkUtils.isConnected()) {
                    showMessage(R.string.toast_no_connection_network);
                }
            }
        });
    }

    /**
     * 获取图片列表
     */
    private List<AuraErrorSitPictureModel> getEtFiles() {
        // Returns null for a null response, for a code other than 1000 or after an exception; the
        // caller treats null like an empty list.
        List<AuraErrorSitPictureModel> list = null;
        try {
            MiaoHttpEntity<AuraErrorSitPictureListModel> response = httpManager.request().getAuraErrorSitPictureBeforeAfter(userPreferences.getUserId(), equipmentId,
                    showErrorPictureDate, seqNum, showErrorPictureRelationId, new TypeToken<AuraErrorSitPictureListModel>() {
                    }.getType());
            if (response == null) {
                return null;
            } else {
                // 1000 is the success code. The offset is written to currentItem here on the IO
                // thread, and refreshViewPager reads it afterwards on the main thread.
                if (response.getCode() == 1000) {
                    currentItem = response.getBody().getOffset();
                    list = response.getBody().getList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void downloadOriginalPicture(String imgUrl, boolean isShare) {
        // Prefers the Fresco cache file for the full-size URL and fetches the image only when that
        // file is missing. Both paths end in saveToAlbum, which hides the progress dialog that
        // onGranted showed.
        File cache = CzurFrescoHelper.getCache(this, Uri.parse(imgUrl));
        if (cache != null && cache.exists()) {
            Bitmap bitmap = ImageUtils.getBitmap(cache);
            saveToAlbum(bitmap, isShare);
        } else {
            CzurFrescoHelper.getFrescoImg(this, imgUrl, 0, 0, new LoadFrescoListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Decodes from the cache file when there is one, so the saved image is the
                    // cached original.
                    File cache = CzurFrescoHelper.getCache(AuraMateSitPreviewActivity.this, Uri.parse(imgUrl));
                    if (cache != null && cache.exists()) {
                        Bitmap bitmap1 = ImageUtils.getBitmap(cache);
                        saveToAlbum(bitmap1, isShare);
                    } else {
                        // No cache file yet, so the downloaded bitmap (a copy made by the helper)
                        // is saved instead.
                        saveToAlbum(bitmap, isShare);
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

    /**
     * 加载大图，未缓存时加载中图
     */
    private void setBigImage(String url, int position) {
        // The view comes from viewMap for this position. Both branches use the default gallery
        // placeholder.
        SubsamplingScaleImageView currentImageView = initZoomFrescoImageView(position);
        if (CzurFrescoHelper.isCached(this, Uri.parse(url))) {
            CzurFrescoHelper.loadBigImage(this, currentImageView, url,
                    com.meldenix.cloud.R.mipmap.default_gallery_img, false);
        } else {
            CzurFrescoHelper.loadBigImage(this, currentImageView, getMiddleUrl(position),
                    com.meldenix.cloud.R.mipmap.default_gallery_img, false);
        }
    }

    private void setOriginalBtnGone() {
    }

    private void setOriginalBtnVisible() {
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    private void requestCopyToSdPermission(boolean isShare) {
        // Asks for storage permission. When a rationale is needed, it shows the denial message and
        // asks again.
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale((activity, shouldRequest) -> {
                    showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showProgressDialog(true);
                        // Saves or shares the full-size image of viewPager.getCurrentItem().
                        downloadOriginalPicture(getBigUrl(viewPager.getCurrentItem()), isShare);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }

    /**
     * Installs a fresh adapter, which puts the pager back on page 0, then after layout jumps to
     * the saved index without animation. For example, an offset of 4 with 10 pictures lands on
     * page 4, while an offset of 12 skips the jump. Back stays blocked until the posted step runs.
     */
    private void refreshViewPager() {
        canBack = false;
        int item = currentItem;
        mAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.post(() -> {
            if (item >= 0 && item < fileList.size()) {
                viewPager.setCurrentItem(item, false);
                canBack = true;
            } else {
                canBack = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the event while canBack is false keeps the screen open during loading and
        // repositioning.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Posts an UPDATE_CACHE user-info event to EventBus subscribers before the base class
        // tears down.
        EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));
        super.onDestroy();
    }

    private void feedBack() {
        // currentItem must be a valid index into fileList, or this throws. The progress dialog is
        // shown on start and hidden by every callback except the no-network one; onError shows no
        // message.
        String erroImgId = fileList.get(currentItem).getId();
        String relationId = fileList.get(currentItem).getRelationId();
        httpManager.request().feedbackAuraErrorSit(userPreferences.getUserId(), erroImgId, relationId, String.class, new MiaoHttpManager.CallbackNetwork<String>() {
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
            public void onError(Exception e) {
                hideProgressDialog();

            }
        });
    }

    public void getStandarSitPicture() {
        // Looks up the standard picture's path off the main thread and, when a non-empty path
        // comes back, opens AuraMateStandarSitPicActivity with it as imgPath.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return getStandarSitPicturePath();
            }

            @Override
            public void onSuccess(String result) {
                hideProgressDialog();
                // A null result covers codes other than 1000 and exceptions, and nothing is opened
                // then.
                if (Validator.isNotEmpty(result)) {
                    Intent intent = new Intent(AuraMateSitPreviewActivity.this, AuraMateStandarSitPicActivity.class);
                    intent.putExtra("imgPath", result);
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
        // Reads the ids at currentItem, which must be a valid index into fileList.
        String erroImgId = fileList.get(currentItem).getId();
        String relationId = fileList.get(currentItem).getRelationId();
        try {
            MiaoHttpEntity<String> response = HttpManager.getInstance().request().getStandarSitPicture(userPreferences.getUserId(), erroImgId,
                    relationId, String.class);
            // Code 1000 returns the body as the picture path and 1020 shows a no-image toast; any
            // other code or an exception falls through to null.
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
