/*
 * Runs a firmware update for a Bluetooth LE sitting device. The package URL, size, version and
 * notes come from a SittingUpdateModel persisted in UserPreferences. A DownloadRunnable on a
 * worker thread downloads the package, and handlerUpdate polls its progress. At 100 percent the
 * screen enters state 4. That step reads the file, appends an MD5 buffer and a length/type header,
 * and writes it to the device over BLE. Device replies arrive as EventBus events in onEvent, which
 * drive the numbered states of changeUIState. The current state lives in FastBleOperationUtils, so
 * a recreated screen resumes where the previous one stopped.
 */
package com.meldenix.cloud.ui.mirror;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.recyclerview.RecycleViewDivider;
import com.meldenix.cloud.adapter.AuraMateUpdateAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleHexUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleMD5Utils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.component.DownLoadProgressBar;
import com.meldenix.cloud.ui.mirror.download.DownloadRunnable;
import com.meldenix.cloud.ui.mirror.download.TaskInfo;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * changeUIState uses these states: 0 no update available, 1 ready to update, 3 downloading from
 * the server, 4 and 5 sending to the device, 6 device installing, 7 success, 8 failure, 9 package
 * larger than MAX_SIZE. After drawing, 7 records status 0 and 8 records status 1.
 */
public class SittingUpdateActivity extends SittingBaseActivity implements View.OnClickListener {
    /*声明需要使用到的控件*/
    private LinearLayout noupdate_main_ll;
    private RelativeLayout update_main_rl;
    private LinearLayout update_log_ll;
    private TextView btnUpdate;
    private LinearLayout size_time_ll;
    private TextView update_support_msg_tv;
    private TextView update_support_msg2_tv;
    private RelativeLayout rl_progress;
    private TextView update_download_title_tv;
    private TextView update_download_cancel;
    private DownLoadProgressBar mProgress;
    private TextView mSize;
    private TextView tvWarn;
    private TextView tvTitle;
    private ImageView imgUpdateState;
    private ImageView imgBack;
    private RecyclerView rvUpdateLog;
    private TextView update_log_content;
    private TextView update_support_copy;
    private AuraMateUpdateAdapter adapter;
    /**
     * Device name plus version. It is built in onCreate and reused as the title by the layouts of
     * states 0, 1, 7, 8 and 9.
     */
    private String titleUpdate = "";
    /**
     * Type code placed after the length in every file-transfer header. onCreate, the resend event
     * and the cancel event switch it between its two values.
     */
    private String sendUpdatePackageType = "060300";
    //给下载准备的
    private DownloadRunnable runnable;
    /**
     * Describes the package download: directory, file name, URL and expected length. updateInit
     * rebuilds it, and changeUIState reads its path to find the file to send.
     */
    private TaskInfo info;
    private BleDevice bleDevice;

    /**
     * Progress bar scale, so bar values are percentages.
     */
    private int progressMax = 100;
    /**
     * Bytes downloaded at the last poll; reset to 0 when the download completes.
     */
    private float oldReciveLen = 0;
    /**
     * Byte offset into the package from which readBinFile sends. It is taken from the shared seek
     * value on create and from the device's resend request, and it returns to 0 on cancel.
     */
    private long seekFileUpdate = 0;
    /**
     * Estimated minutes to download from the server at 10 KiB per second, set by
     * checkDownloadTimes.
     */
    private int downloadTime = 0;
    /**
     * Estimated minutes to send to the device at USE_SPEED bytes per second. It also caps the live
     * estimate computed in the receive-size event.
     */
    private int deviceTime = 0;
    /**
     * Expected package length from the persisted model. Every progress percentage divides by it.
     */
    private long fileAllSize = 0;
    /**
     * Keeps the failure dialog to at most one per attempt; onCreate and the update button reset
     * it.
     */
    private boolean isShowFailFalg = false;
    /**
     * Keeps the offline dialog to at most one for this screen.
     */
    private boolean isShowAlertFalg = false;
    /**
     * Device-side size from the previous receive-size report. Together with oldSendFileTime it
     * measures the transfer speed between two reports.
     */
    private long oldSendFileLen = 0;
    /**
     * Time of the previous receive-size report; initView starts it at view creation.
     */
    private long oldSendFileTime = 0;
    /**
     * While true, both the top-bar back button and the hardware back key are ignored. stopRunable,
     * clearHandler and onDestroy set it to false.
     */
    private boolean isUpdating = false;
    //当前系统用户配置信息
    private UserPreferences userPreferences;
    private SittingUpdateModel sittingUpdateModel;
    /**
     * Set once this screen has taken part in an update, either by the update button or a device
     * progress event. A result-670 event is ignored until then.
     */
    private boolean isSelfUpdateSuccess = false;
    private String deviceVersion;
    /**
     * Cancel confirmation popup, kept so its positive button can dismiss it.
     */
    private CloudCommonPopup commonPopup;
    /**
     * Main-thread handler and task that hide the cancel progress dialog 60 seconds after
     * cancelDownload.
     */
    private Handler handler690 = new Handler();
    private Runnable runnable690;
    /**
     * Version from the launching Intent, shown as the current version in the size line.
     */
    private String currentVer;
    /**
     * True after the user confirms cancel. While true, the offline dialog is suppressed, resend
     * requests are ignored and a failed 650 reply counts as already reported.
     */
    private boolean isCancelUpdate = false;
    /**
     * Set when the final result event arrives, so a later 660 event no longer changes the UI.
     */
    private boolean is670Coming = false;

    /**
     * 最大支持的文件大小10M
     */
    private static final float MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Message code for the download progress poll; DELAY_MILLIS below is its interval.
     */
    private static final int HANDLER_WHAT = 666;
    private static final int DELAY_MILLIS = 200;
    /**
     * Assumed device transfer rate in bytes per second, used only for minute estimates.
     */
    private static final int USE_SPEED = 1024 * 3;
    private static final int DEFINE_BYTE_1024 = 1024;

    /**
     * Polls download progress every 200 ms. While the worker runs it reschedules itself; otherwise
     * it clears its queue but still redraws once. Example: 5,242,880 of 10,485,760 bytes gives
     * percent 50 and the text 50.00%.
     */
    private Handler handlerUpdate = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            CZURLogUtilsKt.logI("handleMessage.msg=" + msg.toString());
            boolean isStarted = false;
            if (runnable != null) {
                isStarted = !runnable.isStop();
            }
            if (isStarted) {
                handlerUpdate.sendEmptyMessageDelayed(HANDLER_WHAT, DELAY_MILLIS);
            } else {
                handlerUpdate.removeCallbacksAndMessages(null);
            }

            // If fileAllSize is 0, the float division gives NaN for 0 bytes, which casts to
            // percent 0. For any bytes it gives Infinity, whose int cast is at least 100 and
            // counts as complete.
            long size1 = info.getCompletedLen();
            int percent = (int) ((float) size1 / fileAllSize * 100);
            String size = String.format("%.2f", (float) info.getCompletedLen() / fileAllSize * 100) + "%";
            mSize.setText(size);
            mProgress.setMaxValue(progressMax);
            mProgress.setCurrentValue(percent);
            update_download_title_tv.setText(String.format(getString(R.string.sitting_download_from_server), "" + downloadTime));

            // Completion stops polling, resets the bar and enters state 4. Entering that state
            // reads the downloaded file and starts sending it to the device.
            if (percent >= progressMax) {// file download complete and go verify
                handlerUpdate.removeCallbacksAndMessages(null);
                mProgress.setMaxValue(progressMax);
                mProgress.setCurrentValue(0.0f);
                oldReciveLen = 0;
                changeUIState(4);
                mSize.setText("0.00%");
                return true;
            }

            oldReciveLen = info.getCompletedLen();
            return true;
        }
    });

    /**
     * Handles device and connection events on the main thread. params carries the payload only for
     * SittingCommonEvent and stays empty otherwise. Each branch moves the shared status through
     * changeUIState or clearHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        CZURLogUtilsKt.logI("SittingUpdateActivity.onEvent=" + event.getEventType());
        String params = "";
        if (event instanceof SittingCommonEvent) {
            params = ((SittingCommonEvent) event).getParams();
        }
        switch (event.getEventType()) {
            case SITTING_OFFLINE:
                // The offline alert appears only while status is 1 to 5, this screen is marked
                // active and the user has not cancelled. isShowAlertFalg limits it to one dialog.
                if (FastBleOperationUtils.getSittingUpdateStatus() == 1
                        || FastBleOperationUtils.getSittingUpdateStatus() == 2
                        || FastBleOperationUtils.getSittingUpdateStatus() == 3
                        || FastBleOperationUtils.getSittingUpdateStatus() == 4
                        || FastBleOperationUtils.getSittingUpdateStatus() == 5) {
                    if (FastBleOperationUtils.isIsChangeUpdateActivity() && !isShowAlertFalg && !isCancelUpdate) {
                        isShowAlertFalg = true;
                        showSittingDailog(SittingUpdateActivity.this);
                    }
                }
                break;
            case SITTING_UPDATE_RECV_SIZE:
                // A positive size is device progress: it is persisted so a recreated screen can
                // resume, then drawn as a percentage. A size of zero or less is a failure, handled
                // only once.
                if (params != null && !params.equals("")) {
                    isSelfUpdateSuccess = true;
                    long recvSize = Long.parseLong(params);
                    if (recvSize > 0) {
                        if (sittingUpdateModel != null) {
                            sittingUpdateModel.setToDeviceSize(recvSize);
                            userPreferences.setSittingUpdateModel(sittingUpdateModel);
                        }
                        int percent = (int) ((float) recvSize / fileAllSize * 100);
                        String size = String.format("%.2f", (float) recvSize / fileAllSize * 100) + "%";
                        mSize.setText(size);
                        mProgress.setMaxValue(progressMax);
                        mProgress.setCurrentValue(percent);
                        // 根据上次收到的大小估算剩余传输时间（分钟）
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        long spanTime = currentTime - oldSendFileTime;
                        if (spanTime < 1) {
                            spanTime = 1;
                        }
                        // Computes bytes per second from the growth since the last report. The
                        // integer division by milliseconds comes first: 30,000 bytes in 10,000 ms
                        // gives 3 * 1000 = 3000. Fewer bytes than milliseconds gives 0, which is
                        // raised to 1.
                        long speed = (recvSize - oldSendFileLen) / spanTime * 1000;
                        if (speed < 1) {
                            speed = 1;
                        }
                        // Remaining minutes: 900,000 bytes left at 3000 bytes per second is 300 s,
                        // which gives 5. Below 1 shows 1. Above ten times deviceTime it falls back
                        // to deviceTime, which also covers the speed-of-1 case.
                        int leftTime = (int) ((fileAllSize - recvSize) / speed / 60);
                        if (leftTime < 1) {
                            leftTime = 1;
                        }
                        if (leftTime > deviceTime * 10) {
                            leftTime = deviceTime;
                        }
                        update_download_title_tv.setText(String.format(getString(R.string.sitting_download_to_device), "" + leftTime));
                        // Stored so the next report measures speed over its own interval only.
                        oldSendFileTime = currentTime;
                        oldSendFileLen = recvSize;
                    } else if (!isShowFailFalg) {
                        CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RECV_SIZE.error");
                        if (FastBleOperationUtils.isIsChangeUpdateActivity()) {
                            showFailDialog(SittingUpdateActivity.this);
                        }
                        isShowFailFalg = true;
                        clearHandler();
                        FastBleOperationUtils.setSettingItemDisable(false);
                    }
                }
                break;
            case SITTING_UPDATE_RESEND:
                CZURLogUtilsKt.logI("SittingUpdateActivity.onEvent=" + "SITTING_UPDATE_RESEND");
                if (isCancelUpdate) {
                    return;
                }
                // The device asks for data from an offset. The type code switches to the state-5
                // value, and state 5 sends the file from seekFileUpdate. With empty params only
                // the type code changes and nothing is sent.
                sendUpdatePackageType = "060400";
                if (params != null && !params.equals("")) {
                    isSelfUpdateSuccess = true;
                    seekFileUpdate = Long.parseLong(params);
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RESEND.seekFileUpdate=" + seekFileUpdate);
                    changeUIState(5);
                }
                break;
            case SITTING_UPDATE_CANCEL:
                CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_CANCEL.params=" + params);
                // Only reply 0 counts as a confirmed cancel. clearHandler ends in state 8, then
                // state 1 redraws the ready layout. updateInit rebuilds the TaskInfo, the offset
                // returns to 0 here and in FastBleOperationUtils, and the type code returns to its
                // starting value.
                if (params != null && params.equals("0")) {
                    hideProgressDialog();
                    //进行后台的清理
                    clearHandler();
                    changeUIState(1);
                    FastBleOperationUtils.onUpdateCancelOperation();
                    updateInit();
                    seekFileUpdate = 0;
                    FastBleOperationUtils.setSeekFile(seekFileUpdate);
                    sendUpdatePackageType = "060300";
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_CANCEL.seekFileUpdate=" + seekFileUpdate);
                }
                break;
            case SITTING_UPDATE_QUERY:
                break;
            case SITTING_UPDATE_UPDATEING660:
                isSelfUpdateSuccess = true;
                CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_UPDATEING660.is670Coming=" + is670Coming);
                // After the final result has arrived, a late 660 event is dropped. Otherwise reply
                // 0 enters state 6 (device installing) and any other reply is a failure.
                if (is670Coming) {
                    return;
                }
                if (params != null && params.equals("0")) {
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_UPDATEING660.开始升级啦." + "params=" + params);
                    changeUIState(6);
                } else {
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_UPDATEING660.showFailDialog.升级失败！" + "params=" + params);
                    if (!isShowFailFalg) {
                        if (FastBleOperationUtils.isIsChangeUpdateActivity()) {
                            showFailDialog(SittingUpdateActivity.this);
                        }
                        isShowFailFalg = true;
                    }
                    clearHandler();
                }
                break;
            case SITTING_UPDATE_RECV_OK650:
                isSelfUpdateSuccess = true;
                CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RECV_OK650.is670Coming=" + is670Coming);
                // Reply to the finished file transfer. On 0 the start command is sent once,
                // guarded by the shared isUpdateSend660 flag that onCreate clears. Any other reply
                // leads to failure, but after a user cancel the dialog is suppressed by marking it
                // as already shown.
                if (params != null && params.equals("0")) {
                    Thread currentThread = Thread.currentThread();
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RECV_OK650.params=" + params
                            , "isUpdateSend660=" + FastBleOperationUtils.isIsUpdateSend660()
                            , "currentThread=" + currentThread);
                    // 660只需要发送一次
                    if (!FastBleOperationUtils.isIsUpdateSend660()) {
                        FastBleOperationUtils.setIsUpdateSend660(true);
                        //给设备发送了启动升级的消息
                        FastBleOperationUtils.SetDeviceParamsStr("", "060600");
                    }
                } else {
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RECV_OK650.showFailDialog.NO！params=" + params);
                    if (isCancelUpdate) {
                        isShowFailFalg = true;
                    }
                    clearHandler();
                    changeUIState(8);
                    if (FastBleOperationUtils.isIsChangeUpdateActivity() && !isShowFailFalg) {
                        showFailDialog(SittingUpdateActivity.this);
                        isShowFailFalg = true;
                    }
                }
                // The settings item is enabled again whatever the reply.
                FastBleOperationUtils.setSettingItemDisable(false);
                break;
            case SITTING_UPDATE_RESULT670:
                CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RESULT670.is670Coming=" + is670Coming
                        , "isSelfUpdateSuccess=" + isSelfUpdateSuccess);
                // Set before the check below, so later 660 events are dropped even when this
                // result is ignored. Reply 0 means success: state 7 draws the no-update layout and
                // resets the status to 0.
                is670Coming = true;
                if (!isSelfUpdateSuccess) {
                    return;
                }
                FastBleOperationUtils.setSettingItemDisable(false);
                if (params != null && params.equals("0")) {
                    //报告用户，告诉他现在已经升级完毕了
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RESULT670.升级成功！" + "params=" + params);
                    changeUIState(7);
                } else {
                    CZURLogUtilsKt.logI("SittingUpdateActivity.SITTING_UPDATE_RESULT670.showFailDialog.升级失败！" + "params=" + params);
                    clearHandler();
                    changeUIState(8);
                    if (!isShowFailFalg) {
                        if (FastBleOperationUtils.isIsChangeUpdateActivity()) {
                            showFailDialog(SittingUpdateActivity.this);
                        }
                        isShowFailFalg = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of setup matters. The event bus and shared flags come first, and the resume
        // status is read before updateInit builds info. titleUpdate is set before
        // checkUpdateFromServer, whose layouts use both.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_update);
        ReportUtil.verifyStoragePermissions(SittingUpdateActivity.this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Marks this screen as active so event handlers may show dialogs; onDestroy clears the
        // mark.
        FastBleOperationUtils.setIsChangeUpdateActivity(true);
        FastBleOperationUtils.setIsUpdateSend660(false);
        //先从Intent对象获取当前版本号
        this.currentVer = getIntent().getStringExtra("deviceVersion");
        // The shared status outlives the activity, so a recreated screen resumes. Status 5 selects
        // the state-5 type code and 4 the initial one. Status 0 takes the version from the Intent,
        // though updateInit later replaces it with the persisted model's version.
        int STATE_FOR_CHECKING_UPDATE = FastBleOperationUtils.getSittingUpdateStatus();
        if (STATE_FOR_CHECKING_UPDATE == 0) {
            this.deviceVersion = getIntent().getStringExtra("deviceVersion");
        }
        if (STATE_FOR_CHECKING_UPDATE == 5) {
            sendUpdatePackageType = "060400";
        }
        if (STATE_FOR_CHECKING_UPDATE == 4) {
            sendUpdatePackageType = "060300";
        }
        //然后从Preference对象中获取当前版本号
        userPreferences = UserPreferences.getInstance(this);
        isShowFailFalg = false;
        isShowAlertFalg = false;
        isSelfUpdateSuccess = false;
        FastBleOperationUtils.setIsUpdateSend660(false);
        isCancelUpdate = false;
        is670Coming = false;
        // Resend offset kept in FastBleOperationUtils from a previous screen.
        this.seekFileUpdate = FastBleOperationUtils.getSeekFile();
        CZURLogUtilsKt.logI("SittingUpdateActivity.onCreate.STATE_RESEND.seekFileUpdate=" + this.seekFileUpdate);

        initView();
        setPageTitle(R.string.sitting_home_update);
        initListener();
        CZURLogUtilsKt.logI("SittingUpdateActivity.getSittingUpdateStatus=" + STATE_FOR_CHECKING_UPDATE);
        // Must run before checkUpdateFromServer, because changeUIState for states 4 and 5 reads
        // info to find the file path.
        updateInit();
        titleUpdate = getString(R.string.smart_sitting) + " " + deviceVersion;
        tvTitle.setText(titleUpdate);
        checkUpdateFromServer();
        // With activityBackFlag set, the screen finishes right after setup. Otherwise a status of
        // 3 restarts the interrupted download together with its polling.
        boolean isBackFlag = getIntent().getBooleanExtra("activityBackFlag", false);
        CZURLogUtilsKt.logI("SittingUpdateActivity.activityBackFlag=" + isBackFlag);
        if (isBackFlag) {
            finish();
        } else if (FastBleOperationUtils.getSittingUpdateStatus() == 3) {
            startRunable();
        }
    }

    /**
     * Loads the persisted update model, or a freshly initialised one when none is stored. It takes
     * version, URL and size from the model and builds a new TaskInfo for MIRROR_PATH plus
     * Download/ and the version-named zip. It then resolves the BLE device.
     */
    private void updateInit() {
        this.sittingUpdateModel = userPreferences.getSittingUpdateModel();
        if (sittingUpdateModel == null) {
            sittingUpdateModel = new SittingUpdateModel();
            sittingUpdateModel.initSittingUpdateModel();
        }
        deviceVersion = sittingUpdateModel.getVersion();
        if (deviceVersion == null)
            deviceVersion = "";
        String filePath = CZURConstants.MIRROR_PATH + "Download/";
        String download_filename = sittingUpdateModel.getPackageUrl();
        String fileName = sittingUpdateModel.getVersion() + ".zip";

        this.fileAllSize = sittingUpdateModel.getFileSize();
        CZURLogUtilsKt.logI("updateInit.filePath=" + filePath
                , "download_filename=" + download_filename
                , "fileName=" + fileName
                , "fileAllSize=" + fileAllSize
        );
        this.info = new TaskInfo();
        // 设置文件保存路径
        info.setPath(filePath);
        info.setName(fileName);
        info.setUrl(download_filename);
        info.setContentLen(fileAllSize);

        initBle();
    }

    private void initTranslateView(long toDeviceSize) {
        // Acts only for statuses 4 and 5. It recomputes deviceTime from the bytes still to send,
        // which is the whole file unless the model holds a positive device size. Example:
        // 1,843,200 bytes at 3072 per second is 600 s, or 10 minutes.
        int STATE_DEFAULT = FastBleOperationUtils.getSittingUpdateStatus();
        CZURLogUtilsKt.logI("SittingUpdateActivity.initTranslateView=" + STATE_DEFAULT, "size=" + toDeviceSize);
        if (STATE_DEFAULT == 4
                || STATE_DEFAULT == 5
        ) {
            long toTransSize = fileAllSize;
            if (sittingUpdateModel != null && sittingUpdateModel.getToDeviceSize() > 0) {
                toTransSize = fileAllSize - sittingUpdateModel.getToDeviceSize();
            }
            deviceTime = (int) (toTransSize / USE_SPEED / 60);

            // Draws the toDeviceSize argument as a percentage of the package size.
            int percent = (int) ((float) toDeviceSize / fileAllSize * 100);
            String size = String.format("%.2f", (float) toDeviceSize / fileAllSize * 100) + "%";
            mSize.setText(size);
            mProgress.setMaxValue(progressMax);
            mProgress.setCurrentValue(percent);
            update_download_title_tv.setText(String.format(getString(R.string.sitting_download_to_device), "" + deviceTime));
        }
    }

    @Override
    protected void onResume() {
        // Redraws the device-transfer progress from the persisted device size each time the screen
        // returns.
        super.onResume();
        long size = 0;
        if (sittingUpdateModel != null) {
            size = sittingUpdateModel.getToDeviceSize();
        }
        initTranslateView(size);
    }

    /**
     * Binds the views and starts the speed clock at creation time. The update-log list gets a
     * vertical layout with an 8 dp white divider.
     */
    private void initView() {
        noupdate_main_ll = (LinearLayout) this.findViewById(R.id.noupdate_main_ll);
        update_main_rl = (RelativeLayout) this.findViewById(R.id.update_main_rl);
        update_log_ll = (LinearLayout) this.findViewById(R.id.update_log_ll);
        btnUpdate = (TextView) this.findViewById(R.id.update_btn_tv);
        size_time_ll = (LinearLayout) this.findViewById(R.id.size_time_ll);
        update_support_msg_tv = (TextView) this.findViewById(R.id.update_support_msg_tv);
        update_support_msg2_tv = (TextView) this.findViewById(R.id.update_support_msg2_tv);
        rl_progress = (RelativeLayout) this.findViewById(R.id.rl_progress);
        update_download_title_tv = (TextView) this.findViewById(R.id.update_download_title_tv);
        update_download_cancel = (TextView) this.findViewById(R.id.update_download_cancel);
        mProgress = (DownLoadProgressBar) this.findViewById(R.id.dp_game_progress);
        mSize = (TextView) this.findViewById(R.id.tv_size1);
        mSize.setText("0.00%");
        oldSendFileTime = Calendar.getInstance().getTimeInMillis();
        tvWarn = (TextView) this.findViewById(R.id.tv_warn);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        imgUpdateState = (ImageView) this.findViewById(R.id.img_state);
        imgBack = (ImageView) this.findViewById(R.id.top_bar_back_btn);
        rvUpdateLog = (RecyclerView) this.findViewById(R.id.rv_update_log);
        rvUpdateLog.setLayoutManager(new LinearLayoutManager(this));
        rvUpdateLog.addItemDecoration(new RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                SizeUtils.dp2px(8),
                getColor(R.color.white)));
        update_log_content = (TextView) this.findViewById(R.id.update_log_content);
        update_support_copy = (TextView) this.findViewById(R.id.update_support_copy);
        update_support_copy.setOnClickListener(this);
    }

    /**
     * Records state as the shared status first, then resets a baseline of visible and hidden views
     * and applies the state's own layout. Some states overwrite the status afterwards: 0 and 7 set
     * it to 0, 1 and 8 set it to 1.
     */
    private void changeUIState(int state) {
        FastBleOperationUtils.setSittingUpdateStatus(state);
        tvWarn.setVisibility(View.GONE);
        size_time_ll.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        rl_progress.setVisibility(View.GONE);
        noupdate_main_ll.setVisibility(View.GONE);
        update_main_rl.setVisibility(View.VISIBLE);
        update_support_msg_tv.setVisibility(View.VISIBLE);
        update_support_msg2_tv.setVisibility(View.VISIBLE);
        update_log_ll.setVisibility(View.VISIBLE);
        update_download_cancel.setVisibility(View.GONE);
        switch (state) {
            case 0:// 默认状态
            // Success reuses the no-update layout and enables the settings item again.
            case 7:// update success
                update_main_rl.setVisibility(View.GONE);
                noupdate_main_ll.setVisibility(View.VISIBLE);
                update_support_msg_tv.setVisibility(View.GONE);
                update_support_msg2_tv.setVisibility(View.GONE);
                update_log_ll.setVisibility(View.GONE);
                TextView tvTitleNo = (TextView) findViewById(R.id.tv_title_no);
                tvTitleNo.setText(titleUpdate);
                update_support_copy.setVisibility(View.GONE);
                FastBleOperationUtils.setSettingItemDisable(false);
                FastBleOperationUtils.setSittingUpdateStatus(0);
                break;
            // Downloading from the server: disables the settings item and shows the cancel button.
            // The caller starts the download itself.
            case 3:
                imgUpdateState.setImageResource(R.mipmap.sitting_update_state_working);
                tvTitle.setText(getString(R.string.sitting_updating));
                size_time_ll.setVisibility(View.GONE);
                tvWarn.setVisibility(View.VISIBLE);
                tvWarn.setText(getString(R.string.sitting_update_warn_msg2));
                rl_progress.setVisibility(View.VISIBLE);
                update_download_title_tv.setText(String.format(getString(R.string.sitting_download_from_server), "" + downloadTime));
                update_support_msg_tv.setText(getString(R.string.sitting_support_msg3));
                update_download_cancel.setVisibility(View.VISIBLE);
                FastBleOperationUtils.setSettingItemDisable(true);
                break;
            // Both transfer states show the device-transfer layout with the deviceTime estimate
            // and disable the settings item. The file path is the TaskInfo directory plus its
            // name.
            case 4:// download complete and go verify
            case 5:
                FastBleOperationUtils.setSettingItemDisable(true);
                update_main_rl.setVisibility(View.VISIBLE);
                imgUpdateState.setImageResource(R.mipmap.sitting_update_state_working);
                size_time_ll.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.sitting_updating));
                tvWarn.setVisibility(View.VISIBLE);
                tvWarn.setText(getString(R.string.sitting_update_warn_msg2));
                rl_progress.setVisibility(View.VISIBLE);
                update_download_title_tv.setText(String.format(getString(R.string.sitting_download_to_device), "" + deviceTime));
                update_support_msg_tv.setText(getString(R.string.sitting_support_msg3));
                update_download_cancel.setVisibility(View.VISIBLE);
                CZURLogUtilsKt.logI("SittingUpdateActivity.isIsSittingUpdateSend()=" + FastBleOperationUtils.isIsSittingUpdateSend());
                String strAB = info.getPath() + info.getName();
                // In state 4, a persisted device-side size means the device already holds part of
                // the file, so nothing is resent here. Otherwise the file is sent from
                // seekFileUpdate. An offset at or past the end is reported as a 650 failure.
                if (state == 4 && sittingUpdateModel != null && sittingUpdateModel.getToDeviceSize() > 0) {
                    CZURLogUtilsKt.logI("SittingUpdateActivity.sittingUpdateModel.getToDeviceSize()=" + sittingUpdateModel.getToDeviceSize());
                } else if (seekFileUpdate < fileAllSize) {
                    readBinFile(strAB);
                } else {
                    EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_RECV_OK650, "1"));
                }
                break;
            // Device installing: the bar and percentage are hidden and the settings item is
            // enabled again.
            case 6:// verify success and updating
                FastBleOperationUtils.setSettingItemDisable(false);
                update_main_rl.setVisibility(View.VISIBLE);
                imgUpdateState.setImageResource(R.mipmap.sitting_update_state_working);
                size_time_ll.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.sitting_updating));
                tvWarn.setVisibility(View.VISIBLE);
                tvWarn.setText(getString(R.string.sitting_update_warn_msg2));
                rl_progress.setVisibility(View.VISIBLE);
                update_download_title_tv.setText(getString(R.string.sitting_download_reboot));
                mProgress.setVisibility(View.GONE);
                mSize.setVisibility(View.GONE);
                update_support_msg_tv.setText(getString(R.string.sitting_support_msg3));
                break;
            // Failure recomputes the size and time lines, then falls through into the ready
            // layout. The status therefore ends as 1 and the update button is offered again.
            case 8:// update failure
                checkDownloadTimes();
            case 1:// 可更新状态
                update_main_rl.setVisibility(View.VISIBLE);
                imgUpdateState.setImageResource(R.mipmap.sitting_update_state_before);
                tvTitle.setText(titleUpdate);
                tvWarn.setVisibility(View.GONE);
                size_time_ll.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setText(getResources().getString(R.string.sitting_update_now));
                FastBleOperationUtils.setSittingUpdateStatus(1);
                break;
            // Package exceeds MAX_SIZE: the update button stays hidden and a message explains why.
            case 9: // no_enough_memory
                imgUpdateState.setImageResource(R.mipmap.sitting_update_state_before);
                tvTitle.setText(titleUpdate);
                tvWarn.setVisibility(View.VISIBLE);
                size_time_ll.setVisibility(View.GONE);
                update_support_msg_tv.setText(getString(R.string.sitting_support_msg2));
                break;
            default:
                break;
        }
    }

    private void initListener() {
        btnUpdate.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        update_download_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_btn:
                // Leaving the screen stops any running download first; the button does nothing
                // while isUpdating is true.
                if (!isUpdating) {
                    stopRunable();
                    finish();
                }
                break;
            case R.id.update_btn_tv:
                // Starting an update clears the per-attempt flags and persists cancel=false, then
                // announces it. It sends the version command and then the start command with
                // threadSleep(200) between them. Finally it enters state 3 and begins the
                // download.
                isShowFailFalg = false;
                //开始更新升级了
                isCancelUpdate = false;
                is670Coming = false;
                SittingDeviceModel htDeviceModel1 = userPreferences.getSittingDeviceModel();
                htDeviceModel1.setUpdateCancel(isCancelUpdate);
                userPreferences.setSittingDeviceModel(htDeviceModel1);
                EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CANCEL_UPDATE, htDeviceModel1));
                CZURLogUtilsKt.logI("R.id.update_btn_tv.setUpdateCancel=" + isCancelUpdate);
                isSelfUpdateSuccess = true;
                FastBleOperationUtils.SetDeviceParamsStr(deviceVersion, "060100");
                FastBleOperationUtils.threadSleep(200);
                FastBleOperationUtils.SetDeviceParamsStr("0", "060200");
                changeUIState(3);
                startRunable();
                break;
            case R.id.update_download_cancel:
                showConfirmCancelDialog();
                break;
            case R.id.update_support_copy:
                // Copies the support text to the clipboard and confirms with a toast.
                String copyFrom = getString(R.string.sitting_support_msg_url);
                ClipboardManager cmb = (ClipboardManager) SittingUpdateActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, copyFrom));
                ToastUtils.showLong(R.string.sitting_support_copy_ok);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new DownloadRunnable for info on a new thread and begins the 200 ms poll. Each call
     * replaces runnable, so only the latest worker is polled or stopped.
     */
    private void startRunable() {
        runnable = new DownloadRunnable(info);
        Thread t = new Thread(runnable);
        t.start();
        if (handlerUpdate != null)
            handlerUpdate.sendEmptyMessageDelayed(HANDLER_WHAT, DELAY_MILLIS);
    }

    /**
     * Stops and drops the worker, so the next poll sees no worker and stops rescheduling.
     */
    private void stopRunable() {
        if (runnable != null) {
            runnable.stop();
            runnable = null;
        }
        isUpdating = false;
    }

    private void checkUpdateFromServer() {
        // Works only from the persisted model. An update flag other than 1 gives state 0.
        // Otherwise the log list is filled from the note and the current status is resumed,
        // passing the device size for 4 or the shared offset for 5. A package above MAX_SIZE shows
        // state 9.
        long fileSize = this.sittingUpdateModel.getFileSize();
        int isNeedSitingModelUpdate = this.sittingUpdateModel.getUpdate();
        CZURLogUtilsKt.logI("checkUpdateFromServer.size=" + fileSize + ";update=" + isNeedSitingModelUpdate);
        if (isNeedSitingModelUpdate != 1) {
            changeUIState(0);
        } else {
            String note = this.sittingUpdateModel.getNote();
            List<String> versionInfo = new ArrayList<>();
            if (note != null) {
                versionInfo = FastBleToolUtils.getStringToList(note);
            }
            CZURLogUtilsKt.logI("checkUpdateFromServer.versionInfo=" + versionInfo);
            adapter = new AuraMateUpdateAdapter(versionInfo, this);
            rvUpdateLog.setAdapter(adapter);
            // MAX_SIZE is 10,485,760 bytes; a package of exactly that size is still accepted.
            if (fileSize <= MAX_SIZE) {
                checkDownloadTimes();
                int STATE_DEFAULT = FastBleOperationUtils.getSittingUpdateStatus();
                long size = 0;
                if (STATE_DEFAULT == 4
                        && sittingUpdateModel != null) {
                    size = sittingUpdateModel.getToDeviceSize();
                }
                if (STATE_DEFAULT == 5) {
                    size = FastBleOperationUtils.getSeekFile();
                }
                initTranslateView(size);
                changeUIState(STATE_DEFAULT);
            } else {
                changeUIState(9);
            }
        }
    }

    private void checkDownloadTimes() {
        // Fills the size and time lines. Example for 1,843,200 bytes: device time 1,843,200 / 3072
        // / 60 = 10, doubled to 20. Download time 1,843,200 / 10,240 / 60 = 3, so the total is 3 +
        // 20 + 2 = 25 minutes. Integer division makes very small files show only the fixed 2
        // minutes.
        String showSize = FastBleToolUtils.getShowFileSize(this.fileAllSize);
        deviceTime = (int) (this.fileAllSize / USE_SPEED / 60);
        deviceTime *= 2;
        downloadTime = (int) (this.fileAllSize / (10 * DEFINE_BYTE_1024) / 60);
        int updateTime = downloadTime + deviceTime + 2;
        String size = getString(R.string.sitting_update_size) + showSize + "  " + getString(R.string.sitting_update_current_ver) + currentVer;
        String time = getString(R.string.sitting_update_time) + updateTime + getString(R.string.sitting_home_sitting_min);
        ((TextView) this.findViewById(R.id.tv_size)).setText(size);
        ((TextView) this.findViewById(R.id.tv_time)).setText(time);
    }

    private void clearHandler() {
        // Shared cleanup for failure and cancel. It stops the download and sets status 1. It
        // zeroes and persists the device-side size so no later screen resumes from it. It redraws
        // through checkUpdateFromServer and always finishes in the failure layout.
        isUpdating = false;
        stopRunable();
        FastBleOperationUtils.setSittingUpdateStatus(1);
        if (sittingUpdateModel != null) {
            sittingUpdateModel.setToDeviceSize(0);
        } else {
            sittingUpdateModel = new SittingUpdateModel();
            sittingUpdateModel.initSittingUpdateModel();
        }
        userPreferences.setSittingUpdateModel(sittingUpdateModel);
        checkUpdateFromServer();
        changeUIState(8);
    }

    @Override
    protected void onDestroy() {
        // Clears the active-screen mark so event handlers no longer show dialogs for this closed
        // screen.
        isUpdating = false;
        FastBleOperationUtils.setIsChangeUpdateActivity(false);
        super.onDestroy();
    }

    private void initBle() {
        // Returns early when no device is known. Otherwise it looks up the fixed service and
        // characteristic on the device's GATT connection, if one exists, and then calls
        // enableNotification.
        bleDevice = FastBleOperationUtils.getBleDevice();
        if (bleDevice == null) {
            return;
        }

        String UUID_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb".toLowerCase();
        String UUID_CHARACTER_WRITE_TYPE = "39cab313-17d2-4d08-b5e4-b1665a3c18ab".toLowerCase();
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (gatt != null) {
            BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(UUID_SERVICE));
            if (bluetoothGattService != null) {
                bluetoothGattService.getCharacteristic(UUID.fromString(UUID_CHARACTER_WRITE_TYPE));
            }
        }

        enableNotification();
    }

    private void enableNotification() {
        // Resolves the same service on the current GATT connection and searches it for the
        // characteristic. It stops quietly when there is no connection or no such service.
        String UUID_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb";
        String UUID_CHARACTER_NOTIFY_TYPE = "39cab313-17d2-4d08-b5e4-b1665a3c18ab";

        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        UUID UUID_SERVICE_L = UUID.fromString(UUID_SERVICE);
        UUID UUID_CHARACTER_NOTIFY_TYPE_L = UUID.fromString(UUID_CHARACTER_NOTIFY_TYPE);

        if (gatt == null)
            return;

        BluetoothGattService service = gatt.getService(UUID_SERVICE_L);
        if (service != null)
            findNotifyCharacteristic(service, UUID_CHARACTER_NOTIFY_TYPE_L);
    }

    /**
     * Returns the service characteristic with the given UUID, preferring one with the notify
     * property over one with indicate. Returns null when neither matches.
     */
    private static BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService service, UUID uuid) {
        BluetoothGattCharacteristic result = null;
        // see if there is a characteristic with the same uuid

        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                if (uuid.equals(characteristic.getUuid())) {
                    result = characteristic;
                    break;
                }
            }
        }

        if (result != null) {
            return result;
        }

        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                if (uuid.equals(characteristic.getUuid())) {
                    result = characteristic;
                    break;
                }
            }
        }

        return result;
    }

    private void writeFWMessage(final byte[] data) {
        // Writes the whole frame to the fixed service and characteristic through BleManager.
        // Success and failure are only logged, so a failed write changes no UI state here.
        String UUID_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb";
        String UUID_CHARACTER_NOTIFY_TYPE = "39cab313-17d2-4d08-b5e4-b1665a3c18ab";
        byte[] queryFrameBytes = data;

        BleManager.getInstance().write(
                bleDevice,
                UUID_SERVICE,
                UUID_CHARACTER_NOTIFY_TYPE,
                queryFrameBytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        // Logs only callbacks numbered below 10, every 100th and those above total
                        // minus 10, which limits log volume.
                        if (current % 100 == 0 || current < 10 || current > total - 10) {
                            CZURLogUtilsKt.logI("SittingUpdateActivity.write.onWriteSuccess.current/total=" + current + "/" + total);
                        }
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        CZURLogUtilsKt.logI("SittingUpdateActivity.write.onWriteFailure=" + exception.toString());
                    }
                });
    }


    private void writeFWMessageWithHeader(byte[] data, int fileLen) {
        // Prefixes the frame with fileLen plus 7 in hex, followed by the current type code, both
        // converted to bytes. Example: fileLen 816 gives a header length of 823.
        int len = fileLen + 7;
        String sendData = FastBleHexUtils.tenToHex(len) + sendUpdatePackageType;
        byte[] bytes = FastBleToolUtils.concat(FastBleHexUtils.hexStr2Bytes(sendData), data);
        CZURLogUtilsKt.logI("SittingUpdateActivity.writeFWMessage.len=" + len
                , "len1=" + fileLen
                , "data.len=" + data.length
                , "sendData=" + sendData);
        writeFWMessage(bytes);
    }

    /**
     * Sends the package from seekFileUpdate: it reads the remaining bytes, appends the MD5 buffer
     * of the file and hands both, with their combined length, to writeFWMessageWithHeader. A
     * missing file restarts the download instead. Example with a 1000-byte file, offset 200 and a
     * 16-byte MD5 buffer: 800 bytes read, len 816.
     */
    private void readBinFile(String filename) {
        CZURLogUtilsKt.logI("TestForUpdate.readBinFile(filename)==begin");
        CZURLogUtilsKt.logI("SittingUpdateActivity.readBinFile.filename====" + filename);
        try {
            File file = new File(filename);
            if (!file.exists()) {
                CZURLogUtilsKt.logI("SittingUpdateActivity.readBinFile.!file.exists()");
                startRunable();
                return;
            }

            byte[] b = FastBleMD5Utils.getFileMd5Buffer(file);
            RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");
            // Clamps the offset so the remaining length cannot go below zero.
            if (seekFileUpdate > fileAllSize)
                this.seekFileUpdate = fileAllSize;
            randomFile.seek(this.seekFileUpdate);
            int len = (int) (randomFile.length() - this.seekFileUpdate);
            len += b.length;
            byte[] buf = new byte[len - b.length];
            randomFile.read(buf);
            byte[] data = FastBleToolUtils.concat(buf, b);
            writeFWMessageWithHeader(data, len);
            // Marks the shared send flag once the frame is handed to the writer; an IOException
            // clears the flag instead.
            FastBleOperationUtils.setIsSittingUpdateSend(true);
            randomFile.close();
        } catch (IOException e) {
            FastBleOperationUtils.setIsSittingUpdateSend(false);
            e.printStackTrace();
            CZURLogUtilsKt.logE("readBinFile.e=" + e.toString());
        }
        CZURLogUtilsKt.logI("SittingUpdateActivity.readBinFile.finish!====" + filename);
        CZURLogUtilsKt.logI("TestForUpdate.readBinFile(filename)==end");
    }

    /**
     * One-button failure notice; closing it triggers no further action.
     */
    private void showFailDialog(Activity activity) {
        SittingDialog sittingDialog = new SittingDialog(activity, R.style.sittingDialog,
                new SittingDialog.OncloseListener() {
                    @Override
                    public void onClick(boolean confirm) {
                    }
                });
        sittingDialog.setTitle(getString(R.string.sitting_model_dialog_update_title));
        sittingDialog.setOneButton(true);
        sittingDialog.setPositiveButton(getString(R.string.sitting_model_dialog_update_yes));
        sittingDialog.setContent(getString(R.string.sitting_update_fail));
        sittingDialog.create();
        sittingDialog.show();
    }

    /**
     * One-button offline notice; closing it triggers no further action.
     */
    private void showSittingDailog(Activity activity) {
        SittingDialog sittingDialog = new SittingDialog(activity, R.style.sittingDialog,
                new SittingDialog.OncloseListener() {
                    @Override
                    public void onClick(boolean confirm) {
                    }
                });
        sittingDialog.setOneButton(true);
        sittingDialog.setPositiveButton(getString(R.string.sitting_model_dialog_ok));
        sittingDialog.setTitle(getString(R.string.sitting_model_dialog_title));
        sittingDialog.setContent(getString(R.string.sitting_dialog_offline_msg));
        sittingDialog.create();
        sittingDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key while isUpdating is true; every other key goes to the default
        // handling.
        if (isUpdating && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before cancelling. Confirm dismisses the popup and runs cancelDownload; the other
     * button only closes it.
     */
    private void showConfirmCancelDialog() {
        CloudCommonPopup.Builder aCtBuilder = new CloudCommonPopup.Builder(SittingUpdateActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        aCtBuilder.setTitle(getResources().getString(R.string.prompt));
        aCtBuilder.setMessage(getResources().getString(R.string.sitting_confirm_cancel));
        aCtBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (commonPopup != null)
                    commonPopup.dismiss();
                cancelDownload();
            }
        });
        aCtBuilder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        commonPopup = aCtBuilder.create();
        commonPopup.show();
    }

    private void cancelDownload() {
        // Persists the cancel flag with the device MAC and announces it, then disconnects and
        // posts a reconnect request after a one-second wait. The progress dialog is hidden by the
        // device's cancel reply, or by the 60-second task.
        CZURLogUtilsKt.logI("SittingUpdateActivity.update_download_cancel=");
        showProgressDialog(true);
        //超过60秒，直接挂掉好了
        isCancelUpdate = true;
        String bleMac = FastBleOperationUtils.getBleDevice().getMac();
        SittingDeviceModel htDeviceModel = userPreferences.getSittingDeviceModel();
        htDeviceModel.setUpdateCancel(isCancelUpdate);
        htDeviceModel.setAddress(bleMac);
        userPreferences.setSittingDeviceModel(htDeviceModel);
        CZURLogUtilsKt.logI("cancelDownload.setUpdateCancel=" + isCancelUpdate);
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CANCEL_UPDATE, htDeviceModel));
        runnable690 = new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        };
        handler690.postDelayed(runnable690, 60 * 1000);
        BleManager.getInstance().disconnect(FastBleOperationUtils.getBleDevice());
        FastBleOperationUtils.threadSleep(1000);
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_DEVICE_RECONNECT, htDeviceModel));
    }
}
