/*
 * Keeps a long-lived TCP connection open from a sticky foreground Android service, using the
 * shared CZURTcpClient singleton. On a start command with no connection in place, setupUUid
 * registers the stored push registration id with the backend. Its success callback fetches the
 * socket host and port through getNettyStarryUrl, and initNettyConfig then copies app, device and
 * user ids into the static Config fields and connects. If no registration id is stored yet, the
 * service waits for a VendorPushRegIDEvent to resume. A NewVendorPushRegIDEvent re-registers and
 * forces a reconnect even over a live connection. The foreground notification is posted from both
 * onCreate and every onStartCommand.
 */
package com.meldenix.cloud.netty.observer;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.vendorPush.NewVendorPushRegIDEvent;
import com.meldenix.cloud.event.vendorPush.VendorPushRegIDEvent;
import com.meldenix.cloud.model.NettyModel;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.netty.bean.MessageType;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.books.sync.BaseService;
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForNotification;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NettyService extends BaseService {
    /**
     * Set in onCreate and cleared in onDestroy, so it refers to this service only while it is
     * alive.
     */
    public static NettyService instance;
    public static final String TAG = NettyService.class.getName();

    private CZURTcpClient client;

    /**
     * Set when setupUUid finds no stored regid; the VendorPushRegIDEvent handler reruns setup only
     * while this is true, then clears it.
     */
    private AtomicBoolean isRegidWaiting = new AtomicBoolean(false);
    /**
     * Once set by a NewVendorPushRegIDEvent, initNettyConfig closes and reopens the channel even
     * when the client is already connected.
     */
    private AtomicBoolean isNewRegid = new AtomicBoolean(false);

    /**
     * Used both as the PendingIntent request code and as the foreground notification id;
     * startForeground rejects an id of 0, so it must stay non-zero.
     */
    private int messageId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws if the same subscriber registers twice. Because both handlers are
        // sticky, registering also delivers any regid event posted before the service was created.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The client is a process-wide singleton, so its connected and connecting flags can
        // outlive this service instance.
        client = CZURTcpClient.getInstance();
        instance = this;
        initNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initNotification();

        // Skips setup while a connection exists or is being made, so repeated start commands do
        // not launch parallel register-and-connect chains.
        if (!client.getIsConnected().get() && !client.getIsConnecting().get()) {
            setupUUid();
        }
        // The system may recreate the service after killing it and call this with a null intent;
        // the intent is not read here.
        return START_STICKY;
    }

    /**
     * When already connected, it reconnects only for a new regid; otherwise it always closes the
     * channel and connects. The Config fields are refreshed right before each connect() call, so
     * the current user and device ids are the ones in place.
     */
    private void initNettyConfig() {
        if (client.getIsConnected().get()) {
            if (isNewRegid.get()) {
                client.closeChannel();
                Config.appid = AppUtils.getAppPackageName();
                Config.os = MessageType.OS.getType();
                Config.device = MessageType.DEVICE.getType();
                Config.udid = UserPreferences.getInstance().getUdid();
                Config.userId = UserPreferences.getInstance().getUserId();
                client.connect();
            }
        } else {
            client.closeChannel();
            Config.appid = AppUtils.getAppPackageName();
            Config.os = MessageType.OS.getType();
            Config.device = MessageType.DEVICE.getType();
            Config.udid = UserPreferences.getInstance().getUdid();
            Config.userId = UserPreferences.getInstance().getUserId();
            client.connect();
        }

    }

    /**
     * The result is sent as the time_zone argument of getUUID. For example, zh_TW, zh_HK or zh_MO
     * gives "zh_tw", while en_US and zh_CN both give "en_us".
     */
    private String getPushLanguage() {
        Locale loc = getResources().getConfiguration().locale;
        if (loc.toString().contains("zh_CN")) {
            return "en_us";
        } else if (loc.toString().contains("zh_HK") ||
                loc.toString().contains("zh_TW") ||
                loc.toString().contains("zh_MO")) {
            return "zh_tw";
        }
        return "en_us";

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel is closed, EventBus is unregistered, instance is cleared and then the
        // notification is removed. Exceptions from closing and from stopForeground are only
        // logged, so the later steps still run.
        CZURLogUtilsKt.logI("NettyService.onDestroy.STOP");
        if (client != null) {
            try {
                client.closeChannel();
            } catch (Exception e) {
                CZURLogUtilsKt.logE("NettyService.onDestroy.client.closeChannel().e=" + e.toString());
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        instance = null;

        try {
            stopForeground(true);
        } catch (Exception e) {
            CZURLogUtilsKt.logE("NettyService.onDestroy.e=" + e.toString());
        }


    }


    private void getNettyUrl() {
        CZURLogUtilsKt.logD("getNettyUrl");
        // On success, stores the endpoint in the static Config and hands over to initNettyConfig.
        // Failure, no-network and error callbacks do nothing, so no retry starts from here.
        HttpManager.getInstance()
                .request()
                .getNettyUrl(

                        UserPreferences.getInstance(this).getUserId()

                        , NettyModel.class,
                        new MiaoHttpManager.CallbackNetwork<NettyModel>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<NettyModel> entity) {
                                // Reads the endpoint from getBody() with getIp().
                                // getNettyStarryUrl reads getBody() with getHost().
                                Config.ADDRESS = entity.getBody().getIp();
                                Config.PORT = entity.getBody().getPort();
                                CZURLogUtilsKt.logD("ADDRESS: " + entity.getBody().getIp() + ",PORT: " + entity.getBody().getPort());

                                initNettyConfig();

                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<NettyModel> entity) {
                            }

                            @Override
                            public void onNoNetwork() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
    }


    private void getNettyStarryUrl() {
        CZURLogUtilsKt.logD("getNettyStarryUrl");
        // Both getUUID success callbacks continue through this method. It uses the requestStarry()
        // client and, like getNettyUrl, ends in initNettyConfig on success.
        HttpManager.getInstance()
                .requestStarry()
                .getNettyStarryUrl(

                        UserPreferences.getInstance(this).getUserId()

                        , NettyModel.class,
                        new MiaoHttpManager.CallbackNetwork<NettyModel>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<NettyModel> entity) {
                                // The whole response entity is logged as JSON before its body is
                                // read.
                                CZURLogUtilsKt.logI("onResponse.entity:" + GsonUtils.toJson(entity));
                                Config.ADDRESS = entity.getBody().getHost();
                                Config.PORT = entity.getBody().getPort();
                                CZURLogUtilsKt.logD( "ADDRESS: " + entity.getBody().getHost() + ",PORT: " + entity.getBody().getPort());
                                initNettyConfig();
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<NettyModel> entity) {
                            }

                            @Override
                            public void onNoNetwork() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
    }


    /**
     * Does nothing over the network when no regid is stored; it only arms isRegidWaiting.
     * Otherwise it registers udid and regid with fixed "0", "android", "" and "google" arguments.
     * Failures are silent, so a retry comes only from a later onStartCommand while disconnected or
     * from a pending regid event.
     */
    private void setupUUid() {

        CZURLogUtilsKt.logD("setupUUid");



        String time_zone = getPushLanguage();
        String udid = UserPreferences.getInstance().getUdid();
        String regid = UserPreferences.getInstance().getRegid();
        if (TextUtils.isEmpty(regid)) {
            isRegidWaiting.set(true);
            CZURLogUtilsKt.logD("regid是空的等待");
        }else {
            CZURLogUtilsKt.logD("regid有值去连接了，udid=" + udid + "，regid=" + regid);

            HttpManager.getInstance()
                    .request()
                    .getUUID(

                            UserPreferences.getInstance().getUserId()
                            , "0"
                            , AppUtils.getAppPackageName()
                            , "android"
                            , udid
                            , regid
                            , ""
                            , "google"
                            , time_zone
                            , String.class,
                            new MiaoHttpManager.CallbackNetwork<String>() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onResponse(MiaoHttpEntity<String> entity) {
                                    // A successful registration fetches the socket endpoint, which
                                    // in turn opens the connection.
                                    getNettyStarryUrl();
                                }

                                @Override
                                public void onFailure(MiaoHttpEntity<String> entity) {
                                }

                                @Override
                                public void onNoNetwork() {
                                }

                                @Override
                                public void onError(Exception e) {
                                }
                            });
        }


    }

    /**
     * Sends the same registration as setupUUid but without the empty-regid check. Because
     * isNewRegid is set first, the chain ends with a forced reconnect in initNettyConfig.
     */
    private void setNewUuid(){
        CZURLogUtilsKt.logD( "APP新的注册别名" + UserPreferences.getInstance().getRegid());
        String time_zone = getPushLanguage();
        String udid = UserPreferences.getInstance().getUdid();
        String regid = UserPreferences.getInstance().getRegid();
        HttpManager.getInstance()
                .request()
                .getUUID(

                        UserPreferences.getInstance().getUserId()
                        , "0"
                        , AppUtils.getAppPackageName()
                        , "android"
                        , udid
                        , regid
                        , ""
                        , "google"
                        , time_zone
                        , String.class,
                        new MiaoHttpManager.CallbackNetwork<String>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<String> entity) {
                                getNettyStarryUrl();
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<String> entity) {
                            }

                            @Override
                            public void onNoNetwork() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
    }


    /**
     * Delivered on the main thread, even if posted before registration. It acts only when
     * setupUUid is waiting on a regid.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VendorPushRegIDEvent event) {
        Log.d("VendorPushTask", "热乎的regid来了" + UserPreferences.getInstance().getUdid());
        if (isRegidWaiting.get()) {
            isRegidWaiting.set(false);
            setupUUid();
        }
        // Removing the sticky event keeps a later registration, such as a new service instance's
        // onCreate, from replaying it.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NewVendorPushRegIDEvent event) {
        // Runs whatever the connection state; the flag must be set before setNewUuid so the final
        // initNettyConfig takes the reconnect branch.
        isNewRegid.set(true);

        setNewUuid();

        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 检查通知权限
     */
    private void checkAndShowNotification(){
        // The notification check runs only on API 33 and later, where POST_NOTIFICATIONS is a
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            boolean notificationEnabled = notificationManager.areNotificationsEnabled();
            if(!notificationEnabled){
                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS
                );
            }
        }
    }

    /**
     * 初始化通知，后台启动前台服务必须实现通知
     */
    private void initNotification(){
        checkAndShowNotification();
        //构建一个空的意图,启动页面
        Intent screenIntent = new Intent(getApplicationContext(), BlankActivityForNotification.class);
        screenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mainPendingIntent;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used there
        // and FLAG_UPDATE_CURRENT on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mainPendingIntent = PendingIntent.getActivity(
                    getApplicationContext(), messageId, screenIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mainPendingIntent = PendingIntent.getActivity(
                    getApplicationContext(), messageId, screenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String CHANNEL_ID = "com.meldenix.cloud";
        String CHANNEL_NAME = getString(R.string.background);
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists leaves its user-changed settings in place, so
        // calling this on every start is allowed.
        manager.createNotificationChannel(channel);
        Notification notification =
                new NotificationCompat.Builder(this)
                        .setChannelId(CHANNEL_ID)
                        .setContentTitle(getString(R.string.aura_mate_title))
                        .setCategory(Notification.CATEGORY_CALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.small_icon)
                        .setContentIntent(mainPendingIntent)
                        .build();
        // Reusing messageId makes each call replace the same notification instead of adding
        // another.
        startForeground(messageId, notification);
    }

}
