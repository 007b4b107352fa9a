/*
 * Runs application start-up. initAll stores the Application, then initializes Fresco and Realm on
 * the calling thread. It hands OSS, MobSDK, crash reporting and sharing setup to two IO background
 * tasks, sets up vendor push, and registers a network listener. The listener stops the Netty
 * service when the network drops. When the network returns, it starts the service again only for a
 * logged-in user with AuraMate whose service is not already running.
 */
package com.meldenix.cloud.util;

import android.app.Application;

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
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.MyMigration;
import com.meldenix.cloud.ui.mirror.comm.OSSInstanceSitting;
import com.meldenix.cloud.vendorPush.VendorPushTask;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public class initializeUtils {

    private static final String LOG_TAG="CZUR";
    private static Application context;

    public static void initAll(final Application application) {
        // This must be assigned first, because initFresco and initRealm both read the static
        // context.
        context=application;
        initFresco();
        initRealm();
        // The OSS setup runs off the calling thread, and nothing here orders it against the second
        // task or the rest of initAll. Code that uses these instances right after initAll may run
        // before they are ready.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                OSSInstance.Companion.getInstance().init(application);
                OSSInstanceSitting.Companion.getInstance().init(application);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                MobSDKUtils.INSTANCE.init(application);
                //Bugly
                CrashReport.initCrashReport(application,"YOUR_BUGLY_APP_ID",true);
                // With false, this device is reported as a normal device, not a development one.
                CrashReport.setIsDevelopmentDevice(application, false);
                //分享
                ShareSDKUtils.INSTANCE.init(application);

                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });

        //各厂商推送
        VendorPushTask.INSTANCE.init(application);
        registerNetworkListener();
    }

    public static NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            CZURLogUtilsKt.logD("<--- 网络已断开连接 --->");
            NettyUtils.getInstance().stopNettyService();
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            CZURLogUtilsKt.logD("<--- 网络已连接 --->");
            // The preferences are fetched again on each connect event, so a login or logout since
            // start-up is reflected.
            UserPreferences instance = UserPreferences.getInstance(Utils.getApp().getApplicationContext());
            boolean userLogin = instance.isUserLogin();
            // The running-service check stops repeated connect events from starting a second
            // NettyService. A user who is logged out or has no AuraMate never gets the service
            // started here.
            if(userLogin && instance.isHasAuraMate() && !ServiceUtils.isServiceRunning(NettyService.class)){
                CZURLogUtilsKt.logI("initializeUtils.onConnected.NettyService.class");
                NettyUtils.getInstance().startNettyService();
            }
        }
    };

    private static void registerNetworkListener() {
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }

    private static void initRealm(){
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("czur.realm")
                .schemaVersion(7)
                .compactOnLaunch()
                .deleteRealmIfMigrationNeeded()//如果数据库版本更新,则删除数据再重建
                .migration(new MyMigration())
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
        // The default configuration must be set before fillNoteName, because that method opens
        // Realm through getDefaultInstance.
        Realm.setDefaultConfiguration(config);
        fillNoteName();
    }

    // 为未删除笔记本下的每一页写入笔记本名称
    private static void fillNoteName(){
        Realm realm = Realm.getDefaultInstance();
        // Every page update runs inside this single write transaction on the calling thread. The
        // earlier allowWritesOnUiThread setting permits this when initAll is called from the main
        // thread.
        realm.beginTransaction();
        // isDelete equal to 0 selects only books not marked deleted. For each one, every page
        // whose bookId matches gets the book's name copied into its noteName, and any earlier
        // value is overwritten.
        RealmResults<BookEntity> books = realm.where(BookEntity.class).equalTo("isDelete", 0).findAll();
        for (BookEntity entity : books) {
            RealmResults<PageEntity> pageEntities = realm.where(PageEntity.class).equalTo("bookId", entity.getBookId()).findAll();
            for (PageEntity pageEntity : pageEntities) {
                pageEntity.setNoteName(entity.getBookName());
            }
        }
        realm.commitTransaction();
        // Closes the instance opened by getDefaultInstance above. It is only reached when the
        // commit before it completes.
        realm.close();
    }

    private static void initFresco(){
        // The custom cache key factory decides how images are matched in Fresco's caches.
        // Downsampling lets decoding reduce large images to a smaller size.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setCacheKeyFactory(CustomCacheKeyFactory.getInstance())
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(context,config);
    }

}
