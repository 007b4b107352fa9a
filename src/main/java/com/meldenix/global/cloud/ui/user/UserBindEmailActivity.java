/*
 * Lets a signed-in user bind an email address, or replace the current one, after proving ownership
 * with a code sent to that address. A tap on the send view checks the address and requests a code,
 * and a successful send starts a 60-second countdown that keeps the send view unclickable. The
 * submit button is enabled only while both fields hold text, and that state is re-checked from the
 * code field's watcher. Submitting branches on the changeEmail intent extra into bindEmail or
 * changeEmail; both check the input locally, record startTime, and call the user API with
 * credentials from SessionManager. Each reply goes through showErrorDelayed or handleEmailResult,
 * which hold the outcome until at least one second after startTime before touching the UI on the
 * main thread.
 */
package com.meldenix.global.cloud.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.AccountEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.meldenix.global.cloud.ui.home.IndexActivity;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.util.Validator;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Screen that handles both first-time binding and changing of the email; the mode is fixed once in
 * initViews and read on every submit.
 */
public class UserBindEmailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private EditText emailEdit;
    private EditText codeEdit;
    private TextView sendCodeView;
    private ProgressButton bindButton;

    /**
     * Stays null until the first successful code send; onDestroy cancels it so no tick writes to
     * sendCodeView after the screen is gone.
     */
    private EmailCodeCountDownTimer countDownTimer;

    private ApiClient apiClient;
    private SessionManager userInfoManager;

    /**
     * Chooses changeEmail over bindEmail in submit; when true, the request also carries the old
     * verification code held in SessionManager.
     */
    private boolean isChangeEmail;
    /**
     * Set just before each bind or change request; the delayed result handlers measure elapsed
     * time from it, so a second submit moves the reference point for both.
     */
    private long startTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);

        com.blankj.utilcode.util.c.a( this, true);

        setContentView(R.layout.activity_user_bind_email);

        initViews();

        initListeners();
    }

    private void initViews(){
        // A missing extra defaults to false, so a plain launch takes the bind path.
        isChangeEmail = getIntent().getBooleanExtra("changeEmail", false);

        backButton = findViewById(R.id.user_back_btn);
        titleView = findViewById(R.id.user_title);
        emailEdit = findViewById(R.id.user_bind_email_edt);
        codeEdit = findViewById(R.id.user_bind_email_code_edt);
        sendCodeView = findViewById(R.id.user_bind_email_send_code_tv);

        bindButton = findViewById(R.id.user_bind_email_btn);
        apiClient = ApiClient.getInstance();
        userInfoManager = SessionManager.getInstance(this);

        // The same title resource is shown in both modes; only the request sent on submit differs.
        titleView.setText(R.string.user_change_email);
    }
    private void initListeners(){
        backButton.setOnClickListener(this);

        // Only the code field has a watcher, so editing the email alone does not re-run
        // updateSubmitState; the button state is re-checked only when the code text changes.
        codeEdit.addTextChangedListener(textWatcher);
        sendCodeView.setOnClickListener(this);

        bindButton.setOnClickListener(this);
        // The button starts unselected and unclickable until both fields hold text.
        bindButton.setSelected(false);
        bindButton.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through the switch with no effect.
        switch(v.getId()){
            case R.id.user_bind_email_send_code_tv:
                sendCode();
                break;
            case R.id.user_back_btn:
                ActivityUtils.a(this);
                break;
            case R.id.user_bind_email_btn:
                submit();
                break;
        }
    }

    //提交
    private void submit(){
        if (isChangeEmail){
            changeEmail();
        }else {
            bindEmail();
        }
    }

    /**
     * bind email
     */
    private void bindEmail(){
        final String email = emailEdit.getText().toString();

        // Each check below shows its message and returns before any network call, so a rejected
        // form leaves startTime and the button untouched.
        if(emailEdit.getText().length() == 0){
            showMessage(R.string.login_alert_mail_empty);
            return;
        }

        // A code must be at least 6 characters: "12345" (5) is rejected here, while "123456"
        // passes.
        if(codeEdit.getText().length() <= 5){
            showMessage(R.string.edit_text_code_length);
            return;
        }
        // The address must be accepted by RegexUtils.b; this check runs after the code-length
        // check, so a short code is reported first.
        if(!RegexUtils.b(email)){
            showMessage(R.string.login_alert_mail_error);
            return;
        }
        // Re-entering the address already stored in SessionManager is refused before any request
        // is sent.
        if (email.equals(userInfoManager.getEmail())){
            showMessage(R.string.mail_toast_put_new_mail);
            return;
        }
        // Taken before the request so the time the request takes counts toward the one-second
        // minimum in the result handlers.
        startTime = System.currentTimeMillis();

        //关闭键盘
        KeyboardUtils.a(this);
        // The user id, access token, client id and device id all come from SessionManager; the
        // client id is passed in two positions, and String.class sets the payload type of the
        // reply entity.
        apiClient.getUserApi().bindEmail(userInfoManager.getUserId(), "cloud_global_android", userInfoManager.getAccessToken(),
                userInfoManager.getClientId(), userInfoManager.getDeviceId(), userInfoManager.getClientId(),
                email, codeEdit.getText().toString(), String.class,
                new HttpClientHolder.RequestCallback<String>() {

                    @Override
                    public void onSuccess(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // The success is handed to handleEmailResult with isChange false, which
                        // later calls onBindEmailSuccess on the UI thread.
                        handleEmailResult(MiaoHttpEntity, email, false);
                    }

                    @Override
                    public void onError(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // Maps server codes to messages: 1035 shows mail_bind_other_user, 1008
                        // invalid_email and 1033 mail_code_expired; every other code shows the
                        // generic failure.
                        UserBindEmailActivity.this.hideProgressDialog();
                        if (MiaoHttpEntity.getCode() == 1035){
                            showErrorDelayed(R.string.mail_bind_other_user);
                        }else if (MiaoHttpEntity.getCode() == 1008){
                            showErrorDelayed(R.string.invalid_email);
                        }else if (MiaoHttpEntity.getCode() == 1033){
                            showErrorDelayed(R.string.mail_code_expired);
                        }else {
                            showErrorDelayed(R.string.request_failed_alert);
                        }

                    }

                    @Override
                    public void onException(Exception e) {
                        UserBindEmailActivity.this.hideProgressDialog();
                        showErrorDelayed(R.string.request_failed_alert);
                    }

                    @Override
                    public void onStart() {
                        // The button's loading state begins when the request starts;
                        // showErrorDelayed stops it with hideProgress, while the success path
                        // leaves for IndexActivity instead.
                        bindButton.startLoadingAfterDelay(UserBindEmailActivity.this);
                    }
                });
    }

    /***
     * Binding mailbox success
     * @param MiaoHttpEntity
     */
    public void onBindEmailSuccess(MiaoHttpEntity<String> MiaoHttpEntity, final String email){
        // Stores the new address in SessionManager before posting the BIND_EMAIL event, so
        // subscribers that read the session see the new value; then IndexActivity.class is passed
        // to ActivityUtils.a.
        LogUtils.b(new Gson().toJson(MiaoHttpEntity));
        userInfoManager.setEmail(email);
        showMessage(R.string.user_mail_bind_success);
        EventBus.getDefault().post(new AccountEvent(EventType.BIND_EMAIL));
        ActivityUtils.a(IndexActivity.class);
    }

    /**
     * change email
     */
    private void changeEmail(){
        final String email = emailEdit.getText().toString();
        // Repeats bindEmail's checks with the same messages, reading the code once into a local
        // variable.
        String code = codeEdit.getText().toString();

        if(email.length() == 0){
            showMessage(R.string.login_alert_mail_empty);
            return;
        }

        if(code.length() <= 5){
            showMessage(R.string.edit_text_code_length);
            return;
        }
        if(!RegexUtils.b(email)){
            showMessage(R.string.login_alert_mail_error);
            return;
        }
        if (email.equals(userInfoManager.getEmail())){
            showMessage(R.string.mail_toast_put_new_mail);
            return;
        }

        startTime = System.currentTimeMillis();

        //关闭键盘
        KeyboardUtils.a(this);
        // Unlike bindEmail, this also sends userInfoManager.getOldVerifyCode(), so the change
        // depends on whatever value an earlier step stored in the session.
        apiClient.getUserApi().changeEmail(userInfoManager.getUserId(), "cloud_global_android", userInfoManager.getAccessToken(),
                userInfoManager.getClientId(), userInfoManager.getDeviceId(), userInfoManager.getClientId(),
                email, userInfoManager.getOldVerifyCode(), codeEdit.getText().toString(), String.class,
                new HttpClientHolder.RequestCallback<String>() {

                    @Override
                    public void onSuccess(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // isChange true routes the delayed success to onChangeEmailSuccess.
                        handleEmailResult(MiaoHttpEntity,email, true);
                    }

                    @Override
                    public void onError(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // Maps 1035, 1033 and 1008 to their messages; any other code shows the
                        // generic failure.
                        if (MiaoHttpEntity.getCode() == 1035){
                            showErrorDelayed(R.string.mail_bind_other_user);
                        }else if (MiaoHttpEntity.getCode() == 1033){
                            showErrorDelayed(R.string.mail_code_expired);
                        }else if (MiaoHttpEntity.getCode() == 1008){
                            showErrorDelayed(R.string.invalid_email);
                        }else if (MiaoHttpEntity.getCode() == 1033){
                            showErrorDelayed(R.string.mail_code_expired);
                        }else {
                            showErrorDelayed(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        showErrorDelayed(R.string.request_failed_alert);

                    }

                    @Override
                    public void onStart() {
                        bindButton.startLoadingAfterDelay(UserBindEmailActivity.this);
                    }
                });
    }

    /***
     * Modify the mailbox successfully
     * @param MiaoHttpEntity 返回值
     */
    public void onChangeEmailSuccess(MiaoHttpEntity<String> MiaoHttpEntity, final String email){
        // Like onBindEmailSuccess but with the update message and a CHANGE_EMAIL event.
        LogUtils.b(new Gson().toJson(MiaoHttpEntity));
        userInfoManager.setEmail(email);
        showMessage(R.string.mail_update_success);
        EventBus.getDefault().post(new AccountEvent(EventType.CHANGE_EMAIL));
        ActivityUtils.a(IndexActivity.class);

    }

    /**
     * Runs the wait on a new thread so sleeping never blocks the UI thread, then posts the
     * message, the end of loading and the cleared code back with runOnUiThread.
     */
    private void showErrorDelayed(final int resouceId){
        //1s loading animator
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits out the rest of one second after startTime: a reply 300 ms after
                    // submit sleeps 700 ms, while one after 1500 ms gives 1000 - 1500 = -500,
                    // raised to 1 ms.
                    long sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - startTime));
                    LogUtils.b("failed sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(resouceId);
                            bindButton.hideProgress();
                            // Clearing the code fires the watcher with empty text, which sets
                            // hasInput false and disables the button until a new code is typed.
                            codeEdit.setText("");
                        }
                    });
                } catch (InterruptedException e) {
                    // If the thread is interrupted, only the stack trace is printed and nothing is
                    // posted to the UI thread.
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Uses the same one-second wait as showErrorDelayed, then calls the bind or change success
     * handler on the UI thread, chosen by isChange.
     */
    private void handleEmailResult(final MiaoHttpEntity<String> miaoHttpEntity, final String email, final boolean isChange){
        //1s loading animator
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - startTime));
                    LogUtils.b("success sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isChange) {
                                onChangeEmailSuccess(miaoHttpEntity, email);
                            } else {
                                onBindEmailSuccess(miaoHttpEntity, email);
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
     * Send the verification code
     */
    private void sendCode(){
        // Only the email field is checked here; the code field may be empty when requesting a
        // code.
        if(!Validator.isNotEmpty(emailEdit.getText().toString())){
            showMessage(R.string.login_alert_mail_empty);
            return;
        }
        if(!RegexUtils.b(emailEdit.getText().toString())){
            showMessage(R.string.login_alert_mail_error);
            return;
        }
        requestEmailCode(emailEdit.getText().toString());
    }

    /**
     * Request for authentication code
     * @param email ：the email of the account
     */
    private void requestEmailCode(String email){
        // The language passed to the server comes from the current configuration's locale string
        // (for example "en_US"), converted by LocaleUtils.getLanguage.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.toString();
        apiClient.getUserApi().sendEmailCode(email, LocaleUtils.getLanguage(language), String.class, new HttpClientHolder.RequestCallback<String>() {

            @Override
            public void onSuccess(MiaoHttpEntity<String> miaoHttpEntity) {
                LogUtils.a("send mail code", new Gson().toJson(miaoHttpEntity));
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the send view clickable.
                startCountDown();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onError(MiaoHttpEntity<String> miaoHttpEntity) {
                // Maps 1010 to toast_code_1_min, 1023 to toast_5_min_4_time and 1009 to
                // toast_5_time_in_one_day; any other code shows the generic failure, and no
                // countdown is started.
                if(miaoHttpEntity.getCode() == 1010){
                    showMessage(R.string.toast_code_1_min);
                }else if(miaoHttpEntity.getCode() == 1023){
                    showMessage(R.string.toast_5_min_4_time);
                }else if (miaoHttpEntity.getCode() == 1009){
                    showMessage(R.string.toast_5_time_in_one_day);
                }else{
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onException(Exception e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onStart() {

            }
        });
    }
    /**
     * True while the code field holds at least one character; written only by the text watcher.
     */
    private boolean hasInput = false;


    /**
     * Selected and clickable are always set together, so the button is either fully enabled or
     * fully disabled.
     */
    private void updateSubmitState(){
        if(Validator.isNotEmpty(emailEdit.getText().toString()) && hasInput){
            bindButton.setSelected(true);
            bindButton.setClickable(true);
        }else{
            bindButton.setSelected(false);
            bindButton.setClickable(false);
        }
    }
    /** Text change listener */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Sets hasInput from the text after the change, so deleting the last character
            // disables the button at once.
            if (charSequence.length()>0){
                hasInput = true;
            }else{
                hasInput = false;
            }
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Repeats the same evaluation on the final Editable, so the flag and the button end in
            // the same state after each edit.
            if (editable.length()>0){
                hasInput = true;
            }else{
                hasInput = false;
            }
            updateSubmitState();
        }
    };

    private void startCountDown(){
        // Runs 60,000 ms with a tick every 1,000 ms; each call makes a new timer and replaces the
        // field.
        countDownTimer = new EmailCodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    class EmailCodeCountDownTimer extends CountDownTimer {

        /** Creating a timer
         * @param millisInFuture The number of milliseconds in the future from the call
         * to {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * @param countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public EmailCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The send view becomes clickable again only here, once the 60 seconds have run out.
            sendCodeView.setText(R.string.resend_code);
            sendCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows "59 s" and 800 ms left shows "0
            // s".
            sendCodeView.setClickable(false);
            sendCodeView.setText(millisUntilFinished / 1000 + " s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer exists only after a successful send; cancelling stops ticks and onFinish from
        // reaching sendCodeView.
        if (Validator.isNotEmpty(countDownTimer)){
            countDownTimer.cancel();
        }

    }
}
