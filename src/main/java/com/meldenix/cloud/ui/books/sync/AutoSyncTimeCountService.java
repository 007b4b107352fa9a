/*
 * Waits about a minute on a background thread, then starts SyncService unless it is already
 * running, and then stops this service. The main-thread EventBus handler and the worker thread
 * share countSeconds and counting. A stop event makes the worker quit at its next check without
 * syncing, and a reset event zeroes the count so a full minute starts over.
 */
package com.meldenix.cloud.ui.books.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.meldenix.cloud.event.BaseEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoSyncTimeCountService extends Service {
    private boolean counting;
    /**
     * Seconds counted so far; the worker ends the count once this passes 59.
     */
    private int countSeconds;
    private SimpleDateFormat dateFormat;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // State is set before the thread starts, because the loop reads countSeconds and counting
        // straight away.
        initState();
        startTimer();
    }

    /**
     * 初始化属性
     */
    private void initState() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        counting = true;
        countSeconds = 0;
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        LogUtils.i("开始计时", dateFormat.format(new Date(System.currentTimeMillis())), AutoSyncTimeCountService.this.counting);
        Thread timerThead = new Thread(new Runnable() {
            @Override
            public void run() {
                // Starting from 0, the body runs 60 times, counting 1 to 60 with a one-second
                // sleep after each, so sync starts about 60 s after the last reset.
                while (countSeconds <= 59) {
                    try {
                        if (!counting) {
                            stopTimer();
                            return;
                        }
                        countSeconds += 1;
                        LogUtils.i("time count: " + countSeconds + " s");
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.i("计时执行同步", dateFormat.format(new Date(System.currentTimeMillis())));
                // SyncService is started only when it is not already running.
                if (!ServiceUtils.isServiceRunning(SyncService.class)) {
                    Intent syncIntent = new Intent(AutoSyncTimeCountService.this, SyncService.class);
                    startService(syncIntent);
                }
                stopTimer();

            }
        });
        timerThead.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and recreation
        // runs onCreate, which starts a fresh count.
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case STOP_SYNC_TIME_COUNT:
                countSeconds = 0;
                counting = false;
                LogUtils.i("TimeCount 收到 EventBus 被动停止");
                break;
            // Zeroing countSeconds makes a running loop count a full minute again; setting
            // counting to true does not restart a worker that has already exited.
            case RESET_TIME_COUNT:
                countSeconds = 0;
                counting = true;
                LogUtils.i("TimeCount reset: " + countSeconds + " s");
                break;
            default:
                break;
        }
    }

    /**
     * Both exits of the worker come here; stopping the service leads to onDestroy, which
     * unregisters from EventBus.
     */
    private void stopTimer() {
        counting = false;
        if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
            LogUtils.i("time count  stopped  by self");
            stopSelf();
            ServiceUtils.stopService(AutoSyncTimeCountService.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
