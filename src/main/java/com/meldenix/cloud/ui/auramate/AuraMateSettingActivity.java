/*
 * Runs the settings screen for one bound device, driven by Intent extras that give the owner, the
 * two device ids, the online and update flags, the firmware versions, the Wi-Fi name and the
 * current device name. initComponent builds the view state, then fetches the share-member list,
 * the sitting-posture reminder setting and the per-type push settings through HttpManager
 * callbacks. Switch changes go to the server, and only a successful response mirrors them into
 * UserPreferences. Owners can rename, invite, transfer ownership, unbind and remove members, while
 * a shared user can only leave. Outcomes are posted as AuraMateOperateEvent on EventBus, and the
 * Realm instance opened in initComponent is closed in onDestroy.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateManageUserAdapter;
import com.meldenix.cloud.adapter.TransShareUserPopupAdapter;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.entity.realm.SPReportEntitySub;
import com.meldenix.cloud.event.AuraMateOperateEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.ChangeLanguageEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.AuraMateShareUserModel;
import com.meldenix.cloud.model.NotificationModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.CustomClickListener;
import com.meldenix.cloud.ui.component.popup.AuraMateButtonPopup;
import com.meldenix.cloud.ui.component.popup.AuraMateUpdatePopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateSettingActivity extends AuramateBaseActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult when goNotifySetting opens the system
     * notification page.
     */
    private final static int SUCCESS_CODE = 666;
    /**
     * Type tags that setSettingToServerEach matches with equals to choose which of the three
     * per-type endpoints to call.
     */
    private final String TYPE_NOTIFY_USE = "notify_use";
    private final String TYPE_NOTIFY_FILE = "notify_file";
    private final String TYPE_NOTIFY_OFFLINE = "notify_offline";
    private ImageView normalBackBtn;
    private TextView normalTitle;
    private EditText etAddUserEdt;
    private TextView editAuraHomeNameFinish;
    private RelativeLayout auraHomeReconnectRl;
    private LinearLayout offlineUpdateLL;
    private LinearLayout auramateChangeLanguageRl;
    private RecyclerView settingRecyclerView;
    private RelativeLayout settingRecyclerViewRl;
    private TextView deviceLatestTv;
    private LinearLayout auraHomeInviteRl;
    private RelativeLayout auraHomeTransRl;
    private TextView manageDeviceTitle;
    private RelativeLayout auraHomeUnbindRl;
    private RelativeLayout lightDetailRl;
    private TextView deviceStatusText;
    private TextView statusInfo;
    private ImageView deviceStatusImg;
    private TextView currentVersionTv;
    private ImageView needUpdateImg;
    private TextView needUpdateTv;
    private LinearLayout auraHomeUpdateRl;
    private ImageView updateArrow;
    /**
     * Owner's user id from the Intent; sent when loading the member list, when leaving a share and
     * when opening the invite screen.
     */
    private String ownerId;
    /**
     * Device id used by the transfer, unbind and rename requests; the settings requests and TCP
     * commands use the inherited equipmentId instead.
     */
    private String deviceId;
    private String language;
    private String name;
    /**
     * Builder for the transfer-ownership popup; initDialogList creates the popup from it once and
     * the popup is reused on every open.
     */
    private AuraMateButtonPopup.Builder builder;
    private AuraMateUpdatePopup.Builder builder1;
    private RecyclerView dialogRecyclerView;
    private TextView confirmBtn;
    /**
     * Backing list handed to the member-management adapter; it starts empty and is filled through
     * the adapter's refreshData.
     */
    private List<AuraMateShareUserModel> auraMateShareUserModels;
    /**
     * Members offered in the transfer popup, meaning the fetched list without the owner's own row;
     * refreshShareList replaces it on each load.
     */
    private List<AuraMateShareUserModel> tempModels;
    private TransShareUserPopupAdapter popupAdapter;
    private LinearLayout auramateErrorSitRl;
    private boolean isOnline;
    private boolean isNeedUpdate;
    private String currentVersion;
    private String updateVersion;
    private String ssid;
    private AuraMateButtonPopup auraMateButtonPopup;
    /**
     * Member picked in the transfer popup; transferShareUser sends it as a decimal string, so
     * member 42 becomes "42".
     */
    private int memberId;
    /**
     * A checked row records its member and turns on the blue, enabled confirm button. An unchecked
     * row dims and disables the button but leaves memberId alone, so nothing is sent until some
     * row is checked again.
     */
    private TransShareUserPopupAdapter.onItemClickListener onItemClickListener1 = new TransShareUserPopupAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, AuraMateShareUserModel model, boolean isChecked) {
            if (isChecked) {
                memberId = model.getMemberId();
                confirmBtn.setBackground(getResources().getDrawable(R.drawable.btn_rec_5_bg_with_blue_aura_home));
                confirmBtn.setEnabled(true);
                confirmBtn.setClickable(true);
            } else {
                confirmBtn.setBackground(getResources().getDrawable(R.drawable.btn_rec_5_bg_with_light_blue_aura_home));
                confirmBtn.setEnabled(false);
                confirmBtn.setClickable(false);
            }
        }
    };
    private AuraMateManageUserAdapter auraMateManageUserAdapter;
    /**
     * For a shared user, a tap on any row leaves the share, whatever the row. For the owner, a tap
     * asks for confirmation before that member is removed.
     */
    private AuraMateManageUserAdapter.onItemClickListener onItemClickListener = new AuraMateManageUserAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, AuraMateShareUserModel model) {
            if (isShared) {
                exitShareUser();
            } else {
                confirmDeleteDialog(model);
            }
        }
    };
    /**
     * True when the current user is a share member rather than the owner; initComponent hides
     * every owner-only control when it is set.
     */
    private boolean isShared;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private SwitchView notifySwitch;
    private SwitchView notifySwitchUse;
    private SwitchView notifySwitchFile;
    private SwitchView notifySwitchOffline;
    private SwitchView errorSitSwitch;
    /**
     * Default Realm instance, opened in initComponent and closed in onDestroy; unbind uses it to
     * delete local report rows for this device.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        // The layout must be set before initComponent, because initComponent looks up every view
        // with findViewById and a null view would fail there.
        setContentView(R.layout.activity_aura_home_setting);
        initComponent();
        // Listeners are attached only after initComponent has assigned the view fields they use.
        registerEvent();
    }

    @Override
    public boolean PCNeedFinish() {
        // Returns true whenever the inherited equipmentId is non-empty.
        return !TextUtils.isEmpty(equipmentId);
    }


    /**
     * Missing boolean extras default to false, so an Intent without "isOnline" renders the offline
     * state and one without "isShared" renders owner mode.
     */
    private void initComponent() {
        httpManager = HttpManager.getInstance();
        realm = Realm.getDefaultInstance();
        ownerId = getIntent().getStringExtra("ownerId");
        language = getIntent().getStringExtra("language");
        isShared = getIntent().getBooleanExtra("isShared", false);
        deviceId = getIntent().getStringExtra("deviceId");
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        isNeedUpdate = getIntent().getBooleanExtra("isNeedUpdate", false);
        currentVersion = getIntent().getStringExtra("currentVersion");
        updateVersion = getIntent().getStringExtra("updateVersion");
        ssid = getIntent().getStringExtra("ssid");
        name = getIntent().getStringExtra("name");
        userPreferences = UserPreferences.getInstance(this);
        normalBackBtn = (ImageView) findViewById(R.id.normal_back_btn);
        normalTitle = (TextView) findViewById(R.id.normal_title);
        etAddUserEdt = (EditText) findViewById(R.id.et_add_user_edt);
        auraHomeReconnectRl = (RelativeLayout) findViewById(R.id.aura_home_reconnect_rl);
        editAuraHomeNameFinish = (TextView) findViewById(R.id.edit_aura_home_name_finish);
        auramateChangeLanguageRl = (LinearLayout) findViewById(R.id.aura_home_language_rl);
        auramateErrorSitRl = (LinearLayout) findViewById(R.id.aura_home_errorsit_rl);

        deviceLatestTv = (TextView) findViewById(R.id.device_latest_tv);
        settingRecyclerView = (RecyclerView) findViewById(R.id.setting_recyclerView);
        settingRecyclerViewRl = (RelativeLayout) findViewById(R.id.setting_recyclerView_rl);
        auraHomeTransRl = (RelativeLayout) findViewById(R.id.aura_home_trans_rl);
        manageDeviceTitle = (TextView) findViewById(R.id.manage_device_title);
        auraHomeUnbindRl = (RelativeLayout) findViewById(R.id.aura_home_unbind_rl);
        auraHomeInviteRl = (LinearLayout) findViewById(R.id.aura_home_invite_rl);
        lightDetailRl = (RelativeLayout) findViewById(R.id.rl_light_detail);

        deviceStatusText = (TextView) findViewById(R.id.device_status_text);
        deviceStatusImg = (ImageView) findViewById(R.id.device_status_img);
        statusInfo = (TextView) findViewById(R.id.status_info);

        currentVersionTv = (TextView) findViewById(R.id.current_version_tv);
        needUpdateImg = (ImageView) findViewById(R.id.need_update_img);
        needUpdateTv = (TextView) findViewById(R.id.need_update_tv);
        auraHomeUpdateRl = (LinearLayout) findViewById(R.id.aura_home_update_rl);
        updateArrow = (ImageView) findViewById(R.id.update_arrow);
        offlineUpdateLL = (LinearLayout) findViewById(R.id.offline_update_tv);

        notifySwitch = (SwitchView) findViewById(R.id.switch_notify);
        errorSitSwitch = (SwitchView) findViewById(R.id.switch_errorsit);
        notifySwitchUse = (SwitchView) findViewById(R.id.switch_notify_use);
        notifySwitchFile = (SwitchView) findViewById(R.id.switch_notify_file);
        notifySwitchOffline = (SwitchView) findViewById(R.id.switch_notify_offline);


        // A null or empty version is replaced with "" because String.format would otherwise print
        // the text "null" into the version label.
        if (Validator.isEmpty(currentVersion)) {
            this.currentVersion = "";
        }
        currentVersionTv.setText(String.format(getString(R.string.device_version), this.currentVersion));

        // Sets the update indicator first; the offline branch below can override part of it.
        if (isNeedUpdate) {
            needUpdateImg.setVisibility(View.VISIBLE);
            needUpdateTv.setVisibility(View.VISIBLE);
            updateArrow.setVisibility(View.VISIBLE);
            deviceLatestTv.setVisibility(View.GONE);
        } else {
            needUpdateImg.setVisibility(View.GONE);
            needUpdateTv.setVisibility(View.GONE);
            deviceLatestTv.setVisibility(View.VISIBLE);
            updateArrow.setVisibility(View.INVISIBLE);
        }

        // This runs after the update block and wins over it. For an offline device with
        // isNeedUpdate true, the arrow, the update text and the "latest" text end up GONE, while
        // needUpdateImg stays visible.
        if (isOnline) {
            offlineUpdateLL.setVisibility(View.GONE);
            auramateChangeLanguageRl.setVisibility(View.VISIBLE);
            auramateErrorSitRl.setVisibility(View.VISIBLE);
            deviceStatusText.setText(R.string.online);
            deviceStatusImg.setImageResource(R.mipmap.online_icon);
            statusInfo.setText(String.format(getString(R.string.online_info), ssid));
        } else {
            offlineUpdateLL.setVisibility(View.VISIBLE);
            auramateChangeLanguageRl.setVisibility(View.GONE);
            auramateErrorSitRl.setVisibility(View.GONE);
            updateArrow.setVisibility(View.GONE);
            needUpdateTv.setVisibility(View.GONE);
            deviceLatestTv.setVisibility(View.GONE);
            deviceStatusText.setText(R.string.offline);
            deviceStatusImg.setImageResource(R.mipmap.offline_icon);
            statusInfo.setText(R.string.offline_warning);
        }

        // The name watcher is attached only for owners, because shared users get a disabled editor
        // below.
        if (!isShared) {
            etAddUserEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text leaves the finish button as it is. Text equal to the current name
                    // dims and disables the button so an unchanged name cannot be submitted, and
                    // any other text re-enables it.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if (editable.toString().equals(name)) {
                            editAuraHomeNameFinish.setAlpha(0.5f);
                            editAuraHomeNameFinish.setEnabled(false);
                            editAuraHomeNameFinish.setClickable(false);
                        } else {
                            editAuraHomeNameFinish.setAlpha(1.0f);
                            editAuraHomeNameFinish.setEnabled(true);
                            editAuraHomeNameFinish.setClickable(true);
                        }
                    }
                }
            });
        }
        // The name is set after the watcher is attached, so the watcher fires once with the
        // original name and starts the finish button disabled whenever the name is non-empty.
        etAddUserEdt.setText(name);
        // This runs after the online block and hides the language and posture rows even for an
        // online device, so shared users never reach those settings.
        if (isShared) {
            auraHomeTransRl.setVisibility(View.GONE);
            auraHomeUnbindRl.setVisibility(View.GONE);
            auraHomeInviteRl.setVisibility(View.GONE);
            auraHomeUpdateRl.setVisibility(View.GONE);
            auramateChangeLanguageRl.setVisibility(View.GONE);
            auramateErrorSitRl.setVisibility(View.GONE);
            etAddUserEdt.setClickable(false);
            etAddUserEdt.setEnabled(false);
            etAddUserEdt.setSelected(false);
            editAuraHomeNameFinish.setVisibility(View.GONE);
        }
        normalTitle.setText(getString(R.string.aura_home_setting));
        // The member-list request is started before the adapters exist. Its response must arrive
        // after initRecyclerView and initDialogList have created the adapters that onResponse
        // refreshes.
        getShareUserList(false);
        initRecyclerView();
        initDialogList();
        getErrorSitSetting();

        // The overseas panel with three per-type switches is always shown and the single-switch
        // panel is always hidden, so only the per-type notification path runs from this screen.
        LinearLayout auraMateNotifyOverseaLL = (LinearLayout) findViewById(R.id.aura_mate_notify_oversea_ll);
        LinearLayout auraMateNotifyChinaRL = (LinearLayout) findViewById(R.id.aura_home_notify_rl);
        auraMateNotifyOverseaLL.setVisibility(View.VISIBLE);
        auraMateNotifyChinaRL.setVisibility(View.GONE);
        getNotificationSettingOversea();
    }

    /**
     * 查询是否打开推送
     */
    private void getNotificationSetting() {
        httpManager.request().getNoticeSetting(userPreferences.getUserId(), equipmentId, NotificationModel.class, new MiaoHttpManager.CallbackNetwork<NotificationModel>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<NotificationModel> entity) {
                hideProgressDialog();
                NotificationModel body = entity.getBody();
                checkNotify(body.isNotification());

            }

            @Override
            public void onFailure(MiaoHttpEntity<NotificationModel> entity) {
                /**
                 * 接口调用失败,本地获取数据
                 */
                checkNotify(userPreferences.isNotifyAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                /**
                 * 接口调用失败,本地获取数据
                 */
                checkNotify(userPreferences.isNotifyAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    /**
     * 查询是否打开推送设置,仅在国外显示
     */
    private void getNotificationSettingOversea() {
        // Reads the per-type push flags. A successful body goes to checkNotifyForAll, which shows
        // them, or shows and saves the defaults when the body is empty.
        httpManager.request().getNoticeSetting(userPreferences.getUserId(), equipmentId, NotificationModel.class, new MiaoHttpManager.CallbackNetwork<NotificationModel>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<NotificationModel> entity) {
                hideProgressDialog();
                NotificationModel body = entity.getBody();
                checkNotifyForAll(body);

            }

            @Override
            public void onFailure(MiaoHttpEntity<NotificationModel> entity) {
                // When the read fails, the default combination is only displayed and nothing is
                // written to the server or to preferences.
                notifySwitchUse.setOpened(false);
                notifySwitchFile.setOpened(true);
                notifySwitchOffline.setOpened(true);
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                notifySwitchUse.setOpened(false);
                notifySwitchFile.setOpened(true);
                notifySwitchOffline.setOpened(true);
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * 获取service端错坐提醒设置
     */
    private void getErrorSitSetting() {
        // Reads the posture reminder flag. Each path ends in checkErrorSit, which also sends the
        // value back to the server, so opening the screen writes this setting once.
        httpManager.request().getErrorSitSetting(userPreferences.getUserId(), equipmentId, NotificationModel.class, new MiaoHttpManager.CallbackNetwork<NotificationModel>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<NotificationModel> entity) {
                hideProgressDialog();
                NotificationModel body = entity.getBody();
                // When the server's flag is empty, the reminder is treated as on, and that value
                // is then sent back through checkErrorSit.
                if (Validator.isNotEmpty(body.isDataCollection())) {
                    checkErrorSit(body.isDataCollection());
                } else {
                    checkErrorSit(true);
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<NotificationModel> entity) {
                /**
                 * 接口调用失败,本地获取数据
                 */
                checkErrorSit(userPreferences.isErrorsitAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                /**
                 * 接口调用失败,本地获取数据
                 */
                checkErrorSit(userPreferences.isErrorsitAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    /**
     * Plain rows go to the shared onClick switch. The switches use CustomClickListener, and only
     * taps it reports as single clicks start any work.
     */
    private void registerEvent() {
        auraHomeInviteRl.setOnClickListener(this);
        auraHomeTransRl.setOnClickListener(this);
        normalBackBtn.setOnClickListener(this);
        auraHomeReconnectRl.setOnClickListener(this);
        editAuraHomeNameFinish.setOnClickListener(this);
        auraHomeUnbindRl.setOnClickListener(this);
        auraHomeUpdateRl.setOnClickListener(this);
        auramateChangeLanguageRl.setOnClickListener(this);
        lightDetailRl.setOnClickListener(this);
        notifySwitch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes the switch's state as read when the click is handled; checkNotify then
                // decides whether to send or to ask for the system permission.
                checkNotify(notifySwitch.isOpened());
            }

            @Override
            protected void onFastClick() {
            }
        });


        errorSitSwitch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Unlike the push switches, the posture switch has no permission check; its state
                // goes straight to checkErrorSit and then to the server.
                boolean isCheck = errorSitSwitch.isOpened();
                checkErrorSit(isCheck);
            }

            @Override
            protected void onFastClick() {

            }
        });

        notifySwitchUse.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Each per-type switch passes its own view and type tag, so the shared helper can
                // revert that exact switch or route to the matching endpoint.
                checkAndSetNotifyEach(notifySwitchUse, TYPE_NOTIFY_USE, notifySwitchUse.isOpened());
            }

            @Override
            protected void onFastClick() {

            }
        });

        notifySwitchFile.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                checkAndSetNotifyEach(notifySwitchFile, TYPE_NOTIFY_FILE, notifySwitchFile.isOpened());
            }

            @Override
            protected void onFastClick() {

            }
        });
        notifySwitchOffline.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                checkAndSetNotifyEach(notifySwitchOffline, TYPE_NOTIFY_OFFLINE, notifySwitchOffline.isOpened());
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Attaches the network listener provided by the base activity after all click handlers are
        // set.
        setNetListener();
    }


    /**
     * Display-only path used with server values: it moves the switch to the stored state and never
     * calls the server. When a stored "on" cannot be honoured because app notifications are off at
     * system level, the switch is turned back off and the permission dialog is shown.
     */
    private void checkNotifyEach(final SwitchView switchView, String type, boolean isChecked) {
        switchView.toggleSwitch(isChecked);
        if (isChecked) {
            if (isNotificationEnabled(AuraMateSettingActivity.this)) {
                switchView.toggleSwitch(true);
            } else {
                // The revert and the dialog are posted to the switch with a 300 ms delay, so they
                // run after the current toggle has finished on the UI thread.
                switchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchView.toggleSwitch(false);
                        showOpenNotifyForAllDialog(switchView);
                    }
                }, 300);
            }
        }
    }

    /**
     * User-tap path for one push type. Turning a type off is always sent. Turning it on is sent
     * only while system notifications are enabled; otherwise nothing is sent, the switch is
     * reverted after 300 ms and the user is asked to open the settings.
     */
    private void checkAndSetNotifyEach(final SwitchView switchView, String type, boolean isChecked) {
        if (isChecked) {
            if (isNotificationEnabled(AuraMateSettingActivity.this)) {
                switchView.toggleSwitch(true);
                setSettingToServerEach(type, true);
            } else {
                switchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchView.toggleSwitch(false);
                        showOpenNotifyForAllDialog(switchView);
                    }
                }, 300);
            }
        } else {
            setSettingToServerEach(type, false);
        }
    }

    /**
     * Each tag is checked on its own; a tag that matches none of the three sends no request.
     */
    private void setSettingToServerEach(String type, boolean isChecked) {
        if (type.equals(TYPE_NOTIFY_USE)) {
            setUseSettingToServer(isChecked);
        }
        if (type.equals(TYPE_NOTIFY_FILE)) {
            setFileSettingToServer(isChecked);
        }
        if (type.equals(TYPE_NOTIFY_OFFLINE)) {
            setOfflineSettingToServer(isChecked);
        }
    }

    /**
     * 默认关闭使用推送,打开文件、离线推送
     */
    private void checkNotifyForAll(NotificationModel notificationModel) {
        // No settings object (empty body) means defaults: usage push off,
        // new-file and offline push on. The defaults are both shown and written to the server; a
        // failed read only shows them and writes nothing.
        if (Validator.isEmpty(notificationModel)) {
            setUseSettingToServer(false);
            setFileSettingToServer(true);
            setOfflineSettingToServer(true);
            notifySwitchUse.setOpened(false);
            notifySwitchFile.setOpened(true);
            notifySwitchOffline.setOpened(true);
        } else {
            // A non-empty body is only displayed through checkNotifyEach, which never writes back,
            // so reading existing settings does not resubmit them.
            boolean useNotification = notificationModel.isUseNotification();
            boolean newFileNotification = notificationModel.isNewFileNotification();
            boolean offlineNotification = notificationModel.isOfflineNotification();
            checkNotifyEach(notifySwitchUse, TYPE_NOTIFY_USE, useNotification);
            checkNotifyEach(notifySwitchFile, TYPE_NOTIFY_FILE, newFileNotification);
            checkNotifyEach(notifySwitchOffline, TYPE_NOTIFY_OFFLINE, offlineNotification);
        }
    }

    /**
     * The three local setters below run only from the success callbacks of their server writes, so
     * preferences change only after the server has accepted the value.
     */
    private void setNotificationUseLocalData(boolean isChecked) {
        userPreferences.setNotifyUse(isChecked);
    }

    private void setNotificationFileLocalData(boolean isChecked) {
        userPreferences.setNotifyFile(isChecked);
    }

    private void setNotificationOfflineLocalData(boolean isChecked) {
        userPreferences.setNotifyOffline(isChecked);
    }

    /**
     * 提示用户去打开通知
     */
    private void showOpenNotifyDialog() {
        // Prompt for the single master switch. Positive opens the system page; negative forces the
        // master switch off. Outside touches are disabled, so the user must pick a button.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateSettingActivity.this, CloudCommonPopupConstants.NOTIFY_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.no_notify_text));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goNotifySetting();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifySwitch.setOpened(false);
                dialog.dismiss();
            }
        });
        CloudCommonPopup cloudCommonPopup = builder.create();
        cloudCommonPopup.setCanceledOnTouchOutside(false);
        cloudCommonPopup.show();


    }

    /**
     * 提示用户去打开通知
     * 判断各个子项开关,如果开启则提示打开总开关
     */
    private void showOpenNotifyForAllDialog(final SwitchView switchView) {
        // Same prompt as showOpenNotifyDialog, but the negative button turns off the switch that
        // triggered it, so each per-type switch reverts itself.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateSettingActivity.this, CloudCommonPopupConstants.NOTIFY_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.no_notify_text));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goNotifySetting();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switchView.setOpened(false);
                dialog.dismiss();
            }
        });
        CloudCommonPopup cloudCommonPopup = builder.create();
        cloudCommonPopup.setCanceledOnTouchOutside(false);
        cloudCommonPopup.show();

    }

    /**
     * On API 26 exactly, this opens the app's notification settings with the package passed as an
     * extra. Every other level opens the app-details page with a "package:" URI in a new task; for
     * example, API 33 lands on app details.
     */
    private void goNotifySetting() {
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        }
        this.startActivityForResult(localIntent, SUCCESS_CODE);
    }

    /**
     * Master-switch logic. Turning it off is always sent. Turning it on is sent only while system
     * notifications are enabled; otherwise the switch is reverted after 300 ms and the settings
     * prompt appears.
     */
    private void checkNotify(boolean isCheck) {
        if (isCheck) {
            if (isNotificationEnabled(AuraMateSettingActivity.this)) {
                notifySwitch.toggleSwitch(true);
                setSettingToServer(true);
            } else {
                notifySwitch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifySwitch.toggleSwitch(false);
                        showOpenNotifyDialog();
                    }
                }, 300);
            }
        } else {
            setSettingToServer(false);
        }
    }

    /**
     * Shows the value and always sends it to the server; this path serves both the initial load
     * and user taps.
     */
    private void checkErrorSit(boolean isCheck) {
        errorSitSwitch.toggleSwitch(isCheck);
        setSettingToServerErrorSit(isCheck);
    }

    private void setNotificationLocalData(boolean isChecked) {
        userPreferences.setNotifyAll(isChecked);
    }

    /**
     * On success the preference is stored and the device is told over TCP; the same two switch
     * constants are passed in swapped order for on and off.
     */
    private void setErrorSitLocalData(boolean isChecked) {
        userPreferences.setErrorsitAll(isChecked);
        if (isChecked) {
            CZURTcpClient.getInstance().sittingWrongSitSwitch(this, this.equipmentId, CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_ON.getWrongSitSwitch(), CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_OFF.getWrongSitSwitch());
        } else {
            CZURTcpClient.getInstance().sittingWrongSitSwitch(this, this.equipmentId, CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_OFF.getWrongSitSwitch(), CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_ON.getWrongSitSwitch());
        }
    }

    /**
     * Booleans are sent as "1" or "0". A failure only shows a toast, so the switch keeps its new
     * position while the local preference keeps the old value.
     */
    private void setSettingToServer(boolean isChecked) {
        httpManager.request().setNoticeSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                // The local copy is updated only here, after the server accepted the change.
                setNotificationLocalData(isChecked);

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });

    }

    /**
     * Same "1"/"0" write for the posture reminder; its success path also pushes the switch state
     * to the device over TCP through setErrorSitLocalData.
     */
    private void setSettingToServerErrorSit(boolean isChecked) {
        httpManager.request().setErrorSitSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                setErrorSitLocalData(isChecked);

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });

    }

    /**
     * Write for the usage push type; the "1"/"0" encoding and the success-only local update match
     * the other setters.
     */
    private void setUseSettingToServer(boolean isChecked) {
        httpManager.request().setNoticeUseSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                setNotificationUseLocalData(isChecked);

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });

    }

    /**
     * Write for the offline push type, following the same pattern.
     */
    private void setOfflineSettingToServer(boolean isChecked) {
        httpManager.request().setNoticeOfflineSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                setNotificationOfflineLocalData(isChecked);

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });

    }


    /**
     * Write for the new-file push type, following the same pattern.
     */
    private void setFileSettingToServer(boolean isChecked) {
        httpManager.request().setNoticeFileSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                setNotificationFileLocalData(isChecked);

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });

    }
    /**
     *  判断通知权限是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reports the app-level system setting through NotificationManagerCompat; the per-type
        // switches treat false as a reason to refuse "on".
        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
        return mNotificationManager.areNotificationsEnabled();

    }

    /**
     * The member adapter gets isShared together with the empty list; getShareUserList fills it
     * later through refreshData.
     */
    private void initRecyclerView() {
        auraMateShareUserModels = new ArrayList<>();
        tempModels = new ArrayList<>();
        auraMateManageUserAdapter = new AuraMateManageUserAdapter(this, isShared, auraMateShareUserModels);
        auraMateManageUserAdapter.setOnItemClickListener(onItemClickListener);
        settingRecyclerView.setHasFixedSize(true);
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingRecyclerView.setAdapter(auraMateManageUserAdapter);

    }

    /**
     * The transfer popup is built once. The confirm button and the list are looked up inside the
     * popup's own view, and the popup adapter starts on the empty tempModels.
     */
    private void initDialogList() {
        builder = new AuraMateButtonPopup.Builder(this);
        auraMateButtonPopup = builder.create();
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, the relationship-change notice goes over TCP before the HTTP
                // transfer starts, and the popup closes at once, whatever the transfer's outcome.
                CZURTcpClient.getInstance().noticeRelationShipChange(AuraMateSettingActivity.this, equipmentId);
                transferShareUser();
                auraMateButtonPopup.dismiss();
            }
        });
        confirmBtn = (TextView) auraMateButtonPopup.findViewById(R.id.confirm_btn);
        dialogRecyclerView = (RecyclerView) auraMateButtonPopup.findViewById(R.id.aura_home_recyclerView);
        popupAdapter = new TransShareUserPopupAdapter(this, tempModels);
        popupAdapter.setOnItemClickListener(onItemClickListener1);
        dialogRecyclerView.setHasFixedSize(true);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialogRecyclerView.setAdapter(popupAdapter);
    }

    /**
     * Handled on the main thread. A newly added member triggers a list reload, and a language
     * change updates the cached language that the language row passes on. Other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case ADD_AURA_SHARE_USER:
                getShareUserList(false);
                break;
            case CHANGE_LANGUAGE:
                ChangeLanguageEvent changeLanguageEvent = (ChangeLanguageEvent) baseEvent;
                // Caching the value keeps the next ChangeLanguageActivity launch showing the
                // language the user just picked, not the one from the original Intent.
                this.language = changeLanguageEvent.getLanguage();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.aura_home_reconnect_rl:
                // Reconnect opens the Wi-Fi history screen with "noNeedKey" set to true for this
                // equipmentId.
                Intent intent1 = new Intent(this, AuraMateWifiHistoryActivity.class);
                intent1.putExtra("noNeedKey", true);
                intent1.putExtra("equipmentId", this.equipmentId);
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.aura_home_language_rl:
                Intent intent2 = new Intent(this, ChangeLanguageActivity.class);
                intent2.putExtra("language", this.language);
                intent2.putExtra("equipmentId", this.equipmentId);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.aura_home_invite_rl:
                Intent intent = new Intent(this, AuraMateAddUserActivity.class);
                intent.putExtra("ownerId", this.ownerId);
                intent.putExtra("equipmentId", this.equipmentId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.aura_home_trans_rl:
                // Every open starts with a disabled confirm button and a cleared selection, so a
                // member checked earlier cannot be confirmed without a new check.
                confirmBtn.setEnabled(false);
                confirmBtn.setClickable(false);
                confirmBtn.setBackground(getResources().getDrawable(R.drawable.btn_rec_5_bg_with_light_blue_aura_home));
                popupAdapter.resetSelect();
                auraMateButtonPopup.show();
                break;
            case R.id.aura_home_unbind_rl:
                confirmDeleteDialog();
                break;
            case R.id.aura_home_update_rl:
                // The update row does nothing unless an update was flagged; shared users never see
                // this row.
                if (isNeedUpdate) {
                    Intent intent3 = new Intent(this, AuraMateUpdateActivity.class);
                    intent3.putExtra("equipmentId", this.equipmentId);
                    intent3.putExtra("readyForOTAUpdate", true);
                    ActivityUtils.startActivity(intent3);
                }
                break;
            case R.id.edit_aura_home_name_finish:
                changeAuraName();
                break;
            case R.id.rl_light_detail:
                Intent intent4 = new Intent(this, AuraMateLightActivity.class);
                intent4.putExtra("equipmentId", this.equipmentId);
                ActivityUtils.startActivity(intent4);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the members of this device. isTransfer is true only right after a transfer, when the
     * title changes and the transfer row stays hidden. The list shows only when there is more than
     * one entry; for example, an owner-only list of size 1 hides the title and the list.
     * No-network and failure callbacks do nothing, so the section keeps its last state.
     */
    private void getShareUserList(final boolean isTransfer) {
        HttpManager.getInstance().request().getAuraMateShareUser(userPreferences.getUserId(), equipmentId, ownerId, new TypeToken<List<AuraMateShareUserModel>>() {
                }
                        .getType(),
                new MiaoHttpManager.CallbackNetwork<AuraMateShareUserModel>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNoNetwork() {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<AuraMateShareUserModel> entity) {
                        List<AuraMateShareUserModel> data = entity.getBodyList();
                        if (isTransfer) {
                            if (data.size() > 1) {
                                manageDeviceTitle.setVisibility(View.VISIBLE);
                                manageDeviceTitle.setText(R.string.share_devices_title1);
                                settingRecyclerView.setVisibility(View.VISIBLE);
                                settingRecyclerViewRl.setVisibility(View.VISIBLE);
                                auraMateManageUserAdapter.refreshData(data);
                            } else {
                                settingRecyclerView.setVisibility(View.GONE);
                                settingRecyclerViewRl.setVisibility(View.GONE);
                                manageDeviceTitle.setVisibility(View.GONE);
                            }
                        } else {
                            // Normal load: with at least two entries, owners also get the transfer
                            // row, because there is someone to transfer to.
                            if (data.size() > 1) {
                                manageDeviceTitle.setVisibility(View.VISIBLE);
                                manageDeviceTitle.setText(R.string.share_devices_title);
                                if (!isShared) {
                                    auraHomeTransRl.setVisibility(View.VISIBLE);
                                }
                                settingRecyclerView.setVisibility(View.VISIBLE);
                                settingRecyclerViewRl.setVisibility(View.VISIBLE);
                                auraMateManageUserAdapter.refreshData(data);
                            } else {
                                settingRecyclerView.setVisibility(View.GONE);
                                settingRecyclerViewRl.setVisibility(View.GONE);
                                manageDeviceTitle.setVisibility(View.GONE);
                                auraHomeTransRl.setVisibility(View.GONE);
                            }
                        }
                        // The transfer popup's list is rebuilt from every successful response,
                        // whatever the visibility branch above.
                        refreshShareList(data);
                    }

                    @Override
                    public void onFailure(
                            MiaoHttpEntity<AuraMateShareUserModel> entity) {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }


    /**
     * Keeps only entries whose memberId differs from ownerId, which drops the owner's own row. For
     * example, entries (7,7) and (9,7) as (member, owner) leave just member 9.
     */
    private void refreshShareList(List<AuraMateShareUserModel> models) {
        tempModels = new ArrayList<>();
        for (AuraMateShareUserModel item : models) {
            if (item.getMemberId() != item.getOwnerId()) {
                tempModels.add(item);
            }
        }
        popupAdapter.refreshData(tempModels);
    }

    /**
     * Removes one member. On success the list is reloaded from the server, not edited locally, and
     * other screens are told through DELETE_AURA_SHARE_USER.
     */
    private void deleteShareUser(String memberId) {
        httpManager.request().deleteAuraMateShareUser(userPreferences.getUserId(), equipmentId, memberId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                getShareUserList(false);
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.DELETE_AURA_SHARE_USER, equipmentId));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    /**
     * Leaves the share for this device by sending the owner's id. On success the keyboard is
     * hidden before the screen closes, and EXIT_SHARE_USER is posted.
     */
    private void exitShareUser() {
        httpManager.request().exitShareMember(userPreferences.getUserId(), equipmentId, ownerId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                KeyboardUtils.hideSoftInput(AuraMateSettingActivity.this);
                hideProgressDialog();
                ActivityUtils.finishActivity(AuraMateSettingActivity.this);
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.EXIT_SHARE_USER, equipmentId));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    /**
     * Transfers ownership of deviceId to the selected memberId. On success the owner-only rows are
     * hidden at once, the change is broadcast, the device is notified over TCP, and the list is
     * reloaded in transfer mode.
     */
    private void transferShareUser() {
        httpManager.request().transferAuraMateShareUser(deviceId, userPreferences.getUserId(), "" + memberId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                auraHomeTransRl.setVisibility(View.GONE);
                auraHomeUnbindRl.setVisibility(View.GONE);
                auraHomeInviteRl.setVisibility(View.GONE);

                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.TRANSFER_AURA_MATE, equipmentId));
                CZURTcpClient.getInstance().transferDevice(AuraMateSettingActivity.this, equipmentId);
                getShareUserList(true);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    /**
     * Confirmation for unbinding the whole device; the positive button starts the request and then
     * dismisses the dialog.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_unbind));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unbind();
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Confirmation for removing one member; the member id is turned into a string before the
     * request.
     */
    private void confirmDeleteDialog(AuraMateShareUserModel auraMateShareUserModel) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteShareUser("" + auraMateShareUserModel.getMemberId());

                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * On success the device is told over TCP, the unbind is broadcast, local report rows for this
     * equipmentId are deleted, and every open instance of this activity class is finished.
     * Failures only hide the progress dialog.
     */
    private void unbind() {
        HttpManager.getInstance().request().unbindAuraMate(userPreferences.getUserId(), deviceId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                CZURTcpClient.getInstance().unbindDevice(AuraMateSettingActivity.this, equipmentId);
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.UNBIND_AURA_MATE, equipmentId));
                // Realm instances are thread-confined, so these queries rely on the callback
                // running on the thread that opened realm in initComponent.
                RealmResults<SPReportEntity> spReportEntities = realm.where(SPReportEntity.class).equalTo("equipmentUuid", equipmentId).findAll();
                // Each report table gets its own transaction, opened only when matching rows
                // exist; an empty result starts no transaction.
                if (spReportEntities != null && spReportEntities.size() > 0) {
                    realm.beginTransaction();
                    spReportEntities.deleteAllFromRealm();
                    realm.commitTransaction();
                }
                RealmResults<SPReportEntitySub> spReportEntitySubs = realm.where(SPReportEntitySub.class).equalTo("equipmentUuid", equipmentId).findAll();
                if (spReportEntitySubs != null && spReportEntitySubs.size() > 0) {
                    realm.beginTransaction();
                    spReportEntitySubs.deleteAllFromRealm();
                    realm.commitTransaction();
                }
                hideProgressDialog();
                ActivityUtils.finishActivity(AuraMateSettingActivity.class);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    private void changeAuraName() {
        // Checks run in order: empty text, then emoji, then length. Only a name that passes all
        // three is sent.
        if (Validator.isEmpty(etAddUserEdt.getText().toString())) {
            showMessage(R.string.aura_mate_should_not_be_empty);
        } else if (EtUtils.containsEmoji(etAddUserEdt.getText().toString())) {
            CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
            builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            String value = etAddUserEdt.getText().toString();
            // The limit counts UTF-16 units through String.length, so 20 characters are accepted
            // and 21 are rejected with a toast.
            if (value.length() > 20) {
                showMessage(R.string.aura_mate_should_too_long);
                return;
            }
            // No progress dialog is shown when this starts. On success the rename is broadcast and
            // the screen closes; on failure or error a toast appears and the screen stays open.
            httpManager.request().changeAuraName(deviceId, userPreferences.getUserId(), value, String.class,
                    new MiaoHttpManager.Callback<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<String> entity) {
                            hideProgressDialog();
                            EventBus.getDefault().post(new AuraMateOperateEvent(EventType.AURA_RENAME_DEVICE, equipmentId));
                            finish();
                        }

                        @Override
                        public void onFailure(MiaoHttpEntity<String> entity) {
                            hideProgressDialog();
                            showMessage(R.string.request_failed_alert);
                        }

                        @Override
                        public void onError(Exception e) {
                            hideProgressDialog();
                            CZURLogUtilsKt.logE(e.toString());
                            showMessage(R.string.request_failed_alert);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initComponent; super.onDestroy runs first.
        realm.close();
    }
}
