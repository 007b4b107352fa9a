/*
 * Scans a QR code with the camera, extracts a device serial number from it and asks the server to
 * bind that device to the signed-in user. Depending on the reply it opens a success, failure or
 * bind screen. The camera runs from onStart to onStop and spotting begins in onStart. The scanner
 * view calls onScanQRCodeSuccess, which starts the bind request through HttpManager. The outcome
 * is shown only by toasts or by starting other activities, and this activity is not finished by
 * any of them.
 */
package com.meldenix.cloud.ui.et;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BindSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.UserDeviceModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private QRCodeView mQRCodeView;
    private ImageView scanBackBtn;
    private static final String ERROR_CODE = "errorStr";
    private static final String SUCCESS_CODE = "successStr";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this,getColor(R.color.black_2a));
        setContentView(R.layout.activity_scan);

        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        // The layout's view is cast to ZBarView but kept as the QRCodeView base type, so the rest
        // of the code uses only the generic scanner calls.
        mQRCodeView = (ZBarView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        scanBackBtn = findViewById(R.id.scan_back_btn);
        scanBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(ScanActivity.this);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and spotting start in onStart and the camera stops in onStop, so it is
        // released whenever the screen is hidden and restarted when the screen returns.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanner view release its own resources before the activity is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 150 ms as feedback that a code with a serial number was read.
        vibrator.vibrate(150);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Everything after the first "serialNumber=" up to the end of the text becomes the serial.
        // For example, "a=1&serialNumber=ABC123" gives "ABC123", while "serialNumber=AB&x=1" gives
        // "AB&x=1". Text without the marker only shows an invalid-code message.
        if (result.contains("serialNumber=")){
            String s_num = result.substring(result.indexOf("serialNumber=") + "serialNumber=".length(), result.length());
            CZURLogUtilsKt.logI("result:" + result + ";s_num:" + s_num);
            vibrate();
            bindPublicDevice(s_num);
        }else {
            showMessage(R.string.invalid_qr_code);
        }

    }

    private void bindPublicDevice(String s_num) {

        httpManager.request()
                .deviceBindPublicBind(userPreferences.getUserId(), s_num, UserDeviceModel.class,
                        new MiaoHttpManager.CallbackNetwork<UserDeviceModel>() {
                            @Override
                            public void onNoNetwork() {
                                showMessage(R.string.toast_no_connection_network);
                                // Without network the request is never sent, so spotting restarts
                                // to let the user scan again.
                                mQRCodeView.startSpotAndShowRect();
                            }

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<UserDeviceModel> httpEntity) {
                                hideProgressDialog();
                                // A non-null serial number leads to the success check. The success
                                // screen opens only when the returned bind user id differs from
                                // the current user id; when they match, nothing follows once the
                                // dialog is hidden. A null serial opens the failure screen, with
                                // the device name in the already-bound message.
                                if (httpEntity.getBody().getSerialNumber() != null){
                                    if (!httpEntity.getBody().getBindUserId().equals(userPreferences.getUserId())) {
                                        // BIND_SUCCESS is posted on EventBus for any subscribers
                                        // before the success screen opens.
                                        EventBus.getDefault().post(new BindSuccessEvent(EventType.BIND_SUCCESS));
                                        String message = String.format(getString(R.string.toast_device_become_user), httpEntity.getBody().getAlias());
                                        Intent intent = new Intent(ScanActivity.this, BindDeviceSuccessActivity.class);
                                        intent.putExtra("deviceId", httpEntity.getBody().getId());
                                        intent.putExtra(SUCCESS_CODE, message);
                                        startActivity(intent);
                                    }
                                }else {
                                    Intent intent = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                                    intent.putExtra(ERROR_CODE, String.format(getString(R.string.message_has_been_bound), httpEntity.getBody().getName()));
                                    ActivityUtils.startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<UserDeviceModel> httpEntity) {
                                hideProgressDialog();
                                // Each server code picks a screen. 1024 and 1025 open the failure
                                // screen with different messages, and 1026 opens
                                // BindDeviceActivity carrying the scanned serial. Any other code
                                // only hides the progress dialog.
                                if (httpEntity.getCode() == 1024) {
                                    Intent intent = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                                    intent.putExtra(ERROR_CODE,getString(R.string.toast_device_bind_exist));
                                    startActivity(intent);
                                } else if (httpEntity.getCode() == 1025) {
                                    Intent intent = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                                    intent.putExtra(ERROR_CODE, getString(R.string.toast_device_bind_not_same_area));
                                    startActivity(intent);
                                } else if (httpEntity.getCode() == 1026) {
                                    Intent intent = new Intent(ScanActivity.this, BindDeviceActivity.class);
                                    intent.putExtra("bindStr", getString(R.string.toast_device_not_bind));
                                    intent.putExtra("s_num", s_num);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                hideProgressDialog();
                                // Unlike the other failure paths, this starts the failure screen
                                // with no message extra.
                                ActivityUtils.startActivity(BindDeviceFailedActivity.class);
                            }
                        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showMessage(R.string.can_not_open_camera);
    }

    protected void hideBottomUIMenu() {
        // The combined flags hide the status and navigation bars and lay content out beneath them.
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge, and the translucent
        // navigation flag lets content show through the navigation bar area.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
