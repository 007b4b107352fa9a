/*
 * Reset step of the Wi-Fi flow. It holds the network name, password and device ID from its intent
 * and passes them to WifiConnectActivity on next step. It also listens for the sticky download
 * result: it ignores success, and on failure it shows a toast and closes itself. Back goes to the
 * device management screen.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.et.EtManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectResetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView normalBackBtn;
    private TextView wifiResetNextStepBtn;

    private String ssid;
    private String password;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏模式
        setContentView(R.layout.activity_wifi_reset);
        // Registered before the views are found, so a sticky event that was already posted is
        // handled during this call. This causes no problem because onEvent touches no views.
        EventBus.getDefault().register(this);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        deviceId = getIntent().getStringExtra("deviceId");
        password = getIntent().getStringExtra("password");
        ssid = getIntent().getStringExtra("ssid");

        normalBackBtn = findViewById(R.id.normal_back_btn);
        wifiResetNextStepBtn = findViewById(R.id.wifi_reset_next_step_btn);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        wifiResetNextStepBtn.setOnClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        // Success needs no action here, since WifiConnectActivity is the screen that reacts to it;
        // only failure changes this screen.
        switch (baseEvent.getEventType()) {
            case DOWNLOAD_MP3_SUCCESS:
                break;
            case DOWNLOAD_MP3_FAILED:
                //下载失败
                showMessage(R.string.download_mp3_failed);
                // Closes only this screen, whereas WifiConnectActivity on failure goes back to the
                // Wi-Fi list.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
                break;
            case R.id.wifi_reset_next_step_btn:
                // Values pass through unchanged, possibly null, under the keys WifiConnectActivity
                // reads.
                Intent intent = new Intent(WifiConnectResetActivity.this, WifiConnectActivity.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("password", password);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeStickyEvent();
        // Unregisters only while still registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }
}
