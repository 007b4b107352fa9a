/*
 * Runs the connecting step in three stages. A sticky DOWNLOAD_MP3_SUCCESS event supplies a file
 * name, device id and token; the file is played from the cache temp folder; when playback
 * completes, a background thread polls checkWifiConnect with the device id and token. Polling ends
 * on code 1000, which passes WifiConnectSuccessActivity to ActivityUtils.a, or on a
 * NetworkException cause or the end of a 30-second window, both of which go through
 * navigateToError. The isActive flag, cleared in onDestroy, is shared between the UI thread and
 * the polling thread so the thread can stop once the screen is gone.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.Mp3DownloadEvent;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.core.NetworkException;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.RippleAnimationView;
import com.meldenix.global.cloud.ui.et.EtManageActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络连接中 界面
 */
public class WifiConnectingActivity extends BaseActivity implements View.OnClickListener {

    private ApiClient networkManager;
    private ImageView backButton;
    private RippleAnimationView rippleView;
    private MediaPlayer mediaPlayer;
    private String audioDirPath;
    private String audioFileName;
    private WeakHandler mainHandler;
    /**
     * Written on the main thread in onDestroy and read by the polling thread.
     */
    private boolean isActive = true;
    /**
     * Set by onEvent before playAudio starts, so both values are in place before the completion
     * callback starts polling with them.
     */
    private String wifiDeviceId;
    private String wifiToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiConnectingActivity.this, true);
        setContentView(R.layout.activity_wifi_connecting);
        initViews();
        initListeners();
        // Comes after initViews because a sticky event delivered here goes straight to playAudio,
        // which needs audioDirPath.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        networkManager = ApiClient.getInstance();
        mainHandler = new WeakHandler();
        // Yields a folder path ending in a separator, e.g. the cache path + "/temp/", to which
        // onEvent appends the file name.
        audioDirPath = this.getCacheDir().getPath() + "/temp" + File.separator;
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        rippleView = (RippleAnimationView) findViewById(R.id.layout_RippleAnimation);
        rippleView.start();
        AudioManager audioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
        // Sets music volume to 12 below the stream maximum; with a maximum of 15 the volume
        // becomes 3.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 12, 0);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case DOWNLOAD_MP3_SUCCESS://收到播放语音事件，开始播放
                //从事件获取MP3文件名
                Mp3DownloadEvent mp3DownloadEvent = (Mp3DownloadEvent) baseEvent;
                // The cast assumes every DOWNLOAD_MP3_SUCCESS event is an Mp3DownloadEvent;
                // another BaseEvent subclass carrying that type would throw ClassCastException.
                audioFileName = mp3DownloadEvent.getFileName();
                wifiDeviceId = mp3DownloadEvent.getDeviceId();
                wifiToken = mp3DownloadEvent.getToken();

                playAudio(audioDirPath + audioFileName);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点返回 直接回ET主界面
            case R.id.normal_back_btn:
                ActivityUtils.b(EtManageActivity.class, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.b(EtManageActivity.class, false);
    }


    private void playAudio(String path) {
        try {
            // Releases any earlier player first, so a repeated delivery plays from a fresh
            // instance.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // prepare is synchronous, so the file is read and decoded on the calling main thread
            // before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The completion listener is attached only after start succeeds; if setDataSource,
            // prepare or start throws, the catch logs the error and polling never begins.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束后 轮询wifi连接状态接口
                    startPolling();
                }
            });
        } catch (IllegalStateException | IOException e) {
            LogUtils.c(e);
        }

    }

    boolean isStopped = false;

    //轮询wifi连接状态接口
    private void startPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Recorded before the 5-second wait, so only about 25 seconds of the 30-second
                // window remain for checks; with instant failed replies and 2-second pauses that
                // is roughly 13 requests.
                long start = System.currentTimeMillis();

                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    // An interrupted initial wait is only printed; polling goes ahead anyway.
                    e.printStackTrace();
                }
                //30秒超时则停下
                while (System.currentTimeMillis() - start < 30 * 1000) {
                    try {
                        MiaoHttpEntity<String> result = networkManager.getService().checkWifiConnect(
                                wifiDeviceId, wifiToken, String.class
                        );
                        LogUtils.b(new Gson().toJson(result));
                        // 1000 is the only code treated as connected; any other code waits and
                        // retries.
                        if (1000 == result.getCode()) {
                            //成功则停下
                            if (isActive) {
                                // Skipped once onDestroy has run, but the thread still returns
                                // here.
                                ActivityUtils.a(WifiConnectSuccessActivity.class);
                            }
                            return;
                        } else {
                            if (!isActive) {//用户取消
                                LogUtils.b("\u58f0\u6ce2\u8054\u7f51\u8df3\u51fa");
                                return;
                            }
                            //未成功则等待
                            LogUtils.b("\u58f0\u6ce2\u8054\u7f51\u91cd\u8bd5");
                            // The 2-second pause applies only to a non-success reply; exceptions
                            // other than a NetworkException cause loop again without waiting.
                            Thread.sleep(2000);
                        }
                    } catch (Exception e) {
                        // Matches only when the NetworkException is the cause of the caught
                        // exception, not the caught exception itself; then polling stops at once.
                        if (e.getCause() instanceof NetworkException) {//做为异常跳转 无网络
                            navigateToError();
                            return;
                        } else {
                            LogUtils.c(e);
                        }
                    }
                }
                // Reached when the window ends without code 1000 and without an early return.
                navigateToError();
            }
        }).start();
    }

    private void navigateToError() {
        // The worker thread hands this Runnable to mainHandler.a instead of calling ActivityUtils
        // itself.
        mainHandler.a(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.a(WifiConnectErrorActivity.class);
            }
        });
    }

    //释放播放器资源
    private void releasePlayer() {
        if (null != mediaPlayer) {
            // Does nothing before the first playback, since mediaPlayer starts out null.
            mediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here so the polling thread stops the next time it checks the flag after a
        // non-success reply.
        isActive = false;
        releasePlayer();
        releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
