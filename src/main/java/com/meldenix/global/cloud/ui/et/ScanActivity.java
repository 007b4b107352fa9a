/*
 * Scans QR codes, pulls a device serial number out of the decoded text and asks the server to bind
 * that device to the session user. Each decode reaches the delegate method a(String). Text without
 * the serial marker is skipped; a found serial triggers a short vibration and then the bind
 * request. The bind response decides which screen opens next: the success screen, a failure screen
 * with a matching message, or a bind screen that receives the serial. The view calls in onStart,
 * onStop and onDestroy follow the activity lifecycle.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BindEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.model.UserDeviceModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private ImageView backButton;
    private QRCodeView qrCodeView;
    private SessionManager userSession;
    private ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        setContentView(R.layout.activity_scan);

        // The session is fetched before the delegate is set, so it exists by the time any decode
        // reaches a(String) and bindDevice reads the user id.
        userSession = SessionManager.getInstance(this);
        apiClient = ApiClient.getInstance();
        qrCodeView = (ZXingView) findViewById(R.id.zxingview);
        qrCodeView.setDelegate(this);
        backButton = (ImageView) findViewById(R.id.scan_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.a(ScanActivity.this);
            }
        });

    }

    /**
     * Runs each time the activity becomes visible, including on return from a result screen, so
     * c() and h() are called again every time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        qrCodeView.c();
        qrCodeView.h();
    }

    @Override
    protected void onStop() {
        qrCodeView.d();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrCodeView.i();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrator.vibrate takes milliseconds, so a found serial gives a 150 ms buzz.
        vibrator.vibrate(150l);
    }

    /**
     * Everything after the first "serialNumber=" up to the end of the text is taken as the serial.
     * Example: for "id=7&serialNumber=AB12" the marker is at index 5, so the substring starts at 5
     * + 13 = 18 and gives "AB12". Any parameters after the serial stay in the result. Text without
     * the marker binds nothing: h() is called again and the method returns.
     */
    @Override
    public void a(final String result) {
        String expr = "serialNumber=";
        int pos = result.indexOf(expr);
        if (pos < 0) {
            qrCodeView.h();
            return;
        }
        String s_num = result.substring(pos + expr.length(), result.length());
        LogUtils.b("result:" + result, s_num);
        vibrate();
        bindDevice(s_num);
    }

    /**
     * The progress dialog shown in onStart is hidden on response, failure and error. When there is
     * no network, the no-connection message is shown and h() is called on the view.
     */
    private void bindDevice(final String s_num) {
        ApiClient.getInstance().getService().bindDeviceBySerial(userSession.getUserId(),
                s_num, UserDeviceModel.class,
                new HttpClientHolder.DataCallback<UserDeviceModel>() {
                    @Override
                    public void onNoNetwork() {
                        showMessage(R.string.toast_no_connection_network);
                        qrCodeView.h();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserDeviceModel> data) {
                        hideProgressDialog();
                        Gson gson = new Gson();
                        LogUtils.b(gson.toJson(data));
                        // A non-null serial in the returned device leads on. The success event and
                        // success screen follow only when the returned bindUserId differs from the
                        // session user id; when they match, nothing further happens. A null serial
                        // opens the failed screen, with the device name filled into
                        // message_has_been_bound.
                        if (data.getData().getSerialNumber() != null) {
                            if (!data.getData().getBindUserId().equals(userSession.getUserId())) {
                                EventBus.getDefault().post(new BindEvent(EventType.BIND_SUCCESS));
                                // toast_device_become_user is a format string; the device alias
                                // fills its placeholder, and the result goes to the success screen
                                // as "successStr" together with the device id.
                                String successStr = String.format(getString(R.string.toast_device_become_user), data.getData().getAlias());
                                Intent i = new Intent(ScanActivity.this, BindDeviceSuccessActivity.class);
                                LogUtils.b(data.getData().getId());
                                i.putExtra("deviceId", data.getData().getId());
                                i.putExtra("successStr", successStr);
                                startActivity(i);

                            }
                        } else {
                            Intent i = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                            i.putExtra("errorStr", String.format(getString(R.string.message_has_been_bound),data.getData().getName()));
                            ActivityUtils.a(i);
                        }
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserDeviceModel> data) {
                        hideProgressDialog();
                        // Three failure codes are handled. 1024 and 1025 each open the failed
                        // screen with their own message. 1026 opens the bind screen with the
                        // scanned serial as "s_num". Any other code only closes the progress
                        // dialog.
                        if (data.getCode() == 1024) {
                            Intent i = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                            i.putExtra("errorStr", getString(R.string.toast_device_bind_exist));
                            startActivity(i);

                        } else if (data.getCode() == 1025) {
                            Intent i = new Intent(ScanActivity.this, BindDeviceFailedActivity.class);
                            i.putExtra("errorStr", getString(R.string.toast_device_bind_not_same_area));
                            startActivity(i);

                        } else if (data.getCode() == 1026) {
                            Intent i = new Intent(ScanActivity.this, BindDeviceActivity.class);
                            i.putExtra("bindStr", getString(R.string.toast_device_not_bind));
                            i.putExtra("s_num", s_num);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        // An exception opens the failed screen without an errorStr extra, unlike
                        // the coded failures.
                        ActivityUtils.a(BindDeviceFailedActivity.class);
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }
                });
    }

    /**
     * This second delegate callback only shows the can_not_open_album message; nothing is retried
     * here.
     */
    @Override
    public void b_() {
        showMessage(R.string.can_not_open_album);
    }

}
