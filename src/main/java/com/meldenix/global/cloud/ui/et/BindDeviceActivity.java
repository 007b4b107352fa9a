/*
 * Shows a bind prompt and, when the bind button is pressed, asks the Et service to bind the device
 * named by the s_num extra to the logged-in user. onCreate has to run initViews before
 * setListeners, because the listener goes on the button that initViews looks up. A successful
 * response posts a BIND_SUCCESS event on the default EventBus. It then opens
 * BindDeviceSuccessActivity with isShare set to true and the returned device id. Failure responses
 * and exceptions both open BindDeviceFailedActivity instead.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BindEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.model.UserDeviceModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.text.Validator;

import org.greenrobot.eventbus.EventBus;

public class BindDeviceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Serial taken from the s_num extra and sent unchanged as the device argument of the bind
     * request; getStringExtra gives null when the extra is absent.
     */
    private String s_num;
    private TextView bindTextView;
    private TextView bindButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(this, true);
        setContentView(R.layout.activity_bind_device);

        initViews();
        setListeners();
    }

    private void initViews() {
        String bindStr = getIntent().getStringExtra("bindStr");
        s_num = getIntent().getStringExtra("s_num");
        bindTextView = (TextView) findViewById(R.id.bind_tv);
        bindButton = (TextView) findViewById(R.id.bind_btn);

        // Only a non-empty bindStr extra replaces the TextView's text, so callers may leave the
        // extra out.
        if (Validator.isNotEmpty(bindStr)) {
            bindTextView.setText(bindStr);
        }

    }

    private void setListeners() {
        bindButton.setOnClickListener(this);
    }

    private void bindDevice() {
        // The user id is read from the session when the button is clicked, not passed in through
        // the intent.
        ApiClient.getInstance().getEtService()
                .bindDevice(SessionManager.getInstance(this).getUserId(), s_num, UserDeviceModel.class, new HttpClientHolder.DataCallback<UserDeviceModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserDeviceModel> response) {
                        // The dialog is hidden here as well as in onFinish, so it closes before
                        // the next screen starts whether or not onFinish has already run.
                        hideProgressDialog();
                        //发送绑定成功事件
                        EventBus.getDefault().post(new BindEvent(EventType.BIND_SUCCESS));
                        // Setting isShare to true makes the success screen's button take the
                        // EtManageActivity path instead of offering Wi-Fi setup.
                        Intent intent = new Intent(BindDeviceActivity.this, BindDeviceSuccessActivity.class);
                        LogUtils.c(response.getData().getId());
                        intent.putExtra("isShare", true);
                        intent.putExtra("deviceId", response.getData().getId());
                        ActivityUtils.a(intent);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserDeviceModel> response) {
                        hideProgressDialog();
                        // Failure responses and exceptions lead to the same screen, started
                        // without an errorStr extra, so that screen keeps its layout text.
                        ActivityUtils.a(BindDeviceFailedActivity.class);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        ActivityUtils.a(BindDeviceFailedActivity.class);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only bind_btn has this listener, so any other id falls through to default.
        switch (v.getId()) {
            case R.id.bind_btn:
                bindDevice();
                break;
            default:
                break;
        }
    }
}
