/*
 * Shows and edits a device's sitting-position reminder settings: an on/off switch, three
 * sensitivity levels and a reminder volume. Starting values arrive as Intent extras in
 * initComponent, and later values arrive as EventBus events in onEvent; both paths store them in
 * the fields and redraw the screen through checkAll. User actions in onClick, the switch listener
 * and the progress bar listener send commands through the CZURTcpClient singleton, each passing
 * the new value together with the last known one. Turning the reminder on before the device is
 * calibrated first asks for camera and microphone permission, then opens a recording screen while
 * a calibrate command is sent.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.FirstCalibrateEvent;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.progressbar.AuraMateProgressBar;
import com.github.iielse.switchbutton.SwitchView;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SittingPositionMenuActivity extends AuramateBaseActivity implements View.OnClickListener {
    /**
     * isCalibrate decides what turning the switch on does: an uncalibrated device goes through
     * startRecord, a calibrated one gets the switch command directly.
     */
    private boolean positionSwitch,isCalibrate;
    /**
     * Raw device volume; the screen shows it minus 5, so the default of 5 is shown as 0.
     */
    private int volume;
    private TextView volTv;
    private String level;
    private ImageView userBackBtn, sensitivityHighRight, sensitivityMiddleRight, sensitivityLowRight, volMinus, volPlus;
    private TextView sittingPositionMenuRecordTitle, userTitle;
    private RelativeLayout sensitivityHighRl, sensitivityMiddelRl, sensitivityLowRl, sittingPositionMenuRecordRl, volumeRl;
    private AuraMateProgressBar volProgress;
    private LinearLayout sittingPositionMenuSensitivityRl;
    private SwitchView sittingPositionMenuRemindSwitchBtn;
    /**
     * Time of the last accepted tap, shared by the record and volume buttons so that each
     * debounces against the others.
     */
    private long currentTimeMillis;
    private CloudCommonPopup commonPopup;
    /**
     * Previous volume and level, sent alongside each new value in the commands below.
     */
    private int lastVol;
    private String lastSPLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initComponent looks up views, and views must exist before
        // registerEvent attaches listeners to them.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_record_sitting_position_menu);
        initComponent();
        registerEvent();
    }

    @Override
    public boolean PCNeedFinish() {
        // Returns true only when the base class's equipmentId is non-empty.
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        userBackBtn = findViewById(R.id.user_back_btn);
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        sittingPositionMenuRemindSwitchBtn = (SwitchView) findViewById(R.id.sitting_position_menu_remind_switch_btn);
        sittingPositionMenuSensitivityRl = (LinearLayout) findViewById(R.id.sitting_position_menu_sensitivity_rl);
        volumeRl = (RelativeLayout) findViewById(R.id.volume_rl);
        sensitivityHighRl = (RelativeLayout) findViewById(R.id.sensitivity_high_rl);
        sensitivityHighRight = (ImageView) findViewById(R.id.sensitivity_high_right);
        sensitivityMiddelRl = (RelativeLayout) findViewById(R.id.sensitivity_middel_rl);
        sensitivityMiddleRight = (ImageView) findViewById(R.id.sensitivity_middle_right);
        sensitivityLowRl = (RelativeLayout) findViewById(R.id.sensitivity_low_rl);
        sensitivityLowRight = (ImageView) findViewById(R.id.sensitivity_low_right);
        sittingPositionMenuRecordRl = (RelativeLayout) findViewById(R.id.sitting_position_menu_record_rl);
        volMinus = (ImageView) findViewById(R.id.vol_minus);
        volTv = (TextView) findViewById(R.id.vol_tv);
        volPlus = (ImageView) findViewById(R.id.vol_plus);
        volProgress = (AuraMateProgressBar) findViewById(R.id.vol_progress);
        userTitle = (TextView) findViewById(R.id.user_title);
        userTitle.setText(R.string.aura_home_sitting_remind);

        // The level extra must be present, because checkLevel calls equals on it.
        isCalibrate  = getIntent().getBooleanExtra("isCalibrate", false);
        volume = getIntent().getIntExtra("volume", 5);
        level = getIntent().getStringExtra("sittingPositionLevel");
        positionSwitch = getIntent().getBooleanExtra("sittingPositionSwitch", false);

        // The progress bar shows the device volume shifted down by 5
        volTv.setText(volume - 5 + "");
        // For example, a device volume of 8 is shown as 3 in both the text and the bar.
        volProgress.setProgress(volume - 5);
        lastVol = volume;
        lastSPLevel = level;

        // Runs after the fields above are filled, since checkAll reads level and uses the switch
        // state.
        checkAll(positionSwitch);

        volProgress.setOnSlideListener(new AuraMateProgressBar.OnSlideListener() {
            @Override
            public void onSlide(int progress, boolean manual) {
                // Only a slide whose manual flag is false sends a command; the bar value is
                // shifted back up by 5, so progress 3 is sent as "8". The send runs on a new
                // thread to keep network work off the UI thread.
                if (!manual) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CZURTcpClient.getInstance().volumeLevel(SittingPositionMenuActivity.this, equipmentId, (progress + 5) + "", lastVol + "");
                        }
                    }).start();
                }
                volTv.setText(progress + "");
                // Stores the bar value, not the shifted device value, as lastVol.
                lastVol = progress;
            }
        });

        sittingPositionMenuRemindSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the switch state at the time of the click to choose between starting
                // calibration and sending the on or off command.
                if (sittingPositionMenuRemindSwitchBtn.isOpened()) {
                    if (!isCalibrate) {
                        startRecord();
                    } else {
                        CZURTcpClient.getInstance().sittingPositionSensitivitySwitch(SittingPositionMenuActivity.this, equipmentId, CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_ON.getSensitivitySwitch(),
                                CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_OFF.getSensitivitySwitch());
                    }
                } else {
                    CZURTcpClient.getInstance().sittingPositionSensitivitySwitch(SittingPositionMenuActivity.this, equipmentId, CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_OFF.getSensitivitySwitch(),
                            CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_ON.getSensitivitySwitch());
                }
                // Shows or hides the sensitivity and volume sections to match the switch,
                // whichever branch ran.
                checkShowLevel(sittingPositionMenuRemindSwitchBtn.isOpened());
            }
        });
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case SP_VOLUME:
            case SP_SWITCH:
            // All three status events carry a full device status, so one refresh handles them.
            case SP_LEVEL:
                setRefreshData(event);
                break;
            case SITTING_POSITION_FIRST_CALIBRATE:
                FirstCalibrateEvent firstCalibrateEvent = (FirstCalibrateEvent) event;
                // A failed calibration turns the switch back off and hides the settings. A success
                // while the switch is open sends the on command that the switch click put off.
                isCalibrate = firstCalibrateEvent.isSuccess();
                if (!isCalibrate) {
                    if (sittingPositionMenuRemindSwitchBtn.isOpened()) {
                        sittingPositionMenuRemindSwitchBtn.toggleSwitch(false);
                        checkShowLevel(false);
                    }
                } else {
                    if (sittingPositionMenuRemindSwitchBtn.isOpened()) {
                        CZURTcpClient.getInstance().sittingPositionSensitivitySwitch(this, equipmentId, CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_ON.getSensitivitySwitch(),
                                CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_OFF.getSensitivitySwitch());
                    }
                }
                break;
        }
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
        sensitivityHighRl.setOnClickListener(this);
        sensitivityMiddelRl.setOnClickListener(this);
        sensitivityLowRl.setOnClickListener(this);
        sittingPositionMenuRecordRl.setOnClickListener(this);
        volMinus.setOnClickListener(this);
        volPlus.setOnClickListener(this);
        // setNetListener is inherited from the base activity.
        setNetListener();
    }

    private void checkAll(boolean sittingPositionSwitch) {
        // Each sub-step only sets views from its argument or fields, so the order does not matter.
        checkLevel();
        checkShowLevel(sittingPositionSwitch);
        checkSwitch(sittingPositionSwitch);
    }

    private void setRefreshData(BaseEvent event) {
        // These event types must be ATCheckDeviceIsOnlineEvent instances, or the cast throws. A
        // null status leaves the screen unchanged.
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean deviceStatusBean = ((ATCheckDeviceIsOnlineEvent) event).getStatusBean();
        if (deviceStatusBean == null) {
            return;
        }
        // A calibration flag of 1 means calibrated. The switch counts as on only for the exact,
        // case-sensitive string "On".
        isCalibrate = deviceStatusBean.getHas_calibrated_sp() == 1;
        volume = deviceStatusBean.getSp_reminder_sensitivity_volume();
        level = deviceStatusBean.getSp_reminder_sensitivity_level();
        positionSwitch = deviceStatusBean.getSp_reminder_switch().equals("On");

        // Applies the same minus-5 display shift as initComponent and resets the previous values
        // to the device's report.
        volTv.setText(volume - 5 + "");
        volProgress.setProgress(volume - 5);
        lastVol = volume;
        lastSPLevel = level;

        checkAll(positionSwitch);
    }


    /**
     * Public so it can be called with any switch state; the sensitivity and volume sections are
     * either both shown or both hidden.
     */
    public void checkShowLevel(boolean isOpened) {
        if (isOpened) {
            sittingPositionMenuSensitivityRl.setVisibility(View.VISIBLE);
            volumeRl.setVisibility(View.VISIBLE);
        } else {
            sittingPositionMenuSensitivityRl.setVisibility(View.GONE);
            volumeRl.setVisibility(View.GONE);
        }
    }

    private void checkSwitch(boolean positionSwitch) {
        if (positionSwitch) {
            sittingPositionMenuRemindSwitchBtn.setOpened(true);
        } else {
            sittingPositionMenuRemindSwitchBtn.setOpened(false);
        }
    }

    /**
     * Maps LOW to 1 and HIGH to 3; any other level, MEDIUM included, gets 2, so the middle tick is
     * shown.
     */
    public void checkLevel() {
        int checkLevel;
        if (level.equals(CZURMessageConstants.SensitivityLevel.SENSITIVITY_LEVEL_LOW.getLevel())) {
            checkLevel = 1;
        } else if (level.equals(CZURMessageConstants.SensitivityLevel.SENSITIVITY_LEVEL_HIGH.getLevel())) {
            checkLevel = 3;
        } else {
            checkLevel = 2;
        }
        switch (checkLevel) {
            case 1:
                sensitivityHighRight.setVisibility(View.GONE);
                sensitivityMiddleRight.setVisibility(View.GONE);
                sensitivityLowRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                sensitivityHighRight.setVisibility(View.GONE);
                sensitivityMiddleRight.setVisibility(View.VISIBLE);
                sensitivityLowRight.setVisibility(View.GONE);
                break;
            case 3:
                sensitivityHighRight.setVisibility(View.VISIBLE);
                sensitivityMiddleRight.setVisibility(View.GONE);
                sensitivityLowRight.setVisibility(View.GONE);
                break;
            default:
                sensitivityHighRight.setVisibility(View.GONE);
                sensitivityMiddleRight.setVisibility(View.VISIBLE);
                sensitivityLowRight.setVisibility(View.GONE);
                break;
        }
    }

    private void startRecord() {
        // The rationale callback shows the denial message and then asks again. Denial, whether
        // forever or not, shows the same message without opening the recorder.
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        SittingPositionMenuActivity.this.showMessage(R.string.denied_camera);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // A fresh random channel is shared by the record screen and the calibrate
                        // command, tying the two together.
                        final String channel = UUID.randomUUID().toString();
                        Intent intent = new Intent(SittingPositionMenuActivity.this, AuraMateRecordActivity.class);
                        // The record screen is told this is a first run whenever the device is not
                        // yet calibrated.
                        intent.putExtra("isFirst", !isCalibrate);
                        intent.putExtra("equipmentId", equipmentId);
                        intent.putExtra("channel", channel);
                        ActivityUtils.startActivity(intent);
                        // The calibrate command is sent on a background thread after the record
                        // activity has been started.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CZURTcpClient.getInstance().sittingPositionCalibrate(SittingPositionMenuActivity.this, equipmentId, channel);
                            }
                        }).start();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        SittingPositionMenuActivity.this.showMessage(R.string.denied_camera);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that hosts the permission request full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sensitivity_high_rl:
                // Each level row moves the tick to itself before it sends the command.
                sensitivityHighRight.setVisibility(View.VISIBLE);
                sensitivityMiddleRight.setVisibility(View.GONE);
                sensitivityLowRight.setVisibility(View.GONE);
                // lastSPLevel is only updated by initComponent and setRefreshData, so repeated
                // taps send the level from the last device report as the previous value.
                CZURTcpClient.getInstance().sittingPositionSensitivity(this, equipmentId, CZURMessageConstants.SensitivityLevel.SENSITIVITY_LEVEL_HIGH.getLevel(), lastSPLevel);
                break;
            case R.id.sensitivity_low_rl:
                sensitivityHighRight.setVisibility(View.GONE);
                sensitivityMiddleRight.setVisibility(View.GONE);
                sensitivityLowRight.setVisibility(View.VISIBLE);
                CZURTcpClient.getInstance().sittingPositionSensitivity(this, equipmentId, CZURMessageConstants.SensitivityLevel.SENSITIVITY_LEVEL_LOW.getLevel(), lastSPLevel);
                break;
            case R.id.sensitivity_middel_rl:
                sensitivityHighRight.setVisibility(View.GONE);
                sensitivityMiddleRight.setVisibility(View.VISIBLE);
                sensitivityLowRight.setVisibility(View.GONE);
                CZURTcpClient.getInstance().sittingPositionSensitivity(this, equipmentId, CZURMessageConstants.SensitivityLevel.SENSITIVITY_LEVEL_MEDIUM.getLevel(), lastSPLevel);
                break;
            case R.id.sitting_position_menu_record_rl:
                // Allows one record start per 1500 ms. The field starts at 0, so the first tap
                // always passes. A tap 1200 ms after the last accepted tap is ignored, but one at
                // 1600 ms goes through. A volume tap also resets this timer.
                if ((System.currentTimeMillis() - currentTimeMillis) > 1500) {
                    startRecord();
                    currentTimeMillis = System.currentTimeMillis();
                }
                break;
            case R.id.vol_minus:
                // Allows one volume step per 400 ms. The bar is moved first, then the new value
                // and the value before it are sent shifted by 5. For example, progress 3 becomes
                // 2, and "7" is sent with "8" as the previous value.
                if (System.currentTimeMillis() - currentTimeMillis > 400) {
                    currentTimeMillis = System.currentTimeMillis();
                    volProgress.setProgress(volProgress.getProgress() - 1);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CZURTcpClient.getInstance().volumeLevel(SittingPositionMenuActivity.this, equipmentId, (volProgress.getProgress() + 5) + "", (volProgress.getProgress() + 5 + 1) + "");
                        }
                    }).start();
                    volTv.setText(volProgress.getProgress() + "");
                }
                break;
            case R.id.vol_plus:
                // Mirrors vol_minus with the step reversed. For example, progress 2 becomes 3, and
                // "8" is sent with "7" as the previous value, on the calling thread.
                if (System.currentTimeMillis() - currentTimeMillis > 400) {
                    currentTimeMillis = System.currentTimeMillis();
                    volProgress.setProgress(volProgress.getProgress() + 1);
                    CZURTcpClient.getInstance().volumeLevel(SittingPositionMenuActivity.this, equipmentId, (volProgress.getProgress() + 5) + "", (volProgress.getProgress() + 5 - 1) + "");
                    volTv.setText(volProgress.getProgress() + "");
                }
                break;
            case R.id.user_back_btn:
                // Closes this screen without sending any settings.
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
