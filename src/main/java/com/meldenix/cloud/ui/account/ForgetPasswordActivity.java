/*
 * Runs the first step of password recovery: the user enters a phone number or email, requests a
 * verification code, then submits the account and code to the passport service. Asking for a code
 * is allowed only after the account passes a mobile-number or email check. A successful send
 * starts a 60-second TimeCount that locks the get-code button. The Next button stays disabled
 * until both text fields are non-empty, as tracked by the two TextWatchers. On a verified code,
 * the response body is passed as "resetCode", together with the account, to ResetPasswordActivity,
 * and this screen finishes.
 */
package com.meldenix.cloud.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.StringUtilsKt;
import com.meldenix.cloud.util.validator.Validator;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView accountBackBtn;
    private TextView accountTitle, getCodeBtn;
    private NoHintEditText accountEdt, codeEdt;
    /**
     * Mirrors whether the code field holds any text; codeTextWatcher updates it and
     * checkNextStepButtonToClick reads it.
     */
    private boolean codeHasContent = false;
    private ProgressButton nextStepBtn;

    /**
     * Time of the last Next click, read by failedDelay and successDelay on their worker threads to
     * work out how long the loading state has already shown.
     */
    private long currentTime;

    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * Stays null until the first code is sent successfully, which is why onDestroy checks it
     * before cancelling.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_forget_password);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        accountBackBtn = findViewById(R.id.account_back_btn);
        accountTitle = findViewById(R.id.account_title);
        accountEdt = findViewById(R.id.forget_password_account_edt);
        codeEdt = findViewById(R.id.forget_password_code_edt);
        getCodeBtn = findViewById(R.id.get_code_btn);
        nextStepBtn = findViewById(R.id.next_step_btn);
        accountTitle.setText(R.string.forget_password);
    }

    private void registerEvent() {
        accountBackBtn.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
        // The get-code button starts in its active look; TimeCount switches this off while
        // counting down and restores it at the end.
        getCodeBtn.setSelected(true);
        nextStepBtn.setOnClickListener(this);
        // Next starts unselected and unclickable; only checkNextStepButtonToClick enables it, once
        // both fields have text.
        nextStepBtn.setSelected(false);
        nextStepBtn.setClickable(false);
        accountEdt.addTextChangedListener(accountTextWatcher);
        codeEdt.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.get_code_btn: //获取验证码
                validatorAccount();
                break;
            case R.id.next_step_btn: //下一步操作，校验验证码
                confirmIdentifyCode();
                break;
        }
    }

    // 验证用户输入的账号是否合法
    private void validatorAccount() {
        // Checked in order: empty input, then exact mobile format, then email; either valid format
        // leads to the same code request, and anything else shows a format error.
        String account = accountEdt.getText().toString();
        // 用户没有输入
        if (Validator.isEmpty(account)) {
            showMessage(R.string.account_empty);
            return;
        }
        // 手机号验证
        boolean isMobile = RegexUtils.isMobileExact(account);
        if (isMobile) {
            getIdentifyCode();
            return;
        }
        // 邮箱验证
        boolean isEmail = StringUtilsKt.isValidEmail(account);
        if (isEmail) {
            getIdentifyCode();
            return;
        }
        showMessage(R.string.account_format_error);
    }

    // 获取验证码
    private void getIdentifyCode() {
        // The locale string from the current configuration is converted by EtUtils.getLocale
        // before it is sent, so the server receives the form it expects.
        String localeTag = this.getResources().getConfiguration().locale.toString();
        HttpManager.getInstance().requestPassport().findPwdSendCode("cloud_global_android",
                userPreferences.getIMEI(), userPreferences.getChannel(), accountEdt.getText().toString(),
                EtUtils.getLocale(localeTag), String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> miaoHttpEntity) {
                        // The countdown starts only after the server accepts the send; a failed
                        // request leaves the button clickable so the user can retry.
                        timeCountBegin();
                        showMessage(R.string.toast_code_send);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> miaoHttpEntity) {
                        //处理错误
                        switch (miaoHttpEntity.getCode()) {
                            // Each known server status maps to its own toast; STATUS_COND_1_MAIL
                            // and STATUS_CODE_1_MIN share the same one-minute message, and any
                            // other code falls to the generic failure text.
                            case MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY:
                                showMessage(R.string.toast_5_time_in_one_day);
                                break;
                            case MiaoHttpManager.STATUS_COND_1_MAIL:
                                showMessage(R.string.toast_code_1_min);
                                break;
                            case MiaoHttpManager.STATUS_ERROR:
                                showMessage(R.string.toast_internal_error);
                                break;
                            case MiaoHttpManager.STATUS_5_MIN_4_TIME:
                                showMessage(R.string.toast_5_min_4_time);
                                break;
                            case MiaoHttpManager.STATUS_CODE_1_MIN:
                                showMessage(R.string.toast_code_1_min);
                                break;
                            case MiaoHttpManager.STATUS_NOT_USER:
                                showMessage(R.string.toast_user_no_exist);
                                break;
                            default:
                                showMessage(R.string.request_failed_alert);
                                break;
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showMessage(R.string.request_failed_alert);
                    }
                });
    }

    //校验验证码
    private void confirmIdentifyCode() {
        // Recorded before the request goes out so the delay helpers measure from the click, not
        // from the response.
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(this);
        httpManager.requestPassport().findPwdNext("cloud_global_android", userPreferences.getIMEI(),
                userPreferences.getChannel(), accountEdt.getText().toString(), codeEdt.getText().toString(),
                String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        // The loading animation begins when the request starts; every outcome
                        // below ends it through failedDelay or by leaving the screen via
                        // successDelay.
                        nextStepBtn.startDelayLoading(ForgetPasswordActivity.this);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> miaoHttpEntity) {
                        // The result is delayed rather than handled at once, so the loader stays
                        // visible for about a second even on a fast response.
                        successDelay(miaoHttpEntity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> miaoHttpEntity) {
                        // Only invalid-code, unknown-user and fail statuses get specific messages;
                        // every other status, and onError, show the generic request failure.
                        if (miaoHttpEntity.getCode() == MiaoHttpManager.STATUS_INVALID_CODE) {
                            failedDelay(R.string.toast_code_error);
                        } else if (miaoHttpEntity.getCode() == MiaoHttpManager.STATUS_NOT_USER) {  //云平台没有该用户
                            failedDelay(R.string.toast_user_no_exist1);
                        } else if (miaoHttpEntity.getCode() == MiaoHttpManager.STATUS_FAIL) {
                            failedDelay(R.string.toast_internal_error);
                        } else {
                            failedDelay(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        failedDelay(R.string.request_failed_alert);
                    }
                });
    }

    //加载完成跳转到
    public void confirmSuccess(MiaoHttpEntity<String> miaoHttpEntity) {
        // The body of the verification response becomes the "resetCode" extra that
        // ResetPasswordActivity sends back to the server when setting the new password.
        finish();
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("account", accountEdt.getText().toString());
        intent.putExtra("resetCode", miaoHttpEntity.getBody());
        ActivityUtils.startActivity(intent);
    }

    // 加载完成动画失败
    private void failedDelay(final int failedText) {
        // Sleeps on a new background thread, then switches to the UI thread to show the error and
        // stop the button's loading state.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pads the wait to one second after the click: a response 300 ms after the
                    // click sleeps 700 ms, while a response 1500 ms after it sleeps only 1 ms.
                    long delay = 1000;
                    long lastTime = currentTime;
                    long currentTimeL = System.currentTimeMillis();
                    if ((currentTimeL - lastTime) < 1000) {
                        delay = 1000 - (currentTimeL - lastTime);
                    } else {
                        delay = 1;
                    }
                    Thread.sleep(delay);

                    // View calls must run on the main thread, so the toast and stopLoading are
                    // posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            nextStepBtn.stopLoading();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 加载完成动画成功
    private void successDelay(final MiaoHttpEntity<String> miaoHttpEntity) {
        // Uses the same one-second padding as failedDelay, but on the UI thread it moves on to
        // ResetPasswordActivity instead of showing an error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long delay = 1000;
                    long lastTime = currentTime;
                    long currentTimeL = System.currentTimeMillis();
                    if ((currentTimeL - lastTime) < 1000) {
                        delay = 1000 - (currentTimeL - lastTime);
                    } else {
                        delay = 1;
                    }
                    Thread.sleep(delay);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            confirmSuccess(miaoHttpEntity);
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void timeCountBegin() {
        // 60 seconds in total with a tick each second; each new successful send creates a fresh
        // timer in this field.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    // 判断下一步按钮是否可以点击
    private void checkNextStepButtonToClick() {
        boolean isAccountNotEmpty = Validator.isNotEmpty(accountEdt.getText().toString());
        boolean isCodeNotEmpty = Validator.isNotEmpty(codeEdt.getText().toString());
        // Requires non-empty text in both fields; codeHasContent duplicates the code check, so
        // both must agree before Next becomes clickable.
        if (isAccountNotEmpty && isCodeNotEmpty && codeHasContent) {
            nextStepBtn.setSelected(true);
            nextStepBtn.setClickable(true);
        } else {
            nextStepBtn.setSelected(false);
            nextStepBtn.setClickable(false);
        }
    }

    private TextWatcher accountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called from both onTextChanged and afterTextChanged, so the button state follows
            // every edit to the account field.
            checkNextStepButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkNextStepButtonToClick();
        }
    };


    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sets the flag before the check runs, so checkNextStepButtonToClick sees the current
            // emptiness of the code field.
            if (s.length() > 0) {
                codeHasContent = true;
            } else {
                codeHasContent = false;
            }
            checkNextStepButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                codeHasContent = true;
            } else {
                codeHasContent = false;
            }
            checkNextStepButtonToClick();
        }
    };


    /**
     * Drives the resend lock: each tick shows the seconds left and keeps the button unclickable,
     * and onFinish turns it back into a resend action.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickable, selected, dark-text state that registerEvent gave the button
            // at first, with the label changed to resend.
            getCodeBtn.setText(R.string.resend_code);
            getCodeBtn.setClickable(true);
            getCodeBtn.setSelected(true);
            getCodeBtn.setTextColor(getColor(R.color.black_272f44));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeBtn.setClickable(false);
            // Integer division drops the fraction, so 59 999 ms left shows as "59 s".
            getCodeBtn.setText((millisUntilFinished / 1000) + " s");
            getCodeBtn.setSelected(false);
            getCodeBtn.setTextColor(getColor(R.color.grey_AEAEAE));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop changing getCodeBtn once the activity is
        // destroyed.
        if (Validator.isNotEmpty(timeCount)) {
            timeCount.cancel();
        }
    }
}
