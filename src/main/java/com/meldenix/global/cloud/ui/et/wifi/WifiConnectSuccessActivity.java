/*
 * Shows the success step and, on every way out, namely the back button, the success button and the
 * system back key, posts a WifiStateEvent of type WIFI_CONNECT_SUCCESS before passing
 * EtManageActivity to ActivityUtils.b. It does not register with EventBus itself; it only posts.
 * No state is kept beyond the two view references.
 */
package com.meldenix.global.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.WifiStateEvent;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.et.EtManageActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络连接成功 界面
 */
public class WifiConnectSuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView successButton;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(WifiConnectSuccessActivity.this, true);
        setContentView(R.layout.activity_wifi_connect_success);
        bindViews();
        initListeners();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        successButton = (TextView) findViewById(R.id.wifi_connect_success_btn);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        // Both buttons end up in the same two steps, so either one reports success.
        successButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点返回 直接ET主界面
            case R.id.normal_back_btn:
                // post, not postSticky, so only subscribers registered at this moment receive the
                // event; it is sent before ActivityUtils.b is called.
                EventBus.getDefault().post(new WifiStateEvent(EventType.WIFI_CONNECT_SUCCESS));
                ActivityUtils.b(EtManageActivity.class, false);
                break;

            //点成功按钮 直接ET主界面
            case R.id.wifi_connect_success_btn:
                EventBus.getDefault().post(new WifiStateEvent(EventType.WIFI_CONNECT_SUCCESS));
                ActivityUtils.b(EtManageActivity.class, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the event is posted, unlike the click paths, where
        // posting is the first step.
        super.onBackPressed();
        //发送事件给ET主界面
        EventBus.getDefault().post(new WifiStateEvent(EventType.WIFI_CONNECT_SUCCESS));
        ActivityUtils.b(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
