/*
 * Handles the ET menu screen's five rows in one click handler: scanning for another ET after a
 * permission request, opening the PDF list, opening feedback or questions with the serial number
 * from the launching intent, and removing the ET after a confirmation popup. Removal runs from the
 * popup's positive button to removeEquipment and then the server request, and on success restarts
 * the home screen in a fresh task.
 */
package com.meldenix.cloud.ui.et;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.meldenix.cloud.util.PermissionUtil;

/**
 * ET menu: add another ET (QR scan), the server PDFs, feedback and questions (with the bound
 * serial numbers, extra "sn") and removing the ET from the home list.
 */
public class EtMenuActivity extends BaseActivity implements View.OnClickListener {

    /** Feedback product type of the ET in UserFeedbackActivity. */
    private static final int FEEDBACK_TYPE_ET = 2;

    /**
     * Serial number read from the "sn" extra in onCreate; it is null when the extra is absent and
     * is forwarded unchanged to the feedback screen.
     */
    private String sn;
    /**
     * Latest confirmation popup, reassigned on each delete tap.
     */
    private CloudCommonPopup commonPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_menu);
        sn = getIntent().getStringExtra("sn");
        ((RelativeLayout) findViewById(R.id.et_menu_add_et_rl)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.book_menu_my_pdf_rl)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.et_menu_advice_rl)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.et_menu_question_rl)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.book_menu_delete_rl)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_menu_add_et_rl) {
            // Camera and vibrate are combined with the storage permissions, and ScanActivity is
            // started from the callback handed to useToolsRequestPermission, not directly here.
            String[] permission = PermissionUtil.getStoragePermission(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
            PermissionUtil.useToolsRequestPermission(permission, () -> ActivityUtils.startActivity(ScanActivity.class));
        } else if (id == R.id.book_menu_my_pdf_rl) {
            ActivityUtils.startActivity(EtPdfActivity.class);
        } else if (id == R.id.et_menu_advice_rl || id == R.id.et_menu_question_rl) {
            Intent intent = new Intent(this, UserFeedbackActivity.class);
            intent.putExtra("isQuestion", id == R.id.et_menu_question_rl);
            intent.putExtra("type", FEEDBACK_TYPE_ET);
            intent.putExtra("sn", sn);
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.book_menu_delete_rl) {
            showConfirmDeleteDialog();
        }
    }

    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.remove_et_confirm));
        // The positive button closes the popup and then sends the removal, while the negative
        // button below only closes it.
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                removeEquipment();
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

    private void removeEquipment() {
        // Sends the user id and the localized ET name string; the progress dialog shown in onStart
        // is hidden in each of the three outcomes.
        HttpManager.getInstance().request().removeEquipment(UserPreferences.getInstance(this).getUserId(), getString(R.string.ET), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                showMessage(R.string.remove_success);
                Intent intent = new Intent(EtMenuActivity.this, IndexActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so this menu and the screens under it
                // are gone and back cannot return to the removed ET.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Failure code 1001 shows the internal-error text, while any other failure code
                // and onError show the generic request-failed text.
                showMessage(response.getCode() == 1001 ? R.string.toast_internal_error : R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }
}
