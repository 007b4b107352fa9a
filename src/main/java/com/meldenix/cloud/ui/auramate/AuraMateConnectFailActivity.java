/*
 * Screen shown after a failed connection, offering three actions. Back closes it, reconnect
 * returns to an AuraMateWifiHistoryActivity already in the back stack, and dial opens the phone
 * dialer with the number from R.string.dial_number.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;

public class AuraMateConnectFailActivity extends AuramateBaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView tvReconnect, tvDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_connect_fail);
        initView();
        initListener();
    }

    @Override
    protected boolean PCNeedFinish() {
        if (!TextUtils.isEmpty(equipmentId)) {
            return true;
        }
        return false;
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvReconnect = (TextView) findViewById(R.id.tv_reconnect);
        tvDial = (TextView) findViewById(R.id.tv_dial);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        tvReconnect.setOnClickListener(this);
        tvDial.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_reconnect:
                // finishToActivity closes the activities above AuraMateWifiHistoryActivity;
                // passing false keeps that activity itself open.
                ActivityUtils.finishToActivity(AuraMateWifiHistoryActivity.class, false);
                break;
            case R.id.tv_dial:
                callPhone(getResources().getString(R.string.dial_number));
                break;
        }
    }

    /**
     * 打电话
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only fills the number into the dialer and leaves placing the call to the
        // user. The "tel:" scheme marks the URI as a phone number.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
