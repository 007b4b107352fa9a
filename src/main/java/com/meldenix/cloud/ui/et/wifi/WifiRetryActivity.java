/*
 * Retry screen with two ways out. The back button and system back return to the device management
 * screen, and the retry button returns to the Wi-Fi list screen. Every path uses finishToActivity
 * with false, so the target screen stays and every activity above it is finished.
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

public class WifiRetryActivity extends BaseActivity implements View.OnClickListener{

    private ImageView normalBackBtn;
    private TextView wifiRetryBtn;
    private TextView wifiRetryQuestionToCallTv;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_wifi_retry);

        initComponent();
        registerEvent();
    }
    private void initComponent(){

        wifiRetryQuestionToCallTv = findViewById(R.id.wifi_retry_question_to_call_tv);
        normalBackBtn = findViewById(R.id.normal_back_btn);
        wifiRetryBtn = findViewById(R.id.wifi_retry_btn);

        // The call-support text starts hidden.
        wifiRetryQuestionToCallTv.setVisibility(View.GONE);

    }

    private void registerEvent(){

        normalBackBtn.setOnClickListener(this);
        wifiRetryBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.normal_back_btn) {
            ActivityUtils.finishToActivity(EtManageActivity.class, false);
        } else if (id == R.id.wifi_retry_btn) {
            // Closes the screens above the Wi-Fi list so the user picks a network again from
            // there.
            ActivityUtils.finishToActivity(EtWifiListActivity.class, false);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the remaining activities above the management
        // screen are closed.
        super.onBackPressed();
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
