/*
 * Lets the user pick a sitting posture mode from a list, start a one-minute trial of the device,
 * and see whether a standard sitting posture has been recorded. A pick is throttled, written into
 * a device model, posted on EventBus as a SittingModelChangeEvent, and passed to both
 * FastBleOperationUtils and FastBleHttpUtils. During a trial, the experience flag in
 * FastBleOperationUtils is set, the trial button is dimmed, and a mask view swallows taps on the
 * list until a delayed runnable or an incoming event clears all three. Device reports arrive
 * through the main-thread onEvent subscriber and update the list selection and the
 * standard-posture row.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.adapter.AuraMateSittingPickAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleHexUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * userPreferences, deviceModel, equipmentId, imgBack and setPageTitle are not declared here and
 * come from SittingBaseActivity, which also makes this activity usable as the click listener
 * passed to setOnClickListener(this).
 */
public class SittingModelActivity extends SittingBaseActivity {

    private TextView btnExperience;
    private LinearLayout sittingModelMoreRlA;
    private LinearLayout sittingModelMoreRlB;

    private AuraMateSittingPickAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * iSittingModel is used directly as an index into SITTING_MODEL and as the adapter's selected
     * position, so it must stay within that array's bounds.
     */
    private int iSittingModel,iOldSittingModel;
    private String sittingModelName;

    /**
     * Copied from the device model in initView; initStandarUI reads the status from deviceModel
     * through its own local variable instead.
     */
    private int inputStatus = 0;
    private View page_body_mask_view;

    //标准体态
    private RelativeLayout defineSitPicture;
    private TextView sittingHomeStandarSittingTv, sittingHomeStandarSittingValueTv;
    private ImageView sittingHomeStandarSittingStatusImg, sittingHomeStandarSittingSmallImg, sittingHomeStandarSittingRedImg, ble_img_loading;
    private RelativeLayout sittingHomeStandarSittingRl;
    /**
     * Rotation started on ble_img_loading while the standard posture is being entered, and cleared
     * once the picture can be shown.
     */
    private Animation operatingAnim;

    //体验模式次数统计
    private int experienceCount = 0;
    //上次选择模式的时间
    private long lastTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_model);

        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // here and again in onResume.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Loaded before initView because initView ends in initStandarUI, which may start this
        // animation.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.ble_scan_rotate);
        operatingAnim.setInterpolator(new LinearInterpolator());//设置匀速旋转

        initView();
        // 初始化 监听
        initListener();
        setPageTitle(R.string.sitting_home_model);
    }

    protected void initView() {
        deviceModel =userPreferences.getSittingDeviceModel();
        experienceCount = userPreferences.getExperienceCount();

        imgBack = (ImageView) findViewById(R.id.top_bar_back_btn);
        defineSitPicture = findViewById(R.id.jing_main_sitting_rl);
        deviceModel =userPreferences.getSittingDeviceModel();
        // Falls back to a default model so the getters below and in initStandarUI have an object
        // to read when nothing is stored yet.
        if(deviceModel==null){
            deviceModel = new SittingDeviceModel();
            deviceModel.initDeviceModel();
        }
        sittingModelName = deviceModel.getPostureModeName();
        iOldSittingModel = iSittingModel = deviceModel.getPostureMode();
        inputStatus = deviceModel.getInputStatus();
        btnExperience = (TextView) findViewById(R.id.btn_standar_experience);
        btnExperience.setOnClickListener(this);
        // The button state follows the experience flag kept in FastBleOperationUtils rather than a
        // field of this activity.
        setBtnExperienceEnable(!FastBleOperationUtils.isIsExperience());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);

        sittingModelMoreRlA = findViewById(R.id.sitting_model_more_btn_a);
        sittingModelMoreRlB = findViewById(R.id.sitting_model_more_btn_b);
        sittingModelMoreRlA.setOnClickListener(this);
        sittingModelMoreRlB.setOnClickListener(this);
        // Starts with the sitting_model_more_rl_a group shown and the b group hidden.
        onShowHideMoreBtn(true);

        // Adapter 控制列表
        adapter = new AuraMateSittingPickAdapter(this, Arrays.asList(CZURConstants.SITTING_MODEL), iSittingModel);
        adapter.setOnItemPickListener(new AuraMateSittingPickAdapter.OnItemPickListener() {
            @Override
            public void onItemPick(int position) {
                //屏蔽快速点击
                long curTime = Calendar.getInstance().getTimeInMillis();
                // Picks within one second of the last accepted pick are dropped, and lastTime
                // moves only on accepted picks. For example, with lastTime 10000, a tap at 10600
                // is ignored and a tap at 11200 goes through.
                if(curTime-lastTime<1000){
                    return;
                }
                lastTime = curTime;

                // The list position becomes the mode index and selects its display name from the
                // same array.
                iSittingModel = position;
                sittingModelName = CZURConstants.SITTING_MODEL[position];
                setDeviceModelValue();
            }
        });

        // Set the adapter
        recyclerView.setAdapter(adapter);
        //蒙层拦截点击
        page_body_mask_view = findViewById(R.id.page_body_mask_view);
        // The empty listener makes the mask consume taps so they never reach the list underneath
        // while it is visible.
        page_body_mask_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The mask covers the list whenever a trial is already running, so the mode cannot be
        // changed mid-trial.
        onSetRecyclerViewMask(FastBleOperationUtils.isIsExperience());


        sittingHomeStandarSittingRl = findViewById(R.id.jing_main_sitting_rl);
        sittingHomeStandarSittingTv = findViewById(R.id.jing_main_setting_tv);
        sittingHomeStandarSittingValueTv = findViewById(R.id.jing_main_setting_value_tv);
        sittingHomeStandarSittingStatusImg = findViewById(R.id.jing_main_setting_statue_img);
        sittingHomeStandarSittingSmallImg = findViewById(R.id.jing_main_setting_small_img);
        ble_img_loading = findViewById(R.id.ble_img_loading);
        sittingHomeStandarSittingRedImg = findViewById(R.id.need_new_img);
        sittingHomeStandarSittingRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the standard-posture screen and passes the current device model as an
                // intent extra.
                Intent standar = new Intent(v.getContext(), SittingStandarActivity.class);
                standar.putExtra("deviceModel", deviceModel);
                ActivityUtils.startActivity(standar);
            }
        });
        //检查本地有图片，没有图片再下载
        if(deviceModel.getInputStatus()==1){
            boolean isOk = FastBleHexUtils.getLocalStandarPicture(FastBleOperationUtils.getLocalStandarPicturePath()+"/sitPic.jpg");
            if(!isOk){
                FastBleOperationUtils.setBmpStandar(null);

                // The path, name and key are copied into final locals so the anonymous Runnable
                // can capture them.
                final String picPath = FastBleOperationUtils.getLocalStandarPicturePath();
                final String picName = "/sitPic.jpg";
                final String picKey = deviceModel.getStandPositionImage();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean flag1 = FastBleHttpUtils.downloadOSSPicture(picPath,picName,picKey);
                        CZURLogUtilsKt.logI("SittingFragment.checkLocalPicture.flag1="+flag1);
                    }
                }).start();
            }
        }


        //定义标准体态
        initStandarUI();
    }


    private void initStandarUI(){
        initStandarUI(false);
    }

    /**
     * isLoading true shows the rotating spinner in place of the picture; false shows the cached
     * bitmap. A status of 1 draws the recorded-posture state, and any other value draws the red
     * not-recorded state with the picture and spinner hidden.
     */
    private void initStandarUI(boolean isLoading){

        int inputStatus = deviceModel.getInputStatus();

        sittingHomeStandarSittingRedImg.setVisibility(View.GONE);
        setDefineSitPictureEnable(true);
        if (inputStatus == 1) {//有输入坐姿
            // Reloads the local sitPic.jpg and pauses via threadSleep before the bitmap is read
            // from FastBleOperationUtils further down; the boolean result is not checked.
            FastBleHexUtils.getLocalStandarPicture(FastBleOperationUtils.getLocalStandarPicturePath()+"/sitPic.jpg");
            FastBleOperationUtils.threadSleep();

            sittingHomeStandarSittingStatusImg.setImageResource(R.mipmap.sitting_ok);
            sittingHomeStandarSittingRedImg.setVisibility(View.GONE);
            sittingHomeStandarSittingValueTv.setText(getString(R.string.sitting_standar_sitting_status1_right));
            sittingHomeStandarSittingValueTv.setTextColor(getColor(R.color.gray_bb));

            sittingHomeStandarSittingSmallImg.setVisibility(View.VISIBLE);
            ble_img_loading.setVisibility(View.GONE);
            if(isLoading){

                // INVISIBLE rather than GONE keeps the picture's space in the layout so the
                // spinner takes its place without shifting the row.
                sittingHomeStandarSittingSmallImg.setVisibility(View.INVISIBLE);
                ble_img_loading.setVisibility(View.VISIBLE);
                ble_img_loading.startAnimation(operatingAnim);

            }else{
                // Stops any spinner rotation left over from an earlier loading call before the
                // picture is shown again.
                ble_img_loading.clearAnimation();
                sittingHomeStandarSittingSmallImg.setImageBitmap(FastBleOperationUtils.getBmpStandar());
            }
        } else {//没有输入坐姿 或者 坐姿为空
            sittingHomeStandarSittingRedImg.setVisibility(View.GONE);
            sittingHomeStandarSittingValueTv.setText(getString(R.string.sitting_standar_sitting_status0_no));
            sittingHomeStandarSittingValueTv.setTextColor(getColor(R.color.jing_standar_red_color));

            sittingHomeStandarSittingSmallImg.setVisibility(View.GONE);
            ble_img_loading.setVisibility(View.GONE);

            sittingHomeStandarSittingStatusImg.setImageResource(R.mipmap.sitting_no);
        }
    }


    private void  setDefineSitPictureEnable(boolean isEnable){
        // A disabled row is drawn at half opacity and ignores taps; an enabled row is opaque.
        float r = isEnable?1.0f:0.5f;
        defineSitPicture.setAlpha(r);
        defineSitPicture.setClickable(isEnable);
        defineSitPicture.setEnabled(isEnable);
    }

    protected void initListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from the back button, the trial button and the two more-modes toggles
        // registered with this activity.
        switch (view.getId()) {
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_standar_experience:
                //确认后体验
                showDialog();
                break;

            case R.id.sitting_model_more_btn_a:
                onShowHideMoreBtn(false);
                break;

            case R.id.sitting_model_more_btn_b:
                onShowHideMoreBtn(true);
                break;
            default:
                break;
        }
    }

    //显示与隐藏更多模式新型
    private void onShowHideMoreBtn(boolean isA){

        // isA true shows group a and hides group b, and false does the reverse; tapping button a
        // passes false and tapping button b passes true, so the two toggles flip between the
        // groups.
        findViewById(R.id.sitting_model_more_rl_a).setVisibility(isA?View.VISIBLE:View.GONE);
        findViewById(R.id.sitting_model_more_rl_b).setVisibility(isA?View.GONE:View.VISIBLE);
    }

    //开始体验
    private Handler handler = new Handler();
    private Runnable runnable;
    private boolean isExperenceFlag = false;
    /**
     * Order matters: the trial command is sent first, then the button, flag and mask are locked,
     * and finally a runnable is queued that unlocks all three after 60 seconds unless an event
     * cancels it earlier.
     */
    private void onClickExprience(){

        //发送蓝牙命令;进入体验，持续一分钟
        FastBleOperationUtils.SetDeviceParams(1, "010800");
        setBtnExperienceEnable(false);
        FastBleOperationUtils.setIsExperience(true);
        onSetRecyclerViewMask(true);

        runnable = new Runnable() {
            @Override
            public void run() {
                setBtnExperienceEnable(true);
                FastBleOperationUtils.setIsExperience(false);
                onSetRecyclerViewMask(false);

            }
        };//60s之后，可用性重新可用;
        // 1000 * 60 gives 60000 ms, matching the one-minute trial.
        handler.postDelayed(runnable, 1000 * 60);
    }

    /**
     * Builds the change from a fresh copy read from preferences, held in a local that hides the
     * activity's deviceModel field, then posts it, sends the mode to FastBleOperationUtils and
     * reports a posture type to FastBleHttpUtils.
     */
    private void  setDeviceModelValue(){
        SittingDeviceModel deviceModel =userPreferences.getSittingDeviceModel();
        if(deviceModel==null){
            deviceModel = new SittingDeviceModel();
            deviceModel.initDeviceModel();
        }
        deviceModel.setPostureMode(iSittingModel);
        deviceModel.setPostureModeName(sittingModelName);

        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_MODEL, deviceModel));
        FastBleOperationUtils.SetDeviceParams(iSittingModel,"010b00");

        // Mode 0 maps to posture type 1 and any other mode to 2; for example, iSittingModel 1
        // sends "2".
        int postureType = iSittingModel==0?1:2;
        FastBleHttpUtils.setSittingPostureMode(userPreferences.getUserId(),equipmentId,postureType+"");
    }

    private void setBtnExperienceEnable(boolean isEnable){
        // The disabled state shows the in-progress label at half opacity; enabling swaps in the
        // normal label at full opacity.
        String value = getString(R.string.sitting_standar_experience30_ing);
        float r = 0.5f;
        if(isEnable){
            r = 1.0f;
            value = getString(R.string.sitting_standar_experience30);
        }
        btnExperience.setAlpha(r);
        btnExperience.setEnabled(isEnable);
        btnExperience.setClickable(isEnable);
        btnExperience.setText(value);
    }

    private void showDialog() {
        // Only a confirmed choice starts the trial; a cancelled dialog leaves every state
        // unchanged.
        SittingDialog dialog = new SittingDialog(this, R.style.sittingDialog, new SittingDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm) {
                // 点击“确认”按钮后开始体验
                if (confirm) {
                    onClickExprience();
                }
            }
        });
        dialog.setTitle(getString(R.string.sitting_model_dialog_title)); // 设置标题
        dialog.setContent(getString(R.string.sitting_standar_experience30_alert)); // 设置内容

        dialog.setNegativeButton(getString(R.string.sitting_model_dialog_no)); // 设置取消按钮
        dialog.setGrayCancelButton(true); // 取消按钮是否设置为灰色
        dialog.setPositiveButton(getString(R.string.sitting_model_dialog_yes)); // 设置确认按钮

        dialog.show();

        //次数设置
        experienceCount++;
        userPreferences.setExperienceCount(experienceCount);

    }

    private Timecount timer;

    /**
     * Countdown that keeps the trial button disabled and shows the remaining whole seconds, then
     * re-enables it with the plain trial label.
     */
    class Timecount extends CountDownTimer {
        public Timecount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时中
            setBtnExperienceEnable(false);
            // Integer division drops the fraction; for example, 45300 ms left shows "45s".
            btnExperience.setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            //计时完成
            setBtnExperienceEnable(true);
            btnExperience.setText(getString(R.string.sitting_standar_experience));
        }
    }

    /**
     * Runs on the main thread, so every branch may update views directly; event types not listed
     * below are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        CZURLogUtilsKt.logI("SittingModelActivity.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case SITTING_EXPER_STATUS:{
                String params = ((SittingCommonEvent) event).getParams();
                // "0" means the trial is running; any other value is treated as a failed start,
                // which shows a toast, unlocks the UI and cancels the pending 60-second runnable.
                if (params.equals("0")) {//体验中
                    setBtnExperienceEnable(false);
                    FastBleOperationUtils.setIsExperience(true);
                } else {//体验失败，恢复可用
                    ToastUtils.showLong(getString(R.string.sitting_standar_experience_msg));
                    setBtnExperienceEnable(true);
                    FastBleOperationUtils.setIsExperience( false);
                    onSetRecyclerViewMask(false);
                    handler.removeCallbacks(runnable);
                }
            }
            break;
            case SITTING_EXPER_EXIT:{
                 // A trial exit reported by the device unlocks the UI at once and cancels the
                 // queued unlock so it does not run again later.
                 setBtnExperienceEnable(true);
                FastBleOperationUtils.setIsExperience(false);
                onSetRecyclerViewMask(false);
                handler.removeCallbacks(runnable);
            }
            break;
            case SITTING_PICTURE_STANDAR_CHANGE:{//定义标准坐姿完成，返回的命令;
                // A completed standard-posture recording switches the selection to mode 1 and
                // marks the posture as recorded before the row is redrawn after a short pause.
                iSittingModel = 1;
                sittingModelName = CZURConstants.SITTING_MODEL[iSittingModel];
                adapter.setPosition(iSittingModel);

                deviceModel.setInputStatus(1);
                FastBleOperationUtils.threadSleep(300);
                initStandarUI();
            }
            break;
            //坐姿模式设定完成，设备返回的通知
            case SITTING_APPGET_STATUS:{
                String params = ((SittingCommonEvent) event).getParams();//坐姿模式 0：普通；1：站立
                // "1" selects mode 1; any other value selects mode 0. Only the in-memory model and
                // the adapter change here, and nothing is sent back to the device.
                if (params.equals("1")) {
                    iSittingModel = 1;
                } else {
                    iSittingModel = 0;
                }
                String name = CZURConstants.SITTING_MODEL[iSittingModel];
                deviceModel.setPostureMode(iSittingModel);
                deviceModel.setPostureModeName(name);
                adapter.setPosition(iSittingModel);
            }
            break;
            //设置标准坐姿返回状态通知
            case SITTING_FEEDBACK_INPUT:{//设置标准坐姿返回:0 有坐姿，1：正在输入坐姿，2：没有坐姿，3：输入坐姿失败
                String params = ((SittingCommonEvent) event).getParams();
                // An empty value becomes "-", which matches no case below, so statue stays -1 and
                // the event changes nothing.
                if(Validator.isEmpty(params)){
                    params = "-";
                }
                int statue = -1;
                switch (params) {// 0:有坐姿，1:正在输入坐姿，2：没有坐姿，3：输入坐姿失败
                    case "0": statue = 0; break;
                    case "1": statue = 1; break;
                    case "2": statue = 2; break;
                    case "3": statue = 3; break;
                }

                // Statuses 0 and 1 mark the posture as recorded and show the spinner, 2 clears it,
                // and 3 keeps status 1 and redraws without the spinner.
                switch (statue) {
                    case 0:
                    case 1: {//0 有坐姿 ； 1：正在输入坐姿
                        deviceModel.setInputStatus(1);
                        initStandarUI(true);
                    }
                    break;
                    case 2: {//2：没有坐姿
                        deviceModel.setInputStatus(0);
                        initStandarUI();
                    }
                    break;
                    case 3: {//3：输入坐姿失败
                        deviceModel.setInputStatus(1);
                        initStandarUI();

                    }
                    break;
                }
            }
            break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is dropped and, after a 100 ms pause, set up again each time the activity
        // resumes; the guard avoids the exception EventBus raises on a double registration.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        FastBleOperationUtils.threadSleep(100);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from keeping a reference to the destroyed activity and
        // delivering events to its views.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    //设置蒙层
    private void onSetRecyclerViewMask(boolean isVisibility){

        // When shown, the mask sits at half opacity over the list; when hidden, it is removed from
        // layout and its alpha is reset.
        if(isVisibility){
            page_body_mask_view.setVisibility(View.VISIBLE);
            page_body_mask_view.setAlpha(0.5f);
        }else{
            page_body_mask_view.setVisibility(View.GONE);
            page_body_mask_view.setAlpha(1.0f);
        }
    }
}
