/*
 * Drives a registration screen for an account given as a phone number or an email address, with a
 * password and a verification code. Text watchers keep the isPhoneValid, isEmailValid and hasCode
 * flags current and only let the register button be clicked when all three fields hold text. A
 * submit checks the input, fetches a channel first if none was stored at creation, then sends the
 * register request. The result and credentials are kept in fields until the ProgressButton finish
 * listener reads them. If another user is logged in, the user confirms a wipe of local files,
 * prefs and Realm tables before the new user is saved and the app restarts at IndexActivity.
 */
package com.meldenix.global.cloud.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.crypto.PasswordEncryptor;
import com.meldenix.global.cloud.event.EventMessage2;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.entity.realm.DownloadEntity;
import com.meldenix.global.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.entity.realm.PdfEntity;
import com.meldenix.global.cloud.entity.realm.SyncBookEntity;
import com.meldenix.global.cloud.entity.realm.SyncPageEntity;
import com.meldenix.global.cloud.prefs.AppPrefs;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.validate.Validator;
import com.meldenix.global.cloud.model.ChannelModel;
import com.meldenix.global.cloud.model.RegisterModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.network.core.callback.RequestCallback;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.home.IndexActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private Realm realm;
    private AppPrefs localDataStore;
    private SessionManager accountPrefs;
    /**
     * Read once in initViews; confirmAccountSwitch compares it with the id the server returns, so
     * it reflects the session that was active when this screen opened.
     */
    private String currentUserId;
    /**
     * Also read only at creation; an empty value makes both submit paths request a channel before
     * registering.
     */
    private String channel;
    private TextView titleText;
    private ImageView backButton;
    private TextView getCodeButton;
    private ApiClient networkService;
    private NoHintEditText accountEdit;
    private NoHintEditText passwordEdit;
    private NoHintEditText codeEdit;
    private ProgressButton registerButton;
    /**
     * Set in the register onResponse just before showSuccessDelayed, because finishListener fires
     * later and has no other way to reach the entity or the credentials.
     */
    private MiaoHttpEntity<RegisterModel> registerResult;
    private String phoneNumber;
    private String phonePassword;
    private String emailAddress;
    private String emailPassword;
    /**
     * Chooses which credential pair finishListener passes on; true after a phone success, false
     * after an email success.
     */
    private boolean isPhoneRegister;
    /**
     * Set only by updateInputState, and at most one of the two is true at a time; onSubmitClicked
     * tests isPhoneValid first.
     */
    private boolean isPhoneValid = false;
    private boolean isEmailValid = false;
    /**
     * Mirrors whether the code field is non-empty; it is used instead of reading the field in
     * updateSubmitState.
     */
    private boolean hasCode = false;
    private CommonDialog confirmDialog;
    /**
     * Stays null until a code send succeeds, which is why onDestroy checks it before cancelling.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Stamped right before a submit's network work starts; both delayed helpers measure elapsed
     * time from it.
     */
    private long requestStartTime;
    /**
     * Runs after the progress animation ends, which follows registerButton.showSuccess() in
     * showSuccessDelayed, so the result fields are always filled by the time it reads them.
     */
    private ProgressButton.OnProgressFinishListener finishListener = () -> {
        if (isPhoneRegister)
            confirmAccountSwitch(registerResult, phoneNumber, phonePassword);
        else
            confirmAccountSwitch(registerResult, emailAddress, emailPassword);
    };

    /**
     * Runs the check on both onTextChanged and afterTextChanged, so each edit evaluates the
     * account text twice; both calls give the same result.
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateInputState(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateInputState(s);
        }
    };

    /**
     * Only the submit state depends on the password, so no flag is kept for it.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * hasCode is recomputed from the length on each change, so clearing the field to length 0 sets
     * it back to false.
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                hasCode = true;
            } else {
                hasCode = false;
            }
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                hasCode = true;
            } else {
                hasCode = false;
            }
            updateSubmitState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        initListeners();
    }

    private void initViews() {
        realm = Realm.l();
        localDataStore = AppPrefs.getInstance(this);
        accountPrefs = SessionManager.getInstance(this);

        // Captured before any registration, so it still holds the previous user's id when
        // confirmAccountSwitch runs.
        currentUserId = accountPrefs.getUserId();
        channel = accountPrefs.getChannel();

        networkService = ApiClient.getInstance();
        backButton = (ImageView) findViewById(R.id.account_back_btn);
        titleText = (TextView) findViewById(R.id.account_title);
        accountEdit = (NoHintEditText) findViewById(R.id.register_account_edt);
        accountEdit.setSelection(0);
        passwordEdit = (NoHintEditText) findViewById(R.id.register_password_edt);
        codeEdit = (NoHintEditText) findViewById(R.id.register_identifying_code_edt);
        getCodeButton = (TextView) findViewById(R.id.get_code_btn);
        registerButton = (ProgressButton) findViewById(R.id.register_btn);
        titleText.setText(R.string.register_text);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        // Starts the code button in its selected, clickable look; CodeCountDownTimer flips both
        // while counting.
        getCodeButton.setSelected(true);
        registerButton.setOnClickListener(this);
        registerButton.setOnProgressFinishListener(finishListener);
        // The register button starts disabled and is enabled only through updateSubmitState once
        // all three fields have text.
        registerButton.setSelected(false);
        registerButton.setClickable(false);
        passwordEdit.addTextChangedListener(passwordWatcher);
        accountEdit.addTextChangedListener(accountWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_back_btn:
                ActivityUtils.a(this);
                break;
            case R.id.get_code_btn:
                sendCodeClicked();
                break;
            case R.id.register_btn:
                onSubmitClicked();
                break;
        }
    }

    /**
     * The flags come from the last account edit, so the branch follows the format check made in
     * updateInputState; text that passes neither gets account_format_error.
     */
    private void onSubmitClicked() {
        if (isPhoneValid) {
            submitPhoneRegister();
        } else if (isEmailValid) {
            submitEmailRegister();
        } else {
            showMessage(R.string.account_format_error);
        }
    }

    /**
     * 邮箱验证码
     */
    private void sendEmailCode(String account) {
        // The locale string, for example en_US, is mapped by LocaleUtils.getLanguageCode before it
        // is sent with the request.
        String currentLang = this.getResources().getConfiguration().locale.toString();
        ApiClient.getInstance().getAccountService().sendMailCode(account, LocaleUtils.getLanguageCode(currentLang), String.class, new RequestCallback<String>() {
            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                LogUtils.a("send mail code", new Gson().toJson(entity));
                // The countdown starts only on a successful send, so a failed request leaves the
                // button clickable for another try.
                startCodeCountdown();
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // Server codes 1010, 1023 and 1009 each pick their own message; any other code,
                // like a thrown exception, shows request_failed_alert.
                if (entity.getCode() == 1010) {
                    showMessage(R.string.toast_code_1_min);
                } else if (entity.getCode() == 1023) {
                    showMessage(R.string.toast_5_min_4_time);
                } else if (entity.getCode() == 1009) {
                    showMessage(R.string.toast_5_time_in_one_day);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 电话注册
     */
    private void submitPhoneRegister() {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Checks run in a fixed order and only the first failure is shown: an empty account, then
        // RegexUtils.a, then the password, then the code.
        if (account.length() == 0) {
            showMessage(R.string.login_alert_phone_empty);
        } else if (!RegexUtils.a(account)) {
            showMessage(R.string.toast_mobile_format_wrong);
        } else if (password.length() == 0) {
            showMessage(R.string.login_alert_password_empty);
        } else if (password.length() <= 5) {
            showMessage(R.string.login_alert_pwd_length);
        } else if (code.length() == 0) {
            showMessage(R.string.login_alert_mail_code);
        } else if (code.length() <= 5) {
            showMessage(R.string.edit_text_code_length);
        } else {
            // Stamped before the keyboard and channel calls so the one-second minimum covers the
            // whole request chain.
            requestStartTime = System.currentTimeMillis();
            KeyboardUtils.a(this);
            // With no stored channel, the register call is nested in the channel callback so it
            // reads the fresh value that onResponse writes into accountPrefs.
            if (TextUtils.isEmpty(channel)) {
                networkService.getChannelService().getChannel(ChannelModel.class, new RequestCallback<ChannelModel>() {

                    @Override
                    public void onStart() {
                        // The channel request starts the spinner itself, so registerPhone is told
                        // not to start it again.
                        registerButton.startLoading();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<ChannelModel> entity) {
                        LogUtils.a("CHANNEL", new Gson().toJson(entity));
                        accountPrefs.setChannel(entity.getData().getChannel());
                        accountPrefs.setEndpoint(entity.getData().getEndPoint());
                        // Passes false because loading already began in this request's onStart;
                        // the else branch passes true since no earlier request showed it.
                        registerPhone(account, password, code, false);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<ChannelModel> entity) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }

                    @Override
                    public void onError(Exception e) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }
                });
            } else {
                LogUtils.b("has Channel");
                registerPhone(account, password, code, true);
            }
        }
    }

    /**
     * 电话注册
     *
     * @param account      账号
     * @param password     密码
     * @param code         验证码
     * @param needReShowLoading 需要显示加载动画
     */
    private void registerPhone(String account, String password, String code, boolean needReShowLoading) {
        // Only the result of PasswordEncryptor.encrypt goes over the network; the plain password
        // is kept in phonePassword for saveRegisteredUser.
        final String encryptPassWord = PasswordEncryptor.encrypt(password);

        ApiClient.getInstance().getAccountService().registerByPhone("cloud_global_android", accountPrefs.getDeviceId(),
                accountPrefs.getChannel(), account, encryptPassWord, code, RegisterModel.class,
                new RequestCallback<RegisterModel>() {

                    @Override
                    public void onStart() {
                        // The spinner starts here only when no channel request ran first, so it
                        // never starts twice for one submit.
                        if (needReShowLoading) {
                            registerButton.startLoading();
                        }
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<RegisterModel> entity) {
                        // These fields must be set before showSuccessDelayed, because the finish
                        // listener reads them once the button finishes its progress.
                        registerResult = entity;
                        phoneNumber = account;
                        phonePassword = password;
                        isPhoneRegister = true;
                        showSuccessDelayed(entity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                        // Codes 1011, 1014 and 1007 each map to a specific message; the email path
                        // uses 1008 in place of 1007.
                        if (1011 == entity.getCode()) {
                            showErrorDelayed(R.string.toast_user_existing);
                        } else if (1014 == entity.getCode()) {
                            showErrorDelayed(R.string.toast_code_error);
                        } else if (entity.getCode() == 1007) {
                            showErrorDelayed(R.string.invalid_mobile);
                        } else {
                            showErrorDelayed(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * 邮箱注册
     */
    private void submitEmailRegister() {
        // Mirrors submitPhoneRegister with Validator.isEmpty and RegexUtils.b as the account
        // checks, and the same six-character minimum for the password and code.
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (Validator.isEmpty(account)) {
            showMessage(R.string.login_alert_mail_empty);
        } else if (!RegexUtils.b(account)) {
            showMessage(R.string.login_alert_mail_error);
        } else if (password.length() == 0) {
            showMessage(R.string.login_alert_password_empty);
        } else if (password.length() <= 5) {
            showMessage(R.string.login_alert_pwd_length);
        } else if (code.length() == 0) {
            showMessage(R.string.login_alert_mail_code);
        } else if (code.length() <= 5) {
            showMessage(R.string.edit_text_code_length);
        } else {
            requestStartTime = System.currentTimeMillis();
            KeyboardUtils.a(RegisterActivity.this);
            if (TextUtils.isEmpty(channel)) {
                ApiClient.getInstance().getChannelService().getChannel(ChannelModel.class, new RequestCallback<ChannelModel>() {
                    @Override
                    public void onStart() {
                        registerButton.startLoading();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<ChannelModel> entity) {
                        // Only this email channel callback calls hideProgressDialog before
                        // registering; the phone path goes straight to registerPhone.
                        hideProgressDialog();
                        LogUtils.a("CHANNEL", new Gson().toJson(entity));
                        accountPrefs.setChannel(entity.getData().getChannel());
                        accountPrefs.setEndpoint(entity.getData().getEndPoint());
                        // False because this channel request's onStart already started loading on
                        // the button.
                        registerEmail(account, password, code, false);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<ChannelModel> entity) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }

                    @Override
                    public void onError(Exception e) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }
                });
            } else {
                LogUtils.b("has Channel");
                registerEmail(account, password, code, true);
            }
        }
    }

    /**
     * 邮箱注册
     *
     * @param account      账号
     * @param password     密码
     * @param code         验证码
     * @param needReShowLoading 需要显示加载动画
     */
    private void registerEmail(String account, String password, String code, boolean needReShowLoading) {
        // Same flow as registerPhone; only the endpoint, the stored credential fields and the 1008
        // message differ.
        final String encryptPassWord = PasswordEncryptor.encrypt(password);

        ApiClient.getInstance().getAccountService().registerByEmail("cloud_global_android", accountPrefs.getDeviceId(),
                accountPrefs.getChannel(), account, encryptPassWord, code, RegisterModel.class,
                new RequestCallback<RegisterModel>() {

                    @Override
                    public void onStart() {
                        if (needReShowLoading) {
                            registerButton.startLoading();
                        }
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<RegisterModel> entity) {
                        registerResult = entity;
                        emailAddress = account;
                        emailPassword = password;
                        // Makes finishListener pass emailAddress and emailPassword rather than the
                        // phone pair.
                        isPhoneRegister = false;
                        showSuccessDelayed(entity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                        if (1011 == entity.getCode()) {
                            showErrorDelayed(R.string.toast_user_existing);
                        } else if (1014 == entity.getCode()) {
                            showErrorDelayed(R.string.toast_code_error);
                        } else if (entity.getCode() == 1008) {
                            showErrorDelayed(R.string.invalid_email);
                        } else {
                            showErrorDelayed(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        showErrorDelayed(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * When StringUtils.a on currentUserId and the new id returns false and a session is logged in,
     * the user must confirm before local data is wiped; otherwise the new user is saved at once.
     */
    private void confirmAccountSwitch(MiaoHttpEntity<RegisterModel> entity, String account, String password) {
        String registerId = entity.getData().getId();
        LogUtils.b(registerId, currentUserId);
        if (!StringUtils.a(currentUserId, registerId) && accountPrefs.isLoggedIn()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(String.format(getString(R.string.confirm_to_clear_account),
                    accountPrefs.getUserName()));
            // Accepting dismisses the dialog through the field, since the dialog exists only after
            // builder.create(), then starts the wipe, which ends in saveRegisteredUser.
            builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    clearLocalUserData(entity, account, password);
                }
            });
            // Declining clears nothing and saves nothing, so the previous session stays stored;
            // the activity is passed to ActivityUtils.a, the same call the back button makes.
            builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityUtils.a(RegisterActivity.this);
                }
            });
            confirmDialog = builder.create();
            confirmDialog.show();
        }
        else {
            saveRegisteredUser(entity, account, password);
        }
    }

    /**
     * Holds the spinner for at least one second after requestStartTime. For example, 300 ms
     * elapsed gives max(1, 1000 - 300) = 700 ms of sleep, and 1500 ms elapsed keeps the 1 ms
     * default.
     */
    private void showErrorDelayed(final int messageResId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //保证加载动画至少显示一秒
                    long timeOut = 1;
                    // The elapsed time is read again inside the max, so the sleep uses a slightly
                    // later clock than the test above.
                    if (System.currentTimeMillis() - requestStartTime < 1000) {
                        timeOut = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    }
                    LogUtils.b("failed sleep time: " + timeOut);
                    Thread.sleep(timeOut);

                    // The sleep runs on a plain new thread; views are touched only inside
                    // runOnUiThread, since Android allows view changes only on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(messageResId);
                            registerButton.hideProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Uses the same one-second minimum as showErrorDelayed; it only switches the button to
     * success, and the listener set in initListeners continues the flow.
     */
    private void showSuccessDelayed(MiaoHttpEntity<RegisterModel> entity) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //保证加载动画至少显示一秒
                    long timeOut = 1;
                    if (System.currentTimeMillis() - requestStartTime < 1000) {
                        timeOut = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    }
                    LogUtils.b("success sleep time: " + timeOut);
                    Thread.sleep(timeOut);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This is what leads to finishListener, and on to
                            // confirmAccountSwitch, once the button's own animation completes.
                            registerButton.showSuccess();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * The final parameters are carried through both callbacks so the new user can be saved after
     * everything else in the wipe has run.
     */
    private void clearLocalUserData(final MiaoHttpEntity<RegisterModel> entity, final String account, final String password) {
        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                LogUtils.b("clean last user file and sp");
                //清空上次的图片与pdf数据
                String needDeletePath = getFilesDir() + File.separator + accountPrefs.getUserId();
                FileUtils.e(new File(needDeletePath));
                //清空上次登录的偏好设置
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        accountPrefs.clear();
                        localDataStore.clearAll();
                        //删除数据库中的数据
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmInstance) {
                                realm.b(PageEntity.class).a().a();
                                realm.b(BookEntity.class).a().a();
                                realm.b(PdfEntity.class).a().a();
                                realm.b(SyncPageEntity.class).a().a();
                                realm.b(SyncBookEntity.class).a().a();
                                realm.b(DownloadEntity.class).a().a();
                                realm.b(HomeCacheEntity.class).a().a();
                            }
                        });
                        Fresco.c().c();
                        // Passes the pdf/ folder under the app files directory, which is separate
                        // from the per-user folder handled above.
                        com.blankj.utilcode.util.d.a(Utils.a().getFilesDir() + File.separator + "pdf/");
                        // Called last, after accountPrefs.clear() and localDataStore.clearAll(),
                        // so the new user's info is written after those clears.
                        saveRegisteredUser(entity, account, password);
                    }
                });
                return null;
            }

            @Override
            public void a(Void result) {

            }
        });
    }

    /**
     * Posts REGISTER_SUCCESS on the default EventBus before leaving, so subscribers registered
     * elsewhere hear of the new account.
     */
    private void onRegisterSuccess() {
        showMessage(R.string.register_success);
        EventBus.getDefault().post(new EventMessage2(EventType.REGISTER_SUCCESS));
        Intent intent = new Intent(RegisterActivity.this, IndexActivity.class);
        intent.putExtra("needSync", true);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so IndexActivity
        // becomes the new root and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.a(intent);
    }

    /**
     * 保存注册后的用户
     *
     * @param entity       实体对象
     * @param account      账号
     * @param password     密码
     */
    private void saveRegisteredUser(MiaoHttpEntity<RegisterModel> entity, String account, String password) {
        // Stores the server's user data, the logged-in flag, the account and the plain password;
        // the password is the one typed, not the value that was sent.
        accountPrefs.saveUserInfo(entity.getData());
        accountPrefs.setLoggedIn(true);
        accountPrefs.setAccount(account);
        accountPrefs.setPassword(password);
        LogUtils.b(new Gson().toJson(accountPrefs.getUserInfo()));
        onRegisterSuccess();
    }

    /**
     * Only text accepted by RegexUtils.b leads to sendEmailCode; anything non-empty that it
     * rejects gets account_format_error.
     */
    private void sendCodeClicked() {
        String account = accountEdit.getText().toString();
        if (Validator.isEmpty(account)) {
            showMessage(R.string.account_empty);
        } else if (RegexUtils.b(account)) {
            sendEmailCode(account);
        } else {
            showMessage(R.string.account_format_error);
        }
    }

    /**
     * A new timer is made on each successful send: sixty seconds with one tick per second.
     */
    private void startCodeCountdown() {
        codeTimer = new CodeCountDownTimer(60000, 1000);
        codeTimer.start();
    }

    /**
     * Inner class, so it can reach getCodeButton directly; while it runs, the code button is
     * unselected and not clickable.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The label changes to the resend text and the button is enabled again, so another
            // code can be requested.
            getCodeButton.setText(R.string.resend_code);

            getCodeButton.setClickable(true);
            getCodeButton.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set false on every tick, which blocks new sends until onFinish.
            getCodeButton.setClickable(false);

            // Integer division drops the fraction, so 42700 ms left shows as "42 s".
            getCodeButton.setText((millisUntilFinished / 1000) + " s");
            getCodeButton.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (Validator.isNotEmpty(codeTimer)) {
            codeTimer.cancel();
        }
    }

    /**
     * The RegexUtils.a check wins when both would accept the text; text that passes neither leaves
     * both flags false, and the button then only shows account_format_error.
     */
    private void updateInputState(CharSequence text) {
        if (RegexUtils.a(text)) {
            isPhoneValid = true;
            isEmailValid = false;
        } else if (RegexUtils.b(text)) {
            isPhoneValid = false;
            isEmailValid = true;
        } else {
            isPhoneValid = false;
            isEmailValid = false;
        }
        updateSubmitState();
    }

    /**
     * This gates only that each field is non-empty; format and length are checked in the submit
     * methods when the button is clicked.
     */
    private void updateSubmitState() {
        boolean accountValid = Validator.isNotEmpty(accountEdit.getText().toString());
        boolean passwordValid = Validator.isNotEmpty(passwordEdit.getText().toString());
        boolean codeValid = hasCode;

        // Selected and clickable change together, so the button's look always matches whether it
        // accepts clicks.
        if (accountValid && passwordValid && codeValid) {
            registerButton.setSelected(true);
            registerButton.setClickable(true);
        } else {
            registerButton.setSelected(false);
            registerButton.setClickable(false);
        }
    }
}
