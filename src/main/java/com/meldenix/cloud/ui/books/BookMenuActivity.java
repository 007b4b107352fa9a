/*
 * Builds the notebook menu screen and routes taps on its rows through one onClick by view id.
 * onCreate binds the auto-sync switch to UserPreferences. onResume refreshes the last sync time
 * and the handwriting count each time the screen returns, so values changed in the screens opened
 * from here show up. Sync now starts SyncService only when a network is connected and the service
 * is not already running. Removal asks for confirmation, calls the server, and on success restarts
 * the home screen in a fresh task.
 */
package com.meldenix.cloud.ui.books;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.books.sync.SyncService;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Notebook menu (the shelf's "more"): add a book, the local PDFs, the handwriting quota, auto sync
 * on/off, sync now with the last sync time, feedback and questions, and removing the notebook
 * from the home list.
 */
public class BookMenuActivity extends BaseActivity implements View.OnClickListener {

    /** Feedback product type of the notebook in UserFeedbackActivity. */
    private static final int FEEDBACK_TYPE_BOOK = 0;

    /**
     * Read in onCreate and reused by every handler; it supplies the auto-sync flag, sync time,
     * handwriting count and user id.
     */
    private UserPreferences userPreferences;
    private TextView lastSyncTimeTv;
    private TextView handwritingCountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_book_menu);
        userPreferences = UserPreferences.getInstance(this);
        lastSyncTimeTv = findViewById(R.id.book_menu_last_sync_time);
        handwritingCountTv = findViewById(R.id.book_menu_handwriting_count_tv);
        SwitchButton autoSyncSwitch = findViewById(R.id.book_menu_auto_sync_switch_btn);
        // The switch is set before its listener is attached, so restoring the stored value does
        // not write it back.
        autoSyncSwitch.setChecked(userPreferences.getIsAutoSync());
        autoSyncSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                userPreferences.setIsAutoSync(isChecked);
            }
        });
        // All seven rows share this activity as their listener, and onClick tells them apart by
        // id.
        int[] rows = {R.id.book_menu_add_book_rl, R.id.book_menu_my_pdf_rl, R.id.book_menu_handwriting_rl,
                R.id.sync_now_rl, R.id.book_menu_advice_rl, R.id.book_menu_question_rl, R.id.book_menu_delete_rl};
        for (int row : rows) {
            ((RelativeLayout) findViewById(row)).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long syncTime = userPreferences.getSyncTime();
        // A stored time of zero or less counts as never synced and leaves the label blank;
        // otherwise the time is formatted in the default locale and time zone.
        lastSyncTimeTv.setText(syncTime > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(syncTime)) : "");
        handwritingCountTv.setText(userPreferences.getHandwritingCount());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_menu_add_book_rl) {
            ActivityUtils.startActivity(AddBookActivity.class);
        } else if (id == R.id.book_menu_my_pdf_rl) {
            ActivityUtils.startActivity(BookPdfActivity.class);
        } else if (id == R.id.book_menu_handwriting_rl) {
            ActivityUtils.startActivity(HandwritingCountActivity.class);
        } else if (id == R.id.sync_now_rl) {
            // Without a network only a toast is shown; with one, a tap while SyncService is
            // already running is ignored rather than starting it again.
            if (!NetworkUtils.isConnected()) {
                showMessage(R.string.toast_no_connection_network);
            } else if (!ServiceUtils.isServiceRunning(SyncService.class)) {
                startSyncService();
            }
        } else if (id == R.id.book_menu_advice_rl || id == R.id.book_menu_question_rl) {
            Intent intent = new Intent(this, UserFeedbackActivity.class);
            // The advice and question rows open the same feedback screen, and isQuestion is true
            // only for the question row.
            intent.putExtra("isQuestion", id == R.id.book_menu_question_rl);
            intent.putExtra("type", FEEDBACK_TYPE_BOOK);
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.book_menu_delete_rl) {
            showConfirmDeleteDialog();
        }
    }

    private void showConfirmDeleteDialog() {
        // Two-button popup: the positive button closes it and sends the removal request, while the
        // negative button only closes it.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.remove_book_confirm));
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
        builder.create().show();
    }

    private void removeEquipment() {
        // The request names the notebook by the notebookCN string resource for the current user
        // id, and onStart shows a progress dialog while it runs.
        HttpManager.getInstance().request().removeEquipment(userPreferences.getUserId(), getString(R.string.notebookCN), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                showMessage(R.string.remove_success);
                Intent intent = new Intent(BookMenuActivity.this, IndexActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, this menu
                // included, and starts the home screen as the only one, so back cannot return to
                // the removed notebook.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Failure code 1001 gets the internal-error message; any other failure code gets
                // the generic request-failed message.
                showMessage(response.getCode() == 1001 ? R.string.toast_internal_error : R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                // A thrown exception ends the same way as a failed response: the progress dialog
                // is hidden and the generic message is shown.
                showMessage(R.string.request_failed_alert);
            }
        });
    }
}
