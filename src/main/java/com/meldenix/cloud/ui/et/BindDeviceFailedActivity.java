/*
 * Shows a bind-failure screen with an optional message from the "errorStr" extra. Its one button
 * closes every screen above EtManageActivity.
 */
package com.meldenix.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.util.validator.Validator;

public class BindDeviceFailedActivity extends BaseActivity implements View.OnClickListener {

    private TextView addFailedTv;
    private TextView addFailedBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_add_equipment_failed);

        initComponent();
        registerEvent();
    }

    private void initComponent() {
        String failedStr = getIntent().getStringExtra("errorStr");

        addFailedBtn = findViewById(R.id.add_equipment_failed_btn);
        addFailedTv = findViewById(R.id.add_failed_tv);

        // BindDeviceActivity opens this screen without "errorStr", so in that path the layout's
        // text stays.
        if (Validator.isNotEmpty(failedStr)) {
            addFailedTv.setText(failedStr);
        }
    }

    private void registerEvent() {
        addFailedBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_equipment_failed_btn) {

            // false keeps EtManageActivity open and closes everything stacked above it, including
            // this screen.
            ActivityUtils.finishToActivity(EtManageActivity.class, false);
        }
    }

}
