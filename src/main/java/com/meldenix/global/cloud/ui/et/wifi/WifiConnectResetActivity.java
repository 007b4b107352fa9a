/*
 * Shows the reset step, whose next-step button passes WifiConnectActivity to ActivityUtils.a and
 * whose back paths pass EtManageActivity to ActivityUtils.b. While the screen is alive it listens
 * for a sticky DOWNLOAD_MP3_FAILED event and, on receiving one, shows a toast and finishes itself.
 * Registration happens in onCreate and is undone in onDestroy.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.et.EtManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络重置 界面
 */
public class WifiConnectResetActivity extends BaseActivity implements View.OnClickListener {

    private TextView nextStepButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiConnectResetActivity.this, true);
        setContentView(R.layout.activity_wifi_reset);
        // Registering before bindViews works here because onEvent never touches the views; a
        // sticky failure event posted earlier is delivered right now and finishes the screen
        // during onCreate.
        EventBus.getDefault().register(this);
        bindViews();
        initListeners();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        nextStepButton = (TextView) findViewById(R.id.wifi_reset_next_step_btn);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            // DOWNLOAD_MP3_SUCCESS and every other type are ignored on this screen.
            case DOWNLOAD_MP3_FAILED:
                showToast(R.string.download_mp3_failed);
                // finish closes only this screen, unlike the other exits, which go through
                // ActivityUtils.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点返回 返回到ET主界面
            case R.id.normal_back_btn:
                ActivityUtils.b(EtManageActivity.class, false);
                break;

            //点下一步 进入声波联网界面
            case R.id.wifi_reset_next_step_btn:
                // Moves on to the screen that waits for the MP3 download result.
                ActivityUtils.a(WifiConnectActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling runs first, then the same call as the back button.
        ActivityUtils.b(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
