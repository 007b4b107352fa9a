/*
 * Controls the sitting device's light from one screen, using an on/off switch and a level from 1
 * to 5 set by a seek bar or by plus and minus buttons. initView loads the stored device model and
 * sets the controls from its switch value and level. Every change goes out the same way. A
 * parameter command goes to the device through FastBleOperationUtils. The device model from
 * UserPreferences is updated and posted on EventBus as SITTING_CHANGE_LIGHTLEVEL. An HTTP call
 * goes through FastBleHttpUtils. checkHappyTimeSwitch keeps isOpen, the switch and the level
 * controls in step, and it must run before setDeviceModelSwitch, which reads isOpen.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.github.iielse.switchbutton.SwitchView;

import org.greenrobot.eventbus.EventBus;

public class SittingLightActivity extends SittingBaseActivity {

    /**
     * The light's on/off state. It is set only in initView and checkHappyTimeSwitch, and it
     * decides the light name that is stored.
     */
    private boolean isOpen;
    private boolean isOldOpen;
    private BubbleSeekBarSitting seekBar;
    private TextView lightValue;
    private ImageView btnPlus,btnMinus;

    private SwitchView sittingLightSwitch;

    private LinearLayout light_progress_ll;

    /**
     * Limits applied by the plus and minus buttons; the seek bar keeps 0 out on its own by moving
     * back to 1.
     */
    private final int SEEKBARMAX = 5;
    private final int SEEKBARMIN = 1;



    private int lightOldLevel;
    /**
     * The level last committed by a button or by lifting a finger off the seek bar; dragging alone
     * only updates the text.
     */
    private int lightLevel;
    private String lightName;


    private int oldLightLevel;
    private long lastTime =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_light);
        initView();
        initListener();
        setPageTitle(R.string.sitting_home_light);
    }

    protected void initView() {

        deviceModel = userPreferences.getSittingDeviceModel();

        light_progress_ll = (LinearLayout)findViewById(R.id.light_progress_ll);

        imgBack = (ImageView)findViewById(R.id.top_bar_back_btn);

        seekBar = (BubbleSeekBarSitting) findViewById(R.id.seekBar);
        lightValue = (TextView) findViewById(R.id.sitting_home_vol_level_tv);

        btnPlus =  (ImageView) findViewById(R.id.sitting_home_plus_btn);
        btnMinus =  (ImageView) findViewById(R.id.sitting_home_minus_btn);

        // A stored switch value of 1 means on, and any other value is shown as off.
        isOpen = deviceModel.getLightSwitch() == 1 ;
        isOldOpen = isOpen;
        if(isOpen){
            light_progress_ll.setVisibility(View.VISIBLE);
        }
        else{
            light_progress_ll.setVisibility(View.GONE);
        }
        lightLevel = deviceModel.getLight();
        lightOldLevel = lightLevel;
        oldLightLevel = lightLevel;

        sittingLightSwitch = (SwitchView)findViewById(R.id.sitting_happy_time_switch);
        sittingLightSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {

                checkHappyTimeSwitch(true);
                setDeviceModelSwitch(true);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Turning off while getDeviceSilent() returns 0 first asks the user to confirm;
                // with any other value the light turns off at once.
                if (FastBleOperationUtils.getDeviceSilent() == 0) {
                    showWarnAlertDialog();
                }
                else{
                    checkHappyTimeSwitch(false);
                    setDeviceModelSwitch(false);
                }

            }
        });
        sittingLightSwitch.setOpened(isOpen);
        lightValue.setText(lightLevel+"");
        seekBar.setProgress(lightLevel) ;
        seekBar.setOnProgressChangedListener(new BubbleSeekBarSitting.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                //目前进度（progress）
                if (progress ==0){
                    seekBar.setProgress(1);
                    progress=1;
                }
                lightValue.setText(progress+"");

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat) {
                //滑动结束时的进度
                if (progress ==0){
                    seekBar.setProgress(1);
                    progress=1;
                }
                lightLevel = progress;
                lightValue.setText(progress+"");

                setDeviceModelValue();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                //滑动结束时的进度

            }

            @Override
            public void onProgressActionDown(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                //开始滑动时的进程
            }
        });

        checkHappyTimeSwitch(isOpen);



    }

    private void showWarnAlertDialog() {

        // Confirm runs the off path. Cancel runs the on path, so the switch is set on again and
        // the on state is sent to the device and the server.
        SittingDialog sittingDialog = new SittingDialog(SittingLightActivity.this, R.style.sittingDialog, confirm -> {
            if (confirm) {
                checkHappyTimeSwitch(false);
                setDeviceModelSwitch(false);
            }
            else{
                checkHappyTimeSwitch(true);
                setDeviceModelSwitch(true);
            }

        });
        sittingDialog.setPositiveButton(getString(R.string.czur_dialog_ok));
        sittingDialog.setNegativeButton(getString(R.string.czur_dialog_cancel));
        sittingDialog.setTitle(getString(R.string.czur_dialog_title));
        sittingDialog.setContent(getString(R.string.sitting_light_warm_msg));
        sittingDialog.create();
        sittingDialog.setCanceledOnTouchOutside(false);
        sittingDialog.show();

    }

    /**
     * When off, the seek bar and both buttons are dimmed to alpha 0.5, disabled and made
     * unclickable, and the level row is hidden. When on, they are fully opaque, enabled and the
     * row is shown.
     */
    private void checkHappyTimeSwitch(boolean isChecked){

        isOpen = isChecked;
        sittingLightSwitch.toggleSwitch(isChecked);

        //如果选中，显示布局
        float nowAlpha = 1.0f;

        if(!isChecked){
            nowAlpha = 0.5f;

        }

        seekBar.setAlpha(nowAlpha);
        seekBar.setEnabled(isChecked);
        seekBar.setClickable(isChecked);

        btnPlus.setAlpha(nowAlpha);
        btnPlus.setEnabled(isChecked);
        btnPlus.setClickable(isChecked);

        btnMinus.setAlpha(nowAlpha);
        btnMinus.setEnabled(isChecked);
        btnMinus.setClickable(isChecked);

        if(isOpen){
            light_progress_ll.setVisibility(View.VISIBLE);

        }
        else{
            light_progress_ll.setVisibility(View.GONE);
        }


    }

    protected void initListener() {
        imgBack.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Steps from the committed level, not from the bar's position. For example, at level 5
        // plus gives 6, which is clamped to 5, and the command is still sent.
        int oldLevel = this.lightLevel;
        switch (v.getId()){
            case R.id.sitting_home_plus_btn: {
                oldLevel++;
                if (oldLevel > SEEKBARMAX) {
                    oldLevel = SEEKBARMAX;
                }
                setVolumeProgress(oldLevel);
                break;
            }
            case R.id.sitting_home_minus_btn: {
                oldLevel--;
                if (oldLevel < SEEKBARMIN) {
                    oldLevel = SEEKBARMIN;
                }
                setVolumeProgress(oldLevel);
                break;
            }
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this, true);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the bar, commits the level and then sends it the same way a seek bar release does.
     */
    private void setVolumeProgress(int nowLevel){
        seekBar.setProgress(nowLevel);
        this.lightLevel = nowLevel;
        setDeviceModelValue();

    }


    /**
     * Sends the current level to the device and copies level, switch and light name into the model
     * from preferences. It then posts that model and sends the level to the server for
     * equipmentId.
     */
    private void setDeviceModelValue(){

        //设置设备情况
        FastBleOperationUtils.SetDeviceParams(lightLevel,
                "010101");

        deviceModel = userPreferences.getSittingDeviceModel();
        deviceModel.setLight(lightLevel);
        deviceModel.setLightSwitch(isOpen ? 1 : 0);

        // The light name is the level as text when on, for example "3", and the close constant
        // when off.
        if(isOpen){
            deviceModel.setLightName(lightLevel+"");
        }
        else{
            deviceModel.setLightName(CZURConstants.SITTING_LIGHT_NAME_CLOSE);
        }

        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_LIGHTLEVEL, deviceModel));
        FastBleHttpUtils.setSittingDeviceLightLevel(userPreferences.getUserId(),equipmentId,(lightLevel+""));


    }

    /**
     * Follows the same path as setDeviceModelValue, but sends the switch as 1 or 0 under its own
     * command code and through its own server call.
     */
    private void setDeviceModelSwitch(boolean switchValue){

        //设置设备情况
        FastBleOperationUtils.SetDeviceParams(switchValue?1:0,
                "010100");

        deviceModel = userPreferences.getSittingDeviceModel();
        deviceModel.setLight(lightLevel);
        deviceModel.setLightSwitch(switchValue? 1 : 0);

        // This reads isOpen, not switchValue, so checkHappyTimeSwitch must already have set isOpen
        // to the same value; every caller in this class does that first.
        if(isOpen){
            deviceModel.setLightName(lightLevel+"");
        }
        else{
            deviceModel.setLightName(CZURConstants.SITTING_LIGHT_NAME_CLOSE);
        }

        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_LIGHTLEVEL, deviceModel));

        FastBleHttpUtils.setSettingLightSwitch(userPreferences.getUserId(),equipmentId,(switchValue?1:0)+"");

    }


}
