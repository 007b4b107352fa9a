/*
 * Lets the user choose how long sitting lasts before the device reminds them, either from a fixed
 * list of presets shown in a RecyclerView or as a custom number of minutes entered in
 * SittingLongSitValueActivity. initView reads the stored device model and checks whether the
 * current minutes match a preset (pos >= 0) or are custom (pos < 0), then wires the picker
 * adapter. Picking a preset, pressing back, or getting a custom result through onActivityResult
 * each write the value into deviceModel, post a SittingModelChangeEvent and send it to the server
 * with FastBleHttpUtils. Two value pairs are kept: iLongSit/LongSit for the chosen value and
 * defineLongValue/defineLongValueStr for the custom one, and setDeviceModelValue uses pos to
 * decide which pair to send.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.adapter.AuraMateSittingPickAdapter;
import com.meldenix.cloud.ui.mirror.comm.FastBleConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SittingLongSitActivity extends SittingBaseActivity {

    //UI Object
    private RelativeLayout sittingLongSitRL;
    private ImageView statusLongSitIV;
    private TextView longSitValueTV;
    private RecyclerView recyclerView;

    private AuraMateSittingPickAdapter adapter;

    /**
     * Label and minutes of the chosen value; setDeviceModelValue sends this pair unless pos marks
     * a custom value.
     */
    private String LongSit;
    private String defineLongValueStr;

    private int iLongSit;
    private int iOldLongSit;

    private int defineLongValue;
    /**
     * Index of the current minutes in SITTING_LONG_SIT_VALUE; a negative result from the lookup is
     * treated as a custom value.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_longsit);
        initView();
        initListener();
        setPageTitle(R.string.sitting_home_longsit);
    }

    /**
     * 初始化UI
     */
    protected void initView() {
        deviceModel = userPreferences.getSittingDeviceModel();
        imgBack = findViewById(R.id.top_bar_back_btn);

        LongSit = deviceModel.getLongSit();
        iOldLongSit = iLongSit = deviceModel.getSedentaryTime();

        statusLongSitIV = findViewById(R.id.jing_main_setting_statue_img);
        statusLongSitIV.setVisibility(View.GONE);

        sittingLongSitRL = findViewById(R.id.jing_main_sitting_rl);
        longSitValueTV = findViewById(R.id.jing_main_setting_value_tv);

        // Zero or negative minutes show the sitting_no text, while a positive value such as 45
        // becomes "45" followed by the minute suffix.
        defineLongValueStr = getString(R.string.sitting_home_sitting_no);

        if (iLongSit > 0) {
            defineLongValueStr = iLongSit + getString(R.string.sitting_home_sitting_min);
            defineLongValue = iLongSit;
        }
        longSitValueTV.setText(defineLongValueStr);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        pos = FastBleOperationUtils.getValueInArrayIndex(CZURConstants.SITTING_LONG_SIT_VALUE, iLongSit);

        // A value outside the presets shows the custom status icon, while a preset match hides the
        // custom value text so only the adapter's selection marks it.
        if (pos < 0) {
            defineLongValueStr = defineLongValue + getString(R.string.sitting_home_sitting_min);
            statusLongSitIV.setVisibility(View.VISIBLE);
        } else {
            statusLongSitIV.setVisibility(View.GONE);
            longSitValueTV.setVisibility(View.INVISIBLE);
        }

        // The adapter receives the preset labels and the starting index, so a matching preset is
        // highlighted on open.
        adapter = new AuraMateSittingPickAdapter(this, Arrays.asList(CZURConstants.SITTING_LONG_SIT), pos);

        adapter.setOnItemPickListener(new AuraMateSittingPickAdapter.OnItemPickListener() {
            @Override
            public void onItemPick(int position) {
                // The same index is read from SITTING_LONG_SIT_VALUE and SITTING_LONG_SIT, so the
                // two arrays must stay in the same order; defineLongValue follows too, so the
                // custom editor later opens with this value.
                iLongSit = CZURConstants.SITTING_LONG_SIT_VALUE[position];
                LongSit = CZURConstants.SITTING_LONG_SIT[position];
                statusLongSitIV.setVisibility(View.GONE);
                defineLongValue = iLongSit;
                longSitValueTV.setVisibility(View.INVISIBLE);
                pos = position;

                // A pick is saved and sent at once, not only when the screen closes.
                setDeviceModelValue();
            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * 对UI控件设置监听
     */
    protected void initListener() {
        imgBack.setOnClickListener(this);
        sittingLongSitRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.top_bar_back_btn:
                // Back saves again before finishing, so the current pair is posted and sent even
                // when nothing changed.
                setDeviceModelValue();
                ActivityUtils.finishActivity(this);
                break;

            case R.id.jing_main_sitting_rl:

                intent = new Intent(this, SittingLongSitValueActivity.class);

                // The editor receives the minutes as an int extra and shows an empty field when
                // the value is below 1.
                intent.putExtra("longSitValue", defineLongValue);

                startActivityForResult(intent, FastBleConstants.REQUEST_CODE_LONGSIT);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FastBleConstants.REQUEST_CODE_LONGSIT:
                // The editor's back button finishes without setResult, so data arrives null and
                // the stored value is left alone.
                if (data == null) {
                    return;
                }

                String resultLongSitValue = data.getStringExtra("resultLongSitValue");

                if (resultLongSitValue != null && !resultLongSitValue.equals("")) {
                    defineLongValue = Integer.parseInt(resultLongSitValue);
                    defineLongValueStr = getString(R.string.sitting_home_sitting_no);

                    // Only a positive result updates pos and the adapter; otherwise
                    // defineLongValueStr keeps the sitting_no text.
                    if (defineLongValue > 0) {

                        defineLongValueStr = defineLongValue + getString(R.string.sitting_home_sitting_min);
                        pos = FastBleOperationUtils.getValueInArrayIndex(CZURConstants.SITTING_LONG_SIT_VALUE, defineLongValue);

                        // A custom value that is not a preset shows the icon and the typed
                        // minutes, while one that equals a preset, such as a preset's exact
                        // minutes, is shown as that row.
                        if (pos < 0) {
                            statusLongSitIV.setVisibility(View.VISIBLE);

                            longSitValueTV.setText(defineLongValueStr);
                            longSitValueTV.setVisibility(View.VISIBLE);

                        } else {
                            statusLongSitIV.setVisibility(View.GONE);

                            longSitValueTV.setVisibility(View.INVISIBLE);
                        }

                        adapter.setPosition(pos);
                    }

                    // The chosen pair is copied here too, so a later back press through
                    // setDeviceModelValue sends the same value again.
                    iLongSit = defineLongValue;
                    LongSit = defineLongValueStr;
                    deviceModel.setSedentaryTime(defineLongValue);
                    deviceModel.setLongSit(defineLongValueStr);
                    EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_LONGSIT, deviceModel));

                    FastBleHttpUtils.setSittingDeviceSedentaryTime(userPreferences.getUserId(), equipmentId, defineLongValue + "");
                }


                break;


        }
    }

    /**
     * 设置返回设备Model值
     */
    private void setDeviceModelValue() {
        // pos of -1 means a custom value, so the custom pair replaces the chosen pair before it is
        // stored and sent.
        if (pos == -1) {
            iLongSit = defineLongValue;
            LongSit = defineLongValueStr;
        }

        deviceModel.setSedentaryTime(iLongSit);
        deviceModel.setLongSit(LongSit);
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_LONGSIT, deviceModel));

        // The minutes go to the server as a decimal string.
        FastBleHttpUtils.setSittingDeviceSedentaryTime(userPreferences.getUserId(), equipmentId, iLongSit + "");
    }
}
