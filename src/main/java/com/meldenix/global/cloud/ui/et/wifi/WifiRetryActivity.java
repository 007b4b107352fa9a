/*
 * Shows the retry step with a back button and a retry button, routed through one onClick switch on
 * the view id. Back, whether by button or by the system key, passes EtManageActivity to
 * ActivityUtils.b; retry passes EtWifiListActivity to the same call with the same false argument.
 * There is no EventBus use and no state beyond the two view references.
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
 * 网络连接重试 界面
 */
public class WifiRetryActivity extends BaseActivity implements View.OnClickListener {

    private TextView retryButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiRetryActivity.this, true);
        setContentView(R.layout.activity_wifi_retry);
        bindViews();
        initListeners();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        retryButton = (TextView) findViewById(R.id.wifi_retry_btn);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点返回 直接回ET主界面
            case R.id.normal_back_btn:
                ActivityUtils.b(EtManageActivity.class, false);
                break;

            //点重试 回到wifi列表界面
            case R.id.wifi_retry_btn:
                // Uses the same call form as back, only with the list screen as its target.
                ActivityUtils.b(EtWifiListActivity.class, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling runs before the call that matches the back button.
        ActivityUtils.b(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
