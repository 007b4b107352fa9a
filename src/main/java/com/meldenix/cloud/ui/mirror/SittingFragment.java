/*
 * Runs the home screen for the posture device. It loads the bound devices from the server when
 * online, or from cached preferences when offline, shows them in a horizontal pager, picks the
 * current device and brings up its Bluetooth LE link. Connecting is a chain of steps: scan or
 * connect, open notifications, set the MTU and authenticate, then send the time zone,
 * configuration and timed status requests. Most steps, device replies and UI changes arrive as
 * EventBus events that onEvent dispatches, and FastBleOperationUtils holds the shared device and
 * GATT handles. While offline, binds, unbinds, settings, pictures, reports and algorithm data are
 * cached, then sent to the server when the network returns or when the repeating timer runs.
 */
package com.meldenix.cloud.ui.mirror;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.realm.SPReportSittingEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.event.SittingPictureEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.MirrorOfflinePreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.mirror.adapter.SittingEquipmentAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleHexUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationPictureErrorUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationPictureUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.comm.SittingOssTokenModel;
import com.meldenix.cloud.ui.mirror.comm.SyncSittingReportEntity;
import com.meldenix.cloud.ui.mirror.comm.SyncSittingReportServerEntity;
import com.meldenix.cloud.ui.mirror.model.BaseUpdateModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceOfflineModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.meldenix.cloud.ui.mirror.mydialog.SittingSensitivityDialog;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lifecycle order: initView binds the views, registers on the event bus and opens Realm.
 * onActivityCreated then loads preferences and offline queues, registers the receivers, starts the
 * first load and starts the timer. onDestroyView releases what these two registered.
 */
public class SittingFragment extends LazyLoadBaseFragment{

    /**
     * Pager of device cards. The listener added in initView copies each new page index into
     * currentPosition, which the unbind click reads.
     */
    private RecyclerViewPager recyclerView;

    private RelativeLayout rlNoNetWork;

    private TextView tvNoNetWork;

    /**
     * Opened in initView and closed in onDestroyView. unBindClean uses it to delete the stored
     * reports of the device being unbound.
     */
    private Realm realm;
    /**
     * Used by getBeforeReportList for its blocking report request; the other requests go through
     * HttpManager.getInstance() directly.
     */
    private HttpManager httpManager;
    /**
     * Horizontal layout manager for the pager. After layout, findViewByPosition on it supplies the
     * refresh view of the visible card.
     */
    private LinearLayoutManager linearLayoutManager;

    private TextView sitting_home_time;
    private RelativeLayout sittingHomeCircleRl;
    private RelativeLayout sittingHomeSmallCircleLeftRl;
    private RelativeLayout sittingHomeSmallCircleRightRl;
    private LinearLayout sittingHomeShareLl;
    /**
     * Host activity, cast to SmartSittingActivity in onActivityCreated. It serves as the context
     * for preferences and the adapter, so code that runs before that method sees null.
     */
    private SmartSittingActivity activity;

    /**
     * Keeps currentPosition equal to the page the user has swiped to.
     */
    private RecyclerViewPager.OnPageChangedListener onPageChangedListener;
    /**
     * Created once in initHomePageAndRefreshData with every click listener attached; later loads
     * only hand it a new list.
     */
    private SittingEquipmentAdapter adapter;
    /**
     * Source and store of the current device model, the device list, the user id, token and client
     * id. Nearly every method here reads it.
     */
    private UserPreferences userPreferences;

    //设备列表
    private List<SittingDeviceModel> deviceModels;
    //当前显示的模型
    private SittingDeviceModel currentDeviceModel;
    //上次展示的设备
    private int currentPosition;

    //固件版本检测相关
    private String deviceVersion;

    /**
     * Set by SITTING_BIND_SUCCESS and cleared once the next device list load has used it. It
     * selects the device by its new MAC and runs the full setup.
     */
    private boolean isFirstBind = false;
    /**
     * Set by the auto-connect and reconnect events. When authentication succeeds with it set, only
     * the time zone is resent instead of the full setup, and the flag is cleared.
     */
    private boolean isAutoConnect = false;
    //本地存储坐姿图片的路径
    private String localCommonPicturePath = "";
    //扫描ble设备是否成功
    private boolean isScanBleDevice = false;
    //重试的次数
    private int retryTimes = 0;
    /**
     * Attempt counters for re-opening the picture and error-picture notifications, retrying the
     * MTU and resending the time zone. Each retry path stops once its own counter passes its
     * limit.
     */
    private int retryPicTimes = 0;
    private int retryErrorPicTimes = 0;
    private int retryMTUTimes = 0;
    private int retryTimeZoneTimes = 0;
    //重试轮询的时间
    private int retrySecond = 0;
    /**
     * Delays in milliseconds for those retries. Each retry adds a fixed step to its delay, so the
     * waits grow linearly, e.g. 1000, 2000, 3000 ms for notifications and 500, 1000, 1500 ms for
     * the MTU.
     */
    private int retryPicSecond = 0;
    private int retryErrorPicSecond = 0;
    private int retryMTUSecond = 0;
    //重新连接ble轮询
    private int retryReConnectBleTimes = 0;
    //重新下拉更新数据
    private int retryReflashTimes = 0;
    //轮询的时间
    private int retryReconnectBleSecond = 1000;
    //是否重发了固件升级数据
    private boolean isReSendUpdate = false;


    /**
     * Start time of the current scan. It is set in onScanStarted and read in onScanFinished only
     * to log how long the scan took.
     */
    private long lastTime = 0;
    //是否已解绑设备
    private boolean isUnbindDevice = false;
    /**
     * Pull-to-refresh view of the visible card. It is captured after layout in
     * initHomePageAndRefreshData and stays null until then, so each use checks for null first.
     */
    private SmartRefreshLayout refreshLayoutSmart;
    /**
     * Kept so onDestroyView can unregister the same listener instance that initNetListener
     * registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener changedListener;

    /**
     * 添加设备
     */
    private SittingEquipmentAdapter.OnItemAddClickListener onItemAddClickListener = new SittingEquipmentAdapter.OnItemAddClickListener() {
        @Override
        public void onItemAddClick(int position) {
            // Opens the connect screen for adding a device, with the noNeedKey extra set to false.
            Intent intent = new Intent(activity, SittingConnectActivity.class);
            intent.putExtra("noNeedKey", false);
            ActivityUtils.startActivity(intent);
        }
    };

    /**
     * 固件升级
     */
    private SittingEquipmentAdapter.OnUpdateClickListener onUpdateClickListener = new SittingEquipmentAdapter.OnUpdateClickListener() {
        @Override
        public void onUpdateClickListener() {
            // Hands three things to the update screen: the current model, the firmware version the
            // device last reported (set on SITTING_UPDATE_QUERY) and the stored seek offset.
            Intent intent = new Intent(getContext(), SittingUpdateActivity.class);
            intent.putExtra("deviceModel", currentDeviceModel);
            intent.putExtra("deviceVersion", deviceVersion);
            intent.putExtra("seekFile", FastBleOperationUtils.getSeekFile());
            ActivityUtils.startActivity(intent);
        }
    };

    /**
     * 解绑设备
     */
    private SittingEquipmentAdapter.OnUnbindClickListener onUnbindClickListener = new SittingEquipmentAdapter.OnUnbindClickListener() {
        @Override
        public void onUnbindClickListener() {
            // The values are read now and captured by the dialog, so swiping to another card
            // before confirming does not change which device is unbound.
            String u_id = userPreferences.getUserId();
            SittingDeviceModel model = deviceModels.get(currentPosition);
            String equipment_id = model.getEquipmentUID();
            String mac = model.getMac();
            confirmDeleteDialog(u_id, equipment_id, mac);
        }
    };

    /**
     * 灵敏度设置
     */
    private SittingEquipmentAdapter.OnSensitivityClickListener onSensitivityClickListener = new SittingEquipmentAdapter.OnSensitivityClickListener() {
        @Override
        public void onSensitivityClickListener(View view) {
            // Each of the four level icons maps to an index into SITTING_SENSITIVITY, and the
            // stored level counts from the other end: level = length − 1 − index. With four
            // entries, the first icon gives index 0 and level 3, and the fourth gives index 3 and
            // level 0. A view not listed falls back to index 0.
            int length = CZURConstants.SITTING_SENSITIVITY.length;
            int index;
            int maxLevel = length - 1;
            int viewId = view.getId();
            if (viewId == R.id.jing_main_sensitivity_level1_iv) {
                getString(R.string.sitting_sensitivity_e);
                index = 0;
            } else if (viewId == R.id.jing_main_sensitivity_level2_iv) {
                getString(R.string.sitting_sensitivity_h);
                index = 1;
            } else if (viewId == R.id.jing_main_sensitivity_level3_iv) {
                getString(R.string.sitting_sensitivity_m);
                index = 2;
            } else if (viewId == R.id.jing_main_sensitivity_level4_iv) {
                getString(R.string.sitting_sensitivity_l);
                index = 3;
            } else {
                index = 0;
            }
            int iSensitivity = maxLevel - index;
            String sensitivity = CZURConstants.SITTING_SENSITIVITY[index];
            // The change starts from the model in preferences. It is posted as
            // SITTING_CHANGE_SENSITIVITY, which setRefreshData applies to the list and sends to
            // the device, and the level is also sent to the server.
            SittingDeviceModel sittingDeviceModel = userPreferences.getSittingDeviceModel();
            sittingDeviceModel.setLevel(iSensitivity);
            sittingDeviceModel.setSensitivity(sensitivity);
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_SENSITIVITY, sittingDeviceModel));
            //接口同步灵敏度设置
            String uuid = sittingDeviceModel.getEquipmentUID();
            FastBleHttpUtils.setSittingDeviceLevel(userPreferences.getUserId(), uuid, "" + iSensitivity);
            // The note dialog appears only for the first icon and only while the shared flag
            // allows it. Clearing the flag afterwards stops it from appearing again.
            if (viewId == R.id.jing_main_sensitivity_level1_iv && FastBleOperationUtils.getIsShowAlertForSensitivity()) {
                showSensitivityAlertDialog(requireContext(), iSensitivity, sensitivity);
                FastBleOperationUtils.setIsShowAlertForSensitivity(false);
            }
        }
    };

    //蓝牙开关状态监听
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered for Bluetooth state changes and time-zone changes. A
            // time-zone change is passed on as an event so that onEvent sends the new zone to the
            // device.
            if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_TIMEZONE_CHANGE, ""));
                return;
            }
            // A missing state extra reads as 0, which matches no case and is ignored.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_OFF:
                    CZURLogUtilsKt.logI("===蓝牙开关监听.关闭===");
                    isBluetoothOpen = false;
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    isBluetoothOpen = true;
                    break;
                // Bluetooth turning on resets the attempt counter, so the reconnect loop starts
                // again from its first attempt.
                case BluetoothAdapter.STATE_ON:
                    isBluetoothOpen = true;
                    CZURLogUtilsKt.logI("===蓝牙开关监听.开启===");
                    retryReConnectBleTimes = 0;
                    onReTryConnectBleDevices("Bluetooth is STATE_ON");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    isBluetoothOpen = false;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs on the main thread for every event posted on the default bus while the fragment is
     * registered, including the events it posts itself. Many cases cast the event to
     * SittingModelChangeEvent, SittingCommonEvent or SittingPictureEvent, so each event type must
     * be posted with the class its case expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        CZURLogUtilsKt.logI("SittingFragment.onEvent=" + baseEvent.getEventType());
        switch (baseEvent.getEventType()) {
            case SITTING_DEVICE_AUTOCONNECT:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_DEVICE_AUTOCONNECT");
                // Connects straight to the address, without scanning. The scroll-to-top event is
                // posted first so the pager shows this device's card.
                isAutoConnect = true;
                SittingModelChangeEvent sittingModelChangeEvent1 = (SittingModelChangeEvent) baseEvent;
                currentDeviceModel = sittingModelChangeEvent1.getDeviceModel();
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_SCROLL_TOP, currentDeviceModel));
                FastBleOperationUtils.threadSleep(100);
                connect(currentDeviceModel.getAddress());
                break;
            case SITTING_DEVICE_RECONNECT:
                //重新连接
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_DEVICE_RECONNECT");
                // Instead of connecting directly, reruns the whole home load, which fetches the
                // list and reconnects through setInitDevicesConnect.
                isAutoConnect = true;
                SittingModelChangeEvent sittingModelChangeEvent2 = (SittingModelChangeEvent) baseEvent;
                currentDeviceModel = sittingModelChangeEvent2.getDeviceModel();
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_SCROLL_TOP, currentDeviceModel));
                FastBleOperationUtils.threadSleep(100);
                initHomePageFragment();
                break;
            case SITTING_TIMEZONE_CHANGE:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_TIMEZONE_CHANGE====");
                // The zone is sent only while the shared device is connected. Resends from this
                // case stop after 51, because the counter is raised after each one and checked
                // before the next.
                if (FastBleOperationUtils.getBleDevice() == null || !BleManager.getInstance().isConnected(FastBleOperationUtils.getBleDevice())) {
                    return;
                }
                if(retryTimeZoneTimes > 50){
                    return;
                }
                FastBleOperationUtils.SetDeviceParamsStr(getTimeZoneNew(), "010400");
                retryTimeZoneTimes++;
                break;
            case SITTING_APP_RESUME:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_APP_RESUME====");
                // Acts only when a device was known and is now disconnected. Both the attempt
                // counter and the delay are reset so the reconnect loop starts fresh.
                if (FastBleOperationUtils.getBleDevice() == null || BleManager.getInstance().isConnected(FastBleOperationUtils.getBleDevice())) {
                    return;
                }
                retryReConnectBleTimes = 0;
                retryReconnectBleSecond = 1000;
                String deviceMac = "SITTING_APP_RESUME";
                onReTryConnectBleDevices(deviceMac);
                break;
            case SITTING_RECONNECT:
                retryReConnectBleTimes = 0;
                retryReconnectBleSecond = 1000;
                String deviceMac2 = "SITTING_RECONNECT";
                onReTryConnectBleDevices(deviceMac2);
                break;
            case SITTING_APPGET_SILENT:
                if (baseEvent instanceof SittingCommonEvent) {
                    SittingCommonEvent sittingCommonEvent35 = (SittingCommonEvent) baseEvent;
                    String paramsSilent = sittingCommonEvent35.getParams();
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_APPGET_SILENT.paramsSilent=" + paramsSilent);
                    // An empty or null value carries no state and is ignored. "0" stores 0, and
                    // any other value stores 1.
                    if (paramsSilent == null || paramsSilent.equals("")) {
                        return;
                    }
                    if (paramsSilent.equals("0")) {
                        FastBleOperationUtils.setDeviceSilent(0);
                    } else {
                        FastBleOperationUtils.setDeviceSilent(1);
                    }
                }
                break;
            // There is no break here. A system logout falls through into LOG_OUT, so both log
            // their line and then close the shared GATT connection.
            case SITTING_SYS_LOGOUT:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_SYS_LOGOUT======账号登出！");
            case LOG_OUT:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.LOG_OUT======账号登出！");
                BleDevice bleDevice = FastBleOperationUtils.getBleDevice();
                FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), bleDevice);
                break;
            // Skipped while the connect screen owns the link. Otherwise the MTU is requested, and
            // 500 ms later authentication starts; its success is handled in the
            // SITTING_AUTH_SUCCESS case.
            case SITTING_OPEN_NOTIFY_SUCCESS:
                //绑定状态下才需要授权
                if(!FastBleOperationUtils.isIsChangeConnectActivity()){
                    long timeOpen = Calendar.getInstance().getTimeInMillis();
                    CZURLogUtilsKt.logI("SittingFragment.07.SITTING_OPEN_NOTIFY_SUCCESS,and setAuthentication");
                    FastBleOperationUtils.setMtu("SITTING_SECOND_CONNECT");
                    FastBleOperationUtils.threadSleep(500);
                    setAuthentication();
                }
                break;
            case SITTING_MTU_FAIL:
                // While the link is still up, the MTU is retried with growing delays. Otherwise
                // the stale connection is closed.
                if (BleManager.getInstance().isConnected(FastBleOperationUtils.getBleDevice())) {
                    onReSetMTU();
                    return;
                }
                BleDevice bleDevice_1 = FastBleOperationUtils.getBleDevice();
                FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), bleDevice_1);
                break;
            case SITTING_MTU_FAIL_RETRY:
                CZURLogUtilsKt.logI("SittingFragment.SITTING_MTU_FAIL_RETRY");
                // Disconnects, waits one second and reruns the home load, which rescans and
                // reconnects.
                BleManager.getInstance().disconnect(FastBleOperationUtils.getBleDevice());
                FastBleOperationUtils.threadSleep(1000);
                initHomePageFragment();
                break;
            case SITTING_OPEN_NOTIFY_FAIL:
                // The GATT is looked up in BleManager for the shared device and handed to the
                // delayed re-open. A null GATT ends the retry at once.
                BleDevice mBleDevice = FastBleOperationUtils.getBleDevice();
                BluetoothGatt mBluetoothGatt = BleManager.getInstance().getBluetoothGatt(mBleDevice);
                onReOpenNotify(mBluetoothGatt);
                break;
            case SITTING_OPEN_NOTIFY_PIC_FAIL:
                BleDevice mBleDevicePic = FastBleOperationUtils.getBleDevice();
                BluetoothGatt mBluetoothGattPic = BleManager.getInstance().getBluetoothGatt(mBleDevicePic);
                onReOpenNotifyPic(mBluetoothGattPic);
                break;
            case SITTING_AUTH_SUCCESS:
                // Last step of the link chain. The card is marked online. After an auto-connect
                // only the time zone is resent; any other connection runs onSetupDeviceParams,
                // which also schedules the configuration downloads and status requests.
                if(!FastBleOperationUtils.isIsChangeConnectActivity()){
                    CZURLogUtilsKt.logI("SittingFragment.08.SITTING_AUTH_SUCCESS, and onSetupDeviceParams");
                    setDeviceOnline();
                    //自动连接需要更新部分数据
                    if (isAutoConnect) {
                        String timezome1 = getTimeZoneNew();
                        FastBleOperationUtils.threadSleep();
                        FastBleOperationUtils.SetDeviceParamsStr(timezome1, "010400");
                        isAutoConnect = false;
                    } else {
                        onSetupDeviceParams();
                    }
                }
                break;
            case SITTING_TIMEZONE_FAIL:
                FastBleOperationUtils.SetDeviceParamsStr(getTimeZoneNew(), "010400");
                break;
            case SITTING_BIND_SUCCESS:
                CZURLogUtilsKt.logI("SittingFragment.00.SITTING_BIND_SUCCESS");
                //绑定成功之后首次加载
                isFirstBind = true;
                // The new device's model is read from preferences. Offline, the bind is queued for
                // later sync and the model is appended to the cached list so the local load below
                // can show it; online, the list comes from the server fetch that
                // initHomePageFragment starts.
                currentDeviceModel = userPreferences.getSittingDeviceModel();
                if(!NetworkUtils.isConnected()){
                    cacheOfflineBindUnbind(1, userPreferences.getUserId(), currentDeviceModel.getEquipmentUID(),currentDeviceModel.getMac());
                    deviceModels = userPreferences.getSittingDevices();
                    deviceModels.add(currentDeviceModel);
                    userPreferences.setSittingDevices(deviceModels);
                    settingsModels.setDeviceModel(currentDeviceModel);
                }
                initHomePageFragment();
                break;
            case SITTING_UNBIND:
                // A blank model with an empty MAC and UUID becomes current. The next list load
                // then selects the first device instead of searching for the removed one.
                SittingDeviceModel sittingDeviceModel = new SittingDeviceModel();
                sittingDeviceModel.initDeviceModel();
                sittingDeviceModel.setId(0);
                sittingDeviceModel.setMac("");
                sittingDeviceModel.setDeviceUUID("");
                currentDeviceModel = sittingDeviceModel;
                userPreferences.setSittingDeviceModel(sittingDeviceModel);
                //获取最新列表
                if (!NetworkUtils.isConnected()) {
                    // Offline, the cached list is shown; online, the server list is fetched.
                    getMirrorDevicesListFromLocal();
                } else {
                    getMirrorDevicesList();
                }
                break;
            case SITTING_APPGET_ALGO:
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_APPGET_ALGO====");
                // The algorithm JSON is only written to the AlgoData folder here. It is sent to
                // the server later by syncAlgoJsonDataToServer, which runs from the timer and from
                // the setup steps.
                SittingCommonEvent onEventAlgo = (SittingCommonEvent) baseEvent;
                String json = onEventAlgo.getParams();
                onDealWithDeviceAlgoData(json);
                break;

            //下拉刷新及数据设置
            case SITTING_IS_ONLINE:
            // Model changes arrive as SittingModelChangeEvent. setRefreshData merges them into the
            // list entry, the current model and the preferences, and redraws the card.
            case SITTING_CHANGE_DEVICENAME:
            case SITTING_CHANGE_LONGSIT:
            case SITTING_CHANGE_SENSITIVITY:
            case SITTING_CHANGE_VOLUME:
            case SITTING_CHANGE_LIGHTLEVEL:
            case SITTING_CHANGE_HAPPYTIME:
            case SITTING_CHANGE_MODEL:
            case SITTING_OFFLINE:
            case SITTING_IS_UPDATE:
            case SITTING_DEVICE_UPDATING:
            case SITTING_LOADING:
            case SITTING_INIT_STATUS:
            case SITTING_CHANGE_HAPPYTIME_SWITCH:
            case SITTING_CHANGE_ERRORTIME_SWITCH:
            case SITTING_NETWORK_ONLINE:
            case SITTING_NETWORK_OFFLINE:
            case SITTING_SCROLL_TOP:
            case SITTING_CANCEL_UPDATE:
                //在线状态更新
                setRefreshData(baseEvent);
                break;
            //ble没有连接上
            case SITTING_UNSCAN_BLE:
                // Marks the card offline, then schedules another connect attempt 2 s later through
                // the retry loop.
                setRefreshData(baseEvent);
                String APPEVENT_BLE_UNSCAN = "SITTING_UNSCAN_BLE";
                onReTryConnectBleDevices(APPEVENT_BLE_UNSCAN);
                break;
            case SITTING_FEEDBACK_INPUT:
                // Order of steps: send the input state to the server, update the card, then, for
                // "0" or "1", ask the device for its reference picture with command 020200.
                SittingCommonEvent onEvent2 = (SittingCommonEvent) baseEvent;
                String inputStatus = onEvent2.getParams();
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_FEEDBACK_INPUT.params=" + inputStatus);
                onDealWithDeviceInputStatus(inputStatus);
                setRefreshUIData(baseEvent);
                if (inputStatus.equals("0") || inputStatus.equals("1")) {
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_FEEDBACK_INPUT.getPicture.HEAD_APPGET_STANDER=");
                    FastBleOperationUtils.SetDeviceParamsStr("", "020200");
                } else {
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_FEEDBACK_INPUT.params=" + inputStatus);
                }
                break;
            case SITTING_FEEDBACK_SETTING:
                SittingCommonEvent onEvent3_1 = (SittingCommonEvent) baseEvent;
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_FEEDBACK_SETTING=" + onEvent3_1.getParams());
                break;
            case SITTING_PICTURE_STANDAR_CHANGE:
            // Both only change what the card shows; setRefreshUIData sorts them out.
            case SITTING_APPGET_STATUS:
                setRefreshUIData(baseEvent);
                break;
            case SITTING_PICTURE_STANDAR:
                // The bitmap and its name come with the SittingPictureEvent;
                // onDealWithDevicePicture stores the picture and uploads it or queues it.
                CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_PICTURE_STANDAR=" + baseEvent.getEventType().toString());
                onDealWithDevicePicture(baseEvent);
                break;
            case SITTING_APPGET_REPORT_HISTORY:
                SittingCommonEvent onEvent8 = (SittingCommonEvent) baseEvent;
                String reportHis = onEvent8.getParams();
                // Only the value "1" leads to the follow-up request 020101; anything else is
                // ignored.
                if (reportHis.equals("1")) {
                    FastBleOperationUtils.SetDeviceParamsStr("", "020101");
                }
                break;
            case SITTING_REPORT_NOW:
                SittingCommonEvent onEvent9 = (SittingCommonEvent) baseEvent;
                // A live report is saved to a file and uploaded at once. A history report, in the
                // next case, is only saved and goes up with the periodic sync.
                reportNow = onEvent9.getParams();
                onDealWithDeviceReport(reportNow, true);
                break;
            case SITTING_REPORT_HISTORY:
                SittingCommonEvent onEvent10 = (SittingCommonEvent) baseEvent;
                reportHist = onEvent10.getParams();
                onDealWithDeviceReport(reportHist);
                break;
            case SITTING_REPORT_SUCCESS:
                // The server accepted a report upload. The statistics are reloaded, and the report
                // files recorded for this upload are deleted so they are not sent twice.
                getReportDataAndUpdateUI(currentDeviceModel.getEquipmentUID());
                //删除本地json数据
                deleteLocalReportFile();
                break;
            case SITTING_ALGO_SUCCESS:
                //删除本地json数据
                deleteLocalAlgoFile();
                break;
            case SITTING_UPDATE_CANCEL:
                //固件升级取消
                FastBleOperationUtils.onUpdateCancelOperation();
                break;
            // The version string from the device is kept in deviceVersion for the update screen
            // and checked against the server. The answer sets the ready-to-update flag and is
            // posted as SITTING_IS_UPDATE.
            case SITTING_UPDATE_QUERY:
                if (baseEvent instanceof SittingCommonEvent) {
                    SittingCommonEvent onEventVersion = (SittingCommonEvent) baseEvent;
                    String version = onEventVersion.getParams();
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_UPDATE_QUERY.params=" + version);
                    if (version == null || version.equals("")) {
                        return;
                    }
                    String sn = currentDeviceModel.getEquipmentUID();
                    deviceVersion = version;
                    getSittingServerVersionInfo(version, sn);
                }
                break;
            case SITTING_UPDATE_RESEND:
                if (baseEvent instanceof SittingCommonEvent) {
                    SittingCommonEvent onEventResend = (SittingCommonEvent) baseEvent;
                    String seekStr = onEventResend.getParams();
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_UPDATE_RESEND.params=" + seekStr);
                    if (seekStr == null || seekStr.equals("")) {
                        return;
                    }
                    // The cancel flag is read from the model stored in preferences, not from the
                    // in-memory one.
                    currentDeviceModel = userPreferences.getSittingDeviceModel();
                    boolean isUpdateCancelNew = currentDeviceModel.isUpdateCancel();
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_UPDATE_RESEND.isUpdateCancel=" + isUpdateCancelNew);
                    // If the update was cancelled, the device is sent 060900 and the local update
                    // state is reset. Otherwise the update resumes from the offset the device
                    // reported.
                    if (isUpdateCancelNew) {
                        CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_UPDATE_RESEND.send 690");
                        FastBleOperationUtils.SetDeviceParamsStr("", "060900");
                        FastBleOperationUtils.threadSleep(200);
                        FastBleOperationUtils.onUpdateCancelOperation();
                    } else {
                        // seekStr must be a decimal number, because Long.parseLong throws on
                        // anything else. Status 5 and the resend flag are set before the update
                        // screen opens 2 s later with activityBackFlag set.
                        long seekFile = Long.parseLong(seekStr);
                        FastBleOperationUtils.setSeekFile(seekFile);
                        isReSendUpdate = true;
                        FastBleOperationUtils.setSittingUpdateStatus(5);
                        long finalSeekFile = seekFile;
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                FastBleOperationUtils.setSettingItemDisable(true);
                                Intent intent = new Intent(getContext(), SittingUpdateActivity.class);
                                intent.putExtra("deviceModel", currentDeviceModel);
                                intent.putExtra("deviceVersion", deviceVersion);
                                intent.putExtra("seekFile", finalSeekFile);
                                intent.putExtra("activityBackFlag", true);
                                ActivityUtils.startActivity(intent);
                            }
                        };
                        // The 2 s delay runs on a Handler for the current thread; the screen opens
                        // only when it fires.
                        handler.postDelayed(runnable, 2000);
                    }
                }
                break;
            case SITTING_EXPER_EXIT:
                FastBleOperationUtils.setIsExperience(false);
                break;
            case SITTING_UPDATE_RESULT670:
                if (baseEvent instanceof SittingCommonEvent) {
                    SittingCommonEvent onEvent670 = (SittingCommonEvent) baseEvent;
                    String update_result670 = onEvent670.getParams();
                    // A success toast is shown only for "0" and only while the app is in the
                    // foreground.
                    if (update_result670 != null && update_result670.equals("0")) {
                        boolean isFront = AppUtils.isAppForeground();
                        if (isFront) {
                            ToastUtils.showLong(R.string.sitting_update_success);
                        }
                    }
                }
                // Whatever the result, the update data is cleared and the card leaves the updating
                // state through SITTING_DEVICE_UPDATING.
                FastBleOperationUtils.clearUpdateModel();
                currentDeviceModel.setReadyForCheckUpdate(false);
                currentDeviceModel.setDeviceUpdating(false);
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_DEVICE_UPDATING, currentDeviceModel));
                break;
            case SITTING_UPDATE_RECV_OK650:
                if (baseEvent instanceof SittingCommonEvent) {
                    SittingCommonEvent onEvent650 = (SittingCommonEvent) baseEvent;
                    String update_result650 = onEvent650.getParams();
                    CZURLogUtilsKt.logI("SittingFragment.onEvent.SITTING_UPDATE_RECV_OK.params=" + update_result650);
                    // The updating flag is cleared before the value is checked, so even an empty
                    // reply ends the updating state. "0" moves the shared update status to 7.
                    currentDeviceModel.setDeviceUpdating(false);
                    if (update_result650 == null || update_result650.equals("")) {
                        return;
                    }
                    if (update_result650.equals("0")) {
                        FastBleOperationUtils.setSittingUpdateStatus(7);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes everything in the current device's AlgoData folder. It runs after the server accepts
     * algorithm data, so the same files are not sent again.
     */
    private void deleteLocalAlgoFile() {
        String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "AlgoData/";
        CZURLogUtilsKt.logI("deleteLocalAlgoFile.fDir=" + fDir);
        FastBleToolUtils.deleteAllFile(new File(fDir));
    }

    /**
     * Deletes only the files named in the shared offline report list, not the whole PoseReport
     * folder, so reports saved after the upload started survive. fDir is built here only for the
     * log line.
     */
    private void deleteLocalReportFile() {
        String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "PoseReport/";
        CZURLogUtilsKt.logI("deleteLocalReportFile.fDir=" + fDir);
        List<String> offlineReportFileList = FastBleOperationUtils.getOfflineReportFileList();
        // Entries are full paths, as the sync lists them. A failure on one file does not stop the rest.
        for (String fileNameStr : offlineReportFileList) {
            String full_filename = fileNameStr;
            try {
                FastBleToolUtils.deleteOnlyFile(full_filename);
                CZURLogUtilsKt.logI("deleteLocalReportFile.full_filename=" + full_filename);
            } catch (Exception ex) {
            }
        }
        // Clearing the list stops a later success event from trying to delete the same paths
        // again.
        FastBleOperationUtils.setOfflineReportFileList(new ArrayList<>());
    }

    /**
     * Starts a pull-to-refresh on the visible card once its refresh view is known; autoRefresh
     * then runs the refresh callback set on the view. If the view has not been captured yet, the
     * method calls itself with a delay 100 ms longer, up to 51 more times: 50, 150, 250 ms and so
     * on.
     */
    private void onReflashDataReport(int delay) {
        CZURLogUtilsKt.logI("onReflashDataReport.delay===" + delay +",retryReflashTimes=" + retryReflashTimes);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (refreshLayoutSmart != null) {
                    try {
                        refreshLayoutSmart.autoRefresh();
                    } catch (Exception e) {
                    }
                } else {
                    // The counter is not reset here, so across calls the waiting stops after 51
                    // retries in total.
                    if (retryReflashTimes > 50) {
                        return;
                    }
                    retryReflashTimes++;
                    int delayNew = delay + 100;
                    onReflashDataReport(delayNew);
                }
            }
        };
        handler.postDelayed(runnable, delay);
    }

    /**
     * Stores param1 in the fragment arguments under the key "device".
     */
    public static SittingFragment newInstance(String param1) {
        SittingFragment fragment = new SittingFragment();
        Bundle args = new Bundle();
        args.putString("device", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sitting_home;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup order matters: preferences and the current model load before initOfflineData and
     * initHomePageFragment, which read them, and the timer starts last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared so that refresh requests wait for the refresh view of the new layout.
        refreshLayoutSmart = null;
        //是否是第一次显示（打开APP）
        last_time = Calendar.getInstance().getTimeInMillis();
        //蓝牙状态监听
        IntentFilter filterBle = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filterBle.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver; system broadcasts
        // such as the Bluetooth state change still arrive.
        getContext().registerReceiver(mStatusReceive, filterBle, Context.RECEIVER_NOT_EXPORTED);
        retryReconnectBleSecond = 1000;
        retrySecond = 1000;
        retryPicSecond = 1000;
        retryErrorPicSecond = 1000;
        retryMTUSecond = 500;
        // Preferences are bound to this activity before anything reads them.
        activity = (SmartSittingActivity) getActivity();
        userPreferences = UserPreferences.getInstance(activity);
        currentDeviceModel = userPreferences.getSittingDeviceModel();
        // A missing saved model, or one without a MAC, is replaced by an initialised blank model,
        // so later code can call its getters directly.
        if (Validator.isEmpty(currentDeviceModel) || currentDeviceModel == null || currentDeviceModel.getMac() == null) {
            currentDeviceModel = new SittingDeviceModel();
            currentDeviceModel.initDeviceModel();
        }
        //离线操作
        initOfflineData();
        //是否是第一次绑定
        isFirstBind = false;
        isAutoConnect = false;
        // Update states 2 to 6 survive a restart; any other value is reset to 0. For example, a
        // stored 4 stays 4, while 1 or 7 becomes 0.
        int statusCheck = FastBleOperationUtils.getSittingUpdateStatus();
        if (statusCheck < 2 || statusCheck > 6) {
            FastBleOperationUtils.setSittingUpdateStatus(0);
        }
        // The card's updating flag is restored from the shared state so a running firmware update
        // still shows after the screen is recreated.
        boolean isUpdating = FastBleOperationUtils.isIsDeviceUpdating();
        currentDeviceModel.setDeviceUpdating(isUpdating);
        //初始化网络监听
        initNetListener();
        //初始化配置（打开APP）
        initHomePageFragment();

        CZURLogUtilsKt.logI("SittingFragment.offlineTimer.schedule");
        // The timer is created again after onDestroyView has cancelled and cleared the previous
        // one.
        if (offlineTimer == null) {
            offlineTimer = new Timer();
        }
        // A new TimerTask wraps offlineTask on each schedule, because a TimerTask can be scheduled
        // only once. It first runs after 60 s, then every 5 minutes on the timer's own thread,
        // until onDestroyView cancels it.
        offlineTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                offlineTask.run();
            }
        }, 60000, 5 * 60 * 1000);
    }

    /**
     * Entry point for each load of the home screen. Offline, it shows the cached list at once and
     * marks the network offline. Online, it first sends queued offline changes (skipped right
     * after a bind) and then fetches the server list 500 ms later.
     */
    private void initHomePageFragment() {
        long time1 = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.01.initHomePageFragment.初始化主界面,");
        // The offline path never contacts the server; a later reconnect triggers the network
        // listener instead.
        if (!NetworkUtils.isConnected()) {
            getMirrorDevicesListFromLocal();
            setHomeButtonOnlineOffline(false);
            return;
        }
        // Right after a bind, the queued offline data is not sent on this load.
        if (!isFirstBind) {
            syncOfflineDatasToServer();
            setHomeButtonOnlineOffline(true);
        }
        Handler handler = new Handler();
        Runnable runnableLoadMore = new Runnable() {
            public void run() {
                getMirrorDevicesList();
            }
        };
        handler.postDelayed(runnableLoadMore, 500);
    }




    /**
     * 网络监听显示
     * 相关自定义view控制显示状态
     * 相关按钮事件控制
     */
    private void initNetListener() {
        // Reacts to network changes after registration: losing the network disables the online
        // controls, and regaining it sends the queued data and reloads the list.
        changedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                setHomeButtonOnlineOffline(false);
                CZURLogUtilsKt.logI("SittingFragment.initNetListener.onDisconnected.NetworkUtils.isConnected()=" + NetworkUtils.isConnected());
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // On reconnect, the queued offline changes go up first and the device list is
                // fetched 2 s later.
                setHomeButtonOnlineOffline(true);
                syncOfflineDatasToServer();
                CZURLogUtilsKt.logI("SittingFragment.initNetListener.onConnected.NetworkUtils.isConnected()=" + NetworkUtils.isConnected());
                Handler handler = new Handler();
                Runnable runnableLoadMore = new Runnable() {
                    public void run() {
                        getMirrorDevicesList();
                    }
                };
                handler.postDelayed(runnableLoadMore, 2000);
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(changedListener);
    }


    @Override
    protected void initView(View view) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Realm is opened here, on the main thread, and closed in onDestroyView.
        realm = Realm.getDefaultInstance();
        httpManager = HttpManager.getInstance();


        recyclerView = (RecyclerViewPager) view.findViewById(R.id.recycler_view);
        // Each side gets padding of 3/64 of the screen width; on a 1080 px wide screen that is
        // 3240 / 64 = 50 px with integer division.
        recyclerView.setPadding(ScreenUtils.getScreenWidth() * 3 / 64, 0, ScreenUtils.getScreenWidth() * 3 / 64, 0);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        rlNoNetWork = (RelativeLayout) view.findViewById(R.id.rl_no_network);
        tvNoNetWork = (TextView) view.findViewById(R.id.tv_click_refresh);
        tvNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner and retries the server fetch; another failure shows the banner
                // again through showNoNetWorkUI.
                rlNoNetWork.setVisibility(View.GONE);
                getMirrorDevicesList();
            }
        });


        onPageChangedListener = new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Read by the unbind click and by no other code in this class.
                currentPosition = newPosition;
            }
        };
        recyclerView.addOnPageChangedListener(onPageChangedListener);
    }

    /**
     * Offline path: shows the list last saved in preferences, with no server merge.
     */
    private void getMirrorDevicesListFromLocal() {
        UserPreferences userPreferences = UserPreferences.getInstance();
        deviceModels = userPreferences.getSittingDevices();
        initHomePageAndRefreshData();
    }

    /**
     * Works only when online. A null response or body becomes an empty list, which
     * initHomePageAndRefreshData treats as having no device. A failure or error leaves
     * deviceModels unchanged and shows the no-network banner.
     */
    public void getMirrorDevicesList() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        HttpManager.getInstance().request().getSittingDevices(userPreferences.getUserId(), new TypeToken<List<SittingDeviceModel>>() {
        }.getType(), new MiaoHttpManager.Callback<SittingDeviceModel>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onResponse(MiaoHttpEntity<SittingDeviceModel> entity) {
                // An error message is still shown in the empty-list case, so the user sees that
                // the request failed.
                if (entity == null || entity.getBodyList() == null) {
                    showMessage(R.string.request_failed_alert);
                    deviceModels = new ArrayList<>();
                } else {
                    deviceModels = entity.getBodyList();
                }
                long time3 = Calendar.getInstance().getTimeInMillis();
                long timeCost = time3 - last_time;
                setAllDevicesListData();
                initHomePageAndRefreshData();
            }
            // Failure and error are handled alike: message, then banner.
            @Override
            public void onFailure(MiaoHttpEntity<SittingDeviceModel> entity) {
                showMessage(R.string.request_failed_alert);
                showNoNetWorkUI();
            }
            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
                CZURLogUtilsKt.logE("SittingFragment.getAuraDevicesList.onError.e=" + e.toString());
                showNoNetWorkUI();
            }
        });
    }



    /**
     * 设置离线缓存和网络中sn一样的设备数据
     * 让设备显示名保持一致,
     * 更新数据需要自定义setDeviceModel
     */
    private void setAllDevicesListData() {
        // Merges the server list with the cached one. For each server entry, a cached entry with
        // the same MAC, bind user id and equipment UID is updated from it through
        // updateDeviceModel and used in its place; server entries with no match are used as they
        // come. The merged list replaces both the cached list and deviceModels.
        List<SittingDeviceModel> offlineList = userPreferences.getSittingDevices();
        // An empty server list simply empties the cache.
        if (Validator.isEmpty(deviceModels) || deviceModels.size() < 1) {
            userPreferences.setSittingDevices(deviceModels);
            UserPreferences userPreferences = UserPreferences.getInstance();
            userPreferences.getSittingDevices();
            return;
        }
        if (Validator.isEmpty(offlineList)) {
            offlineList = new ArrayList<>();
        }
        List<SittingDeviceModel> devices = new ArrayList<>();
        for (SittingDeviceModel d1 : deviceModels) {
            String sn = d1.getMac();
            int bind_id = d1.getBindUserId();
            String equipmentId = d1.getEquipmentUID();
            for (SittingDeviceModel d2 : offlineList) {
                String onlineSn = d2.getMac();
                int online_bind = d2.getBindUserId();
                String online_equipmentId = d2.getEquipmentUID();
                // All three keys must match, so a device rebound by another user or under a new
                // UID gets no cached data.
                if (!onlineSn.equals(sn) || online_bind != bind_id || !online_equipmentId.equals(equipmentId)) {
                    continue;
                }
                // From here the cached object, now holding the server values, stands in for the
                // server entry.
                d2.updateDeviceModel(d1);
                d1 = d2;
                break;
            }
            devices.add(d1);
        }
        // The merged list is saved before deviceModels is replaced with it.
        userPreferences.setSittingDevices(devices);
        UserPreferences userPreferences = UserPreferences.getInstance();
        deviceModels = userPreferences.getSittingDevices();
        //放入缓存
        deviceModels = devices;
    }

    private void initHomePageAndRefreshData() {
        // A pull-to-refresh is scheduled only when there is a device to refresh.
        if (Validator.isNotEmpty(deviceModels) && deviceModels.size() > 0) {
            int delay = 50;
            onReflashDataReport(delay);
        }

        // The adapter is built once with all click listeners; later loads only swap its data.
        if (recyclerView.getAdapter() == null) {
            adapter = new SittingEquipmentAdapter(activity, deviceModels, realm);
            adapter.setOnItemAddClickListener(onItemAddClickListener);
            recyclerView.setAdapter(adapter);
            adapter.setOnRefreshListener(onRefreshListener);
            adapter.setOnUnbindClickListener(onUnbindClickListener);
            adapter.setOnUpdateClickListener(onUpdateClickListener);
            adapter.setOnSensitivityClickListener(onSensitivityClickListener);
        } else {
            // Keeps the existing adapter and redraws it with the new list.
            adapter.refreshData(deviceModels);
        }

        //布局完成后获取当前位置的下拉刷新控件
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layouts before any device is loaded are ignored, so the listener stays until a
                // layout with devices present. Then the page view at the current position is taken
                // as the refresh layout, and the listener removes itself.
                if (Validator.isEmpty(deviceModels) || deviceModels.size() < 1) {
                    return;
                }
                int currentPostion = getCurrentPostion();
                View view = linearLayoutManager.findViewByPosition(currentPostion);
                refreshLayoutSmart = (SmartRefreshLayout) view;
                // Removing the listener here means the refresh view is captured once per load.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        long time2 = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.02.getAuraDevicesList.获取服务器的设备列表");
        if (Validator.isNotEmpty(deviceModels) && deviceModels.size() != 0) {
            // A non-empty list means a device exists: the connect-screen flag and the unbound flag
            // are cleared so that connects and retries can run.
            FastBleOperationUtils.setIsChangeConnectActivity(false);
            isUnbindDevice = false;
            // Without a current device UUID, the first entry becomes current.
            if (Validator.isEmpty(currentDeviceModel) || currentDeviceModel.getDeviceUUID() == null || currentDeviceModel.getDeviceUUID().equals("")) {
                updateLocalDeviceInfo(deviceModels.get(0));
                currentPosition = 0;
            } else {
                //当前设备uuid
                String currentUUID = currentDeviceModel.getDeviceUUID();
                //首次绑定后使用新连接设备的mac
                if (isFirstBind) {
                    // Right after a bind, the new device's MAC replaces the saved UUID as the key
                    // to look for.
                    currentUUID = FastBleOperationUtils.getNewConnectDeviceMac();
                }

                // Each entry's MAC is normalised by changeMacAddress and written back into the
                // list before the comparison.
                int j = 0;
                boolean isHaveUpdate = false;
                for (SittingDeviceModel m : deviceModels) {
                    String changeUUIDStr = FastBleToolUtils.changeMacAddress(m.getMac());
                    m.setMac(changeUUIDStr);
                    if (currentUUID.equals(changeUUIDStr)) {
                        isHaveUpdate = true;
                        CZURLogUtilsKt.logI("SittingFragment.02.getAuraDevicesList.updateLocalDeviceInfo");
                        updateLocalDeviceInfo(m);
                        currentPosition = j;
                    } else {
                        // Entries other than the current one get their posture mode inverted the
                        // same way updateLocalDeviceInfo does (1 becomes 0, anything else becomes
                        // 1) and are shown offline.
                        int mPostureMode = m.getPostureMode() == 1 ? 0 : 1;
                        deviceModels.get(j).setPostureMode(mPostureMode);
                        deviceModels.get(j).setDeviceModel(m);
                        deviceModels.get(j).setOnline(false);
                    }
                    j++;
                }

                // If no entry matched, the first entry becomes current.
                if (!isHaveUpdate) {
                    updateLocalDeviceInfo(deviceModels.get(0));
                    currentPosition = 0;
                }
            }

            //首次绑定，设置选中第一个deviceModel
            if (isFirstBind) {
                // getCurrentPostion matches by equipment UID and returns 0 when nothing matches.
                currentPosition = getCurrentPostion();
            }
            // Scrolls the pager to the selected card.
            recyclerView.scrollToPosition(currentPosition);

            // SITTING_INIT_STATUS resets the card to offline before the connection attempt settles
            // the real state.
            setDeviceInitStatus();
            setInitDevicesConnect();
        } else {
            // No devices: a blank model becomes current, and isUnbindDevice stops connect and
            // retry attempts.
            currentDeviceModel = new SittingDeviceModel();
            currentDeviceModel.initDeviceModel();
            isUnbindDevice = true;
        }
        // The first-bind flag is used by one load only, whatever that load finds.
        isFirstBind = false;
    }

    /**
     * 根据当前位置设备建立连接
     * 1、如果没有建立连接，则进行地址搜索
     * 2、成功后进行绑定操作
     * 3、处理后续流程
     */
    private void setInitDevicesConnect() {
        long time = Calendar.getInstance().getTimeInMillis();
        // The target is the current model's MAC; an empty one means there is no device to connect
        // to.
        String currentUUID = currentDeviceModel.getMac();
        CZURLogUtilsKt.logI("SittingFragment.03.setInitDevicesConnect.初始化默认的设备进行ble连接.uuid_mac=" + currentUUID);
        // With no MAC, the card is marked offline and nothing is scanned.
        if (Validator.isEmpty(currentUUID)) {
            //UUID为空代表没有设备,没有连接ble
            setDeviceOffline();
            return;
        }
        //获取本地Picture路径
        if (!currentDeviceModel.getEquipmentUID().equals("")) {
            // The local folder is keyed by user id and equipment UID. When the UID is empty this
            // step is skipped and the previous picture path stays in place.
            localCommonPicturePath = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/" + currentDeviceModel.getEquipmentUID() + "/";
            //写入全局变量中，下载图片，删除图片，显示图片都需要该值
            FastBleOperationUtils.setLocalStandarPicturePath(localCommonPicturePath + "/" + "SitFile" + "/");
        }
        //重连，指定的ble断开，再连接
        BleDevice bleDevice = FastBleOperationUtils.getBleDevice();
        // The shared device may already be connected, for example after the connect screen
        // finishes.
        if (Validator.isNotEmpty(bleDevice) && BleManager.getInstance().isConnected(bleDevice)) {
            setDeviceOnline();
            CZURLogUtilsKt.logI("SittingFragment.03-01.setInitDevicesConnect--ble已经连接");
            // Already connected right after a bind: the full setup runs. In any other case only
            // the repeated requests in onSetupDeviceParamsEvery run.
            if (isFirstBind) {
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_SCROLL_TOP, currentDeviceModel));
                onSetupDeviceParams();
            } else {
                onSetupDeviceParamsEvery();
            }
        } else {
            // With Bluetooth off, the card goes offline and the user may be asked to turn it on.
            if (!BleManager.getInstance().isBlueEnable()) {
                setDeviceOffline();
                CZURLogUtilsKt.logI("SittingFragment.请先打开蓝牙;isBluetoothOpen=" + isBluetoothOpen);
                // The prompt is shown only while isBluetoothOpen is false, and the flag is set to
                // true first. The receiver sets it back to false when Bluetooth turns off, and
                // onActivityResult handles the user's answer.
                if (!isBluetoothOpen) {
                    isBluetoothOpen = true;
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, FastBleConstants.REQUEST_CODE_OPEN_BLE);
                }
                return;
            }
            CZURLogUtilsKt.logI("SittingFragment.03-02.setInitDevicesConnect--重新连接ble.uuid_mac=" + currentUUID);
            // Otherwise a scan looks for the device by its MAC.
            onReStartScan(currentUUID);
        }
    }

    /**
     * Cancels any running scan, ignoring errors, and starts a new one. A scanned device is taken
     * when FastBleOperationUtils finds it valid and bound and its UUID equals currentUUID; the
     * scan then stops and connect(BleDevice) runs. If the scan ends with no match,
     * SITTING_UNSCAN_BLE is posted, which marks the card offline and schedules another attempt.
     */
    private void onReStartScan(String currentUUID) {
        try{
            // Cancelling first avoids two scans running at once; the exception is ignored because
            // there may be no scan to cancel.
            BleManager.getInstance().cancelScan();
        }catch (Exception ex){
        }

        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.04.onReConnectBleDevice.扫描ble设备.uuid=" + currentUUID);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                CZURLogUtilsKt.logI("SittingFragment.onReConnectBleDevice.success=" + success);
                // A scan that fails to start stops the scan and closes any open connection, and no
                // event is posted for it.
                if (!success) {
                    FastBleOperationUtils.threadSleep();
                    BleManager.getInstance().cancelScan();
                    FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), FastBleOperationUtils.getBleDevice());
                    return;
                }
                // isScanBleDevice is reset for each scan, so a match in an earlier scan cannot
                // hide a miss in this one.
                lastTime = Calendar.getInstance().getTimeInMillis();
                isScanBleDevice = false;
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                //获取到对应关系的ble代表的uuid，如果符合，则说明是上次连接的设备
                if (FastBleOperationUtils.isBelDeviceOK(bleDevice)) {
                    // Only bound devices are considered; an unbound device with the same identity
                    // is passed over.
                    boolean isBind = FastBleOperationUtils.isBelDeviceBind(bleDevice);
                    if (isBind) {
                        String uuid = FastBleOperationUtils.getBelDeviceUUID(bleDevice);
                        // currentUUID is the MAC given by setInitDevicesConnect, or the model's
                        // device UUID when onActivityResult starts the scan.
                        if (currentUUID.equals(uuid)) {
                            CZURLogUtilsKt.logI("SittingFragment.onReConnectBleDevice.onScanning.isBelDeviceOK=", "currentUUID=" + currentUUID + " ; uuid=" + uuid, "getKey=" + bleDevice.getKey());
                            isScanBleDevice = true;
                            // The scan is stopped before connecting, and connect runs after a 500
                            // ms pause.
                            BleManager.getInstance().cancelScan();
                            FastBleOperationUtils.threadSleep(500);
                            connect(bleDevice);
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                long time5 = Calendar.getInstance().getTimeInMillis();
                long timeCost = time5 - lastTime;
                // Scan length in whole seconds, used only in the log. The cast applies before the
                // division, so 10 500 ms gives 10.
                int time = (int) timeCost / 1000;
                CZURLogUtilsKt.logI("SittingFragment.onScanFinished.size========结束扫描======" + scanResultList.size() + "," + time);
                // A miss starts the retry path in onEvent.
                if (!isScanBleDevice) {
                    EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_UNSCAN_BLE, currentDeviceModel));
                }
            }
        });
    }

    private long last_time = 0;
    //是否启动时，蓝牙开关打开
    private boolean isBluetoothOpen = true;

    /**
     * 更新列表数据，通常在布尔型和文字等删除及添加后设置
     * 设置后需要更新currentDeviceModel和偏好设置信息
     */
    private void setRefreshData(BaseEvent baseEvent) {
        // The event must be a SittingModelChangeEvent. The device is found by its equipment UID,
        // and the event is dropped if the list is empty or the device is not in it. Each branch
        // copies the relevant fields into both the list entry and currentDeviceModel. Afterwards
        // the card is redrawn, both models are saved, and, when offline, the current model is also
        // kept as the pending settings for later sync.
        SittingModelChangeEvent sittingModelChangeEvent = (SittingModelChangeEvent) baseEvent;
        SittingDeviceModel tempDeviceModel = sittingModelChangeEvent.getDeviceModel();
        String deviceUUID = tempDeviceModel.getEquipmentUID();

        // An empty list means no card to update, so nothing is saved either.
        if (Validator.isEmpty(deviceModels)) {
            return;
        }
        //当前设备位置
        int j = checkRefreshPosition(deviceUUID, deviceModels);
        // A device not in the list is ignored entirely.
        if (j == -1) {
            return;
        }
        // Coming online takes the whole model from the event; going offline changes only the
        // online flag.
        if (baseEvent.getEventType().equals(EventType.SITTING_IS_ONLINE)) {
            deviceModels.get(j).setDeviceModel(tempDeviceModel);
            deviceModels.get(j).setOnline(true);
            currentDeviceModel.setOnline(true);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_INIT_STATUS)) {
            deviceModels.get(j).setDeviceModel(tempDeviceModel);
            deviceModels.get(j).setOnline(false);
            currentDeviceModel.setOnline(false);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_OFFLINE)) {
            deviceModels.get(j).setOnline(false);
            currentDeviceModel.setOnline(false);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_UNSCAN_BLE)) {
            deviceModels.get(j).setOnline(false);
            currentDeviceModel.setOnline(false);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_IS_UPDATE)) {
            // Only the ready-to-update flag is copied; the rest of the event's model is ignored.
            boolean isReady = tempDeviceModel.isReadyForCheckUpdate();
            deviceModels.get(j).setReadyForCheckUpdate(isReady);
            currentDeviceModel.setReadyForCheckUpdate(isReady);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_DEVICE_UPDATING)) {
            boolean isUpdating = tempDeviceModel.isDeviceUpdating();
            deviceModels.get(j).setDeviceUpdating(isUpdating);
            currentDeviceModel.setDeviceUpdating(isUpdating);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_VOLUME)) {
            int sound = tempDeviceModel.getSound();
            // A volume outside 1 to 5 falls back to 3.
            if (sound < 1 || sound > 5) {
                sound = 3;
            }
            deviceModels.get(j).setSound(sound);
            currentDeviceModel.setSound(sound);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_SENSITIVITY)) {
            int level = tempDeviceModel.getLevel();
            String sensitivity = tempDeviceModel.getSensitivity();

            //如果当前id超限了，则进行设置为默认值2
            if (level < 0 || level > CZURConstants.SITTING_SENSITIVITY.length - 1) {
                // With four entries, the fallback name is SITTING_SENSITIVITY[1], which matches
                // level 2 under the click handler's rule index = length − 1 − level.
                level = 2;
                sensitivity = CZURConstants.SITTING_SENSITIVITY[CZURConstants.SITTING_SENSITIVITY.length - 3];
            }

            deviceModels.get(j).setLevel(level);
            deviceModels.get(j).setSensitivity(sensitivity);
            currentDeviceModel.setLevel(level);
            currentDeviceModel.setSensitivity(sensitivity);
            // The device receives the level as a number with command 010200.
            FastBleOperationUtils.SetDeviceParams(level, "010200");
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_LONGSIT)) {
            //设置间隔值
            int sedentaryTime = tempDeviceModel.getSedentaryTime();
            String longSit = tempDeviceModel.getLongSit();
            deviceModels.get(j).setSedentaryTime(sedentaryTime);
            deviceModels.get(j).setLongSit(longSit);
            currentDeviceModel.setSedentaryTime(sedentaryTime);
            currentDeviceModel.setLongSit(longSit);
            // The long-sit interval goes to the device as a number with command 010203.
            FastBleOperationUtils.SetDeviceParams(sedentaryTime, "010203");
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_DEVICENAME)) {
            String deviceName = tempDeviceModel.getDeviceName();
            // An empty name is replaced by the default name string, and the result is used both as
            // name and alias and sent to the device.
            if (Validator.isEmpty(deviceName)) {
                deviceName = getResources().getString(R.string.sitting_home_default_name);
            }
            deviceModels.get(j).setDeviceName(deviceName);
            deviceModels.get(j).setAlias(deviceName);
            currentDeviceModel.setDeviceName(deviceName);
            currentDeviceModel.setAlias(deviceName);
            FastBleOperationUtils.SetDeviceParamsStr(deviceName, "010700");
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_HAPPYTIME)) {
            int iHappyTimeSwitch = tempDeviceModel.getiHappyTimeSwitch();
            String happyTime = tempDeviceModel.getHappyTimeName();
            boolean happyIsOpen = tempDeviceModel.isHappyTimeOpen();
            if (iHappyTimeSwitch < 0 || iHappyTimeSwitch > CZURConstants.SITTING_HAPPYTIME.length) {
                iHappyTimeSwitch = 0;
                happyTime = CZURConstants.SITTING_HAPPYTIME[iHappyTimeSwitch];
            }
            deviceModels.get(j).setHappyTimeOpen(happyIsOpen);
            deviceModels.get(j).setiHappyTimeSwitch(iHappyTimeSwitch);
            deviceModels.get(j).setHappyTimeName(happyTime);
            currentDeviceModel.setHappyTimeOpen(happyIsOpen);
            currentDeviceModel.setiHappyTimeSwitch(iHappyTimeSwitch);
            currentDeviceModel.setHappyTimeName(happyTime);


        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_LIGHTLEVEL)) {
            int light = tempDeviceModel.getLight();
            int lightSwitch = tempDeviceModel.getLightSwitch();
            String lightName = tempDeviceModel.getLightName();
            deviceModels.get(j).setLight(light);
            deviceModels.get(j).setLightName(lightName);
            deviceModels.get(j).setLightSwitch(lightSwitch);
            currentDeviceModel.setLight(light);
            currentDeviceModel.setLightName(lightName);
            currentDeviceModel.setLightSwitch(lightSwitch);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_MODEL)) {
            int iModelSwitch = tempDeviceModel.getPostureMode();
            String model = tempDeviceModel.getPostureModeName();
            deviceModels.get(j).setPostureMode(iModelSwitch);
            deviceModels.get(j).setPostureModeName(model);
            currentDeviceModel.setPostureMode(iModelSwitch);
            currentDeviceModel.setPostureModeName(model);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_LOADING)) {
            boolean isShowLoading = tempDeviceModel.isShowLoading();
            deviceModels.get(j).setShowLoading(isShowLoading);
            currentDeviceModel.setShowLoading(isShowLoading);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_HAPPYTIME_SWITCH)) {
            boolean isHappyTimeOpen = tempDeviceModel.isHappyTimeOpen();
            int iHappyTimeSwitch = tempDeviceModel.getiHappyTimeSwitch();
            String happyTime = tempDeviceModel.getHappyTimeName();
            deviceModels.get(j).setHappyTimeOpen(isHappyTimeOpen);
            deviceModels.get(j).setiHappyTimeSwitch(iHappyTimeSwitch);
            deviceModels.get(j).setHappyTimeName(happyTime);
            currentDeviceModel.setHappyTimeOpen(isHappyTimeOpen);
            currentDeviceModel.setiHappyTimeSwitch(iHappyTimeSwitch);
            currentDeviceModel.setHappyTimeName(happyTime);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CHANGE_ERRORTIME_SWITCH)) {
            boolean isErrorTimeOpen = tempDeviceModel.isErrorTimeOpen();
            int iErrorTimeSwitch = tempDeviceModel.getiErrorTimeSwitch();
            String errorTime = tempDeviceModel.getErrorTimeName();
            deviceModels.get(j).setErrorTimeOpen(isErrorTimeOpen);
            deviceModels.get(j).setiErrorTimeSwitch(iErrorTimeSwitch);
            deviceModels.get(j).setErrorTimeName(errorTime);
            currentDeviceModel.setErrorTimeOpen(isErrorTimeOpen);
            currentDeviceModel.setiErrorTimeSwitch(iErrorTimeSwitch);
            currentDeviceModel.setErrorTimeName(errorTime);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_NETWORK_OFFLINE) ||
                baseEvent.getEventType().equals(EventType.SITTING_NETWORK_ONLINE)) {

        } else if (baseEvent.getEventType().equals(EventType.SITTING_SCROLL_TOP)) {
            // Only the list entry is marked to scroll to the top; the current model is left
            // unchanged.
            deviceModels.get(j).setScrollTop(true);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_CANCEL_UPDATE)) {
            boolean isUpdateCancelExtra = tempDeviceModel.isUpdateCancel();
            deviceModels.get(j).setUpdateCancel(isUpdateCancelExtra);
            currentDeviceModel.setUpdateCancel(isUpdateCancelExtra);
        }
        // The adapter is redrawn from deviceModels, so the entry changed above shows at once.
        if (recyclerView.getAdapter() != null) {
            ((SittingEquipmentAdapter) recyclerView.getAdapter()).refreshData(deviceModels);
        }
        //同步到偏好设置
        userPreferences.setSittingDeviceModel(currentDeviceModel);
        // Both models are saved on every event, so the state after a restart matches what the card
        // showed.
        userPreferences.setSittingDevices(deviceModels);
        //离线模式数据同步
        if (!NetworkUtils.isConnected()) {
            settingsModels.setDeviceModel(currentDeviceModel);
            offlinePreferences.setSittingDevicesSettings(settingsModels);
        }
    }

    /**
     * 只涉及UI显示刷新，包含监听坐姿图片的刷新
     */
    private void setRefreshUIData(BaseEvent baseEvent) {
        // Works like setRefreshData for device feedback, but the position comes from the current
        // model's equipment UID instead of from the event.
        String deviceUUID = currentDeviceModel.getEquipmentUID();
        if (Validator.isEmpty(deviceModels)) {
            return;
        }
        //当前设备位置
        int j = checkRefreshPosition(deviceUUID, deviceModels);
        if (j == -1) {
            return;
        }
        if (baseEvent.getEventType().equals(EventType.SITTING_FEEDBACK_INPUT)) {
            SittingCommonEvent sittingCommonEvent2 = (SittingCommonEvent) baseEvent;
            String inputStatus = sittingCommonEvent2.getParams();
            // An empty value is read as "-", which matches no case below.
            if (Validator.isEmpty(inputStatus)) {
                inputStatus = "-";
            }
            //判断当前坐姿录入状态
            int InputStatus = 0;
            // Input state mapping: "0", "1" and "3" give 1, "2" gives 2, and anything else gives
            // 0.
            switch (inputStatus) {
                case "0":
                case "1":
                case "3":
                    InputStatus = 1;
                    break;
                case "2":
                    InputStatus = 2;
                    break;
            }
            deviceModels.get(j).setInputStatus(InputStatus);
            currentDeviceModel.setInputStatus(InputStatus);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_PICTURE_STANDAR)) {
            deviceModels.get(j).setInputStatus(1);
            currentDeviceModel.setInputStatus(1);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_APPGET_STATUS)) {
            SittingCommonEvent sittingCommonEvent4 = (SittingCommonEvent) baseEvent;
            // The mode is 1 only when the value is "1", and it indexes SITTING_MODEL for the mode
            // name.
            int iModelSwitch = sittingCommonEvent4.getParams().equals("1") ? 1 : 0;
            String model = CZURConstants.SITTING_MODEL[iModelSwitch];
            deviceModels.get(j).setPostureMode(iModelSwitch);
            deviceModels.get(j).setPostureModeName(model);
            currentDeviceModel.setPostureMode(iModelSwitch);
            currentDeviceModel.setPostureModeName(model);
            // The server uses another code: mode 0 is sent as 1 and mode 1 as 2.
            int inputStatus = iModelSwitch == 0 ? 1 : 2;
            String uuid = currentDeviceModel.getEquipmentUID();
            FastBleHttpUtils.setSittingPostureMode(userPreferences.getUserId(), uuid, "" + inputStatus);
        } else if (baseEvent.getEventType().equals(EventType.SITTING_PICTURE_STANDAR_CHANGE)) {
            deviceModels.get(j).setInputStatus(1);
            currentDeviceModel.setInputStatus(1);
        }
        if (recyclerView.getAdapter() != null) {
            ((SittingEquipmentAdapter) recyclerView.getAdapter()).refreshData(deviceModels);
        }
        //同步到偏好设置
        userPreferences.setSittingDeviceModel(currentDeviceModel);
        userPreferences.setSittingDevices(deviceModels);
        //离线模式数据同步
        if (!NetworkUtils.isConnected()) {
            settingsModels.setDeviceModel(currentDeviceModel);
            offlinePreferences.setSittingDevicesSettings(settingsModels);
        }
    }


    /**
     * 检测当前设备所在位置
     */
    private int checkRefreshPosition(String uuid, List<SittingDeviceModel> models) {
        // Linear search by equipment UID that returns the first matching index or -1. For example,
        // with UIDs [a, b, c], b gives 1 and d gives -1.
        int j = 0;
        boolean isFound = false;
        for (SittingDeviceModel m : models) {
            String newMac = m.getEquipmentUID();
            if (!newMac.equals(uuid)) {
                j++;
            } else {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            return -1;
        }
        return j;
    }

    /**
     * Connects to a device found by the scan. onConnectSuccess stores the handles and opens
     * notifications. Failures and disconnects not started by the app mark the card offline and
     * schedule another attempt.
     */
    private void connect(BleDevice bleDevice) {
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.05.connect.连接ble设备Connect");
        //检测设备是否存在，防止扫描时进行连接
        if (isUnbindDevice) {
            return;
        }
        // An already connected device is left alone, so no second GATT is opened.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            return;
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                CZURLogUtilsKt.logI("SittingFragment.connect.onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                CZURLogUtilsKt.logE("SittingFragment.connect.onConnectFail.绑定失败！e=" + exception.toString());
                // While the connect screen owns the link, this fragment leaves a failed connection
                // alone: it does not retry and does not mark the card offline.
                if(FastBleOperationUtils.isIsChangeConnectActivity()){
                    return;
                }
                try {
                    // The failed GATT is closed before the retry is posted; the retry runs 2 s
                    // later.
                    FastBleOperationUtils.closeGatt(BleManager.getInstance().getBluetoothGatt(bleDevice), bleDevice);
                    Handler handler = new Handler();
                    Runnable runnableLoadMore = new Runnable() {
                        public void run() {
                            String deviceMac = "onConnectFail";
                            onReTryConnectBleDevices(deviceMac);
                        }
                    };
                    handler.postDelayed(runnableLoadMore, 2000);
                } catch (Exception ex) {
                }

                // Reached whether or not the retry could be scheduled.
                setDeviceOffline();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                CZURLogUtilsKt.logI("======SittingFragment.connect.onConnectSuccess======绑定成功！======");
                // The handles are stored globally before notifications open, because the later
                // steps read them from FastBleOperationUtils.
                FastBleOperationUtils.setBleDevice(bleDevice);
                FastBleOperationUtils.setBluetoothGatt(gatt);
                // Continues the chain with the notification setup.
                initBleDeviceAndNotification(gatt);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                CZURLogUtilsKt.logI("SittingFragment.connect.onDisConnected.isActiveDisConnected=" + isActiveDisConnected);
                // The GATT is closed on every disconnect, whoever started it.
                FastBleOperationUtils.closeGatt(bluetoothGatt, bleDevice);
                // Only a disconnect the app did not start leads to a reconnect, and only if the
                // link is still down one second later.
                if (!isActiveDisConnected) {
                    CZURLogUtilsKt.logI("======SittingFragment.被动断开，重连！======");
                    Handler handler = new Handler();
                    Runnable runnableLoadMore = new Runnable() {
                        public void run() {
                            if (!BleManager.getInstance().isConnected(bleDevice)) {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_RECONNECT, ""));
                            }
                        }
                    };
                    handler.postDelayed(runnableLoadMore, 1000);
                }
                setDeviceOffline();
            }
        });
    }

    /**
     * Connects by MAC without scanning, after closing any existing GATT. Its callbacks match
     * connect(BleDevice), except that it does not check for an unbound device or for the connect
     * screen.
     */
    private void connect(String mac) {
        CZURLogUtilsKt.logI("SittingFragment.connect111.连接ble设备Connect");
        // The previous link is closed first, so only one GATT is open at a time.
        FastBleOperationUtils.closeGatt( FastBleOperationUtils.getBluetoothGatt(), FastBleOperationUtils.getBleDevice());
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                CZURLogUtilsKt.logI("SittingFragment.connect111.onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                CZURLogUtilsKt.logE("SittingFragment.connect111.onConnectFail.绑定失败！e=" + exception.toString());
                try {
                    FastBleOperationUtils.closeGatt(BleManager.getInstance().getBluetoothGatt(bleDevice), bleDevice);
                    Handler handler = new Handler();
                    Runnable runnableLoadMore = new Runnable() {
                        public void run() {
                            String deviceMac = "onConnectFail111";
                            onReTryConnectBleDevices(deviceMac);
                        }
                    };
                    handler.postDelayed(runnableLoadMore, 2000);
                } catch (Exception ex) {
                }
                setDeviceOffline();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                CZURLogUtilsKt.logI("======SittingFragment.connect111.onConnectSuccess======绑定成功！======");
                FastBleOperationUtils.setBleDevice(bleDevice);
                FastBleOperationUtils.setBluetoothGatt(gatt);
                initBleDeviceAndNotification(gatt);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                CZURLogUtilsKt.logI("SittingFragment.connect111.onDisConnected.isActiveDisConnected=" + isActiveDisConnected);
                FastBleOperationUtils.closeGatt(bluetoothGatt, bleDevice);
                if (!isActiveDisConnected) {
                    Handler handler = new Handler();
                    Runnable runnableLoadMore = new Runnable() {
                        public void run() {
                            if (!BleManager.getInstance().isConnected(bleDevice)) {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_RECONNECT, ""));
                            }
                        }
                    };
                    handler.postDelayed(runnableLoadMore, 1000);
                }
                setDeviceOffline();
            }
        });
    }

    /**
     * These three post the current model, so setRefreshData updates its card's online state: init
     * and offline set it to false, online to true.
     */
    private void setDeviceInitStatus() {
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_INIT_STATUS, currentDeviceModel));
    }

    private void setDeviceOffline() {
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_OFFLINE, currentDeviceModel));
    }

    private void setDeviceOnline() {
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_IS_ONLINE, currentDeviceModel));
    }

    /**
     * Waits 1 s after connecting, opens the main notification and, 300 ms later, the picture
     * notification. The chain continues in onEvent with SITTING_OPEN_NOTIFY_SUCCESS, and an
     * exception closes the connection.
     */
    private void initBleDeviceAndNotification(BluetoothGatt bleGatt) {
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.06.initBleDeviceAndNotification.需要对bleDevice 进行初始化及监听");

        // The pause gives the new connection time before the first notification write.
        FastBleOperationUtils.threadSleep(1000);
        try {
            //打开ble监听
            FastBleOperationUtils.openNotify(bleGatt, "SITTING_SECOND_CONNECT");
            FastBleOperationUtils.threadSleep(300);
            // The picture channel is opened second and has its own retry path for failures.
            FastBleOperationPictureUtils.openNotifyForPicture(bleGatt);
        } catch (Exception ex) {
            CZURLogUtilsKt.logE("initBleDeviceAndNotification.error:" + ex.toString());
            // A failure closes the whole connection, so the next attempt starts from scratch.
            FastBleOperationUtils.closeGatt(bleGatt, FastBleOperationUtils.getBleDevice());
        }
    }

    /**
     * Authentication is two writes: the greeting that carries the user id, then 300 ms later
     * command 000300.
     */
    private void setAuthentication() {
        //打开Notification监听完成之后,首先进行授权
        setFirstAuthentication();
        FastBleOperationUtils.threadSleep(300);
        // The success reply is handled as SITTING_AUTH_SUCCESS in onEvent.
        FastBleOperationUtils.SetDeviceParamsStr("", "000300");
    }

    /**
     * The payload is a fixed greeting with the user id appended, sent with command 000000.
     */
    private void setFirstAuthentication() {
        String userId = userPreferences.getUserId();
        String auth = "Hi CZUR" + userId;
        FastBleOperationUtils.SetDeviceParamsStr(auth, "000000");
    }

    /**
     * Same dialog as showSensitivityAlertDialog, but confirming applies the given level: it
     * updates the stored model, posts SITTING_CHANGE_SENSITIVITY and sends the level to the
     * server.
     */
    private void showSensitivityAlertDialog456(Context context, int iSensitivity, String sensitivity) {
        SittingSensitivityDialog dialog = new SittingSensitivityDialog(context, R.style.sittingDialog,
                new SittingSensitivityDialog.OncloseListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            SittingDeviceModel sittingDeviceModel = userPreferences.getSittingDeviceModel();
                            sittingDeviceModel.setLevel(iSensitivity);
                            sittingDeviceModel.setSensitivity(sensitivity);
                            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_SENSITIVITY, sittingDeviceModel));
                            //接口同步灵敏度设置
                            String uuid = sittingDeviceModel.getEquipmentUID();
                            String userId = userPreferences.getUserId();
                            FastBleHttpUtils.setSittingDeviceLevel(userId, uuid, "" + iSensitivity);
                        }
                    }
                });

        dialog.setOneButton(true);
        dialog.setPositiveButton(context.getString(R.string.sitting_sensitivity_h_dialog_yes));
        dialog.setTitle(context.getString(R.string.sitting_sensitivity_h_dialog_title));
        dialog.setContent(context.getString(R.string.sitting_sensitivity_h_note));
        dialog.create();
        dialog.show();
    }

    /**
     * Information dialog with one button. Its listener does nothing, because the caller has
     * already applied the level.
     */
    private void showSensitivityAlertDialog(Context context, int iSensitivity, String sensitivity) {
        SittingSensitivityDialog dialog = new SittingSensitivityDialog(context, R.style.sittingDialog,
                new SittingSensitivityDialog.OncloseListener() {
                    @Override
                    public void onClick(boolean confirm) {
                    }
                });

        dialog.setOneButton(true);
        dialog.setPositiveButton(context.getString(R.string.sitting_sensitivity_h_dialog_yes));
        dialog.setTitle(context.getString(R.string.sitting_sensitivity_h_dialog_title));
        dialog.setContent(context.getString(R.string.sitting_sensitivity_h_note));
        dialog.create();
        dialog.show();
    }


    /**
     * confirm unbind.
     */
    private void confirmDeleteDialog(final String u_id, final String equipment_id, final String mac) {

        // Two-button prompt; only the positive button does anything.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getContext(), CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getContext().getResources().getString(R.string.prompt));
        builder.setMessage(getContext().getResources().getString(R.string.confirm_unbind));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Offline, unBindClean runs at once and queues the unbind for later sync. Online,
                // the server call runs first, and the cleanup follows only when it succeeds.
                if (!NetworkUtils.isConnected()) {
                    unBindClean(equipment_id);
                } else {
                    unbind(u_id, equipment_id, mac);
                }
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
     * Only onResponse runs the cleanup. onFailure and onError only close the progress dialog, so
     * the device stays bound on this screen.
     */
    private void unbind(String u_id, String equipment_id, String mac) {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        HttpManager.getInstance().request().unbindSitting(u_id, equipment_id, mac, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                try {
                    showProgressDialog();
                } catch (Exception e) {

                }
                //当15s还没结束，则默认是结束
                Handler handler = new Handler();
                // Fallback that closes the progress dialog after 15 s even if no callback has
                // arrived.
                Runnable runnableLoadMore = new Runnable() {
                    public void run() {
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {

                        }
                    }
                };
                handler.postDelayed(runnableLoadMore, 15 * 1000);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                // The local cleanup runs on any response the manager passes to onResponse, with
                // the body not inspected.
                unBindClean(equipment_id);
                try {
                    hideProgressDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // Hiding can throw once the fragment is gone, so each call is wrapped.
                try {
                    hideProgressDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Exception e) {
                try {
                    hideProgressDialog();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 清除解绑数据
     */
    private void unBindClean(String equipment_id) {
        // When offline, the unbind is recorded for later sync and the entry matching the given
        // equipment UID is dropped from the cached list. If nothing matches, the empty
        // placeholder is removed, which changes nothing.
        if (!NetworkUtils.isConnected()) {
            // Offline, the user id and the MAC of the matching entry are what the queued unbind
            // needs for later replay.
            String u_id = userPreferences.getUserId();
            String uuid = equipment_id;
            String mac = currentDeviceModel.getMac();
            SittingDeviceModel deviceModel_offline = new SittingDeviceModel();
            for (SittingDeviceModel d1 : deviceModels) {
                String uuid2 = d1.getEquipmentUID();
                if (uuid.equals(uuid2)) {
                    deviceModel_offline = d1;
                    mac = d1.getMac();
                    break;
                }
            }
            cacheOfflineBindUnbind(2, u_id, uuid, mac);
            if (deviceModel_offline != null) {
                deviceModels.remove(deviceModel_offline);
                userPreferences.setSittingDevices(deviceModels);
            }
        }
        // Cancels the configuration downloads queued by dealWithParamConfig so they are not sent
        // after the unbind.
        handleAlgo.removeCallbacks(runnableAlgo);
        handleApp.removeCallbacks(runnableApp);


        // Unbinding a device other than the current one only needs a list reload.
        if (currentDeviceModel != null && !equipment_id.equals(currentDeviceModel.getEquipmentUID())) {
            getMirrorDevicesList();
            return;
        }
        // From here the current device is being removed: isUnbindDevice stops further connects and
        // retries, the device is sent 010300, its stored reports are deleted, and the link and
        // shared handles are cleared.
        isUnbindDevice = true;
        FastBleOperationUtils.threadSleep(200);
        FastBleOperationUtils.SetDeviceParamsStr("", "010300");
        FastBleOperationUtils.threadSleep(200);
        // Deletes every stored report row whose equipmentUuid matches, in one transaction.
        RealmResults realmResult = realm.where(SPReportSittingEntity.class)
                .equalTo("equipmentUuid", equipment_id).findAll();
        if (realmResult != null && realmResult.size() > 0) {
            realm.beginTransaction();
            realmResult.deleteAllFromRealm();
            realm.commitTransaction();
        }
        try {
            // The shared handles are set to null so later checks treat the device as gone.
            FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), FastBleOperationUtils.getBleDevice());
            FastBleOperationUtils.setBluetoothGatt(null);
            FastBleOperationUtils.setBleDevice(null);
        } catch (Exception ex) {
        }
        //需要把在线本地数据抹去
        if (currentDeviceModel.isOnline()) {
            // The whole local folder for this user and device is deleted, including pictures,
            // reports and algorithm data.
            String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                    + currentDeviceModel.getEquipmentUID() + "/";
            FastBleToolUtils.deleteDirWithFile(new File(fDir));
            FastBleOperationUtils.threadSleep(300);
            // SITTING_UNBIND makes a blank model current and reloads the list.
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_UNBIND, currentDeviceModel));
        } else {
            //不在线的情况下
            getMirrorDevicesList();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in initView and onActivityCreated, in any order; none
        // depends on another.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realm != null) {
            realm.close();
        }
        getContext().unregisterReceiver(mStatusReceive);
        NetworkUtils.unregisterNetworkStatusChangedListener(changedListener);
        // The timer is cleared so the next onActivityCreated creates a new one.
        offlineTimer.cancel();
        offlineTimer = null;
    }

    /**
     * Hold the delayed configuration runnables from dealWithParamConfig so unBindClean can cancel
     * them. Both are created with the looper of the thread that constructs the fragment.
     */
    private Handler handleAlgo = new Handler();
    private Handler handleApp = new Handler();
    private Runnable runnableAlgo;
    private Runnable runnableApp;

    /**
     * Copies a list entry into currentDeviceModel, keeping the local display name. The copy is
     * marked offline, takes the updating flag from the shared state and has its posture mode
     * inverted (1 becomes 0, anything else becomes 1). The result is saved to preferences.
     */
    private void updateLocalDeviceInfo(SittingDeviceModel tempDeviceModel) {
        tempDeviceModel.setDeviceName(currentDeviceModel.getDeviceName());
        tempDeviceModel.setOnline(false);
        boolean isUpdating = FastBleOperationUtils.isIsDeviceUpdating();
        tempDeviceModel.setDeviceUpdating(isUpdating);
        // For example, an entry with mode 1 is stored with 0, and one with 0 or 2 is stored with
        // 1.
        int mPostureMode = tempDeviceModel.getPostureMode() == 1 ? 0 : 1;
        tempDeviceModel.setPostureMode(mPostureMode);
        currentDeviceModel.setDeviceModel(tempDeviceModel);

        userPreferences.setSittingDeviceModel(currentDeviceModel);
    }


    /**
     * Shows the banner with its retry link and closes any progress dialog 500 ms later.
     */
    private void showNoNetWorkUI() {
        rlNoNetWork.setVisibility(View.VISIBLE);
        Runnable runnableLoadMore = new Runnable() {
            @Override
            public void run() {
                try {
                    hideProgressDialog();
                } catch (Exception e) {

                }
            }
        };
        // Posted on the banner view, so it runs on the main thread.
        rlNoNetWork.postDelayed(runnableLoadMore, 500);
    }

    private void onDealWithDevicePicture(BaseEvent baseEvent) {

        // The event must be a SittingPictureEvent. Its bitmap and name come from the device, and
        // the user and client ids are added here.
        SittingPictureEvent sittingPictureEvent = (SittingPictureEvent) baseEvent;
        Bitmap bitmap = sittingPictureEvent.getBmp();
        String imgName = sittingPictureEvent.getBmpName();
        String u_id = userPreferences.getUserId();
        String clientId = userPreferences.getIMEI();
        String equipmentId = currentDeviceModel.getEquipmentUID();


        String img_file = "";
        int imgType = 0;
        String localePicPath = "";
        CZURLogUtilsKt.logI("SittingFragment.onDealWithDevicePicture.localStandardImagePath=" + localCommonPicturePath);

        switch (baseEvent.getEventType()) {
            // Reference picture: saved over sitPic.jpg in the standard folder, then uploaded or
            // queued, and the card is refreshed. This case returns, so it never reaches the code
            // below.
            case SITTING_PICTURE_STANDAR:
                //刷新坐姿图片设置
                currentDeviceModel.setInputStatus(1);
                userPreferences.setSittingDeviceModel(currentDeviceModel);
                String localStandarPicturePath = FastBleOperationUtils.getLocalStandarPicturePath();
                // With a null bitmap, nothing is saved, but the upload or queue still refers to
                // the file path, which may hold an older picture.
                if (bitmap != null) {
                    FastBleHexUtils.saveBitmap(bitmap, localStandarPicturePath, "/" + "sitPic.jpg");
                }
                FastBleOperationUtils.threadSleep();
                img_file = localStandarPicturePath + "/" + "sitPic.jpg";
                CZURLogUtilsKt.logI("SittingFragment.onDealWithDevicePicture.SITTING_PICTURE_STANDAR.上传oss服务器=====" + img_file);
                // Offline, only the newest reference picture per user and device is kept in the
                // queue.
                if (!NetworkUtils.isConnected()) {
                    cacheOfflineSitPicture(u_id, clientId, equipmentId, img_file);
                } else {
                    getSittingOssInfo(u_id, clientId, equipmentId, img_file);
                }

                FastBleOperationUtils.threadSleep();
                //本地图片显示变更
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_PICTURE_STANDAR_CHANGE, ""));
                return;
            case SITTING_PICTURE_ERROR:
                imgType = 1;
                // The event name becomes a prefix, and the suffix names the kind; for example,
                // name N1 becomes N1sitErrorPic.jpg in the ErrorFile folder.
                imgName = imgName + "sitErrorPic.jpg";
                localePicPath = localCommonPicturePath + "/" + "ErrorFile" + "/";
                img_file = localePicPath + imgName;
                CZURLogUtilsKt.logI("SittingFragment.onDealWithDevicePicture.SITTING_PICTURE_ERROR.上传oss服务器=====");
                break;
            case SITTING_PICTURE_HAPPY:
                imgType = 2;
                imgName = imgName + "sitHappy.jpg";
                localePicPath = localCommonPicturePath + "/" + "HappyFile" + "/";
                img_file = localePicPath + imgName;
                CZURLogUtilsKt.logI("SittingFragment.onDealWithDevicePicture.SITTING_PICTURE_HAPPY.上传oss服务器=====");
                break;
            default:
                return;
        }
        CZURLogUtilsKt.logI("SittingFragment.onDealWithDevicePicture.localPicturePath=" + localePicPath, "img_file=" + img_file);
        // Unlike the reference picture, this saves without a null check on the bitmap.
        FastBleHexUtils.saveBitmap(bitmap, localePicPath, imgName);
        FastBleOperationUtils.threadSleep();
        Map<String, String> pa_map = new HashMap<>();
        // Both date strings are derived from the image name, and the full name also serves as the
        // picture's uuid.
        String dateString = FastBleToolUtils.getDateTimeFormate(imgName);
        String localeTime = FastBleToolUtils.getDateTimeFullFormate(imgName);
        pa_map.put("dateString", dateString);
        pa_map.put("localeTime", localeTime);
        pa_map.put("type", "" + imgType);
        pa_map.put("uuid", imgName);
        // The picture is queued even when online, and the upload below runs as well.
        cacheOfflineHappyPicture(u_id, clientId, img_file, equipmentId, pa_map, imgType);

        // Online, the picture is also sent at once with the same parameters.
        if(NetworkUtils.isConnected()){
            FastBleHttpUtils.uploadSittingHappyOssInfo(u_id, clientId, equipmentId, img_file, pa_map);
        }

    }

    /**
     * Variant of onDealWithDeviceReport: it uploads at once when online and saves a file only when
     * offline. It sends a one-element array and does not touch the shared file list.
     */
    private void onDealWithDeviceReport_new(String reportJson) {
        CZURLogUtilsKt.logI("SittingFragment.onDealWithDeviceReport.report");
        if (reportJson.startsWith("error")) {
            return;
        }

        //还原数据
        SyncSittingReportEntity syncSittingReportEntity = FastBleOperationUtils
                .setStringToReportBean(reportJson);
        SyncSittingReportServerEntity report = new SyncSittingReportServerEntity();
        syncSittingReportEntity.setHappy(syncSittingReportEntity.getHappyScore());
        syncSittingReportEntity.setSedentaryTimeCount(syncSittingReportEntity.getMotionlessRemindCnt());
        syncSittingReportEntity.setRemindCount(syncSittingReportEntity.getRemindCnt());
        report.setSyncSittingReportEntityToServer(syncSittingReportEntity);
        // A time shorter than 10 characters counts as missing and is replaced by the current
        // system time.
        if (report.getBeginTime().length() < 10) {
            report.setBeginTime(FastBleToolUtils.getCurrentSysTime());
        }
        if (report.getEndTime().length() < 10) {
            report.setEndTime(FastBleToolUtils.getCurrentSysTime());
        }
        if (report.getPushTime().length() < 10) {
            report.setPushTime(FastBleToolUtils.getCurrentSysTime());
        }

        List<SyncSittingReportServerEntity> reports = new ArrayList<>();
        reports.add(report);

        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String userId = userPreferences.getUserId();

        Gson gson = new Gson();
        String s = gson.toJson(reports);

        CZURLogUtilsKt.logI("SittingFragment.onDealWithDeviceReport.NetworkUtils.isConnected()=" + NetworkUtils.isConnected());
        // Offline, the report array is written to the PoseReport folder under a millisecond
        // timestamp name.
        if (!NetworkUtils.isConnected()) {
            long time_now = Calendar.getInstance().getTimeInMillis();
            String fileName = "" + time_now;
            String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                    + currentDeviceModel.getEquipmentUID() + "/" + "PoseReport/";
            FastBleToolUtils.saveLocalReportJson(fDir, fileName, s);
        } else {
            FastBleHttpUtils.sendTimeUseReport(s, clientId, t_id, userId);
        }

    }

    private String reportNow;
    private String reportHist;

    /**
     * History reports are saved only and are not uploaded at once.
     */
    private void onDealWithDeviceReport(String reportJson) {
        onDealWithDeviceReport(reportJson, false);
    }

    /**
     * 设备报告先保存到本地，实时报告同时上传
     */
    private void onDealWithDeviceReport(String reportJson, Boolean isNewRepost) {
        // Replies starting with "error" are dropped without saving.
        if (reportJson.startsWith("error")) {
            return;
        }
        //还原数据
        SyncSittingReportEntity syncSittingReportEntity = FastBleOperationUtils
                .setStringToReportBean(reportJson);
        SyncSittingReportServerEntity report = new SyncSittingReportServerEntity();
        syncSittingReportEntity.setHappy(syncSittingReportEntity.getHappyScore());
        syncSittingReportEntity.setSedentaryTimeCount(syncSittingReportEntity.getMotionlessRemindCnt());
        syncSittingReportEntity.setRemindCount(syncSittingReportEntity.getRemindCnt());
        // The happy score and the two counts are copied into the fields the server entity reads
        // before it is built.
        report.setSyncSittingReportEntityToServer(syncSittingReportEntity);


        // A time shorter than 10 characters counts as missing and is replaced by the current
        // system time.
        if (report.getBeginTime().length() < 10) {
            report.setBeginTime(FastBleToolUtils.getCurrentSysTime());
        }
        if (report.getEndTime().length() < 10) {
            report.setEndTime(FastBleToolUtils.getCurrentSysTime());
        }
        if (report.getPushTime().length() < 10) {
            report.setPushTime(FastBleToolUtils.getCurrentSysTime());
        }
        Gson gson = new Gson();
        String s = gson.toJson(report);
        // The file name is the current time in milliseconds, and the file holds a single report
        // object.
        long time_now = Calendar.getInstance().getTimeInMillis();
        String fileName = "" + time_now;
        String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "PoseReport/";
        FastBleToolUtils.saveLocalReportJson(fDir, fileName, s);
        CZURLogUtilsKt.logI("SittingFragment.onDealWithDeviceReport.isNewRepost=" + isNewRepost
                + ";filename=" + fileName
        );
        // History reports stop here, after saving.
        if (!isNewRepost) {
            return;
        }
        FastBleOperationUtils.threadSleep(300);
        // For a live report, the list of files to delete on success holds just this one file,
        // replacing whatever was there.
        List<String> offlineReportFileList = new ArrayList<>();
        offlineReportFileList.add(fDir + fileName);
        FastBleOperationUtils.setOfflineReportFileList(offlineReportFileList);
        CZURLogUtilsKt.logI("SittingFragment.onDealWithDeviceReport.isNewRepost=true"
                + ";filename=" + fileName
        );//单个Reports
        List<SyncSittingReportServerEntity> syncSittingReportServerEntityList = new ArrayList<>();
        syncSittingReportServerEntityList.add(report);
        // The server takes an array, so the single report is wrapped in a list.
        String sReport = new Gson().toJson(syncSittingReportServerEntityList);

        onSendOfflineReportNew(sReport);
    }

    /**
     * Variant that uploads algorithm data at once when online and saves a file only when offline.
     */
    private void onDealWithDeviceAlgoData_new(String algo) {
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        String equipmentId = currentDeviceModel.getEquipmentUID();
        if (!NetworkUtils.isConnected()) {
            long time_now = Calendar.getInstance().getTimeInMillis();
            String fileName = "" + time_now;
            String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                    + currentDeviceModel.getEquipmentUID() + "/" + "AlgoData/";
            FastBleToolUtils.saveLocalReportJson(fDir, fileName, algo);
        } else {
            FastBleHttpUtils.uploadAlgoJson(algo, equipmentId, clientId, t_id, u_id);
        }
    }

    /**
     * The data is always saved in AlgoData under a millisecond timestamp name, whatever the
     * network state; sending it is left to syncAlgoJsonDataToServer.
     */
    private void onDealWithDeviceAlgoData(String algo) {
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        String equipmentId = currentDeviceModel.getEquipmentUID();
        long time_now = Calendar.getInstance().getTimeInMillis();
        String fileName = "" + time_now;
        String fDir = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "AlgoData/";
        FastBleToolUtils.saveLocalReportJson(fDir, fileName, algo);
    }

    /**
     * 坐姿录入状态同步
     */
    private void onDealWithDeviceInputStatus(String value) {
        // The server receives "1" for the values "0", "1" and "3". For any other value, the
        // model's current input status is sent unchanged.
        String u_id = userPreferences.getUserId();
        String sn = currentDeviceModel.getEquipmentUID();
        int inputStatus = currentDeviceModel.getInputStatus();
        String result = "" + inputStatus;
        CZURLogUtilsKt.logI("onDealWithDeviceInputStatus.inputStatus=" + inputStatus, "params=" + value);
        if (value.equals("0") || value.equals("1") || value.equals("3")) {
            result = "1";
        }
        FastBleHttpUtils.setSittingDeviceInputStatus(u_id, sn, result);
    }


    /**
     * 获取oss信息，上传坐姿图片
     */
    public void getSittingOssInfo(String u_id, String clientId, String equipmentId, String pic_name) {
        // Two background steps: fetch an upload prefix, then upload. The last two characters of
        // the prefix are cut off and "/sitPic.jpg" is appended, e.g. "folderXY" gives
        // "folder/sitPic.jpg". A null result or a prefix shorter than 2 characters ends the
        // process there.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        ThreadUtils.SimpleTask<SittingOssTokenModel> aTask = new ThreadUtils.SimpleTask<SittingOssTokenModel>() {
            @Nullable
            @Override
            public SittingOssTokenModel doInBackground() {
                // Runs on an I/O thread; onSuccess receives the result on the main thread.
                SittingOssTokenModel result = FastBleHttpUtils.getSittingOssInfo(u_id, clientId);
                return result;
            }

            @Override
            public void onSuccess(@Nullable SittingOssTokenModel result) {
                if (result == null) {
                    return;
                }
                String prefix = result.getPrefix();
                if (prefix.length() < 2) {
                    return;
                }
                // Every reference picture uses the same file name under the prefix, so a new
                // upload replaces the old one.
                String oss_pic_name = prefix.substring(0, prefix.length() - 2) + "/" + "sitPic.jpg";
                uploadSittingImage(pic_name, oss_pic_name, u_id, equipmentId);
            }

            @Override
            public void onFail(@NonNull Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("SittingFragment.onFail.t=" + t.toString());
            }
        };
        ThreadUtils.executeByIo(aTask);
    }

    /**
     * 上传网络图片到对应Url中
     * 1、返回布尔，执行更新设备信息动作
     */
    public void uploadSittingImage(String pic_name, String oss_pic_name, String u_id, String equipmentId) {
        // Uploads the picture on an I/O thread. Only a true result leads to the follow-up steps.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        ThreadUtils.SimpleTask<Boolean> aTask = new ThreadUtils.SimpleTask<Boolean>() {
            @Nullable
            @Override
            public Boolean doInBackground() {
                boolean result = FastBleHttpUtils.uploadSittingStandarImage(pic_name, oss_pic_name);
                return result;
            }

            @Override
            public void onSuccess(@Nullable Boolean result) {
                CZURLogUtilsKt.logI("uploadSittingImage.onSuccess.flag=" + result);
                if (!result) {
                    return;
                }
                // After a successful upload, the server gets the new image key and input status 1,
                // and the current model switches to posture mode 1 before it is saved.
                FastBleHttpUtils.setSittingDeviceStandPositionImage(u_id, equipmentId, oss_pic_name);
                FastBleOperationUtils.threadSleep();
                FastBleHttpUtils.setSittingDeviceInputStatus(u_id, equipmentId, "1");
                currentDeviceModel.setStandPositionImage(oss_pic_name);
                String iModel = CZURConstants.SITTING_MODEL[1];
                // Mode 1 and its name from SITTING_MODEL are set locally to match.
                currentDeviceModel.setPostureMode(1);
                currentDeviceModel.setPostureModeName(iModel);
                userPreferences.setSittingDeviceModel(currentDeviceModel);
                // SITTING_PICTURE_STANDAR_CHANGE then sets the card's input status to 1 and
                // redraws it.
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_PICTURE_STANDAR_CHANGE, ""));
            }

            @Override
            public void onFail(@NonNull Throwable t) {
                super.onFail(t);
                CZURLogUtilsKt.logE("uploadSittingImage.onFail.t=" + t.toString());
            }
        };
        ThreadUtils.executeByIo(aTask);
    }

    public void getReportDataAndUpdateUI(String equipment_id) {
        // Fetches the newest report in the background and copies its figures into
        // currentDeviceModel. Posting the online or offline state afterwards redraws the card with
        // them.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.15.getReportDataAndUpdateUI");
        ThreadUtils.SimpleTask<Boolean> aTask = new ThreadUtils.SimpleTask<Boolean>() {
            @Nullable
            @Override
            public Boolean doInBackground() {
                // Only the newest report, at index 0, is used.
                List<SittingReportModelSub> beforeReportList = getBeforeReportList(equipment_id, "");
                if (beforeReportList != null && beforeReportList.size() > 0) {
                    SittingReportModelSub sittingReportModelSub = beforeReportList.get(0);
                    int perRight = sittingReportModelSub.getRightProportion();
                    int perHappy = sittingReportModelSub.getHappy();
                    int dayUsing = sittingReportModelSub.getDayUsingDuration();
                    int perLong = sittingReportModelSub.getSedentaryTimeCount();
                    int happyImgCount = sittingReportModelSub.getHappyImgCount();
                    int errorImgCount = sittingReportModelSub.getErrorImgCount();
                    String pushtime = ReportUtil.foramtDateTime(sittingReportModelSub.getFromEnd(), "yyyy.MM.dd");
                    String nowTime = ReportUtil.getNowDay("yyyy.MM.dd");
                    // When today is later than the report's end date, the figures belong to an
                    // earlier day and are shown as zero.
                    boolean isBefore = ReportUtil.isDateOneBigger(nowTime, pushtime);
                    if (isBefore) {
                        //当前时间后推，代表没有当天数据
                        perRight = 0;
                        perHappy = 0;
                        perLong = 0;
                        dayUsing = 0;
                        happyImgCount = 0;
                        errorImgCount = 0;
                        currentDeviceModel.setHaveDataToday(false);
                    } else {
                        currentDeviceModel.setHaveDataToday(true);
                    }
                    currentDeviceModel.setPerRight(perRight);
                    currentDeviceModel.setPerHappy(perHappy);
                    currentDeviceModel.setPerLong(perLong);
                    currentDeviceModel.setDayUsing(dayUsing);
                    currentDeviceModel.setHappyImgCount(happyImgCount);
                    currentDeviceModel.setErrorImgCount(errorImgCount);
                    return true;
                }
                return false;
            }

            @Override
            public void onSuccess(@Nullable Boolean result2) {
                // Whatever the fetch returned, the event posted here redraws the card through
                // setRefreshData and also reflects the current link state.
                BleDevice bleDevice1 = FastBleOperationUtils.getBleDevice();
                if (Validator.isNotEmpty(bleDevice1) && BleManager.getInstance().isConnected(bleDevice1)) {
                    setDeviceOnline();
                } else {
                    setDeviceOffline();
                }
            }

            @Override
            public void onFail(@NonNull Throwable t) {
                super.onFail(t);
            }
        };
        ThreadUtils.executeByIo(aTask);
    }

    /**
     * 获取设备历史数据
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String deadline) {
        // Blocking server call, run from the background task above. It returns the body list only
        // for code 1000; any other code, a null response or an exception gives null.
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        List<SittingReportModelSub> result = null;
        try {
            String u_id = userPreferences.getUserId();
            MiaoHttpEntity<SittingReportModelSub> responseEntity = httpManager.request().getBeforeSittingReports(
                    u_id, equipment_id, "1", deadline, "1", new TypeToken<List<SittingReportModelSub>>() {
                    }.getType()
            );
            if (responseEntity == null) {
                return result;
            }

            // Any code other than 1000 leaves result null.
            if (responseEntity.getCode() == 1000) {
                result = responseEntity.getBodyList();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private int getCurrentPostion() {
        // Position of the current device by equipment UID, or 0 when the list is empty or the
        // device is not in it.
        int currentPostion = 0;
        String uuid = currentDeviceModel.getEquipmentUID();
        if (Validator.isNotEmpty(deviceModels)) {
            int j = checkRefreshPosition(uuid, deviceModels);
            currentPostion = j < 0 ? 0 : j;
        }
        return currentPostion;
    }

    /**
     * 下拉刷新动作
     */
    private SittingEquipmentAdapter.OnRefreshListener onRefreshListener = new SittingEquipmentAdapter.OnRefreshListener() {
        // A 10 s fallback always ends the spinner as failed, even if the refresh finished earlier.
        // If the link is down, a reconnect starts instead of a refresh.
        @Override
        public void onRefreshListener(RefreshLayout refreshLayout) {
            CZURLogUtilsKt.logI("SittingFragment.13.onRefreshListener");
            Handler handler = new Handler();
            Runnable runnableLoadMore = new Runnable() {
                public void run() {
                    refreshLayout.setPrimaryColorsId(R.color.transparent, R.color.jing_alert_red_color);
                    refreshLayout.finishRefresh(false);
                }
            };
            // Posted on every pull, whatever happens next.
            handler.postDelayed(runnableLoadMore, 10000);

            BleDevice bleDevice_1 = FastBleOperationUtils.getBleDevice();
            //不可用状态，重新启动连接
            if (!BleManager.getInstance().isConnected(bleDevice_1)) {
                // A pull while disconnected starts the whole connection process again.
                setInitDevicesConnect();
                return;
            }
            onReflashDealWith();
        }
    };

    private void onReflashDealWith() {
        // Requests a live report with 020100, then after 1 s reloads the statistics from the
        // server and ends the spinner as a success. If the device is disconnected or has no
        // equipment UID, the spinner ends as a failure.
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.14.onReflashDealWith");

        BleDevice bleDevice_1 = FastBleOperationUtils.getBleDevice();
        if (!BleManager.getInstance().isConnected(bleDevice_1)) {
            if (refreshLayoutSmart != null) {
                refreshLayoutSmart.setPrimaryColorsId(R.color.transparent, R.color.jing_alert_red_color);
                refreshLayoutSmart.finishRefresh(false);
            }
            return;
        }
        // The live report that follows is handled in the SITTING_REPORT_NOW case of onEvent.
        FastBleOperationUtils.SetDeviceParamsStr("", "020100");
        final String eqId = currentDeviceModel.getEquipmentUID();
        if (Validator.isNotEmpty(eqId)) {
            Handler handler = new Handler();
            Runnable runnableLoadMore = new Runnable() {
                public void run() {
                    getReportDataAndUpdateUI(eqId);
                    if (refreshLayoutSmart != null) {
                        refreshLayoutSmart.setPrimaryColorsId(R.color.transparent, R.color.gray_99);
                        refreshLayoutSmart.finishRefresh(true);
                    }
                }
            };
            // The server reload waits 1 s after the request to the device.
            handler.postDelayed(runnableLoadMore, 1000);
        } else {
            if (refreshLayoutSmart != null) {
                refreshLayoutSmart.setPrimaryColorsId(R.color.transparent, R.color.jing_alert_red_color);
                refreshLayoutSmart.finishRefresh(false);
            }
        }
    }

    private void onReTryConnectBleDevices(String typeName) {
        // Schedules one attempt 2 s later, unless the device is connected, the connect screen owns
        // the link, the device is unbound or the counter is past 100. Every tenth attempt (counts
        // 0, 10, 20 and so on) reloads the server list; the others reconnect directly.
        CZURLogUtilsKt.logI("onReTryConnectBleDevices.typeName=" + typeName, "retryReConnectBleTimes=" + retryReConnectBleTimes, "retryReconnectBleSecond=" + retryReconnectBleSecond);
        //已经连接
        BleDevice bleDevice = FastBleOperationUtils.getBleDevice();
        // Failed connects and missed scans call back here, which is what makes the attempts
        // repeat.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            return;
        }
        //切换连接或删除，不在继续重连
        if (FastBleOperationUtils.isIsChangeConnectActivity()) {
            return;
        }
        if (isUnbindDevice) {
            return;
        }
        // Once past 100, only a reset of the counter (Bluetooth on, app resume or reconnect event)
        // restarts the loop.
        if (retryReConnectBleTimes > 100) {
            return;
        }
        Handler handler = new Handler();
        Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                if(FastBleOperationUtils.isIsChangeConnectActivity()){
                    return;
                }
                // The connect-screen check is repeated because that screen may take over during
                // the 2 s wait.
                if (retryReConnectBleTimes % 10 == 0) {
                    getMirrorDevicesList();
                } else {
                    setInitDevicesConnect();
                }
                retryReConnectBleTimes++;
            }
        };
        handler.postDelayed(runnable1, 2000);
    }

    /**
     * 重新设置MTU，重试5次以上则断开
     */
    private void onReSetMTU() {
        // Up to five retries with delays of 500, 1000, 1500, 2000 and 2500 ms. The next failure
        // after that closes the connection.
        CZURLogUtilsKt.logI("SittingFragment.onReMTU.retryMTUTimes=" + retryMTUTimes, "retryMTUSecond=" + retryMTUSecond);
        if (retryMTUTimes > 50) {
            return;
        }
        // After the fifth retry, the connection is closed instead of retried.
        if (retryMTUTimes >= 5) {
            BleDevice bleDevice_1 = FastBleOperationUtils.getBleDevice();
            FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), bleDevice_1);
            return;
        }
        Handler handler_repost_picture = new Handler();
        Runnable runnable_repost_picture = new Runnable() {
            @Override
            public void run() {
                FastBleOperationUtils.setMtu("SITTING_SECOND_CONNECT");
                FastBleOperationUtils.threadSleep();
            }
        };
        // The MTU request runs on the Handler after the current delay, and the delay then grows by
        // 500 ms.
        handler_repost_picture.postDelayed(runnable_repost_picture, retryMTUSecond);
        retryMTUTimes++;
        retryMTUSecond = retryMTUSecond + 500;
    }

    /**
     * 重新打开通知监听
     */
    private void onReOpenNotify(BluetoothGatt bleGatt) {
        // Retries up to 21 times (counter 0 to 20), each time waiting one second longer: 1000,
        // 2000, and so on up to 21000 ms. The notification is re-opened only if the service has
        // the expected characteristic.
        CZURLogUtilsKt.logI("SittingFragment.onReOpenNotify.retryTimes=" + retryTimes,"retrySecond=" + retrySecond);
        if (retryTimes > 20) {
            return;
        }
        if (bleGatt == null) {
            return;
        }
        //存在指定的特征值，则重新打开监听
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                UUID serviceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase());
                //特征值
                UUID characterUuid = UUID.fromString("dfd4416e-1810-47f7-8248-eb8be3dc47f9".toLowerCase());

                // The service and characteristic are checked again when the retry fires, so a link
                // that has changed by then is not written to blindly.
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bleGatt.getService(serviceUuid).getCharacteristic(characterUuid);
                if (bluetoothGattCharacteristic != null) {
                    FastBleOperationUtils.openNotify(bleGatt, "SITTING_SECOND_CONNECT");
                }
            }
        };
        // The delay grows by 1000 ms after each scheduled retry.
        handler.postDelayed(runnable, retrySecond);
        retryTimes++;
        retrySecond = retrySecond + 1000;
    }

    private void onReOpenNotifyPic(BluetoothGatt bleGatt) {
        // Same pattern for the picture notification, with its own counter and delay: at most 21
        // retries, waiting 1 s longer each time.
        if (retryPicTimes > 20) {
            return;
        }
        if (bleGatt == null) {
            return;
        }
        //存在指定的特征值，则重新打开监听
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                UUID serviceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase());
                //特征值
                UUID characterUuid = UUID.fromString("0af0cac5-3808-4c06-98a7-8dd0f57c1815".toLowerCase());

                BluetoothGattCharacteristic bluetoothGattCharacteristic = bleGatt.getService(serviceUuid).getCharacteristic(characterUuid);
                if (bluetoothGattCharacteristic != null) {
                    FastBleOperationPictureUtils.openNotifyForPicture(bleGatt);
                }
            }
        };
        handler.postDelayed(runnable, retryPicSecond);
        retryPicTimes++;
        retryPicSecond = retryPicSecond + 1000;
    }

    /**
     * Same pattern for the error-picture notification, with its own counter and delay, using
     * FastBleOperationPictureErrorUtils to re-open.
     */
    private void onReOpenNotifyErrorPic(BluetoothGatt bleGatt) {
        if (retryErrorPicTimes > 20) {
            return;
        }
        if (bleGatt == null) {
            return;
        }
        //存在指定的特征值，则重新打开监听
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                UUID serviceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase());
                //特征值
                UUID characterUuid = UUID.fromString("e40ecc6a-1e1e-45ad-8dcd-ce5b50c83d9e".toLowerCase());

                BluetoothGattCharacteristic bluetoothGattCharacteristic = bleGatt.getService(serviceUuid).getCharacteristic(characterUuid);
                if (bluetoothGattCharacteristic != null) {
                    FastBleOperationPictureErrorUtils.openNotifyForErrorPicture(bleGatt);
                }
            }
        };
        handler.postDelayed(runnable, retryErrorPicSecond);
        retryErrorPicTimes++;
        retryErrorPicSecond = retryErrorPicSecond + 1000;
    }

    /**
     * Full setup after a bind or a new connection: the time zone is sent now, configuration
     * downloads are queued for 20 s and 25 s, and then the repeated requests run.
     */
    private void onSetupDeviceParams() {
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.09.onSetupDeviceParams");
        String timezone = getTimeZoneNew();
        FastBleOperationUtils.threadSleep();
        CZURLogUtilsKt.logI("SittingFragment.09-1.HEAD_SETTING_ZONE");
        // The time-zone JSON from getTimeZoneNew goes out with command 010400.
        FastBleOperationUtils.SetDeviceParamsStr(timezone, "010400");
        CZURLogUtilsKt.logI("SittingFragment.09-2.dealWithParamConfig");
        // Must run before the repeated requests so the configuration runnables are in place for
        // unBindClean to cancel.
        dealWithParamConfig();
        onSetupDeviceParamsEvery();
    }

    /**
     * 连接上之后都需要操作的对象
     */
    private void onSetupDeviceParamsEvery() {
        long time = Calendar.getInstance().getTimeInMillis();
        CZURLogUtilsKt.logI("SittingFragment.10.onSetupDeviceParamsEvery");
        // Requests go out one second apart: 1 s update query (060000), 2 s status (020000, only if
        // still connected), 3 s two switch writes (010c00, 010d00), 4 s history (020600), 5 s
        // silent state (020700), 6 s reference picture (020200) and 7 s local picture check. The
        // live report request goes out at once, and offline data is synced after 30 s.
        Handler handler0 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore0 = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-2.HEAD_UPDATE_QUERY");
                FastBleOperationUtils.SetDeviceParamsStr("", "060000");
            }
        };
        handler0.postDelayed(runnableLoadMore0, 1000);

        Handler handler1 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-3.HEAD_APPGET_STATUS");
                boolean isConnect = FastBleOperationUtils.isBleDeviceConnected();
                // The status request is skipped if the link dropped during the wait; the other
                // steps have no such check.
                if (!isConnect) {
                    return;
                }
                FastBleOperationUtils.SetDeviceParamsStr("", "020000");
            }
        };
        handler1.postDelayed(runnableLoadMore, 2000);

        Handler handler2 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore_2 = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-8.HEAD_SETTING_SWITCH_ERROR");
                // Both switches are written with the value 0.
                FastBleOperationUtils.SetDeviceParams(0, "010c00");
                FastBleOperationUtils.threadSleep();
                FastBleOperationUtils.SetDeviceParams(0, "010d00");
            }
        };
        handler2.postDelayed(runnableLoadMore_2, 3000);

        Handler handler3 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore3 = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-6.HEAD_APPGET_REPORT_HISTORY");
                FastBleOperationUtils.SetDeviceParamsStr("", "020600");
            }
        };
        handler3.postDelayed(runnableLoadMore3, 4000);

        Handler handler4 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore4 = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-7.HEAD_APPGET_SILENT");
                FastBleOperationUtils.SetDeviceParamsStr("", "020700");
            }
        };
        handler4.postDelayed(runnableLoadMore4, 5000);

        Handler handler5 = new Handler(Looper.myLooper());
        Runnable runnableLoadMore5 = new Runnable() {
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-4.HEAD_APPGET_STANDER");
                FastBleOperationUtils.SetDeviceParamsStr("", "020200");
            }
        };
        handler5.postDelayed(runnableLoadMore5, 6000);

        Handler handler_checkLocalPic = new Handler(Looper.myLooper());
        Runnable runnable_checkLocalPic = new Runnable() {
            @Override
            public void run() {
                //检测坐姿图片情况
                CZURLogUtilsKt.logI("SittingFragment.10-5.checkLocalPicture");
                checkLocalPicture();
            }
        };
        // The local picture check comes last, after the device has had time to report its input
        // state.
        handler_checkLocalPic.postDelayed(runnable_checkLocalPic, 7000);
        //实时报告
        onReflashDealWith();

        //离线数据同步
        Handler handler_sync_online = new Handler();
        Runnable runnable_sync_online = new Runnable() {
            @Override
            public void run() {
                syncReportJsonDataToServer();
                syncAlgoJsonDataToServer();
            }
        };
        // Reports and algorithm data saved while offline are sent 30 s after connecting.
        handler_sync_online.postDelayed(runnable_sync_online, 30000);
    }

    /**
     * Queues two configuration downloads, each passing a config name, the ids and a command code
     * to FastBleHttpUtils.getConfigJsonAndSendDevice: sp_param_config after 20 s with 010500, and
     * app_config after 25 s with 010501. Each one is skipped if the link or the network is down
     * when it runs.
     */
    private void dealWithParamConfig() {
        CZURLogUtilsKt.logI("SittingFragment.10.HEAD_SETTING_PARAM0.HEAD_SETTING_PARAM1");
        String u_id = userPreferences.getUserId();
        String uuid = currentDeviceModel.getEquipmentUID();
        String udid = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();

        // Stored in a field so unBindClean can cancel it with removeCallbacks.
        runnableAlgo = new Runnable() {
            @Override
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-1.getAlgoConfigAndSendDevice");
                if (!FastBleOperationUtils.isBleDeviceConnected()) {
                    return;
                }
                //离线状态下，不请求网络
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                FastBleHttpUtils.getConfigJsonAndSendDevice("sp_param_config", udid, t_id, u_id, uuid, uuid, "010500");
            }
        };
        // The two downloads are 5 s apart.
        handleAlgo.postDelayed(runnableAlgo, 20000);


        runnableApp = new Runnable() {
            @Override
            public void run() {
                CZURLogUtilsKt.logI("SittingFragment.10-2.getAppConfigAndSendDevice");
                if (!FastBleOperationUtils.isBleDeviceConnected()) {
                    return;
                }
                //离线状态下，不请求网络
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                FastBleHttpUtils.getConfigJsonAndSendDevice("app_config", udid, t_id, u_id, uuid, uuid, "010501");
            }
        };
        handleApp.postDelayed(runnableApp, 25000);
    }

    /**
     * 获取版本信息
     */
    private void getSittingServerVersionInfo(String version, String sn) {
        // Sends the version and serial as a form post to the version endpoint, with the client,
        // token and user ids in the headers. The callback runs on an OkHttp worker thread, not the
        // main thread.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        CZURLogUtilsKt.logI("SittingFragment.getSittingServerVersionInfo.version=" + version + ";sn=" + sn);
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        // A new client is built for each check.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("version", version)
                .add("sn", sn)
                .build();
        Request request = new Request.Builder()
                .header("udid", clientId)
                .header("App-Key", "YOUR_APP_KEY")
                .header("T-ID", t_id)
                .header("U-ID", u_id)
                .post(body)
                .url("https://internal.vendor.example/v1/mirror/half/version.do").build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                CZURLogUtilsKt.logE(e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Non-success HTTP codes are ignored without a log line.
                if (response.isSuccessful()) {
                    String stResponse = response.body().string();
                    if (stResponse == null || stResponse.equals("")) {
                        CZURLogUtilsKt.logI("getSittingServerVersionInfo.response.body() == null");
                        return;
                    }
                    Gson gson = new Gson();
                    BaseUpdateModel baseResultModel = gson.fromJson(stResponse, BaseUpdateModel.class);
                    int code = baseResultModel.getCode();
                    if (code == 1000) {
                        int status = FastBleOperationUtils.getSittingUpdateStatus();
                        CZURLogUtilsKt.logI("getSittingServerVersionInfo.固件版本检测 成功!status=" + status);
                        SittingUpdateModel sittingUpdateModel = baseResultModel.getBody();
                        // A status of 2 to 8 marks an update in progress and is kept; any other
                        // value is reset to 0.
                        if (status < 2 || status > 8) {
                            FastBleOperationUtils.setSittingUpdateStatus(0);
                        }
                        //使用偏好设置保持更新中数据模型
                        userPreferences.setSittingUpdateModel(sittingUpdateModel);
                        currentDeviceModel.setReadyForCheckUpdate(false);
                        //update_status=1:需要更新;
                        int update_status = sittingUpdateModel.getUpdate();
                        // update == 1 marks the device ready to update and, unless an update is in
                        // progress, moves the shared status to 1.
                        if (update_status == 1) {
                            currentDeviceModel.setReadyForCheckUpdate(true);
                            if (status < 2 || status > 8) {
                                FastBleOperationUtils.setSittingUpdateStatus(1);
                            }
                        }
                        userPreferences.setSittingDeviceModel(currentDeviceModel);
                        // SITTING_IS_UPDATE copies the ready flag into the list and redraws the
                        // card.
                        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_IS_UPDATE, currentDeviceModel));
                    } else {
                        CZURLogUtilsKt.logI("getSittingServerVersionInfo.固件版本检测 失败!");
                    }
                }
            }
        });
    }

    /**
     * Only when a reference picture is recorded (input status 1) and sitPic.jpg is missing locally
     * is it downloaded again, using the model's stored image key.
     */
    private void checkLocalPicture() {
        int inputStatus = currentDeviceModel.getInputStatus();
        if (inputStatus != 1) {
            return;
        }

        String localStandarPicturePath = FastBleOperationUtils.getLocalStandarPicturePath();
        String img_name = localStandarPicturePath + "/" + "sitPic.jpg";

        // A true result means the picture is already on disk, and nothing more is done.
        boolean flag = FastBleHexUtils.getLocalStandarPicture(img_name);
        CZURLogUtilsKt.logI("SittingFragment.checkLocalPicture.img_name=" + img_name + ";flag=" + flag);
        if (flag) {
            return;
        }
        final String localStandardImagePath = FastBleOperationUtils.getLocalStandarPicturePath();
        String localStandardImageName = "/" + "sitPic.jpg";
        final String imageKey = currentDeviceModel.getStandPositionImage();
        // The download runs on a plain background thread; its result is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean flag1 = FastBleHttpUtils.downloadOSSPicture(localStandardImagePath,
                        localStandardImageName, imageKey);
                CZURLogUtilsKt.logI("SittingFragment.checkLocalPicture.flag1=" + flag1);
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the answer to the enable-Bluetooth prompt from setInitDevicesConnect.
        if (requestCode == FastBleConstants.REQUEST_CODE_OPEN_BLE) {
            //取消
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // On RESULT_OK, a scan starts for the current model's device UUID.
            String mac = currentDeviceModel.getDeviceUUID();
            CZURLogUtilsKt.logI("SittingFragment.onActivityResult--重新连接ble.uuid=" + mac);
            onReStartScan(mac);
        }
    }

    //***********************************offline start**************************************

    private MirrorOfflinePreferences offlinePreferences;
    /**
     * Settings changed while offline for the current device. They are sent on the next sync if
     * their equipment UID matches the current device, and then reset to a blank model.
     */
    private SittingDeviceModel settingsModels;
    //记录绑定和解绑数据
    private List<SittingDeviceOfflineModel> bindModels;
    /**
     * Pending offline binds and unbinds, replayed by syncOfflineSettingToServer and saved in
     * MirrorOfflinePreferences.
     */
    private List<SittingDeviceOfflineModel> unbindModels;
    /**
     * Created at construction and again in onActivityCreated after onDestroyView has cleared it.
     */
    private Timer offlineTimer = new Timer();

    /**
     * 缓存中需要记录当前uuid_mac,type
     *
     * @param type 1->绑定，其他->解绑
     */
    private void cacheOfflineBindUnbind(int type, String uid, String uuid, String mac) {

        // Keeps at most one pending action per MAC: a new bind or unbind first removes any queued
        // bind or unbind for that MAC. An unbind also drops queued reference pictures of the same
        // user and equipment. All three lists are then saved.
        SittingDeviceOfflineModel offlineModel = new SittingDeviceOfflineModel();
        offlineModel.initDeviceOfflineModel();
        offlineModel.setU_id(uid);
        offlineModel.setEquipmentUuid(uuid);
        offlineModel.setMac(mac);
        // Type 1 is a bind; any other value is an unbind.
        if (type == 1) {
            Iterator<SittingDeviceOfflineModel> bindIterator = bindModels.iterator();
            while (bindIterator.hasNext()) {
                if (mac.equals(bindIterator.next().getMac())) {
                    bindIterator.remove();
                }
            }
            Iterator<SittingDeviceOfflineModel> unbindIterator = unbindModels.iterator();
            while (unbindIterator.hasNext()) {
                if (mac.equals(unbindIterator.next().getMac())) {
                    unbindIterator.remove();
                }
            }
            bindModels.add(offlineModel);
        } else {
            Iterator<SittingDeviceOfflineModel> unbindIterator = unbindModels.iterator();
            while (unbindIterator.hasNext()) {
                if (mac.equals(unbindIterator.next().getMac())) {
                    unbindIterator.remove();
                }
            }
            Iterator<SittingDeviceOfflineModel> bindIterator = bindModels.iterator();
            while (bindIterator.hasNext()) {
                if (mac.equals(bindIterator.next().getMac())) {
                    bindIterator.remove();
                }
            }

            //清除移除数据
            unbindModels.add(offlineModel);
            // A reference picture waiting for a device that is now unbound has nowhere to go, so
            // it is removed.
            Iterator<SittingDeviceOfflineModel> picIterator = sitPicModels.iterator();
            while (picIterator.hasNext()) {
                SittingDeviceOfflineModel m = picIterator.next();
                String string_uid = m.getU_id();
                String string_uuid = m.getEquipmentUuid();
                if (uid.equals(string_uid) && uuid.equals(string_uuid)) {
                    picIterator.remove();
                }
            }
        }
        // All three lists are saved whichever branch ran.
        offlinePreferences.setSittingSitPictures(sitPicModels);
        offlinePreferences.setSittingDevicesBind(bindModels);
        offlinePreferences.setSittingDevicesUnbind(unbindModels);
    }


    /**
     * Pending picture uploads. Reference pictures keep one entry per user and equipment; error and
     * happy pictures are appended.
     */
    private List<SittingDeviceOfflineModel> sitPicModels;
    private List<SittingDeviceOfflineModel> errorPicModels;
    private List<SittingDeviceOfflineModel> happyPicModels;

    /**
     * 缓存中需要记录当前整体数据
     */
    private void cacheOfflineSitPicture(String uid, String clientId, String uuid, String picName) {
        // One queued reference picture per user and equipment; a newer one replaces the older.
        SittingDeviceOfflineModel offlineModel = new SittingDeviceOfflineModel();
        offlineModel.setU_id(uid);
        offlineModel.setClientId(clientId);
        offlineModel.setEquipmentUuid(uuid);
        offlineModel.setPic_name(picName);
        Iterator<SittingDeviceOfflineModel> picIterator = sitPicModels.iterator();
        while (picIterator.hasNext()) {
            SittingDeviceOfflineModel m = picIterator.next();
            String string_uid = m.getU_id();
            String string_uuid = m.getEquipmentUuid();
            if (uid.equals(string_uid) && uuid.equals(string_uuid)) {
                picIterator.remove();
            }
        }
        sitPicModels.add(offlineModel);
        offlinePreferences.setSittingSitPictures(sitPicModels);
    }

    private void cacheOfflineHappyPicture(String uid, String clientId, String imgName, String uuid, Map<String, String> pa_map, int type) {
        // Appends without removing duplicates. Type 2 goes to the happy list, and any other type
        // to the error list. The picture path is stored as pic_name, and the map supplies the
        // dates and the picture uuid.
        SittingDeviceOfflineModel offlineModel = new SittingDeviceOfflineModel();
        offlineModel.setU_id(uid);
        offlineModel.setClientId(clientId);
        offlineModel.setEquipmentUuid(uuid);
        offlineModel.setPic_name(imgName);
        String dateString = pa_map.get("dateString");
        String localeTime = pa_map.get("localeTime");
        offlineModel.setDateString(dateString);
        offlineModel.setLocaleTime(localeTime);
        offlineModel.setType("" + type);
        String pictureUuid = pa_map.get("uuid");
        offlineModel.setUUID(pictureUuid);
        // Each list is saved right after it changes.
        if (type == 2) {
            happyPicModels.add(offlineModel);
            offlinePreferences.setSittingHappyPictures(happyPicModels);
        } else {
            errorPicModels.add(offlineModel);
            offlinePreferences.setSittingErrorPictures(errorPicModels);
        }
    }

    private void initOfflineData() {
        // Loads every offline queue from MirrorOfflinePreferences, using an empty list or a blank
        // settings model when nothing is stored, so later code can add to them directly. It must
        // run before any cache or sync method.
        offlinePreferences = MirrorOfflinePreferences.getInstance(activity);
        settingsModels = offlinePreferences.getSittingDevicesSettings();
        if (settingsModels == null) {
            settingsModels = new SittingDeviceModel();
            settingsModels.initDeviceModel();
        }
        bindModels = offlinePreferences.getSittingDevicesBind();
        if (bindModels == null) {
            bindModels = new ArrayList<>();
        }

        unbindModels = offlinePreferences.getSittingDevicesUnbind();
        if (unbindModels == null) {
            unbindModels = new ArrayList<>();
        }

        errorPicModels = offlinePreferences.getSittingErrorPictures();
        if (errorPicModels == null) {
            errorPicModels = new ArrayList<>();
        }

        happyPicModels = offlinePreferences.getSittingHappyPictures();
        if (happyPicModels == null) {
            happyPicModels = new ArrayList<>();
        }

        sitPicModels = offlinePreferences.getSittingSitPictures();
        if (sitPicModels == null) {
            sitPicModels = new ArrayList<>();
        }
    }

    /**
     * The timer's work: report and algorithm sync.
     */
    TimerTask offlineTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread. Exceptions are caught and printed because an uncaught one
            // would end the timer thread and stop all later runs.
            try {
                syncReportJsonDataToServer();
                syncAlgoJsonDataToServer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Sends report files one by one, at most 11 per pass, and schedules another full pass after 30
     * s whenever that cap was reached. For example, 25 files give 11 sends and a new pass; 10
     * files give 10 sends and no new pass.
     */
    private void syncReportJsonDataToServer123() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        List<String> result = new ArrayList<>();
        String pose_report_path = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "PoseReport/";
        result = FastBleToolUtils.getPathAllFiles(pose_report_path);
        if (result == null || result.size() < 1) {
            return;
        }
        int j = 0;
        for (String s : result) {
            j++;
            onSendOfflineReport(s);
            // j is raised before this check, so the break happens after the eleventh send.
            if (j > 10) {
                break;
            }
        }
        //全部发送完成则不再轮询
        if (j <= 10) {
            return;
        }
        // The next pass reads the folder again from the start.
        Handler handler_everyTime = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                syncReportJsonDataToServer();
            }
        };
        handler_everyTime.postDelayed(runnable, 30000);

    }

    private void syncReportJsonDataToServer() {
        // Reads every saved report, records all their paths for deletion on success, keeps one
        // report per use id with the latest end time, and sends the rest as one array.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        List<String> result = new ArrayList<>();
        String pose_report_path = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "PoseReport/";
        result = FastBleToolUtils.getPathAllFiles(pose_report_path);
        if (result == null || result.size() < 1) {
            return;
        }
        // Every path is recorded, including empty files, so all of them are deleted once the
        // server accepts the upload.
        FastBleOperationUtils.setOfflineReportFileList(result);
        List<SyncSittingReportServerEntity> offlineReportEntityList = new ArrayList<>();
        for (String fileName : result) {

            String json_value = FastBleToolUtils.readLocalReportJson(fileName);
            // Empty files are skipped here but stay in the deletion list.
            if (json_value.length() < 1) {
                continue;
            }
            SyncSittingReportServerEntity offlineReportEntity = new Gson().fromJson(json_value, SyncSittingReportServerEntity.class);
            offlineReportEntityList.add(offlineReportEntity);
        }
        //同一useId只保留结束时间最晚的报告
        for (int j3 = 0; j3 < offlineReportEntityList.size(); j3++) {
            SyncSittingReportServerEntity entity3 = offlineReportEntityList.get(j3);
            String uuid = entity3.getUseId();
            String endTime = entity3.getEndTime();
            // End times are compared as strings, so the order follows time only when both use the
            // same fixed-width format. If entry j3 loses, it is removed and the outer index steps
            // back; if it wins, the losing entry j4 is removed and the inner index steps back. For
            // example, with end times t1 < t2 for one use id, only the t2 entry remains, whichever
            // of the two comes first.
            for (int j4 = 0; j4 < offlineReportEntityList.size(); j4++) {
                if (j3 == j4) {
                    continue;
                }
                SyncSittingReportServerEntity entity4 = offlineReportEntityList.get(j4);
                String uuid_2 = entity4.getUseId();
                String endTime_2 = entity4.getEndTime();
                if (uuid.equals(uuid_2)) {
                    if (endTime.compareTo(endTime_2) < 0) {
                        offlineReportEntityList.remove(entity3);
                        j3--;
                        break;
                    } else {
                        offlineReportEntityList.remove(entity4);
                        j4--;
                    }
                }
            }
        }
        // Everything left goes out in one request; SITTING_REPORT_SUCCESS then deletes the
        // recorded files.
        String s = new Gson().toJson(offlineReportEntityList);
        onSendOfflineReportNew(s);
    }

    /**
     * Sends up to 11 algorithm files per pass, pausing after each one, and schedules another pass
     * after 30 s whenever the cap was reached. Fewer files end the loop.
     */
    private void syncAlgoJsonDataToServer() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        List<String> result = new ArrayList<>();
        String pose_report_path = CZURConstants.MIRROR_PATH + userPreferences.getUserId() + "/"
                + currentDeviceModel.getEquipmentUID() + "/" + "AlgoData/";
        result = FastBleToolUtils.getPathAllFiles(pose_report_path);
        if (result == null || result.size() < 1) {
            return;
        }
        int j = 0;
        for (String s : result) {
            j++;
            onSendOfflineAlgo(s);
            FastBleOperationUtils.threadSleep();
            // j is raised before this check, so the break happens after the eleventh file.
            if (j > 10) {
                break;
            }
        }
        //全部发送完成则不再轮询
        if (j <= 10) {
            return;
        }
        // Another pass after 30 s reads the folder again from the start.
        Handler handler_everyTime = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                syncAlgoJsonDataToServer();
            }
        };
        handler_everyTime.postDelayed(runnable, 30000);
    }

    /**
     * Replays queued binds before unbinds, sends the current device's offline settings, resends
     * its alias, then clears both queues. The queues are cleared right after the calls are made,
     * without waiting for their results.
     */
    private void syncOfflineSettingToServer() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=01.同步bind数据");

        //bind
        for (SittingDeviceOfflineModel m : bindModels) {
            // Null entries in a stored list are skipped.
            if (m == null) {
                continue;
            }
            String uuid = m.getU_id();
            String deviceSN = m.getEquipmentUuid();
            String mac = m.getMac();
            FastBleHttpUtils.mirrorBindDevice(uuid, deviceSN, mac);
            CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=01." + "uid=" + uuid
                    + ", deviceSN=" + deviceSN
                    + ", mac=" + mac);
        }
        CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=02.同步unbind数据");
        //unbind
        for (SittingDeviceOfflineModel m : unbindModels) {
            if (m == null) {
                continue;
            }
            String uuid = m.getU_id();
            String deviceSN = m.getEquipmentUuid();
            String mac = m.getMac();
            FastBleHttpUtils.mirrorUnbindDevice(uuid, deviceSN, mac);
            CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=02." + "uid=" + uuid
                    + ", deviceSN=" + deviceSN
                    + ", mac=" + mac);
        }
        // Offline settings are sent only when they belong to the current device; a blank model is
        // stored afterwards so they are not sent twice.
        if (settingsModels != null &&
                settingsModels.getEquipmentUID().equals(currentDeviceModel.getEquipmentUID())) {
            FastBleHttpUtils.updateAllSettingLocal(settingsModels);
            settingsModels = new SittingDeviceModel();
            settingsModels.initDeviceModel();
            offlinePreferences.setSittingDevicesSettings(settingsModels);
        }
        //同步设备别名
        String bindUserId = "" + currentDeviceModel.getBindUserId();
        // The alias is sent on every sync, even when it has not changed.
        FastBleHttpUtils.setDeviceAlias(bindUserId, currentDeviceModel.getEquipmentUID(), currentDeviceModel.getAlias());
        // Emptied and saved, so a restart does not replay the same actions.
        bindModels.clear();
        offlinePreferences.setSittingDevicesBind(bindModels);
        unbindModels.clear();
        offlinePreferences.setSittingDevicesUnbind(unbindModels);
    }

    /**
     * Uploads every queued reference picture, then empties and saves the queue.
     */
    private void syncOfflineFilesToServer() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=04.同步坐姿图片");
        for (SittingDeviceOfflineModel m : sitPicModels) {
            if (m == null) {
                continue;
            }
            String uuid = m.getU_id();
            String clientId = m.getClientId();
            String equipmentId = m.getEquipmentUuid();
            String pic_name = m.getPic_name();
            FastBleHttpUtils.uploadSittingOssInfo(uuid, clientId, equipmentId, pic_name);
            CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=04." + "u_id=" + uuid
                    + ", clientId=" + clientId
                    + ", equipmentId=" + equipmentId
                    + ", pic_name=" + pic_name);
        }
        // The queue is cleared right after the uploads are started, without waiting for their
        // results.
        sitPicModels.clear();
        offlinePreferences.setSittingSitPictures(sitPicModels);
    }

    /**
     * 联网调用上传数据
     */
    private void syncOfflineDatasToServer() {
        // Settings, reports and algorithm data are sent now; queued pictures follow 15 s later.
        CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=00.重新联网，需要同步绑定缓存数据");
        List<SittingReportModelSub> report_result = new ArrayList<>();
        if (!NetworkUtils.isConnected()) {
            return;
        }
        syncOfflineSettingToServer();
        //上传离线json数据和图片数据
        CZURLogUtilsKt.logI("syncOfflineDatasToServer.offlinePreferences=03.读取并发送报告，然后删除");
        syncReportJsonDataToServer();
        CZURLogUtilsKt.logI("syncAlgoJsonDataToServer.offlinePreferences=03.读取并发送algo，然后删除");
        syncAlgoJsonDataToServer();
        // The pictures go after a delay, so the binds replayed just before are sent first.
        Handler handlerOffline = new Handler();
        Runnable runnableOffline = new Runnable() {
            @Override
            public void run() {
                syncOfflineFilesToServer();
            }
        };
        handlerOffline.postDelayed(runnableOffline, 15000);
    }

    /**
     * Rebuilds the upload parameters stored by cacheOfflineHappyPicture and uploads the picture,
     * but only if its file still exists.
     */
    private void uploadOnlyOnePicture(SittingDeviceOfflineModel sittingDeviceOfflineModel) {
        if (sittingDeviceOfflineModel == null) {
            return;
        }
        String uuid = sittingDeviceOfflineModel.getU_id();
        String clientId = sittingDeviceOfflineModel.getClientId();
        String equipmentId = sittingDeviceOfflineModel.getEquipmentUuid();
        String pic_name = sittingDeviceOfflineModel.getPic_name();
        String dateString = sittingDeviceOfflineModel.getDateString();
        String localeTime = sittingDeviceOfflineModel.getLocaleTime();
        String type = sittingDeviceOfflineModel.getType();
        String pictureUuid = sittingDeviceOfflineModel.getUUID();
        Map<String, String> pa_map = new HashMap<>();
        pa_map.put("dateString", dateString);
        pa_map.put("localeTime", localeTime);
        pa_map.put("type", type);
        pa_map.put("uuid", pictureUuid);
        String img_file = pic_name;
        // A file deleted in the meantime, for example by an unbind, is skipped.
        if (!FileUtils.isFileExists(img_file)) {
            return;
        }
        FastBleHttpUtils.uploadSittingHappyOssInfo(uuid, clientId, equipmentId, img_file, pa_map);
    }

    /**
     * Sends one report file, passing the file name along with the JSON; empty files are skipped.
     */
    private void onSendOfflineReport(String filename) {
        CZURLogUtilsKt.logI("SittingFragment.onSendOfflineReport.filename=" + filename);
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        String json_value = FastBleToolUtils.readLocalReportJson(filename);
        if (json_value.length() < 1) {
            return;
        }
        FastBleHttpUtils.sendLocalReport(json_value, clientId, t_id, u_id, filename);
    }

    /**
     * Sends an already built JSON array with the user's ids.
     */
    private void onSendOfflineReportNew(String s) {
        CZURLogUtilsKt.logI("SittingFragment.onSendOfflineReportNew");
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        FastBleHttpUtils.sendLocalReportNew(s, clientId, t_id, u_id);
    }

    /**
     * Sends one algorithm file for the current device, passing the file name along with the JSON;
     * empty files are skipped.
     */
    private void onSendOfflineAlgo(String filename) {
        CZURLogUtilsKt.logI("SittingFragment.onSendOfflineAlgo.filename=" + filename);
        String clientId = userPreferences.getIMEI();
        String t_id = userPreferences.getToken();
        String u_id = userPreferences.getUserId();
        String equipmentId = currentDeviceModel.getEquipmentUID();
        String json_value = FastBleToolUtils.readLocalReportJson(filename);
        if (json_value.length() < 1) {
            return;
        }
        FastBleHttpUtils.sendLocalAlog(json_value, equipmentId, clientId, t_id, u_id, filename);
    }

    /**
     * Posts the network state for the card and enables or disables the host's more button.
     */
    private void setHomeButtonOnlineOffline(boolean ifOnline) {
        if (ifOnline) {
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_NETWORK_ONLINE, currentDeviceModel));
        } else {
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_NETWORK_OFFLINE, currentDeviceModel));
        }
        // If the host activity or the button is missing, the exception is ignored and only the
        // event takes effect.
        try {
            RelativeLayout home_more_btn = requireActivity().findViewById(R.id.sitting_home_more_btn);
            FastBleToolUtils.setViewButtonEnable(home_more_btn, ifOnline);
        } catch (Exception ex) {
        }
    }
    //**********************offline end****************************


    /**
     * 获取时区、时间和语言信息
     */
    private String getTimeZoneNew() {
        // Builds the JSON sent with 010400: local date and time, raw UTC offset in minutes, DST
        // savings in milliseconds and the language.
        TimeZone tz = TimeZone.getDefault();
        // Raw offset in minutes, e.g. UTC+8 gives 28 800 000 / 1000 / 60 = 480, and UTC−5 gives
        // −300.
        int timezone = tz.getRawOffset() / 1000 / 60;
        // getDSTSavings returns milliseconds, e.g. 3 600 000 for a zone with a one-hour shift and
        // 0 for a zone without DST.
        int dst = tz.getDSTSavings();
        Context topActivity = getContext();
        // Fallback chain for the context: the fragment's own, then the top activity's, then the
        // host's, then the application's.
        topActivity = topActivity == null ? ActivityUtils.getTopActivity().getApplicationContext() : topActivity;
        topActivity = topActivity == null ? requireActivity().getApplicationContext() : topActivity;
        topActivity = topActivity == null ? getActivity().getBaseContext() : topActivity;
        topActivity = topActivity == null ? Utils.getApp().getApplicationContext() : topActivity;
        String language = FastBleToolUtils.getCurrentLanguage(topActivity);
        String dateTime = FastBleToolUtils.getCurrentSysTime();
        JSONObject joZone = new JSONObject();
        try {
            joZone.put("dateTime", dateTime);
            joZone.put("timeZone", timezone);
            joZone.put("timeDst", dst);
            joZone.put("lang", language);
        } catch (Exception ex) {
        }
        // A failed put leaves the earlier keys in place, so the JSON may be partial but is never
        // null.
        return joZone.toString();
    }

}
