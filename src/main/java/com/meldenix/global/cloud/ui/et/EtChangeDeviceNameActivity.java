/*
 * Renames the device given by the deviceId extra. It shows the device's current realName and lets
 * the user type text that is appended to it. The typed text must be non-empty. If it is ET16 in
 * any letter case, the name sent is the current name alone; otherwise it is the current name
 * followed by the typed text. A successful rename posts RENAME_DEVICE with the sent name on the
 * default EventBus and finishes the screen. Failures and exceptions both show the same
 * request-failed message.
 */
package com.meldenix.global.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.RenameEvent;
import com.meldenix.global.cloud.model.BaseModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.text.Validator;

import org.greenrobot.eventbus.EventBus;

public class EtChangeDeviceNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView changeButton, realNameTextView;
    private EditText nameEditText;
    /**
     * user
     */
    private SessionManager userManager;
    /**
     * deviceId
     */
    private String deviceId;
    /**
     * api
     */
    private ApiClient networkManager;

    /**
     * device name
     */
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        c.a(this, true);
        setContentView(R.layout.activity_et_change_device_name);

        initViews();
        setListeners();
    }

    private void initViews() {
        userManager = SessionManager.getInstance(this);
        networkManager = ApiClient.getInstance();
        deviceId = getIntent().getStringExtra("deviceId");
        realName = getIntent().getStringExtra("realName");

        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        changeButton = (TextView) findViewById(R.id.change_device_name_btn);
        realNameTextView = (TextView) findViewById(R.id.device_real_name_tv);
        nameEditText = (EditText) findViewById(R.id.change_device_name_edt);

        // The name shown here comes only from the intent and is the prefix of every name sent.
        realNameTextView.setText(realName);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_device_name_btn:
                // Example: realName "Kitchen" and typed text "2" give deviceName "Kitchen2".
                final String deviceName = realName + nameEditText.getText().toString();
                // This local shadows the field. With field "Kitchen", typing "et16" gives
                // "Kitchen" and typing "2" gives "Kitchen2". This value is both sent and carried
                // by the event.
                final String realName = isEt16Model(nameEditText.getText().toString()) ? EtChangeDeviceNameActivity.this.realName : deviceName;
                // Both names are built before this check. When Validator.isNotEmpty rejects the
                // typed text, no request is sent and device_info_name_entity is shown.
                if (Validator.isNotEmpty(nameEditText.getText().toString())) {
                    networkManager.getEtService().renameDevice(deviceId, userManager.getUserId(), realName,
                            BaseModel.class, new HttpClientHolder.RequestCallback<BaseModel>() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<BaseModel> response) {
                            hideProgressDialog();
                            // The event carries the name actually sent, so listeners receive
                            // prefix plus suffix, or just the prefix in the ET16 case.
                            EventBus.getDefault().post(new RenameEvent(EventType.RENAME_DEVICE, realName));
                            finish();
                        }

                        @Override
                        public void onFailure(MiaoHttpEntity<BaseModel> response) {
                            hideProgressDialog();
                            showMessage(R.string.request_failed_alert);
                        }

                        @Override
                        public void onError(Exception exception) {
                            hideProgressDialog();
                            showMessage(R.string.request_failed_alert);
                        }
                    });
                } else {
                    showMessage(R.string.device_info_name_entity);
                }
                break;
            case R.id.normal_back_btn:
                ActivityUtils.a(this);
                break;
            default:
                break;
        }
    }

    /**
     * Matches the four letter-case variants of ET16 exactly; any extra characters, such as spaces,
     * make it false. Example: "et16" is true and " ET16" is false.
     */
    private boolean isEt16Model(String str) {
        return str.equals("ET16") ||
                str.equals("Et16") || str.equals("eT16") ||
                str.equals("et16");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
