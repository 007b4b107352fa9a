/*
 * Shows a full-screen album of the images in the shared HdViewFileUtils.hdViewDataList while
 * keeping the screen awake and the keyguard dismissed. onCreate configures the process-wide
 * ImageLoader, fills a grid through ImageLoaderBaseAdapter, and showPicture switches between that
 * grid panel and a zoomable single-picture panel. Tapping a cell stores the chosen entry in
 * locHdViewData. The favourite button then asks CZURTcpClient to save that entry's OSS key and
 * bucket for the device. onEvent receives the result, shows a popup for two seconds and, on
 * success, marks the entry as a favourite. initData needs equipmentId1 to be read from the intent
 * first, because it matches that ID against the stored devices.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.HdViewSaveV2Event;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuramateBaseActivity;
import com.meldenix.cloud.ui.component.popup.SaveHdViewPopupDialog;
import com.meldenix.cloud.util.validator.Validator;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateHDViewAlbumActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView back_btn, close_btn;
    private LinearLayout fav_btn_ll, ablum_btn_ll;
    private SubsamplingScaleImageView picture_iv;
    private GridView gv_image_loader;
    private RelativeLayout hdview_ablum_rl, hdview_picture_rl, saveLoadingRl;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Absolute path of the app-specific external "hdview" directory, set in onCreate.
     */
    private String sdCardPath;
    /**
     * Device UID from the launching intent's "equipmentId" extra; it selects devModel and is the
     * target of the save request.
     */
    private String equipmentId1;
    private List<HdViewData> locHdViewDataList = new ArrayList<>();
    private SaveHdViewPopupDialog successPopup;
    /**
     * Entry last opened from the grid; the favourite button and the save-result handler both act
     * on it, and it stays null until a cell is tapped.
     */
    private HdViewData locHdViewData;
    private WeakHandler handler;
    /**
     * Stored device whose UID matches equipmentId1, or a blank AuraDeviceModel when none matches;
     * its message API version decides whether saving is allowed.
     */
    private AuraDeviceModel devModel;
    /**
     * Required message API version, re-read from resources on each favourite tap.
     */
    private int version;
    /**
     * Screen wake lock acquired in onCreate and released in onDestroy if it is still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Keyguard lock disabled in onCreate and re-enabled in onDestroy.
     */
    @SuppressLint("InvalidWakeLockTag")
    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.onCreate(savedInstanceState);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
        // SCREEN_DIM_WAKE_LOCK keeps it at least dimly lit while the lock is held.
        wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        // 100 * 60 * 1000 = 6,000,000 ms, so the lock lapses by itself after 100 minutes even if
        // onDestroy never runs.
        wakeLock.acquire(100 * 60 * 1000L /*100 minutes*/);

        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        kl = km.newKeyguardLock("unLock");
        // The keyguard stays disabled until onDestroy calls reenableKeyguard.
        kl.disableKeyguard();

        // These flags let the album appear over the lock screen and keep the display on while this
        // window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().getAttributes().systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        setStatusBarColor(R.color.transparent);

        BarUtils.setNavBarVisibility(this, false);
        ScreenUtils.setFullScreen(this); // 设置全屏
        BarUtils.setStatusBarLightMode(this, true);    // 设置状态栏为亮色主题, 状态栏字符为黑色
        // getExternalFilesDir creates the "hdview" directory if needed before its path is taken.
        sdCardPath = getExternalFilesDir("hdview").getAbsolutePath();

        // Read before initData runs, because initData looks up the device by this ID.
        equipmentId1 = getIntent().getStringExtra("equipmentId");
        // 获取配置对象
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)//SD卡缓存，下次直接从SD卡中取
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();
        // Global loader settings: three loading threads at below-normal priority, a LIFO queue so
        // the most recently requested cells load first, a 2 MB frequency-limited memory cache, a
        // 50 MB disk cache with MD5-hashed file names, and 5 s connect and 30 s read timeouts. The
        // default options above keep bitmaps out of the memory cache and decode in RGB_565, which
        // uses 2 bytes per pixel.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).
                memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new UsingFreqLimitedMemoryCache(2* 1024 * 1024))//可以通过自己的内存缓存实现
                .memoryCacheSize(2* 1024 * 1024)
                .diskCacheSize(50* 1024 * 1024)//磁盘缓存大小
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))//connectTimeout(5 * 1000),超时时间 readTimeout(30 * 1000)超时时间
                .writeDebugLogs()
                .build();
        // ImageLoader is a singleton, and Universal Image Loader ignores a repeat init on an
        // instance that is already set up, so only the first configuration in the process takes
        // effect.
        ImageLoader.getInstance().init(config);

        setContentView(R.layout.activity_imageloader_view);
        // 初始化
        initView();
        initData();

        // The adapter reads the static HdViewFileUtils.hdViewDataList directly, so the grid shows
        // whatever that list holds; an empty list gives an empty grid.
        ImageLoaderBaseAdapter adapter = new ImageLoaderBaseAdapter(this);
        gv_image_loader.setAdapter(adapter);

        gv_image_loader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The position indexes the same shared list the adapter draws from, so the cell
                 // and the entry match.
                 locHdViewData = HdViewFileUtils.hdViewDataList.get(position);
                 String full_filename = locHdViewData.getFull_filename();

                 // locHdViewData is set before showPicture so that the favourite button can be
                 // hidden for entries that are already saved.
                 picture_iv.setImage(ImageSource.uri(full_filename));
                 showPicture(true);
             }
         });

        // The screen starts on the grid panel.
        showPicture(false);
    }

    /**
     * Binds the views and routes the four buttons to onClick, then creates the save-result popup
     * and the WeakHandler that dismisses it; it must run after setContentView.
     */
    private void initView(){
        hdview_ablum_rl = (RelativeLayout) findViewById(R.id.hdview_ablum_rl);
        hdview_picture_rl = (RelativeLayout) findViewById(R.id.hdview_picture_rl);
        picture_iv = (SubsamplingScaleImageView) findViewById(R.id.save_show_img);
        back_btn = (ImageView) findViewById(R.id.hdview_btn_back);
        close_btn = (ImageView) findViewById(R.id.hdview_btn_close);
        fav_btn_ll = (LinearLayout) findViewById(R.id.hdview_btn_fav_ll);
        ablum_btn_ll = (LinearLayout) findViewById(R.id.hdview_btn_ablum_ll);
        back_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        fav_btn_ll.setOnClickListener(this);
        ablum_btn_ll.setOnClickListener(this);
        gv_image_loader = (GridView) findViewById(R.id.gridView);

        successPopup = new SaveHdViewPopupDialog.Builder(this).create();
        handler = new WeakHandler();
        saveLoadingRl = findViewById(R.id.save_loading_rl);
    }

    /**
     * true shows the picture panel and hides the grid, then hides the favourite button if the
     * current entry is already a favourite; false only swaps the panels back and leaves the
     * button's visibility as it was.
     */
    private void showPicture(boolean isShow) {
        if (isShow) {
            hdview_picture_rl.setVisibility(View.VISIBLE);
            hdview_ablum_rl.setVisibility(View.GONE);
            fav_btn_ll.setVisibility(View.VISIBLE);
            if(Validator.isNotEmpty(locHdViewData)){
                if(locHdViewData.isFav()){
                    fav_btn_ll.setVisibility(View.INVISIBLE);
                }else{
                    fav_btn_ll.setVisibility(View.VISIBLE);
                }
            }

        } else {
            hdview_picture_rl.setVisibility(View.GONE);
            hdview_ablum_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves devModel as a blank model when the stored list is empty or no UID matches, so later
     * reads of devModel never see null.
     */
    private void initData(){
        UserPreferences userPreferences = UserPreferences.getInstance(getApplicationContext());
        devModel = new AuraDeviceModel();

        //获取所有的自己的设备
        List<AuraDeviceModel> auraMateDevices = userPreferences.getAuraMateDevices();

        if (Validator.isNotEmpty(auraMateDevices)) {
            for (AuraDeviceModel auraMateDevice : auraMateDevices) {
                if (auraMateDevice.getEquipmentUID().equals(equipmentId1)) {
                    devModel = auraMateDevice;
                    break;
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back and close both finish the activity.
            case R.id.hdview_btn_back :
            case R.id.hdview_btn_close:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.hdview_btn_ablum_ll:
                showPicture(false);
                break;
            case R.id.hdview_btn_fav_ll:
                // The loading overlay stays up until either the version check below or onEvent
                // hides it.
                saveLoadingRl.setVisibility(View.VISIBLE);
                version = getResources().getInteger(R.integer.message_api_version);
                // Devices below the required message API version cannot save. For example, a
                // device at version 1 with a required version of 2 gets a toast, the overlay is
                // hidden and no request is sent.
                if (devModel.getMessage_api_version() < version) {
                    UserPreferences userPreferences = UserPreferences.getInstance(this);
                    // Appending "" turns the bound owner ID into a string so it can be compared by
                    // equals with the stored user ID; the toast text differs for the owner and for
                    // other users.
                    String deviceUserId = devModel.getBindUserId()+"";//设备主账号
                    String currentUserId = userPreferences.getUserId();//当前用户ID

                    String hdview_fav_lower_version2 = getString(R.string.hdview_fav_lower_version2);
                    String hdview_fav_lower_version = getString(R.string.hdview_fav_lower_version);

                    String message = deviceUserId.equals(currentUserId) ? hdview_fav_lower_version2 : hdview_fav_lower_version;
                    ToastUtils.showLong(message);
                    saveLoadingRl.setVisibility(View.INVISIBLE);
                    return;
                }
                // These come from the entry opened from the grid.
                String oss_key = locHdViewData.getOss_key();
                String oss_bucket = locHdViewData.getOss_bucket();
                // The result arrives later as an HD_SAVE_VIEW_V2 event, which onEvent handles.
                CZURTcpClient.getInstance().hdViewSaveV2(this,equipmentId1,oss_key,oss_bucket);

                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. Status 0 shows the
     * failure text; any other status shows the success text and marks the entry as a favourite.
     * The popup's third argument picks its failure (0) or success (1) form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event){
        switch (event.getEventType()){
            case HD_SAVE_VIEW_V2:
                    HdViewSaveV2Event hvse = (HdViewSaveV2Event)event;
                    saveLoadingRl.setVisibility(View.INVISIBLE);
                    if(hvse.getStatus() == 0){

                        successPopup.show(getString(R.string.hdview_save_failed1),
                                getString(R.string.hdview_save_failed2),0);
                        // WeakHandler keeps its posted runnables weakly referenced, and the popup
                        // closes itself after 2000 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successPopup.dismiss();
                            }
                        }, 2000);
                    }else{
                        successPopup.show(getString(R.string.hdview_save_success1),
                                getString(R.string.hdview_save_success2),1);
                        fav_btn_ll.setVisibility(View.INVISIBLE);
                        // locHdViewData is the same object held in the shared list, so the mark
                        // persists after going back to the grid and reopening the entry.
                        locHdViewData.setFav(true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successPopup.dismiss();
                            }
                        }, 2000);
                    }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityUtils.finishActivity(this);
    }

    /**
     * Reads the shared hdViewDataList on every call, so the count and the cells follow its current
     * contents.
     */
    class ImageLoaderBaseAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ImageLoaderBaseAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return HdViewFileUtils.hdViewDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return HdViewFileUtils.hdViewDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the ViewHolder stored as convertView's tag when a recycled view arrives. Each
         * cell loads its file through ImageLoader with memory and disk caching and 20 px rounded
         * corners. The options object is rebuilt on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the grid does not apply the item root's layout
                // params from XML.
                convertView = inflater.inflate(R.layout.layout_imageloader_item, null);
                holder = new ViewHolder();
                holder.iv_lin = (ImageView) convertView.findViewById(R.id.iv_head);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //显示时的配置
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)//内存缓存
                    .cacheOnDisk(true)//SD卡缓存
                    .displayer(new RoundedBitmapDisplayer(20))
                    .build();

            HdViewData hdViewData = HdViewFileUtils.hdViewDataList.get(position);
            String full_filename = hdViewData.getFull_filename();
            // Universal Image Loader binds the load to the ImageView, so a recycled cell's earlier
            // request is replaced by this one.
            imageLoader.displayImage(full_filename, holder.iv_lin, options);

            return convertView;
        }

        class ViewHolder {
            ImageView iv_lin;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the in-memory bitmaps of the shared loader singleton.
        imageLoader.clearMemoryCache();
        // The isHeld check is needed because the timed lock may already have lapsed after 100
        // minutes, and release() on a lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (kl != null) {
            // Restores the lock screen that was disabled in onCreate.
            kl.reenableKeyguard();
        }

        super.onDestroy();
    }

}
