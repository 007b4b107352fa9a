/*
 * Screen where the user binds an email to the account or replaces the current one, confirmed by a
 * code sent to the new address. The send-code text runs checkEmail, which validates the address
 * and requests a code; on success a 60-second TimeCount keeps that text unclickable while it shows
 * the seconds left. A single TextWatcher on both fields enables the submit button only when both
 * hold text. Submit runs noEmailToBind or hasMailToBind, chosen by the "changeEmail" intent extra.
 * Each records currentTime, and successDelay or failedDelay later use it to hold the result until
 * about a second after submit. On success the email is stored, an event is posted and
 * IndexActivity opens; on failure a message is shown and the code field is cleared.
 */
package com.meldenix.cloud.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.StringUtilsKt;
import com.meldenix.cloud.util.validator.Validator;

import org.greenrobot.eventbus.EventBus;

public class UserBindEmailActivity extends BaseActivity implements View.OnClickListener {
    private HttpManager httpManager;
    private UserPreferences userPreferences;

    private ImageView userBackBtn;
    private TextView userTitle;
    private ProgressButton userBindEmailBtn;
    private EditText userBindEmailEdt;
    private EditText userBindEmailCodeEdt;
    private TextView userBindEmailSendCodeTv;

    private TimeCount timeCount;

    /**
     * Set by the shared watcher from whichever field changed last, and one of the three conditions
     * checkChangePhoneButtonToClick needs before it enables submit.
     */
    private boolean codeHasContent = false;
    /**
     * Taken just before each submit request and read from the background threads of failedDelay
     * and successDelay to work out how long they still wait.
     */
    private long currentTime;

    /**
     * Read once from the "changeEmail" extra, false when absent; true makes submit call
     * updateMailSecond instead of notBindUpdateMail.
     */
    private boolean isChangeEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // Light mode gives dark status bar content, which stays readable on the white bar color
        // set just above.
        BarUtils.setStatusBarLightMode(UserBindEmailActivity.this, true);
        setContentView(R.layout.activity_user_bind_email);
        // initComponent must run before registerEvent, because the listeners are attached to the
        // views it looks up.
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        // The intent is read only here, so the mode is fixed for the life of this activity.
        isChangeEmail = getIntent().getBooleanExtra("changeEmail", false);

        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userBindEmailEdt = findViewById(R.id.user_bind_email_edt);
        userBindEmailCodeEdt = findViewById(R.id.user_bind_email_code_edt);
        userBindEmailSendCodeTv = findViewById(R.id.user_bind_email_send_code_tv);
        userBindEmailBtn = findViewById(R.id.user_bind_email_btn);

        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        userTitle.setText(R.string.bind_email);
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
        // The same watcher instance listens to both fields, so editing either one recomputes the
        // button state.
        userBindEmailCodeEdt.addTextChangedListener(codeTextWatcher);
        userBindEmailEdt.addTextChangedListener(codeTextWatcher);
        userBindEmailSendCodeTv.setOnClickListener(this);
        userBindEmailBtn.setOnClickListener(this);

        // Submit starts unselected and unclickable, and stays so until both fields hold text.
        userBindEmailBtn.setSelected(false);
        userBindEmailBtn.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(UserBindEmailActivity.this);
                break;
            case R.id.user_bind_email_send_code_tv:
                checkEmail();
                break;
            case R.id.user_bind_email_btn:
                // The submit button reaches this only once the watcher has made it clickable.
                checkIsHasMobileToBind();
                break;
        }
    }

    private void checkIsHasMobileToBind() {
        // 如果是修改邮箱就直接走修改邮箱的逻辑,不做手机号的判断
        if (isChangeEmail) {
            hasMailToBind();
        } else {
            noEmailToBind();
        }


    }

    // 没有邮箱绑定需要的操作
    private void noEmailToBind() {
        // Checks run in this order: empty email, code too short, isValidatorLoginName, then same
        // as the stored email; the first failure shows its message and returns before any request
        // or timestamp is taken.
        final String textMail = userBindEmailEdt.getText().toString();

        if (userBindEmailEdt.getText().length() == 0) {
            showMessage(R.string.login_alert_mail_empty);
            return;
        } else if (userBindEmailCodeEdt.getText().length() <= 5) {
            showMessage(R.string.edit_text_code_length);
            return;
        }

        // A true result from isValidatorLoginName counts as a rejected address here.
        if (isValidatorLoginName(textMail)) {
            showMessage(R.string.login_alert_mail_error);
            return;
        } else if (textMail.equals(userPreferences.getUserEmail())) {
            showMessage(R.string.mail_toast_put_new_mail);
            return;
        }
        // Recorded before the request so the delay helpers measure from submit, not from the
        // response.
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(UserBindEmailActivity.this);
        // The request carries device, channel, user id and token from preferences, plus the typed
        // email and code.
        httpManager.requestPassport()
                .notBindUpdateMail(userPreferences.getIMEI(), "cloud_global_android", userPreferences.getChannel(),
                        userPreferences.getUserId(), userPreferences.getToken(), userPreferences.getUserId(),
                        textMail, userBindEmailCodeEdt.getText().toString(), String.class, new
                                MiaoHttpManager.Callback<String>() {
                                    @Override
                                    public void onStart() {
                                        // The loading state started here is stopped in
                                        // failedDelay; on success the screen instead goes on to
                                        // IndexActivity.
                                        userBindEmailBtn.startDelayLoading(UserBindEmailActivity.this);
                                    }

                                    @Override
                                    public void onResponse(MiaoHttpEntity<String> response) {
                                        // false makes successDelay finish through noEmailSucces.
                                        successDelay(response, textMail, false);
                                    }

                                    @Override
                                    public void onFailure(MiaoHttpEntity<String> response) {
                                        hideProgressDialog();
                                        // Known server codes map to specific messages; any other
                                        // code gets the generic failure text.
                                        if (response.getCode() == MiaoHttpManager.STATUS_EMAIL_BIND_OTHER_USER) {
                                            failedDelay(R.string.mail_bind_other_user);
                                        } else if (response.getCode() == MiaoHttpManager.STATUS_INVALID_EMAIL) {
                                            failedDelay(R.string.invalid_email);
                                        } else if (response.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED) {
                                            failedDelay(R.string.mail_code_expired);
                                        } else {
                                            failedDelay(R.string.request_failed_alert);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception error) {
                                        hideProgressDialog();
                                        failedDelay(R.string.request_failed_alert);
                                    }
                                });
    }

    private void setEmailForStarry(String textMail) {
    }


    /**
     * CZUR 绑定邮箱
     */
    public void noEmailSucces(MiaoHttpEntity<String> response, String textMail) {
        userPreferences.setUserEmail(textMail);
        showMessage(R.string.user_mail_bind_success);
        EventBus.getDefault().post(new UserInfoEvent(EventType.BIND_EMAIL));
        ActivityUtils.startActivity(IndexActivity.class);
    }


    //更换邮箱
    private void hasMailToBind() {
        // Both values are read once here and reused for validation and the request, so later edits
        // don't change what is sent.
        final String textMail = userBindEmailEdt.getText().toString();
        final String code = userBindEmailCodeEdt.getText().toString();
        if (textMail.length() == 0) {
            showMessage(R.string.login_alert_mail_empty);
            return;
        } else if (code.length() <= 5) {
            showMessage(R.string.edit_text_code_length);
            return;
        }
        if (isValidatorLoginName(textMail)) {
            showMessage(R.string.login_alert_mail_error);
            return;
        } else if (textMail.equals(userPreferences.getUserEmail())) {
            showMessage(R.string.mail_toast_put_new_mail);
            return;
        }
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(UserBindEmailActivity.this);
        // Unlike the bind request, this one also sends the stored ukey from preferences along with
        // the code.
        httpManager.requestPassport()
                .updateMailSecond(userPreferences.getIMEI(), "cloud_global_android", userPreferences.getChannel(),
                        userPreferences.getUserId(), userPreferences.getToken(), userPreferences.getUserId(),
                        textMail, userPreferences.getUkey(), code, String.class, new MiaoHttpManager.Callback<String>
                                () {
                            @Override
                            public void onStart() {
                                userBindEmailBtn.startDelayLoading(UserBindEmailActivity.this);
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<String> response) {
                                // true makes successDelay finish through hasBindSuccess.
                                successDelay(response, textMail, true);
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<String> response) {
                                if (response.getCode() == MiaoHttpManager.STATUS_EMAIL_BIND_OTHER_USER) {
                                    failedDelay(R.string.mail_bind_other_user);
                                } else if (response.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED) {
                                    failedDelay(R.string.mail_code_expired);
                                } else if (response.getCode() == MiaoHttpManager.STATUS_INVALID_EMAIL) {
                                    failedDelay(R.string.invalid_email);
                                } else {
                                    failedDelay(R.string.request_failed_alert);
                                }
                            }

                            @Override
                            public void onError(Exception error) {
                                failedDelay(R.string.request_failed_alert);
                            }
                        });
    }


    /**
     * CZUR修改邮箱
     */
    public void hasBindSuccess(MiaoHttpEntity<String> response, String textMail) {
        userPreferences.setUserEmail(textMail);
        showMessage(R.string.mail_update_success);
        EventBus.getDefault().post(new UserInfoEvent(EventType.CHANGE_EMAIL));
        ActivityUtils.startActivity(IndexActivity.class);
    }


    /**
     * Runs the wait on a new thread so the UI thread is never blocked by the sleep.
     */
    private void failedDelay(final int failedText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait is whatever is left of one second since submit: a failure after 300
                    // ms sleeps 700 ms; after 1500 ms, 1000 - 1500 = -500, so Math.max gives 1 ms.
                    long delayTime = Math.max(1, 1000 - (System.currentTimeMillis() - currentTime));
                    Thread.sleep(delayTime);
                    // Views may only be changed on the UI thread, so the message and button update
                    // are posted back there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userBindEmailBtn.stopLoading();
                            // Clearing the code fires the watcher, which makes submit unclickable
                            // until a new code is typed.
                            userBindEmailCodeEdt.setText("");
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Uses the same one-second minimum as failedDelay, then picks the success handler on the UI
     * thread from hasEmail.
     */
    private void successDelay(final MiaoHttpEntity<String> response, final String textMail, final boolean hasEmail) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long delayTime = Math.max(1, 1000 - (System.currentTimeMillis() - currentTime));
                    Thread.sleep(delayTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (hasEmail) {
                                hasBindSuccess(response, textMail);
                            } else {
                                noEmailSucces(response, textMail);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Only the email is checked here; the code field plays no part in requesting a code.
     */
    private void checkEmail() {
        String email = userBindEmailEdt.getText().toString();
        // An empty field gets the empty-email message, a non-empty invalid one the format message;
        // only a valid address reaches the request.
        if (!Validator.isNotEmpty(email)) {
            showMessage(R.string.login_alert_mail_empty);
        } else if (!(StringUtilsKt.isValidEmail(email))) {
            showMessage(R.string.login_alert_mail_error);
        } else {
            getEmailCode(email);
        }
    }

    private void getEmailCode(String email) {
        // The current configuration locale is passed through EtUtils.getLocale and sent with the
        // code request.
        String local = getResources().getConfiguration().locale.toString();
        httpManager.requestPassport().mailCode(email, EtUtils.getLocale(local), String.class, new MiaoHttpManager
                .Callback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                // The countdown starts only after the server accepts, so a failed request leaves
                // the send text clickable for another try.
                timeCountBegin();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                // These codes are rate-limit replies, each with its own message; any other code
                // gets the generic text.
                if (response.getCode() == MiaoHttpManager.STATUS_CODE_1_MIN) {
                    showMessage(R.string.toast_code_1_min);
                } else if (response.getCode() == MiaoHttpManager.STATUS_5_MIN_4_TIME) {
                    showMessage(R.string.toast_5_min_4_time);
                } else if (response.getCode() == MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY) {
                    showMessage(R.string.toast_5_time_in_one_day);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception error) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    /**
     * Both callbacks do the same work, so the button state is recomputed twice for each edit with
     * the same result.
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                codeHasContent = true;
            } else {
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                codeHasContent = true;
            } else {
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();
        }
    };

    /**
     * All three conditions must hold for the button to turn selected and clickable; any false one
     * turns it back off.
     */
    private void checkChangePhoneButtonToClick() {
        boolean emailNoEmpty = Validator.isNotEmpty(userBindEmailEdt.getText().toString());
        boolean codeNoEmpty = Validator.isNotEmpty(userBindEmailCodeEdt.getText().toString());
        if (emailNoEmpty && codeNoEmpty && codeHasContent) {
            userBindEmailBtn.setSelected(true);
            userBindEmailBtn.setClickable(true);
        } else {
            userBindEmailBtn.setSelected(false);
            userBindEmailBtn.setClickable(false);
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When time runs out the text switches to the resend label and can be clicked again.
            userBindEmailSendCodeTv.setText(R.string.resend_code);
            userBindEmailSendCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            userBindEmailSendCodeTv.setClickable(false);
            // Integer division drops the remainder: 42500 ms left shows "42 s".
            userBindEmailSendCodeTv.setText(millisUntilFinished / 1000 + " s");
        }
    }


    /**
     * Each successful code request builds and starts a new timer and keeps it in timeCount for
     * onDestroy.
     */
    private void timeCountBegin() {

        // 60000 ms in total with a tick every 1000 ms, so the label counts down about once a
        // second for a minute.
        timeCount = new TimeCount(60000, 1000);

        timeCount.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its callbacks from changing the views of a destroyed
        // activity; timeCount is only set once a code has been sent.
        if (Validator.isNotEmpty(timeCount)) {
            timeCount.cancel();
        }
    }
}
