/*
 * Sets up process-wide services when the Android process starts. Preferences, HTTP managers,
 * logging, lifecycle watching and push preferences are set up on every start, while image loading,
 * the Realm database, storage clients, crash reporting, sharing and network watching start only
 * when the app has been entered before. One second after startup, a NetworkUtils listener and a
 * ConnectivityManager callback are registered, and reTryConnectLong makes sure the NettyService
 * socket service is running and connected; it runs again on each reconnect. Public static flags
 * hold meeting and login state, and the background observer clears isJoinedMeeting when no meeting
 * is active.
 */
package com.meldenix.cloud.ui.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.cloud.cache.CustomCacheKeyFactory;
import com.meldenix.cloud.common.MobSDKUtils;
import com.meldenix.cloud.common.OSSInstance;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.BelneNexPreferences;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.MirrorOfflinePreferences;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.preferences.VendorPushPreferences;
import com.meldenix.cloud.preferences.VersionPreferences;
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel;
import com.meldenix.cloud.ui.mirror.comm.OSSInstanceSitting;
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel;
import com.meldenix.cloud.ui.starry.network.StarryHttpManager;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.AppInitUtils;
import com.meldenix.cloud.util.NetworkStatusCallback;
import com.meldenix.cloud.vendorPush.VendorPushTask;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CzurCloudApplication extends MultiDexApplication {
    private static final String LOG_TAG = "CZUR";
    private static String TAG = "CzurCloudApplication";

    /**
     * S+ 已加入会议
     */
    public static Boolean isJoinedMeeting = false;

    /**
     * 手机是否被其它手机登录了
     */
    public static Boolean isOtherLogin = false;

    /**
     * Set to this in onCreate and kept static, so getApplication can hand out a Context to code
     * that has none of its own.
     */
    private static CzurCloudApplication application;

    /**
     * Static so that it can call the static reTryConnectLong. It is registered in
     * registerNetworkListener. A disconnect stops the socket service both as an Android service
     * and through NettyUtils. A connect posts a forced-version check on EventBus, then restarts or
     * reconnects that service.
     */
    public static NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            CZURLogUtilsKt.logD("<--- onDisconnected --->");
            ServiceUtils.stopService(NettyService.class);
            NettyUtils.getInstance().stopNettyService();
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            CZURLogUtilsKt.logD("<--- onConnected --->");
            EventBus.getDefault().post(new UpdateEvent(EventType.CHECK_FORCE_NEW_VERSION));
            reTryConnectLong();
        }
    };
    /**
     * 监听eShare各种更新事件的viewModel
     */
    private BelneNexApplicationViewModel belnenexViewModel = null;

    /**
     * Returns the instance recorded in onCreate, typed as a plain Context.
     */
    public static Context getApplication() {
        if (application == null) {
            application = new CzurCloudApplication();
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any initialiser runs, so every later call to getApplication in this
        // process returns this running instance.
        application = this;

        AppInitUtils.initCZURLog(this);

        // Built once here and kept for the whole process; getBelnenexViewModel1 hands out this same
        // instance.
        belnenexViewModel = new ViewModelProvider.AndroidViewModelFactory(this).create(BelneNexApplicationViewModel.class);
        UserPreferences.init(this);
        StarryPreferences.init(this);
        MirrorOfflinePreferences.init(this);
        BelneNexPreferences.init(this);
        VersionPreferences.init(this);
        // A fresh random UUID is built on every launch but stored only while the saved one is
        // empty, so the first value saved stays for later launches.
        String uuid = UUID.randomUUID().toString();
        // BelneNexPreferences must be initialised above before this read.
        if (Objects.equals(BelneNexPreferences.getInstance().getUUID(), "")) {
            BelneNexPreferences.getInstance().setUUID(uuid);
        }

        // The HTTP managers and Utils receive this context before any background task or network
        // listener below can use them.
        MiaoHttpManager.getInstance().init(this);
        StarryHttpManager.getInstance().init(this);
        Utils.init(this);

        CZURLogUtilsKt.logI("======== CzurCloudApplication ========; this=" + this);

        // 监听 App 前后台状态变化
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifeObserver());

        // Called with the static field, which at this point already refers to this instance.
        MobSDKUtils.INSTANCE.preInit(application);

        AndroidThreeTen.init(this);

        VendorPushPreferences.INSTANCE.init(application);

        // 非首次进入app时才初始化以下组件
        if (!FirstPreferences.getInstance(this).isFirstEnterApp()) {
            initFresco();
            initRealm();

            // The storage clients are initialised on an IO pool thread, so onCreate does not wait
            // for them; onSuccess has nothing to do.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    OSSInstance.Companion.getInstance().init(CzurCloudApplication.this);
                    OSSInstanceSitting.Companion.getInstance().init(CzurCloudApplication.this);
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                }
            });

            // The channel is read from manifest meta-data, and crash reporting and sharing are set
            // up on an IO thread, off the main thread.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    CZURLogUtilsKt.logI("CzurCloudApplication.onCreate.channel=" + getChannel());
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                    CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
                    ShareSDKUtils.INSTANCE.init(getApplicationContext());

                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                }
            });


            VendorPushTask.INSTANCE.init(this);

            // Posted to the main looper with a 1000 ms delay. Both network listeners are
            // registered before the first connection attempt, so a later change in connectivity
            // reaches onNetworkStatusChangedListener.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 注册网络回调
                    registerNetworkListener();
                    initChangeNetworkStatusListener();

                    reTryConnectLong();
                }
            }, 1000);
        }
    }

    /**
     * wifi和移动网络监听
     */
    private void initChangeNetworkStatusListener() {
        // 注册系统网络状态通知机制
        ConnectivityManager connMgr = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);

        // If the manager is available, this asks for networks that use Wi‑Fi or cellular transport
        // and have internet capability, and sends their changes to NetworkStatusCallback.
        if (connMgr != null) {
            connMgr.registerNetworkCallback(
                    new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                    new NetworkStatusCallback(Utils.getApp()));
        }
    }

    /**
     * 网络监听
     */
    private void registerNetworkListener() {
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }

    /**
     * Three cases are handled. If the service is running and connected, nothing happens. If it is
     * running but not connected, it is stopped, then started again after 200 ms. If it is not
     * running, a stop is still issued before the 200 ms pause and the start. Thread.sleep blocks
     * the calling thread, which is the main thread when this is reached from the delayed startup
     * runnable. If the sleep is interrupted, the start is skipped.
     */
    private static void reTryConnectLong() {
        CZURLogUtilsKt.logI(TAG + ".reTryConnectLong.startNettyStarryService");
        boolean serviceRun = ServiceUtils.isServiceRunning(NettyService.class);

        // 本地没有socket服务，启动并连接；服务运行 & 没有连接上，重启服务
        if (serviceRun) {
            CZURLogUtilsKt.logI(TAG + ".reTryConnectLong.isServiceRunning");

            if (!CZURTcpClient.getInstance().getIsConnected().get()) {
                CZURLogUtilsKt.logI(TAG + ".reTryConnectLong.isServiceRunning.getIsConnected: false");
                ServiceUtils.stopService(NettyService.class);
                try {
                    Thread.sleep(200);
                    AppClearUtils.startNettyStarryService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ServiceUtils.stopService(NettyService.class);
            try {
                Thread.sleep(200);
                AppClearUtils.startNettyStarryService();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that the secondary dex files are loaded before onCreate
        // touches any class stored in them.
        MultiDex.install(this);
    }

    private void initRealm() {
        Realm.init(this);
        // Opens the file czur.realm at schema version 7. A file saved with a lower version is
        // upgraded through MyMigration. compactOnLaunch lets Realm shrink the file when it is
        // opened.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("czur.realm")
                .schemaVersion(7)
                .compactOnLaunch()
                .migration(new MyMigration())
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build());
        //把bookEntity的名称给page
        fillNoteName();
    }

    /**
     * 把每个未删除book的名称赋值给其下所有page的noteName
     */
    private void fillNoteName() {
        // Runs on the main thread at every non-first start, inside one transaction over all books.
        // Example: an undeleted book named "A" with three pages leaves all three pages with
        // noteName "A". Pages of books whose isDelete is not 0 are left untouched.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        List<BookEntity> bookEntityList = realm.where(BookEntity.class).equalTo("isDelete", 0).findAll();
        for (BookEntity bookEntity : bookEntityList) {
            List<PageEntity> pageEntities = realm.where(PageEntity.class).equalTo("bookId", bookEntity.getBookId()).findAll();
            for (PageEntity pageEntity : pageEntities) {
                pageEntity.setNoteName(bookEntity.getBookName());
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    private void initFresco() {
        Fresco.initialize(
                this,
                ImagePipelineConfig.newBuilder(this)
                        .setCacheKeyFactory(CustomCacheKeyFactory.getInstance())
                        .setDownsampleEnabled(true)
                        .build());
    }

    /**
     * 获取渠道
     */
    private String getChannel() {
        // Returns the UMENG_CHANNEL meta-data value. It stays the empty string when the package
        // lookup fails, and Bundle.getString gives null when the key is absent.
        PackageManager pm = getPackageManager();
        ApplicationInfo appInfo = null;
        String channel = "";
        try {
            appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 全局捕捉报错日志
     */
    private void getCrashLog() {
        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> {
            long timeMillis = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(timeMillis));

            StringBuilder report = new StringBuilder(time);
            report.append(":\n");
            report.append(exception.getMessage());
            report.append("\n");

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            String message = report.append(sw.toString()).toString();

            CZURLogUtilsKt.logE("==>Crash<==", message);
            defaultExceptionHandler.uncaughtException(thread, exception);
        });
    }

    /**
     * Returns the single view model built in onCreate, or null if onCreate has not run yet.
     */
    public BelneNexApplicationViewModel getBelnenexViewModel1() {
        return belnenexViewModel;
    }

    /**
     * 监听 App 前后台状态变化
     */
    class AppLifeObserver implements LifecycleObserver {
        /**
         * App 在前台
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onForeground() {
        }

        /**
         * App 在后台
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onBackground() {
            // Boolean.TRUE.equals treats a null LiveData value the same as false, so going to the
            // background with no meeting recorded also clears isJoinedMeeting.
            if (!Boolean.TRUE.equals(MeetingModel.isInMeeting.getValue())) {
                isJoinedMeeting = false;
            }
        }
    }
}
