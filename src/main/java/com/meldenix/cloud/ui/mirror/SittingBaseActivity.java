/*
 * Base activity for the sitting-device screens. It sets a white status bar with dark icons and the
 * shared base layout, and wires the top-bar back button to finish. It reads the deviceModel intent
 * extra, falling back to an empty model with id 0, and stores it in UserPreferences so subclasses
 * and later screens can read it back. It also derives equipmentId from that model. A subclass that
 * sets its own layout afterwards must look up its views and listeners again.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.util.validator.Validator;

public class SittingBaseActivity extends BaseActivity implements View.OnClickListener {

    protected ImageView imgBack;
    protected SittingDeviceModel deviceModel;
    protected UserPreferences userPreferences;
    protected String equipmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_sitting_base);

        userPreferences = UserPreferences.getInstance(this);

        imgBack = findViewById(R.id.top_bar_back_btn);
        imgBack.setOnClickListener(this);
        deviceModel = (SittingDeviceModel) getIntent().getSerializableExtra("deviceModel");
        // Falls back to a blank model with id 0 so later code always has a model to work with.
        if (Validator.isEmpty(deviceModel)) {
            deviceModel = new SittingDeviceModel();
            deviceModel.setId(0);
        }

        // Saved even when it is the fallback, which replaces whatever model was stored before.
        userPreferences.setSittingDeviceModel(deviceModel);

        if (deviceModel != null) {
            // The model's equipment UID; subclasses pass it to server calls, such as the alias
            // update in SittingDeviceNameActivity.
            equipmentId = deviceModel.getEquipmentUID();
        } else {
            equipmentId = "";
        }

        setPageTitle(R.string.sitting_home_text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Looks up top_bar_title in the current content view, so it must be called after the layout
     * that holds it is set.
     */
    protected void setPageTitle(int stringID) {
        TextView txtTitle = findViewById(R.id.top_bar_title);
        txtTitle.setText(stringID);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_bar_back_btn) {
            ActivityUtils.finishActivity(this);
        }
    }
}
