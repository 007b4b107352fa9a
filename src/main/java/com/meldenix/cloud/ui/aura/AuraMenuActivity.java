/*
 * Offers a menu for one linked device: send feedback, ask a question, or remove the device. The
 * boolean intent extra "isAura", false when absent, picks the device type. That type sets the
 * feedback type code, the confirm message and the type string sent to the server. Removal goes
 * through a confirm popup and then an HTTP call through HttpManager; on success IndexActivity
 * restarts in a cleared task.
 */
package com.meldenix.cloud.ui.aura;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;

public class AuraMenuActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userBackBtn;
    private TextView userTitle;
    private RelativeLayout auraMenuAdviceRl;
    private RelativeLayout auraMenuQuestionRl;
    private RelativeLayout auraMenuDeleteRl;
    private CloudCommonPopup commonPopup;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * Read once in initComponent from the "isAura" extra; every choice between the two device
     * types depends on it.
     */
    private boolean isAura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_menu);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        isAura = getIntent().getBooleanExtra("isAura", false);
        httpManager = HttpManager.getInstance();
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        auraMenuDeleteRl = (RelativeLayout) findViewById(R.id.aura_menu_delete_rl);
        auraMenuAdviceRl = (RelativeLayout) findViewById(R.id.aura_menu_advice_rl);
        auraMenuQuestionRl = (RelativeLayout) findViewById(R.id.aura_menu_question_rl);
        userTitle = (TextView) findViewById(R.id.user_title);
        userTitle.setText(R.string.more);
    }

    private void registerEvent() {
        auraMenuAdviceRl.setOnClickListener(this);
        auraMenuQuestionRl.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
        auraMenuDeleteRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the four views registered in registerEvent; both feedback entries open
        // UserFeedbackActivity and differ only in the isQuestion extra.
        switch (v.getId()) {
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(AuraMenuActivity.this);
                break;
            case R.id.aura_menu_advice_rl:
                Intent intent1 = new Intent(this, UserFeedbackActivity.class);
                intent1.putExtra("isQuestion", false);
                intent1.putExtra("type", isAura ? 1 : 3);//1: aura, 3: ets
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.aura_menu_delete_rl:
                showConfirmDeleteDialog();
                break;
            case R.id.aura_menu_question_rl:
                Intent intent = new Intent(this, UserFeedbackActivity.class);
                intent.putExtra("isQuestion", true);
                intent.putExtra("type", isAura ? 1 : 3);
                ActivityUtils.startActivity(intent);
                break;

        }
    }

    /**
     * Builds and shows a two-button confirm popup and keeps it in commonPopup, so the confirm
     * handler can dismiss it before the request starts.
     */
    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(isAura ? getResources().getString(R.string.remove_aura_confirm) : getResources().getString(R.string.remove_ets_confirm));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (commonPopup != null) {
                    commonPopup.dismiss();
                }
                // Sends either the literal "Aura" or the localized ETS string resource as the
                // removal type, chosen by isAura.
                removeEquipment(isAura ? "Aura" : getString(R.string.ETS));
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }

    /**
     * Removes the device for the stored user id. Every outcome hides the progress dialog that
     * onStart showed before it shows a message.
     */
    private void removeEquipment(String type) {
        httpManager.request().removeEquipment(userPreferences.getUserId(), type, String.class, new MiaoHttpManager.Callback<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                showMessage(R.string.remove_success);
                Intent intent = new Intent(AuraMenuActivity.this, IndexActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back
                // cannot return to this menu.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // Server code 1001 gets the internal-error message; any other failure code gets
                // the generic request-failed message.
                if (entity.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                // An exception ends the same way as a failure other than 1001: the progress dialog
                // is hidden and the generic message is shown.
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
