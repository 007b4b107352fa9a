/*
 * Sets a new password after the verification step: it reads the account and the server-issued
 * reset code from the launching Intent, and sends the reset code with an MD5 hash of the new
 * password. The confirm button becomes clickable as soon as the field has text, but
 * confirmPassword enforces the length and character rule itself. A successful response is stored
 * in resetEntity, and the button's success animation is stopped after at least one second. When
 * that progress finishes, the registered listener calls resetSuccess, which announces the reset
 * over EventBus and opens LoginActivity in a cleared task.
 */
package com.meldenix.cloud.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LoginEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.util.StringToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView accountBackBtn;
    private TextView accountTitle;
    private NoHintEditText firstSetPasswordEdt;
    private ProgressButton confirmBtn;

    /**
     * Tracks only whether the password field is non-empty; the real validity check happens in
     * confirmPassword.
     */
    private boolean hasFirstPassword = false;

    /**
     * Both values come from the Intent extras set by ForgetPasswordActivity.confirmSuccess;
     * resetCode is what authorises the password change.
     */
    private String account, resetCode;
    /**
     * Time of the confirm click, read by the delay helpers on their background threads.
     */
    private long currentTime;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * Keeps the successful response until the progress animation finishes, because
     * onProgressFinish has no access to the callback's argument.
     */
    private MiaoHttpEntity<String> resetEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_reset_password);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        account = getIntent().getStringExtra("account");
        resetCode = getIntent().getStringExtra("resetCode");
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        accountBackBtn = findViewById(R.id.account_back_btn);
        accountTitle = findViewById(R.id.account_title);
        firstSetPasswordEdt = findViewById(R.id.first_set_password_edt);
        confirmBtn = findViewById(R.id.confirm_btn);
        accountTitle.setText(R.string.forget_password);
    }

    private void registerEvent() {
        accountBackBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // This listener is the only route into resetSuccess, so navigation waits for the button's
        // finish callback.
        confirmBtn.setOnProgressFinishListener(onProgressFinish);
        confirmBtn.setSelected(false);
        // Disabled until firstPswTextWatcher reports text in the field.
        confirmBtn.setClickable(false);
        firstSetPasswordEdt.addTextChangedListener(firstPswTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.confirm_btn: //发送重置密码请求
                confirmPassword();
                break;
        }
    }

    // 加载完成动画失败
    private void failedDelay(final int failedText) {
        // Keeps the loader visible for at least one second after the click: for example, a failure
        // after 400 ms waits 600 ms more before showing the message.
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
                            showMessage(failedText);
                            confirmBtn.stopLoading();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 加载完成成功
    private void successDelay(final MiaoHttpEntity<String> miaoHttpEntity) {
        // Same timing as failedDelay; on success it calls only stopLoadingSuccess, and
        // resetSuccess is reached only through onProgressFinish.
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
                            confirmBtn.stopLoadingSuccess();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void confirmPassword() {
        String firstPassWord = firstSetPasswordEdt.getText().toString();
        // 校验密码长度不少于8位
        if (firstPassWord.length() <= 7 || !StringToolsUtils.isLetterDigit(firstPassWord)) {
            showMessage(R.string.toast_pwd_length);
            return;
        }
        // Set only after validation passes, so the one-second padding measures from an accepted
        // submit.
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(this);
        httpManager.requestPassport().againPwd("cloud_global_android", userPreferences.getIMEI(), userPreferences.getChannel(),
                resetCode, MD5Utils.md5(firstPassWord), String.class, new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        confirmBtn.startLoading();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> miaoHttpEntity) {
                        // Stored before the delayed animation so resetSuccess has the response
                        // when onProgressFinish fires.
                        resetEntity = miaoHttpEntity;
                        successDelay(miaoHttpEntity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> miaoHttpEntity) {
                        // Only a timeout status gets its own message; every other failure and any
                        // exception show the generic alert.
                        if (miaoHttpEntity.getCode() == MiaoHttpManager.STATUS_TIME_OUT) {
                            failedDelay(R.string.toast_operate_time_out);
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
    public void resetSuccess(MiaoHttpEntity<String> miaoHttpEntity) {
        showMessage(R.string.toast_pwd_success);
        // Other screens subscribed to LoginEvent learn of the reset through this RESET_PASSWORD
        // post.
        EventBus.getDefault().post(new LoginEvent(EventType.RESET_PASSWORD));
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("intentFromForgetPassword", true);
        // FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK removes the existing back stack, so back cannot
        // return to the reset screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }

    private ProgressButton.OnProgressFinish onProgressFinish = new ProgressButton.OnProgressFinish() {
        @Override
        public void onFinish() {
            resetSuccess(resetEntity);
        }
    };

    private TextWatcher firstPswTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Updated in both callbacks, so clearing the field disables the button immediately.
            if (s.length() > 0) {
                hasFirstPassword = true;
            } else {
                hasFirstPassword = false;
            }
            checkNextStepButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                hasFirstPassword = true;
            } else {
                hasFirstPassword = false;
            }
            checkNextStepButtonToClick();
        }
    };

    // 判断下一步按钮是否可以点击
    private void checkNextStepButtonToClick() {
        if (hasFirstPassword) {
            confirmBtn.setSelected(true);
            confirmBtn.setClickable(true);
        } else {
            confirmBtn.setSelected(false);
            confirmBtn.setClickable(false);
        }
    }
}
