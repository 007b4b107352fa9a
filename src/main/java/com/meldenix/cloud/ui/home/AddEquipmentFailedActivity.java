/*
 * Shown when adding a device fails, opened from the failure and error callbacks of
 * AddEquipmentActivity; its single button opens IndexActivity.
 */
package com.meldenix.cloud.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

public class AddEquipmentFailedActivity extends BaseActivity implements View.OnClickListener {
    private TextView addFailedBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_add_equipment_failed);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        addFailedBtn = (TextView) findViewById(R.id.add_equipment_failed_btn);
    }
    private void registerEvent() {
        addFailedBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The button's click opens IndexActivity but does not finish this screen.
        if(v.getId()==R.id.add_equipment_failed_btn) {
            ActivityUtils.startActivity(IndexActivity.class);
        }
    }
}
