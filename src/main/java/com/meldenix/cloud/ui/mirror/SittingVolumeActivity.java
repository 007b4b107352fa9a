/*
 * Volume setting screen for the sitting device, limited to levels 1 to 5. The start value comes
 * from the stored device model. Both the slider and the plus/minus buttons commit through
 * setVolumeValue, which sends the level to the device, posts a model-change event and reports it
 * to the server. Silent-state events from the device show or hide a note explaining that the
 * device is muted.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SittingVolumeActivity extends SittingBaseActivity{

    private BubbleSeekBarSitting seekBar;

    private ImageView btnPlus;
    private ImageView btnMinus;

    private TextView sitting_volume_note_tv;
    private TextView volValue;
    /**
     * Limits used by the buttons and the start-value check. The slider's own range is set
     * elsewhere, but progress 0 is snapped up to 1 in its listener.
     */
    private final int SEEKBARMAX = 5;
    private final int SEEKBARMIN = 1;

    private int volume;
    private int oldVolume;
    private int oldValue;

    private long lastTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        CZURLogUtilsKt.logI("SittingVolumeActivity.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case SITTING_APPGET_SILENT:
                if (event instanceof SittingCommonEvent) {
                    String paramsSilent = ((SittingCommonEvent) event).getParams();
                    CZURLogUtilsKt.logI("SittingVolumeActivity.onEvent.SITTING_APPGET_SILENT.paramsSilent=" + paramsSilent);
                    // Null or empty params are ignored. "0" stores silent state 0 and shows the
                    // note; any other non-empty value stores 1 and hides it.
                    if(paramsSilent != null && !paramsSilent.equals("")){
                        if(paramsSilent.equals("0")){
                            FastBleOperationUtils.setDeviceSilent(0);  //静音
                        }else{
                            FastBleOperationUtils.setDeviceSilent(1);
                        }
                        changeUI(paramsSilent);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void changeUI(String paramsSilent){
        if(paramsSilent.equals("0")){
            sitting_volume_note_tv.setVisibility(View.VISIBLE);
        }else{
            sitting_volume_note_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_volume);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
    }

    protected void initView() {

        this.deviceModel = userPreferences.getSittingDeviceModel();
        imgBack = (ImageView) findViewById(R.id.top_bar_back_btn);
        seekBar = (BubbleSeekBarSitting) findViewById(R.id.seekBar);
        volValue = (TextView) findViewById(R.id.sitting_home_vol_level_tv);
        btnPlus = (ImageView) findViewById(R.id.sitting_home_plus_btn);
        btnMinus = (ImageView) findViewById(R.id.sitting_home_minus_btn);

        volume = deviceModel.getSound();
        // A stored sound below 1, for example 0, becomes (1 + 5) / 2 = 3. Values above 5 are left
        // as they are.
        if(volume < SEEKBARMIN) {volume = (SEEKBARMIN + SEEKBARMAX) / 2; }
        oldValue = oldVolume = volume;

        volValue.setText(volume + "");
        seekBar.setProgress(volume );

        setPageTitle(R.string.sitting_home_volume);

        seekBar.setOnProgressChangedListener(new BubbleSeekBarSitting.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // While dragging, only the label changes; a value of 0 is pushed back to 1 so the
                // label never reads 0.
                if(progress == 0) { progress = 1; seekBar.setProgress(progress);}
                volValue.setText(progress + "");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat) {
                    // Releasing the slider is the commit point: the value is stored in volume and
                    // sent through setVolumeValue.
                    if(progress == 0) { progress = 1; seekBar.setProgress(progress);}

                    volume = progress;
                    volValue.setText(progress + "");
                    setVolumeValue();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressActionDown(BubbleSeekBarSitting bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        sitting_volume_note_tv = (TextView) findViewById(R.id.sitting_volume_note_tv);
        // The stored silent state is turned into a string so changeUI can compare it with "0", the
        // same way it does for event params.
        changeUI(FastBleOperationUtils.getDeviceSilent() + "");
    }

    protected void initListener() {
        imgBack.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Works on a copy of volume. Minus at 1 yields 0, which fails the check, so level 1 is set
        // and sent again. Plus at 5 likewise stays at 5.
        int vol = volume;
        switch (v.getId()){
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.sitting_home_minus_btn:
                 if(--vol >= SEEKBARMIN) { setVolumeProgress(vol); }
                 else { setVolumeProgress(SEEKBARMIN); }
                 break;
            case R.id.sitting_home_plus_btn:
                if(++vol <= SEEKBARMAX){
                    setVolumeProgress(vol);
                }else{
                    setVolumeProgress(SEEKBARMAX);
                }
                break;
            default:
                break;
        }
    }

    //设置音量
    private void setVolumeProgress(int vol){
        seekBar.setProgress(vol);
        volume = vol;
        setVolumeValue();
    }

    //设置音量
    private void setVolumeValue(){

            // The level goes to the device first. The model sent next is read fresh from
            // preferences with only its sound changed, and it travels in a SITTING_CHANGE_VOLUME
            // event.
            FastBleOperationUtils.SetDeviceParams(volume, "010000");

            //同步Pref中的数据
            SittingDeviceModel sittingDeviceModel = userPreferences.getSittingDeviceModel();
            sittingDeviceModel.setSound(volume);
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_VOLUME, sittingDeviceModel));

            // Also reported to the server with the user id and equipmentId, which is inherited
            // from SittingBaseActivity. The value is sent as a string.
            FastBleHttpUtils.setDeviceVolume(userPreferences.getUserId(), equipmentId, volume + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
