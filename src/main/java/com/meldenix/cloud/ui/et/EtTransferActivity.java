/*
 * Lists the users a device is shared with and transfers the device to the one the user picks.
 * onCreate looks up the views, builds the empty list adapter and then asks the server for the
 * shared users of the deviceId extra, filling the adapter with the reply. Tapping a user opens a
 * confirm dialog, and confirming sends the transfer request. On success a TransferUserEvent is
 * posted and the activity stack unwinds back to EtManageActivity.
 */
package com.meldenix.cloud.ui.et;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.TransferUserAdapter;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.TransferUserEvent;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.model.UserShareModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 转让设备
 */
public class EtTransferActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView normalTitle;
    private RecyclerView etTransferRecyclerView;
    private TransferUserAdapter transferUserAdapter;
    /**
     * Backing list handed to the adapter; it starts empty, and server results reach the adapter
     * through refreshData.
     */
    private List<UserShareModel> userShareModels;

    private UserPreferences userPreferences;
    private HttpManager httpManager;

    /**
     * Device id from the starting intent, used by both the list request and the transfer request.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_transfer_user);
        // initComponent must come first, because registerEvent, initRecyclerView and getShareUser
        // use the views, managers and deviceId it sets.
        initComponent();
        registerEvent();
        initRecyclerView();
        // Runs last because its response calls refreshData on the adapter built just above.
        getShareUser();
    }

    private void initRecyclerView() {
        userShareModels = new ArrayList<>();
        transferUserAdapter = new TransferUserAdapter(this, userShareModels);
        transferUserAdapter.setOnItemClickListener(onItemClickListener);

        etTransferRecyclerView.setHasFixedSize(true);
        etTransferRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etTransferRecyclerView.setAdapter(transferUserAdapter);
    }

    private void initComponent() {
        this.httpManager = HttpManager.getInstance();
        this.userPreferences = UserPreferences.getInstance(this);

        this.deviceId = getIntent().getStringExtra("deviceId");
        this.normalBackBtn = findViewById(R.id.normal_back_btn);
        this.normalTitle = findViewById(R.id.normal_title);
        this.etTransferRecyclerView = findViewById(R.id.et_transfer_recyclerView);

        normalTitle.setText(R.string.et_transfer_equipment);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void transferToOtherUser(UserShareModel userShareModel){
        // Sends the device id, the chosen user's id and the current user's id; the progress dialog
        // covers the request from start to its single result callback.
        this.httpManager.request().transferDevice(deviceId, userShareModel.getUserId(), userPreferences.getUserId(), BaseModel.class, new MiaoHttpManager.Callback<BaseModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<BaseModel> miaoHttpEntity) {
                hideProgressDialog();
                // Listeners on the event bus are told of the transfer before the screens above
                // EtManageActivity are finished; false keeps EtManageActivity itself open.
                EventBus.getDefault().post(new TransferUserEvent(EventType.TRANSFER_SHARE_USER));
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
            }

            @Override
            public void onFailure(MiaoHttpEntity<BaseModel> miaoHttpEntity) {
                hideProgressDialog();
                // Server failures and exceptions both show the same generic message.
                showLongMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showLongMessage(R.string.request_failed_alert);
            }
        });
    }

    private TransferUserAdapter.onItemClickListener onItemClickListener = new TransferUserAdapter.onItemClickListener(){
        @Override
        public void onItemClick(int index, UserShareModel userShareModel) {
            // The list item only opens the confirmation; nothing is sent until the positive button
            // is pressed.
            confirmTransferDialog(userShareModel);
        }
    };

    private void confirmTransferDialog(UserShareModel userShareModel) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);

        builder.setTitle(this.getResources().getString(R.string.prompt));
        // The chosen user's name is filled into the warning text so the user sees who receives the
        // device.
        builder.setMessage(String.format(this.getResources().getString(R.string.tip_transfer_et_alert), userShareModel.getName()));

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before the request, so the request's own progress dialog
                // is the only one shown.
                transferToOtherUser(userShareModel);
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

    private void getShareUser() {
        // The reply is parsed as a list of UserShareModel, which is why a TypeToken for the list
        // type is passed.
        this.httpManager.request().getShareUser(deviceId,  userPreferences.getUserId(), new TypeToken<List<UserShareModel>>() { }.getType(), new MiaoHttpManager.Callback<UserShareModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onResponse(MiaoHttpEntity<UserShareModel> miaoHttpEntity) {
                hideProgressDialog();
                transferUserAdapter.refreshData(miaoHttpEntity.getBodyList());
            }
            @Override
            public void onFailure(MiaoHttpEntity<UserShareModel> miaoHttpEntity) {
                hideProgressDialog();
                // Only code 1003 shows a message, telling the user they lack manager rights; other
                // failure codes just hide the progress dialog.
                if (miaoHttpEntity.getCode() == 1003) {
                    showMessage(R.string.toast_not_manager_jurisdiction);
                }
            }
            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view with a click listener here.
        if (v.getId() == R.id.normal_back_btn) {
            ActivityUtils.finishActivity(this);
            return;
        }
    }
}
