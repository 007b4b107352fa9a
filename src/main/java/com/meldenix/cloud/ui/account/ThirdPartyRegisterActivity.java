/*
 * Lets a user who signed in through a third-party platform set a password and register an account.
 * The platform tokens, account, code and user id arrive as intent extras in initComponent, and the
 * confirm button only becomes clickable once the password field is non-empty. Confirming checks
 * the password, fetches a channel first if none is stored, then sends the register request. The
 * button's progress-finish callback reads the stored response. If the response belongs to a
 * different user than the one already saved, the user is asked before all local data is wiped, and
 * then the new user is saved and the app restarts at IndexActivity.
 */
package com.meldenix.cloud.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.DownloadEntity;
import com.meldenix.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.cloud.entity.realm.OcrEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.PdfDownloadEntity;
import com.meldenix.cloud.entity.realm.PdfEntity;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.entity.realm.SPReportEntitySub;
import com.meldenix.cloud.entity.realm.SPReportSittingEntity;
import com.meldenix.cloud.entity.realm.SyncBookEntity;
import com.meldenix.cloud.entity.realm.SyncPageEntity;
import com.meldenix.cloud.entity.realm.SyncPdfEntity;
import com.meldenix.cloud.entity.realm.SyncTagEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LoginEvent;
import com.meldenix.cloud.model.ChannelModel;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.util.StringToolsUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ThirdPartyRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Opened on the UI thread in initComponent and closed in onDestroy; the clearing transaction
     * must run on that same thread because Realm instances are thread-confined.
     */
    private Realm realm;
    private FirstPreferences firstPreferences;

    /**
     * Values copied from the intent extras; userId is compared against the id the server returns
     * to decide whether stored data belongs to someone else.
     */
    private String userId, platName, thirdPartyToken, thirdPartyOpenId, thirdPartyRefreshToken,
            account, code, thirdPartyPlatName;
    /**
     * Set by the text watcher; true whenever the password field holds at least one character.
     */
    private boolean hasFirstPassword = false;
    private ImageView accountBackBtn;
    private TextView accountTitle;
    private NoHintEditText firstSetPasswordEdt;
    private ProgressButton confirmBtn;

    /**
     * Kept so the positive listener can dismiss the dialog it belongs to.
     */
    private CloudCommonPopup commonPopup;
    /**
     * Written when the register request succeeds, and read later by onProgressFinish, which has no
     * other access to the response.
     */
    private MiaoHttpEntity<RegisterModel> registerEntity;
    /**
     * Set when the password passes its checks; both delay helpers measure elapsed time from it so
     * the loading state lasts about one second.
     */
    private long currentTime;
    private HttpManager httpManager;
    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_bind_third_party_set_password);
        // Fields and views must be bound before registerEvent attaches listeners to them.
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        realm = Realm.getDefaultInstance();
        firstPreferences = FirstPreferences.getInstance(this);
        platName = getIntent().getStringExtra("platName");
        thirdPartyToken = getIntent().getStringExtra("thirdPartyToken");
        thirdPartyOpenId = getIntent().getStringExtra("thirdPartyOpenId");
        thirdPartyPlatName = getIntent().getStringExtra("thirdPartyPlatName");
        thirdPartyRefreshToken = getIntent().getStringExtra("thirdPartyRefreshToken");
        account = getIntent().getStringExtra("account");
        code = getIntent().getStringExtra("code");
        userId = getIntent().getStringExtra("userId");
        httpManager = HttpManager.getInstance();

        userPreferences = UserPreferences.getInstance(this);

        accountBackBtn = findViewById(R.id.account_back_btn);
        accountTitle = findViewById(R.id.account_title);
        firstSetPasswordEdt = findViewById(R.id.first_set_password_edt);
        confirmBtn = findViewById(R.id.confirm_btn);

        accountTitle.setText(R.string.third_party_set_password);
    }

    private void registerEvent() {
        accountBackBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setOnProgressFinishListener(onProgressFinish);

        // The button starts disabled and unselected; only the text watcher enables it.
        confirmBtn.setSelected(false);
        confirmBtn.setClickable(false);
        firstSetPasswordEdt.addTextChangedListener(firstPswTextWatcher);
    }

    /**
     * hasChannel is false when getChannel has already started the loading animation, so onStart
     * does not start it a second time.
     */
    private void thirdPartyRegister(boolean hasChannel) {
        // Only the MD5 hash of the typed password is sent; the field has already passed
        // confirmPassword's length check.
        String md5Password = MD5Utils.md5(firstSetPasswordEdt.getText().toString());
        HttpManager.getInstance().requestPassport().thirdPartyRegister(userPreferences.getChannel(),
                userPreferences.getIMEI(), "cloud_global_android", code,
                md5Password, account, userId, RegisterModel.class, new MiaoHttpManager.Callback<RegisterModel>() {

                    @Override
                    public void onStart() {
                        if (hasChannel) {
                            confirmBtn.startLoading();
                        }
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<RegisterModel> registerEntity) {
                        // Stored before the delay so the value is in place when stopLoadingSuccess
                        // later fires onProgressFinish.
                        ThirdPartyRegisterActivity.this.registerEntity = registerEntity;
                        registerSuccessDelay(registerEntity);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                        // This local status code shadows the verification-code field of the same
                        // name; each known status maps to its own toast, and any other value gets
                        // the generic request-failed message.
                        int code = entity.getCode();
                        switch (code) {
                            case MiaoHttpManager.STATUS_USER_EXISTS:
                                registerFailedDelay(R.string.toast_user_existing);
                                break;
                            case MiaoHttpManager.STATUS_INVALID_CODE:
                                registerFailedDelay(R.string.toast_code_error);
                                break;
                            case MiaoHttpManager.STATUS_NOT_USER:
                                registerFailedDelay(R.string.toast_user_no_exist);
                                break;
                            case MiaoHttpManager.STATUS_ERROR:
                                registerFailedDelay(R.string.toast_internal_error);
                                break;
                            default:
                                registerFailedDelay(R.string.request_failed_alert);
                                break;
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Exceptions such as network errors share the generic failure message with
                        // unknown status codes.
                        registerFailedDelay(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * Runs after the button finishes its success animation; it is the only path from a successful
     * response to saving the user.
     */
    private ProgressButton.OnProgressFinish onProgressFinish = new ProgressButton.OnProgressFinish() {
        @Override
        public void onFinish() {
            confirmToClearLastUserData(registerEntity);
        }
    };

    /**
     * Failure messages are delayed on a background thread so the loading state lasts at least
     * about one second from currentTime, and the UI work is then posted back with runOnUiThread.
     */
    private void registerFailedDelay(int failedText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the request took 300 ms, this sleeps 700 ms; if it took 1500 ms,
                    // 1000 - 1500 is negative and Math.max keeps the sleep at 1 ms.
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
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

    /**
     * Uses the same minimum-duration delay as the failure path; the entity parameter is not read
     * here because the response was already stored in registerEntity.
     */
    private void registerSuccessDelay(MiaoHttpEntity<RegisterModel> entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ending the animation with success triggers onProgressFinish, which
                            // continues with confirmToClearLastUserData.
                            confirmBtn.stopLoadingSuccess();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void confirmToClearLastUserData(MiaoHttpEntity<RegisterModel> entity) {
        String userId = entity.getBody().getId();
        // Asks before wiping only when the returned id differs from the userId extra and a valid
        // user is already stored; if the ids match or no valid user exists, the data is saved
        // directly.
        if (!StringUtils.equals(this.userId, userId) && userPreferences.isValidUser()) {
            CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO);
            builder.setTitle(getResources().getString(R.string.prompt));
            // The prompt names the currently stored user whose local data would be erased.
            builder.setMessage(String.format(getString(R.string.confirm_to_clear_account), userPreferences.getUserName()));
            builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (commonPopup != null) {
                        commonPopup.dismiss();
                    }
                    clearLastUserDataAndSetCurrentData(entity);
                }
            });
            builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining closes this screen without saving the new user or clearing
                    // anything.
                    dialog.dismiss();
                    ActivityUtils.finishActivity(ThirdPartyRegisterActivity.this);
                }
            });
            commonPopup = builder.create();
            commonPopup.show();
        } else {
            setCurrentUserData(entity);
        }
    }

    /**
     * File deletion runs on the IO thread pool, and the preference, Realm and cache work is posted
     * back to the UI thread where the realm instance was opened.
     */
    private void clearLastUserDataAndSetCurrentData(final MiaoHttpEntity<RegisterModel> entity) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                //clear user working files
                String userPath = getFilesDir() + File.separator + userPreferences.getUserId();
                FileUtils.deleteAllInDir(new File(userPath));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //clear user preferences data
                        userPreferences.resetUser();
                        //clear first shared preferences data
                        firstPreferences.resetFirstPreference();
                        // All entity tables are emptied in a single transaction, so a failure
                        // part-way leaves none of them half-cleared.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                //clear all realm data
                                realm.where(SPReportEntity.class).findAll().deleteAllFromRealm();
                                realm.where(SPReportEntitySub.class).findAll().deleteAllFromRealm();
                                realm.where(SPReportSittingEntity.class).findAll().deleteAllFromRealm();
                                realm.where(PageEntity.class).findAll().deleteAllFromRealm();
                                realm.where(BookEntity.class).findAll().deleteAllFromRealm();
                                realm.where(PdfEntity.class).findAll().deleteAllFromRealm();
                                realm.where(BookPdfEntity.class).findAll().deleteAllFromRealm();
                                realm.where(SyncPdfEntity.class).findAll().deleteAllFromRealm();
                                realm.where(TagEntity.class).findAll().deleteAllFromRealm();
                                realm.where(OcrEntity.class).findAll().deleteAllFromRealm();
                                realm.where(SyncTagEntity.class).findAll().deleteAllFromRealm();
                                realm.where(HomeCacheEntity.class).findAll().deleteAllFromRealm();
                                realm.where(SyncPageEntity.class).findAll().deleteAllFromRealm();
                                realm.where(SyncBookEntity.class).findAll().deleteAllFromRealm();
                                realm.where(DownloadEntity.class).findAll().deleteAllFromRealm();
                                realm.where(PdfDownloadEntity.class).findAll().deleteAllFromRealm();

                            }
                        });
                        // Image and PDF caches are cleared as well, so nothing from the previous
                        // user's content stays on the device.
                        Fresco.getImagePipeline().clearCaches();
                        CleanUtils.cleanCustomDir(Utils.getApp().getFilesDir() + File.separator + "pdf/");
                        // Saving the new user comes last, after every reset, so the resets cannot
                        // overwrite it.
                        setCurrentUserData(entity);
                    }
                });
                // The task returns no result, and onSuccess is empty because all follow-up work
                // was posted inside doInBackground.
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    /**
     * Other screens learn about the registration through the posted LoginEvent; needSync asks
     * IndexActivity to sync, and the clear-task flags remove the whole back stack, this activity
     * included.
     */
    private void showLoginSuccessAndGoIndex() {
        showMessage(R.string.register_success);
        EventBus.getDefault().post(new LoginEvent(EventType.THIRD_PARTY_REGISTER_SUCCESS));
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("needSync", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Stores the server's user body along with the third-party tokens and platform names from the
     * intent, and marks the session as logged in and third-party before navigating away.
     */
    private void setCurrentUserData(final MiaoHttpEntity<RegisterModel> entity) {
        userPreferences.setUser(entity.getBody());
        userPreferences.setIsUserLogin(true);
        userPreferences.setIsThirdParty(true);
        userPreferences.setThirdPartyOpenid(thirdPartyOpenId);
        userPreferences.setThirdPartyToken(thirdPartyToken);
        userPreferences.setThirdPartyRefreshToken(thirdPartyRefreshToken);
        userPreferences.setThirdPartyPlatName(thirdPartyPlatName);
        userPreferences.setServicePlatName(platName);
        showLoginSuccessAndGoIndex();
    }

    /**
     * Both callbacks recompute the flag from the current length, so the button follows the field
     * whether text is typed, pasted or deleted.
     */
    private TextWatcher firstPswTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    @Override
    public void onClick(View v) {
        // Only two views register this listener, so only these two ids are handled; the back
        // button behaves the same as onBackPressed.
        switch (v.getId()) {
            case R.id.account_back_btn:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(this);
                break;
            case R.id.confirm_btn:
                confirmPassword();
        }
    }

    /**
     * Checks run before currentTime is set, so a rejected password never starts the loading delay.
     */
    private void confirmPassword() {
        String password = firstSetPasswordEdt.getText().toString();
        // Passwords of seven or fewer characters are rejected (for example "abc1234" fails,
        // "abc12345" passes the length test); the text must also pass
        // StringToolsUtils.isLetterDigit.
        if (password.length() <= 7 || !StringToolsUtils.isLetterDigit(password)) {
            showMessage(R.string.toast_pwd_length);
            return;
        }
        currentTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(this);
        // The register call sends the stored channel, so an empty channel is fetched first and
        // registration continues from getChannel's response.
        if (TextUtils.isEmpty(userPreferences.getChannel())) {
            getChannel();
        } else {
            thirdPartyRegister(true);
        }
    }

    /**
     * Starts the loading animation itself, stores the channel and endpoint from the response, and
     * then registers with hasChannel false.
     */
    private void getChannel() {
        HttpManager.getInstance().request().channel(ChannelModel.class, new MiaoHttpManager.Callback<ChannelModel>() {

            @Override
            public void onStart() {
                confirmBtn.startLoading();
            }

            @Override
            public void onResponse(MiaoHttpEntity<ChannelModel> entity) {
                userPreferences.setChannel(entity.getBody().getChannel());
                userPreferences.setEndpoint(entity.getBody().getEndPoint());
                thirdPartyRegister(false);
            }

            @Override
            public void onFailure(MiaoHttpEntity<ChannelModel> entity) {
                // A failed channel lookup reuses the delayed failure path, which also stops the
                // loading animation.
                registerFailedDelay(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                registerFailedDelay(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Selected state and clickability always change together, so the button never looks enabled
     * while ignoring taps.
     */
    private void checkNextStepButtonToClick() {
        if (hasFirstPassword) {
            confirmBtn.setSelected(true);
            confirmBtn.setClickable(true);
        } else {
            confirmBtn.setSelected(false);
            confirmBtn.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The realm can be null if the activity is destroyed before initComponent has run.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Back navigation returns to LoginActivity on a cleared task instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(this);
    }
}
