/*
 * Confirms the user's current email before it is changed. The stored email is shown in blue inside
 * an instruction sentence, and the user can ask for a mail code to be sent to that address. The
 * typed code and identity values from UserPreferences are sent to updateMailFirst. A TextWatcher
 * lets the submit button be clicked only while the code field has text, and a 60-second TimeCount
 * locks the send-code label after each code is sent. The request records currentTime so that
 * successDelay and failedDelay can hold the loading state for at least one second before the UI
 * thread reacts. On success the response body is stored as the ukey, a CHANGE_EMAIL UserInfoEvent
 * is posted, and UserBindEmailActivity opens.
 */
package com.meldenix.cloud.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UserChangeEmailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userBackBtn;
    private TextView userTitle;
    private TextView userChangeEmailInfoTv;
    private EditText userChangeEmailCodeEdt;
    private TextView userChangeEmailSendCodeTv;
    private ProgressButton userChangeEmailBtn;

    /**
     * Time of the submit click in milliseconds, set just before the request; successDelay and
     * failedDelay measure the minimum one-second loading time from it.
     */
    private long currentTime;



    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * True while the code field holds at least one character; written by codeTextWatcher and read
     * by checkChangePhoneButtonToClick.
     */
    private boolean codeHasContent = false;

    /**
     * Kept in a field so onDestroy can cancel the countdown; stays null until a code request
     * succeeds.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_change_email);
        // initComponent must run before registerEvent, because registerEvent attaches listeners to
        // the views found here.
        initComponent();
        registerEvent();
    }



    private void initComponent() {
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userChangeEmailInfoTv = findViewById(R.id.user_change_email_info_tv);
        userChangeEmailCodeEdt = findViewById(R.id.user_change_email_code_edt);
        userChangeEmailSendCodeTv = findViewById(R.id.user_change_email_send_code_tv);
        userChangeEmailBtn = findViewById(R.id.user_change_email_btn);

        userTitle.setText(R.string.user_change_email);

        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        // formatString reads userPreferences, so it has to come after that field is assigned.
        formatString();
    }

    private void registerEvent(){
        userChangeEmailSendCodeTv.setOnClickListener(this);
        userChangeEmailCodeEdt.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        userChangeEmailBtn.setOnClickListener(this);

        // The submit button starts unselected and not clickable; only the code watcher turns it
        // on.
        userChangeEmailBtn.setSelected(false);
        userChangeEmailBtn.setClickable(false);

        userChangeEmailCodeEdt.addTextChangedListener(codeTextWatcher);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.user_change_email_send_code_tv) {
            // The code is requested for the email already stored in preferences, not for a typed
            // address.
            getMailCode(userPreferences.getUserEmail());
        } else if (id == R.id.user_change_email_btn) {
            checkCodeToNextStep();
        }
    }

    /**
     * 获取验证码
     */

    private void getMailCode(String email){
        // The string form of the configuration locale is converted by EtUtils.getLocale into the
        // locale argument of mailCode.
        String countryCode = getResources().getConfiguration().locale.toString();
        HttpManager.getInstance().requestPassport().mailCode(email, EtUtils.getLocale(countryCode), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                // 启动验证码计时器
                timeCountBegin();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // Three rate-limit status codes each get their own toast; any other failure code
                // falls back to the generic request-failed message.
                if (entity.getCode() == MiaoHttpManager.STATUS_CODE_1_MIN){
                    showMessage(R.string.toast_code_1_min);
                }else if (entity.getCode() == MiaoHttpManager.STATUS_5_MIN_4_TIME){
                    showMessage(R.string.toast_5_min_4_time);
                }else if (entity.getCode() == MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY){
                    showMessage(R.string.toast_5_time_in_one_day);
                }else{
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }




    /**
     * 检测验证码是否输入正确，是否能够继续下一步
     */


    private void checkCodeToNextStep() {
        String code = userChangeEmailCodeEdt.getText().toString();

        // Codes of five characters or fewer are rejected locally without a request: "12345" shows
        // the length message, while "123456" is sent.
        if (code.length()<=5){
            showMessage(R.string.edit_text_code_length);
        }else{
            // Recorded before the request so the delay handlers can work out how long the call
            // took.
            currentTime = System.currentTimeMillis();
            KeyboardUtils.hideSoftInput(this);

            // Besides the code, every argument comes from preferences or the fixed literal, and
            // getUserId fills two argument positions.
            httpManager
                    .requestPassport()
                    .updateMailFirst(
                            userPreferences.getIMEI(),
                            "cloud_global_android",
                            userPreferences.getChannel(),
                            userPreferences.getUserId(),
                            userPreferences.getToken(),
                            userPreferences.getUserId(),
                            code,
                            String.class,
                            new MiaoHttpManager.Callback<String>() {
                                @Override
                                public void onStart() {
                                    // The loading state started here is ended by stopLoading in
                                    // successDelay or failedDelay.
                                    userChangeEmailBtn.startDelayLoading(UserChangeEmailActivity.this);


                                }

                                @Override
                                public void onResponse(MiaoHttpEntity<String> entity) {
                                    successDelay(entity);
                                }

                                @Override
                                public void onFailure(MiaoHttpEntity<String> entity) {
                                    //邮箱验证码已过期
                                    if (entity.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED){
                                        failedDelay(R.string.mail_code_expired);
                                    }else{
                                        failedDelay(R.string.mail_toast_testing_fail);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    failedDelay(R.string.request_failed_alert);
                                }
                            }
                    )
            ;

        }
    }


    /**
     * ukey 更新成功后，更新本地ukey
     */

    public void changeSuccess(MiaoHttpEntity<String> succeedMsg){
        // The ukey is stored before the event is posted and the next screen opens.
        userPreferences.setUkey(succeedMsg.getBody());

        EventBus.getDefault().post(new UserInfoEvent(EventType.CHANGE_EMAIL));

        Intent intent = new Intent(this,UserBindEmailActivity.class);
        // The extra is passed as true for UserBindEmailActivity to read.
        intent.putExtra("changeEmail",true);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Sleeps a background thread for 1000 ms minus the time elapsed since currentTime, with a
     * floor of 1 ms. For example, a reply after 300 ms waits 700 ms, and a reply after 1500 ms
     * waits 1 ms. It then shows the message and stops loading on the UI thread. If the sleep is
     * interrupted, the stack trace is printed and the UI is not updated.
     */
    private void failedDelay(int failedText){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userChangeEmailBtn.stopLoading();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Uses the same wait as failedDelay. It stops the loading state before changeSuccess runs, so
     * the button is reset before the next activity starts.
     */
    private void successDelay(MiaoHttpEntity<String> succeedMsg){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            userChangeEmailBtn.stopLoading();
                            changeSuccess(succeedMsg);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * 格式化字符，把邮箱标成蓝色
     */

    private void formatString() {
        String email = userPreferences.getUserEmail();

        // The email is placed into the string resource's format slot, and matcherSearchText
        // colours it where it appears in the result.
        String textString = String.format(getString(R.string.user_change_email_first_text), email);
        SpannableString spannableString = matcherSearchText(textString, email);
        userChangeEmailInfoTv.setText(spannableString);
    }


    /**
     * 查找指定的字符在整个句子中的位置
     */

    private SpannableString matcherSearchText(String text, String key) {
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes characters such as '.' and '+' in an email address match literally
        // instead of as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(spannableString);
        // Every occurrence is coloured, not just the first; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at a span's edges uncoloured.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.blue_29b0d7)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 判断验证码是否有内容
     */

    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both this method and afterTextChanged recompute the flag from the current length, so
            // the button state follows every edit, including clearing the field.
            if (s.length()>0){
                codeHasContent = true;
            }else{
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length()>0){
                codeHasContent = true;
            }else{
                codeHasContent = false;
            }
            checkChangePhoneButtonToClick();

        }
    };

    /**
     * 判断换绑按钮是否可点击，和背景色
     */

    private void checkChangePhoneButtonToClick() {
        if (codeHasContent) {
            userChangeEmailBtn.setSelected(true);
            userChangeEmailBtn.setClickable(true);
        } else {
            userChangeEmailBtn.setSelected(false);
            userChangeEmailBtn.setClickable(false);
        }
    }

    /**
     * Runs 60000 ms in total with ticks every 1000 ms, so the label counts down from about 59 s.
     */
    private void timeCountBegin(){
        timeCount = new TimeCount(60000,1000);
        timeCount.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request, so it is checked before cancel.
        if (Validator.isNotEmpty(timeCount)) {
            timeCount.cancel();
        }
    }

    /**
     * Locks the send-code label while counting down and unlocks it with resend text when time runs
     * out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            userChangeEmailSendCodeTv.setText(R.string.resend_code);
            userChangeEmailSendCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            userChangeEmailSendCodeTv.setClickable(false);
            // Integer division truncates, so 59999 ms remaining shows as "59 s".
            userChangeEmailSendCodeTv.setText(millisUntilFinished/1000 +" s");
        }
    }

}
