/*
 * The screen wakes and unlocks the phone as it is created. It takes a wake lock that expires on
 * its own after 60 s, disables a keyguard lock until onDestroy re-enables it, and sets window
 * flags that show it over the lock screen. The intent's callId and udidFrom are kept only to be
 * passed on when the user answers, and equipmentId comes from the base class. Declining by any
 * button and pressing back both send videoRequestCancel. A logout event or a cancel from the same
 * lamp just closes the screen.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.aurahome.VideoEvent;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.preferences.UserPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The incoming-call screen of an AuraMate lamp. Answering opens AuraMateRemoteVideoActivity as an
 * incoming call (it tells the lamp with videoRequestSecond); declining cancels the lamp's video
 * request. The screen closes when the lamp cancels the call. A call forwarded to this user
 * (isTransfer) shows the forwarded mark.
 */
public class AuraMatePreRemoteVideoActivity extends AuramateBaseActivity implements View.OnClickListener {

    private String callId;
    private String udidFrom;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is not stored, so its 60,000 ms timeout is what releases it.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire(60 * 1000L);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = km.newKeyguardLock("unLock");
        keyguardLock.disableKeyguard();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarColor(R.color.transparent);
        BarUtils.setNavBarVisibility(this, false);
        ScreenUtils.setFullScreen(this);
        setContentView(R.layout.activity_pre_remote_video);

        callId = getIntent().getStringExtra("callId");
        udidFrom = getIntent().getStringExtra("udidFrom");
        boolean isTransfer = getIntent().getBooleanExtra("isTransfer", false);

        findViewById(R.id.call_group).setVisibility(View.VISIBLE);
        findViewById(R.id.call_transfer_group).setVisibility(isTransfer ? View.VISIBLE : View.GONE);
        // The loading overlay stays hidden because no video has started yet.
        findViewById(R.id.video_loading_rl).setVisibility(View.INVISIBLE);
        // Only call_in_btn answers. The other three buttons all fall to the decline branch of
        // onClick.
        findViewById(R.id.call_in_btn).setOnClickListener(this);
        findViewById(R.id.call_out_btn).setOnClickListener(this);
        findViewById(R.id.dialog_out_btn).setOnClickListener(this);
        findViewById(R.id.remote_video_back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.call_in_btn) {
            Intent intent = new Intent(this, AuraMateRemoteVideoActivity.class);
            // isCallIn makes the video screen answer the lamp with videoRequestSecond instead of
            // starting a new request, and userIdTo is the signed-in user.
            intent.putExtra("isCallIn", true);
            intent.putExtra("callId", callId);
            intent.putExtra("userIdTo", UserPreferences.getInstance(this).getUserId());
            intent.putExtra("udidFrom", udidFrom);
            intent.putExtra("equipmentId", equipmentId);
            ActivityUtils.startActivity(intent);
            // This screen finishes after starting the call, so back from the video screen does not
            // return to the ringing screen.
            ActivityUtils.finishActivity(this);
        } else {
            // Declined: the lamp's pending video request is cancelled.
            CZURTcpClient.getInstance().videoRequestCancel(this, equipmentId);
            ActivityUtils.finishActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case LOG_OUT:
                ActivityUtils.finishActivity(this);
                break;
            case DEVICE_CANCEL_VIDEO:
            case VIDEO_CANCEL:
                // Both cancel types are cast to VideoEvent. Only those for this screen's lamp
                // close it, so a cancel from another lamp is ignored.
                if (((VideoEvent) event).getDeviceUdid().equals(equipmentId)) {
                    ActivityUtils.finishActivity(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        CZURTcpClient.getInstance().videoRequestCancel(this, equipmentId);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (keyguardLock != null) {
            // Re-enabling the keyguard restores the lock screen that onCreate disabled.
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

    @Override
    protected boolean PCNeedFinish() {
        // This is always true, whatever the device id. The video screen's version returns true
        // only when a device id is set.
        return true;
    }
}
