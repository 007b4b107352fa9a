/*
 * Shows a fixed explanation page. It sets a light status bar, inflates the layout, titles the top
 * bar with the explain string, and closes itself when the back button is tapped. initComponent has
 * to run before registerEvent, because the listener is attached to the button that initComponent
 * finds.
 */
package com.meldenix.cloud.ui.aura;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

public class AuraInfoActivity extends BaseActivity {
    private ImageView accountBackBtn;
    private TextView accountTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_info);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        accountBackBtn = findViewById(R.id.user_back_btn);
        accountTitle = findViewById(R.id.user_title);
        accountTitle.setText(R.string.explain);
    }

    private void registerEvent() {
        accountBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(AuraInfoActivity.this);
            }
        });
    }
}
