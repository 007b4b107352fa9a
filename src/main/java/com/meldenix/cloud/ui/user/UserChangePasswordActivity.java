/*
 * Changes the login password. The old-password and new-password fields each have a TextWatcher,
 * and the submit button can be clicked only while both fields have text. On click, updatePassword
 * checks the input locally, then sends MD5 hashes of both passwords to updatePwd with identity
 * values from UserPreferences. Replies pass through successDelay or failedDelay, which hold the
 * loading state for at least one second measured from currentTime before acting on the UI thread.
 * On success the new password is saved locally, a toast is shown and the activity finishes.
 */
package com.meldenix.cloud.ui.user;

import android.os.Bundle;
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
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.util.StringToolsUtils;

public class UserChangePasswordActivity extends BaseActivity implements View.OnClickListener {


    private ImageView userBackBtn;
    private TextView userTitle;
    private EditText userOldPasswordEdt;
    private EditText userFirstPasswordEdt;
    private ProgressButton userChangePasswordBtn;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * Time of the submit click in milliseconds; both delay helpers wait until one second has
     * passed since this moment.
     */
    private long currentTime;


    /**
     * Together with firstPasswordHasContent, this flag decides in checkUpdatePasswordToClick
     * whether the button is enabled; each watcher updates one of the two flags.
     */
    private boolean currentPasswordHasContent = false;
    private boolean firstPasswordHasContent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_change_password);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userOldPasswordEdt = findViewById(R.id.user_old_password_edt);
        userFirstPasswordEdt = findViewById(R.id.user_first_password_edt);
        userChangePasswordBtn = findViewById(R.id.user_change_password_btn);


        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        userTitle.setText(R.string.user_change_password);
    }

    private void registerEvent() {

        userOldPasswordEdt.addTextChangedListener(currentPswTextWatcher);
        userFirstPasswordEdt.addTextChangedListener(firstPswTextWatcher);

        userBackBtn.setOnClickListener(this);
        userChangePasswordBtn.setOnClickListener(this);
        // The button stays disabled until both watchers report text.
        userChangePasswordBtn.setSelected(false);
        userChangePasswordBtn.setClickable(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.user_change_password_btn) {
            updatePassword();
        }
    }

    /**
     * 更新登录密码
     */

    private void updatePassword() {
        String oldPwd = userOldPasswordEdt.getText().toString();
        String nPwd = userFirstPasswordEdt.getText().toString();


        // The checks run in order and show at most one message. For example, an old password
        // "abcde" (5 characters) fails first. A new password "abc1234" (7 characters) fails the
        // length check. "abc12345" then still has to pass StringToolsUtils.isLetterDigit.
        if (oldPwd.length() <= 5) {
            showMessage(R.string.toast_old_pwe_fail);

        } else if (nPwd.length() <= 7 || !StringToolsUtils.isLetterDigit(nPwd)) {
            showMessage(R.string.toast_pwd_length);

        } else if (oldPwd.equals(nPwd)) {
            showMessage(R.string.toast_input_new_pwd);

        } else {
            // Taken before the request so the delay helpers can measure how long the call took.
            currentTime = System.currentTimeMillis();
            KeyboardUtils.hideSoftInput(this);
            httpManager.requestPassport()
                    .updatePwd(
                            userPreferences.getIMEI(),
                            "cloud_global_android",
                            userPreferences.getChannel(),
                            userPreferences.getUserId(),
                            userPreferences.getToken(),
                            userPreferences.getUserId(),
                            MD5Utils.md5(oldPwd),
                            MD5Utils.md5(nPwd),
                            String.class,
                            new MiaoHttpManager.Callback<String>() {
                                @Override
                                public void onStart() {
                                    userChangePasswordBtn.startDelayLoading(UserChangePasswordActivity.this);

                                }

                                @Override
                                public void onResponse(MiaoHttpEntity<String> entity) {
                                    // nPwd is passed along so changeSuccess can store the new
                                    // password the user typed.
                                    successDelay(entity, nPwd);
                                }

                                @Override
                                public void onFailure(MiaoHttpEntity<String> entity) {
                                    // Only STATUS_OLD_PWD_FAIL gets a dedicated message; every
                                    // other failure code shows the generic alert.
                                    if (entity.getCode() == MiaoHttpManager.STATUS_OLD_PWD_FAIL) {
                                        failedDelay(R.string.toast_old_pwe_fail);
                                    } else  {
                                        failedDelay(R.string.request_failed_alert);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    failedDelay(R.string.request_failed_alert);
                                }
                            }
                    );
        }


    }


    /**
     * 将新密码保存在本地
     */

    public void changeSuccess(MiaoHttpEntity<String> succeedMsg,String newPsw) {
        // Stores the new password as typed, not the MD5 hash sent to the server.
        userPreferences.setLoginPassword(newPsw);
        showMessage(R.string.toast_update_pwd_success);
        ActivityUtils.finishActivity(this);
    }

    /**
     * 当验证失败
     */

    private void failedDelay(int failedText) {
        // Waits 1000 ms minus the time elapsed since currentTime, with a floor of 1 ms; a reply
        // after 400 ms waits 600 ms. It then shows the message and stops loading on the UI thread.
        // If the sleep is interrupted, the UI is left unchanged.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userChangePasswordBtn.stopLoading();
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
     * 当验证成功
     */

    private void successDelay(MiaoHttpEntity<String> succeedMsg, String nPwd) {
        // Uses the same wait as failedDelay but does not call stopLoading; changeSuccess finishes
        // the activity instead.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeSuccess(succeedMsg, nPwd);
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
     * 判断密码是否都输入内容
     */

    private TextWatcher currentPswTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both callbacks recompute the flag from the current length, so clearing the field
            // disables the button again.
            if (s.length() > 0) {
                currentPasswordHasContent = true;
            } else {
                currentPasswordHasContent = false;
            }
            checkUpdatePasswordToClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                currentPasswordHasContent = true;
            } else {
                currentPasswordHasContent = false;
            }
            checkUpdatePasswordToClick();
        }
    };
    private TextWatcher firstPswTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same logic as the old-password watcher, applied to the new-password flag.
            if (s.length() > 0) {
                firstPasswordHasContent = true;
            } else {
                firstPasswordHasContent = false;
            }
            checkUpdatePasswordToClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                firstPasswordHasContent = true;
            } else {
                firstPasswordHasContent = false;
            }
            checkUpdatePasswordToClick();
        }
    };

    /**
     * 判断按钮是否是可点击，和背景色
     */

    private void checkUpdatePasswordToClick() {
        // Both fields must be non-empty; length and content rules are checked only later, in
        // updatePassword.
        if (firstPasswordHasContent && currentPasswordHasContent) {
            userChangePasswordBtn.setSelected(true);
            userChangePasswordBtn.setClickable(true);
        } else {
            userChangePasswordBtn.setSelected(false);
            userChangePasswordBtn.setClickable(false);
        }
    }
}
