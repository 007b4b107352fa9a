/*
 * Runs the flow for adding a sitting device over Bluetooth LE. It scans for advertising devices,
 * lets the user pick one, connects, opens notifications, authenticates, and either binds the
 * device to the user's account on the server or, when offline, saves it locally, before opening
 * SittingConnectResultActivity. startScan fills BleDeviceAdapter and a parallel list of selection
 * flags, and the next-step button acts on the device held in selDevice. After a connection,
 * opening notify leads to an SITTING_OPEN_NOTIFY_SUCCESS event, which sends the authentication;
 * the SITTING_AUTH_SUCCESS event that follows starts the bind. A shared flag in
 * FastBleOperationUtils decides whether onEvent reacts, and a 30-second timeout forces a failure
 * result if the flow stalls.
 */
package com.meldenix.cloud.ui.mirror;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingAuthEvent;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.mirror.adapter.BleDeviceAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationPictureUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener for the back, rescan and next-step buttons, and onClick
 * tells them apart by view id.
 */
public class SittingConnectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onHideLinerLayout hides all of these containers together, and each scan stage then shows
     * again only the ones it needs.
     */
    private LinearLayout bleDeviceList, bleDeviceOne, bleDeviceOuter, bleSearching;
    private TextView bleOneDeviceName, btnConnect, btnRescan, ble_scan_subtitle;
    protected ImageView imgBack;
    private ImageView ble_img_loading, ble_img_loading1, ble_connect_loading_img;
    /**
     * operatingAnimLoading loads the same rotation resource as operatingAnim1 but is its own
     * instance, so the connecting spinner can be started and cleared apart from the scan spinner.
     */
    private Animation operatingAnim, operatingAnim1, operatingAnimLoading;
    private RelativeLayout ble_connecting_RL;

    /**
     * Second frame of the scan animation; timerTask shows or hides it on each tick, and isChanged
     * holds the visibility for the next tick.
     */
    private ImageView sittingGif2;
    private boolean isChanged;
    /**
     * Same blink scheme as sittingGif2, driven by timerTaskSearch and isChangedSearch.
     */
    private ImageView sittingSearchGif2;
    private boolean isChangedSearch;

    /**
     * Number of devices the adapter holds after filtering. It is reset to 0 when a scan starts and
     * decides between the no-device, single-device and list layouts.
     */
    private int scanDevicesCount = 0;
    /**
     * Selection flags kept in step with the adapter's device list, one Boolean per added device at
     * the same index. A row click sets exactly one of them to true.
     */
    private List<Boolean> mDataList = new ArrayList<>();
    private BleDeviceAdapter mDeviceAdapter;

    private BluetoothGattService bleService;
    private BluetoothGattCharacteristic bleCharacteristicWrite;
    private BluetoothGattCharacteristic bleCharacteristicRead;

    /**
     * Device that the next-step button connects to. It is set by the scan when exactly one device
     * is shown, or by the adapter's onConnect callback in list mode, and cleared when a scan finds
     * nothing.
     */
    private BleDevice selDevice = null;

    private boolean isFirstScan = true;
    private boolean isEnableBle = true;
    private String deviceName = "";//获取到的设备名称
    /**
     * Filled by getAndSaveDeviceUUID from the advertising record, or, during authentication, from
     * the UUID stored globally by FastBleOperationUtils.
     */
    private String deviceUUID = "";//获取到的设备的mac
    private String deviceSN = "";//获取到的设备的SN
    private UserPreferences userPreferences;
    private SittingDeviceModel deviceMode;
    /**
     * Only used to log how many whole seconds the scan took.
     */
    private long lastTime = 0;//记录扫描开始的事件戳

    /**
     * onDestroy also sets this flag, so a timeout or network callback arriving after the screen
     * closes only calls finish and does not open a result page.
     */
    private boolean isChangeToResultPage = false;//是否切换到了结果页

    /**
     * Holds the 30-second connect timeout. It is posted by connectTimeOutResult and removed by
     * onToResultActivity and by the auto-connect branch of onClick.
     */
    private Runnable runnableToResult;
    /**
     * Created with no looper argument during activity construction, so it posts to the main
     * thread.
     */
    private Handler handlerToResult = new Handler();

    /**
     * checkSelfBySelf replaces this with the stored model that matches the selected device; the
     * auto-connect path publishes it.
     */
    private SittingDeviceModel selDeviceModel = new SittingDeviceModel();

    /**
     * EventBus delivers events here on the main thread. Only the two event types below are
     * handled, and only while the shared connect-activity flag is true, so events that arrive
     * after this screen has left the flow are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        CZURLogUtilsKt.logI("SittingConnectActivity.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case SITTING_AUTH_SUCCESS://鉴权成功了
                if (FastBleOperationUtils.isIsChangeConnectActivity()) {
                    SittingAuthEvent authEvent = (SittingAuthEvent) event;
                    deviceSN = authEvent.getDeviceSN();
                    // Falls back to the globally stored UUID when this instance did not parse one
                    // from the advertising data.
                    if ((deviceUUID == null) || deviceUUID.equals("")) {
                        deviceUUID = FastBleOperationUtils.getNewConnectDeviceMac();
                    }
                    CZURLogUtilsKt.logI("SittingConnectActivity.onEvent=" + authEvent.getEventType() + ",SN=" + deviceSN + ",deviceUUID=" + deviceUUID);
                    // Offline path: the device is saved locally and sent the same success status
                    // as a successful server bind, but no bind request is made.
                    if (!NetworkUtils.isConnected()) {//无网络--结束Activity
                        saveDeviceInfo();
                        FastBleOperationUtils.SetDeviceParamsStr("0", "000200");
                        onToResultActivity(true);
                    } else {//联网--绑定设备
                        bundDevice(deviceSN, deviceUUID);
                    }
                }
                break;
            case SITTING_OPEN_NOTIFY_SUCCESS://连接成功--发送鉴权
                if (FastBleOperationUtils.isIsChangeConnectActivity()) {
                    String params = ((SittingCommonEvent) event).getParams();
                    // Only the notify opened by initConnectDevices carries this tag, so other
                    // notify successes, such as the picture channel, do not start authentication.
                    if (params.equals("SITTING_FIRST_CONNECT")) {
                        // Spaces the MTU request 200 ms from the notify setup and 200 ms from the
                        // authentication write; threadSleep blocks the calling thread, which here
                        // is the main thread.
                        FastBleOperationUtils.threadSleep(200);
                        FastBleOperationUtils.setMtu("SITTING_FIRST_CONNECT");
                        FastBleOperationUtils.threadSleep(200);
                        setAuthentication();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_connect);

        userPreferences = UserPreferences.getInstance();

        deviceMode = new SittingDeviceModel();
        deviceMode.initDeviceModel();
        setPageTitle(R.string.sitting_home_add_device);

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Set before any scan or connection so that onEvent reacts to the events this flow
        // produces.
        FastBleOperationUtils.setIsChangeConnectActivity(true);
        CZURLogUtilsKt.logI("SittingConnectActivity.onCreate.isIsChangeConnectActivity=" + FastBleOperationUtils.isIsChangeConnectActivity());

        imgBack = findViewById(R.id.top_bar_back_btn);
        imgBack.setOnClickListener(this);

        //没有找到设备
        ble_img_loading = findViewById(R.id.ble_img_loading);
        ble_img_loading1 = findViewById(R.id.ble_img_loading1);
        ble_scan_subtitle = findViewById(R.id.ble_scan_subtitle);
        ble_connect_loading_img = findViewById(R.id.ble_connect_loading_img);

        bleDeviceOuter = findViewById(R.id.ble_have_device_ll_outer);//所有的layout
        bleDeviceList = findViewById(R.id.ble_have_device_ll);//设备列表
        bleDeviceOne = findViewById(R.id.ble_one_device_ll);//只有一个设备
        bleSearching = findViewById(R.id.ble_searching_ll);//正在搜索

        bleOneDeviceName = findViewById(R.id.ble_one_device_name);
        btnConnect = findViewById(R.id.next_step_btn);
        btnConnect.setOnClickListener(this);
        btnRescan = findViewById(R.id.rescan_btn);
        btnRescan.setOnClickListener(this);


        // A linear interpolator keeps the rotations at a constant speed rather than the default
        // easing.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.ble_scan_rotate);
        operatingAnim1 = AnimationUtils.loadAnimation(this, R.anim.ble_scan_rotate1);
        operatingAnimLoading = AnimationUtils.loadAnimation(this, R.anim.ble_scan_rotate1);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim1.setInterpolator(lin);
        operatingAnimLoading.setInterpolator(lin);

        ble_connecting_RL = findViewById(R.id.ble_connecting);//连接的时候弹出一个浮层

        mDeviceAdapter = new BleDeviceAdapter(this);
        mDeviceAdapter.setOnDeviceClickListener(new BleDeviceAdapter.OnDeviceClickListener() {

            @Override
            public void onConnect(BleDevice bleDevice) {
                CZURLogUtilsKt.logI("SittingConnectActivity.setOnDeviceClickListener.onConnect==");
                selDevice = bleDevice;
            }

            @Override
            public void onDisConnect(BleDevice bleDevice) {

            }

            @Override
            public void onDetail(BleDevice bleDevice) {

            }

        });
        ListView listView_device = findViewById(R.id.list_ble_device);
        listView_device.setAdapter(mDeviceAdapter);
        // Single-choice mode keeps one row checked, matching the single true flag in mDataList.
        listView_device.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView_device.setOnItemClickListener(mOnItemClickListener);

        // With Bluetooth off, the system enable dialog is shown, and scanning starts from
        // onActivityResult only if the user agrees.
        if (BleManager.getInstance().isBlueEnable()) {
            startScan();
        } else {
            CZURLogUtilsKt.logI("蓝牙没有打开！");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, FastBleConstants.REQUEST_CODE_OPEN_BLE);
        }
        //UI效果

        sittingGif2 = findViewById(R.id.ble_no_device_gif2);//扫描gif
        // The Timer fires on its own thread every 300 ms starting at once, and the task posts the
        // visibility flip to the UI thread. The frame is therefore shown for 300 ms and hidden for
        // 300 ms.
        Timer timer = new Timer();
        isChanged = false;
        timer.schedule(timerTask, 0, 300);
        timerTask.run();

        sittingSearchGif2 = findViewById(R.id.ble_searching_device_gif2);//扫描gif
        Timer timerSearch = new Timer();
        isChangedSearch = false;
        timerSearch.schedule(timerTaskSearch, 0, 300);
        timerTaskSearch.run();

        // getRealSize returns the full display size in pixels, including the system bars. For
        // example, a 1080x1920 screen is below the 2000 threshold and loses the spacers, while a
        // 1080x2340 screen keeps them.
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(p);
        int x = p.x;
        int y = p.y;

        if (y < 2000) {//小屏青空添加设备界面--隐藏一些列表
            findViewById(R.id.ble_searching_device_top_space).setVisibility(View.GONE);
            findViewById(R.id.ble_searching_device_center_space).setVisibility(View.GONE);

            findViewById(R.id.ble_no_device_top_space).setVisibility(View.GONE);
        }

    }


    /**
     * Sets the text of the top bar title view from a string resource.
     */
    protected void setPageTitle(int resId) {
        TextView tvTopTitle = findViewById(R.id.top_bar_title);
        tvTopTitle.setText(resId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_bar_back_btn) {//返回
            // The flag is cleared before finishing so that events still in flight are not handled
            // by a closing screen.
            FastBleOperationUtils.setIsChangeConnectActivity(false);
            ActivityUtils.finishActivity(this, true);
        } else if (id == R.id.rescan_btn) {//重新扫描
            // Shows the have-device container again and stops any running scan before starting a
            // new one.
            onShowDeviceUI(true);
            BleManager.getInstance().cancelScan();
            startScan();
        } else if (id == R.id.next_step_btn) {//连接设备
            CZURLogUtilsKt.logI("SittingConnectActivity.next_step_btn==" + (selDevice == null ? false : true));
            boolean isTrue = checkSelfBySelf();//连接的这个设备是自己的（参数存在）--直接修改用户的model--更改主页面的display
            if (isTrue) {//isTrue=true 如果这个设备是自己的直接连接，替换设备
                // Removes any pending timeout so it cannot open a failure page in the middle of
                // the auto-connect handoff.
                if (runnableToResult != null) handlerToResult.removeCallbacks(runnableToResult);
                BleManager.getInstance().cancelScan();
                showConnectingLoading();
                //直接设置device和devicemode
                FastBleOperationUtils.setBleDevice(selDevice);//先赋值
                // Makes the matched stored model the current device model, then posts
                // SITTING_DEVICE_AUTOCONNECT carrying that model. No bind request is made on this
                // path. The result page opens after 3 seconds, with a fromType extra that marks
                // the auto-connect case.
                UserPreferences.getInstance().setSittingDeviceModel(selDeviceModel);
                FastBleOperationUtils.threadSleep(100);
                //设备变更
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_DEVICE_AUTOCONNECT, selDeviceModel));
                FastBleOperationUtils.threadSleep();
                //跳转动画
                FastBleOperationUtils.setIsChangeConnectActivity(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SittingConnectActivity.this, SittingConnectResultActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("fromType", "SITTING_DEVICE_AUTOCONNECT");
                        ActivityUtils.startActivity(intent);
                        finish();
                    }
                }, 3000);
            } else {
                // Closes the globally held GATT connection for the selected device before a fresh
                // connection is made.
                FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), selDevice);
                FastBleOperationUtils.threadSleep();
                if (selDevice != null) {
                    BleManager.getInstance().cancelScan();
                    connectAndOpenActivity();
                } else {//选中设备为null
                    // With nothing selected, goes straight to a failed result page.
                    onToResultActivity(false);
                }
            }
        }
    }

    //判断连接的设备是自己吗？-进到model里面先找到自己，然后进行赋值给selMode
    private boolean checkSelfBySelf() {
        // Compares the advertised UUID from getBelDeviceUUID with the mac of each stored model,
        // skipping null entries, and stops at the first match. selDeviceModel then refers to that
        // stored model object itself, so setting the UUID and the real BLE address changes the
        // stored instance. If nothing matches, the result is false and selDeviceModel is left
        // unchanged.
        if (selDevice == null) return false;//非空判断
        boolean isSelfDevice = false;
        String selectDeviceMac = FastBleOperationUtils.getBelDeviceUUID(selDevice);//表面上的UUID
        String selectDeviceAdress = selDevice.getMac();
        for (SittingDeviceModel temp : UserPreferences.getInstance().getSittingDevices()) {//历史store列表
            if (temp != null) {
                String mac = temp.getMac();//内在UUID
                CZURLogUtilsKt.logI("SittingConnectActivity.checkSelfBySelf.selectDeviceMac=" + selectDeviceMac, "mac=" + mac);
                if (mac.equals(selectDeviceMac)) {
                    isSelfDevice = true;
                    selDeviceModel = temp;
                    selDeviceModel.setDeviceUUID(mac);
                    selDeviceModel.setAddress(selectDeviceAdress);
                    break;
                }
            }
        }
        return isSelfDevice;
    }

    /**
     * Moves the highlight to the clicked row by clearing every flag and then setting the one at
     * position. mDataList must already hold an entry for that position.
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.set(i, false);
            }
            mDataList.set(position, true);
            mDeviceAdapter.setDataList(mDataList);
            mDeviceAdapter.notifyDataSetChanged();
        }
    };


    /**
     * 扫描设备
     */
    private void startScan() {
        // Starts a FastBle scan. The callbacks drive the searching, single-device and list layouts
        // and keep scanDevicesCount, mDataList and the adapter in step.
        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                lastTime = Calendar.getInstance().getTimeInMillis();
                CZURLogUtilsKt.logI("SittingConnectActivity.onScanStarted.success=" + success, "========开始扫描======");
                // If the scan fails to start, the code stops scanning, closes the globally held
                // GATT connection, and tries again 300 ms later; this repeats until a scan starts.
                if (!success) {
                    FastBleOperationUtils.threadSleep();
                    BleManager.getInstance().cancelScan();
                    FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), FastBleOperationUtils.getBleDevice());
                    //稍后重新扫描
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CZURLogUtilsKt.logI("SittingConnectActivity.startScan.postDelayed");
                            startScan();
                        }
                    }, 300);
                    return;
                }
                // Resets the layout and clears the adapter and flags, so the device count starts
                // from zero for each scan.
                onHideLinerLayout();
                bleSearching.setVisibility(View.VISIBLE);
                ble_img_loading1.startAnimation(operatingAnim1);
                mDeviceAdapter.clearScanDevice();
                mDataList.clear();
                mDeviceAdapter.setDataList(mDataList);
                mDeviceAdapter.notifyDataSetChanged();

                ble_img_loading.startAnimation(operatingAnim);
                ble_img_loading.setVisibility(View.VISIBLE);
                ble_scan_subtitle.setText(getString(R.string.sitting_ble_sub_title));
                scanDevicesCount = 0;
            }

            @Override
            public void onScanning(BleDevice result) {

            }


            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                if (bleDevice != null) {
                    // Devices that fail isBelDeviceOK or already count as bound by isBelDeviceBind
                    // are dropped before they reach the adapter.
                    if (!FastBleOperationUtils.isBelDeviceOK(bleDevice)) return;
                    if (FastBleOperationUtils.isBelDeviceBind(bleDevice)) return;
                    mDeviceAdapter.addDevice(bleDevice);
                    // The count is read back from the adapter's list size rather than incremented,
                    // so it matches what the adapter actually holds.
                    scanDevicesCount = mDeviceAdapter.getBleDeviceList().size();
                    mDataList.add(false);
                    mDeviceAdapter.setDataList(mDataList);
                    mDeviceAdapter.notifyDataSetChanged();
                }
                // Builds the subtitle from a prefix string, the count and a suffix string; for
                // example, two devices give prefix + "2" + suffix.
                String txtSubTitle = getString(R.string.sitting_ble_sub_title_begin) + scanDevicesCount + getString(R.string.sitting_ble_sub_title2);
                ble_scan_subtitle.setText(txtSubTitle);
                if (scanDevicesCount < 1) {//没有扫描到设备
                    selDevice = null;
                } else if (scanDevicesCount == 1) {//扫描到一个设备
                    onHideLinerLayout();
                    bleDeviceOuter.setVisibility(View.VISIBLE);
                    bleDeviceOne.setVisibility(View.VISIBLE);
                    btnConnect.setVisibility(View.VISIBLE);

                    // Single-device case: index 0 is pre-selected and selDevice takes the device
                    // from this callback, so the user can connect without tapping a row.
                    mDataList.set(0, true);//数据载入
                    mDeviceAdapter.setDataList(mDataList);//数据适配器填装数据
                    mDeviceAdapter.notifyDataSetChanged();//通知更新数据

                    selDevice = bleDevice;//选中的设备赋值
                    String deviceName = FastBleToolUtils.getDeviceName(bleDevice);
                    // The name label is set only while it is empty, so later callbacks do not
                    // overwrite the first name shown.
                    if (((String) bleOneDeviceName.getText()).equals(""))
                        bleOneDeviceName.setText(deviceName);
                } else {//扫描到多个设备
                    // Several devices: the list is shown and the choice is left to the user
                    // through the adapter.
                    onHideLinerLayout();
                    bleDeviceOuter.setVisibility(View.VISIBLE);
                    bleDeviceList.setVisibility(View.VISIBLE);
                    btnConnect.setVisibility(View.VISIBLE);

                    mDeviceAdapter.setDataList(mDataList);
                    mDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                long thisTime = Calendar.getInstance().getTimeInMillis();
                // The difference is cast to int before the division, so, for example, 10500 ms
                // gives 10 seconds.
                int secondsTime = (int) (thisTime - lastTime) / 1000;
                CZURLogUtilsKt.logI("SittingConnectActivity.startScan.onScanFinished.size.scanResultList=" + scanResultList.size());
                CZURLogUtilsKt.logI("SittingConnectActivity.onScanFinished", "========结束扫描======" + secondsTime);
                onHideLinerLayout();
                bleDeviceOuter.setVisibility(View.VISIBLE);
                ble_img_loading.clearAnimation();
                ble_img_loading1.clearAnimation();
                ble_img_loading.setVisibility(View.GONE);
                String txtSubTitle = getString(R.string.sitting_ble_sub_title_over) + scanDevicesCount + getString(R.string.sitting_ble_sub_title2);
                ble_scan_subtitle.setText(txtSubTitle);
                // Nothing found: the no-device panel replaces the have-device container and the
                // selection is cleared.
                if (scanDevicesCount < 1) {//没扫描到设备
                    onShowDeviceUI(false);
                    selDevice = null;
                } else if (scanDevicesCount == 1) {//扫描到了一个设备
                    bleDeviceOne.setVisibility(View.VISIBLE);
                    btnConnect.setVisibility(View.VISIBLE);
                } else {//扫描到了多个设备
                    bleDeviceList.setVisibility(View.VISIBLE);
                    btnConnect.setVisibility(View.VISIBLE);
                    mDeviceAdapter.setDataList(mDataList);
                    mDeviceAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Hides the outer, searching, list and single-device containers and the connect button in one
     * call; callers then show the ones they need.
     */
    private void onHideLinerLayout() {
        bleDeviceOuter.setVisibility(View.GONE);
        bleSearching.setVisibility(View.GONE);
        bleDeviceList.setVisibility(View.GONE);
        bleDeviceOne.setVisibility(View.GONE);
        btnConnect.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CZURLogUtilsKt.logI("onActivityResult.requestCode=" + requestCode, "resultCode=" + resultCode);
        if (requestCode == FastBleConstants.REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {
            isEnableBle = true;
            startScan();
        } else {
            isEnableBle = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isChangeToResultPage = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            BleManager.getInstance().cancelScan();//停止蓝牙搜索
        } catch (Exception e) {

        }
        FastBleOperationUtils.setIsChangeConnectActivity(false);
        CZURLogUtilsKt.logI("SittingConnectActivity.onDestroy.isIsChangeConnectActivity=" + FastBleOperationUtils.isIsChangeConnectActivity());
        if (timerTask != null) timerTask.cancel();
        if (timerTaskSearch != null) timerTaskSearch.cancel();
        EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_RECONNECT, ""));
    }

    /**
     * The 30-second timeout is armed before connecting, so it covers the connection, notify,
     * authentication and bind steps together.
     */
    private void connectAndOpenActivity() {
        boolean isConnected = BleManager.getInstance().isConnected(selDevice);
        CZURLogUtilsKt.logI("SittingConnectActivity.connectAndOpenActivity.isConnected===" + isConnected);
        BleManager.getInstance().cancelScan();
        FastBleOperationUtils.threadSleep();
        connectTimeOutResult();
        connect(selDevice);
    }

    /**
     * 连接设备
     */
    private void connect(final BleDevice bleDevice) {
        // FastBle connect callbacks: a failed connection opens a failure page, and a successful
        // one stores the connection and opens notifications.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showConnectingLoading();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Cleans up the scan and the GATT connection before showing a failed result.
                CZURLogUtilsKt.logE("SittingConnectActivity.connect.onConnectFail.e=" + exception.toString());
                BleManager.getInstance().cancelScan();
                FastBleOperationUtils.closeGatt(FastBleOperationUtils.getBluetoothGatt(), bleDevice);
                hideConnectingLoading();
                onToResultActivity(false);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                CZURLogUtilsKt.logI("SittingConnectActivity.connect.onConnectSuccess======");
                // Stores the device and GATT globally so the FastBleOperationUtils helpers used
                // for notify, MTU and authentication act on this connection.
                FastBleOperationUtils.setBleDevice(bleDevice);
                FastBleOperationUtils.setBluetoothGatt(gatt);//存gatt
                getAndSaveDeviceUUID(bleDevice);//赋值设备的UUID
                initConnectDevices(gatt);//发送打开notify的指令
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                hideConnectingLoading();
                CZURLogUtilsKt.logI("SittingConnectActivity.connect.onDisConnected.isActiveDisConnected=" + isActiveDisConnected);
                // The GATT connection is closed on any disconnect. Only an unexpected disconnect
                // is checked again after 1 second, and if the device is still not connected,
                // SITTING_RECONNECT is posted. Either way the device is marked offline.
                FastBleOperationUtils.closeGatt(gatt, bleDevice);
                if (isActiveDisConnected) {//手动断开
                    CZURLogUtilsKt.logI("SittingConnectActivity.connect.onDisConnected==主动断开了");
                } else {//意外断开--走重连机制
                    CZURLogUtilsKt.logI("SittingConnectActivity.connect.onDisConnected==连接意外断开");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean isConnectedOK = BleManager.getInstance().isConnected(bleDevice);
                            if (!isConnectedOK) {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_RECONNECT, ""));
                            }
                        }
                    }, 1000);
                }
                FastBleOperationUtils.setOffline();
            }
        });
    }

    /**
     * The back button is hidden while the connecting overlay is shown, so the user cannot leave in
     * the middle of a connection.
     */
    private void showConnectingLoading() {
        ble_connect_loading_img.startAnimation(operatingAnimLoading);
        ble_connecting_RL.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
    }

    private void hideConnectingLoading() {
        ble_connect_loading_img.clearAnimation();
        ble_connecting_RL.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the have-device container and hides the no-device one; false does the reverse.
     */
    private void onShowDeviceUI(boolean isShow) {
        findViewById(R.id.ble_no_device).setVisibility(isShow ? View.GONE : View.VISIBLE);
        findViewById(R.id.ble_have_device).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

//////////////对设备操作开始////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void initConnectDevices(BluetoothGatt gatt) {
        // Opens the main notify first, with the tag that onEvent waits for, then the picture
        // notify after a short pause. Exceptions are logged and the flow continues.
        try {
            FastBleOperationUtils.openNotify(gatt, "SITTING_FIRST_CONNECT");//先打开notify通知
            FastBleOperationUtils.threadSleep();//给一点时间让连接生效
            FastBleOperationPictureUtils.openNotifyForPicture(gatt);//打开图传的notify
        } catch (Exception e) {
            CZURLogUtilsKt.logE("SittingConnectActivity.e=" + e.toString());
        }
    }


    private void getAndSaveDeviceUUID(BleDevice bleDevice) {
        // Takes the device name and UUID from the raw advertising record. The broadcast payload is
        // formatted as a hex string before the UUID is parsed from it. The UUID is also stored
        // globally so the authentication handler can fall back to it.
        byte[] scanRecord = bleDevice.getScanRecord();//获取广播数据
        String keyBle = bleDevice.getKey();
        String name = bleDevice.getName();
        deviceName = FastBleOperationUtils.parseDeviceName(scanRecord);
        byte[] broadcastData = FastBleOperationUtils.parseBroadcastData(scanRecord);//解析广播数据
        String strData = HexUtil.formatHexString(broadcastData);//转16进制字符串
        deviceUUID = FastBleOperationUtils.parseAdvDataUUID(strData);
        FastBleOperationUtils.setNewConnectDeviceMac(deviceUUID);//这个是新设备的UUID
    }

    private void setAuthentication() {
        // The verification string is a fixed prefix followed by the user id, sent with an all-zero
        // state field.
        String verificMD5 = "Hi CZUR" + userPreferences.getUserId();
        String StateBit = "000000";
        FastBleOperationUtils.SetDeviceParamsStr(verificMD5, StateBit);
    }

//////////////对设备操作结束////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

//////////////界面请求和操作开始////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void bundDevice(String sn, String uuid) {
        // When offline, this returns without a request, and the connect timeout later produces the
        // failure page.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        HttpManager.getInstance().request().bindSittingDevice(userPreferences.getUserId(), sn, uuid,
                String.class, new MiaoHttpManager.CallbackNetwork<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        // On success: saves the device, sends status "0" to the device, fetches
                        // the app config, and opens a success page.
                        saveDeviceInfo();//持久化或者view层显示的设备信息
                        FastBleOperationUtils.SetDeviceParamsStr("0", "000200");
                        getAppConfig();//获取AppConfig配置
                        onToResultActivity(true);//跳转到结果页面
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        // A rejected bind sends status "1" to the device; a transport error opens
                        // the failure page without writing to the device.
                        FastBleOperationUtils.SetDeviceParamsStr("1", "000200");
                        onToResultActivity(false);
                    }

                    @Override
                    public void onError(Exception exception) {
                        CZURLogUtilsKt.logE("SittingConnectActivity.bundDevice.onError=" + exception.toString());
                        onToResultActivity(false);
                    }

                    @Override
                    public void onNoNetwork() {

                    }
                });
    }

    private void saveDeviceInfo() {
        // The previous model's bind user id decides whether the device name carries over. For
        // example, user id "42" with a stored bindUserId of 42 gives "42", which matches, so the
        // parsed name becomes the name and alias; otherwise initDeviceModel's values stay.
        // parseInt requires a numeric user id.
        String uID = userPreferences.getUserId();
        String oldUserID = "0";
        if (userPreferences.getSittingDeviceModel() != null) {
            int olderuid = userPreferences.getSittingDeviceModel().getBindUserId();
            oldUserID = olderuid + "";//老的用户ID
        }
        //持久化保存数据和参数
        deviceMode = new SittingDeviceModel();
        deviceMode.initDeviceModel();
        deviceMode.setMac(deviceUUID);
        deviceMode.setDeviceUUID(deviceUUID);
        if (oldUserID.equals(uID)) {//如果是缓存的这个用户，直接把名称拿过来用
            deviceMode.setDeviceName(deviceName);
            deviceMode.setAlias(deviceName);
        }
        deviceMode.setEquipmentUID(deviceSN);
        deviceMode.setSerialNumber(deviceSN);
        deviceMode.setOnline(true);
        deviceMode.setBindUserId(Integer.parseInt(uID));
        userPreferences.setSittingDeviceModel(deviceMode);
        FastBleOperationUtils.setNewConnectDeviceMac(deviceUUID);
    }

    //获取AppConfig
    private void getAppConfig() {
        // Passes the stored user id, IMEI and token to FastBleHttpUtils to fetch the system config
        // and send it to the device.
        String userID = userPreferences.getUserId();
        String IMEI = userPreferences.getIMEI();
        String token = userPreferences.getToken();
        FastBleHttpUtils.getSysConfigAndSendDeviceNew("sys_config", IMEI, token, userID, "010502");
    }

    private void onToResultActivity(boolean flag) {
        // Unregisters first so no further events re-enter the flow while the screen switches.
        CZURLogUtilsKt.logI("SittingConnectActivity.onToResultActivity.flag=" + flag);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (runnableToResult != null) handlerToResult.removeCallbacks(runnableToResult);
        CZURLogUtilsKt.logI("SittingConnectActivity.onToResultActivity.isChangeToResultPage=" + isChangeToResultPage);
        // A second call, or a call after onDestroy, only finishes the screen, so at most one
        // result page opens per instance.
        if (isChangeToResultPage) {//防止二次进入
            finish();
            return;
        }
        isChangeToResultPage = true;
        if (flag) {
            // On success, SITTING_BIND_SUCCESS is posted with the model saved by saveDeviceInfo
            // before the result page opens.
            FastBleOperationUtils.threadSleep(100);
            //设备变更
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_BIND_SUCCESS, deviceMode));
            FastBleOperationUtils.threadSleep();
        }
        FastBleOperationUtils.setIsChangeConnectActivity(false);
        Intent intent = new Intent(SittingConnectActivity.this, SittingConnectResultActivity.class);
        intent.putExtra("isSuccess", flag);
        ActivityUtils.startActivity(intent);
        finish();
    }

    /**
     * Replaces runnableToResult with a new 30-second timeout that opens a failed result if no
     * result page has been opened yet.
     */
    private void connectTimeOutResult() {
        //连接的30秒钟超时任务
        runnableToResult = new Runnable() {
            @Override
            public void run() {
                if (!isChangeToResultPage) onToResultActivity(false);
            }
        };
        handlerToResult.postDelayed(runnableToResult, 30 * 1000);
    }

/////////界面请求和操作结束////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    TimerTask timerTask = new TimerTask() {
        // Runs on the Timer thread, so the visibility change is posted to the UI thread; each tick
        // flips the frame's visibility.
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    sittingGif2.setVisibility(isChanged ? View.VISIBLE : View.GONE);
                    isChanged = !isChanged;
                }
            });
        }
    };

    TimerTask timerTaskSearch = new TimerTask() {
        // Same blink as timerTask, applied to the searching-screen frame.
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    sittingSearchGif2.setVisibility(isChangedSearch ? View.VISIBLE : View.GONE);
                    isChangedSearch = !isChangedSearch;
                }
            });
        }
    };
}
