/*
 * Shows a bind-success screen whose text can come from the "successStr" extra, and reads the
 * "isShare" and "deviceId" extras. Its button closes every screen above EtManageActivity.
 */
package com.meldenix.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.util.validator.Validator;

public class BindDeviceSuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView addSuccessTv;
    private TextView addSuccessBtn;
    private boolean isShare;
    private String deviceId;
    private CloudCommonPopup commonPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_bind_device_success);

        initComponent();
        registerEvent();

    }

    private void initComponent() {
        String successStr = getIntent().getStringExtra("successStr");
        // Defaults to false when the caller supplies no "isShare" extra, and deviceId stays null
        // without its extra.
        isShare = getIntent().getBooleanExtra("isShare", false);
        deviceId = getIntent().getStringExtra("deviceId");

        addSuccessTv = findViewById(R.id.add_success_tv);
        addSuccessBtn = findViewById(R.id.add_equipment_success_btn);

        // A missing or empty "successStr" leaves the layout's text in place.
        if (Validator.isNotEmpty(successStr)) {
            addSuccessTv.setText(successStr);
        }

    }

    private void registerEvent() {
        addSuccessBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_equipment_success_btn) {

            // Returns to EtManageActivity without closing it. The false argument keeps that
            // activity in the stack.
            ActivityUtils.finishToActivity(EtManageActivity.class, false);
        }

    }

}
