/*
 * Presents a three-way choice screen with back, on and off buttons, all routed through one onClick
 * switch on the view id. The back button and the system back key pass EtManageActivity to
 * ActivityUtils.b, while the on and off buttons pass WifiCheckActivity and WifiRetryActivity to
 * ActivityUtils.a. It keeps no state beyond the three view references and does not use EventBus.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.et.EtManageActivity;

/**
 * 开启/关闭/连接网络 界面
 */
public class WifiConnectErrorActivity extends BaseActivity implements View.OnClickListener {

    private TextView onButton;
    private TextView offButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiConnectErrorActivity.this, true);
        setContentView(R.layout.activity_wifi_connect_error);
        bindViews();
        initListeners();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        onButton = (TextView) findViewById(R.id.wifi_connect_error_on_btn);
        offButton = (TextView) findViewById(R.id.wifi_connect_error_off_btn);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        onButton.setOnClickListener(this);
        // All three views share this activity as listener, so onClick must tell them apart by id.
        offButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any view without a matching case does nothing.
        switch (v.getId()) {
            //点返回 直接回ET主界面
            case R.id.normal_back_btn:
                ActivityUtils.b(EtManageActivity.class, false);
                break;

            //点常亮网络 进入wifi检查界面
            case R.id.wifi_connect_error_on_btn:
                ActivityUtils.a(WifiCheckActivity.class);
                break;

            //点关闭网络 进入重试界面
            case R.id.wifi_connect_error_off_btn:
                ActivityUtils.a(WifiRetryActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the back button after the default back handling has run.
        ActivityUtils.b(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
