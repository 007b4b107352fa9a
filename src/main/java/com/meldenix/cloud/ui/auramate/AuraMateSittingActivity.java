/*
 * Shows and changes a device's sedentary reminder: an on/off switch plus a list of three reminder
 * intervals that is only visible while the switch is on. The starting state comes from intent
 * extras, and each user change is sent to the device at once through the shared CZURTcpClient
 * singleton, along with the value it replaces. Device replies and status reports arrive as
 * EventBus events on the main thread. Only a device status report carrying no plain value redraws
 * the switch, the visibility and the list selection.
 */
package com.meldenix.cloud.ui.auramate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateSittingPickAdapter;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.util.validator.Validator;
import com.github.iielse.switchbutton.SwitchView;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateSittingActivity extends AuramateBaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvTip;
    private SwitchView switchButton;
    private RecyclerView recyclerView;
    private AuraMateSittingPickAdapter adapter;
    private CZURTcpClient client;
    /**
     * Holds "On" or "Off"; any other value, null included, is treated as off when the screen is
     * drawn.
     */
    private String sedentaryReminderSwitch;
    /**
     * Holds a list position (0 to 2) rather than minutes, since the pick listener stores the
     * picked position here.
     */
    private int sedentaryReminderDuration;
    /**
     * The position before the latest pick, sent with each change so the device receives both the
     * new and the old choice.
     */
    private int lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_sitting);
        initComponent();
        setNetListener();
    }

    @Override
    public boolean PCNeedFinish() {
        // Reports true only when an equipmentId is set; what the base class does with that answer
        // lies outside this file.
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        sedentaryReminderSwitch = getIntent().getStringExtra("sedentaryReminderSwitch");
        // With no extra, position 1 is preselected, the middle of the three choices.
        sedentaryReminderDuration = getIntent().getIntExtra("sedentaryReminderDuration", 1);
        tvTitle = findViewById(R.id.normal_title);
        tvTitle.setText(R.string.aura_home_sedentary_remind);
        imgBack = findViewById(R.id.normal_back_btn);
        imgBack.setOnClickListener(this);
        tvTip = findViewById(R.id.tv_tip);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        switchButton = findViewById(R.id.switch_long_sitting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String duration1 = getResources().getString(R.string.aura_sitting_30);
        String duration2 = getResources().getString(R.string.aura_sitting_45);
        String duration3 = getResources().getString(R.string.aura_sitting_60);
        // The list order fixes the positions sent to the device: 0, 1 and 2 in the order of these
        // three strings.
        String []durations = {duration1, duration2, duration3};
        adapter = new AuraMateSittingPickAdapter(
                AuraMateSittingActivity.this,
                Arrays.asList(durations),
                sedentaryReminderDuration
        );
        // Starts equal to the preselected position so the first pick reports the real previous
        // choice.
        lastPosition = sedentaryReminderDuration;
        adapter.setOnItemPickListener(new AuraMateSittingPickAdapter.OnItemPickListener() {
            @Override
            public void onItemPick(int position) {
                // client is only assigned further down in this method, which is enough because
                // picks can only happen after onCreate returns.
                client.sedentaryReminderDuration(AuraMateSittingActivity.this, equipmentId, "" + position, "" + lastPosition);
                lastPosition = position;
                sedentaryReminderDuration = position;
            }
        });
        recyclerView.setAdapter(adapter);
        // Sets the switch from the extra so it matches the list visibility chosen just below.
        if (!TextUtils.isEmpty(sedentaryReminderSwitch) && sedentaryReminderSwitch.equals("On")) {
            switchButton.toggleSwitch(true);
        } else {
            switchButton.toggleSwitch(false);
        }
        if (!TextUtils.isEmpty(sedentaryReminderSwitch) && sedentaryReminderSwitch.equals("On")) {
            tvTip.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        client = CZURTcpClient.getInstance();
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpened() already reflects the state after the tap, so the opened branch shows
                // the list and records "On".
                if (switchButton.isOpened()) {
                    tvTip.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    sedentaryReminderSwitch = "On";
                } else {
                    tvTip.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    sedentaryReminderSwitch = "Off";
                }
                // Sends the new state first and the state it replaced second: opening sends "On"
                // then "on", closing sends "Off" then "Off".
                client.sedentaryReminderSwitch(AuraMateSittingActivity.this, equipmentId, !switchButton.isOpened() ? "Off" : "On", !switchButton.isOpened() ? "on" : "Off");
            }
        });
    }

    /**
     * Only the two reminder replies and the online check are handled; every other event type falls
     * through the switch untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case SEDENTARY_REMINDER_SWITCH:
            case SEDENTARY_REMINDER_DURATION:
            case CHECK_DEVICE_IS_ONLINE:
                setRefreshUI(event);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.normal_back_btn) {
            finish();
        }
    }

    /**
     * For example, an online check whose data begin is empty but whose status bean reads "On" with
     * duration 2 opens the switch, shows the list and selects the third item.
     */
    private void setRefreshUI(BaseEvent event) {
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean deviceStatusBean = null;
        String dataBegin = "";
        // Only an online-check event carries a status bean or data begin; any other event reaches
        // the checks below with both empty and so returns without change.
        if (event instanceof ATCheckDeviceIsOnlineEvent) {
            deviceStatusBean = ((ATCheckDeviceIsOnlineEvent) event).getStatusBean();
            dataBegin = ((ATCheckDeviceIsOnlineEvent) event).getDataBegin() != null ? ((ATCheckDeviceIsOnlineEvent) event).getDataBegin() : "";
        }

        // A non-empty data begin only updates the stored fields; the switch, visibility and list
        // are not redrawn on this path.
        if (Validator.isNotEmpty(dataBegin)) {
            if (event.getEventType().equals(EventType.SEDENTARY_REMINDER_SWITCH)) {
                sedentaryReminderSwitch = dataBegin;
            } else if (event.getEventType().equals(EventType.SEDENTARY_REMINDER_DURATION)) {
                // Expects the data begin to be a decimal position such as "0", "1" or "2".
                sedentaryReminderDuration = Integer.parseInt(dataBegin);
            }
        } else {
            // Without a status bean there is nothing to apply.
            if (deviceStatusBean == null) {
                return;
            }
            sedentaryReminderSwitch = deviceStatusBean.getSedentary_reminder_switch();
            sedentaryReminderDuration = deviceStatusBean.getSedentary_reminder_duration();
            if (!TextUtils.isEmpty(sedentaryReminderSwitch) && sedentaryReminderSwitch.equals("On")) {
                switchButton.setOpened(true);
                tvTip.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                switchButton.setOpened(false);
                tvTip.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            // Moves the list's selection to the position reported by the device.
            adapter.setData(sedentaryReminderDuration);
        }

    }
}
