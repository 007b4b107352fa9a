/*
 * Success screen shown after a device is bound. Its single button passes EtManageActivity to
 * ActivityUtils.b when the isShare extra is true; otherwise it opens a two-button Wi-Fi guide
 * dialog. Confirming the dialog requests coarse and fine location through PermissionUtils. Once
 * both are granted, it starts EtWifiListActivity with the deviceId extra passed through unchanged.
 * Cancelling dismisses the dialog and takes the same EtManageActivity path as share mode.
 * initViews must run before setListeners because it reads the extras and finds the button that
 * gets the listener.
 */
package com.meldenix.global.cloud.ui.et;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.c;
import com.blankj.utilcode.util.l;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.et.wifi.EtWifiListActivity;
import com.meldenix.global.cloud.util.text.Validator;

import java.util.List;

public class BindDeviceSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView successButton, successTextView;
    /**
     * Assigned just before show(), so the positive listener can dismiss the dialog whose button
     * was pressed.
     */
    private CommonDialog wifiGuideDialog;
    /**
     * 是否分享设备
     */
    private boolean isShare;
    /**
     * deviceId
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(this, true);
        setContentView(R.layout.activity_bind_device_success);

        initViews();
        setListeners();
    }

    private void initViews() {
        String successStr = getIntent().getStringExtra("successStr");
        // Defaults to false, so a caller that omits isShare gets the Wi-Fi setup path;
        // BindDeviceActivity sets it to true.
        isShare = getIntent().getBooleanExtra("isShare", false);
        deviceId = getIntent().getStringExtra("deviceId");

        successTextView = (TextView) findViewById(R.id.add_success_tv);
        successButton = (TextView) findViewById(R.id.add_equipment_success_btn);

        if (Validator.isNotEmpty(successStr)) {
            successTextView.setText(successStr);
        }

    }

    private void setListeners() {
        successButton.setOnClickListener(this);
    }

    private void showWifiGuideDialog() {
        // A new dialog is built on every call, and the field is overwritten with the newest one.
        CommonDialog.Builder wifiGuideDialogBuilder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        wifiGuideDialogBuilder.setTitle(getResources().getString(R.string.prompt));
        wifiGuideDialogBuilder.setMessage(getResources().getString(R.string.wifi_guide));
        wifiGuideDialogBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissed first so the dialog does not stay on screen behind the permission
                // prompt or the next activity.
                if (wifiGuideDialog != null) {
                    wifiGuideDialog.dismiss();
                }
                PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest request) {
                                showMessage(R.string.denied_wifi);
                                request.again(true);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.b(permissionsGranted);
                        // deviceId is forwarded exactly as read from the intent, including null
                        // when the extra was missing.
                        Intent et_web = new Intent(BindDeviceSuccessActivity.this, EtWifiListActivity.class);
                        LogUtils.c(deviceId);
                        et_web.putExtra("deviceId", deviceId);
                        ActivityUtils.a(et_web);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // A denial, whether temporary or permanent, only shows the denied_camera
                        // message and logs both lists; the user stays on this screen with the
                        // dialog closed.
                        showMessage(R.string.denied_camera);
                        LogUtils.b(permissionsDenied, permissionsDeniedForever);
                    }
                })
                        //设置 Activity 回调
                        .theme(new PermissionUtils.ThemeCallback() {
                            @Override
                            public void onActivityCreate(Activity activity) {
                                // The activity given by the theme callback is passed to l.a as
                                // soon as it is created.
                                l.a(activity);
                            }
                        })
                        .request();
            }
        });
        wifiGuideDialogBuilder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //首页
                dialog.dismiss();
                // Cancelling ends at the same place as the share-mode path, skipping Wi-Fi setup.
                ActivityUtils.b(EtManageActivity.class, false);
            }
        });
        wifiGuideDialog = wifiGuideDialogBuilder.create();
        wifiGuideDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_equipment_success_btn:
                // The branch depends only on the isShare extra read once in initViews.
                if (isShare) {
                    //分享模式直接返回主页面
                    ActivityUtils.b(EtManageActivity.class, false);
                } else {
                    //配网
                    showWifiGuideDialog();
                }
                break;
            default:
                break;
        }
    }
}
