/*
 * Lets a signed-in user bind a phone number, or replace the current one, after confirming it with
 * an SMS-style code requested from the server. The send view checks the number and asks for a
 * code; a successful send starts a 60-second countdown during which the send view cannot be
 * clicked. The submit button is enabled only while the phone and code fields both hold text,
 * re-checked from the code field's watcher. Submitting branches on the changePhone intent extra
 * into bindPhone or changePhone; both validate locally, record startTime, and call the user API
 * with session credentials. Replies go through showErrorDelayed or handlePhoneResult, which hold
 * the outcome until at least one second after startTime and then update the UI on the main thread.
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
import com.meldenix.global.cloud.util.util.Validator;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that handles both first-time binding and changing of the phone number; the mode is read
 * once in initViews.
 */
public class UserBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeView;
    private ProgressButton bindButton;

    /**
     * Null until the first successful code send; onDestroy cancels it so ticks stop updating
     * sendCodeView.
     */
    private PhoneCodeCountDownTimer countDownTimer;

    private ApiClient apiClient;
    private SessionManager userInfoManager;

    /**
     * When true, submit calls changePhone, which also sends the old verification code from
     * SessionManager.
     */
    private boolean isChangePhone;
    /**
     * Reference time for the one-second minimum in both delayed result handlers; each submit
     * overwrites it.
     */
    private long startTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);

        com.blankj.utilcode.util.c.a( this, true);

        setContentView(R.layout.activity_user_bind_phone);

        initViews();

        initListeners();
    }

    private void initViews(){
        // A missing extra defaults to false, so a plain launch binds rather than changes.
        isChangePhone = getIntent().getBooleanExtra("changePhone", false);
        backButton = findViewById(R.id.user_back_btn);
        titleView = findViewById(R.id.user_title);
        phoneEdit = findViewById(R.id.user_bind_phone_edt);
        codeEdit = findViewById(R.id.user_bind_phone_code_edt);
        sendCodeView = findViewById(R.id.user_bind_phone_send_code_tv);
        bindButton = findViewById(R.id.user_bind_phone_btn);
        apiClient = ApiClient.getInstance();
        userInfoManager = SessionManager.getInstance(this);

        // The same title is shown in both modes.
        titleView.setText(R.string.user_change_phone);
    }
    private void initListeners(){
        backButton.setOnClickListener(this);

        // Only the code field is watched, so the button state is re-checked on code edits, not on
        // phone edits.
        codeEdit.addTextChangedListener(textWatcher);
        sendCodeView.setOnClickListener(this);

        bindButton.setOnClickListener(this);
        // The button starts unselected and unclickable until both fields hold text.
        bindButton.setSelected(false);
        bindButton.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view matches no case and is ignored.
        switch(v.getId()){
            case R.id.user_bind_phone_send_code_tv:
                sendCode();
                break;
            case R.id.user_back_btn:
                ActivityUtils.a(this);
                break;
            case R.id.user_bind_phone_btn:
                submit();
                break;
        }
    }

    //submit
    private void submit(){
        if (isChangePhone){
            changePhone();
        }else {
            bindPhone();
        }
    }

    /**
     * bind phone number action
     */
    private void bindPhone(){
        final String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();

        // Checks run in this order, each returning before the network call: empty number, number
        // rejected by RegexUtils.a, code too short, then number equal to the stored one.
        if(phone.length() == 0){
            showMessage(R.string.login_alert_phone_empty);
            return;
        }

        if(!RegexUtils.a(phone)){
            showMessage(R.string.toast_mobile_format_wrong);
            return;
        }

        // At least 6 characters are needed: a 5-character code is rejected here.
        if(code.length() <= 5){
            showMessage(R.string.edit_text_code_length);
            return;
        }

        // A number equal to the one already in SessionManager is refused without a request.
        if(phone.equals(userInfoManager.getPhone())){
           showMessage(R.string.mobile_toast_put_new_mobile_number);
            return;
        }

        // Recorded before the request so the request's own duration counts toward the one-second
        // wait.
        startTime = System.currentTimeMillis();

        //close keyboard
        KeyboardUtils.a(this);
        // The session supplies user id, access token, client id (in two positions) and device id;
        // phone and code are sent as typed.
        apiClient.getUserApi().bindPhone(userInfoManager.getUserId(), "cloud_global_android", userInfoManager.getAccessToken(),
                userInfoManager.getClientId(), userInfoManager.getDeviceId(), userInfoManager.getClientId(),
                phone, code, String.class,
                new HttpClientHolder.RequestCallback<String>() {

                    @Override
                    public void onSuccess(MiaoHttpEntity<String> MiaoHttpEntity) {
                       // isChange false makes the delayed handler call onBindPhoneSuccess.
                       handlePhoneResult(MiaoHttpEntity, phone, false);
                    }

                    @Override
                    public void onError(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // 1034 shows mobile_toast_bind_other_user, 1033 reuses the
                        // mail_code_expired message, and 1007 shows invalid_mobile; everything
                        // else gets the generic failure.
                        if (MiaoHttpEntity.getCode() == 1034){
                            showErrorDelayed(R.string.mobile_toast_bind_other_user);
                        }else if (MiaoHttpEntity.getCode() == 1033){
                            showErrorDelayed(R.string.mail_code_expired);
                        }else if (MiaoHttpEntity.getCode() == 1007){
                            showErrorDelayed(R.string.invalid_mobile);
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
                        // Loading starts with the request; showErrorDelayed ends it with
                        // hideProgress on failure.
                        bindButton.startLoadingAfterDelay(UserBindPhoneActivity.this);
                    }
                });
    }

    /***
     * bind phone successful
     * @param phone phone number
     */
    public void onBindPhoneSuccess(final String phone){
        // The session is updated before the BIND_PHONE event is posted, so subscribers reading
        // SessionManager see the new number; then IndexActivity.class is passed to
        // ActivityUtils.a.
        userInfoManager.setPhone(phone);
        showMessage(R.string.user_mobile_bind_success);
        EventBus.getDefault().post(new AccountEvent(EventType.BIND_PHONE));
        ActivityUtils.a(IndexActivity.class);

    }

    /**
     * change new phone number
     */
    private void changePhone(){
        // Same validation order and messages as bindPhone.
        final String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();

        if(phone.length() == 0){
            showMessage(R.string.login_alert_phone_empty);
            return;
        }

        if(!RegexUtils.a(phone)){
            showMessage(R.string.toast_mobile_format_wrong);
            return;
        }

        if(code.length() <= 5){
            showMessage(R.string.edit_text_code_length);
            return;
        }

        if(phone.equals(userInfoManager.getPhone())){
            showMessage(R.string.mobile_toast_put_new_mobile_number);
            return;
        }

        startTime = System.currentTimeMillis();

        //close keyboard
        KeyboardUtils.a(this);
        // Gets the API through ApiClient.getInstance() rather than the field, and adds the stored
        // old verification code before the new one.
        ApiClient.getInstance().getUserApi().changePhone(userInfoManager.getUserId(), "cloud_global_android", userInfoManager.getAccessToken(),
                userInfoManager.getClientId(), userInfoManager.getDeviceId(), userInfoManager.getClientId(),
                phone, userInfoManager.getOldVerifyCode(), code, String.class,
                new HttpClientHolder.RequestCallback<String>() {

                    @Override
                    public void onSuccess(MiaoHttpEntity<String> MiaoHttpEntity) {
                       // isChange true routes the delayed success to onChangePhoneSuccess.
                       handlePhoneResult(MiaoHttpEntity, phone,true);
                    }

                    @Override
                    public void onError(MiaoHttpEntity<String> MiaoHttpEntity) {
                        // Maps 1034, 1007 and 1033 to their messages; any other code shows the
                        // generic failure.
                        if (MiaoHttpEntity.getCode() == 1034){
                            showErrorDelayed(R.string.mobile_toast_bind_other_user);
                        }else if (MiaoHttpEntity.getCode() == 1007){
                            showErrorDelayed(R.string.invalid_mobile);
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
                        bindButton.startLoadingAfterDelay(UserBindPhoneActivity.this);
                    }
                });
    }

    /***
     * Modify the phone number successfully
     *
     * @param phone phone number
     */
    public void onChangePhoneSuccess(final String phone){
        // Mirrors onBindPhoneSuccess with the update message and a CHANGE_PHONE event.
        userInfoManager.setPhone(phone);
        showMessage(R.string.mobile_toast_mobile_update_success);
        EventBus.getDefault().post(new AccountEvent(EventType.CHANGE_PHONE));
        ActivityUtils.a(IndexActivity.class);
    }

    /**
     * Sleeps on a new thread and then posts to the UI thread, so the error appears no sooner than
     * one second after submit without blocking the UI.
     */
    private void showErrorDelayed(final int resouceId){
        //1s loading animator
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a reply after 250 ms sleeps 750 ms, and a reply after 2000 ms gives
                    // -1000, so Math.max makes it 1 ms.
                    long sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - startTime));
                    LogUtils.b("failed sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserBindPhoneActivity.this.showMessage(resouceId);
                            UserBindPhoneActivity.this.bindButton.hideProgress();
                            // Emptying the code fires the watcher, which clears hasInput and
                            // disables the button.
                            UserBindPhoneActivity.this.codeEdit.setText("");
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted wait prints the trace and posts nothing to the UI thread.
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Applies the same one-second wait before choosing the change or bind success handler on the
     * UI thread; the response entity is accepted but not used by either.
     */
    private void handlePhoneResult(final MiaoHttpEntity<String> miaoHttpEntity, final String phone, final boolean isChange){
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
                                onChangePhoneSuccess(phone);
                            } else {
                                onBindPhoneSuccess(phone);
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
        // Only the phone field is required to request a code.
        if(!Validator.isNotEmpty(phoneEdit.getText().toString())){
            showMessage(R.string.login_alert_phone_empty);
            return;
        }
        if(!RegexUtils.a(phoneEdit.getText().toString())){
            showMessage(R.string.toast_mobile_format_wrong);
            return;
        }
        requestPhoneCode(phoneEdit.getText().toString());
    }

    /**
     * Request for authentication code
     * @param phone ：the phone of the account
     */
    private void requestPhoneCode(String phone){
        // Unlike the email screen, no language is sent with the request.
        apiClient.getUserApi().sendPhoneCode(phone, String.class, new HttpClientHolder.RequestCallback<String>() {

            @Override
            public void onSuccess(MiaoHttpEntity<String> miaoHttpEntity) {
                // Hides the progress dialog before starting the countdown and showing the sent
                // message.
                hideProgressDialog();
                LogUtils.a("send mobile code", new Gson().toJson(miaoHttpEntity));
                startCountDown();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onError(MiaoHttpEntity<String> miaoHttpEntity) {
                // 1010, 1023 and 1009 map to the rate-limit messages; any other code shows the
                // generic failure, and the send view stays clickable.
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
     * True while the code field is non-empty; set only by the text watcher.
     */
    private boolean hasInput = false;


    /**
     * Selected and clickable always change together, keeping the button's look and behaviour in
     * step.
     */
    private void updateSubmitState(){
        if(Validator.isNotEmpty(phoneEdit.getText().toString()) && hasInput){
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
            // Evaluates the text after the change, so deleting the last character disables the
            // button immediately.
            if (charSequence.length()>0){
                hasInput = true;
            }else{
                hasInput = false;
            }
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Repeats the evaluation on the final Editable, leaving the same flag and button
            // state.
            if (editable.length()>0){
                hasInput = true;
            }else{
                hasInput = false;
            }
            updateSubmitState();
        }
    };

    private void startCountDown(){
        // 60,000 ms total with a 1,000 ms tick; each call replaces the field with a new timer.
        countDownTimer = new PhoneCodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    class PhoneCodeCountDownTimer extends CountDownTimer {

        /** Creating a timer
         * @param millisInFuture The number of milliseconds in the future from the call
         * to {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * @param countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public PhoneCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clickability is restored only when the full minute has elapsed.
            sendCodeView.setText(R.string.resend_code);
            sendCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 30,900 ms left shows "30 s".
            sendCodeView.setClickable(false);
            sendCodeView.setText(millisUntilFinished / 1000 + " s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a timer started by a successful send is cancelled, which stops ticks and onFinish
        // from touching sendCodeView after destruction.
        if (Validator.isNotEmpty(countDownTimer)){
            countDownTimer.cancel();
        }

    }
}
