/*
 * Screen where a user enters an account, asks the server for a verification code, then submits
 * that code; a successful check opens ResetPasswordActivity with the account and the value the
 * server returned. A code request checks the account first and sends it with the device
 * identifiers and a language taken from the current locale. On success it starts a 60-second
 * countdown on the code button. Both text watchers recompute whether the next-step button is
 * enabled, using the hasCodeInput flag kept by the code watcher. Verification records
 * requestStartTime, and both result paths wait on a background thread until about one second has
 * passed before touching the UI.
 */
package com.meldenix.global.cloud.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.core.callback.RequestCallback;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.util.Validator;
import com.google.gson.Gson;

/**
 * 忘记密码页面
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private NoHintEditText accountEdit;
    private NoHintEditText codeEdit;
    private TextView getCodeButton;
    private ProgressButton nextStepButton;

    /**
     * Holds the timer started by the latest successful code request; it stays null until then,
     * which onDestroy checks.
     */
    private CodeCountDownTimer countDownTimer;

    // 验证码输入框是否有内容
    private boolean hasCodeInput = false;

    private SessionManager deviceInfo;
    private ApiClient httpClient;
    /**
     * Set in verifyCode just before the request and read by the two delayed result paths to work
     * out how much longer to wait.
     */
    private long requestStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // initViews must run first because bindListeners attaches listeners to the views it looks
        // up.
        initViews();
        bindListeners();
    }

    private void initViews() {
        httpClient = ApiClient.getInstance();
        deviceInfo = SessionManager.getInstance(this);

        backButton = findViewById(R.id.account_back_btn);
        titleView = findViewById(R.id.account_title);
        accountEdit = findViewById(R.id.forget_password_account_edt);
        codeEdit = findViewById(R.id.forget_password_code_edt);
        getCodeButton = findViewById(R.id.get_code_btn);
        nextStepButton = findViewById(R.id.next_step_btn);

        titleView.setText(R.string.forget_password);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);
        // The code button starts in its active look; the next-step button starts unselected and
        // unclickable until updateNextButtonState sees both fields filled.
        getCodeButton.setSelected(true);

        nextStepButton.setOnClickListener(this);
        nextStepButton.setSelected(false);
        nextStepButton.setClickable(false);

        accountEdit.addTextChangedListener(accountWatcher);
        // 验证码输入框监听
        codeEdit.addTextChangedListener(codeWatcher);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.account_back_btn:
                ActivityUtils.a(this);
                break;
            // 点击获取验证码
            case R.id.get_code_btn:
                validateAccountAndSendCode();
                break;
            // 验证验证码是否正确
            case R.id.next_step_btn:
                // Codes shorter than 6 characters only show a hint and send nothing; 6 or more
                // characters go to the server.
                if (codeEdit.getText().toString().length() >= 6) {
                    verifyCode();
                } else {
                    showMessage(R.string.edit_text_code_length);
                }
                break;
            default:
                break;

        }
    }

    // 将输入的账号发送至服务器获取验证码
    private void validateAccountAndSendCode() {
        // Checks run in order: an empty account shows one message, a non-empty account that fails
        // RegexUtils.b shows a format error, and only an account that passes is sent.
        String account = accountEdit.getText().toString();
        // 检测输入是否为空
        if (Validator.isEmpty(account)) {
            showMessage(R.string.account_empty);
        } else if (RegexUtils.b(account)) {
            requestResetCode();
        } else {
            showMessage(R.string.account_format_error);
        }
    }

    private void requestResetCode() {
        // Locale.toString gives a form such as "en_US"; it is logged raw and after
        // LocaleUtils.toLanguage, and the converted form is sent with the request.
        String localeString = getResources().getConfiguration().locale.toString();
        LogUtils.a(new Object[]{localeString});
        LogUtils.a(new Object[]{LocaleUtils.toLanguage(localeString)});
        // Sends a fixed client identifier, the stored udid and device name, the typed account and
        // the language; String.class tells the call what type the callback's entity body holds.
        ApiClient.getInstance().getService().sendFindPasswordCode(
                "cloud_global_android",
                deviceInfo.getUdid(),
                deviceInfo.getDeviceName(),
                accountEdit.getText().toString(),
                LocaleUtils.toLanguage(localeString),
                String.class,
                new RequestCallback<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        LogUtils.a("send find password code", new Gson().toJson(entity));
                        // 开始倒计时
                        startCountDown();
                        showMessage(R.string.toast_code_send);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        // Each listed server code picks its own message, 1010 and 1013 share one,
                        // and any other code falls back to the generic failure message.
                        switch (entity.getCode()) {
                            case 1009:
                                showMessage(R.string.toast_5_time_in_one_day);
                                break;
                            case 1010:
                            case 1013:
                                showMessage(R.string.toast_code_1_min);
                                break;
                            case 1023:
                                showMessage(R.string.toast_5_min_4_time);
                                break;
                            case 1017:
                                showMessage(R.string.toast_internal_error);
                                break;
                            case 1018:
                                showMessage(R.string.toast_user_no_exist);
                                break;
                            default:
                                showMessage(R.string.request_failed_alert);
                                break;
                        }
                    }

                    @Override
                    public void onError(Exception t) {
                        showMessage(R.string.request_failed_alert);
                    }
                }
        );
    }

    private void verifyCode() {
        // The timestamp is taken before the request so the delayed paths measure the whole time
        // since the tap, including network time.
        requestStartTime = System.currentTimeMillis();
        KeyboardUtils.a(this);
        httpClient.getService().checkFindPasswordCode(
                "cloud_global_android",
                deviceInfo.getUdid(),
                deviceInfo.getDeviceName(),
                accountEdit.getText().toString(),
                codeEdit.getText().toString(),
                String.class,
                new RequestCallback<String>() {
                    @Override
                    public void onStart() {
                        // Shows the button's loading state; it stays until showErrorAfterDelay or
                        // proceedAfterDelay calls hideProgress.
                        nextStepButton.startLoadingAfterDelay(ForgetPasswordActivity.this);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        // Success also goes through the one-second minimum wait, so the loading
                        // state does not just flash on a fast reply.
                        proceedAfterDelay(entity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {

                        if (entity.getCode() == 1014) {
                            showErrorAfterDelay(R.string.toast_code_error);
                        } else if (entity.getCode() == 1018) {
                            showErrorAfterDelay(R.string.toast_user_no_exist);
                        } else if (entity.getCode() == 1001) {
                            showErrorAfterDelay(R.string.toast_internal_error);
                        } else {
                            showErrorAfterDelay(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception throwable) {
                        showErrorAfterDelay(R.string.request_failed_alert);
                    }
                }
        );
    }

    /**
     * Puts the typed account under "account" and the entity's data under "resetCode" for
     * ResetPasswordActivity; it runs on the UI thread from proceedAfterDelay.
     */
    public void onCodeVerified(MiaoHttpEntity<String> entity) {
        LogUtils.a("check code success", entity.getCode());
        Intent intent = new Intent(ForgetPasswordActivity.this, ResetPasswordActivity.class);
        intent.putExtra("account", accountEdit.getText().toString());
        intent.putExtra("resetCode", entity.getData());
        ActivityUtils.a(intent);
    }

    private void showErrorAfterDelay(final int error) {
        // Sleeps on a new thread so the UI thread is not blocked, then posts the view changes back
        // with runOnUiThread because views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long elapsed = System.currentTimeMillis() - requestStartTime;
                    // The wait tops the total up to about one second: elapsed 300 ms gives a 700
                    // ms sleep, while elapsed 1500 ms gives a 1 ms sleep.
                    long timeDelta = elapsed < 1000 ? 1000 - elapsed : 1;
                    LogUtils.b("failed sleep time: " + timeDelta);
                    Thread.sleep(timeDelta);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(error);
                            nextStepButton.hideProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Uses the same one-second top-up as showErrorAfterDelay, then hides the progress before
     * moving on to onCodeVerified.
     */
    private void proceedAfterDelay(final MiaoHttpEntity<String> entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long elapsed = System.currentTimeMillis() - requestStartTime;
                    long timeDelta = elapsed < 1000 ? 1000 - elapsed : 1;
                    LogUtils.b("success sleep time: " + timeDelta);
                    Thread.sleep(timeDelta);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is hidden before moving on, so the button is back to normal
                            // if the user returns to this screen.
                            nextStepButton.hideProgress();
                            onCodeVerified(entity);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        // 60000 ms in total with a tick every 1000 ms; each successful request replaces the field
        // with a new timer.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    /**
     * 更新确定按钮的状态
     */
    private void updateNextButtonState() {
        // Only checks that each field is non-empty; the account format and code length are checked
        // later, when the buttons are tapped.
        boolean mobilePhoneValid = Validator.isNotEmpty(accountEdit.getText().toString());
        boolean codeFilled = Validator.isNotEmpty(codeEdit.getText().toString());
        // hasCodeInput is set by the code watcher before this runs, so it matches codeFilled in
        // practice; both must be true to enable the button.
        if (mobilePhoneValid && codeFilled && hasCodeInput) {
            nextStepButton.setSelected(true);
            nextStepButton.setClickable(true);
        } else {
            nextStepButton.setSelected(false);
            nextStepButton.setClickable(false);
        }
    }

    /**
     * 账号输入框状态监听
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // State is recomputed both during and after each edit, so the button follows every
            // keystroke, paste or deletion in the account field.
            updateNextButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    /**
     * 验证码输入框状态监听
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag is updated before updateNextButtonState reads it; clearing the field sets
            // it false and disables the button again.
            if (s.length() > 0) {
                hasCodeInput = true;
            } else {
                hasCodeInput = false;
            }
            updateNextButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                hasCodeInput = true;
            } else {
                hasCodeInput = false;
            }
            updateNextButtonState();
        }
    };

    /**
     * 销毁时取消倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Validator.isNotEmpty acts as a null check here: the timer is null if no code was ever
        // sent successfully, and cancelling stops ticks from reaching the destroyed screen's
        // views.
        if (Validator.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    /**
     * 获取验证码倒计时类
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is clickable and selected again and reads
            // "resend" instead of the remaining seconds.
            getCodeButton.setText(R.string.resend_code);
            getCodeButton.setClickable(true);
            getCodeButton.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is kept unclickable on every tick, so no new code can be requested during
            // the countdown.
            getCodeButton.setClickable(false);
            // Integer division truncates, so 59400 ms left shows "59 s" and the last tick shows "0
            // s" or "1 s" before onFinish.
            getCodeButton.setText(millisUntilFinished / 1000 + " s");
            getCodeButton.setSelected(false);
        }
    }
}
