/*
 * Screen for the sitting device: sets a light status bar, shows SittingFragment in the content
 * frame, and sends the back and more buttons through one click handler.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

/**
 * > 坐姿设备 主界面: hosts SittingFragment, opens the menu.
 */
public class SmartSittingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView sittingHomeBackBtn;
    private RelativeLayout sittingHomeMoreBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        // Light mode darkens the status bar icons so they stay visible on the light bar colour.
        BarUtils.setStatusBarLightMode(getWindow(), true);
        setContentView(R.layout.activity_sitting_home);

        sittingHomeBackBtn = findViewById(R.id.sitting_home_back_btn);
        sittingHomeMoreBtn = findViewById(R.id.sitting_home_more_btn);
        sittingHomeBackBtn.setOnClickListener(this);
        sittingHomeMoreBtn.setOnClickListener(this);

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and replacing again would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sitting_home_frameLayout, new SittingFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sitting_home_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.sitting_home_more_btn:
                // Opens the menu screen without finishing this one.
                ActivityUtils.startActivity(SittingMenuActivity.class);
                break;
            default:
                break;
        }
    }
}
