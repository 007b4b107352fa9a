/*
 * Shows one picture, zoomable, loaded from the imgPath extra given by the preview screen, and
 * closes when its back button is tapped.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.ui.auramate.AuramateBaseActivity;
import com.meldenix.cloud.util.CzurFrescoHelper;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateStandarSitPicActivity extends AuramateBaseActivity implements View.OnClickListener {

    private String imgPath;
    private ImageView etFilesBackBtn;
    private SubsamplingScaleImageView picture_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_standar_sit_pic);

        // imgPath must be read before initComponent, which loads it straight away.
        imgPath = getIntent().getStringExtra("imgPath");
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        etFilesBackBtn = findViewById(R.id.top_back_btn);
        picture_iv = findViewById(R.id.show_standar_img);

        // Uses the same big-image loader and placeholder as the preview pages; a null imgPath is
        // passed to the loader as it is.
        CzurFrescoHelper.loadBigImage(AuraMateStandarSitPicActivity.this, picture_iv, imgPath,
                com.meldenix.cloud.R.mipmap.default_gallery_img, false);
    }

    private void registerEvent() {
        etFilesBackBtn.setOnClickListener(this);
        setNetListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

}
