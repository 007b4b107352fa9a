/*
 * Runs the sign-in screen for both password and third-party logins. Typing in the two fields
 * enables the login button; tapping it validates the input, fetches and caches a channel if none
 * is stored, then sends the login request. Success and failure are both held back until at least
 * one second after the tap, and the button's progress finish calls checkAccountChange. If a
 * different account already holds the session, checkAccountChange asks before wiping that
 * account's files, preferences, Realm tables and caches. saveLoginInfo then stores the new
 * session, and navigateToIndex opens the home screen as a fresh task, while a soft-keyboard
 * listener re-centres the input block.
 */
package com.meldenix.global.cloud.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.crypto.PasswordEncryptor;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.EventMessage2;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.ThirdTokenTimeoutEvent;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.entity.realm.DownloadEntity;
import com.meldenix.global.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.entity.realm.PdfEntity;
import com.meldenix.global.cloud.entity.realm.SyncBookEntity;
import com.meldenix.global.cloud.entity.realm.SyncPageEntity;
import com.meldenix.global.cloud.model.ChannelModel;
import com.meldenix.global.cloud.model.RegisterModel;
import com.meldenix.global.cloud.network.AccountRequester;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.ChannelRequester;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.AppPrefs;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.meldenix.global.cloud.ui.component.social.SocialLoginDialog;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.home.IndexActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout keyboardLayout;
    private RelativeLayout userHeadLayout;
    private LinearLayout loginInputLayout;
    private TextView socialLoginButton;
    private RelativeLayout socialLoginLayout;
    private ImageView backButton;
    private ImageView userHeadImage;
    private NoHintEditText userNameEdit;
    private NoHintEditText passwordEdit;
    private ProgressButton loginButton;
    private TextView forgetPasswordButton;
    private TextView registerButton;
    private SocialLoginDialog socialLoginDialog;
    /**
     * Carries KeyboardLayoutUpdater runnables from the soft-input listener to the layout code.
     */
    private WeakHandler mainThreadPoster;
    /**
     * Set by userNameWatcher and read by updateLoginButton; the button is enabled only while this
     * and passwordFilled are both true.
     */
    private boolean nameFilled = false;
    private boolean passwordFilled = false;
    private ApiClient networkManager;
    /**
     * Written in requestLogin's onSuccess just before onLoginSuccess starts its delay, so it is
     * already set when the progress finish reads it in progressFinishListener.
     */
    private MiaoHttpEntity<RegisterModel> loginEntity;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms later and shows the
     * exit prompt.
     */
    private long lastBackPressTime = 0;
    private SessionManager userPrefs;
    private String channel;
    private AppPrefs appPrefs;
    /**
     * Read from the stored session in initData before any login on this screen, so it holds the
     * previous account's id for checkAccountChange.
     */
    private String lastUserId;
    /**
     * Opened on the main thread in initData and closed in onDestroy; clearLocalData uses it only
     * from a runOnUiThread block on that same thread.
     */
    private Realm realm;
    /**
     * Non-null only while the account-change dialog is showing; both dialog buttons set it back to
     * null.
     */
    private CommonDialog dialog;
    /**
     * Stamped at the start of attemptLogin; showLoginFailed and onLoginSuccess measure the minimum
     * one-second wait from it.
     */
    private long requestStartTime;
    private boolean isThirdParty;
    private String platName;
    private long lastLoginTime = 0;
    /**
     * Fires after onLoginSuccess calls finishProgress and passes thirdParty false with null ids,
     * so saveLoginInfo takes the branch that saves the typed account and password.
     */
    private ProgressButton.OnProgressFinishListener progressFinishListener = new ProgressButton
            .OnProgressFinishListener() {

        @Override
        public void onFinish() {
            //跳转到首页
            LoginActivity.this.checkAccountChange(loginEntity, false, null, null, null, null);
        }
    };
    private SocialLoginDialog.SocialLoginDialogListener socialDialogListener = new
            SocialLoginDialog.SocialLoginDialogListener() {
                @Override
                public void onPlatformSelected(int loginType) {
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initListeners, because the listeners are attached to views that
        // initData looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initData();
        initListeners();
        initSocialDialog();
        initExtra();
    }

    private void initExtra() {
    }

    /*
    *初始化数据
    * */
    private void initData() {
        realm = Realm.getDefaultInstance();
        // Needed for onEvent to receive posts; onDestroy unregisters only when registration is
        // still active.
        EventBus.getDefault().register(this);
        mainThreadPoster = new WeakHandler();
        //缓存
        userPrefs = SessionManager.getInstance(this);
        appPrefs = AppPrefs.getInstance(this);
        channel = userPrefs.getChannel();
        networkManager = ApiClient.getInstance();
        lastUserId = userPrefs.getUserId();
        // Both extras come from the starting intent; a missing isThirdPartyToken reads as false.
        platName = getIntent().getStringExtra("platName");
        isThirdParty = getIntent().getBooleanExtra("isThirdPartyToken", false);


        userHeadLayout = (RelativeLayout) findViewById(R.id.login_user_head_rl);
        loginInputLayout = (LinearLayout) findViewById(R.id.login_input_ll);
        keyboardLayout = (LinearLayout) findViewById(R.id.change_keyboard_ll);
        socialLoginButton = (TextView) findViewById(R.id.social_account_login_btn);
        socialLoginLayout = (RelativeLayout) findViewById(R.id
                .social_account_login_dialog);
        backButton = (ImageView) findViewById(R.id.account_back_btn);
        userHeadImage = (ImageView) findViewById(R.id.login_user_head_img);
        userNameEdit = (NoHintEditText) findViewById(R.id
                .login_user_name_edt);
        passwordEdit = (NoHintEditText) findViewById(R.id
                .login_user_password_edt);
        forgetPasswordButton = (TextView) findViewById(R.id
                .login_forget_password_btn);
        registerButton = (TextView) findViewById
                (R.id.login_new_user_register_btn);
        loginButton = (ProgressButton) findViewById(R.id
                .login_btn);
    }

    /*
    *初始化监听
    * */
    private void initListeners() {
        // Permissions are requested as soon as listeners are set up, so the prompt appears when
        // the screen opens.
        requestPermissions();
        socialLoginButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginButton.setOnProgressFinishListener(progressFinishListener);
        // The button starts disabled and stays so until both text watchers report non-empty
        // fields.
        loginButton.setClickable(false);
        loginButton.setSelected(false);
        forgetPasswordButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        userNameEdit.addTextChangedListener(userNameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        listenKeyboard();
    }

    private void checkAccountChange(final MiaoHttpEntity<RegisterModel> entity, final boolean
            thirdParty, final
    String openId, final String token, final String thirdPartyPlatName, final String platName) {
        // Needs a response whose data is present; a null data object would fail here before any
        // dialog or save.
        final String id = entity.getData().getId();
        LogUtils.b(new Object[]{id, lastUserId});
        // The confirmation dialog appears only when StringUtils.a on the stored and returned ids
        // is false and a session is still marked logged in; otherwise the new login is saved at
        // once.
        if (!StringUtils.a(lastUserId, id) && userPrefs.isLoggedIn()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType
                    .COMMON_TWO_BUTTON);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(String.format(getString(R.string.confirm_to_clear_account),
                    userPrefs.getUserName()));
            builder.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    // Confirming wipes the old account first; clearLocalData itself calls
                    // saveLoginInfo once the wipe finishes.
                    clearLocalData(entity, thirdParty, openId, token,
                            thirdPartyPlatName, platName);
                    dialog = null;
                }
            });
            builder.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Declining saves nothing, so the earlier session stays in place and the user
                    // remains on this screen.
                    dialogInterface.dismiss();
                    dialog = null;
                }
            });
            dialog = builder.create();
            // Not cancelable, so the user must pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            saveLoginInfo(entity, thirdParty, openId, token,
                    thirdPartyPlatName, platName);
        }
    }

    /**
     * Splits the wipe across threads: the user folder is deleted in the background, then the main
     * thread clears preferences, Realm tables and the caches, and only afterwards calls
     * saveLoginInfo.
     */
    private void clearLocalData(
            final MiaoHttpEntity<RegisterModel> entity,
            final boolean thirdParty,
            final String openId,
            final String token,
            final String thirdPartyPlatName,
            final String platName) {
        ThreadUtils.b(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() {
                //清空文件和SP
                LogUtils.b(new Object[]{"clean last user file and sp"});
                // The path is built from the stored user id before userPrefs.clear runs, so it
                // points at the previous account's folder.
                String userDir = getFilesDir() + File.separator + userPrefs.getUserId();
                FileUtils.e(new File(userDir));

                // The rest runs on the main thread because the Realm instance was opened there and
                // Realm instances stay on their own thread; saveLoginInfo also reads the text
                // fields.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Preferences are cleared before saveLoginInfo writes the new user, so the
                        // new session is not wiped.
                        userPrefs.clear();
                        appPrefs.clear();
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmInstance) {
                                //清空数据库
                                realm.b(PageEntity.class).a().a();
                                realm.b(BookEntity.class).a().a();
                                realm.b(PdfEntity.class).a().a();
                                realm.b(SyncPageEntity.class).a().a();
                                realm.b(SyncBookEntity.class).a().a();
                                realm.b(DownloadEntity.class).a().a();
                                realm.b(HomeCacheEntity.class).a().a();
                            }
                        });
                        //清除内存和磁盘中的图片缓存
                        Fresco.c().c();
                        com.blankj.utilcode.util.d.a(Utils.a().getFilesDir() +
                                File.separator + "pdf/");
                        // Runs last in the same main-thread block, after the tables and folders
                        // belonging to the previous account are cleared.
                        saveLoginInfo(entity, thirdParty, openId, token,
                                thirdPartyPlatName, platName);
                    }
                });
                // Nothing is returned; the remaining work has already been handed to the main
                // thread.
                return null;
            }

            @Override
            public void onSuccess(Void aVoid) {

            }
        });
    }

    private void navigateToIndex(boolean thirdParty) {
        // The posted event type tells subscribers whether a third-party or a password login
        // occurred.
        if (thirdParty) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage2(EventType.THIRD_PARTY_LOGIN_IN));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage2(EventType.LOG_IN));

        }
        Intent indexIntent = new Intent(LoginActivity.this, IndexActivity.class);
        // needSync is always true here, for both login kinds.
        indexIntent.putExtra("needSync", true);
        // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so back from the
        // home screen cannot return to login.
        indexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.a(indexIntent);
    }

    /**
     * Writes the user record and the logged-in flag, then either the third-party ids or the typed
     * credentials, and ends by navigating to the home screen.
     */
    private void saveLoginInfo(MiaoHttpEntity<RegisterModel> entity,
                               boolean thirdParty,
                               String openId,
                               String token,
                               String thirdPartyPlatName,
                               String platName) {
        userPrefs.setUser(entity.getData());
        userPrefs.setLoggedIn(true);
        LogUtils.b(new Object[]{new Gson().toJson(userPrefs.getUser())});
        if (thirdParty) {
            userPrefs.setThirdPartyLogin(true);
            userPrefs.setThirdPartyOpenId(openId);
            userPrefs.setThirdPartyToken(token);
            userPrefs.setThirdPartyPlatName(thirdPartyPlatName);
            userPrefs.setPlatName(platName);
            LogUtils.b(userPrefs.isThirdPartyLogin(),
                    userPrefs.getThirdPartyOpenId(), userPrefs.getThirdPartyPlatName(),
                    userPrefs.getPlatName());
        } else {
            // The field text is read now, at save time, not when the login was tapped.
            userPrefs.setAccount(userNameEdit.getText().toString());
            userPrefs.setPassword(passwordEdit.getText().toString());
        }
        navigateToIndex(thirdParty);
    }

    /*
    *权限申请
    * */
    private void requestPermissions() {
        // Asks for storage read and write access; a refusal only shows a toast and logs, so login
        // still goes ahead.
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest request) {
                        showToast(R.string.denied_welcome);
                        // After showing the rationale toast, the permission request is made again.
                        request.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granteds) {
                LogUtils.b(granteds);
            }

            @Override
            public void onDenied(List<String> granteds, List<String> rejects) {
                showToast(R.string.denied_welcome);
                LogUtils.b(granteds, rejects);
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                ScreenUtils.a(activity);
            }
        }).request();
    }

    /*
    *初始化三方登录对话框
    * */
    private void initSocialDialog() {
        socialLoginDialog = new SocialLoginDialog(this, socialDialogListener);
    }

    /**
     * Routes each view click by its id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.social_account_login_btn:
                socialLoginDialog.show();
                break;
            case R.id.login_btn:
                KeyboardUtils.a(this);
                attemptLogin();
                break;
            case R.id.login_forget_password_btn:
                ActivityUtils.a(ForgetPasswordActivity.class);
                break;
            case R.id.login_new_user_register_btn:
                ActivityUtils.a(RegisterActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Holds the failure message until at least one second after the tap. A reply at 300 ms sleeps
     * 1000 - 300 = 700 ms; a reply at 1500 ms sleeps 1 ms. The sleep runs on a new thread so the
     * UI is not blocked, and the toast and reset are posted back to it.
     */
    private void showLoginFailed(final int messageRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long sleepTime = 1L;
                    if (System.currentTimeMillis() - requestStartTime < 1000L) {
                        sleepTime = 1000L - (System.currentTimeMillis() -
                                requestStartTime);
                    } else {
                        sleepTime = 1L;
                    }
                    LogUtils.b(new Object[]{"failed sleep time: " + sleepTime});
                    // If this sleep is interrupted, the catch only prints the trace, so no toast
                    // is shown and the button keeps its progress state.
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(messageRes);
                            // Resetting the progress lets the user try again.
                            loginButton.resetProgress();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Uses the same one-second minimum as showLoginFailed, then finishes the button's progress.
     * That finish fires progressFinishListener, which takes the result from loginEntity rather
     * than from this parameter.
     */
    private void onLoginSuccess(final MiaoHttpEntity<RegisterModel> entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long sleepTime = 1L;
                    if (System.currentTimeMillis() - requestStartTime < 1000L) {
                        sleepTime = 1000L - (System.currentTimeMillis() -
                                requestStartTime);
                    } else {
                        sleepTime = 1L;
                    }
                    LogUtils.b(new Object[]{"success sleep time: " + sleepTime});
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginButton.finishProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /*
    *尝试登录
    * */
    private void attemptLogin() {
        // The start time is taken before validation, but only the network paths read it.
        requestStartTime = System.currentTimeMillis();
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        // Checks run in order: empty name, empty password, a password of 5 or fewer characters,
        // then RegexUtils.b on the name. For example "abcde" is stopped at the length step and
        // "abcdef" moves on.
        if (userName.length() == 0) {
            showPrompt(R.string.toast_mobile_mail_entity);
        } else if (password.length() == 0) {
            showPrompt(R.string.login_alert_password_empty);
        } else if (password.length() <= 5) {
            showPrompt(R.string.login_alert_pwd_length);
        } else if (!RegexUtils.b(userName)) {
            showPrompt(R.string.toast_format_wrong);
        } else {
            // With no cached channel, requestChannel runs first and calls requestLogin from its
            // own success callback.
            if (TextUtils.isEmpty(channel)) {
                requestChannel(null, null, null, false, userName, password);
            } else {
                LogUtils.b("has channel");
                // true here because no channel request has started the progress animation yet.
                requestLogin(userName, password, true);
            }
        }
    }

    /**
     * The password is passed through PasswordEncryptor before it is sent, and the token and
     * channel are read from preferences at call time, so a channel just cached by requestChannel
     * is the one used.
     */
    private void requestLogin(String userName, String password, final boolean isShowAnim) {
        String encryptedPwd = PasswordEncryptor.encrypt(password);
        ApiClient.getInstance().getAccountRequester().login("cloud_global_android",
                userPrefs.getToken(),
                userPrefs.getChannel(),
                userName,
                encryptedPwd,
                RegisterModel.class,
                new HttpClientHolder.RequestCallback<RegisterModel>() {

                    @Override
                    public void onStart() {
                        // The channel path passes false because requestChannel's onStart already
                        // started the progress, so it is not started twice.
                        if (isShowAnim) {
                            loginButton.startProgress();
                        }
                    }

                    @Override
                    public void onSuccess(MiaoHttpEntity<RegisterModel> miaoHttpEntity) {
                        // Stored before onLoginSuccess so the progress finish callback can find it
                        // later.
                        loginEntity = miaoHttpEntity;
                        onLoginSuccess(miaoHttpEntity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<RegisterModel> miaoHttpEntity) {
                        // Code 1004 shows toast_error; every other failure code, and any
                        // exception, shows the generic request-failed alert.
                        if (miaoHttpEntity.getCode() == 1004) {
                            showLoginFailed(R.string.toast_error);
                        } else {
                            showLoginFailed(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showLoginFailed(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * Runs on the main thread and handles only THIRD_TOKEN_TIME_OUT_TO_LOGIN, logging when the
     * event is a ThirdTokenTimeoutEvent; every other type falls through to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case THIRD_TOKEN_TIME_OUT_TO_LOGIN:
                if (event instanceof ThirdTokenTimeoutEvent) {
                    LogUtils.b(new Object[]{"xxxxxxxxxxxxxxxxxxxxxxxxxx"});
                    ThirdTokenTimeoutEvent thirdTokenTimeoutEvent = (ThirdTokenTimeoutEvent) event;
                }
                break;
            default:
                break;
        }
    }

    /*
    *请求三方渠道
    * */
    private void requestChannel(
            final String openId,
            final String token,
            final String thirdPartyPlatName,
            final boolean isThirdParty,
            final String account,
            final String password) {
        // Fetches the channel and endpoint, caches both in preferences, then continues to either
        // requestThirdPartyLogin or requestLogin according to isThirdParty. The other parameters
        // are passed straight through to whichever call follows.
        ChannelRequester channelRequester = ApiClient.getInstance().getChannelRequester();
        HttpClientHolder.RequestCallback<ChannelModel> callback = new HttpClientHolder
                .RequestCallback<ChannelModel>() {

            @Override
            public void onStart() {
                // Only the password path animates the button here; the third-party path shows its
                // own progress dialog later.
                if (!isThirdParty) {
                    loginButton.startProgress();
                }

            }

            @Override
            public void onSuccess(MiaoHttpEntity<ChannelModel> entity) {
                /*========channel和endPoint缓存=========*/
                userPrefs.setChannel(entity.getData().getChannel());
                userPrefs.setEndPoint(entity.getData().getEndPoint());
                LogUtils.b(new Object[]{new Gson().toJson(entity.getData())});
                // The channel and endpoint are cached before either login call, since both
                // requests read the channel from preferences.
                if (isThirdParty) {
                    requestThirdPartyLogin(thirdPartyPlatName, openId, token);
                } else {
                    requestLogin(account, password, false);
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<ChannelModel> entity) {
                // Both failure paths go through showLoginFailed, which resets the login button
                // after the one-second minimum.
                showLoginFailed(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showLoginFailed(R.string.request_failed_alert);
            }
        };
        channelRequester.requestChannel(ChannelModel.class, callback);
    }

    /*
    *请求三方登录
    * */
    private void requestThirdPartyLogin(
            final String thirdPartyPlatName,
            final String openId,
            final String thirdPartyToken) {
        // platName and clientPlatform both come from the platName intent extra read in initData;
        // only thirdPartyPlatName comes from the caller.
        final String platName = this.platName;
        AccountRequester accountRequester = ApiClient.getInstance().getAccountRequester();
        String channel = userPrefs.getChannel();
        String token = userPrefs.getToken();
        String clientPlatform = this.platName;
        HttpClientHolder.RequestCallback<RegisterModel> callback = new HttpClientHolder
                .RequestCallback<RegisterModel>() {
            @Override
            public void onStart() {
                // Each of the three outcome callbacks dismisses this dialog first.
                showProgressDialog();
            }

            @Override
            public void onSuccess(MiaoHttpEntity<RegisterModel> entity) {
                dismissProgressDialog();
                LogUtils.b(new Object[]{new Gson().toJson(entity)});
                // An inactive account goes to ThirdPartyBindActivity with the token, open id,
                // platform names and user id, and no session is saved here; an active one goes
                // through checkAccountChange with thirdParty true.
                if (!entity.getData().isActive()) {
                    Intent intent = new Intent(LoginActivity.this, ThirdPartyBindActivity.class);
                    intent.putExtra("thirdPartyToken", thirdPartyToken);
                    intent.putExtra("thirdPartyOpenId", openId);
                    intent.putExtra("thirdPartyPlatName", thirdPartyPlatName);
                    intent.putExtra("platName", platName);
                    intent.putExtra("userId", entity.getData().getId());
                    ActivityUtils.a(intent);
                } else {
                    checkAccountChange(entity, true, openId, thirdPartyToken, thirdPartyPlatName,
                            platName);
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                dismissProgressDialog();
                // Uses the same 1004 mapping as requestLogin, but shows the toast right away, with
                // no one-second wait and no button reset.
                if (entity.getCode() == 1004) {
                    showToast(R.string.toast_error);
                } else {
                    showToast(R.string.request_failed_alert);
                }

            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(R.string.request_failed_alert);
            }
        };
        accountRequester.thirdPartyLogin(channel, token, "cloud_global_android", clientPlatform,
                thirdPartyToken, openId, RegisterModel.class, callback);
    }

    /*
    *键盘监听
    * */
    private void listenKeyboard() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Subtracts the reported keyboard height from ScreenUtils.b(); if that returns
                // 1920 and height is 800, remainHeight is 1120.
                int remainHeight = ScreenUtils.b() - height;
                LogUtils.b(new Object[]{"keyBorad height///" +
                        height + " remainHeight///" + remainHeight});
                // When KeyboardUtils.b returns true, the updater hides the header and centres the
                // inputs; otherwise it shows the header and clears the margin.
                if (KeyboardUtils.b(LoginActivity.this)) {
                    mainThreadPoster.a(new KeyboardLayoutUpdater(View.GONE, remainHeight));
                } else {
                    mainThreadPoster.a(new KeyboardLayoutUpdater(View.VISIBLE, remainHeight));
                }
            }
        });

    }

    /*
    * 用于更新LoginActivity的UI布局
    * */
    private class KeyboardLayoutUpdater implements Runnable {
        /**
         * The header visibility to apply, and the height used to centre the input block when that
         * visibility is GONE.
         */
        private int visibility;
        private int availableHeight;

        public KeyboardLayoutUpdater(int visibility, int availableHeight) {
            this.visibility = visibility;
            this.availableHeight = availableHeight;
        }

        @Override
        public void run() {
            userHeadLayout.setVisibility(visibility);
            // The social-login button is hidden whenever the input block is visible; nothing in
            // this class makes it visible again.
            if (loginInputLayout.getVisibility() == View.VISIBLE) {
                socialLoginButton.setVisibility(View.GONE);
            }
            if (visibility == View.GONE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        keyboardLayout.getLayoutParams();
                // Centres a block of SizeUtils.a(188f) pixels within the available height using
                // integer division. With 1120 available and 564 returned, the top margin is 560 -
                // 282 = 278.
                params.setMargins(0,
                        availableHeight / 2 - SizeUtils.a(188f) / 2, 0, 0);
                keyboardLayout.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        keyboardLayout.getLayoutParams();
                // Clears the top margin so the block returns to its resting place below the
                // header.
                params.setMargins(0,
                        0, 0, 0);
                keyboardLayout.setLayoutParams(params);
            }
        }
    }

    /*
    *用户名输入监听
    * */
    private TextWatcher userNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any non-empty text counts as filled; length and format are checked only in
            // attemptLogin.
            if (charSequence.length() > 0) {
                nameFilled = true;
            } else {
                nameFilled = false;
            }
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                nameFilled = true;
            } else {
                nameFilled = false;
            }
            updateLoginButton();
        }
    };

    /*
    * 密码输入监听
    * */
    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Mirrors the name watcher; the flag follows whether the password text is non-empty.
            if (charSequence.length() > 0) {
                passwordFilled = true;
            } else {
                passwordFilled = false;
            }
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                passwordFilled = true;
            } else {
                passwordFilled = false;
            }
            updateLoginButton();
        }
    };

    /*
    *更新登录按钮的状态
    * */
    private void updateLoginButton() {
        // Blue and clickable only when both flags are true; otherwise gray and not clickable,
        // which blocks taps in onClick.
        if (nameFilled && passwordFilled) {
            loginButton.setBackgroundResource(R.drawable.
                    btn_rec_5_bg_with_blue);
            loginButton.setClickable(true);
        } else {
            loginButton.setBackgroundResource(R.drawable.
                    btn_rec_5_bg_with_gray_eb);
            loginButton.setClickable(false);
        }
    }


    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.c(this);
        // Pairs with Realm.getDefaultInstance in initData.
        realm.close();
        // Unregisters only if registration is still active, so a repeated unregister never
        // happens.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    *处理按返回键退出App的逻辑
    * */
    private void handleBackPress() {
        // A first press shows the exit prompt and records the time. A second press within 2000 ms,
        // say at 1500 ms, leaves the screen. A second press at 2500 ms shows the prompt again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            showToast(R.string.confirm_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

}
