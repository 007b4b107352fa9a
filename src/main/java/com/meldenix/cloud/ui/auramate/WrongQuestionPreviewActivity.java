/*
 * Shows a swipeable, zoomable gallery of wrong-question images fetched from the server, with save,
 * share and delete actions for the page on screen. onCreate reads the owner, tag, sequence number,
 * date and start position from the launching Intent and builds the pager over an empty list.
 * getPreviewList then fetches the entries, and refreshViewPager rebuilds the adapter and jumps to
 * the chosen page. Page views are cached per position in viewMap, and a page's bitmap is loaded
 * only when it becomes the current page: from Fresco's disk cache when present, otherwise through
 * a Drawee request. Save and share both download the full image after a storage permission grant,
 * write it as a JPEG, then either scan it into the media library or hand it to the system share
 * sheet; delete removes the current entry on the server and reloads the list.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.cache.WrongQuestionImageRequest;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.ShareSDKCallback;
import com.meldenix.cloud.common.ShareSDKParams;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKType;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.event.WrongQuestionTagEvent;
import com.meldenix.cloud.model.ShareModel;
import com.meldenix.cloud.model.WrongQuestionPreviewModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.camera.gallery.GalleryFrescoViewPager;
import com.meldenix.cloud.ui.camera.gallery.ZoomFrescoImageView;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 错题本信息预览
 */
public class WrongQuestionPreviewActivity extends AuramateBaseActivity implements View.OnClickListener {

    private TextView etPreviewTitle1;
    private TextView etPreviewTitle2;
    private ImageView etPreviewBackBtn;
    private GalleryFrescoViewPager viewPager;
    private View auraHomePreviewSaveBtn, auraHomePreviewShareBtn, auraHomePreviewDeleteBtn;

    /**
     * Replaced by a new instance on every refreshViewPager call, so it always reads the fileList
     * that was current when the pager was last rebuilt.
     */
    private ImagePagerAdapter mAdapter;
    private SocialShareDialog socialShareDialog;

     /**
      * Entries shown by the pager, one page per element; starts empty and is replaced wholesale by
      * each getPreviewList response, so every pager position indexes into whichever list arrived
      * last.
      */
     private List<AuraMateWrongQuestionModel> fileList;
    /**
     * Share link set only in getShareImageUrl's response and read by showShare; it stays null
     * until that request succeeds.
     */
    private String url;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * Position-to-view registry shared by the adapter, the page listener and both image loaders,
     * so a bitmap loaded for a position lands in the view the pager is showing; entries are
     * removed in destroyItem.
     */
    private HashMap<Integer, ZoomFrescoImageView> viewMap = new HashMap();

    /**
     * Index of the page on screen: seeded from the "listPosition" extra, overwritten by a non-zero
     * server offset, clamped after deletes, and updated in onPageSelected.
     */
    private int currentItem;
    /**
     * Gates the hardware back key in onKeyDown; false until a list load finishes or fails, and
     * false again while the pager is being rebuilt.
     */
    private boolean canBack;

    /**
     * Result code passed to the system share intent; onActivityResult here ignores every result.
     */
    private final static int SHARE_SUCCESS_CODE = 666;

    /**
     * ownerId, tagId and seqNum are passed to the server requests; date is used only for the first
     * title and as the length that later createTime values are cut to.
     */
    private String ownerId;
    private String tagId;
    private String seqNum;
    private String date;

    /**
     * Order matters: initComponent creates fileList and finds the views, initViewPager's adapter
     * reads fileList.size(), registerEvent attaches listeners to those views, and getPreviewList
     * runs last so its response finds the pager ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);

        setContentView(R.layout.activity_wrong_question_preview);
        initComponent();
        initViewPager();
        registerEvent();
        getPreviewList();
    }

    private void initComponent() {

        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        ownerId = getIntent().getStringExtra("ownerId");
        tagId = getIntent().getStringExtra("tagId");
        seqNum = getIntent().getStringExtra("seqNum");
        date = getIntent().getStringExtra("date");
        currentItem = getIntent().getIntExtra("listPosition",0);
        // date must be non-null and hold at least two whitespace-separated parts, since split[0]
        // and split[1] are read below; a value of the form "<day> <time>" puts the day in the
        // first title and the time in the second.
        String[] split = date.split("\\s+");

        etPreviewBackBtn = (ImageView) findViewById(R.id.aura_home_preview_back_btn);
        etPreviewTitle1 = (TextView) findViewById(R.id.aura_home_preview_title_1);
        etPreviewTitle2 = (TextView) findViewById(R.id.aura_home_preview_title_2);
        viewPager = (GalleryFrescoViewPager) findViewById(R.id.aura_home_preview_viewpager);

        etPreviewTitle1.setText(split[0]);
        etPreviewTitle2.setText(split[1]);

        // The list starts empty, so the pager shows no pages until getPreviewList responds.
        fileList = new ArrayList<>();
        // The listener is the field initialised further down; field initialisers run before
        // onCreate, so it is already set here.
        socialShareDialog = new SocialShareDialog(this, shareDialogOnClickListener);

        auraHomePreviewSaveBtn = findViewById(R.id.aura_home_preview_save_btn);
        auraHomePreviewShareBtn = findViewById(R.id.aura_home_preview_share_btn);
        auraHomePreviewDeleteBtn = findViewById(R.id.aura_home_preview_delete_btn);
    }

    private void registerEvent() {

        viewPager.addOnPageChangeListener(viewPageListener);
        etPreviewBackBtn.setOnClickListener(this);

        auraHomePreviewSaveBtn.setOnClickListener(this);
        auraHomePreviewShareBtn.setOnClickListener(this);
        auraHomePreviewDeleteBtn.setOnClickListener(this);

        setNetListener();

    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    /**
     * Asks the media scanner to index the saved file as a JPEG so gallery apps can see it; the
     * completion callback only logs the scanned path and URI.
     */
    private void noticeAlbumUpdate(String filePath) {
        MediaScannerConnection.scanFile(this,
                new String[]{FileUtils.getFileByPath(filePath).getAbsolutePath()},
                new String[]{"image/jpeg"}, (path, uri) -> {
                    CZURLogUtilsKt.logI("file " + path + ", scanned " +
                            "seccessfully: " + uri);
                });
    }

    private void initViewPager() {
        mAdapter = new ImagePagerAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(mAdapter);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still instantiated, but
        // instantiateItem loads a bitmap only for the current page.
        viewPager.setOffscreenPageLimit(0);
        if (!NetworkUtils.isConnected()){
            viewPager.setNoNetwork(true);
        }else {
            viewPager.setNoNetwork(false);
        }


        // The posted task runs after layout; fileList is still empty at this point, so the bounds
        // check skips the jump, and refreshViewPager repeats it once the entries arrive.
        viewPager.post(() -> {

            if (currentItem >= 0 && currentItem < fileList.size())
                viewPager.setCurrentItem(currentItem, false);
        });
    }

    /**
     * Returns the cached view for a position, creating and registering one on first use, so the
     * adapter and the loaders all work on the same view for that position.
     */
    public ZoomFrescoImageView  initZoomFrescoImageView(int position) {
        ZoomFrescoImageView  imageView = viewMap.get(position);
        if (imageView == null)
            imageView = setImageToIndex(position);
        return imageView;
    }


    /**
     * Always creates a fresh view and overwrites any entry at that position in viewMap.
     */
    private ZoomFrescoImageView  setImageToIndex (int position) {
        ZoomFrescoImageView  imageView = new ZoomFrescoImageView(this);
        viewMap.put(position, imageView);
        return imageView;
    }

    /**
     * For save, share and delete, checkNetwork returning true cancels the action; that happens
     * whenever the list is empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aura_home_preview_back_btn:
                finish();
                break;
            case R.id.aura_home_preview_save_btn:
                if (checkNetwork()) break;
                requestCopyToSdPermission(false);
                break;
            case R.id.aura_home_preview_share_btn:
                if (checkNetwork()) break;
                requestCopyToSdPermission(true);
                break;
            case R.id.aura_home_preview_delete_btn:
                if (checkNetwork()) break;
               confirmDeleteDialog();
                break;
        }
    }

    /**
     * Two-button confirmation; only the positive button calls delete, and both buttons dismiss the
     * popup first.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this,
                CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(this.getResources().getString(R.string.prompt));
        builder.setMessage(this.getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener((dialog, which) -> {
            dialog.dismiss();
            delete();
        });
        builder.setOnNegativeListener((dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Deletes the entry at the pager's current position, not at currentItem. On success it posts a
     * DELETE_WRONG_QUESTION_TAG event and reloads the list; currentItem is left as is, so the
     * reload stays at the same index unless the server sends a non-zero offset. Failure and error
     * only hide the progress dialog, without a message.
     */
    private void delete(){
        httpManager.request().deleteWrongQuestionQuestion(userPreferences.getUserId(), ownerId, fileList.get(viewPager.getCurrentItem()).getId()+ "", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog(true);

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                EventBus.getDefault().post(new WrongQuestionTagEvent(EventType.DELETE_WRONG_QUESTION_TAG));

                getPreviewList();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Shared by save and share: isShare selects the denial message and, after the grant, whether
     * the downloaded image is shared or only saved.
     */
    private void requestCopyToSdPermission(boolean isShare) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission()).rationale((activity, shouldRequest) -> {
            showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
            // After showing the rationale message, the request is made again instead of abandoned.
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // The progress dialog opened here is closed by saveToAlbum's onSuccess or by the
                // download's IOException handler.
                showProgressDialog(true);
                downloadOriginalPicture(getBigUrl(), isShare);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
            }
        }).theme(activity -> {
            // Makes the permission request activity full screen.
            ScreenUtils.setFullScreen(activity);
        }).request();
    }

    /**
     * Full-size image URL of the page currently selected in the pager.
     */
    private String getBigUrl() {

        return fileList.get(viewPager.getCurrentItem()).getOssKeyUrl();
    }

    /**
     * hasNetwork returns true only when the list is empty, so this result equals "list is empty";
     * hasNetwork adds a no-connection toast when the device is also offline.
     */
    public boolean checkNetwork() {
        if (hasNetwork() || fileList.size() <= 0) {
            return true;
        }
        return false;
    }


    /**
     * Runs the OkHttp call synchronously on a new thread, because execute blocks and must stay off
     * the UI thread; only decoding happens there, and saving starts back on the UI thread.
     */
    private void downloadOriginalPicture(String finalUrl, boolean isShare) {
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(finalUrl).build();
                Response response = client.newCall(request).execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    InputStream in = responseBody.byteStream();
                    // Reads the whole response stream into one bitmap on the worker thread; the
                    // decoded bitmap is what saveToAlbum compresses.
                    Bitmap originalBitmap = BitmapFactory.decodeStream(in);
                    runOnUiThread(() -> {
                        saveToAlbum(originalBitmap, isShare);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideProgressDialog(true);
                    showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
                });
            }
        }).start();
    }

    /**
     * Returns true, after showing a no-connection toast, only when there are no entries and the
     * device is offline; in every other case it returns false.
     */
    public boolean hasNetwork() {
        if (fileList.size() <= 0 && !NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            return true;
        }
        return false;
    }

    /**
     * Every result is dropped here, including the one from the share started with
     * SHARE_SUCCESS_CODE, and the superclass method is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Builds share parameters from url, which getShareImageUrl must have set; every platform gets
     * the image URL and the app name as site, then the shareId adds the fields for that platform.
     */
    public void showShare(int shareId) {
        ShareSDKParams shareSDKParams = new ShareSDKParams();
        shareSDKParams.setImageUrl(url).setSite(getString(R.string.app_name));
        switch (shareId) {
            case R.id.weixin_share:
                shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT);
                break;
            case R.id.friend_share:
                shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT_MOMENTS);
                break;
            case R.id.qq_share:
                // QQ receives only the common image URL and site.
                shareSDKParams.setPlatform(ShareSDKPlatforms.QQ);
                break;
            case R.id.qq_zone_share:

                // QZone uses the link as its title URL and the wrong-question string as the title.
                shareSDKParams.setTitleUrl(url).setTitle(getString(R.string.wrong_title)).setPlatform(ShareSDKPlatforms.QZONE);
                break;
            case R.id.weibo_share:
                shareSDKParams.setText(getResources().getString(R.string.share));
                shareSDKParams.setPlatform(ShareSDKPlatforms.WEIBO);
                break;
            // An unknown id returns before any callback is set or share call is made.
            default:
                return;
        }
        // Only errors reach the user; completion and cancel are silent.
        shareSDKParams.setCallback(new ShareSDKCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {
                showMessage(R.string.share_failed);
            }
        });
        ShareSDKUtils.INSTANCE.share(shareSDKParams);

    }

    /**
     * Routes taps in the share dialog: each platform is shared only when its client app is
     * installed, otherwise a not-installed message is shown; the dialog is dismissed in every
     * named case.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        Context context;
        boolean isInstall = false;

        {
            this.context = WrongQuestionPreviewActivity.this;
        }

        @Override
        public void onShareItemClick(int shareId) {

            switch (shareId) {
                case R.id.weixin_share:
                case R.id.friend_share:
                    //判断微信是否安装
                    isInstall = ReportUtil.isWeixinInstalled(context);
                    if (isInstall) {
                        showShare(shareId);
                    } else {
                        showMessage(context.getResources().getString(R.string.share_not_install_wechat));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_share:
                case R.id.qq_zone_share:
                    isInstall = ReportUtil.isQQClientInstalled(context);
                    if (isInstall) {
                        showShare(shareId);
                    } else {
                        showMessage(context.getResources().getString(R.string.share_not_install_qq));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.weibo_share:
                    isInstall = ReportUtil.isWeiboInstalled(context);
                    if (isInstall) {
                        showShare(shareId);
                    } else {
                        showMessage(context.getResources().getString(R.string.share_not_install_sinaweibo));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.share_dialog_cancel_btn:
                    socialShareDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Uses the stored object key rather than the URL, because the share request below takes the
     * key and returns a link.
     */
    private String getBigShareKey(int position) {

        return fileList.get(position).getOssKey();
    }

    /**
     * Fetches a share link for the current page's key, stores it in url and opens the share
     * dialog, so showShare always sees the link of the page that was current when this was called.
     * Failure and error both show the share-failed message.
     */
    private void getShareImageUrl() {
        httpManager.request().auraShare(userPreferences.getUserId(), getBigShareKey(viewPager.getCurrentItem()), ShareModel.class, new MiaoHttpManager.Callback<ShareModel>() {
            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<ShareModel> entity) {
                hideProgressDialog();
                url = entity.getBody().getUrl();

                socialShareDialog.show();
            }

            @Override
            public void onFailure(MiaoHttpEntity<ShareModel> entity) {
                hideProgressDialog();
                showMessage(R.string.share_failed);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.share_failed);
            }
        });
    }

    /**
     * Pages are built from viewMap views; getCount follows fileList, so swapping the list only
     * shows after a new adapter is set in refreshViewPager.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return fileList.size();
        }

        /**
         * Hands the current page's view to the pager as its zoom target; the view is null when
         * that position has no entry in viewMap.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            ZoomFrescoImageView  imageView = viewMap.get(position);
            ((GalleryFrescoViewPager) container).setZoomView(imageView);
        }

        /**
         * Adds the cached view for the position; only the page that is current at that moment
         * loads its image here, while other pages get theirs in onPageSelected when they are
         * selected.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomFrescoImageView  photoView = initZoomFrescoImageView(position);
            container.addView(photoView);

            if (viewPager.getCurrentItem() == position) {
                checkIsCache(fileList.get(position).getOssKeyUrl(), position);
            }

            return photoView;
        }

        /**
         * Clears the bitmap and drops the view from viewMap, so the next instantiateItem for this
         * position creates a new view and the image is loaded again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            ZoomFrescoImageView imageView = viewMap.get(position);
            if (imageView != null) {
                imageView.setImageBitmap(null);
                viewMap.remove(position);
            }
        }

        /**
         * Treats every page as gone whenever the adapter is asked for item positions, so stale
         * views are not kept after a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Decodes an image found in Fresco's disk cache through the image pipeline and puts it into
     * the view for the position; the subscriber runs on the UI thread, and a failure leaves the
     * view unchanged.
     */
    private void getCacheImage(int position) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(fileList.get(position).getOssKeyUrl()))
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                ZoomFrescoImageView imageView = initZoomFrescoImageView(position);
                // Fresco releases the delivered bitmap after this callback returns, so an
                // immutable ARGB_8888 copy is what the view keeps.
                imageView.setImageBitmap(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));

            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Writes the bitmap on an IO thread and returns the saved path, where an empty string marks
     * failure; the result is then handled on the UI thread.
     */
    private void saveToAlbum(Bitmap bitmap, boolean isShare) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // Files go into an "auramate/" folder under the app's picture path with a random
                // UUID name, so repeated saves of the same image never overwrite each other.
                String picPath = CZURConstants.PICTURE_PATH + "auramate/";
                String path = "";
                if (FileUtils.createOrExistsDir(picPath)) {
                    path = picPath +
                            UUID.randomUUID() + ".jpg";
                    if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false)) {
                        // An empty path signals failure to onSuccess, both for a directory that
                        // can't be created and for a failed write.
                        path = "";
                    }
                }
                return path;
            }

            @Override
            public void onSuccess(String path) {
                hideProgressDialog(true);
                if (path.isEmpty()) {
                    showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
                    return;
                }
                // For share, the saved JPEG is passed as a content URI from FileUtil to a system
                // chooser; for save, it is only scanned and confirmed.
                if (isShare) {
                    new ShareUtils.Builder(WrongQuestionPreviewActivity.this)
                            .setOnActivityResult(SHARE_SUCCESS_CODE)
                            .setContentType("image/*")
                            .setShareFileUri(FileUtil.getFileUri(WrongQuestionPreviewActivity.this, "*/*", new File(path)))
                            .setTitle(getString(R.string.share_to))
                            .build()
                            .shareBySystem();
                } else {
                    noticeAlbumUpdate(path);
                    showMessage(R.string.et_save_success);
                }
            }

            // An exception in doInBackground lands here; only the save action shows a message.
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (!isShare)
                    showMessage(R.string.et_save_failed);
            }
        });
    }

    /**
     * Requests the entries around seqNum for this owner and tag, sending a fixed "15" with them,
     * and rebuilds the pager from the response; it runs on start and after each delete.
     */
    private void getPreviewList() {
        httpManager.request().getWrongQuestionBeforeAndAfter(userPreferences.getUserId(), ownerId, tagId, seqNum,"15", WrongQuestionPreviewModel.class, new MiaoHttpManager.Callback<WrongQuestionPreviewModel>() {
            @Override
            public void onStart() {
                showProgressDialog(true);
            }

            @Override
            public void onResponse(MiaoHttpEntity<WrongQuestionPreviewModel> entity) {
                hideProgressDialog();
                // A non-zero offset is one-based: offset 3 selects index 2. Offset 0 keeps
                // currentItem from the Intent or the previous load.
                int offset = entity.getBody().getOffset();
                if (offset!=0){
                    currentItem = offset-1;
                }
                fileList = entity.getBody().getFileList();

                // After a delete of the last entry, currentItem can equal the new size. For
                // example, with size 2 and currentItem 2, the title uses item 1. currentItem is
                // moved to item too, so refreshViewPager reads the same position.
                int item = currentItem;
                if (currentItem == fileList.size()){
                    item = currentItem-1;
                    currentItem = item;
                }
                if (fileList.size()>0){
                    // createTime is cut to the length of the launch date string so the title
                    // matches that format; createTime must be at least that long and contain
                    // whitespace in that prefix.
                    String[] split = fileList.get(item).getCreateTime().substring(0,date.length()).split("\\s+");
                    etPreviewTitle1.setText(split[0]);
                    etPreviewTitle2.setText(split[1]);
                    refreshViewPager();
                }else {
                    // An empty list, for example after deleting the only entry, closes the screen.
                    finish();
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<WrongQuestionPreviewModel> entity) {
                // Back is re-enabled on failure so the user isn't stuck behind a pager that never
                // gets rebuilt.
                canBack = true;
                hideProgressDialog();

                // Server code 1020 is the one failure that closes the dialog without a message.
                if (entity.getCode() != 1020) {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                canBack = true;
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Only selection is handled: it updates the titles, the current index and the image of the new
     * page.
     */
    private ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Resets the zoom of the page being left; this must happen before currentItem is
            // overwritten with the new position.
            ZoomFrescoImageView imageView = viewMap.get(currentItem);
            if (imageView != null) {
                imageView.reset();
            }
            currentItem = position;
            // Unlike getPreviewList, the title here splits the full createTime without cutting it
            // to the date length.
            String[] split = fileList.get(viewPager.getCurrentItem()).getCreateTime().split("\\s+");
            etPreviewTitle1.setText(split[0]);
            etPreviewTitle2.setText(split[1]);
            checkIsCache(fileList.get(viewPager.getCurrentItem()).getOssKeyUrl(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Checks Fresco's disk cache for the current page's URL and picks how to load it; position
     * chooses which view gets the image. Results arrive on the UI thread.
     */
    private void checkIsCache(String url, int position) {
        DataSource<Boolean> dataSource = Fresco.getImagePipeline().isInDiskCache(Uri.parse(fileList.get(viewPager.getCurrentItem()).getOssKeyUrl()));
        dataSource.subscribe(new BaseDataSubscriber<Boolean>() {
                                 @Override
                                 protected void onNewResultImpl(DataSource<Boolean> dataSource) {
                                     // Only the final result is acted on.
                                     if (!dataSource.isFinished()) {
                                         return;
                                     }
                                     // A null result counts as not cached.
                                     boolean isInDiskCache = dataSource.getResult() == null ? false : dataSource.getResult();
                                     if (isInDiskCache) {
                                         // A cache hit is decoded directly into a bitmap through
                                         // getCacheImage.
                                         getCacheImage(position);
                                     } else {

                                         // On a miss, the view gets a Drawee controller built
                                         // around a WrongQuestionImageRequest, so the view loads
                                         // and shows the image itself.
                                         ZoomFrescoImageView draweeView =
                                                 initZoomFrescoImageView(position);
                                         Uri uri = Uri.parse(fileList.get(viewPager.getCurrentItem()).getOssKeyUrl());
                                         WrongQuestionImageRequest imageRequest = new WrongQuestionImageRequest(ImageRequestBuilder
                                                 .newBuilderWithSource(uri));
                                         imageRequest.setImageRequestType(1);
                                         imageRequest.setImageRequestObject(fileList.get(viewPager.getCurrentItem()).getOssKeyUrl());
                                         DraweeController controller = Fresco.newDraweeControllerBuilder()
                                                 .setImageRequest(imageRequest)
                                                 .build();
                                         draweeView.setController(controller);
                                     }

                                 }

                                 @Override
                                 protected void onFailureImpl(DataSource<Boolean> dataSource) {

                                 }
                             }
                , UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Rebuilds the pager over the current fileList and restores the position in currentItem; back
     * is blocked until the posted jump runs.
     */
    private void refreshViewPager() {
        canBack = false;
        // The index is copied first so the posted task uses the position chosen at call time, even
        // if currentItem changes before it runs.
        final int item = currentItem;
        // The no-network flag is set whenever the list is empty, because hasNetwork can only
        // return true then.
        if (hasNetwork() || fileList.size() <= 0) {
            viewPager.setNoNetwork(true);
        } else {
            viewPager.setNoNetwork(false);
        }
        // A fresh adapter makes the pager drop its old pages and build new ones from the replaced
        // list.
        mAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mAdapter);
        // The jump waits for the new adapter's layout pass; back is re-enabled in both branches,
        // including when the index is out of range.
        viewPager.post(() -> {
            if (item >= 0 && item < fileList.size()) {
                viewPager.setCurrentItem(item, false);
                canBack = true;
            } else {
                canBack = true;
            }
        });
    }

    /**
     * Swallows the hardware back key while canBack is false; the on-screen back button still
     * finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts an UPDATE_CACHE event before the superclass teardown, whichever way the screen is
     * closed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));
        super.onDestroy();
    }

}
