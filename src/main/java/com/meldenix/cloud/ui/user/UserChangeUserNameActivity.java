/*
 * Lets the user change their nickname. A text watcher limits the field to 14 units, measured by
 * FastBleToolUtils.getTextLength, and enables the save button only while the field has text; an
 * input filter and an editor-action listener are also set on the field. Saving trims the text,
 * rejects a name equal to the stored one or one that Tools flags for symbols or emoji, and
 * otherwise sends updateNickname. After a minimum delay of about one second from currentLoginTime,
 * a successful reply stores the name, posts USER_EDIT_NAME, calls AppClearUtils.getStarryUserInfo,
 * shows a toast and closes the screen; a failure shows a toast and stops the button's loading
 * state.
 */
package com.meldenix.cloud.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.meldenix.cloud.model.UserSettingModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.starry.utils.Tools;
import com.meldenix.cloud.util.AppClearUtils;

import org.greenrobot.eventbus.EventBus;

public class UserChangeUserNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView userBackBtn;
    private TextView userTitle;
    private ProgressButton userChangeUserNameBtn;
    private EditText userChangeUserNameEdt;
    /**
     * Written by the text watcher, either from the field text or from deviceNameOld when the field
     * is empty; saveNickname reads the field itself, not this value.
     */
    private String deviceName;
    private String deviceNameOld;
    /**
     * Timestamp taken just before updateNickname is sent; the base of the one-second minimum delay
     * in successDelay and failedDelay.
     */
    private long currentLoginTime;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * The limit is compared with FastBleToolUtils.getTextLength, not String.length, so it is
     * counted in that method's units.
     */
    private int MAX_DEVICE_NAME_LENGTH = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_change_user_name);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userChangeUserNameEdt = findViewById(R.id.user_change_user_name_edt);
        userChangeUserNameBtn = findViewById(R.id.user_change_user_name_btn);
        userTitle.setText(R.string.change_user_name);
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
    }

    private void registerEvent() {
        userChangeUserNameBtn.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        userChangeUserNameBtn.setSelected(false);
        userChangeUserNameBtn.setClickable(false);
        userChangeUserNameEdt.addTextChangedListener(new TextWatcher() {
            // Holds the latest text passed to onTextChanged, which afterTextChanged then checks
            // for emptiness and length.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = userChangeUserNameEdt.getSelectionStart();
                selectionEnd = userChangeUserNameEdt.getSelectionEnd();
                if (!TextUtils.isEmpty(temp.toString())) {
                    // When the text goes over the limit, the character just before the cursor is
                    // deleted, along with any selected range, and the trimmed text is written back
                    // into the field.
                    if (FastBleToolUtils.getTextLength(temp.toString()) > MAX_DEVICE_NAME_LENGTH) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        userChangeUserNameEdt.setText(s);
                        userChangeUserNameEdt.setSelection(tempSelection);
                    }
                    deviceName = s.toString();
                    userChangeUserNameBtn.setSelected(true);
                    userChangeUserNameBtn.setClickable(true);
                } else {
                    deviceName = deviceNameOld;
                    userChangeUserNameBtn.setSelected(false);
                    userChangeUserNameBtn.setClickable(false);
                }
            }
        });
        userChangeUserNameEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events carrying ENTER are consumed; IME actions that arrive with a null
                // event return false and get the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;//消耗掉 防止换行
                }
                return false;
            }
        });
        // setFilters replaces the whole filter array, so any filters declared in the layout, such
        // as a length limit, no longer apply.
        userChangeUserNameEdt.setFilters(new InputFilter[]{new SpaceAndNewlineCharacterFilter()});
        userChangeUserNameEdt.setFilters(new InputFilter[]{new SpaceAndNewlineCharacterFilter()});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_change_user_name_btn: {
                KeyboardUtils.hideSoftInput(UserChangeUserNameActivity.this);
                //请求接口 修改昵称
                saveNickname();
            }
            break;
            case R.id.user_back_btn: {
                ActivityUtils.finishActivity(UserChangeUserNameActivity.this);
            }
            break;
            default:

        }
    }

    private void saveNickname() {
        // The name is trimmed before any check, so " bob " matches a stored "bob" and shows the
        // same-name toast.
        final String nickName = userChangeUserNameEdt.getText().toString().trim();
        if (nickName.equals(userPreferences.getUserName())) {
            showMessage(R.string.nickname_toast_same);
        } else if (Tools.inputJudge(nickName) || Tools.containsEmoji(nickName)) {
            showMessage(R.string.nickname_toast_symbol);
        } else {
            // Stamped only on the path that sends a request, so rejected names never change the
            // timestamp.
            currentLoginTime = System.currentTimeMillis();
            KeyboardUtils.hideSoftInput(this);
            httpManager.requestPassport().updateNickname(userPreferences.getIMEI(), "cloud_global_android", userPreferences.getChannel(),
                    userPreferences.getUserId(), userPreferences.getToken(), userPreferences.getUserId(), nickName, UserSettingModel.class, new MiaoHttpManager.Callback<UserSettingModel>() {
                        @Override
                        public void onStart() {
                            userChangeUserNameBtn.startDelayLoading(UserChangeUserNameActivity.this);
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<UserSettingModel> response) {
                            // nickName is captured from the trimmed text at the moment of saving;
                            // it is stored locally only after the server accepts it.
                            successDelay(response, nickName);
                        }

                        @Override
                        public void onFailure(MiaoHttpEntity<UserSettingModel> response) {
                            failedDelay(R.string.nickname_toast_update_fail);
                        }

                        @Override
                        public void onError(Exception e) {
                            failedDelay(R.string.request_failed_alert);
                        }

                    });
        }
    }

    /**
     * Saves the name first, so event listeners and the user-info refresh see the new value, then
     * shows the toast and finishes the activity.
     */
    public void changeSuccess(MiaoHttpEntity<UserSettingModel> response, String nickname) {
        userPreferences.setUserName(nickname);
        EventBus.getDefault().post(new UserInfoEvent(EventType.USER_EDIT_NAME));
        AppClearUtils.getStarryUserInfo();
        showMessage(R.string.nickname_toast_update_success);
        ActivityUtils.finishActivity(UserChangeUserNameActivity.this);
    }

    private void failedDelay(final int failedText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits out the rest of one second since the request began, e.g. 400 ms
                    // elapsed leaves a 600 ms sleep, with a 1 ms floor once a full second has
                    // already passed.
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentLoginTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            userChangeUserNameBtn.stopLoading();
                        }
                    });
                } catch (InterruptedException e) {
                    // If interrupted, nothing is posted to the UI thread, so the failure toast
                    // never appears and the button stays loading.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void successDelay(final MiaoHttpEntity<UserSettingModel> response, final String nickname) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the same one-second minimum as failedDelay; the button is not stopped
                    // here because changeSuccess finishes the activity.
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentLoginTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeSuccess(response, nickname);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
