/*
 * Shows and edits the settings of one bound device: its name, online state and firmware version,
 * three notification switches, a wrong-sitting switch, and the list of users it is shared with.
 * Owners also get actions to invite, transfer ownership and unbind, while a shared user can only
 * leave the share. initComponent reads the device details from Intent extras, draws the first
 * state, and starts the share-user, notification and wrong-sitting requests, whose callbacks
 * update the views. A switch change goes to the server first and is saved to UserPreferences only
 * in the success callback; some changes also send a command through the TCP client singleton. The
 * Realm instance opened in initComponent is used by unbind and closed in onDestroy.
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
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row clicks all go through onClick, keyed by view id. The four switches use CustomClickListener
 * instead, where onSingleClick does the work and onFastClick is left empty. The equipmentId and
 * setNetListener used throughout are inherited from AuramateBaseActivity.
 */
public class AuraMateSettingActivityOversea extends AuramateBaseActivity implements View.OnClickListener {


    private ImageView normalBackBtn;
    private TextView normalTitle;

    private EditText etAddUserEdt;
    private RelativeLayout auraHomeTransRl, auraHomeUnbindRl, auraHomeReconnectRl;
    private LinearLayout auraHomeInviteRl;
    private RelativeLayout lightDetailRl, settingRecyclerViewRl;
    private RecyclerView settingRecyclerView;
    private TextView editAuraHomeNameFinish;
    private AuraMateButtonPopup.Builder builder;
    private AuraMateUpdatePopup.Builder builder1;
    /**
     * Transfer-ownership popup, created once in initDialogList and reshown on each tap of the
     * transfer row. Its confirm button and recycler view are looked up inside it.
     */
    private AuraMateButtonPopup auraMateButtonPopup;
    private RecyclerView dialogRecyclerView;
    private TransShareUserPopupAdapter popupAdapter;
    /**
     * Adapter of the management list on the page. It receives isShared, and its item clicks go to
     * onItemClickListener.
     */
    private AuraMateManageUserAdapter auraMateManageUserAdapter;
    private TextView statusInfo, deviceStatusText;
    private ImageView deviceStatusImg;
    private SwitchView notifySwitch, errorSitSwitch;
    private TextView confirmBtn;

    private ImageView needUpdateImg;
    private TextView needUpdateTv,deviceLatestTv;
    private LinearLayout auraHomeUpdateRl, auramateErrorSitRl, auramateChangeLanguageRl, offlineUpdateLL;
    private ImageView updateArrow;
    private TextView currentVersionTv, manageDeviceTitle;
    private SwitchView notifySwitchOffline, notifySwitchUse, notifySwitchFile;

    private String name;
    private String updateVersion;
    private String currentVersion;
    /**
     * Set only from the Intent. It controls the update badge, and whether a tap on the update row
     * opens the update screen.
     */
    private boolean isNeedUpdate;
    private boolean isOnline;
    /**
     * Member chosen in the transfer popup by onItemClickListener1. transferShareUser reads it and
     * sends it to the server as a decimal string.
     */
    private int memberId;
    /**
     * True when the current user is not the device owner. This hides every owner action, locks the
     * name field, and turns a tap on a list item into leaving the share.
     */
    private boolean isShared;

    /**
     * Keys that setSettingToServerEach compares with equals to pick which server setter runs. They
     * are only used inside this class.
     */
    private final String TYPE_NOTIFY_USE = "notify_use";
    private final String TYPE_NOTIFY_FILE = "notify_file";
    private final String TYPE_NOTIFY_OFFLINE = "notify_offline";
    private String ownerId;
    private String deviceId;
    private String ssid;
    private HttpManager httpManager;
    private List<AuraMateShareUserModel> auraMateShareUserModels;
    /**
     * Shared users other than the owner, rebuilt by refreshShareList and shown in the transfer
     * popup.
     */
    private List<AuraMateShareUserModel> tempModels;
    private String language;
    private UserPreferences userPreferences;

    /**
     * Opened with getDefaultInstance in initComponent and closed in onDestroy. It must stay open
     * for the local report cleanup in unbind.
     */
    private Realm realm;
    /**
     * Request code passed to startActivityForResult when the system notification settings screen
     * is opened.
     */
    private final static int SUCCESS_CODE = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_home_setting_oversea);
        // Must run before registerEvent, because registerEvent attaches listeners to the views
        // that initComponent looks up. Reversing the order would hit null views.
        initComponent();
        registerEvent();
    }

    @Override
    public boolean PCNeedFinish() {
        // Returns true whenever the inherited equipmentId is non-empty, and false when it is null
        // or empty.
        return !TextUtils.isEmpty(equipmentId);
    }
    private void initComponent() {
        httpManager = HttpManager.getInstance();
        realm = Realm.getDefaultInstance();
        // Missing string extras come back as null and missing booleans as false. Without extras
        // the device is therefore drawn offline, owned and up to date.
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

        deviceLatestTv=(TextView) findViewById(R.id.device_latest_tv);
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
        notifySwitchUse = (SwitchView) findViewById(R.id.switch_notify_use);
        notifySwitchFile = (SwitchView) findViewById(R.id.switch_notify_file);
        notifySwitchOffline = (SwitchView) findViewById(R.id.switch_notify_offline);
        notifySwitch = (SwitchView) findViewById(R.id.switch_notify);
        errorSitSwitch = (SwitchView) findViewById(R.id.switch_errorsit);


        // A missing version is replaced by an empty string. Formatting a null into the label would
        // otherwise print the word null.
        if (Validator.isEmpty(currentVersion)) {
            currentVersion = "";
        }
        currentVersionTv.setText(String.format(getString(R.string.device_version), currentVersion));

        // The update indicators are set first on purpose. The online block below runs afterwards
        // and hides the arrow, the update text and the latest text for an offline device, even
        // when isNeedUpdate is true.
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

        // Language and wrong-sitting rows only make sense when the device can be reached, so only
        // the online branch shows them. It also fills the status line with the ssid.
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

        // The watcher is attached only for owners, and it is attached before setText(name) below.
        // That initial setText fires afterTextChanged, so an unedited name starts with the finish
        // button dimmed and disabled. Example: name "Desk" disables it, and typing "Desk2" enables
        // it again.
        if (!isShared) {
            etAddUserEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text leaves the button in its previous state. changeAuraName still
                    // rejects an empty name separately.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        if (editable.toString().equals(name)) {
                            editAuraHomeNameFinish.setAlpha(0.5f);
                            editAuraHomeNameFinish.setEnabled(false);
                            editAuraHomeNameFinish.setClickable(false);
                        } else {
                            editAuraHomeNameFinish.setAlpha(1f);
                            editAuraHomeNameFinish.setEnabled(true);
                            editAuraHomeNameFinish.setClickable(true);
                        }
                    }
                }
            });
        }

        etAddUserEdt.setText(name);

        // Shared users lose all owner rows and the rename control. The name field is disabled so
        // it cannot be edited.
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

        // The response of getShareUserList uses auraMateManageUserAdapter and popupAdapter, which
        // are created by the two calls right after it.
        getShareUserList(false);
        initRecyclerView();
        initDialogList();

        // Both requests show the shared progress dialog in onStart and hide it in every result
        // callback except onNoNetwork.
        getNotificationSetting();
        getErrorSitSetting();
    }

    private void getNotificationSetting() {
        // Loads the three notification flags for this user and device. A body goes to
        // checkNotifyForAll; a failure or error passes null, which applies default values and
        // writes them back to the server. No network only shows a toast and leaves the switches
        // unchanged.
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
            public void onResponse(MiaoHttpEntity e) {
                hideProgressDialog();
                NotificationModel notificationModel = (NotificationModel) e.getBody();
                checkNotifyForAll(notificationModel);
            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                // Null here makes checkNotifyForAll apply the defaults: use off, file on, offline
                // on.
                checkNotifyForAll(null);
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                checkNotifyForAll(null);
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    private void getErrorSitSetting() {
        // Loads the wrong-sitting flag. Every outcome except no network ends in checkErrorSit,
        // which also sends the value back to the server, so each load of this page issues a set
        // request too.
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
            public void onResponse(MiaoHttpEntity e) {
                hideProgressDialog();
                NotificationModel notificationModel = (NotificationModel) e.getBody();
                // A missing value counts as on.
                if (Validator.isNotEmpty(notificationModel.isDataCollection())) {
                    checkErrorSit(notificationModel.isDataCollection());
                } else {
                    checkErrorSit(true);
                }

            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                // When the request fails, the last value saved in UserPreferences is shown and
                // re-sent instead of a fixed default.
                checkErrorSit(userPreferences.isErrorsitAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                checkErrorSit(userPreferences.isErrorsitAll());
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }


    private void registerEvent() {
        // Every row shares this activity as its click listener. onClick tells them apart by view
        // id, so a new row needs a case there as well.
        auraHomeInviteRl.setOnClickListener(this);
        auraHomeTransRl.setOnClickListener(this);
        normalBackBtn.setOnClickListener(this);
        auraHomeReconnectRl.setOnClickListener(this);
        editAuraHomeNameFinish.setOnClickListener(this);
        auraHomeUnbindRl.setOnClickListener(this);
        auraHomeUpdateRl.setOnClickListener(this);
        auramateChangeLanguageRl.setOnClickListener(this);
        lightDetailRl.setOnClickListener(this);

        notifySwitchUse.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The switch state is read when the click is handled and passed on as the wanted
                // state. checkAndSetNotifyEach may still turn it back off if system notifications
                // are blocked.
                boolean isOpened = notifySwitchUse.isOpened();
                checkAndSetNotifyEach(notifySwitchUse, TYPE_NOTIFY_USE, isOpened);

            }

            @Override
            protected void onFastClick() {

            }
        });
        notifySwitchFile.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                boolean isOpened = notifySwitchFile.isOpened();
                checkAndSetNotifyEach(notifySwitchFile, TYPE_NOTIFY_FILE, isOpened);
            }

            @Override
            protected void onFastClick() {

            }
        });

        notifySwitchOffline.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                boolean isOpened = notifySwitchOffline.isOpened();
                checkAndSetNotifyEach(notifySwitchOffline, TYPE_NOTIFY_OFFLINE, isOpened);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Unlike the three notification switches, this one skips the system notification check and
        // goes straight to checkErrorSit.
        errorSitSwitch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                boolean isOpened = errorSitSwitch.isOpened();
                checkErrorSit(isOpened);
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Inherited from the base activity and called last, after all listeners on this page are
        // attached.
        setNetListener();

    }

    /**
     * Asks the user to enable notifications for the app. Confirming opens the system settings
     * through goNotifySetting, and declining turns the given switch off.
     */
    private void showOpenNotifyForAllDialog(SwitchView sv) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.NOTIFY_TWO_BUTTON);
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
                // Turns the switch off so it does not stay on while the system blocks
                // notifications.
                sv.setOpened(false);
                dialog.dismiss();
            }
        });

        CloudCommonPopup commonPopup = builder.create();
        // Touching outside cannot close the dialog, so the user must pick one of the two buttons.
        commonPopup.setCanceledOnTouchOutside(false);
        commonPopup.show();
    }

    /**
     * Only the exact API level 26 build (Build.VERSION_CODES.O) opens the app notification
     * settings screen with the package extra. Every other level, older or newer, opens the app
     * details screen for this package with FLAG_ACTIVITY_NEW_TASK.
     */
    private void goNotifySetting() {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // The SUCCESS_CODE result is received by onActivityResult below.
        startActivityForResult(localIntent, SUCCESS_CODE);
    }

    /**
     * Used only when server values are loaded; it never writes to the server. The switch is first
     * set to the server value. If that value is on but the app cannot post notifications, the
     * switch is turned off again after 300 ms and the enable prompt is shown.
     */
    private void checkNotifyEach(SwitchView sw, String type, boolean isAll) {
        sw.toggleSwitch(isAll);
        if (isAll) {
            if (!isNotificationEnabled(this)) {
                sw.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sw.toggleSwitch(false);
                        showOpenNotifyForAllDialog(sw);
                    }
                }, 300);
            } else {
                sw.toggleSwitch(true);
            }
        }
    }

    /**
     * Handles a user tap. Turning a switch on saves it to the server only when system
     * notifications are enabled. Otherwise the switch is reverted after 300 ms and the prompt is
     * shown, with nothing sent. Turning a switch off is always sent.
     */
    private void checkAndSetNotifyEach(SwitchView sw, String type, boolean isChecked) {
        if (isChecked) {
            if (!isNotificationEnabled(this)) {
                // The 300 ms postDelayed gives the switch time to show the tapped state before it
                // is set back to off.
                sw.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sw.toggleSwitch(false);
                        showOpenNotifyForAllDialog(sw);
                    }
                }, 300);
            } else {
                sw.toggleSwitch(true);
                setSettingToServerEach(type, true);
            }
        } else {
            setSettingToServerEach(type, false);
        }
    }

    /**
     * Three separate ifs on equals; a type matching none of the constants does nothing. Each
     * setter stores its flag locally only after the server accepts it.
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
     * With no server data, fixed defaults are pushed to the server and shown on the switches: use
     * off, file and offline on.
     */
    private void checkNotifyForAll(NotificationModel notificationModel) {

        if (Validator.isEmpty(notificationModel)) {
            setUseSettingToServer(false);
            setFileSettingToServer(true);
            setOfflineSettingToServer(true);
            notifySwitchUse.setOpened(false);
            notifySwitchFile.setOpened(true);
            notifySwitchOffline.setOpened(true);

        } else {
            // With server data, each flag goes through checkNotifyEach. That may still show a
            // switch off, and prompt, when the system blocks notifications.
            boolean isUse = notificationModel.isUseNotification();
            boolean isFile = notificationModel.isNewFileNotification();
            boolean isOffline = notificationModel.isOfflineNotification();
            checkNotifyEach(notifySwitchUse, TYPE_NOTIFY_USE, isUse);
            checkNotifyEach(notifySwitchFile, TYPE_NOTIFY_FILE, isFile);
            checkNotifyEach(notifySwitchOffline, TYPE_NOTIFY_OFFLINE, isOffline);


        }

    }


    private void setNotificationUseLocalData(boolean result) {
        userPreferences.setNotifyUse(result);
    }

    private void setNotificationFileLocalData(boolean result) {
        userPreferences.setNotifyFile(result);
    }

    private void setNotificationOfflineLocalData(boolean result) {
        userPreferences.setNotifyOffline(result);
    }

    /**
     * Shared by the load path and the user tap. The switch is updated at once, but the local save
     * and the device command happen only after the server accepts the value.
     */
    private void checkErrorSit(boolean result) {
        errorSitSwitch.toggleSwitch(result);
        setSettingToServerErrorSit(result);
    }

    private void setNotificationLocalData(boolean result) {
        userPreferences.setNotifyAll(result);
    }

    /**
     * Runs from setSettingToServerErrorSit's success callback. It saves the flag, then sends the
     * wrong-sitting command over TCP. The two WrongSitSwitch values are passed in swapped order
     * for on and off.
     */
    private void setErrorSitLocalData(boolean result) {
        userPreferences.setErrorsitAll(result);
        if (result)
            CZURTcpClient.getInstance().sittingWrongSitSwitch(this, equipmentId, CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_ON.getWrongSitSwitch(), CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_OFF.getWrongSitSwitch());
        else
            CZURTcpClient.getInstance().sittingWrongSitSwitch(this, equipmentId, CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_OFF.getWrongSitSwitch(), CZURMessageConstants.WrongSitSwitch.WRONG_SIT_SWITCH_ON.getWrongSitSwitch());
    }

    private void setSettingToServerErrorSit(boolean isChecked) {
        // The flag is sent as "1" for on and "0" for off. onStart shows no progress dialog, so
        // this save runs in the background.
        httpManager.request().setErrorSitSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity e) {
                // Only a confirmed save reaches the preference and the TCP command. On failure the
                // switch keeps the new state and only a toast appears.
                setErrorSitLocalData(isChecked);
            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    private void setUseSettingToServer(boolean isChecked) {
        // Saves the use-notification flag as "1" or "0". Only onResponse writes it to
        // UserPreferences through setNotificationUseLocalData.
        httpManager.request().setNoticeUseSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity e) {
                setNotificationUseLocalData(isChecked);
            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    private void setOfflineSettingToServer(boolean isChecked) {
        // Same shape for the offline notification. Success stores it through
        // setNotificationOfflineLocalData, and failure only shows a toast.
        httpManager.request().setNoticeOfflineSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity e) {
                setNotificationOfflineLocalData(isChecked);
            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    private void setFileSettingToServer(boolean isChecked) {
        // Same shape for the new-file notification. Success stores it through
        // setNotificationFileLocalData.
        httpManager.request().setNoticeFileSetting(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity e) {
                setNotificationFileLocalData(isChecked);
            }

            @Override
            public void onFailure(MiaoHttpEntity e) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Checks the app-level notification permission through NotificationManagerCompat, for the
     * whole app rather than one channel. Static, so it needs only a Context.
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }


    private void initRecyclerView() {
        // Both lists start empty here, and the share-user response fills the adapters later
        // through refreshData.
        auraMateShareUserModels = new ArrayList<>();
        tempModels = new ArrayList<>();
        // The adapter is told whether the viewer is a shared user.
        auraMateManageUserAdapter = new AuraMateManageUserAdapter(this, isShared, auraMateShareUserModels);
        auraMateManageUserAdapter.setOnItemClickListener(onItemClickListener);
        settingRecyclerView.setHasFixedSize(true);
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingRecyclerView.setAdapter(auraMateManageUserAdapter);
    }

    private void initDialogList() {
        // The popup must be created before its child views can be found with findViewById on it.
        builder = new AuraMateButtonPopup.Builder(this);
        auraMateButtonPopup = builder.create();
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming tells the device over TCP that the relationship changed, starts the
                // transfer request, and closes the popup. The request result arrives later in
                // transferShareUser.
                CZURTcpClient.getInstance().noticeRelationShipChange(AuraMateSettingActivityOversea.this, equipmentId);
                transferShareUser();
                auraMateButtonPopup.dismiss();
            }
        });

        confirmBtn = (TextView) auraMateButtonPopup.findViewById(R.id.confirm_btn);
        dialogRecyclerView = (RecyclerView) auraMateButtonPopup.findViewById(R.id.aura_home_recyclerView);
        // The adapter starts with the empty tempModels. refreshShareList later passes it the
        // filtered list.
        popupAdapter = new TransShareUserPopupAdapter(this, tempModels);
        popupAdapter.setOnItemClickListener(onItemClickListener1);
        dialogRecyclerView.setHasFixedSize(true);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialogRecyclerView.setAdapter(popupAdapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case ADD_AURA_SHARE_USER:
                getShareUserList(false);
                break;
            case CHANGE_LANGUAGE:
                ChangeLanguageEvent changeLanguageEvent = (ChangeLanguageEvent) baseEvent;
                language = changeLanguageEvent.getLanguage();
                break;
        }

    }

    private TransShareUserPopupAdapter.onItemClickListener onItemClickListener1 = new TransShareUserPopupAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int i, AuraMateShareUserModel auraMateShareUserModel, boolean isSelect) {
            // Selecting a member records its id and enables the blue confirm button. Deselecting
            // disables it, and memberId keeps its last value, which only matters once confirm is
            // enabled again.
            if (isSelect) {
                memberId = auraMateShareUserModel.getMemberId();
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

    private AuraMateManageUserAdapter.onItemClickListener onItemClickListener = new AuraMateManageUserAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, AuraMateShareUserModel auraMateShareUserModel) {
            //确认删除小U管理用户界面提示

            if (isShared) {
                //退出共享
                exitShareUser();
            } else {
                confirmDeleteDialog(auraMateShareUserModel);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The invite screen needs the owner and device ids. Its result comes back through the
            // ADD_AURA_SHARE_USER event handled in onEvent.
            case R.id.aura_home_invite_rl:
                Intent addIntent = new Intent(this, AuraMateAddUserActivity.class);
                addIntent.putExtra("ownerId", ownerId);
                addIntent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(addIntent);
                break;
            case R.id.aura_home_language_rl:
                Intent languageIntent = new Intent(this, ChangeLanguageActivity.class);
                languageIntent.putExtra("language", language);
                languageIntent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(languageIntent);
                break;
            case R.id.aura_home_reconnect_rl:
                Intent reconnectIntent = new Intent(this, AuraMateWifiHistoryActivity.class);
                reconnectIntent.putExtra("noNeedKey", true);
                reconnectIntent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(reconnectIntent);
                break;
            case R.id.edit_aura_home_name_finish:
                changeAuraName();
                break;
            case R.id.aura_home_trans_rl:
                // Each opening starts with no selection and a disabled confirm button, so a
                // selection from an earlier opening cannot be confirmed by mistake.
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
                // The row is clickable even without an update, but it only opens the update screen
                // when isNeedUpdate is set.
                if (isNeedUpdate) {
                    Intent updateIntent = new Intent(this, AuraMateUpdateActivity.class);
                    updateIntent.putExtra("equipmentId", equipmentId);
                    updateIntent.putExtra("readyForOTAUpdate", true);
                    ActivityUtils.startActivity(updateIntent);
                }
                break;
            case R.id.normal_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.rl_light_detail:
                Intent lightDetailIntent = new Intent(this, AuraMateLightActivity.class);
                lightDetailIntent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(lightDetailIntent);
                break;
        }
    }


    /**
     * isTransfer is true only for the reload after a successful transfer. Two or more entries show
     * the list and its title; one entry or none hides them. Example: a list of three shows the
     * section, while a list of one hides it.
     */
    private void getShareUserList(boolean isTransfer) {
        HttpManager.getInstance().request().getAuraMateShareUser(userPreferences.getUserId(), equipmentId, ownerId, new TypeToken<List<AuraMateShareUserModel>>() {
        }.getType(), new MiaoHttpManager.CallbackNetwork<AuraMateShareUserModel>() {

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<AuraMateShareUserModel> e) {

                List<AuraMateShareUserModel> bodyList = e.getBodyList();

                // After a transfer, the list shows under the alternate title share_devices_title1,
                // and the transfer row is not shown again.
                if (isTransfer) {
                    if (bodyList.size() > 1) {
                        manageDeviceTitle.setVisibility(View.VISIBLE);
                        manageDeviceTitle.setText(R.string.share_devices_title1);
                        settingRecyclerView.setVisibility(View.VISIBLE);
                        settingRecyclerViewRl.setVisibility(View.VISIBLE);
                        auraMateManageUserAdapter.refreshData(bodyList);
                    } else {
                        settingRecyclerView.setVisibility(View.GONE);
                        settingRecyclerViewRl.setVisibility(View.GONE);
                        manageDeviceTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (bodyList.size() > 1) {
                        manageDeviceTitle.setVisibility(View.VISIBLE);
                        manageDeviceTitle.setText(R.string.share_devices_title);
                        // The transfer row appears only for owners, and only when the list has two
                        // or more entries.
                        if (!isShared) {
                            auraHomeTransRl.setVisibility(View.VISIBLE);
                        }
                        settingRecyclerView.setVisibility(View.VISIBLE);
                        settingRecyclerViewRl.setVisibility(View.VISIBLE);
                        auraMateManageUserAdapter.refreshData(bodyList);
                    } else {
                        settingRecyclerView.setVisibility(View.GONE);
                        settingRecyclerViewRl.setVisibility(View.GONE);
                        manageDeviceTitle.setVisibility(View.GONE);
                        auraHomeTransRl.setVisibility(View.GONE);
                    }
                }
                // The popup list is refreshed for every response, including the one that hides the
                // section.
                refreshShareList(bodyList);
            }

            @Override
            public void onFailure(MiaoHttpEntity<AuraMateShareUserModel> e) {

            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Drops each entry whose member id equals its owner id, leaving only candidates for a
     * transfer. Example: entries with member ids 5, 7 and 9 and owner id 5 give a popup list with
     * 7 and 9.
     */
    private void refreshShareList(List<AuraMateShareUserModel> auraMateShareUserModels) {
        tempModels = new ArrayList<>();
        for (AuraMateShareUserModel auraMateShareUserModel : auraMateShareUserModels) {
            if (auraMateShareUserModel.getMemberId() != auraMateShareUserModel.getOwnerId()) {
                tempModels.add(auraMateShareUserModel);
            }
        }

        popupAdapter.refreshData(tempModels);
    }

    private void deleteShareUser(String memberId) {
        // Removes one member by id string. On success the list is reloaded and
        // DELETE_AURA_SHARE_USER is posted with this device's id.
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

    private void exitShareUser() {
        // Leaves the share of ownerId's device. On success the keyboard is hidden and this page is
        // closed before EXIT_SHARE_USER is posted.
        httpManager.request().exitShareMember(userPreferences.getUserId(), equipmentId, ownerId, String.class, new MiaoHttpManager.Callback<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                KeyboardUtils.hideSoftInput(AuraMateSettingActivityOversea.this);
                hideProgressDialog();
                ActivityUtils.finishActivity(AuraMateSettingActivityOversea.this);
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

    private void transferShareUser() {
        // This request uses deviceId, while the list and delete requests use equipmentId. The
        // target member is sent as a decimal string.
        httpManager.request().transferAuraMateShareUser(deviceId, userPreferences.getUserId(), "" + memberId, String.class, new MiaoHttpManager.Callback<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // After a transfer the current user is no longer the owner, so the owner-only rows
                // are hidden. The list is then reloaded in transfer mode.
                auraHomeTransRl.setVisibility(View.GONE);
                auraHomeUnbindRl.setVisibility(View.GONE);
                auraHomeInviteRl.setVisibility(View.GONE);
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.TRANSFER_AURA_MATE, equipmentId));
                CZURTcpClient.getInstance().transferDevice(AuraMateSettingActivityOversea.this, equipmentId);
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
     * 解绑确认弹窗
     */
    private void confirmDeleteDialog() {
        // Confirmation for unbinding the device. Only the positive button calls unbind.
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

        CloudCommonPopup commonPopup = builder.create();
        commonPopup.show();
    }

    /**
     * 删除小U管理用户界面点击事件
     */
    private void confirmDeleteDialog(AuraMateShareUserModel auraMateShareUserModel) {
        // Confirmation for removing one member. The member id is turned into a string only when
        // the user confirms.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteShareUser(auraMateShareUserModel.getMemberId() + "");
                dialog.dismiss();
            }
        });

        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CloudCommonPopup commonPopup = builder.create();
        commonPopup.show();
    }

    private void unbind() {
        // Unbinds by deviceId. On success it tells the device over TCP, posts UNBIND_AURA_MATE,
        // deletes the locally stored report rows of both entity types for this equipmentId, and
        // closes the open instances of this activity. Failure and error only hide the progress
        // dialog.
        HttpManager.getInstance().request().unbindAuraMate(userPreferences.getUserId(), deviceId, String.class, new MiaoHttpManager.Callback<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                CZURTcpClient.getInstance().unbindDevice(AuraMateSettingActivityOversea.this, equipmentId);
                EventBus.getDefault().post(new AuraMateOperateEvent(EventType.UNBIND_AURA_MATE, equipmentId));
                // Each entity type is deleted in its own transaction, opened only when rows exist,
                // so an empty result writes nothing.
                RealmResults<SPReportEntity> spReportEntities = realm.where(SPReportEntity.class).equalTo("equipmentUuid", equipmentId).findAll();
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
                // This closes open activities of the AuraMateSettingActivityOversea class by class name.
                ActivityUtils.finishActivity(AuraMateSettingActivityOversea.class);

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
        // Checks run in this order: empty, then emoji, then length. Only a name that passes all
        // three is sent.
        if (Validator.isEmpty(etAddUserEdt.getText().toString())) {
            showMessage(R.string.aura_mate_should_not_be_empty);
        } else if (EtUtils.containsEmoji(etAddUserEdt.getText().toString())) {
            // Emoji are rejected through a one-button dialog rather than a toast.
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
            String changeName = etAddUserEdt.getText().toString();
            // Names of 21 or more characters, counted as UTF-16 units by String.length, are
            // rejected; 20 is accepted.
            if (changeName.length() > 20) {
                showMessage(R.string.aura_mate_should_too_long);
                return;
            }
            // Rename uses deviceId. On success it posts AURA_RENAME_DEVICE with equipmentId and
            // closes the page. onStart shows no progress dialog, although the result callbacks
            // hide it.
            httpManager.request().changeAuraName(deviceId, userPreferences.getUserId(), changeName, String.class, new MiaoHttpManager.Callback<String>() {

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
                    showMessage(R.string.request_failed_alert);
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in initComponent. unbind must not run after this point.
        realm.close();
    }

    /**
     * The result of the settings screen opened with SUCCESS_CODE is not read. The body is empty,
     * so returning from that screen changes nothing on this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
