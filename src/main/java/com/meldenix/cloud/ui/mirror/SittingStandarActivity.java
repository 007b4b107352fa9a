/*
 * Calibration screen that shows whether a sitting-posture reference has been recorded. On create
 * it registers with EventBus, loads the device model from preferences and, when the model's input
 * status is 1, tries to load the local reference picture. If that fails, it clears the cached
 * bitmap and downloads the picture on a background thread. Each refresh re-reads the model and
 * switches between the calibrated layout and the uncalibrated guide layout. Bus events trigger a
 * refresh or give input feedback, and the top-bar button opens the calibration note screen.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.ui.mirror.comm.FastBleHexUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校准画面
 */
public class SittingStandarActivity extends SittingBaseActivity {
    private TextView btnFinish;     //校准完成按钮

    private ImageView standarBigPic;  //校准界面大图
    private ImageView standarTitleImg;    //校准界面title图片
    private TextView standarTitle;    //校准界面title文字
    private TextView standarNote; //校准界面note内容

    /**
     * Copied from the model on each refresh. Only the value 1 selects the calibrated layout; any
     * other value, including 0, selects the uncalibrated one.
     */
    private int iSittingStatus = 0; //0-未坐姿校准；1-已坐姿校准



    /**
     * Runs on the main thread, so the handlers below can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case SITTING_PICTURE_STANDAR_CHANGE:    //坐姿校准
                // threadSleep is called before the model is re-read from preferences.
                FastBleOperationUtils.threadSleep();
                reflashUI();
                break;
            case SITTING_FEEDBACK_INPUT:    //校准界面输入
                String params = ((SittingCommonEvent) event).getParams();
                // Only "0" or "1" counts as accepted input and shows the success toast. Any other
                // value, for example "2", shows the note dialog instead.
                if(params.equals("0") || params.equals("1")){
                    ToastUtils.showLong(getString( R.string.sitting_standar_input_msg_sucess));
                }else{
                    FastBleOperationUtils.showNoteDialog(SittingStandarActivity.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_standar);
        // Guarded because onResume registers too, and a second register call for the same
        // subscriber would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        setPageTitle(R.string.sitting_model_define);
    }

    protected void initView() {
        // deviceModel and userPreferences are not declared here, so they come from
        // SittingBaseActivity.
        this.deviceModel = userPreferences.getSittingDeviceModel();
        btnFinish = (TextView) findViewById(R.id.top_bar_finish);
        btnFinish.setText(getString(R.string.sitting_standar_bar_btn));
        btnFinish.setVisibility(View.VISIBLE);
        btnFinish.setTextColor(getColor(R.color.jing_main_bg_color));
        btnFinish.setOnClickListener(this);

        imgBack = (ImageView) findViewById(R.id.top_bar_back_btn);

        standarBigPic = (ImageView) findViewById(R.id.sitting_standar_bigimg);
        standarTitleImg = (ImageView) findViewById(R.id.sitting_standar_note_tile_img);
        standarTitle= (TextView) findViewById(R.id.sitting_standar_note_tile);
        standarTitle.setOnClickListener(this);
        standarNote = (TextView) findViewById(R.id.sitting_standar_note);


        //获取临时文件夹
        if(deviceModel.getInputStatus() == 1){
            String filePathStandar = FastBleOperationUtils.getLocalStandarPicturePath();
            if(!FastBleHexUtils.getLocalStandarPicture(filePathStandar + "/sitPic.jpg"))
            {
                FastBleOperationUtils.setBmpStandar(null);
                //未取到自定义图片，则执行下载操作
                final String filePath = FastBleOperationUtils.getLocalStandarPicturePath();
                final String fileName = deviceModel.getStandPositionImage();
                // The download runs off the main thread and does not refresh the screen itself.
                // The screen changes only when a SITTING_PICTURE_STANDAR_CHANGE event arrives.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FastBleHttpUtils.downloadOSSPicture(filePath, "/sitPic.jpg", fileName);
                    }
                });
                thread.start();
            }
        }
        // Runs without waiting for the download thread, so the first refresh uses whatever bitmap
        // getBmpStandar holds at that moment.
        reflashUI();
    }


    //刷新UI
    private void reflashUI(){
        // Reads the model again instead of trusting the field, so status changes written by other
        // screens appear here.
        this.deviceModel = userPreferences.getSittingDeviceModel();
        iSittingStatus = deviceModel.getInputStatus();      //0-未坐姿校准；1-已坐姿校准
        reflashUI(iSittingStatus);
    }

    //刷新UI
    private void reflashUI(int iSittingStatus){
        // Calibrated: shows the cached bitmap, hides the warning icon and uses the main colour.
        // Otherwise it shows the built-in guide image with the warning icon and fault colour.
        if(iSittingStatus == 1){
            standarBigPic.setImageBitmap(FastBleOperationUtils.getBmpStandar());
            standarTitleImg.setVisibility(View.GONE);
            standarTitle.setText(getString(R.string.sitting_standar_sitting_right_title));
            standarTitle.setTextColor(getColor(R.color.jing_main_bg_color));
            standarNote.setText(getString(R.string.sitting_standar_sitting_right_note));
        }else{
            standarBigPic.setImageDrawable(getDrawable(R.mipmap.sitting_guide_white2));
            standarTitleImg.setImageDrawable(getDrawable(R.mipmap.sitting_no));
            standarTitleImg.setVisibility(View.VISIBLE);
            standarTitle.setTextColor(getColor(R.color.jing_standar_fault_color));
            standarTitle.setText(getString(R.string.sitting_standar_sitting_noinput_title));
            standarNote.setText(getString(R.string.sitting_standar_sitting_noinput_note));
        }
    }
    protected void initListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this,true);
                break;
            case R.id.top_bar_finish:
                Intent intent = new Intent(v.getContext(), SittingStandarNoteActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers when the activity comes back. onDestroy is the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
