/*
 * Collects the Wi-Fi name and password that the device should join and passes them to
 * AuraMateWifiConnectActivity. The fields can be pre-filled from intent extras. A text watcher on
 * the name field keeps the Next button selected and clickable only while a name is entered. The
 * password is never checked, so it may be empty.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.util.validator.Validator;

public class AuraMateWifiActivity extends AuramateBaseActivity implements View.OnClickListener {
    private TextView nextStepBtn;
    private ImageView normalBackBtn;
    private NoHintEditText auraHomeConnectWifiNameEdt;
    private NoHintEditText auraHomeConnectWifiPasswordEdt;
    private boolean nameHasContent = false;
    private String ssid;
    private boolean noNeedKey;
    /**
     * Pre-fill values only; on Next the typed field contents are sent instead.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_home_wifi);
        initComponent();
        registerEvent();
    }

    @Override
    protected boolean PCNeedFinish() {
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        // Passed on unchanged to the connect screen.
        noNeedKey = getIntent().getBooleanExtra("noNeedKey", false);
        normalBackBtn = findViewById(R.id.normal_back_btn);
        auraHomeConnectWifiNameEdt = findViewById(R.id.aura_home_connect_wifi_name_edt);
        auraHomeConnectWifiPasswordEdt = findViewById(R.id.aura_home_connect_wifi_password_edt);
        nextStepBtn = findViewById(R.id.next_step_btn);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
        // These calls must come after setOnClickListener, which would otherwise leave the button
        // clickable from the start.
        nextStepBtn.setSelected(false);
        nextStepBtn.setClickable(false);
        // The watcher is attached before the pre-fill so that setting a non-empty ssid also
        // enables Next.
        auraHomeConnectWifiNameEdt.addTextChangedListener(nameTextWatcher);
        if (!TextUtils.isEmpty(ssid)) {
            auraHomeConnectWifiNameEdt.setText(ssid);
        }
        if (!TextUtils.isEmpty(password)) {
            auraHomeConnectWifiPasswordEdt.setText(password);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next_step_btn) {
            Intent mIntent = new Intent(AuraMateWifiActivity.this, AuraMateWifiConnectActivity.class);
            String strSSID = auraHomeConnectWifiNameEdt.getText().toString();
            // An empty password is passed on as an empty string.
            String strPsw = auraHomeConnectWifiPasswordEdt.getText().toString();
            mIntent.putExtra("wifiName", strSSID);
            mIntent.putExtra("wifiPsw", strPsw);
            mIntent.putExtra("noNeedKey", noNeedKey);
            mIntent.putExtra("equipmentId", equipmentId);
            ActivityUtils.startActivity(mIntent);
            // This screen closes when the connect screen opens, so going back from there skips it.
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.normal_back_btn) {
            ActivityUtils.finishActivity(this);
        }
    }

    // 监听器：输入框的输入
    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both callbacks compute the same flag from the current text; with a pre-filled "Home"
            // the flag becomes true and Next turns on.
            if (s.length() > 0) {
                nameHasContent = true;
            } else {
                nameHasContent = false;
            }
            checkNextStepButtonToClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                nameHasContent = true;
            } else {
                nameHasContent = false;
            }
            checkNextStepButtonToClick();
        }
    };

    // WiFi名称框里有内容 -> 下一步 可点击
    private void checkNextStepButtonToClick(){
        // Requires both the current text and the watcher's flag; both come from the same field, so
        // the button follows whether it is empty.
        if (Validator.isNotEmpty(auraHomeConnectWifiNameEdt.getText().toString()) && nameHasContent) {
            nextStepBtn.setSelected(true);
            nextStepBtn.setClickable(true);
        } else {
            nextStepBtn.setSelected(false);
            nextStepBtn.setClickable(false);
        }
    }
}
