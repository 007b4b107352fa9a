/*
 * A numeric editor for a custom sitting duration: SittingLongSitActivity opens it with the int
 * extra "longSitValue" and reads back the string extra "resultLongSitValue". A text watcher clamps
 * each non-empty entry to 20–120 minutes, stores it in defineLongValueStr and enables the finish
 * button. Clearing the field brings back the starting string and disables finish. Finish returns
 * the string with result code 1001, while back closes without a result.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SittingLongSitValueActivity extends SittingBaseActivity {


    //UI Object
    private ImageView btnDel;
    private TextView btnFinish;
    private EditText sittingDeviceNameEdt;
    private int defineLongValue;
    private String defineLongValueStr;
    /**
     * The starting string, brought back when the field is emptied or the digit check fails.
     */
    private String defineLongValueStrOld;

    //其他
    private final int MAX_DEFINE_VALUE = 120;
    private final int MIN_DEFINE_VALUE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting_longsit_value);
        initView();
        initListener();
        setPageTitle(R.string.sitting_home_longsit_value);
    }

    /**
     * 初始化UI
     */
    protected void initView() {
        deviceModel = userPreferences.getSittingDeviceModel();

        defineLongValue = getIntent().getIntExtra("longSitValue", 0);
        defineLongValueStr = defineLongValue + "";

        // A value below 1 means no custom time is set, so the field starts empty rather than
        // showing "0".
        if (defineLongValue < 1) {
            defineLongValueStr = "";
            defineLongValue = 0;
        }

        defineLongValueStrOld = defineLongValueStr;



        imgBack = findViewById(R.id.top_bar_back_btn);
        btnFinish = findViewById(R.id.top_bar_finish);
        // Finish starts disabled, so the unchanged starting value is not returned until the user
        // types.
        FastBleToolUtils.setViewButtonEnable(btnFinish, false);

        btnDel = findViewById(R.id.iv_del);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which brings back the old string,
                // disables finish and hides this button.
                defineLongValueStr = "";
                sittingDeviceNameEdt.setText(defineLongValueStr);
            }
        });

        sittingDeviceNameEdt = findViewById(R.id.sitting_device_name_edt);
        sittingDeviceNameEdt.setText(defineLongValueStr);

        if (defineLongValueStr.length() > 0) {
            btnDel.setVisibility(View.VISIBLE);
        }

        sittingDeviceNameEdt.requestFocus();
        sittingDeviceNameEdt.setFocusable(true);
        sittingDeviceNameEdt.setFocusableInTouchMode(true);
        sittingDeviceNameEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The keyboard is asked for after a delay, not at once while the window is still being
        // built.
        waitPop();
        sittingDeviceNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    // Only the stored string is clamped, not the field text: typing "5" stores
                    // "20", typing "300" stores "120", and typing "45" passes through "4" → "20"
                    // before ending at "45".
                    int value = Integer.parseInt(msg);
                    if (value > MAX_DEFINE_VALUE) {
                        value = MAX_DEFINE_VALUE;
                    }
                    if (value < MIN_DEFINE_VALUE) {
                        value = MIN_DEFINE_VALUE;
                    }

                    defineLongValueStr = "" + value;

                    FastBleToolUtils.setViewButtonEnable(btnFinish, true);

                    btnDel.setVisibility(View.VISIBLE);
                } else {
                    defineLongValueStr = defineLongValueStrOld;
                    FastBleToolUtils.setViewButtonEnable(btnFinish, false);

                    btnDel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    private void waitPop() {
        // The Timer runs once, 300 ms later, on its own background thread and then asks the input
        // method to show the keyboard for the field.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) sittingDeviceNameEdt.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(sittingDeviceNameEdt, 0);
            }
        }, 300);
    }


    /**
     * 对UI控件设置监听
     */
    protected void initListener() {
        imgBack.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_btn:
                // No setResult is called, so the caller receives null data and keeps its value.
                ActivityUtils.finishActivity(this, true);
                break;

            case R.id.top_bar_finish:
                setDeviceModelValue();
                break;

        }
    }


    /**
     * 设置返回设备Model值
     */
    private void setDeviceModelValue() {
        // On a failed digit check the old string is brought back and a toast is shown, and the
        // screen stays open.
        if (!TextUtils.isDigitsOnly(defineLongValueStr)) {
            defineLongValueStr = defineLongValueStrOld;
            ToastUtils.showLong(R.string.input_sitting_longsit_msg);
            return;
        }

        Intent intent = new Intent();

        intent.putExtra("resultLongSitValue", defineLongValueStr);
        // The caller does not check the result code and relies only on the returned extra.
        setResult(1001, intent);

        ActivityUtils.finishActivity(this);
    }
}
