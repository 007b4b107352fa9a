/*
 * Screen shown while a device joins Wi-Fi. It waits for a sticky download event that names an
 * audio file, plays that file from the cache temp folder, and once playback completes polls the
 * server on a worker thread until the device is reported online or time runs out. On success it
 * saves the SSID and password to Realm history and opens the success screen. On timeout or lost
 * network it opens the error screen through the UI-thread handler. The isAlive flag, cleared in
 * onDestroy, is how the polling thread learns that the screen is gone.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.EtWifiHistoryEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.DownloadMp3SuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.NoNetworkException;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.RippleAnimationView;
import com.meldenix.cloud.ui.et.EtManageActivity;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;

    private String mp3Name;
    private String folderName;
    private String deviceId;
    private String createTime;

    private String ssid;
    private String password;
    private HttpManager httpManager;
    private WeakHandler handler;
    private RippleAnimationView rippleAnimationView;
    private MediaPlayer mMediaPlayer;
    /**
     * Read by the polling thread after each request; onDestroy sets it false so the loop stops and
     * the success screen is not opened for a closed screen.
     */
    private boolean isAlive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_wifi_connecting);

        initComponent();
        registerEvent();
        // Registering as a sticky subscriber delivers a download event posted before this screen
        // opened, right away on the main thread; it comes after initComponent so folderName is
        // already set when onEvent calls playAudio.
        EventBus.getDefault().register(this);

    }

    private void initComponent() {

        deviceId = getIntent().getStringExtra("deviceId");
        password = getIntent().getStringExtra("password");
        ssid =getIntent().getStringExtra("ssid");

        httpManager = HttpManager.getInstance();
        handler = new WeakHandler();

        // playAudio appends the event's file name to this, giving <cacheDir>/temp/<mp3Name>.
        folderName = getCacheDir().getPath() + "/temp" + File.separator;

        normalBackBtn = findViewById(R.id.normal_back_btn);
        rippleAnimationView = findViewById(R.id.layout_RippleAnimation);
        rippleAnimationView.startRippleAnimation();

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream 12 steps below its maximum, e.g. a maximum of 15 gives 3, with no
        // volume UI shown (flag 0).
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 12, 0);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BaseEvent event) {

        EventType eventType = event.getEventType();
        switch (eventType) {
            case DOWNLOAD_MP3_SUCCESS:
                DownloadMp3SuccessEvent downloadMp3SuccessEvent = (DownloadMp3SuccessEvent) event;
                mp3Name = downloadMp3SuccessEvent.getMp3Name();
                // Replaces the deviceId taken from the intent; createTime is only ever set here,
                // and the polling request needs both.
                deviceId = downloadMp3SuccessEvent.getDeviceId();
                createTime = downloadMp3SuccessEvent.getCreateTime();
                playAudio(folderName + mp3Name);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.normal_back_btn) {
            // Finishes every activity above EtManageActivity; false keeps EtManageActivity itself
            // open.
            ActivityUtils.finishToActivity(EtManageActivity.class, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen, then any other activities stacked above EtManageActivity are
        // closed too.
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }

    private void playAudio(String filePath) {

        try {
            // Releases any earlier player so that a second download event does not leave two
            // players running.
            killMediaPlayer();

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(filePath);
            // prepare() blocks until the file is ready, so start() never runs on an unprepared
            // player.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // Polling begins only after playback finishes; if setup throws, the error is just
            // logged and no polling starts.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    checkIsSuccess();
                }
            });


        } catch (IllegalStateException | IOException e) {
            CZURLogUtilsKt.logE(e.toString());
        }
    }

    /**
     * Polls the server for up to 30 seconds until the device reports that it has joined the network.
     */
    private void checkIsSuccess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The start time is taken before the 5 second wait, so that wait counts toward the
                // 30 second window: the first request goes out at about 5 s, then about every 2 s
                // plus request time, and the timeout is checked before each request.
                long countTime = System.currentTimeMillis();
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                while (true) {
                    if (System.currentTimeMillis() - countTime >= 30 * 1000){
                        goFailedActivity();
                        break;
                    }
                    try {
                        MiaoHttpEntity<String> result = httpManager.request().deviceOk(deviceId, createTime, String.class);
                        // A code of 1000 ends polling as success; any other code sleeps 2 seconds
                        // and tries again, unless the screen is gone.
                        if (1000 == result.getCode()) {
                            final EtWifiHistoryEntity etWifiHistoryEntity = new EtWifiHistoryEntity();
                            etWifiHistoryEntity.setCreateTime(System.currentTimeMillis());
                            etWifiHistoryEntity.setPassword(password);
                            etWifiHistoryEntity.setSsid(ssid);

                            // This Realm instance belongs to the worker thread and is closed here
                            // on that same thread; copyToRealmOrUpdate inserts the entry or
                            // updates a row with the same primary key.
                            Realm historyRealm = Realm.getDefaultInstance();
                            historyRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(etWifiHistoryEntity);
                                }
                            });
                            historyRealm.close();

                            // The loop ends after a success either way; the success screen is
                            // opened only while this screen is still alive.
                            if (isAlive) ActivityUtils.startActivity(WifiConnectSuccessActivity.class);
                            break;
                        }else if (!isAlive) break;
                        Thread.sleep(2 * 1000);
                    } catch (Exception e) {
                        // A NoNetworkException cause ends polling on the error screen; any other
                        // exception is logged and the loop retries at once, because the 2 second
                        // sleep inside the try is skipped.
                        if (e.getCause() instanceof NoNetworkException){
                            goFailedActivity();
                            break;
                        }else CZURLogUtilsKt.logE(e.toString());
                    }
                }

            }
        }).start();
    }

    private void goFailedActivity(){
        // The handler was created on the UI thread in initComponent, so the error screen is
        // started from there and not from the polling thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(WifiConnectErrorActivity.class);
            }
        });
    }

    private void killMediaPlayer() {
        if (mMediaPlayer != null) mMediaPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the player is released so the polling thread stops at its next check.
        isAlive = false;
        killMediaPlayer();
        removeStickyEvent();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
