/*
 * Static note page about calibration, opened from the calibration screen. Both its confirm button
 * and its back arrow just close it, and any other view id is ignored.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

public class SittingStandarNoteActivity extends BaseActivity implements View.OnClickListener{

    private TextView confirm;
    private ImageView back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_standar_note);
        initView();
        initListener();
        ((TextView)findViewById(R.id.top_bar_title)).setText(R.string.sitting_standar_note);
    }

    protected void initView(){
        confirm = (TextView) findViewById(R.id.confirm);
        back_iv = (ImageView) findViewById(R.id.top_bar_back_btn);
    }

    protected void initListener(){
        confirm.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids share one branch, so either tap returns to the previous screen.
        switch (v.getId()){
            case R.id.confirm:
            case R.id.top_bar_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
