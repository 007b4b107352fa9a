/*
 * Lets the user choose a new password once a reset code has been obtained, reading the account and
 * the reset code from the launching intent. The confirm button stays unselected and unclickable
 * until the password field holds text. A click checks the length, encrypts the password and sends
 * it with the reset code and the session's device and channel values. Request callbacks drive the
 * progress button: a failure shows a message after at least one second and resets the progress. A
 * success completes the progress, and the finish listener then uses the stored result to post a
 * reset event and open the login screen on a cleared task.
 */
package com.meldenix.global.cloud.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.crypto.PasswordEncryptor;
import com.meldenix.global.cloud.event.EventMessage2;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBtn;
    private TextView titleTv;
    private NoHintEditText passwordEdt;
    private ProgressButton confirmBtn;

    /**
     * Tracks whether the password field is non-empty; the text watcher sets it and
     * updateConfirmButton reads it.
     */
    private boolean hasPassword = false;

    private ApiClient apiClient;
    private String account;
    private String resetCode;
    private SessionManager sessionManager;
    /**
     * Wall-clock time at which the current reset request was sent, which both delay helpers use to
     * measure elapsed time.
     */
    private long requestStartTime;

    /**
     * Holds the success result from onSuccess until the progress-finish callback, because that
     * listener takes no arguments.
     */
    private MiaoHttpEntity<String> resultEntity;
    /**
     * Runs once the button's progress completes; in this class only delaySuccess completes it, so
     * this follows a successful request.
     */
    private ProgressButton.OnProgressFinishListener onProgressFinishListener = new ProgressButton
        .OnProgressFinishListener() {
        @Override
        public void onProgressFinish() {
            onResetPasswordSuccess(resultEntity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
        registerEvent();
    }

    private void initView() {
        // getStringExtra yields null when an extra is absent; resetCode is passed to the request
        // as it is.
        account = getIntent().getStringExtra("account");
        resetCode = getIntent().getStringExtra("resetCode");
        LogUtils.b("account:" + account + " /// resetCode:***");
        apiClient = ApiClient.getInstance();
        sessionManager = SessionManager.getInstance(this);

        backBtn = findViewById(R.id.account_back_btn);
        titleTv = findViewById(R.id.account_title);
        passwordEdt = findViewById(R.id.first_set_password_edt);
        confirmBtn = findViewById(R.id.confirm_btn);
        titleTv.setText(R.string.forget_password);
    }

    private void registerEvent() {
        backBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setOnProgressFinishListener(onProgressFinishListener);

        // Starts disabled because the field is empty until the watcher first fires.
        confirmBtn.setSelected(false);
        confirmBtn.setClickable(false);

        passwordEdt.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both onTextChanged and afterTextChanged recompute the flag from the current text, so
            // the button follows every edit, including clearing the field.
            if (s.length() > 0)
                hasPassword = true;
            else
                hasPassword = false;

            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0)
                hasPassword = true;
            else
                hasPassword = false;

            updateConfirmButton();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_back_btn:
                ActivityUtils.a(ResetPasswordActivity.this);
                break;
            case R.id.confirm_btn:
                resetPassword();
                break;
            default:
                break;
        }
    }

    // Keeps the progress shown for at least one second before reporting the failure
    private void delayFailure(final int messageRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the request ended 300 ms after it started, sleepTime becomes
                    // 1000 - 300 = 700, and if 1000 ms or more have passed it stays 1. Math.max
                    // keeps it at least 1 when the clock moves between the two reads.
                    long sleepTime = 1;
                    if (System.currentTimeMillis() - requestStartTime < 1000)
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    LogUtils.b("failed sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    // View changes must run on the UI thread, not on this background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(messageRes);
                            // Returns the button to its idle state so the user can try again.
                            confirmBtn.resetProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // Keeps the progress shown for at least one second before completing it
    private void delaySuccess(final MiaoHttpEntity<String> entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long sleepTime = 1;
                    if (System.currentTimeMillis() - requestStartTime < 1000)
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    LogUtils.b("success sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Completing the progress triggers onProgressFinishListener, which
                            // continues with resultEntity.
                            confirmBtn.completeProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void resetPassword() {
        String password = passwordEdt.getText().toString();
        // Only passwords of six or more characters reach the server; for example "abcde" (length
        // 5) only shows the length message.
        if (password.length() <= 5) {
            showMessage(R.string.toast_pwd_length);
        } else {
            // Recorded before the request so the delay helpers measure from the moment it was
            // sent.
            requestStartTime = System.currentTimeMillis();
            KeyboardUtils.a(this);
            // The password goes out encrypted with PasswordEncryptor, and the reset code, not the
            // account, identifies the reset.
            apiClient.getAccountService().resetPassword("cloud_global_android", sessionManager.getDeviceId(), sessionManager.getChannel(), resetCode, PasswordEncryptor.encrypt(
                    password), String.class, new HttpClientHolder.RequestCallback<String>() {
                @Override
                public void onStart() {
                    // Shows progress as the request starts; one of the delay helpers later ends
                    // it.
                    confirmBtn.startProgress();
                }

                @Override
                public void onSuccess(MiaoHttpEntity<String> entity) {
                    resultEntity = entity;
                    delaySuccess(entity);
                }

                @Override
                public void onFailure(MiaoHttpEntity<String> entity) {
                    // Server code 1019 shows the time-out message, while any other failure code,
                    // like a thrown error, shows the generic failure message.
                    if (entity.getCode() == 1019)
                        delayFailure(R.string.toast_operate_time_out);
                    else
                        delayFailure(R.string.request_failed_alert);
                }

                @Override
                public void onError(Exception e) {
                    delayFailure(R.string.request_failed_alert);
                }
            });
        }
    }

    // 设置新密码成功
    public void onResetPasswordSuccess(final MiaoHttpEntity<String> entity) {
        LogUtils.a("set new password success", new Gson().toJson(entity));
        showMessage(R.string.toast_pwd_success);
        EventBus.getDefault().post(new EventMessage2(EventType.RESET_PASSWORD));
        Intent intent = new Intent(this, LoginActivity.class);
        // The extra lets the login screen know it was reached from the password-reset flow.
        intent.putExtra("intentFromForgetPassword", true);
        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, removing this screen
        // and those before it from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.a(intent);
    }


    /**
     * Selected state and clickability always change together, and both are true only while the
     * field has text.
     */
    private void updateConfirmButton() {
        if (hasPassword) {
            confirmBtn.setSelected(true);
            confirmBtn.setClickable(true);
        } else {
            confirmBtn.setSelected(false);
            confirmBtn.setClickable(false);
        }
    }

}
