/*
 * Shows the result of binding a sitting device. The isSuccess extra, which defaults to true,
 * chooses between the no-device panel and the have-device panel. The Used button and the back key
 * share one finish path, which acts only after a successful bind: it marks the model online and
 * closes at once when opened with fromType SITTING_DEVICE_AUTOCONNECT, or otherwise after 500 ms.
 * The rescan button drops the current BLE connection and restarts SittingConnectActivity in place
 * of this screen.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.clj.fastble.BleManager;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

public class SittingConnectResultActivity extends AppCompatActivity {

    private SittingDeviceModel deviceMode;
    private TextView btnUsed;
    private TextView btnRescan;
    private boolean isBindSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setNavBarLightMode(this, true);
        BarUtils.setNavBarColor(this, getColor(R.color.gary_f9));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_conresult);

        // Reads the model that SittingBaseActivity stored; if none is stored, a default one is
        // initialised.
        deviceMode = UserPreferences.getInstance().getSittingDeviceModel();

        if (deviceMode == null) {
            deviceMode = new SittingDeviceModel();
            deviceMode.initDeviceModel();
        }

        btnUsed = findViewById(R.id.con_used_btn);
        btnUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled right away so repeated taps during the 500 ms delayed close do not
                // start more finish calls.
                FastBleToolUtils.setViewButtonEnable(btnUsed, false);
                onFinishAcitivty();
            }
        });

        btnRescan = findViewById(R.id.con_rescan_btn);
        btnRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnects only if that device is still connected, then starts the connect
                // screen and finishes this one.
                if (BleManager.getInstance().isConnected(FastBleOperationUtils.getBleDevice()))
                    BleManager.getInstance().disconnect(FastBleOperationUtils.getBleDevice());
                ActivityUtils.startActivity(new Intent(SittingConnectResultActivity.this, SittingConnectActivity.class));
                finish();
            }
        });

        // A missing extra counts as success.
        isBindSuccess = getIntent().getBooleanExtra("isSuccess", true);
        onShowDeviceUI(isBindSuccess);

    }

    public void setStatusBarColor(@ColorRes int colorID) {
        // Ignores ids that are not positive, because 0 means no resource.
        if (colorID > 0) {
            getWindow().setStatusBarColor(getResources().getColor(colorID));
        }
    }

    protected void setPageTitle(int stringID) {
        TextView txtTitle = findViewById(R.id.top_bar_title);
        txtTitle.setText(stringID);
    }

    /**
     * true shows ble_have_device and hides ble_no_device; false does the reverse.
     */
    private void onShowDeviceUI(boolean isBind) {
        int noDeviceUI = View.VISIBLE;
        int haveDeviceUI = View.GONE;

        if (isBind) {
            noDeviceUI = View.GONE;
            haveDeviceUI = View.VISIBLE;
        }

        findViewById(R.id.ble_no_device).setVisibility(noDeviceUI);
        findViewById(R.id.ble_have_device).setVisibility(haveDeviceUI);
    }

    private void onFinishAcitivty() {
        // After a failed bind nothing happens, so neither Used nor back closes the screen.
        if (isBindSuccess) {
            if (deviceMode == null) {
                deviceMode = new SittingDeviceModel();
                deviceMode.initDeviceModel();
            }
            deviceMode.setOnline(true);
            String fromType = getIntent().getStringExtra("fromType");
            CZURLogUtilsKt.logI("SittingConnectResultActivity.onFinishAcitivty.fromType=" + fromType);
            // An auto-connect caller gets an immediate finish; every other caller, including a
            // null fromType, gets the 500 ms delay.
            if (fromType != null && fromType.equals("SITTING_DEVICE_AUTOCONNECT")) {
                finish();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishActivity(SittingConnectResultActivity.this);
                    }
                }, 500);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same finish path and returns without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinishAcitivty();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
