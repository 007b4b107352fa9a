/*
 * Binds a device to the signed-in user and then leads into Wi-Fi setup. onCreate reads the display
 * text and the s_num extra, and the bind button sends deviceBind with the user id and s_num. On
 * success it posts a BindSuccessEvent and opens a two-button popup. The confirm button may show a
 * one-time location notice, then asks for coarse and fine location permission and opens
 * EtWifiListActivity with the device id from the response. The other button returns to
 * EtManageActivity. A failure or an error opens BindDeviceFailedActivity.
 */
package com.meldenix.cloud.ui.et;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BindSuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.UserDeviceModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.et.wifi.EtWifiListActivity;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.cloud.util.validator.Validator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindDeviceActivity extends BaseActivity implements View.OnClickListener {

    private TextView bindTv;
    private TextView bindBtn;
    /**
     * Read once from the "s_num" intent extra and passed unchanged to deviceBind. It is null if
     * the extra was not supplied.
     */
    private String s_num;
    /**
     * Kept so the confirm listener can dismiss the popup. It is null until showDialog assigns it
     * just before show().
     */
    private CloudCommonPopup commonPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_bind_device);

        // initComponent must run first, because registerEvent uses bindBtn, which is looked up
        // there.
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        String bindStr = getIntent().getStringExtra("bindStr");
        s_num = getIntent().getStringExtra("s_num");

        bindTv = findViewById(R.id.bind_tv);
        bindBtn = findViewById(R.id.bind_btn);

        // An empty or missing "bindStr" extra keeps the text defined in the layout.
        if (Validator.isNotEmpty(bindStr)) {
            bindTv.setText(bindStr);
        }
    }

    private void registerEvent() {
        bindBtn.setOnClickListener(this);
    }

    private void bindDevice() {
        HttpManager.getInstance().request().deviceBind(UserPreferences.getInstance(this).getUserId(), s_num,
                UserDeviceModel.class, new MiaoHttpManager.CallbackNetwork<UserDeviceModel>() {

                    @Override
                    public void onNoNetwork() {
                        // With no network the progress dialog is only hidden, so the user stays on
                        // this screen with no message.
                        hideProgressDialog();
                    }

                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserDeviceModel> entity) {
                        hideProgressDialog();

                        // The event is posted before the popup appears, so subscribers hear of the
                        // bind whichever popup button is chosen later.
                        EventBus.getDefault().post(new BindSuccessEvent(EventType.BIND_SUCCESS));
                        // The id in the response body becomes the "deviceId" extra handed to
                        // EtWifiListActivity once permission is granted.
                        showDialog(entity.getBody().getId());

                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserDeviceModel> entity) {

                        hideProgressDialog();
                        // No "errorStr" extra is sent, so the failed screen shows its layout text.
                        ActivityUtils.startActivity(BindDeviceFailedActivity.class);
                    }

                    @Override
                    public void onError(Exception e) {

                        hideProgressDialog();
                        // A thrown exception is treated the same as a failed response.
                        ActivityUtils.startActivity(BindDeviceFailedActivity.class);
                    }

                });
    }

    private void showDialog(String deviceId) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.wifi_guide));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The popup is dismissed by hand here, whereas the negative listener uses the
                // dialog argument it receives.
                if (commonPopup != null) {
                    commonPopup.dismiss();

                }

                // The flag is cleared right after the notice is shown, so only the first confirm
                // on this install sees it. The permission request below is not held back until the
                // notice is closed.
                if (FirstPreferences.getInstance(getApplicationContext()).isFirstETLocation()) {
                    showLocationAlertDailog(BindDeviceActivity.this);
                    FirstPreferences.getInstance(getApplicationContext()).setIsFirstETLocation(false);
                }

                // If the system reports that a rationale is needed, the message is toasted and
                // again(true) repeats the request rather than cancelling it.
                PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                        .rationale(new PermissionUtils.OnRationaleListener() {

                            @Override
                            public void rationale(UtilsTransActivity activity,
                                    PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

                                showMessage(R.string.denied_wifi);
                                shouldRequest.again(true);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        // The device id captured from the bind response is forwarded, so the Wi-Fi
                        // list works on the device that was just bound.
                        Intent intent = new Intent(BindDeviceActivity.this, EtWifiListActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        // Permanent and one-time denials get the same toast, and no screen change
                        // follows.
                        showMessage(R.string.denied_wifi);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {

                        // Applied to the helper activity that the permission library opens to host
                        // the request.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();

            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // Passing false closes every activity above EtManageActivity but keeps
                // EtManageActivity itself open.
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }

    @Override
    public void onClick(View v) {
        // Only the bind button is registered, so other ids are ignored.
        if (v.getId() == R.id.bind_btn) {
            bindDevice();
        }
    }

    private void showLocationAlertDailog(Activity context) {
        // The callback is empty, so pressing the single button only closes the dialog.
        SittingDialog dialog = new SittingDialog(context, R.style.sittingDialog, callback -> {});
        dialog.setOneButton(true);
        dialog.setPositiveButton(getString(R.string.czur_location_dialog_ok));
        dialog.setTitle(getString(R.string.czur_dialog_title));
        dialog.setContent(getString(R.string.czur_et_location_alert_msg));
        dialog.create();
        // Touches outside the dialog do not close it, so the user must press the button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
