/*
 * Lists the users returned by getShareUsers for the "deviceId" intent extra and transfers the
 * device to one of them. Tapping a row opens a two-button confirmation dialog, and only its
 * positive button sends transferShareUser with that user's id and the session token. On success
 * the activity posts a TRANSFER_SHARE_USER event and then calls ActivityUtils.b with
 * EtManageActivity. Each request shows loading in onStart and hides it in every outcome.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.ShareUserAdapter;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.ShareUserEvent;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.model.BaseModel;
import com.meldenix.global.cloud.model.UserShareModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EtTransferActivity extends BaseActivity implements View.OnClickListener {
    private String deviceId;

    private ApiClient httpClient;
    private SessionManager userInfo;

    private ImageView backButton;
    private TextView titleView;

    private ShareUserAdapter userAdapter;
    /**
     * The same list instance is given to the adapter when it is built; new rows arrive through
     * refreshData.
     */
    private List<UserShareModel> users;
    private RecyclerView userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_transfer_user);

        // initViews must run before setupRecyclerView, which uses userList. setupRecyclerView must
        // run before loadUsers, whose success callback calls userAdapter.refreshData.
        initViews();
        bindListeners();
        setupRecyclerView();
        loadUsers();
    }

    private void setupRecyclerView() {
        users = new ArrayList<>();
        userAdapter = new ShareUserAdapter(this, users);
        userAdapter.setOnItemClickListener(itemClickListener);
        userList.setHasFixedSize(true);
        userList.setLayoutManager(new LinearLayoutManager(this));
        userList.setAdapter(userAdapter);
    }

    private void initViews() {
        httpClient = ApiClient.getInstance();
        userInfo = SessionManager.getInstance(EtTransferActivity.this);
        deviceId = getIntent().getStringExtra("deviceId");

        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        titleView = (TextView) findViewById(R.id.normal_title);
        userList = (RecyclerView) findViewById(R.id.et_transfer_recyclerView);

        titleView.setText(R.string.et_transfer_equipment);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * Every row tap goes through the confirmation dialog first; nothing is sent directly from the
     * list.
     */
    private ShareUserAdapter.OnItemClickListener itemClickListener = new ShareUserAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, final UserShareModel value) {
            showTransferConfirm(value);
        }
    };

    private void transferDevice(UserShareModel value) {
        // The response is parsed as BaseModel but nothing is read from it; success alone triggers
        // the event and the call to ActivityUtils.b.
        httpClient.getService().transferShareUser(deviceId, value.getUserId(), userInfo.getToken(), BaseModel.class, new HttpClientHolder.RequestCallback<BaseModel>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onResponse(MiaoHttpEntity<BaseModel> response) {
                hideProgressDialog();
                // The event is posted before ActivityUtils.b is called, so it goes out even if
                // this screen closes.
                EventBus.getDefault().post(new ShareUserEvent(EventType.TRANSFER_SHARE_USER));
                ActivityUtils.b(EtManageActivity.class, false);
            }

            @Override
            public void onFailure(MiaoHttpEntity<BaseModel> errorResponse) {
                hideProgressDialog();
                showErrorMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showErrorMessage(R.string.request_failed_alert);
            }
        });
    }

    private void showTransferConfirm(final UserShareModel value) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        dialogBuilder.setTitle(getResources().getString(R.string.prompt));
        // String.format puts the chosen user's name into the localized confirmation message.
        dialogBuilder.setMessage(String.format(getResources().getString(R.string.tip_transfer_et_alert), value.getName()));
        dialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request starts, so the loading indicator from
                // onStart appears on its own.
                dialog.dismiss();
                transferDevice(value);
            }
        });
        dialogBuilder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    private void loadUsers() {
        // A TypeToken for List<UserShareModel> is passed because the response holds a list, which
        // onResponse reads with getDataList.
        httpClient.getService().getShareUsers(deviceId, userInfo.getToken(),
                new TypeToken<List<UserShareModel>>() {
                }.getType(), new HttpClientHolder.RequestCallback<UserShareModel>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onResponse(MiaoHttpEntity<UserShareModel> response) {
                hideProgressDialog();
                LogUtils.b(new Gson().toJson(response));
                userAdapter.refreshData(response.getDataList());
            }

            @Override
            public void onFailure(MiaoHttpEntity<UserShareModel> errorResponse) {
                hideProgressDialog();
                // Only error code 1003 gets a message; any other failure code just hides the
                // loading indicator with no feedback.
                if (errorResponse.getCode() == 1003) {
                    showMessage(R.string.toast_not_manager_jurisdiction);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                // Exceptions such as a failed connection or a parse error show a server-error
                // toast instead of the failure path's message.
                showMessage(R.string.toast_server_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.a(EtTransferActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
