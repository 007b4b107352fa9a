/*
 * Renames a device from a screen that shows its current name, taken from the "realName" extra. The
 * name sent is that name with the typed text added, except when the typed text is "ET16" in any
 * letter case, where the current name is sent alone. On success it posts a RenameDeviceEvent
 * carrying the sent name and closes. Empty input sends nothing and shows a prompt.
 */
package com.meldenix.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.RenameDeviceEvent;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.util.validator.Validator;

import org.greenrobot.eventbus.EventBus;

public class EtChangeDeviceNameActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView changeDeviceNameBtn;
    private EditText changeDeviceNameEdt;
    private TextView deviceRealNameTv;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private String deviceId;
    /**
     * Used both as the label shown on screen and as the prefix of every new name.
     */
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_change_device_name);

        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();

        deviceId = getIntent().getStringExtra("deviceId");
        realName = getIntent().getStringExtra("realName");

        normalBackBtn = findViewById(R.id.normal_back_btn);
        changeDeviceNameBtn = findViewById(R.id.change_device_name_btn);
        deviceRealNameTv = findViewById(R.id.device_real_name_tv);
        changeDeviceNameEdt = findViewById(R.id.change_device_name_edt);

        deviceRealNameTv.setText(realName);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        changeDeviceNameBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:

                ActivityUtils.finishActivity(this);
                break;
            case R.id.change_device_name_btn:
                // Example: realName "Desk" with typed "2" gives "Desk2", while typed "et16" makes
                // isSame true and sends just "Desk".
                String combinedName = realName + changeDeviceNameEdt.getText().toString();
                String renameDeviceName = isSame(changeDeviceNameEdt.getText().toString()) ? realName : combinedName;

                // The empty check runs after both names are built. With empty input neither is
                // used, and a prompt is toasted instead of a request.
                if (Validator.isNotEmpty(changeDeviceNameEdt.getText().toString())) {
                    httpManager.request().changerDeviceName(deviceId, userPreferences.getUserId(), renameDeviceName,
                            BaseModel.class, new MiaoHttpManager.Callback<BaseModel>() {

                                @Override
                                public void onStart() {

                                    showProgressDialog();
                                }

                                @Override
                                public void onResponse(MiaoHttpEntity<BaseModel> entity) {

                                    hideProgressDialog();

                                    // The event carries the name this screen sent, not a name read
                                    // back from the server response.
                                    EventBus.getDefault()
                                            .post(new RenameDeviceEvent(EventType.RENAME_DEVICE, renameDeviceName));

                                    // The screen closes only on success. Failures keep it open so
                                    // the user can try again.
                                    finish();
                                }

                                @Override
                                public void onFailure(MiaoHttpEntity<BaseModel> entity) {

                                    hideProgressDialog();
                                    showMessage(R.string.request_failed_alert);
                                }

                                @Override
                                public void onError(Exception e) {

                                    hideProgressDialog();
                                    // Errors and failed responses show the same message.
                                    showMessage(R.string.request_failed_alert);
                                }

                            });
                } else {

                    showMessage(R.string.device_info_name_entity);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks the four case spellings of "ET16", which amounts to a case-insensitive match.
     * Surrounding spaces are not stripped, so " ET16" returns false.
     */
    private boolean isSame(String deviceName) {
        boolean isSame = false;
        if (deviceName.equals("ET16") || deviceName.equals("Et16") || deviceName.equals("eT16")
                || deviceName.equals("et16")) {
            isSame = true;
        }
        return isSame;
    }

    @Override
    protected void onDestroy() {
        // Only calls the base class and holds no cleanup of the pending rename request.
        super.onDestroy();
    }

}
