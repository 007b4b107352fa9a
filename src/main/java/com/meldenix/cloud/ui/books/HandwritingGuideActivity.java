/*
 * A guide screen reached from the handwriting count screen's add button, with one confirm button
 * that closes it.
 */
package com.meldenix.cloud.ui.books;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

public class HandwritingGuideActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView gridFileList;
    private TextView handwritingConfirmBtn;//确认按钮

    private WeakHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.blue_29b0d7);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_handwriting_guide);
        initComponent();
        registerEvent();
    }

    /**
     * Only the confirm button is looked up; gridFileList is never assigned here.
     */
    private void initComponent() {
        handler = new WeakHandler();
        handwritingConfirmBtn = findViewById(R.id.handwriting_confirm_btn);
    }

    private void registerEvent() {
        handwritingConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled; finishing the activity returns to the screen
        // underneath.
        switch (v.getId()) {
            case R.id.handwriting_confirm_btn:
                ActivityUtils.finishActivity(HandwritingGuideActivity.this);
                break;
        }
    }
}
