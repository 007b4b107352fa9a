/*
 * Simple screen whose back button, whose wifi_connect_success_btn id and whose system back press
 * all lead to ActivityUtils.b(EtManageActivity.class, false).
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.et.EtManageActivity;

public class WifiCheckActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.a(this, true);
        setContentView(R.layout.activity_wifi_check);
        findViews();
        setListeners();
    }

    private void findViews() {
        backBtn = findViewById(R.id.normal_back_btn);
    }

    private void setListeners() {
        // Only backBtn gets this listener, so in this file the success-button case runs only if
        // that view is wired elsewhere.
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.normal_back_btn:
            case R.id.wifi_connect_success_btn:
                ActivityUtils.b(EtManageActivity.class, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and then the same ActivityUtils.b call
        // as in onClick runs.
        super.onBackPressed();
        ActivityUtils.b(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
