/*
 * Failure screen for device binding. It optionally shows an errorStr message from the intent, and
 * its button hands EtManageActivity and false to ActivityUtils.b. initViews must run before
 * setListeners because it finds the button that gets the listener.
 */
package com.meldenix.global.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.text.Validator;

public class BindDeviceFailedActivity extends BaseActivity implements View.OnClickListener {
    private TextView retryButton, failedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(this, true);
        setContentView(R.layout.activity_add_equipment_failed);

        initViews();
        setListeners();
    }

    private void initViews() {
        String errorStr = getIntent().getStringExtra("errorStr");

        retryButton = (TextView) findViewById(R.id.add_equipment_failed_btn);
        failedTextView = (TextView) findViewById(R.id.add_failed_tv);

        // Without a non-empty errorStr extra the TextView keeps its layout text;
        // BindDeviceActivity starts this screen without that extra.
        if (Validator.isNotEmpty(errorStr)) {
            failedTextView.setText(errorStr);
        }
    }

    private void setListeners() {
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_equipment_failed_btn:
                // The bind request is not sent again from here; the button only passes
                // EtManageActivity and false to ActivityUtils.b.
                ActivityUtils.b(EtManageActivity.class, false);
                break;
            default:
                break;
        }
    }
}
