/*
 * Lets the user choose a posture-alert sensitivity from a list whose order runs opposite to the
 * stored level. A pick converts the list position to a level, and only when it differs from the
 * last applied level is it written into the stored device model, posted as a
 * SittingModelChangeEvent and sent through FastBleHttpUtils.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.adapter.AuraMateSittingPickAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SittingSensitivityActivity extends SittingBaseActivity {

    private AuraMateSittingPickAdapter adapter;
    private RecyclerView recyclerView;
    private String sensitivity;
    private int iSensitivity;
    private int iOldSensitivity;
    /**
     * The last index of the sensitivity array; with three entries it is 2. It is used to turn
     * levels into list positions and back.
     */
    private int SEN_COUNT = CZURConstants.SITTING_SENSITIVITY.length -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_sensitivity);
        initView();
        // 初始化 监听
        initListener();
        setPageTitle(R.string.sitting_home_sensitivity);
    }

    protected void initView() {
        deviceModel =userPreferences.getSittingDeviceModel();
        imgBack = (ImageView) findViewById(R.id.top_bar_back_btn);
        sensitivity = deviceModel.getSensitivity();
        // The stored model is used without a null check, so this screen needs a saved device
        // model. The initial selection is SEN_COUNT minus the level; for example, level 2 with
        // three entries selects position 0.
        iOldSensitivity = iSensitivity = deviceModel.getLevel();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);

        // Adapter 控制列表
        adapter = new AuraMateSittingPickAdapter(this, Arrays.asList(CZURConstants.SITTING_SENSITIVITY), SEN_COUNT -iSensitivity);
        adapter.setOnItemPickListener(new AuraMateSittingPickAdapter.OnItemPickListener() {
            @Override
            public void onItemPick(int position) {
                //选中了哪一个
                iSensitivity = SEN_COUNT -position;
                sensitivity = CZURConstants.SITTING_SENSITIVITY[position];
                setDeviceModelValue();
            }
        });

        // Set the adapter
        recyclerView.setAdapter(adapter);
    }

    protected void initListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this,true);
                break;
            default:
                break;
        }
    }

    private void  setDeviceModelValue(){

        // A pick that matches the last applied level does nothing, so tapping the already selected
        // row sends no event or request. iOldSensitivity is updated only after the event is
        // posted.
        if(iOldSensitivity!=iSensitivity){
            SittingDeviceModel deviceModel =userPreferences.getSittingDeviceModel();
            deviceModel.setLevel(iSensitivity);
            deviceModel.setSensitivity(sensitivity);

            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_SENSITIVITY, deviceModel));
            iOldSensitivity = iSensitivity;
            FastBleHttpUtils.setSittingDeviceLevel(userPreferences.getUserId(),equipmentId, iSensitivity+"");

        }
    }
}
