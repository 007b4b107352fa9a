/*
 * Shows the waiting screen while a device joins Wi-Fi. It reads the network name, password and
 * noNeedKey flag from the launching intent, blinks one image every 200 ms and calls the inherited
 * startNetty. A Timer thread drives the blink and hands each toggle to the UI thread; onDestroy
 * cancels the task. The next button passes the same extras plus equipmentId to the QR code screen
 * and closes this one, while both back controls unwind the activity stack to earlier screens.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * auramate配网连接中界面
 */

public class AuraMateWifiConnectActivity extends AuramateBaseActivity implements View.OnClickListener {
    private String wifiName;
    private String wifiPsw;
    private boolean noNeedKey;

    private ImageView auraHomeGif3, normalBackBtn;
    private TextView nextStepBtn;
    private boolean isChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_wifi_connect);

        initComponent();
        registerEvent();
    }

    @Override
    protected boolean PCNeedFinish() {
        // Returns true whenever the inherited equipmentId is non-empty.
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPsw = getIntent().getStringExtra("wifiPsw");
        noNeedKey = getIntent().getBooleanExtra("noNeedKey", false);

        normalBackBtn = (ImageView) findViewById(R.id.normal_back_btn);
        auraHomeGif3 = (ImageView) findViewById(R.id.aura_home_gif3);
        nextStepBtn = (TextView) findViewById(R.id.next_step_btn);

        Timer timer = new Timer();
        isChanged = false;
        timer.schedule(timerTask, 0, 200);
        // Also runs one toggle at once on the calling thread, where runOnUiThread executes
        // immediately, so the first Timer tick flips the state a second time.
        timerTask.run();

        startNetty();
    }

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Visibility follows the value before the flip: false hides the image and true
                    // shows it, so successive ticks alternate GONE, VISIBLE, GONE.
                    auraHomeGif3.setVisibility(isChanged ? View.VISIBLE : View.GONE);
                    isChanged = !isChanged;
                }
            });
        }
    };

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
                // With false, this finishes every activity above AuraMateActivity and keeps that
                // one open.
                ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                break;
            case R.id.next_step_btn:
                Intent newIntent = new Intent(this, AuraMateWifiQRcodeActivity.class);
                newIntent.putExtra("wifiName", wifiName);
                newIntent.putExtra("wifiPsw", wifiPsw);
                newIntent.putExtra("noNeedKey", noNeedKey);
                newIntent.putExtra("equipmentId",equipmentId);
                ActivityUtils.startActivity(newIntent);
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default handling closes this screen, it also finishes everything above the
        // history list and keeps the list itself.
        ActivityUtils.finishToActivity(AuraMateWifiHistoryActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        if (null != timerTask) {
            timerTask.cancel();
        }
        super.onDestroy();
    }
}
