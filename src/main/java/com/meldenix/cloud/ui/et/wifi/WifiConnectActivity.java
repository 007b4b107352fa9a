/*
 * Waits for the audio download result and only then lets the user continue. It takes the network
 * name, password and device ID from its intent and starts with the next-step button disabled. A
 * sticky EventBus subscriber enables the button on DOWNLOAD_MP3_SUCCESS; on DOWNLOAD_MP3_FAILED it
 * shows a toast and falls back to the Wi-Fi list. Next step forwards the three values to
 * WifiConnectingActivity.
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
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView wifiConnectNextStepBtn;

    private String ssid;
    private String password;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏模式
        setContentView(R.layout.activity_wifi_connect);
        initComponent();
        // Registering after registerEvent matters. A sticky result that was already posted is
        // delivered during register on the main thread, and button defaults set after that point
        // would overwrite the enabled state.
        registerEvent();
        EventBus.getDefault().register(this);
    }

    private void initComponent() {
        // Extras are stored as given, possibly null, and passed on unchanged.
        deviceId = getIntent().getStringExtra("deviceId");
        password = getIntent().getStringExtra("password");
        ssid = getIntent().getStringExtra("ssid");

        normalBackBtn = findViewById(R.id.normal_back_btn);
        wifiConnectNextStepBtn = findViewById(R.id.wifi_connect_next_step_btn);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        wifiConnectNextStepBtn.setOnClickListener(this);
        // Starts not clickable and not selected; only a success event changes both.
        wifiConnectNextStepBtn.setClickable(false);
        wifiConnectNextStepBtn.setSelected(false);
        wifiConnectNextStepBtn.setText(R.string.start_wifi_not_connect);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        // The subscription is sticky, so this can run for a result that was posted before the
        // screen existed.
        switch (baseEvent.getEventType()) {
            case DOWNLOAD_MP3_SUCCESS:
                wifiConnectNextStepBtn.setClickable(true);
                wifiConnectNextStepBtn.setSelected(true);
                wifiConnectNextStepBtn.setText(R.string.start_wifi_connect);
                CZURLogUtilsKt.logI("DOWNLOAD_MP3_SUCCESS");
                break;
            case DOWNLOAD_MP3_FAILED:
                //下载失败
                showMessage(R.string.download_mp3_failed);
                // Closes this screen and any others above EtWifiListActivity, but keeps that one
                // open.
                ActivityUtils.finishToActivity(EtWifiListActivity.class, false);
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
            case R.id.wifi_connect_next_step_btn:
                // Forwards the same three extras under the same keys this screen read them from.
                Intent intent = new Intent(WifiConnectActivity.this, WifiConnectingActivity.class);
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
