/*
 * Shows the screen used after an add-equipment request fails. It sets a white status bar and
 * inflates its layout, then wires a single retry button whose click hands IndexActivity.class to
 * ActivityUtils.
 */
package com.meldenix.global.cloud.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;

public class AddEquipmentFailedActivity extends BaseActivity implements View.OnClickListener {

    private TextView retryButton;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.a(this,true);
        setContentView(R.layout.activity_add_equipment_failed);
        initViews();
        setListeners();
    }

    private void initViews(){
        retryButton = findViewById(R.id.add_equipment_failed_btn);
    }

    private void setListeners(){
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is registered with this listener, so other view ids fall through
        // and do nothing.
        if (v.getId() == R.id.add_equipment_failed_btn){
            ActivityUtils.a(IndexActivity.class);
        }
    }
}
