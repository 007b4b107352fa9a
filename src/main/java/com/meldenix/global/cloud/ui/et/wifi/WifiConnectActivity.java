/*
 * Shows a step screen whose next-step button starts disabled and is enabled only when a sticky
 * BaseEvent of type DOWNLOAD_MP3_SUCCESS arrives through EventBus. A DOWNLOAD_MP3_FAILED event
 * instead shows a toast and passes EtWifiListActivity to ActivityUtils.b. Clicks on the back and
 * next-step buttons are routed through one onClick switch on the view id, and the EventBus
 * subscription lives from the end of onCreate to onDestroy.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.et.EtManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启/关闭/连接网络 界面
 */
public class WifiConnectActivity extends BaseActivity implements View.OnClickListener {

    private TextView nextStepButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiConnectActivity.this, true);
        setContentView(R.layout.activity_wifi_connect);
        bindViews();
        initListeners();
        // Registration must come after bindViews and initListeners: a sticky event already posted
        // is delivered during register, and onEvent dereferences nextStepButton and overwrites the
        // initial state set there.
        EventBus.getDefault().register(this);
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        nextStepButton = (TextView) findViewById(R.id.wifi_connect_next_step_btn);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        // The button keeps its listener but starts not clickable, unselected and with the
        // not-connected label; onEvent flips all three together on success.
        nextStepButton.setClickable(false);
        nextStepButton.setSelected(false);
        nextStepButton.setText(R.string.start_wifi_not_connect);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        // Any other event type falls through the switch and leaves the button as it is.
        switch (baseEvent.getType()) {
            case DOWNLOAD_MP3_SUCCESS:
                nextStepButton.setClickable(true);//设置是否可点击
                nextStepButton.setSelected(true);//控制按钮背景
                nextStepButton.setText(R.string.start_wifi_connect);//设置文字
                LogUtils.b("DOWNLOAD_MP3_SUCCESS");
                break;
            case DOWNLOAD_MP3_FAILED:
                showToast(R.string.download_mp3_failed);
                ActivityUtils.b(EtWifiListActivity.class, false);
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

            //点下一步 进入wifi连接中界面，自动播放语音，并轮询设备接口
            case R.id.wifi_connect_next_step_btn:
                // Reachable only after a success event made the button clickable.
                ActivityUtils.a(WifiConnectingActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then the same call the back button makes.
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
