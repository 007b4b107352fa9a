/*
 * Lets the user bind or replace the account's mobile number using an SMS verification code.
 * Tapping the send-code view validates the number and requests a code; on success a 60-second
 * TimeCount locks that view. Tapping the submit button picks one of two server calls from the
 * "changePhone" extra, after the same local checks on number and code. Both calls record
 * currentTime first, and successDelay or failedDelay use it to hold each result until at least one
 * second has passed before acting on the UI thread. On success the stored mobile is updated, a
 * UserInfoEvent is posted, and the user is sent to the home or Starry screen.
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
import com.blankj.utilcode.util.RegexUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.starry.activity.StarryActivity;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.validator.Validator;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe : 绑定手机页面
 */

public class UserBindPhoneActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Singleton client used for the code request and the no-mobile bind call; hasMobileToBind
     * fetches the instance again rather than using this field.
     */
    private HttpManager httpManager;

    /**
     * Supplies the device, channel, user id, token and stored mobile sent with each bind request,
     * and receives the new mobile on success.
     */
    private UserPreferences userPreferences;

    private ImageView userBackBtn;
    private TextView userTitle;
    private EditText userBindPhoneMobileEdt;
    private EditText userBindPhoneCodeEdt;
    private TextView userBindPhoneSendCodeTv;
    private ProgressButton userBindPhoneBtn;

    //判断是否含有验证码填写
    private boolean codeHasContent = false;

    /**
     * Stays null until a code request first succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private TimeCount timeCount;

    /**
     * Read from the "changePhone" extra; true routes submit to updateMobileSecond, false to
     * notBindUpdateMobile.
     */
    private boolean isChangePhone;
    /**
     * Read from the "STARRY" extra; controls whether the Starry account number is updated and
     * whether noMobileSuccess opens StarryActivity.
     */
    private boolean isStarry;

    /**
     * Millisecond time at which submit passed validation; read by the delay threads to compute how
     * long to wait.
     */
    private long currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_user_bind_phone);

        // initComponent must run first, because registerEvent attaches listeners to the views it
        // looks up.
        initComponent();
        registerEvent();
    }

    private void initComponent(){
        // A missing extra reads as false, so a bare launch takes the no-mobile path without Starry
        // handling.
        isChangePhone = getIntent().getBooleanExtra("changePhone",false);
        isStarry = getIntent().getBooleanExtra("STARRY",false);
        userBackBtn = (ImageView)findViewById(R.id.user_back_btn);
        userTitle = (TextView)findViewById(R.id.user_title);
        userBindPhoneMobileEdt = (EditText)findViewById(R.id.user_bind_phone_edt);
        userBindPhoneCodeEdt = (EditText)findViewById(R.id.user_bind_phone_code_edt);
        userBindPhoneSendCodeTv = (TextView) findViewById(R.id.user_bind_phone_send_code_tv);
        userBindPhoneBtn = (ProgressButton) findViewById(R.id.user_bind_phone_btn);

        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        userTitle.setText(R.string.user_first_bind_phone);

    }

    private void registerEvent(){
        userBackBtn.setOnClickListener(this);
        // One watcher serves both fields, so codeHasContent tracks whichever field was edited
        // last.
        userBindPhoneCodeEdt.addTextChangedListener(codeTextWatcher);
        userBindPhoneMobileEdt.addTextChangedListener(codeTextWatcher);
        userBindPhoneSendCodeTv.setOnClickListener(this);
        userBindPhoneBtn.setOnClickListener(this);

        // The submit button starts disabled and is enabled only through
        // checkChangePhoneButtonToClick once both fields have text.
        userBindPhoneBtn.setSelected(false);
        userBindPhoneBtn.setClickable(false);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.user_bind_phone_send_code_tv) {
            //获取验证码
            checkMobile();
        } else if (id == R.id.user_bind_phone_btn) {
            //检测用户是否有绑定手机
            checkIsHasMobileToBind();
        }

    }

    /**
     * Chooses the server call; both branches repeat the same validation before sending.
     */
    private void checkIsHasMobileToBind(){
        if (isChangePhone){//带有手机号
           hasMobileToBind();
        }else {
            noMobileToBind();
        }

    }

    //无绑定的手机号绑定接口
    private void noMobileToBind(){

        final String phoneNumber = userBindPhoneMobileEdt.getText().toString();
        String code = userBindPhoneCodeEdt.getText().toString();

        // Checks run in order and the first failure shows its message without sending anything; a
        // code must be at least six characters, so "12345" is rejected, and re-entering the
        // already stored mobile is refused.
        if (phoneNumber.length() == 0){
            showMessage(R.string.login_alert_phone_empty);
        }else if (!RegexUtils.isMobileExact(phoneNumber)){
            showMessage(R.string.toast_mobile_format_wrong);
        }else if (code.length() <= 5){
            showMessage(R.string.edit_text_code_length);
        }else if(phoneNumber.equals(userPreferences.getUserMobile())){
            showMessage(R.string.mobile_toast_put_new_mobile_number);
        }else {
            // Taken before the request so the time spent waiting on the network counts toward the
            // one-second minimum.
            currentTime = System.currentTimeMillis();
            KeyboardUtils.hideSoftInput(this);
            httpManager.requestPassport().notBindUpdateMobile(
                    userPreferences.getIMEI(),
                    "cloud_global_android",
                    userPreferences.getChannel(),
                    userPreferences.getUserId(),
                    userPreferences.getToken(),
                    userPreferences.getUserId(),
                    phoneNumber,
                    code,
                    String.class,
                    new MiaoHttpManager.Callback<String>() {
                        @Override
                        public void onStart() {
                            // The button stays in its loading state until failedDelay calls
                            // stopLoading; on success it is left loading while the next screen
                            // opens.
                            userBindPhoneBtn.startDelayLoading(UserBindPhoneActivity.this);
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<String> entity) {
                            successDelay(entity,phoneNumber,false);
                        }

                        @Override
                        public void onFailure(MiaoHttpEntity<String> entity) {
                            // Known server codes get specific messages; any other code falls
                            // through to the generic request-failed text.
                            if (entity.getCode() == MiaoHttpManager.STATUS_MOBILE_BIND_OTHER_USER){
                                failedDelay(R.string.mobile_toast_bind_other_user);
                            }else if (entity.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED){
                                failedDelay(R.string.mail_code_expired);
                            }else if (entity.getCode() == MiaoHttpManager.STATUS_INVALID_MOBILE){
                                failedDelay(R.string.invalid_mobile);
                            }else {
                                failedDelay(R.string.request_failed_alert);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            failedDelay(R.string.request_failed_alert);
                        }
                    });
        }

    }

    /**
     * Runs on the UI thread through successDelay. It saves the number, updates Starry if needed,
     * posts BIND_PHONE, refreshes Starry user info, then opens the next screen without finishing
     * this activity.
     */
    public void noMobileSuccess(String phoneNumber){
        userPreferences.setUserMobile(phoneNumber);
        showMessage(R.string.user_mobile_bind_success);
        //绑定手机号同时修改Starry绑定的手机号
        setMobileForStarry(phoneNumber);
        EventBus.getDefault().post(new UserInfoEvent(EventType.BIND_PHONE));
        //重新请求获取用户信息
        AppClearUtils.getStarryUserInfo();
        // Sleeping here pauses the UI thread for 300 ms, because this method is only reached
        // through runOnUiThread.
        try {
            //延迟启动页面
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isStarry){
            ActivityUtils.startActivity(StarryActivity.class);
        }else {
            ActivityUtils.startActivity(IndexActivity.class);
        }
    }

    /**
     * 绑定手机号同时修改Starry绑定的手机号
     * @param phoneNumber
     */
    private void setMobileForStarry(String phoneNumber){
        // Only screens launched with the STARRY extra change the Starry account number.
        if (isStarry){
            StarryPreferences.getInstance().setAccountNo(phoneNumber);
        }
    }

    //原有绑定的手机号 则获取用户code进行绑定
    private void hasMobileToBind(){
        // Same validation as noMobileToBind; the request differs by calling updateMobileSecond
        // with the stored ukey in addition to the code.
        final String phoneNumber = userBindPhoneMobileEdt.getText().toString();
        String code = userBindPhoneCodeEdt.getText().toString();

        if (phoneNumber.length() == 0){
            showMessage(R.string.login_alert_phone_empty);
        }else if (!RegexUtils.isMobileExact(phoneNumber)){
            showMessage(R.string.toast_mobile_format_wrong);
        }else if (code.length() <= 5){
            showMessage(R.string.edit_text_code_length);
        }else if(phoneNumber.equals(userPreferences.getUserMobile())){
            showMessage(R.string.mobile_toast_put_new_mobile_number);
        }else {
            currentTime = System.currentTimeMillis();
            KeyboardUtils.hideSoftInput(this);
            HttpManager.getInstance().requestPassport().updateMobileSecond(
                    userPreferences.getIMEI(),
                    "cloud_global_android",
                    userPreferences.getChannel(),
                    userPreferences.getUserId(),
                    userPreferences.getToken(),
                    userPreferences.getUserId(),
                    phoneNumber,
                    userPreferences.getUkey(),
                    code,
                    String.class,
                    new MiaoHttpManager.Callback<String>() {
                        @Override
                        public void onStart() {
                            userBindPhoneBtn.startDelayLoading(UserBindPhoneActivity.this);
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<String> entity) {
                            // Passing true makes successDelay call hasMobileSuccess instead of
                            // noMobileSuccess.
                            successDelay(entity,phoneNumber,true);
        }

        @Override
        public void onFailure(MiaoHttpEntity<String> entity) {
            if (entity.getCode() == MiaoHttpManager.STATUS_MOBILE_BIND_OTHER_USER){
                failedDelay(R.string.mobile_toast_bind_other_user);
            }else if (entity.getCode() == MiaoHttpManager.STATUS_INVALID_MOBILE){
                failedDelay(R.string.invalid_mobile);
            }else if (entity.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED){
                failedDelay(R.string.mail_code_expired);
            }else {
                failedDelay(R.string.request_failed_alert);
            }
        }

        @Override
        public void onError(Exception e) {
            failedDelay(R.string.request_failed_alert);
        }
    });
        }
    }

    /**
     * Unlike noMobileSuccess, this posts CHANGE_PHONE and always opens IndexActivity, even when
     * isStarry is set.
     */
    public void hasMobileSuccess(String phoneNumber){
        userPreferences.setUserMobile(phoneNumber);
        setMobileForStarry(phoneNumber);
        showMessage(R.string.mobile_toast_mobile_update_success);
        EventBus.getDefault().post(new UserInfoEvent(EventType.CHANGE_PHONE));
        ActivityUtils.startActivity(IndexActivity.class);
    }

    /**
     * Runs the wait on a worker thread so the UI stays responsive, then applies the result on the
     * UI thread. The wait is 1000 ms minus the time elapsed since currentTime, with a floor of 1
     * ms: a failure after 300 ms waits 700 ms, and one after 1500 ms waits only 1 ms.
     */
    private void failedDelay(final int failedText){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userBindPhoneBtn.stopLoading();
                            // Clearing the code fires the watcher, which disables the submit
                            // button until a new code is typed.
                            userBindPhoneCodeEdt.setText("");
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uses the same one-second padding as failedDelay; the hasMoblie flag chooses which success
     * handler runs on the UI thread.
     */
    private void successDelay(final MiaoHttpEntity<String> entity,final String mobile,final boolean hasMoblie){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (hasMoblie){
                                hasMobileSuccess(mobile);
                            }else {
                                noMobileSuccess(mobile);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //获取验证码
    private void checkMobile(){
        // Requires a non-empty number that passes the exact-mobile regex; unlike submit, it does
        // not reject the already stored number.
        if (Validator.isNotEmpty(userBindPhoneMobileEdt.getText().toString())){
            if (RegexUtils.isMobileExact(userBindPhoneMobileEdt.getText().toString())){
                getMobileCode(userBindPhoneMobileEdt.getText().toString());
            }else {
                showMessage(R.string.toast_mobile_format_wrong);
            }
        }else {
            showMessage(R.string.login_alert_phone_empty);
        }
    }

    //获取手机号的验证码
    private void getMobileCode(String phoneNumber){
        // Nothing is shown when the request starts; the countdown only begins after the server
        // accepts the request.
        httpManager.requestPassport().mobileCode(phoneNumber, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
            }


            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                timeCountBegin();
                //验证码发送成功的相关处理 （开始倒计时）
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // Each rate-limit status has its own message; the countdown is not started on
                // failure, so the send view stays tappable.
                if (entity.getCode()==MiaoHttpManager.STATUS_CODE_1_MIN){
                    showMessage(R.string.toast_code_1_min);
                }else if (entity.getCode()==MiaoHttpManager.STATUS_5_MIN_4_TIME){
                    //短信提交频繁
                    showMessage(R.string.toast_5_min_4_time);
                }else if(entity.getCode()==MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY){
                    showMessage(R.string.toast_5_time_in_one_day);
                }else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    //输入框输入变化监听，如果有变化，判断按钮是否可以点击
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // onTextChanged and afterTextChanged both set the flag and recheck the button, so
            // every edit runs the check twice with the same result.
            if (charSequence.length() > 0){
                codeHasContent = true;
            }else {
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0){
                codeHasContent = true;
            }else {
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();
        }
    };



    //判断更新绑定手机号按钮是否可以点击
    private void checkChangePhoneButtonToClick(){
        // The button is enabled only when both fields are non-empty and the field edited last is
        // non-empty.
        boolean phoneHasContent = Validator.isNotEmpty(userBindPhoneMobileEdt.getText().toString());
        boolean cdHasContent = Validator.isNotEmpty(userBindPhoneCodeEdt.getText().toString());
        if(phoneHasContent && cdHasContent && codeHasContent){
            userBindPhoneBtn.setSelected(true);
            userBindPhoneBtn.setClickable(true);
        }else {
            userBindPhoneBtn.setSelected(false);
            userBindPhoneBtn.setClickable(false);
        }
    }

    //验证码发送成功后 计时开始
    private void timeCountBegin(){
        // The countdown lasts 60 seconds with one tick per second, and a new timer is created on
        // every successful send.
        timeCount = new UserBindPhoneActivity.TimeCount(60000, 1000);
        timeCount.start();
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the send view and shows the resend label once the countdown ends.
            userBindPhoneSendCodeTv.setText(R.string.resend_code);
            userBindPhoneSendCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            userBindPhoneSendCodeTv.setClickable(false);
            // Integer division truncates the seconds, so 59,400 ms left shows as "59 s".
            userBindPhoneSendCodeTv.setText(millisUntilFinished / 1000 + " s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount is null if no code was ever sent; cancelling stops later ticks from updating
        // views after the activity is destroyed.
        if (Validator.isNotEmpty(timeCount)){
            timeCount.cancel();
        }
    }
}
