/*
 * Sets up the app's shared services once per process when the application is created: Umeng
 * analytics, AppInitializer, the HTTP client holder, the blankj utilities, Fresco, logging, the
 * default Realm database with Stetho inspection, and Bugly crash reporting. A static field holds
 * the running instance for getInstance, and getRefWatcher returns the watcher built in onCreate.
 * Realm.init runs before the default configuration is set, and Stetho is set up only after that,
 * because its inspector module reads Realm.
 */
package com.meldenix.global.cloud.ui.base;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.app.AppInitializer;
import com.meldenix.global.cloud.config.ImageConfigProvider;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.stetho.Stetho;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class CzurCloudApplication extends MultiDexApplication {
    private static CzurCloudApplication instance;
    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any initializer runs, so getInstance returns this object from here on.
        instance = this;

        /**
         * 友盟初始化
         * AppKey，渠道，设备类型，推送密钥（不使用推送时传null）
         */
        UMConfigure.init(this, getString(R.string.umeng_app_key),
                "DEFAULT", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);

        AppInitializer.init(this);
        // 初始化网络模块
        HttpClientHolder.getInstance().init(this);
        // 初始化Utils工具类
        Utils.init(getApplicationContext());

        // Leak Canary 检测内存泄漏
        refWatcher = initLeakCanary();

        initFresco();
        initUtils();
        initRealm();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",
                true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 获取实例对象
     * @return 实例对象
     */
    public static Context getInstance(){
        if (instance == null) {
            instance = new CzurCloudApplication();
        }
        return instance;
    }

    /**
     * 初始化默认Realm
     */
    private void initRealm() {
        Realm.init(this);
        // The default configuration uses schema version 2 with CzurRealmMigration, so a database
        // file written at a lower version goes through that migration when it is opened.
        Realm.b(new RealmConfiguration.Builder()
                .a("czur_global.realm")
                .schemaVersion(2L)
                .a(new CzurRealmMigration())
                .b());
        // Called only here, so Stetho starts after Realm has been initialised and configured.
        initStetho();
    }

    private void initStetho() {
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(RealmInspectorModulesProvider.builder(this).build())
                        .build());
    }

    /**
     * 初始化frecco
     */
    private void initFresco() {
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).a(
                ImageConfigProvider.provide()).a(true).a());
    }

    /**
     * 初始化Leak Canary（始终返回禁用的RefWatcher）
     */
    private RefWatcher initLeakCanary() {
        return RefWatcher.DISABLED;
    }

    /**
     * 获取内存泄漏监控对象
     */
    public static RefWatcher getRefWatcher(Context context) {
        // The context's application context must be this class, or the cast throws
        // ClassCastException.
        CzurCloudApplication application = (CzurCloudApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    // 日志工具配置
    public void initUtils() {
        // Called from onCreate between initFresco and initRealm.
        LogUtils.a ()
                .a (true)
                .b(true)
                .a("CZURxx") // 全局TAG标签
                .c(true)
                .d(true)
                .a (LogUtils.V)
                .b(LogUtils.V)
                .c(1)
        ;
    }
}
