/*
 * Renames a sitting device. After the base setup it replaces the layout with its own and binds the
 * top bar again, then fills the text field with the stored alias. A text watcher keeps the name
 * within 14 units, as measured by FastBleToolUtils.getTextLength, and turns the Finish and delete
 * buttons on or off. Finish checks the name again, writes it as both name and alias on the stored
 * model, posts a SittingModelChangeEvent, sends the alias through FastBleHttpUtils and closes the
 * screen.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.ui.mirror.comm.FastBleHttpUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;

import org.greenrobot.eventbus.EventBus;

public class SittingDeviceNameActivity extends SittingBaseActivity {

    private TextView btnFinish;
    private EditText sittingDeviceNameEdt;
    private ImageView btnDel;
    private String deviceName;
    /**
     * The alias the screen opened with; deviceName falls back to it whenever the field becomes
     * empty.
     */
    private String deviceNameOld;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the base layout, so the base's listener on its own back button is lost;
        // initView and initListener bind the new views again.
        setContentView(R.layout.activity_sitting_devicename);

        initView();
        initListener();
        // Must follow setContentView above, because the title view is looked up in the current
        // layout.
        setPageTitle(R.string.sitting_home_devicename);
    }

    protected void initView() {
        // Reads the model stored by the base onCreate; getAlias must return non-null, since
        // deviceName.length() is read below.
        deviceModel = userPreferences.getSittingDeviceModel();
        imgBack = findViewById(R.id.top_bar_back_btn);
        btnFinish = findViewById(R.id.top_bar_finish);
        btnFinish.setTextColor(getColor(R.color.jing_main_bg_color));
        // Finish stays disabled until the user edits the name.
        FastBleToolUtils.setViewButtonEnable(btnFinish, false);
        deviceName = deviceModel.getAlias();
        deviceNameOld = deviceName;

        btnDel = findViewById(R.id.iv_del);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes the watcher restore deviceName to the old name, disable
                // Finish and hide this button.
                deviceName = "";
                sittingDeviceNameEdt.setText(deviceName);
            }
        });

        sittingDeviceNameEdt = findViewById(R.id.sitting_device_name_edt);
        sittingDeviceNameEdt.setText(deviceName);
        //设备名称不为空时显示删除按钮
        if (deviceName.length() > 0) {
            btnDel.setVisibility(View.VISIBLE);
        }

        sittingDeviceNameEdt.requestFocus();
        sittingDeviceNameEdt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text for afterTextChanged, which reads it through temp.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = sittingDeviceNameEdt.getSelectionStart();
                selectionEnd = sittingDeviceNameEdt.getSelectionEnd();
                String mTemp = temp.toString();
                if (!TextUtils.isEmpty(mTemp)) {
                    //设备名称不能超过14个字符
                    int textLength = FastBleToolUtils.getTextLength(mTemp);
                    // Whenever the measured length goes past 14, the character just before the
                    // cursor, along with any selected text, is removed and the field is set again.
                    if (textLength > 14) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        sittingDeviceNameEdt.setText(s);
                        sittingDeviceNameEdt.setSelection(tempSelection);
                    }
                    // Any non-empty text enables Finish, even when it matches the old name.
                    deviceName = s.toString();
                    FastBleToolUtils.setViewButtonEnable(btnFinish, true);
                    btnDel.setVisibility(View.VISIBLE);
                } else {
                    deviceName = deviceNameOld;
                    FastBleToolUtils.setViewButtonEnable(btnFinish, false);
                    btnDel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    protected void initListener() {
        imgBack.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.top_bar_back_btn:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.top_bar_finish:
                setDeviceModelValue();
                break;
        }

    }


    private void setDeviceModelValue() {
        // Checked again on submit: a name over 14 units, or one flagged by inputJudge or
        // containsEmoji, shows a toast and keeps the screen open.
        int textLength = FastBleToolUtils.getTextLength(deviceName);
        if (textLength > 14) {
            ToastUtils.showLong(R.string.sitting_ble_devicename_too_long);
            return;
        } else if (FastBleToolUtils.inputJudge(deviceName) || FastBleToolUtils.containsEmoji(deviceName)) {
            ToastUtils.showLong(R.string.sitting_ble_devicename_emoji);
            return;
        }

        SittingDeviceModel sittingDeviceModel = userPreferences.getSittingDeviceModel();
        sittingDeviceModel.setDeviceName(deviceName);
        sittingDeviceModel.setAlias(deviceName);

        // Subscribers receive the updated model before the alias is sent to the server with the
        // user id and the base class's equipmentId.
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_DEVICENAME, sittingDeviceModel));
        FastBleHttpUtils.setDeviceAlias(userPreferences.getUserId(), equipmentId, deviceName);

        // Closes right after the alias request has been issued.
        ActivityUtils.finishActivity(this);
    }
}
