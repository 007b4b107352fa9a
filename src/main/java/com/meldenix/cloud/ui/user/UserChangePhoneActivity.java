/*
 * Requests a verification code for the mobile number stored in UserPreferences, then submits the
 * code the user types to begin changing that number. Once the code request succeeds, a TimeCount
 * countdown locks the send link for 60 seconds. The confirm button is enabled only while the code
 * field has text, driven by codeTextWatcher through codeHasContent. On success the response body
 * is stored with setUkey, a CHANGE_PHONE event is posted, and UserBindPhoneActivity opens with the
 * changePhone extra. currentTime is stamped when the check request starts, and successDelay and
 * failedDelay both read it so the button stays in its loading state for about one second before
 * the result is applied on the UI thread.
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
import com.meldenix.cloud.util.validator.Validator;

import org.greenrobot.eventbus.EventBus;

public class UserChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView userBackBtn;
    private TextView userTitle;
    private TextView userChangePhoneInfoTv;
    private EditText userChangePhoneCodeEdt;
    private TextView userChangePhoneSendCodeTv;
    private ProgressButton userChangePhoneBtn;
    /**
     * Mirrors whether the code field is non-empty; the text watcher writes it and
     * checkChangePhoneButtonToClick reads it.
     */
    private boolean codeHasContent = false;

    /**
     * Millisecond timestamp taken just before updateMobileFirst is sent; successDelay and
     * failedDelay measure the one-second minimum loading time from it.
     */
    private long currentTime;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_change_phone);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userChangePhoneInfoTv = findViewById(R.id.user_change_phone_info_tv);
        userChangePhoneCodeEdt = findViewById(R.id.user_change_phone_code_edt);
        userChangePhoneSendCodeTv = findViewById(R.id.user_change_phone_send_code_tv);
        userChangePhoneBtn = findViewById(R.id.user_change_phone_btn);
        userTitle.setText(R.string.user_change_phone);
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        formatString();
    }

    private void registerEvent() {
        userChangePhoneSendCodeTv.setOnClickListener(this);
        userChangePhoneBtn.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        // The confirm button starts disabled, and its selected state drives its enabled look; only
        // the text watcher turns it on once a code is typed.
        userChangePhoneBtn.setSelected(false);
        userChangePhoneBtn.setClickable(false);
        userChangePhoneCodeEdt.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_change_phone_send_code_tv: {
                // The code always goes to the number saved in preferences, which is the current
                // number; this screen has no field for entering a different one.
                getMobileCode(userPreferences.getUserMobile());
            }
            break;
            case R.id.user_change_phone_btn: {
                checkCodeToNextStep();
            }
            break;
            case R.id.user_back_btn: {
                ActivityUtils.finishActivity(UserChangePhoneActivity.this);
            }
            break;
            default:
        }
    }

    private void getMobileCode(String mobile) {
        httpManager.requestPassport().mobileCode(mobile, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                // The countdown starts only on success, so after a failure the send link stays
                // clickable and the user can retry at once.
                timeCountBegin();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                // Each throttling status code gets its own toast; any other failure code shares
                // the generic request-failed text with onError.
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
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    private void checkCodeToNextStep() {
        String code = userChangePhoneCodeEdt.getText().toString();
        // At least six characters are required: "12345" (length 5) only shows the length toast and
        // sends nothing, while "123456" goes on to the request.
        if (code.length() <= 5) {
            showMessage(R.string.edit_text_code_length);
            return;
        }
        // Stamped before the keyboard is hidden and the request is made, so the one-second minimum
        // counts from the tap.
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(UserChangePhoneActivity.this);
        // Every identity value comes from UserPreferences, and the user id is passed in two
        // argument positions; the typed code is the only value taken from the screen.
        httpManager.requestPassport().updateMobileFirst(userPreferences.getIMEI(), "cloud_global_android", userPreferences.getChannel(), userPreferences.getUserId(), userPreferences.getToken(), userPreferences.getUserId(), code, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                userChangePhoneBtn.startDelayLoading(UserChangePhoneActivity.this);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                successDelay(response);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                // An expired code gets its own message; every other failure code, and any
                // exception in onError, shows the generic testing-failed text.
                if (response.getCode() == MiaoHttpManager.STATUS_CODE_EXPIRED) {
                    failedDelay(R.string.mail_code_expired);
                } else {
                    failedDelay(R.string.mail_toast_testing_fail);
                }
            }

            @Override
            public void onError(Exception e) {
                failedDelay(R.string.mail_toast_testing_fail);
            }

        });
    }

    /**
     * Saves the response body as the new ukey before posting the event, so listeners that react to
     * CHANGE_PHONE can already read it; this activity is not finished here.
     */
    public void changeSuccess(MiaoHttpEntity<String> response) {
        userPreferences.setUkey(response.getBody());
        EventBus.getDefault().post(new UserInfoEvent(EventType.CHANGE_PHONE));
        Intent intent = new Intent(UserChangePhoneActivity.this, UserBindPhoneActivity.class);
        intent.putExtra("changePhone", true);
        ActivityUtils.startActivity(intent);
    }

    private void failedDelay(final int failedText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps off whatever is left of one second since currentTime, e.g. a reply
                    // after 300 ms sleeps 700 ms, while a reply after 1500 ms gives -500, which
                    // Math.max raises to 1 ms. The work is done on a new thread so the UI thread
                    // is not blocked, and the view changes are then posted back with
                    // runOnUiThread.
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userChangePhoneBtn.stopLoading();
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the UI runnable is never posted, so no toast
                    // appears and the button keeps loading.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void successDelay(final MiaoHttpEntity<String> response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loading is stopped before changeSuccess starts the next activity, so
                            // the button is already reset if the user comes back to this screen.
                            userChangePhoneBtn.stopLoading();
                            changeSuccess(response);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void formatString() {
        // Inserts the stored mobile number into the format string resource.
        String codeSend = String.format(getString(R.string.user_change_phone_first_text), userPreferences.getUserMobile());
        SpannableString phoneSpannable = new SpannableString(codeSend);
        // Colors a fixed character range, 20 up to but not including 31 (eleven characters), no
        // matter how long the inserted number is; setSpan needs the formatted text to be at least
        // 31 characters long.
        phoneSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_29b0d7)), 20, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userChangePhoneInfoTv.setText(phoneSpannable);
    }

    /**
     * onTextChanged and afterTextChanged both recompute the flag from the current length and give
     * the same result, so the button state is refreshed twice for each edit.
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

    private void checkChangePhoneButtonToClick() {
        if (codeHasContent) {
            userChangePhoneBtn.setSelected(true);
            userChangePhoneBtn.setClickable(true);
        } else {
            userChangePhoneBtn.setSelected(false);
            userChangePhoneBtn.setClickable(false);
        }
    }

    private void timeCountBegin() {
        // Counts down 60000 ms and ticks every 1000 ms; a new timer is created on each successful
        // send.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount stays null until a code has been sent successfully, hence the guard;
        // cancelling stops later ticks from updating views after the activity is destroyed.
        if (Validator.isNotEmpty(timeCount)) {
            timeCount.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the link shows the resend text and accepts clicks again.
            userChangePhoneSendCodeTv.setText(R.string.resend_code);
            userChangePhoneSendCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick, and whole seconds come from integer division,
            // e.g. 59400 ms left shows "59 s".
            userChangePhoneSendCodeTv.setClickable(false);
            userChangePhoneSendCodeTv.setText(millisUntilFinished / 1000 + " s");
        }
    }

    private TimeCount timeCount;
}
