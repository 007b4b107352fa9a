/*
 * Foreground service that runs a repeating pass over stored MessageEntity rows while the user is
 * logged in and has a device. Each pass runs on a background thread in a Realm transaction: sent
 * messages that need a receipt and are still pending after 15 s are marked timed out, and
 * timeOutToReset posts a matching EventBus event for them. The same pass deletes rows older than
 * one hour and then tries to compact the Realm. A pass is queued 3 s after the previous one ends,
 * through a single Handler. The polling and destroyed flags keep onStartCommand from starting a
 * second chain and keep finished background work from requeueing after onDestroy.
 */
package com.meldenix.cloud.netty.observer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.VideoCameraEvent;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.books.sync.BaseService;
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForNotification;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class CheckTimeOutService extends BaseService {
    public static final String TAG = CheckTimeOutService.class.getName();

    /**
     * Built with the no-arg constructor, so it uses the looper of the thread that creates the
     * service; task and every postDelayed run there, while the Realm work is moved off it.
     */
    private Handler handler = new Handler();
    private Runnable task;
    /**
     * True while a chain of task runs is active; onStartCommand checks it so that a second start
     * does not post a second chain.
     */
    private boolean polling;
    /**
     * Checked in the background callbacks, which can finish after the service is gone and would
     * otherwise queue task again.
     */
    private boolean destroyed;

   @Override
    public void onCreate() {
        super.onCreate();
        // task must be built before it is posted on the next line.
        initTask();

        polling = true;
        handler.post(task);
       // Calls startForeground, so the service runs in the foreground from creation.
       initNotification();
    }

    private void initTask() {
        task = new Runnable() {

            @Override
            public void run() {
                // Preferences are read on every pass, so logging out or losing the device stops
                // polling at the next run.
                UserPreferences userPreferences = UserPreferences.getInstance(Utils.getApp().getApplicationContext());
                // If there is no device or the user is logged out, polling stops and the
                // notification is removed, but the service keeps running. A later onStartCommand
                // shows the notification again and reposts task.
                if(userPreferences.isHasAuraMate() && userPreferences.isUserLogin()){
                    ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Void>() {
                        @Override
                        public Void doInBackground() throws Throwable {
                            // try-with-resources closes this background-thread Realm instance when
                            // the work ends, including when it throws.
                            try (Realm mRealm = Realm.getDefaultInstance()) {
                                // Taken once so that the timeout test and the one-hour cleanup use
                                // the same instant; for example, with now at 4,000,000 ms the
                                // cleanup deletes rows created before 400,000.
                                long currentTimeMillis = System.currentTimeMillis();
                                // If execute throws, Realm cancels the transaction and rethrows,
                                // so nothing from the pass is committed and onFail runs.
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(@NonNull Realm realm) {
                                        // status 4: timed out, type 0: sent
                                        RealmResults<MessageEntity> messageEntities = realm.where(MessageEntity.class)
                                                .notEqualTo("status", 4)
                                                .equalTo("type", 0)
                                                .equalTo("needReceipt", true)
                                                .findAll();
                                        for (MessageEntity messageEntity : messageEntities) {
                                            // 15s 超时
                                            if (currentTimeMillis - messageEntity.getCreateTime() > 15 * 1000) {
                                                CZURLogUtilsKt.logI(messageEntity.getName() + "超时了！！！");
                                                // Runs on the background thread inside the open
                                                // transaction, before the status changes.
                                                timeOutToReset(messageEntity);
                                                // Status 4 excludes the row from the query on later
                                                // passes, so each message triggers timeOutToReset at
                                                // most once.
                                                messageEntity.setStatus(4);
                                            }
                                        }

                                        // 清理超过一个小时的消息数据
                                        realm.where(MessageEntity.class)
                                                .lessThan("createTime", currentTimeMillis - (60 * 60 * 1000))
                                                .findAll()
                                                .deleteAllFromRealm();
                                    }
                                });
                                // compactRealm needs a configuration; the check skips it when no
                                // default one has been set.
                                if (Realm.getDefaultConfiguration() != null) {
                                    Realm.compactRealm(Realm.getDefaultConfiguration());
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(Void result) {
                            // The next pass is queued 3 s after this one finishes, so passes never
                            // overlap. If doInBackground throws, onFail queues it the same way.
                            if (!destroyed) {
                                handler.postDelayed(task, 3000);
                            }
                        }

                        @Override
                        public void onFail(Throwable t) {
                            if (!destroyed) {
                                handler.postDelayed(task, 3000);
                            }
                        }
                    });

                    Thread netThread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                        }
                    });
                    netThread.start();
                }else{
                    // Drops any queued task runs, so the chain ends here.
                    handler.removeCallbacksAndMessages(null);
                    // Cleared so that the next onStartCommand can post task again.
                    polling = false;
                    // Removes the notification; the service itself stays started.
                    stopForeground(true);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so that a background pass finishing later sees it and does not requeue task.
        destroyed = true;
        // Removes task runs that were already queued.
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
    }

    private void timeOutToReset(MessageEntity messageEntity) {
        // Switching on a String throws NullPointerException for a null name, which aborts the
        // transaction and sends the pass to onFail.
        switch (messageEntity.getName()) {
            case "LightMode":
                // Each case passes the message's device UDID and its getDataBegin value along with
                // the event type for that message name.
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_MODE, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "LightLevel":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_LEVEL, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "CheckDeviceIsOnline":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.CHECK_DEVICE_IS_ONLINE, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "SPReminderSensitivityLevel":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_LEVEL, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "SPReminderSensitivityVolume":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_VOLUME, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "LightSwitch":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.LIGHT_SWITCH, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "SPReminderSwitch":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SP_SWITCH, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "ChangeLanguage":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SYSTEM_LANGUAGE, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "SmartPowerSaving":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SMART_POWER, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;

            case "SedentaryReminderSwitch":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_SWITCH, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;
            case "SedentaryReminderDuration":
                EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_DURATION, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;

            case "VideoCameraSwitch":
                // The only case that posts a VideoCameraEvent instead of an
                // ATCheckDeviceIsOnlineEvent, so subscribers to the latter never receive camera
                // timeouts.
                EventBus.getDefault().post(new VideoCameraEvent(EventType.VIDEO_CAMERA_SWITCH, messageEntity.getDeviceUDID(),  messageEntity.getDataBegin()));
                break;


            // Unknown names post nothing, but the caller still marks them with status 4.
            default:
                break;
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound, only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls startForeground again on every start with the same id 1, which brings back a
        // notification removed when polling stopped.
        initNotification();
        // Posts task only when no chain is running, so repeated starts do not run passes in
        // parallel.
        if (!polling) {
            polling = true;
            handler.post(task);
        }

        // Asks the system to recreate the service after killing it; onCreate then starts polling
        // again.
        return START_STICKY;
    }

    private void initNotification() {
        Intent intent = new Intent(getApplicationContext(), BlankActivityForNotification.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager;
        String CHANNEL_ID = "com.meldenix.cloud";
        String CHANNEL_NAME = getString(R.string.background);
        // Creating a channel whose id already exists does not reset its settings, so calling this
        // on every start is harmless; low importance, no badge, no vibration and no sound keep the
        // notification quiet.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setShowBadge(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        // setChannelId ties the notification to the channel above, and tapping it opens
        // BlankActivityForNotification through the pending intent.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setChannelId(CHANNEL_ID)
                .setContentTitle(getString(R.string.aura_mate_title))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.small_icon)
                .setContentIntent(pendingIntent);

        // Id 1 is reused on every call, so the service keeps a single notification that is
        // replaced rather than stacked.
        startForeground(1, notification.build());
    }
}
