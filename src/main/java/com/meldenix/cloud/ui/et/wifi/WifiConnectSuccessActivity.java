/*
 * Final screen of the flow. Leaving it by the back button, the success button or the back key
 * posts WIFI_CONNECT_SUCCESS and returns to the device management screen.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.WifiConnectSuccesEvent;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.et.EtManageActivity;

import org.greenrobot.eventbus.EventBus;

public class WifiConnectSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView wifiConnectSuccessBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏模式
        setContentView(R.layout.activity_wifi_connect_success);

        initComponent();
        registerEvent();
    }


    private void initComponent() {

        normalBackBtn = findViewById(R.id.normal_back_btn);
        wifiConnectSuccessBtn = findViewById(R.id.wifi_connect_success_btn);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        wifiConnectSuccessBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:
            case R.id.wifi_connect_success_btn:
                // A plain post, not sticky, so only subscribers registered at this moment receive
                // it. It goes out before the screens above EtManageActivity are closed, and
                // EtManageActivity itself stays open.
                EventBus.getDefault().post(new WifiConnectSuccesEvent(EventType.WIFI_CONNECT_SUCCESS));
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The same event and return as the buttons then follow, so the
        // back key also sends the notice.
        super.onBackPressed();
        EventBus.getDefault().post(new WifiConnectSuccesEvent(EventType.WIFI_CONNECT_SUCCESS));
        ActivityUtils.finishToActivity(EtManageActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
