/*
 * Hosts the main screen: three bottom tabs whose fragments IndexFragmentAttacher shows and hides,
 * plus the start-up and background work that runs beside them. onCreate wires the views and the
 * home tab, then starts checks for missed device calls, missed meetings, notification permission,
 * launcher shortcuts and a sticky shortcut event. The heavier start-up (long-connection service,
 * sync, push setup, deep links, country check) waits until onEvent receives
 * HAS_NO_FORCE_NEW_VERSION. onEvent, an EventBus subscriber, routes app events to call
 * notifications, reconnection, clipboard checks and device-list updates. The intent field,
 * userPreferences and the two tab indices are shared state that initComponent must set before
 * handlePushMessage, getEquipmentList or the tab handlers use them.
 */
package com.meldenix.cloud.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.clj.fastble.BleManager;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.AuraMateCheckVideoEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.StarryClipboardEvent;
import com.meldenix.cloud.event.StarryCommonEvent;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.cloud.event.vendorPush.VendorPushRegIDEvent;
import com.meldenix.cloud.model.CountryCode;
import com.meldenix.cloud.model.CountryList;
import com.meldenix.cloud.model.IndexEquipmentModel;
import com.meldenix.cloud.model.MissedCallModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.StarryPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.auramate.AuraMateActivity;
import com.meldenix.cloud.ui.auramate.AuraMatePreRemoteVideoActivity;
import com.meldenix.cloud.ui.auramate.AuraMateReportActivity;
import com.meldenix.cloud.ui.auramate.AuraMateReportNewActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.base.CzurCloudApplication;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.market.MallFragment;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.starry.activity.StarryActivity;
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForJoinMeeting;
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForNotification;
import com.meldenix.cloud.ui.starry.livedatabus.ShortCutTrampolineActivity;
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity;
import com.meldenix.cloud.ui.starry.meeting.dialog.RemindChoseCountryPopup;
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup;
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel;
import com.meldenix.cloud.ui.starry.utils.ClipboardUtiKt;
import com.meldenix.cloud.ui.starry.utils.Tools;
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel;
import com.meldenix.cloud.ui.user.UserFragment;
import com.meldenix.cloud.ui.user.download.DownloadAFileService;
import com.meldenix.cloud.util.AppClearUtils;
import com.meldenix.cloud.util.NotifyUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.cloud.vendorPush.VendorPushTask;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Main-looper handler used for the delayed shortcut launch in checkEventBusStickyMsg;
     * onDestroy removes all of its pending callbacks and messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Owns the tab fragments; onClick passes index 0 for home, 1 for mall and 2 for the user tab.
     */
    private IndexFragmentAttacher indexFragmentAttacher;

    /**
     * Fragment currently on screen, as returned by the attacher; onKeyDown checks its type so a
     * mall page can handle back before the exit logic runs.
     */
    private Fragment showFragment;

    private LinearLayout homeTabLl;
    private LinearLayout mallTabLl;
    private RelativeLayout userTabLl;

    private ImageView homeTabImg;
    private ImageView mallTabImg;

    private TextView homeTabTv;

    private TextView mallTabTv;
    private TextView mineTabTv;
    private ImageView userTabImg;

    /**
     * changeFragment reads willShowFragmentIndex rather than its argument, so a tab handler must
     * set it first; after the switch both indices hold the same value.
     */
    private int currentShowFragmentIndex;
    private int willShowFragmentIndex;
    /**
     * 再点一次退出APP
     */
    private long exitTime = 0;
    /**
     * Time of the last missed-meeting popup; showMeetingRemindDialog ignores any request within
     * 1000 ms of it.
     */
    private long showDialogTime = 0;

    /**
     * Set by checkMissedCall30s when the server reports a recent missed call; the next
     * CHECK_VIDEO_REQUEST_ACTIVE event clears it and uses the two ids below instead of the intent
     * extras.
     */
    private boolean isMissedCall30s = false;
    private String missedCall_call_id;
    private String missedCall_udid_from;

    /**
     * Counts the one-second offline checks in reTryConnectLong; events, a network reconnect and
     * each online pass reset it to 0, and above 300 the service is stopped.
     */
    private int retryReConnectTimes = 0;
    /**
     * Set when the device list holds an entry keyed with the R.string.Starry text; once true,
     * onAddStarryModuel sends no add request.
     */
    private boolean isStarryModuel = false;
    /**
     * Gate for handlePushMessage: after one run, further calls return early until a reset posted 5
     * seconds later.
     */
    private Boolean isOneTimesRunning = false;

    /**
     * Latest intent seen: taken from getIntent in initComponent and replaced in onNewIntent;
     * checkMissedCall30s also writes call extras into it that the video-check branch of onEvent
     * reads back.
     */
    private Intent intent;
    private UserPreferences userPreferences;

    private FirstPreferences firstPreferences;

    /**
     * Static, so it survives the trip through the login screen. It marks that a deep link or
     * web-scan join is in progress, which makes getClipboardContent drop a copied join text
     * instead of opening a second join; that method resets it to false.
     */
    public static boolean isJumpToApp;
    /**
     * Read from the launch intent with a default of true; decides whether
     * initializeWhenThereIsNoForcedUpdate calls startSyncNow.
     */
    private boolean needSync;
    private ImageView mineTabRedPoint;
    /**
     * Popup, list and chosen entry for the country flow: getCountryCode fills countryList, and
     * showChoseCountryPopup sets selectCountryCode from the user's pick.
     */
    private RemindChoseCountryPopup choseCountryPopup;
    private StarryViewModel starryViewModel;
    private ArrayList<CountryCode> countryList;
    private CountryCode selectCountryCode;

    @Override
    protected void onCreate(Bundle readyForNewSavedInstanceState) {
        super.onCreate(readyForNewSavedInstanceState);

        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_index);

        // When isFirstInVersion408 reports true, the user is logged out and stored data cleared
        // before initComponent reads any preferences.
        if (UserPreferences.getInstance().isFirstInVersion408()) {
            AppClearUtils.logoutAndCleanData(this.getApplication());
        }

        CzurCloudApplication.isOtherLogin = false;

        // Must run first: it sets intent and userPreferences, registers with EventBus and attaches
        // the fragments that the following steps and the click handlers use.
        initComponent(readyForNewSavedInstanceState);

        // Missed calls and missed meetings are checked here without waiting for the version check;
        // initializeWhenThereIsNoForcedUpdate runs both checks again later.
        checkMissedCall30s();

        checkMissedMeetingObserve();

        checkAndShowPermission();

        configShortCuts();

        checkEventBusStickyMsg();


        final RelativeLayout mainLayout = findViewById(R.id.index_bg_rl);
        mainLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The test is strictly greater than Q, so only API 30 and up get the bottom inset
                // padding; the insets are returned unchanged so child views still receive them.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // 底部留出系统栏的高度
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsets().bottom);
                }
                return insets;
            }
        });
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);

        // setIntent matters because handlePushMessage reads the URI through getIntent(), while its
        // msgType branch reads the intent field; both are updated here so the two agree.
        setIntent(intent);

        this.intent = intent;

        // While a meeting is running the new intent is not handled; the meeting screen comes
        // forward instead, and CLEAR_TOP with SINGLE_TOP reuses its existing instance rather than
        // stacking a new one.
        if (Boolean.TRUE.equals(MeetingModel.isInMeeting.getValue())){
            CZURLogUtilsKt.logI("IndexActivity.onResume().MeetingModel.isInMeeting=true");
            Intent intentIn = new Intent(this, MeetingMainActivity.class);
            intentIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityUtils.startActivity(intentIn);
        }else {
            handlePushMessage();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The long-connection service is stopped on every configuration change and started again
        // only for a logged-in user who has an AuraMate device, so other users are left without
        // it.
        NettyUtils.getInstance().stopNettyService();

        UserPreferences userPreferences = UserPreferences.getInstance(Utils.getApp().getApplicationContext());
        if (userPreferences.isUserLogin() && userPreferences.isHasAuraMate()) {
            CZURLogUtilsKt.logI("IndexActivity.onConfigurationChanged.NettyService.class");
            NettyUtils.getInstance().startNettyService();
        }

    }

    /**
     * Routes the current intent's deep-link URI and push msgType. A logged-out user goes to login
     * with all other activities finished; a logged-in user may be sent to a web-scan join, the
     * join shortcut screen and the device screen chosen by getEquipmentList, depending on what the
     * intent carries.
     */
    private void handlePushMessage() {
        CZURLogUtilsKt.logI("handlePushMessage====");
        Uri data = getIntent().getData();
        CZURLogUtilsKt.logI("IndexActivity.data = " + data);
        // The URI is logged before the gate, so repeated calls within the 5 seconds still leave a
        // log line even though they do nothing else.
        if (isOneTimesRunning) {
            return;
        }
        isOneTimesRunning = true;
        // new Handler() binds to the calling thread's looper; the flag is cleared 5000 ms later no
        // matter what the rest of this method does.
        new Handler().postDelayed(() -> isOneTimesRunning = false, 5000);

        if (!userPreferences.isUserLogin()) {
            if (data != null) {
                isJumpToApp = true;
            }
            // Finishing every activity first means the login screen starts with an empty back
            // stack.
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            if (data != null) {
                isJumpToApp = true;

                // The uuid and belnenexEmptyType parameters are checked one after another, not as
                // alternatives, so a URI carrying both starts both screens.
                String meetingUUID = data.getQueryParameter("uuid");
                //网页端扫码通知
                if (meetingUUID != null && !meetingUUID.equals("")) {
                    //需要判断手机号是否填写,并给与不同操作提示
                    if (Validator.isEmpty(UserPreferences.getInstance().getUserMobile())) {
                        ToastUtils.showLong(R.string.starry_no_mobile);
                        isJumpToApp = false;
                    } else {
                        Intent intentWeb = new Intent(IndexActivity.this, BlankActivityForJoinMeeting.class);
                        intentWeb.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_WEB");
                        intentWeb.putExtra("STARRY_BLANK_CLIPBOARD_UUID", meetingUUID);
                        ActivityUtils.startActivity(intentWeb);
                    }
                }

                String shortCutType = data.getQueryParameter("belnenexEmptyType");
                if (shortCutType != null && shortCutType.equals("STARRY_EMPTY_TYPE_JOIN")) {
                    //需要判断手机号是否填写,并给与不同操作提示
                    if (Validator.isEmpty(UserPreferences.getInstance().getUserMobile())) {
                        ToastUtils.showLong(R.string.starry_no_mobile);
                        isJumpToApp = false;
                    } else {
                        Intent intentShortcut = new Intent(IndexActivity.this, StarryActivity.class);
                        intentShortcut.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_SHORTCUT");
                        ActivityUtils.startActivity(intentShortcut);
                    }
                }
            }

            // msgType comes from the intent field; getEquipmentList then maps it to a device
            // screen or to the active-call check.
            if (intent.hasExtra("msgType")) {
                String msgType = intent.getStringExtra("msgType");
                CZURLogUtilsKt.logI("msgType", msgType);
                getEquipmentList(msgType);
            }
        }
    }

    /**
     * Asks for camera and microphone through PermissionUtils; only when both are granted does the
     * pre-video screen open as an incoming call, with the device id passed both as udidFrom and as
     * equipmentId. A denial shows a toast, the rationale shows the same toast and asks again, and
     * the helper's own permission activity is made full screen.
     */
    private void openCamera(final Context context, String callId, String udidFrom, boolean isTransfer) {
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToastUtils.showShort(R.string.denied_camera);

                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() { // 设置请求权限回调
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        Intent intent = new Intent(context, AuraMatePreRemoteVideoActivity.class);
                        intent.putExtra("isCallIn", true);
                        intent.putExtra("isTransfer", isTransfer);
                        intent.putExtra("callId", callId);
                        intent.putExtra("udidFrom", udidFrom);
                        intent.putExtra("equipmentId", udidFrom);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        ToastUtils.showShort(R.string.denied_camera);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //检测会议是否结束
        if (Boolean.TRUE.equals(MeetingModel.isInMeeting.getValue())){
            CZURLogUtilsKt.logI("IndexActivity.onResume().MeetingModel.isInMeeting=true");
            Intent intent = new Intent(this, MeetingMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityUtils.startActivity(intent);
        }
    }

    private void initComponent(Bundle readyForNewSavedInstanceState) {

        intent = getIntent();
        userPreferences = UserPreferences.getInstance(this);

        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //判断是否设置密码,没有的话随机生成一个
        if(StarryPreferences.getInstance().getLastShowPwd() && StarryPreferences.getInstance().getLastPwd().equals("")){
            // Only when getLastShowPwd is true and the stored password is empty is a random
            // meeting password generated and saved.
            String mpwd = Tools.onRandMeetingPassword();
            StarryPreferences.getInstance().setLastPwd(mpwd);
        }

        // A missing extra means a sync is wanted; a caller must pass false explicitly to skip
        // startSyncNow.
        needSync = getIntent().getBooleanExtra("needSync", true);

        firstPreferences = FirstPreferences.getInstance(this);
        // The firmware prompt flag is set back to true on every creation of this screen.
        firstPreferences.setIsAuraMateFwPrompt(true);

        // 清空更新设备UUID的sharePreference数据
        getSharedPreferences("update_equipment_uid_sp", MODE_PRIVATE).edit().clear().apply();


        homeTabLl = findViewById(R.id.home_tab_ll);
        homeTabImg = findViewById(R.id.home_tab_img);

        mallTabLl = findViewById(R.id.mall_tab_ll);
        mallTabImg = findViewById(R.id.mall_tab_img);

        userTabLl = findViewById(R.id.mine_tab_ll);
        userTabImg = findViewById(R.id.user_tab_img);

        homeTabTv = findViewById(R.id.home_tab_tv);
        mallTabTv = findViewById(R.id.mall_tab_tv);
        mineTabTv = findViewById(R.id.user_tab_tv);

        mineTabRedPoint = findViewById(R.id.mine_tab_red_point);

        // Fragments are attached before the click listeners are registered, so a tab tap always
        // finds the attacher ready.
        initIndexFragment(readyForNewSavedInstanceState);
        registerEvent();
    }

    /**
     * Returns the needSync flag read from the launch intent in initComponent.
     */
    public boolean getNeedSync() {
        return needSync;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {

        CZURLogUtilsKt.logI("IndexActivity.onEvent=" + event.getEventType());

        switch (event.getEventType()) {
            case HAS_NO_FORCE_NEW_VERSION:
                // The deferred start-up in initializeWhenThereIsNoForcedUpdate runs only when this
                // event arrives.
                initializeWhenThereIsNoForcedUpdate();
                break;
            case STARRY_DEVICE_ONLINE:
                CZURLogUtilsKt.logI("IndexActivity.Starry设备上线");

                // Online and offline both reset the counter before reTryConnectLong, so each
                // device change starts a fresh 300-check window.
                retryReConnectTimes = 0;
                reTryConnectLong();

                break;
            case STARRY_DEVICE_OFFLINE:
                CZURLogUtilsKt.logI("IndexActivity.Starry设备掉线");

                retryReConnectTimes = 0;
                reTryConnectLong();

                break;
            case AURAMATE_MESSAGE_CALL_VIDEO_IN_BACKGROUND:
                // 熄屏下自动点亮屏幕弹窗来电
                if (event instanceof StarryCommonEvent) {
                    // The notification id is taken from the uptime in milliseconds, so events at
                    // different moments post separate notifications instead of replacing one.
                    final int ids = (int) SystemClock.uptimeMillis();
                    final String title = getResources().getString(R.string.auramate_new_message);

                    //消息通知栏
                    //定义通知栏标题
                    final String contentTitle = getResources().getString(R.string.auramate_video_call_in_title);
                    // 定义显示消息内容
                    final String contentText = getResources().getString(R.string.auramate_video_call_in_text);

                    // 定义通知栏展现的内容信息
                    Intent contentIntent = new Intent(this, BlankActivityForNotification.class);
                    contentIntent.putExtra("intentActionType", "auraMateVideoIn");
                    PendingIntent pendingIntent = null;
                    // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                    // is added there; with request code 0 and FLAG_UPDATE_CURRENT, later
                    // notifications reuse the same pending intent and refresh its extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    //重启应用
                    AppUtils.relaunchApp();

                    NotifyUtil notifyUtil = new NotifyUtil(this, ids);
                    CZURLogUtilsKt.logI("IndexActivity.showAuramateNotification");
                    // The notification opens BlankActivityForNotification with intentActionType
                    // set to auraMateVideoIn; relaunchApp has already been called at this point.
                    notifyUtil.notifyNormalSingline(pendingIntent, R.mipmap.small_icon, title, contentTitle,
                            contentText, true, true, false);
                }
                break;
            case STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND:
                // 熄屏下自动点亮屏幕弹窗来电
                if (event instanceof StarryCommonEvent) {
                    // The event's params string is used as the caller name at the front of the
                    // notification title.
                    String name = ((StarryCommonEvent) event).getParams();
                    fullScreenNotify(name);
                }
                break;
            case DE_REGISTER:
                CZURLogUtilsKt.logI("IndexActivity.DE_REGISTER.DE_REGISTER");
                // The account state is requested again and a toast reports that the account was
                // deleted.
                AppClearUtils.requestUserInfo();
                //显示Toast
                ToastUtils.showLong(R.string.starry_account_allready_delete);
                break;
            case STARRY_MEETING_CLIPBOARD:
                // The clipboard is read only when no meeting is joined, and only after the
                // one-second delay in getClipboardContentDelay.
                if (!CzurCloudApplication.isJoinedMeeting) {
                    getClipboardContentDelay();
                }
                break;
            case CHECK_VIDEO_REQUEST_ACTIVE:
                // Two sources reach this branch: a missed call found by checkMissedCall30s, which
                // opens the camera only when the request is still active (1), or a push-launched
                // call, where 1 opens the camera with ids from the intent, 0 reports that the call
                // ended and -1 that the device is offline.
                CZURLogUtilsKt.logI("IndexActivity.onEvent.isMissedCall30s=" + isMissedCall30s);

                if (isMissedCall30s) {
                    // The flag is cleared before it is used, so one missed call is answered at
                    // most once.
                    isMissedCall30s = false;
                    int isRequestActive = ((AuraMateCheckVideoEvent) event).getIsRequestActive();
                    if (isRequestActive == 1) {
                        openCamera(this, missedCall_call_id, missedCall_udid_from, false);
                    }
                } else {
                    if (event instanceof AuraMateCheckVideoEvent) {
                        int isRequestActiveNew = ((AuraMateCheckVideoEvent) event).getIsRequestActive();
                        if (isRequestActiveNew == 1) {
                            String callId = intent.getStringExtra("call_id");
                            String udid_from = intent.getStringExtra("udid_from");
                            String actionIntent = intent.getStringExtra("action");
                            // isTransfer is true only when the intent's action extra equals the
                            // transfer message name.
                            openCamera(this, callId, udid_from, CZURMessageConstants.MessageName.MESSAGE_CALL_VIDEO_TRANSFER.getMsg().equals(actionIntent));
                        } else if (isRequestActiveNew == 0) {
                            showLongMessage(getString(R.string.call_end));
                        } else if (isRequestActiveNew == -1) {
                            showLongMessage(getString(R.string.aura_mate_offline));
                        }
                    }
                }
                break;
            case HAS_NEW_VERSION:
                mineTabRedPoint.setVisibility(View.GONE);
                break;
            case FIRST_CLICK_NEW:
            case IS_LATEST_VERSION:
                //没有新版本
                if (event instanceof UpdateEvent) {
                    //隐藏更新红点
                    mineTabRedPoint.setVisibility(View.GONE);
                }
                break;
            case HAS_NEW_VERSION_OK:
                FastBleOperationUtils.setIsAPPUpdateOK(true);
                break;
            case STARRY_NO_INCOMING_CALL:
                // No incoming call: the view model is asked again whether the missed-meeting
                // reminder should show.
                checkMissedMeeting();
                break;
            case STARRY_NOTICE_OTHER_DEVICE_LOGIN:
                AppClearUtils.requestUserInfo();
                break;
            case STARRY_COMPANY_NOTICE:
                // Re-posted as STARRY_EQUIPMENTLIST_CHECK_ADD, which this same subscriber receives
                // and turns into onAddStarryModuel.
                EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_EQUIPMENTLIST_CHECK_ADD, ""));
                break;
            case STARRY_MEETING_REJOIN_FROM_WEB:
                // The web rejoin waits 1500 ms before StarryActivity.onJoinMeetingFromWeb runs
                // with this activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StarryActivity.onJoinMeetingFromWeb(IndexActivity.this);
                    }
                }, 1500);
                break;
            case STARRY_EQUIPMENTLIST_CHECK_ADD:
                CZURLogUtilsKt.logI("IndexActivity.STARRY_EQUIPMENTLIST_CHECK_ADD");
                onAddStarryModuel();
                break;
        }
    }

    /**
     * After recreation the FragmentManager restores the old fragments with their old visibility;
     * each of the three that getFragment finds is hidden in its own commit, so changeDefaultPage
     * leaves only the home tab showing.
     */
    private void initIndexFragment(Bundle readyForNewSavedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        indexFragmentAttacher = new IndexFragmentAttacher(fragmentManager);
        if (readyForNewSavedInstanceState != null) {
            //如果是新产生的IndexActivity,需要把引用过但使用的Fragment隐藏
            for (int i = 0; i < 3; i++) {
                Fragment fragment = indexFragmentAttacher.getFragment(i);
                if (Validator.isNotEmpty(fragment)) {
                    fragmentManager.beginTransaction().hide(fragment).commit();
                }
            }
        }
        changeDefaultPage();
    }

    /**
     * Fetches the user's device list and, at the first entry keyed with the R.string.AURA_HOME
     * text, opens the screen named by types: REPORT and DAY_REPORT open report screens, FILE opens
     * the device screen with a relationId, CALL_VIDEO and CALL_VIDEO_T schedule the active-call
     * check, and any other value opens the device screen. An empty list, a failure, an error or no
     * network does nothing.
     */
    private void getEquipmentList(final String types) {
        HttpManager.getInstance().request().getEquipmentList(userPreferences.getUserId(), new TypeToken<List<IndexEquipmentModel>>() {
        }.getType(), new MiaoHttpManager.CallbackNetwork<IndexEquipmentModel>() {
            @Override
            public void onResponse(MiaoHttpEntity<IndexEquipmentModel> httpEntity) {
                List<IndexEquipmentModel> bodyList = httpEntity.getBodyList();
                if (bodyList == null || bodyList.size() <= 0) {
                    return;
                }
                // Entries are read in list order and the loop returns at the first AURA_HOME
                // entry, so a Starry entry listed after it never sets isStarryModuel.
                for (IndexEquipmentModel indexModule : bodyList) {
                    if (indexModule != null && indexModule.getKey() != null && indexModule.getKey().equals(getString(R.string.Starry))) {
                        isStarryModuel = true;
                    }
                    if (indexModule != null && indexModule.getKey() != null && indexModule.getKey().equals(getString(R.string.AURA_HOME))) {
                        switch (types) {
                            case "REPORT":
                                Intent intentReport = new Intent(IndexActivity.this, AuraMateReportActivity.class);
                                intentReport.putExtra("equipmentId", intent.getStringExtra("device"));
                                ActivityUtils.startActivity(intentReport);
                                break;
                            case "DAY_REPORT":
                                String reportId = intent.getStringExtra("reportId");
                                String type = intent.getStringExtra("type");
                                Intent intentReportNew = new Intent(IndexActivity.this, AuraMateReportNewActivity.class);
                                intentReportNew.putExtra("equipmentId", intent.getStringExtra("device"));
                                // reportId and type are added only as a pair; if either is empty,
                                // neither is sent.
                                if (Validator.isNotEmpty(reportId) && Validator.isNotEmpty(type)) {
                                    intentReportNew.putExtra("reportId", reportId);
                                    intentReportNew.putExtra("type", type);
                                }
                                ActivityUtils.startActivity(intentReportNew);
                                break;
                            case "FILE":
                                Intent intentFile = new Intent(IndexActivity.this, AuraMateActivity.class);
                                intentFile.putExtra("device", intent.getStringExtra("device"));
                                intentFile.putExtra("relationId", intent.getStringExtra("relationId"));
                                ActivityUtils.startActivity(intentFile);
                                break;
                            case "CALL_VIDEO":
                            case "CALL_VIDEO_T":
                                // The check runs 2000 ms later; onEvent handles
                                // CHECK_VIDEO_REQUEST_ACTIVE by reading the same call_id and
                                // udid_from extras from this intent.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CZURTcpClient.getInstance().checkVideoRequestActive(IndexActivity.this,
                                                intent.getStringExtra("call_id"), intent.getStringExtra("udid_from"));
                                    }
                                }, 2000);
                                break;
                            default:
                                Intent intentAuraMate = new Intent(IndexActivity.this, AuraMateActivity.class);
                                intentAuraMate.putExtra("device", IndexActivity.this.intent.getStringExtra("device"));
                                ActivityUtils.startActivity(intentAuraMate);
                                return;
                        }
                        // 只处理第一个AuraMate设备
                        return;
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(MiaoHttpEntity<IndexEquipmentModel> httpEntity) {

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoNetwork() {

            }
        });
    }

    private void registerEvent() {
        // All three tabs share onClick, which switches on the view id.
        userTabLl.setOnClickListener(this);
        mallTabLl.setOnClickListener(this);
        homeTabLl.setOnClickListener(this);
    }

    /**
     * 第一次显示改变HOME Tab
     *
     */
    private void changeDefaultPage() {
        changeTabIcon(0);
        // currentShowFragmentIndex starts at 0, so the first tab tap passes 0 as the previous
        // index to the attacher.
        showFragment = indexFragmentAttacher.showFragment(0);
        currentShowFragmentIndex = 0;
    }


    @Override
    public void onClick(View v) {
        // Each tab sets willShowFragmentIndex before calling changeFragment, because that method
        // reads the field rather than its argument.
        switch (v.getId()) {
            case R.id.home_tab_ll:
                willShowFragmentIndex = 0;
                changeFragment(0);
                changeTabIcon(0);

                // getFragment(0) must return a HomeFragment here, or the cast throws.
                HomeFragment homeFragment = (HomeFragment) indexFragmentAttacher.getFragment(0);
                homeFragment.hasEquipment();
                break;
            case R.id.mall_tab_ll:
                willShowFragmentIndex = 1;
                changeFragment(1);
                changeTabIcon(1);
                break;
            case R.id.mine_tab_ll:
                // The user tab switches the status bar to a dark colour with light mode off; the
                // other tabs do not change the status bar.
                BarUtils.setStatusBarLightMode(getWindow(),false);
                willShowFragmentIndex = 2;
                changeFragment(2);
                changeTabIcon(2);
                setStatusBarColor(R.color.black_2a);
                BarUtils.setStatusBarLightMode(getWindow(),false);
                break;
        }
    }


    private void changeTabIcon(int currentTab) {
        switch (currentTab) {
            case 0:
                homeTabImg.setSelected(true);
                mallTabImg.setSelected(false);
                userTabImg.setSelected(false);
                homeTabTv.setSelected(true);
                mallTabTv.setSelected(false);
                mineTabTv.setSelected(false);
                break;
            case 1:
                homeTabImg.setSelected(false);
                mallTabImg.setSelected(true);
                userTabImg.setSelected(false);
                homeTabTv.setSelected(false);
                mallTabTv.setSelected(true);
                mineTabTv.setSelected(false);
                break;
            case 2:
                homeTabImg.setSelected(false);
                mallTabImg.setSelected(false);
                userTabImg.setSelected(true);
                homeTabTv.setSelected(false);
                mallTabTv.setSelected(false);
                mineTabTv.setSelected(true);
                break;
        }
    }

    public void changeFragment(int currentTab) {
        // Example: on home (current 0), tapping mall sets will to 1, so showFragment(1, 0) is
        // called and current becomes 1.
        showFragment = indexFragmentAttacher.
                showFragment(willShowFragmentIndex, currentShowFragmentIndex);
        currentShowFragmentIndex = willShowFragmentIndex;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is first offered to the mall fragment's own onKeyDown; only when it returns false
        // does the double-press exit logic run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showFragment instanceof MallFragment) {
                boolean webViewBack = ((MallFragment) showFragment).onKeyDown(keyCode, event);
                if (webViewBack) {
                    return true;
                } else {
                    exitApp();
                }
            } else {
                //手机键盘返回
                exitApp();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Example: exitTime starts at 0, so the first press always shows the toast; a press at 10000
     * ms stores 10000, another at 11500 ms (1500 ms later) finishes all activities, while one at
     * 12500 ms (2500 ms later) only shows the toast again and restarts the window.
     */
    private void exitApp() {
        //再按返回键退出应用
        if ((System.currentTimeMillis() - exitTime) > 2000L) {
            showMessage(R.string.confirm_exit);
            exitTime = System.currentTimeMillis();
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tears down what this screen set up: the network listener, the EventBus registration, BLE
        // connections and pending mHandler callbacks, and it records the close time.
        NetworkUtils.unregisterNetworkStatusChangedListener(CzurCloudApplication.onNetworkStatusChangedListener);
        ServiceUtils.isServiceRunning(DownloadAFileService.class);

        // The update-OK flag is set back to true when this screen is destroyed.
        FastBleOperationUtils.setIsAPPUpdateOK(true);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //断开所有连接
        BleManager.getInstance().disconnectAllDevice();

        // Devices are disconnected before BleManager.destroy releases the manager.
        BleManager.getInstance().destroy();

        String nowDateTime = Tools.getNowDateTime();
        // The current time string is saved as the last app close time.
        StarryPreferences.getInstance().setLastCloseAppTime(nowDateTime);

        // 注意对Handler做解绑的处理,避免内存泄漏
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs the blocking getMissedCall30s on the IO pool. When it returns calls, the first call's
     * id and device uuid are stored in fields and written into the intent, isMissedCall30s is set,
     * and getEquipmentList is asked for CALL_VIDEO, which leads to the active-call check.
     */
    private void checkMissedCall30s() {
        ThreadUtils.Task<String> task = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<MissedCallModel> missedCalls = getMissedCall30s();
                // Only index 0 is used, so when the server returns several missed calls only the
                // first is followed up.
                if (Validator.isNotEmpty(missedCalls)) {
                    missedCall_call_id = missedCalls.get(0).getCallId();
                    missedCall_udid_from = missedCalls.get(0).getEquipmentUuid();

                    intent.putExtra("call_id", missedCall_call_id);
                    intent.putExtra("udid_from", missedCall_udid_from);

                    isMissedCall30s = true;
                    getEquipmentList("CALL_VIDEO");
                }
                return "success";
            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        };
        ThreadUtils.executeByIo(task);
    }

    /**
     * Synchronous request that returns the body list on STATUS_SUCCESS; it returns null when
     * offline, for a null entity, for any other status code or after an exception, so callers must
     * handle null.
     */
    private List<MissedCallModel> getMissedCall30s() {
        if (!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            MiaoHttpEntity<MissedCallModel> httpEntity = HttpManager.getInstance().request().getMissedCall30s(userPreferences.getUserId(),
                    new TypeToken<List<MissedCallModel>>() {
                    }.getType());

            if (httpEntity == null) {
                return null;
            }

            if (httpEntity.getCode() == MiaoHttpManager.STATUS_SUCCESS) {
                return httpEntity.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Registered by initNetListener; a reconnect resets the retry counter and runs
     * reTryConnectLong, while a disconnect only logs.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            CZURLogUtilsKt.logI("IndexActivity.initNetListener.onDisconnected.isConnected()=" + NetworkUtils.isConnected());
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            CZURLogUtilsKt.logI("IndexActivity.initNetListener.onConnected.isConnected()=" + NetworkUtils.isConnected());
            retryReConnectTimes = 0;
            reTryConnectLong();
        }
    };

    private void initNetListener() {
        // The check prevents a second registration when initializeWhenThereIsNoForcedUpdate runs
        // more than once.
        if(!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusChangedListener)){
            NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
        }
    }

    /**
     * Online: if NettyService is not running it is stopped anyway, the thread sleeps 300 ms and
     * the service is started; if it is running but the TCP client reports no connection, it is
     * stopped, the thread sleeps 1000 ms and is started again. Thread.sleep pauses whichever
     * thread called this for that time.
     */
    private void reTryConnectLong() {

        if (NetworkUtils.isConnected()) {

            CZURLogUtilsKt.logI("IndexActivity.reTryConnectLong.startNettyStarryService.retryReConnectTimes=" + retryReConnectTimes);

            //SERVICE未启动
            if (!ServiceUtils.isServiceRunning(NettyService.class)) {
                ServiceUtils.stopService(NettyService.class);
                try {
                    Thread.sleep(300);
                    AppClearUtils.startNettyStarryService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                CZURLogUtilsKt.logI("IndexActivity.reTryConnectLong.isServiceRunning");
                if (!CZURTcpClient.getInstance().getIsConnected().get()) {
                    CZURLogUtilsKt.logI("IndexActivity.reTryConnectLong.isServiceRunning.getIsConnected: false");
                    //服务在运行但未连接,停止后重启
                    NettyUtils.getInstance().stopNettyService();
                    try {
                        Thread.sleep(1000);
                        AppClearUtils.startNettyStarryService();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            retryReConnectTimes = 0;
        } else {
            // Offline: the check repeats every second. Example: starting from 0, the 301st
            // scheduled check raises the counter to 301, which is above 300, so the service is
            // stopped and nothing more is scheduled until an event or a reconnect calls this
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryReConnectTimes++;

                    CZURLogUtilsKt.logI("IndexActivity.reTryConnectLong.startNettyStarryService.retryReConnectTimes.NetworkUtils.isNotConnected()=" + retryReConnectTimes);

                    if (retryReConnectTimes > 300) {
                        NettyUtils.getInstance().stopNettyService();
                    } else {
                        reTryConnectLong();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Waits 1000 ms on a Handler bound to the calling thread, then getClipboardContentThread runs
     * the read.
     */
    public void getClipboardContentDelay() {
        new Handler().postDelayed(this::getClipboardContentThread, 1000);
    }

    /**
     * runOnUiThread runs the read at once when already on the UI thread and posts it otherwise;
     * the catch only sees exceptions thrown at that moment.
     */
    private void getClipboardContentThread() {
        try {
            runOnUiThread(this::getClipboardContent);
        } catch (Exception e) {
            CZURLogUtilsKt.logE("IndexActivity.getClipboardContentThread.error=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * A clipboard holding join-meeting text is cleared first, so the same text is not acted on
     * twice. If a deep link already set isJumpToApp, the text is dropped without opening a join;
     * otherwise a user with a mobile number is sent to BlankActivityForJoinMeeting with the text,
     * and a user without one gets a toast. isJumpToApp is reset in both cases.
     */
    private void getClipboardContent() {
        CZURLogUtilsKt.logI("IndexActivity.getClipboardContent");
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            CZURLogUtilsKt.logI("IndexActivity.ClipboardManager is null! ignore");
            return;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        String content = ClipboardUtiKt.getContent(clipData);
        if (ClipboardUtiKt.isJoinMeetingText(content)) {
            ClipboardUtiKt.clearContent(clipboard);
            if (!isJumpToApp) {
                //需要判断手机号是否填写,并给与不同操作提示
                if (Validator.isEmpty(UserPreferences.getInstance().getUserMobile())) {
                    ToastUtils.showLong(R.string.starry_no_mobile);
                } else {
                    Intent intent = new Intent(IndexActivity.this, BlankActivityForJoinMeeting.class);
                    intent.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_COPY");
                    intent.putExtra("STARRY_BLANK_CLIPBOARD_CONTENT", content);
                    ActivityUtils.startActivity(intent);
                }
            }
            isJumpToApp = false;
        }
    }

    /**
     * Sends no request when getEquipmentList already found the entry. On a response it posts
     * STARRY_EQUIPMENTLIST_REFRESH unless the fragment in index_frameLayout is a UserFragment, in
     * which case it only logs; failures and errors do nothing.
     */
    private void onAddStarryModuel() {
        if (isStarryModuel) {
            return;
        }
        String equipmentName = getString(R.string.Starry);
        HttpManager.getInstance().request().addEquipment(userPreferences.getUserId(), equipmentName, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> httpEntity) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.index_frameLayout);
                if (fragment instanceof UserFragment) {
                    CZURLogUtilsKt.logE("In UserFragment.onResponse");
                } else {
                    CZURLogUtilsKt.logE("not in UserFragment.onResponse");
                    EventBus.getDefault().post(new StarryClipboardEvent(EventType.STARRY_EQUIPMENTLIST_REFRESH, ""));
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> httpEntity) {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * A country code stored as empty or as the literal text "null" counts as missing and starts
     * the fetch-and-pick flow; the listener passed here does nothing, so the flow ends once the
     * popup closes.
     */
    private void checkAccountCountryCode() {
        String countryCode = userPreferences.getCountryCode();
        if ("null".equals(countryCode) || TextUtils.isEmpty(countryCode)){
            getCountryCode(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Shows the list fetched by getCountryCode. On confirm, a which of -1 keeps the earlier
     * selectCountryCode, so it must already hold a value then; any other value picks that list
     * index. Once updateCountryCode calls back, the popup is dismissed if showing and the caller's
     * listener runs.
     */
    private void showChoseCountryPopup(View.OnClickListener listener) {

        choseCountryPopup = new RemindChoseCountryPopup.Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.user_location_country_explain))
                .setPositiveTitle(getString(R.string.confirm))
                .setCountryList(countryList)
                .setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String appPackageName = AppUtils.getAppPackageName();
                        if (which != -1){
                            selectCountryCode = countryList.get(which);
                        }
                        updateCountryCode(selectCountryCode.getCountryCode(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (choseCountryPopup != null && choseCountryPopup.isShowing()){
                                    choseCountryPopup.dismiss();
                                }
                                listener.onClick(view);
                            }
                        });
                    }
                }).create();
        choseCountryPopup.show();
    }

    /**
     * Fetches the countries with the en-US locale, removes the entry whose code is CHN and, if
     * that entry was flagged as default, moves the flag to whatever is now first. Example: [CHN
     * (default), USA, DEU] becomes [USA (default), DEU]. The popup is then shown, and
     * hideProgressDialog runs on response, failure and error.
     */
    private void getCountryCode(View.OnClickListener listener) {
        HttpManager.getInstance().requestPassport().countryCode("en-US", CountryList.class, new MiaoHttpManager.Callback<CountryList>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<CountryList> entity) {
                hideProgressDialog();
                countryList = (ArrayList<CountryCode>) entity.getBody().getCountryList();
                boolean defaultCountry = false;
                for (int i=0; i<countryList.size(); i++){
                    CountryCode countryCode = countryList.get(i);
                    if ("CHN".equals(countryCode.getCountryCode())) {
                        defaultCountry = countryCode.getDefaultCountry();
                        countryList.remove(i);
                        break;
                    }
                }

                if (defaultCountry){
                    countryList.get(0).setDefaultCountry(true);
                }

                showChoseCountryPopup(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view);
                    }
                });

            }

            @Override
            public void onFailure(MiaoHttpEntity<CountryList> entity) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends the chosen code with device, channel, user id and token. On success the code is stored
     * locally and the listener runs with a new View. A failure with code 1091 stores USA and still
     * runs the listener; other failures do nothing, and an error shows a connection toast, so the
     * popup stays open in both of those cases.
     */
    private void updateCountryCode(String countryCode, View.OnClickListener listener) {
        HttpManager.getInstance().requestPassport().updateCountry(userPreferences.getIMEI(),
                "cloud_global_android", userPreferences.getChannel(), userPreferences.getUserId(), userPreferences.getToken(), userPreferences.getUserId(),"", countryCode, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                userPreferences.setCountryCode(countryCode);
                listener.onClick(new View(IndexActivity.this));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                if (entity.getCode() == 1091){
                    userPreferences.setCountryCode("USA");
                    listener.onClick(new View(IndexActivity.this));
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(R.string.belnenex_connect_fail);
            }
        });
    }

    private void checkMissedMeetingObserve() {
        // ViewModelProvider returns the same view model for this activity on later calls; each
        // call of this method adds new observers to both LiveData values.
        starryViewModel = new ViewModelProvider(this).get(StarryViewModel.class);
        // The reminder check is skipped only when isCallingInMeeting and isInMeeting are both
        // true.
        if (!MeetingModel.isCallingInMeeting || !MeetingModel.isInMeeting.getValue()){
            //非来电入会或不在会议中时，检查是否需要弹窗提醒错过的会议
            starryViewModel.showMeetingRemindDialog();
        }
        // The view model's LiveData drives the popup; only a true value shows it.
        starryViewModel.isShowMeetingRemindDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showDialog) {
                if (showDialog){
                    showMeetingRemindDialog();
                }
            }
        });

        MeetingModel.isCallingInMeetingFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCallingIn) {
                // isCallingIn is unboxed here, so the LiveData must not hold null when it
                // notifies.
                if (isCallingIn && remindMissedMeetingPopup != null){
                    //弹窗提醒后来电，关闭弹窗
                    remindMissedMeetingPopup.dismiss();
                }
            }
        });
    }

    /**
     * Relies on starryViewModel having been set by checkMissedMeetingObserve.
     */
    private void checkMissedMeeting(){
        starryViewModel.showMeetingRemindDialog();
    }

    /**
     * Non-null while a reminder is open; showMeetingRemindDialog shows nothing more until one of
     * its buttons sets it back to null.
     */
    private StarryCommonPopup remindMissedMeetingPopup;

    /**
     * Two guards: an open popup, or a request within 1000 ms of the last one. Example: requests at
     * 5000 and 5600 ms show a single popup. The positive button posts STARRY_COMPANY_NOTICE
     * whether or not the network is up; offline it keeps the popup open with a toast, online it
     * closes it and opens StarryActivity on fragment index 1.
     */
    private void showMeetingRemindDialog(){

        if (remindMissedMeetingPopup != null){
            return;
        }
        if ((System.currentTimeMillis() - showDialogTime) < 1000){
            return;
        }
        showDialogTime = System.currentTimeMillis();

        remindMissedMeetingPopup = new StarryCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_go_see_missed_meeting_remind))
                .setPositiveTitle(getString(R.string.starry_go_see_missed_meeting))
                .setNegativeTextColor(getColor(R.color.starry_text_title_color_black))
                .setNegativeTitle(getString(R.string.starry_common_dialog_no))
                .setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new StarryCommonEvent(EventType.STARRY_COMPANY_NOTICE, ""));
                        if(!NetworkUtils.isConnected()) {
                            ToastUtils.showLong(R.string.starry_network_error_msg);
                        } else {
                            dialog.dismiss();
                            remindMissedMeetingPopup = null;
                            Intent intent = new Intent(IndexActivity.this, StarryActivity.class);
                            intent.putExtra("showFragmentIndex", 1);
                            startActivity(intent);
                        }
                    }
                }).setOnNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        remindMissedMeetingPopup = null;
                    }
                }).create();
        remindMissedMeetingPopup.show();
    }

    /**
     * Builds a call-category notification whose full-screen intent opens
     * BlankActivityForNotification, titled with the caller name followed by the request text.
     * Nothing is posted unless POST_NOTIFICATIONS is granted; the fixed id means each new call
     * replaces the previous notification.
     */
    public void fullScreenNotify(String nickname_from) {
        CZURLogUtilsKt.logI("IndexActivity.fullScreenNotify.nickname_from=" + nickname_from);
        Intent fullScreenIntent = new Intent(this, BlankActivityForNotification.class);


        PendingIntent fullScreenPendingIntent;
        // From Android 12 only FLAG_IMMUTABLE is set; earlier versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "com.meldenix.cloud")
                .setSmallIcon(R.mipmap.small_icon)
                .setContentTitle(nickname_from + getString(R.string.starry_request_video))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Use a full-screen intent only for the highest-priority alerts where you
                // have an associated activity that you would like to launch after the user
                // interacts with the notification. Also, if your app targets Android 10
                // or higher, you need to request the USE_FULL_SCREEN_INTENT permission in
                // order for the platform to invoke this notification.
                .setFullScreenIntent(fullScreenPendingIntent, true);

        Notification incomingCallNotification = notificationBuilder.build();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManagerCompat.from(this).notify(90071230, incomingCallNotification);
    }


    /**
     * Start-up deferred until no forced update is pending. Steps run in the order written: state 0
     * and service start, optional sync, missed-call and meeting checks, network listener, stopping
     * the service if running, push setup, starting the service again, the intent's push or deep
     * link, the country check, and last a meetingUUID extra that opens the web join.
     */
    public void initializeWhenThereIsNoForcedUpdate() {
        NettyUtils.getInstance().setNettyState(0);
        NettyUtils.getInstance().startNettyService();

        if (needSync) {
            startSyncNow();
        }

        checkMissedCall30s();

        checkMissedMeetingObserve();

        //初始化网络监听状态
        initNetListener();

        //判断TCP服务是否已经启动,如已经启动则关闭
        if (ServiceUtils.isServiceRunning(NettyService.class)) {
            NettyUtils.getInstance().stopNettyService();
        }


        //google 消息通知
        try {
            VendorPushTask.INSTANCE.initGooglePush(this);
        } catch (Exception e) {
            e.printStackTrace();
            // If push setup throws and no reg id is stored, a random UUID becomes the reg id and a
            // sticky VendorPushRegIDEvent is posted, so subscribers that register later still
            // receive it.
            if (TextUtils.isEmpty(UserPreferences.getInstance().getRegid())) {
                String regid = UUID.randomUUID().toString();
                UserPreferences.getInstance().setRegid(regid);
                EventBus.getDefault().postSticky(new VendorPushRegIDEvent());
            }
        }


        //Start netty service
        CZURLogUtilsKt.logI("IndexActivity.onCreate.startNettyStarryService");
        NettyUtils.getInstance().startNettyService();

        handlePushMessage();

        //检查账号是否设置了国家/地区
        checkAccountCountryCode();

        final String meetingUUID = getIntent().getStringExtra("meetingUUID");
        //网页端扫码通知
        if (meetingUUID != null && !meetingUUID.equals("")) {
            // isJumpToApp is set before the join screen opens, so a later clipboard check drops a
            // copied join text instead of opening a second join.
            isJumpToApp = true;
            CZURLogUtilsKt.logI("IndexActivity.onCreate.meetingUUID = " + meetingUUID);
            Intent intentWeb = new Intent(IndexActivity.this, BlankActivityForJoinMeeting.class);
            intentWeb.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_WEB");
            intentWeb.putExtra("STARRY_BLANK_CLIPBOARD_UUID", meetingUUID);
            ActivityUtils.startActivity(intentWeb);
        }
    }

    private void checkAndShowPermission() {
        // On Android 13 and up, when notifications are off for the app, POST_NOTIFICATIONS is
        // requested with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean enabled = getSystemService(NotificationManager.class).areNotificationsEnabled();
            CZURLogUtilsKt.logI("IndexActivity.checkAndShowPermission.areNotificationsEnabled=" + enabled);
            if (!enabled) {
                String[] strings = {Manifest.permission.POST_NOTIFICATIONS};
                requestPermissions(strings, 0);
            }
        }
    }


    /**
     * Replaces the dynamic launcher shortcuts with exactly two, scan and join meeting, each aimed
     * at ShortCutTrampolineActivity with a VIEW action and a belnenexEmptyType extra; the join
     * value is the same one handlePushMessage compares the belnenexEmptyType query parameter
     * against.
     */
    private void configShortCuts() {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        Intent intent = new Intent(IndexActivity.this, ShortCutTrampolineActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN");
        ShortcutInfo scan = new ShortcutInfo.Builder(this, "shortcut_scan")
                .setShortLabel(getResources().getString(R.string.shortcut_scan))
                .setLongLabel(getResources().getString(R.string.shortcut_scan))
                .setIcon(Icon.createWithResource(this, R.mipmap.shortcut_starry_scan_small))
                .setIntent(intent)
                .build();

        intent = new Intent(IndexActivity.this, ShortCutTrampolineActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("belnenexEmptyType", "STARRY_EMPTY_TYPE_JOIN");
        ShortcutInfo joinMeeting = new ShortcutInfo.Builder(this, "shortcut_joinmeeting")
                .setShortLabel(getResources().getString(R.string.shortcut_joinmeet))
                .setLongLabel(getResources().getString(R.string.shortcut_joinmeet))
                .setIcon(Icon.createWithResource(this, R.mipmap.shortcut_starry_join_small))
                .setIntent(intent)
                .build();
        shortcutManager.setDynamicShortcuts(Arrays.asList(scan, joinMeeting));
    }

    /**
     * Handles a sticky SHORTCUT_JOIN_MEET UpdateEvent posted before this screen existed: unless a
     * meeting is already joined, StarryActivity opens in shortcut mode after 200 ms on mHandler,
     * so onDestroy can cancel it. The sticky event is removed in both cases so it acts only once;
     * sticky UpdateEvents of other types are left in place.
     */
    private void checkEventBusStickyMsg() {
        UpdateEvent event = EventBus.getDefault().getStickyEvent(UpdateEvent.class);
        if (event != null){
            if (event.getEventType() == EventType.SHORTCUT_JOIN_MEET){
                if (!CzurCloudApplication.isJoinedMeeting) {
                    WeakReference<Context> reference = new WeakReference<>(IndexActivity.this);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(IndexActivity.this, StarryActivity.class);
                            intent.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_SHORTCUT");
                            ActivityUtils.startActivity(intent);
                        }
                    }, 200);
                }
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

}
