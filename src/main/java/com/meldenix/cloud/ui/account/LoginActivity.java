/*
 * Drives the sign-in screen, where password login and third-party login both end by storing the
 * returned user in UserPreferences and restarting the task at IndexActivity. A password attempt
 * runs userLogin, then getChannel when no channel is stored, then loginRequest. The response waits
 * in loginEntity until the ProgressButton's finish listener passes it to
 * confirmToClearLastUserData, which may ask before wiping the previous user's files and data.
 * Third-party attempts go through authorize and loginByThirdParty, which either open
 * ThirdPartyBindActivity for an inactive account or join the same confirm-and-store path. Two text
 * watchers and the privacy checkbox share three flags that decide whether the login button is
 * clickable, and a global layout listener lifts the form above the soft keyboard.
 */
package com.meldenix.cloud.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.common.ThirdPartyCallback;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LoginEvent;
import com.meldenix.cloud.event.TokenTimeOutEvent;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.model.ChannelModel;
import com.meldenix.cloud.model.CountryCode;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.HttpServices;
import com.meldenix.cloud.network.PassportServices;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.album.ImageDataSource;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.base.CzurCloudApplication;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.component.dialog.SocialAccountDialog;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.market.WebViewActivity;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus;
import com.meldenix.cloud.ui.starry.meeting.dialog.RemindChoseCountryPopup;
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup;
import com.meldenix.cloud.ui.starry.utils.RomUtils;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the social, login, forget-password and register buttons all
 * route through the single onClick switch.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String FROM_FORGET_PASSWORD = "intentFromForgetPassword";

    public static final String KEY_FROM = "from";
    private FirstPreferences firstPreferences;
    private LinearLayout loginInputLl;
    private ImageView backgroundImg;
    private TextView socialLoginBtn;
    private NoHintEditText loginAccountEdt;
    private NoHintEditText loginUserPasswordEdt;
    private TextView loginForgetPasswordBtn;
    private TextView loginNewUserRegisterBtn;
    private ProgressButton loginBtn;
    /**
     * Set by the account and password watchers on every text change; together with checkPrivacy
     * they gate the login button in checkLoginButtonToClick.
     */
    private boolean accountHasContent = false;
    private boolean passwordHasContent = false;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * after launch always shows the hint instead of exiting.
     */
    private long exitTime = 0;

    private UserPreferences userPreferences;
    /**
     * Id of the user stored before this screen opened, read once in initComponent;
     * confirmToClearLastUserData compares it with the id returned by a new login.
     */
    private String userId;

    /**
     * Snapshot of the stored channel taken in initComponent; when it is empty, userLogin fetches
     * one through getChannel before logging in.
     */
    private String channel;
    private ImageView loginBackBtn;
    private ImageDataSource imageDataSource;
    private Realm realm;
    /**
     * Country code from the body of the latest password-login response, set in loginRequest's
     * onResponse.
     */
    private String accountCountryCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Grey status bar with light-mode icons first; setStatusBarBg later in onCreate switches
        // the bar to transparent.
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_login);
        CzurCloudApplication.isOtherLogin = true;
        // One-time wipe: while the preference flag is still set, all user data is cleared and the
        // flag is turned off, so later launches skip this branch.
        if (UserPreferences.getInstance().isFirstInVersion408()) {
            AppClearUtils.clearAllUserData(getApplication());
            UserPreferences.getInstance().setFirstInVersion408(false);
        }
        // initComponent must run before registerEvent, createBottomSheetDialog and showHideUI,
        // because it looks up the views and creates the listeners' targets they use.
        initComponent();
        checkEventBusStickyMsg();
        registerEvent();
        createBottomSheetDialog();
        isThirdPartyTokenTimeOut();
        // Entering the login screen also drops any Bluetooth links and stops the Netty service if
        // it is running, so no connection from the previous session is kept.
        checkMirrorConnect();
        if (ServiceUtils.isServiceRunning(NettyService.class)) {
            NettyUtils.getInstance().stopNettyService();
        }
        showHideUI(true);
        setStatusBarBg();
        loginBackBtn = findViewById(R.id.account_back_btn);
        AnimationUtils.loadAnimation(this, R.anim.anim_enter);
        loginBackBtn.setOnClickListener(view -> backBtnClick()
        );
        AnimationUtils.loadAnimation(this, R.anim.anim_exit);

        // The observer is tied to this activity's lifecycle, so a post on LOGIN_SHOW_LOGIN_BTN is
        // delivered only while the screen is active; the posted Boolean itself is not read.
        LiveDataBus.get().with("LOGIN_SHOW_LOGIN_BTN", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowing) {
                showHideUI(true);
            }
        });
    }

    //未登录时通过快捷方式加入会议会留下粘性事件，进入登录页时提示
    private void checkEventBusStickyMsg() {
        // Removing the sticky event after the toast keeps the prompt from appearing again on the
        // next visit or for any later sticky subscriber.
        UpdateEvent stickyEvent = EventBus.getDefault().getStickyEvent(UpdateEvent.class);
        if (null != stickyEvent
                && stickyEvent.getEventType() == EventType.SHORTCUT_JOIN_MEET_NOLOGIN) {

            ToastUtils.showLong(R.string.starry_no_login);
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Restores the default layout, hides the soft keyboard using the back button's window token,
     * and reapplies the transparent status bar.
     */
    private void backBtnClick() {
        showHideUI(true);
        //收回软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loginBackBtn.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        setStatusBarBg();
    }

    /**
     * Lets content draw under a transparent status bar: the translucent flag is cleared, layout
     * extends full screen while staying stable, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added,
     * which setStatusBarColor needs to take effect.
     */
    public void setStatusBarBg() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        BarUtils.setStatusBarLightMode(window, true);//黑色
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Whatever show is, the top bar is hidden and the social login button is left disabled and not
     * clickable; show only chooses between VISIBLE and GONE for that button.
     */
    private void showHideUI(Boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        findViewById(R.id.login_top_bar).setVisibility(View.GONE);
        socialLoginBtn.setVisibility(visibility);
        socialLoginBtn.setEnabled(false);
        socialLoginBtn.setClickable(false);
    }

    // initialize component
    private void initComponent() {
        // The Realm instance is held for the activity's lifetime and closed in onDestroy; the
        // EventBus registration here is what lets onEvent receive token-timeout events.
        realm = Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
        handler = new WeakHandler();
        userPreferences = UserPreferences.getInstance(this);
        firstPreferences = FirstPreferences.getInstance(this);
        // Both values are copied once; later preference writes by getChannel or setCurrentUserData
        // do not update these fields.
        channel = userPreferences.getChannel();
        userId = userPreferences.getUserId();
        
        loginInputLl = findViewById(R.id.login_input_ll);
        changeKeyboardLl = findViewById(R.id.change_keyboard_ll);
        backgroundImg = findViewById(R.id.background_img);
        socialLoginBtn = findViewById(R.id.social_account_login_btn);

        loginAccountEdt = findViewById(R.id.login_user_name_edt);
        loginUserPasswordEdt = findViewById(R.id.login_user_password_edt);
        loginForgetPasswordBtn = findViewById(R.id.login_forget_password_btn);
        loginNewUserRegisterBtn = findViewById(R.id.login_new_user_register_btn);

        loginBtn = findViewById(R.id.login_btn);

        // Hidden at start; showHideUI, called later in onCreate, sets its final visibility.
        socialLoginBtn.setVisibility(View.GONE);
        CheckBox chkPrivacyPolicy = findViewById(R.id.chk_privacy_policy);
        // Unticking the box clears checkPrivacy and greys the login button at once; userLogin
        // still checks the flag again before sending anything.
        chkPrivacyPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkPrivacy = isChecked;
                checkLoginButtonToClick();
            }
        });
        TextView tv_xieyi = findViewById(R.id.privacy_policy_text);
        setTextViewClick(tv_xieyi);
    }

    //register event
    private void registerEvent() {
        socialLoginBtn.setOnClickListener(this);

        loginBtn.setOnClickListener(this);
        loginBtn.setOnProgressFinishListener(onProgressFinish);
        // The button starts unclickable and unselected; only checkLoginButtonToClick makes it
        // clickable, once both fields have text and privacy is accepted.
        loginBtn.setClickable(false);
        loginBtn.setSelected(false);

        loginForgetPasswordBtn.setOnClickListener(this);
        loginNewUserRegisterBtn.setOnClickListener(this);

        loginAccountEdt.addTextChangedListener(accountTextWatcher);
        loginUserPasswordEdt.addTextChangedListener(passwordTextWatcher);

        // Installed after initComponent because the listener uses changeKeyboardLl and
        // backgroundImg, which are looked up there.
        setSoftInputVisibleListener();
    }

    /**
     * Runs when the button's progress finishes and reads loginEntity, so it relies on loginRequest
     * having stored a response first; the null arguments mark a password login with no third-party
     * tokens.
     */
    private ProgressButton.OnProgressFinish onProgressFinish = new ProgressButton.OnProgressFinish() {
        @Override
        public void onFinish() {
            confirmToClearLastUserData(loginEntity, false,
                    null, null, null,
                    null, null);
        }
    };

    /**
     * Holds the open confirm popup so its positive action can dismiss it; both buttons set it back
     * to null.
     */
    private CloudCommonPopup commonPopup;

    //如果用当前用户登录，则弹窗提示是否清空上一次的用户信息
    private void confirmToClearLastUserData(MiaoHttpEntity<RegisterModel> entity, boolean isThirdParty,
                                            String loginOpenid, String loginToken, String platName,
                                            String finalPlatName, String thirdPartyRefreshToken) {
        // Asks before switching accounts only when the new id differs from the previously stored
        // userId and the stored user is still valid; the same user logging in again skips the
        // popup and stores the data directly. The popup cannot be cancelled: yes wipes the old
        // user's data, no resets loginBtn so the user can try again.
        final String id = entity.getBody().getId();
        if (!StringUtils.equals(userId, id)
                && userPreferences.isValidUser()) {
            CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(
                    LoginActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(String.format(getString(R.string.confirm_to_clear_account),
                    userPreferences.getUserName()));
            builder.setOnPositiveListener((dialog, which) -> {
                if (null != commonPopup) {
                    commonPopup.dismiss();
                }
                clearLastUserDataAndSetCurrentData(entity, isThirdParty, loginOpenid, loginToken, platName,
                        finalPlatName, thirdPartyRefreshToken);
                commonPopup = null;
            });
            builder.setOnNegativeListener((dialog, which) -> {
                loginBtn.reset();
                dialog.dismiss();
                commonPopup = null;
            });
            commonPopup = builder.create();
            commonPopup.setCancelable(false);
            commonPopup.show();
        } else {
            setCurrentUserData(entity, isThirdParty, loginOpenid, loginToken, platName,
                    finalPlatName, thirdPartyRefreshToken);
        }
    }

    // 清空最后登录用户数据
    private void clearLastUserDataAndSetCurrentData(final MiaoHttpEntity<RegisterModel> entity, boolean isThirdParty,
                                                    String loginOpenid, String loginToken, String platName,
                                                    String finalPlatName, String thirdPartyRefreshToken) {
        // File deletion runs on an IO thread. The per-user folder is resolved while
        // userPreferences still holds the previous user id, because setCurrentUserData replaces
        // that id only later, on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Nullable
            @Override
            public Void doInBackground() {
                //清空本地存储
                CZURLogUtilsKt.logI("clean last user file and sp");
                String localFilePath = getFilesDir() + File.separator + userPreferences.getUserId();
                FileUtils.deleteAllInDir(new File(localFilePath));
                // On the main thread, clearAllUserData must come before setCurrentUserData, or it
                // would erase the preferences just written for the new user; the prompt flag is
                // reset afterwards.
                runOnUiThread(() -> {
                    AppClearUtils.clearAllUserData(getApplication());
                    //设置当前用户数据
                    setCurrentUserData(entity, isThirdParty, loginOpenid, loginToken,
                            platName, finalPlatName, thirdPartyRefreshToken);
                    //重置极光提示标记
                    FirstPreferences.getInstance(LoginActivity.this).setIsFirstAuraPrompt(true);
                });
                return null;
            }

            @Override
            public void onSuccess(@Nullable Void result) {

            }
        });
    }

    /**
     * Posts THIRD_PARTY_LOGIN_IN or LOG_IN for subscribers, then opens IndexActivity with needSync
     * set to true.
     */
    private void showLoginSuccessAndGoIndex(boolean isThirdParty) {

        if (isThirdParty) {
            //第三方登录
            EventBus.getDefault().post(new LoginEvent(EventType.THIRD_PARTY_LOGIN_IN));
        } else {
            //邮箱登录
            EventBus.getDefault().post(new LoginEvent(EventType.LOG_IN));
        }

        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("needSync", true);
        // NEW_TASK combined with CLEAR_TASK drops every activity in the task, so back from
        // IndexActivity cannot return here; this activity is also finished explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(LoginActivity.this);
    }

    /**
     * Writes the login result to preferences and ends by leaving the screen. Third-party logins
     * keep the openid, tokens and both platform names; password logins keep the text currently in
     * the two input fields, so those fields must still hold what was sent.
     */
    private void setCurrentUserData(MiaoHttpEntity<RegisterModel> entity, boolean isThirdParty,
                                    String loginOpenid, String loginToken, String platName,
                                    String finalPlatName, String thirdPartyRefreshToken) {
        userPreferences.setUser(entity.getBody());
        if (isThirdParty) {
            userPreferences.setIsThirdParty(true);
            userPreferences.setThirdPartyOpenid(loginOpenid);
            userPreferences.setThirdPartyToken(loginToken);
            userPreferences.setThirdPartyPlatName(platName);
            userPreferences.setServicePlatName(finalPlatName);
            userPreferences.setThirdPartyRefreshToken(thirdPartyRefreshToken);
        } else {
            userPreferences.setLoginUserName(Objects.requireNonNull(loginAccountEdt.getText()).toString());
            userPreferences.setLoginPassword(Objects.requireNonNull(loginUserPasswordEdt.getText()).toString());
        }
        userPreferences.setCountryCode(entity.getBody().getCountryCode());

        String account = userPreferences.getUserMobile();
        String czurId = userPreferences.getUserId();
        // A missing mobile number is stored as an empty account string in StarryPreferences.
        if (null == account) {
            account = "";
        }
        AppClearUtils.getStarryUserInfo();
        AppClearUtils.syncStarryUserInfo();
        StarryPreferences.getInstance().setHasShowedPermissionsDialog(false);
        StarryPreferences.getInstance().setIsSpecialXiaomi(false);
        StarryPreferences.getInstance().setAccountNo(account);
        StarryPreferences.getInstance().setCzurId(czurId);
        // The logged-in flag is set only after every other value has been written, right before
        // navigation.
        userPreferences.setIsUserLogin(true);

        showLoginSuccessAndGoIndex(isThirdParty);
    }

    //region requestPermission
    private StarryCommonPopup requestPermissionDialog;
    /**
     * Set when the user was sent to the system settings page, so onResume shows the explanation
     * again on return; cleared in onGranted.
     */
    private boolean hasIntentToRequestPermission = false;
    /**
     * Start time of the latest permission request; onDenied uses it to single out a permanent
     * denial that comes back within 800 ms.
     */
    long requestPermissionClickTime = 0;

    /**
     * Requests storage permission through PermissionUtils. The one-element array lets the
     * anonymous rationale callback record that a second request was already made.
     */
    private void useToolsRequestPermission() {
        requestPermissionClickTime = System.currentTimeMillis();
        final boolean[] isRefuseSecondPermission = {false};
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Asks again immediately and records it, so a permanent denial that
                        // follows is neither sent to settings nor explained from onDenied.
                        shouldRequest.again(true);
                        isRefuseSecondPermission[0] = true;
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        hasIntentToRequestPermission = false;
                        if (null != requestPermissionDialog && requestPermissionDialog.isShowing()) {
                            requestPermissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        // Only permanent denials are handled, and only if the rationale did not
                        // re-ask. Example: request at t and onDenied at t+300 ms gives 300 < 800,
                        // so the settings page opens; at t+1500 ms the explanation popup shows
                        // instead.
                        if (permissionsDeniedForever.size() > 0) {
                            if (!isRefuseSecondPermission[0]) {
                                if (System.currentTimeMillis() - requestPermissionClickTime < 800) {
                                    /*
                                     *  用户拒绝了权限，后续为记住该操作。弹出弹窗提示打开权限设置对话框引导
                                     */
                                    if (RomUtils.INSTANCE.isVivo()) {
                                        // The ROM check in RomUtils picks which settings entry
                                        // opens; either way hasIntentToRequestPermission is set so
                                        // onResume follows up.
                                        RomUtils.PermissionPageManagement.INSTANCE.goIntentSetting(LoginActivity.this);
                                    } else {
                                        RomUtils.PermissionPageManagement.INSTANCE.goToSetting(LoginActivity.this);
                                    }
                                    hasIntentToRequestPermission = true;
                                } else {
                                    showExplainForPermission();
                                }
                            }
                        } else if (permissionsDenied.size() > 0) {

                        } else {

                        }
                    }
                })
                .explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity, List<String> permissionsDenied, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                        // The explain step goes straight on to the system request without showing
                        // any UI of its own.
                        shouldRequest.start(true);
                    }
                })
                .request();
    }

    /**
     * Returns early when permission is already granted, so calling it from onResume after the user
     * enabled it in settings shows nothing.
     */
    private void showExplainForPermission() {
        if (PermissionUtils.isGranted(PermissionUtil.getStoragePermission())) {
            return;
        }

        // Any older popup is dismissed first, so at most one explanation is on screen.
        if (null != requestPermissionDialog && requestPermissionDialog.isShowing()) {
            requestPermissionDialog.dismiss();
        }
        String message;

        // From API 33 onward the message asks for photo access instead of general storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            message = getString(R.string.starry_photo_permission_explain);
        } else {
            message = getString(R.string.starry_storage_permission_explain);
        }

        // Open runs the whole request flow again, which can lead back to settings or to this
        // popup.
        requestPermissionDialog = new StarryCommonPopup.Builder(this,
                CloudCommonPopupConstants.COMMON_TWO_BUTTON)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(message)
                .setPositiveTitle(getString(R.string.starry_drawoverlays_msg_open))
                .setNegativeTitle(getString(R.string.starry_drawoverlays_msg_cancel))
                .setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        useToolsRequestPermission();
                        arg0.dismiss();
                    }
                })
                .setOnNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .create();
        requestPermissionDialog.show();
    }

    /**
     * Maps the three platform buttons of SocialAccountDialog to ShareSDKPlatforms values; any
     * other view id does nothing.
     */
    private SocialAccountDialog.SocialAccountDialogOnClickListener socialAccountDialogOnClickListener =
            new SocialAccountDialog.SocialAccountDialogOnClickListener() {
                @Override
                public void onAccountClick(int viewId) {
                    switch (viewId) {
                        case R.id.weixin_account:
                            authorize(ShareSDKPlatforms.WECHAT);
                            break;
                        case R.id.qq_account:
                            authorize(ShareSDKPlatforms.QQ);
                            break;
                        case R.id.weibo_account:
                            authorize(ShareSDKPlatforms.WEIBO);
                            break;
                    }
                }
            };

    /**
     * Both onTextChanged and afterTextChanged recompute the flag from the current length, so
     * deleting the last character, going from one character to none, makes accountHasContent false
     * and disables the button.
     */
    private TextWatcher accountTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            accountHasContent = s.length() > 0;
            checkLoginButtonToClick();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            accountHasContent = s.length() > 0;
            checkLoginButtonToClick();
        }
    };

    /**
     * Mirrors the account watcher for passwordHasContent; only emptiness is checked here, while
     * the minimum length is enforced in userLogin.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            passwordHasContent = s.length() > 0;
            checkLoginButtonToClick();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordHasContent = s.length() > 0;
            checkLoginButtonToClick();
        }
    };
    private SocialAccountDialog socialAccountDialog;


    /**
     * Builds the bottom sheet once in onCreate; onClick shows it and authorize dismisses it.
     */
    private void createBottomSheetDialog() {
        socialAccountDialog = new SocialAccountDialog(this, socialAccountDialogOnClickListener);
    }


    @Override
    public void onClick(View view) {
        // The keyboard is hidden before a login attempt so it does not cover the loading button or
        // any toast.
        switch (view.getId()) {
            case R.id.social_account_login_btn:
                socialAccountDialog.show();
                break;
            case R.id.login_btn:
                KeyboardUtils.hideSoftInput(this);
                userLogin();
                break;
            case R.id.login_forget_password_btn:
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.login_new_user_register_btn:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Start time of the current login attempt, set in userLogin; both delay helpers use it to keep
     * the loading state on screen for about one second.
     */
    private long currentLoginTime;
    /**
     * Last successful password-login response, read later by onProgressFinish and by
     * updateCountryCode for the user id and token.
     */
    private MiaoHttpEntity<RegisterModel> loginEntity;

    /**
     * Waits on a new thread until one second has passed since currentLoginTime, then shows the
     * message and stops loading on the main thread. Example: a failure after 300 ms sleeps 700 ms;
     * after 1500 ms, 1000 − 1500 is negative and Math.max clamps the sleep to 1 ms.
     */
    private void loginFailedDelay(int msgRes) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(Math.max(1, 1000L - (System.currentTimeMillis() - currentLoginTime)));
                runOnUiThread(() -> {
                    showMessage(msgRes);
                    loginBtn.stopLoading();
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        //启动线程
        thread.start();
    }

    /**
     * Same timing as loginFailedDelay, but it ends with stopLoadingSuccess, which leads to the
     * button's finish listener continuing the login.
     */
    private void loginSuccessDelay() {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(Math.max(1, 1000L - (System.currentTimeMillis() - currentLoginTime)));
                runOnUiThread(() -> loginBtn.stopLoadingSuccess());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        //启动线程
        thread.start();
    }

    /**
     * Checks the input in order and stops at the first problem: empty account, empty password, a
     * password of five characters or fewer, a name for which isValidatorLoginName returns true,
     * then an unticked privacy box. Example: "12345" has length 5 and is rejected, while "123456"
     * passes.
     */
    private void userLogin() {
        currentLoginTime = System.currentTimeMillis();
        String loginName = Objects.requireNonNull(loginAccountEdt.getText()).toString();
        String password = Objects.requireNonNull(loginUserPasswordEdt.getText()).toString();

        if (loginName.length() == 0) {
            showLongMessage(R.string.toast_mobile_mail_entity);
        } else if (password.length() == 0) {
            showLongMessage(R.string.login_alert_password_empty);
        } else if (password.length() <= 5) {
            showLongMessage(R.string.login_alert_pwd_length);
        } else {
            if (isValidatorLoginName(loginName)) {
                showLongMessage(R.string.toast_format_wrong);
            } else if (!checkPrivacy) {
                showLongMessage("请阅读并同意《隐私政策》");
            } else {
                // Without a stored channel, getChannel fetches and saves one and then calls
                // loginRequest itself, with loading already started by its own onStart.
                if (TextUtils.isEmpty(channel)) {
                    getChannel(null, null, null,
                            false, loginName, password, null);
                } else {
                    loginRequest(loginName, password, true);
                }
            }
        }
    }

    /**
     * Sends the name and the MD5 of the password. The channel is read from preferences, not from
     * the channel field, so a value just saved by getChannel is used. isNeedLoading is false when
     * getChannel has already started the button's loading.
     */
    private void loginRequest(String loginName, String password, boolean isNeedLoading) {
        // The empty-name path still goes through the one-second failure delay, so the button stops
        // loading as on any other failure.
        if (loginName.length() == 0) {
            loginFailedDelay(R.string.request_failed_alert);
            return;
        }
        String passwordToMD5 = MD5Utils.md5(password);
        HttpManager.getInstance()
                .requestPassport()
                .login("cloud_global_android",
                        userPreferences.getIMEI(),
                        userPreferences.getChannel(),
                        loginName,
                        passwordToMD5,
                        RegisterModel.class,
                        new MiaoHttpManager.Callback<RegisterModel>() {
                            @Override
                            public void onStart() {
                                if (isNeedLoading) {
                                    loginBtn.startLoading();
                                }
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<RegisterModel> entity) {
                                // Stored for onProgressFinish, which runs only after
                                // loginSuccessDelay has ended the loading.
                                loginEntity = entity;
                                accountCountryCode = loginEntity.getBody().getCountryCode();
                                loginSuccessDelay();
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                                // Wrong credentials get their own message; every other server
                                // failure, and onError, use the generic request-failed text.
                                if (entity.getCode() == MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD) {
                                    loginFailedDelay(R.string.toast_error);
                                } else {
                                    loginFailedDelay(R.string.request_failed_alert);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                loginFailedDelay(R.string.request_failed_alert);
                            }
                        });
    }

    /**
     * Country list and current choice used by showChoseCountryPopup; selectCountryCode keeps its
     * last value when the popup reports index -1.
     */
    private ArrayList<CountryCode> countryList = new ArrayList<>();
    private CountryCode selectCountryCode;
    private RemindChoseCountryPopup choseCountryPopup;

    /**
     * Receives events on the main thread while registered, from initComponent until onDestroy.
     * Only a TokenTimeOutEvent of type THIRD_TOKEN_TIME_OUT_TO_LOGIN acts: its platform name is
     * mapped back to ShareSDKPlatforms and authorization starts over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent updateEvent) {
        switch (updateEvent.getEventType()) {
            case THIRD_TOKEN_TIME_OUT_TO_LOGIN:
                if (updateEvent instanceof TokenTimeOutEvent) {
                    TokenTimeOutEvent tokenTimeOutEvent = (TokenTimeOutEvent) updateEvent;
                    ShareSDKPlatforms shareSDKPlatforms = ShareSDKUtils.INSTANCE.getPlatform(tokenTimeOutEvent.getPlatName());
                    authorize(shareSDKPlatforms);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the bottom sheet, then passes the platform and the channel field to ShareSDKUtils;
     * the callback only forwards to this activity's loginByThirdParty, getChannel and message
     * methods.
     */
    private void authorize(ShareSDKPlatforms shareType) {
        dismissBottomSheet();
        ShareSDKUtils.INSTANCE.thirdPartyLogin(shareType, channel, new ThirdPartyCallback() {
            @Override
            public void loginByThirdParty(String platformName,
                                          String openId,
                                          String token,
                                          String refreshToken) {
                LoginActivity.this.loginByThirdParty(platformName, openId, token, refreshToken);
            }

            @Override
            public void getChannel(String loginOpenid, String loginToken,
                                   String platName, boolean isThirdParty,
                                   String loginName, String password,
                                   String thirdPartyRefreshToken) {
                LoginActivity.this.getChannel(loginOpenid, loginToken,
                        platName, isThirdParty,
                        loginName, password, thirdPartyRefreshToken);
            }

            @Override
            public void showLongMessage(String msg) {
                LoginActivity.this.showLongMessage(msg);
            }

            @Override
            public void showMessage(int msgRes) {
                LoginActivity.this.showMessage(msgRes);
            }
        });
    }

    /**
     * Fetches the channel and endpoint, saves both, then resumes whichever login was waiting:
     * loginByThirdParty when isThirdParty is true, otherwise loginRequest without starting loading
     * a second time. Loading starts here only for a password login, and any failure ends in
     * loginFailedDelay.
     */
    private void getChannel(final String loginOpenid, final String loginToken,
                            final String platName, final boolean isThirdParty,
                            final String loginName, final String password,
                            final String thirdPartyRefreshToken) {
        HttpServices services = HttpManager.getInstance().request();
        MiaoHttpManager.Callback callback = new MiaoHttpManager.Callback<ChannelModel>() {
            @Override
            public void onStart() {
                if (!isThirdParty) {
                    loginBtn.startLoading();
                }
            }

            @Override
            public void onResponse(MiaoHttpEntity<ChannelModel> entity) {
                userPreferences.setChannel(entity.getBody().getChannel());
                userPreferences.setEndpoint(entity.getBody().getEndPoint());

                if (isThirdParty) {
                    loginByThirdParty(platName, loginOpenid, loginToken, thirdPartyRefreshToken);
                } else {
                    loginRequest(loginName, password, false);
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<ChannelModel> entity) {
                loginFailedDelay(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                loginFailedDelay(R.string.request_failed_alert);
            }
        };
        services.channel(ChannelModel.class, callback);
    }

    private void dismissBottomSheet() {
        if (null != socialAccountDialog) {
            socialAccountDialog.dismiss();
        }
    }

    /**
     * Maps the platform name from the SDK to a display name that is sent to the server and, on
     * success, stored; a name outside the three listed maps to an empty string.
     */
    private void loginByThirdParty(String platName, String loginOpenid, String loginToken, String thirdPartyRefreshToken) {
        String finalPlatName;


        if (platName.equals("SinaWeibo")) {
            finalPlatName = "微博";
        } else if (platName.equals("QQ")) {
            finalPlatName = "腾讯QQ";
        } else if (platName.equals("Wechat")) {
            finalPlatName = "微信";
        } else {
            finalPlatName = "";
        }

        PassportServices services = HttpManager.getInstance().requestPassport();
        String channel = userPreferences.getChannel();
        String imei = userPreferences.getIMEI();

        MiaoHttpManager.Callback callback = new MiaoHttpManager.Callback<RegisterModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<RegisterModel> entity) {
                // The progress dialog is hidden first on every outcome. An account whose body is
                // not active goes to ThirdPartyBindActivity with all tokens, both names and the
                // user id; an active one joins confirmToClearLastUserData as a third-party login.
                hideProgressDialog();
                //判断token是否active
                if (!entity.getBody().isActive()) {
                    Intent intent = new Intent(LoginActivity.this, ThirdPartyBindActivity.class);
                    intent.putExtra("thirdPartyToken", loginToken);
                    intent.putExtra("thirdPartyOpenId", loginOpenid);
                    intent.putExtra("thirdPartyPlatName", platName);
                    intent.putExtra("thirdPartyRefreshToken", thirdPartyRefreshToken);
                    intent.putExtra("platName",
                            finalPlatName);
                    intent.putExtra("userId", entity.getBody().getId());
                    ActivityUtils.startActivity(intent);
                } else {
                    confirmToClearLastUserData(entity, true,
                            loginOpenid, loginToken,
                            platName, finalPlatName, thirdPartyRefreshToken);
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                hideProgressDialog();
                // Unlike the password flow, these messages show at once, without the one-second
                // delay.
                if (entity.getCode() == MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD) {
                    showMessage(R.string.toast_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        };
        services.thirdPartyLogin(channel, imei, "cloud_global_android",
                finalPlatName, loginToken, loginOpenid, RegisterModel.class, callback);
    }

    /**
     * Container holding the input form; setSoftInputVisibleListener raises its bottom margin above
     * the keyboard.
     */
    private LinearLayout changeKeyboardLl;

    /**
     * check wether soft input visible to change ui
     */
    private void setSoftInputVisibleListener() {
        // On every global layout, compares the visible window frame with the root height. Example:
        // a root of 2000 px and a visible bottom of 1200 px give 800 px, above the 300 px that is
        // 15 percent, so the form gets an 800 px bottom margin and the background moves up 800 px.
        // A 120 px gap stays below the threshold and resets both to zero.
        changeKeyboardLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                changeKeyboardLl.getWindowVisibleDisplayFrame(r);
                int screenHeight = changeKeyboardLl.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) changeKeyboardLl.getLayoutParams();
                if (keyboardHeight > screenHeight * 0.15) {
                    layoutParams.setMargins(0, 0, 0, keyboardHeight);
                    backgroundImg.setTranslationY(-keyboardHeight);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    backgroundImg.setTranslationY(0);
                }
                // Assigning the params again is what applies the changed margin.
                changeKeyboardLl.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Applies a keyboard state captured at construction: while the input form is visible the
     * social button is hidden; a visibility of GONE lifts the background and form by remainHeight,
     * and any other value puts them back at zero.
     */
    private class KeyBoardActionRunnable implements Runnable {

        private int keyBoardVisibility;
        private int remainHeight;

        public KeyBoardActionRunnable(int keyBoardVisibility, int remainHeight) {
            this.keyBoardVisibility = keyBoardVisibility;
            this.remainHeight = remainHeight;
        }

        @Override
        public void run() {
            if (loginInputLl.getVisibility() == View.VISIBLE) {
                socialLoginBtn.setVisibility(View.GONE);
            }

            //背景根据键盘弹起关系 重新定位位置
            if (keyBoardVisibility == View.GONE) {
                backgroundImg.setTranslationY(-remainHeight);
                changeKeyboardLl.setTranslationY(-remainHeight);
            } else {
                backgroundImg.setTranslationY(0);
                changeKeyboardLl.setTranslationY(0);
            }
        }
    }

    /**
     * Starts true; the checkbox listener overwrites it on every change.
     */
    private boolean checkPrivacy = true;

    /**
     * Blue and clickable only when account, password and privacy flags are all true; any false
     * flag gives the grey background and blocks clicks.
     */
    private void checkLoginButtonToClick() {
        if (accountHasContent && passwordHasContent && checkPrivacy) {
            loginBtn.setBackgroundResource(R.drawable.btn_rec_5_bg_with_blue);
            loginBtn.setClickable(true);
        } else {
            loginBtn.setBackgroundResource(R.drawable.btn_rec_5_bg_with_gray_eb);
            loginBtn.setClickable(false);
        }
    }

    /**
     * Back never closes the screen on a single press; exitApp needs a second press in quick
     * succession.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    /**
     * Closes the Realm opened in initComponent; unregistering is guarded by isRegistered, and
     * screen notifications are stopped last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppClearUtils.stopScreenNotify();
    }

    private WeakHandler handler;

    /**
     * Two presses within 2000 ms exit. Example: a press at 10000 ms shows the hint and records
     * that time; a press at 11500 ms runs the default back handling, while one at 12500 ms shows
     * the hint again.
     */
    private void exitApp() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showMessage(R.string.confirm_exit);
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    //设置可以点击的文字
    private void setTextViewClick(TextView textView) {
        // The policy text is coloured and made clickable from character offset 19 to the end of
        // the string; changing the sentence means recomputing that offset for both spans.
        String xieyi = "请您在使用示例Acme前仔细阅读并同意《隐私政策》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(xieyi);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")),
                19, xieyi.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens WebViewActivity with the policy title and URL taken from string resources.
        ClickableSpan clickableSpan = new ClickableSpan() {
            //点击事件
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.user_privacy));
                intent.putExtra("url", getString(R.string.privacy_policy_url));

                ActivityUtils.startActivity(intent);
            }

            //自定义UI
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6")); // 链接颜色
                ds.setUnderlineText(false); // 不需要下划线
            }
        };
        spannableString.setSpan(clickableSpan, 19, xieyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //使链接文字可以点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        // A fully transparent highlight keeps the tapped span from flashing a background colour.
        textView.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Drops the stored Bluetooth device if it is still connected, then disconnects every device
     * through BleManager, so no link survives into the next login.
     */
    private void checkMirrorConnect() {
        BleDevice bleDevice = FastBleOperationUtils.getBleDevice();
        if (null != bleDevice) {
            CZURLogUtilsKt.logI("LoginActivity.checkMirrorConnect======账号登出！");
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * After the user returns from the settings page, re-checks through showExplainForPermission,
     * which shows nothing if permission is now granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasIntentToRequestPermission) {
            showExplainForPermission();
        }
    }

    /**
     * Shows the country picker. On confirm, index -1 keeps the earlier selectCountryCode; the
     * popup is dismissed and the caller's listener runs only after updateCountryCode succeeds.
     */
    private void showChoseCountryPopup(View.OnClickListener onClickListener) {
        choseCountryPopup = new RemindChoseCountryPopup.Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.user_location_country_explain))
                .setPositiveTitle(getString(R.string.confirm))
                .setCountryList(countryList)
                .setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int index) {
                        AppUtils.getAppPackageName();
                        if (index != -1) {
                            selectCountryCode = countryList.get(index);
                        }
                        updateCountryCode(selectCountryCode.getCountryCode(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (null != choseCountryPopup && choseCountryPopup.isShowing()) {
                                    choseCountryPopup.dismiss();
                                }
                                onClickListener.onClick(view);
                            }
                        });
                    }
                })
                .create();
        choseCountryPopup.show();
    }

    /**
     * Sends the country code with the id and token from loginEntity, so it can only follow a
     * password login that stored a response. On success the listener receives a new, unattached
     * View; failure and error only show a toast and leave the popup open.
     */
    private void updateCountryCode(String countryCode, View.OnClickListener onClickListener) {
        HttpManager.getInstance().requestPassport()
                .updateCountry(userPreferences.getIMEI(),
                        "cloud_global_android",
                        userPreferences.getChannel(),
                        loginEntity.getBody().getId(),
                        loginEntity.getBody().getToken(),
                        loginEntity.getBody().getId(),
                        "",
                        countryCode,
                        String.class,
                        new MiaoHttpManager.Callback<String>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<String> entity) {
                                onClickListener.onClick(new View(LoginActivity.this));
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<String> entity) {
                                ToastUtils.showShort(R.string.belnenex_connect_fail);
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtils.showShort(R.string.belnenex_connect_fail);
                            }
                        });
    }

    private void isThirdPartyTokenTimeOut() {
    }
//endregion
}
