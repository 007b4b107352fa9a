/*
 * Offers two ways forward after a failed connection: the on button opens WifiCheckActivity and the
 * off button opens WifiRetryActivity. The back button and the back key return to the device
 * management screen. No intent extras are read or passed on.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.et.EtManageActivity;

public class WifiConnectErrorActivity extends BaseActivity implements View.OnClickListener {
    private ImageView normalBackBtn;
    private TextView wifiConnectErrorOffBtn;
    private TextView wifiConnectErrorOnBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏模式
        setContentView(R.layout.activity_wifi_connect_error);

        initComponent();
        registerEvent();
    }


    private void initComponent() {

        normalBackBtn = findViewById(R.id.normal_back_btn);
        wifiConnectErrorOnBtn = findViewById(R.id.wifi_connect_error_on_btn);
        wifiConnectErrorOffBtn = findViewById(R.id.wifi_connect_error_off_btn);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        wifiConnectErrorOnBtn.setOnClickListener(this);
        wifiConnectErrorOffBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two choice buttons push a new screen on top and leave this one open. Back instead
        // closes everything above EtManageActivity.
        switch (v.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
                break;
            case R.id.wifi_connect_error_on_btn:
                ActivityUtils.startActivity(WifiCheckActivity.class);
                break;
            case R.id.wifi_connect_error_off_btn:
                // Opened by class alone, so WifiRetryActivity gets no network name, password or
                // device ID from here.
                ActivityUtils.startActivity(WifiRetryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super closes this screen; finishToActivity with false then closes any others above
        // EtManageActivity while keeping that screen.
        super.onBackPressed();
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
