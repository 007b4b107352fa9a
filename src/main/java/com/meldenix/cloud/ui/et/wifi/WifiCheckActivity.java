/*
 * Shows a static check screen whose only wired control is the back button. That button and the
 * system back key both return to the device management screen, and the call-help text is hidden
 * when the screen opens.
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

public class WifiCheckActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView wifiRetryQuestionToCallTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏模式
        setContentView(R.layout.activity_wifi_check);

        initComponent();
        registerEvent();
    }

    private void initComponent() {
        wifiRetryQuestionToCallTv = findViewById(R.id.wifi_retry_question_to_call_tv);
        normalBackBtn = findViewById(R.id.normal_back_btn);

        // Hidden from the start; nothing in this class shows it again.
        wifiRetryQuestionToCallTv.setVisibility(View.GONE);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both ids share one branch. finishToActivity with false closes every screen above
        // EtManageActivity but keeps that screen open.
        switch (v.getId()) {
            case R.id.normal_back_btn:
            case R.id.wifi_connect_success_btn:
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. The call after it also closes any other screens
        // stacked above the management screen.
        super.onBackPressed();
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
