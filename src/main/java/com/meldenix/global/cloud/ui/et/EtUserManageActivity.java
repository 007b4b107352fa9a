/*
 * Shows one device's settings page. When the opening intent marks the user as admin, it also lets
 * them manage sharing, renaming, transfer and removal. The intent extras are read once in
 * initViews, which must run before the admin check in onCreate and before initListeners attaches
 * the switch listener. Network calls go through ApiClient, whose callbacks drive the progress
 * dialog, the switch state and the follow-up dialogs. EventBus carries changes in both directions:
 * incoming events reload the shared-user list or retitle the page, and this screen posts
 * public-status and unbind events. ignoreSwitchCallback is the one flag shared between the switch
 * listener and the request callbacks.
 */
package com.meldenix.global.cloud.ui.et;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.ShareUserAdapter;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.DeviceEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.RenameEvent;
import com.meldenix.global.cloud.event.StatusEvent;
import com.meldenix.global.cloud.model.BaseModel;
import com.meldenix.global.cloud.model.UserShareModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.et.wifi.EtWifiListActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EtUserManageActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView, removeButton, warnText;
    private ImageView backButton;
    private RecyclerView shareUserRecyclerView;
    private SwitchButton shareSwitch;
    /**
     * The change-name, transfer and share rows are hidden together with the four dividers in
     * initViews when the user is not admin; connectWifiLayout stays visible to every user.
     */
    private RelativeLayout connectWifiLayout, changeNameLayout, transferLayout, shareLayout;
    private View divider1, divider2, divider3, divider4;
    private ShareUserAdapter shareUserAdapter;
    private ApiClient apiClient;
    private SessionManager userSession;
    /**
     * Created only for admins in initAdapter and handed to ShareUserAdapter when the adapter is
     * built; it stays null when the user is not admin.
     */
    private List<UserShareModel> shareUsers;
    /**
     * deviceId comes from the "id" extra. It is sent with every request here and put as "deviceId"
     * into each Intent this activity builds. realName is only forwarded to the rename screen, and
     * deviceName only seeds the title.
     */
    private String deviceId, deviceName, realName;
    /**
     * Both default to false when the extra is missing, so a caller that omits "isAdmin" gets the
     * reduced layout and no share-user request.
     */
    private boolean isPublic, isAdmin;
    // set before reverting the switch so the resulting callback does not trigger another request
    private boolean ignoreSwitchCallback;

    /**
     * The share-user adapter and the first list load follow initViews because isAdmin is only
     * known once the intent has been read there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_et_user);
        initViews();
        initListeners();
        if (isAdmin) {
            initAdapter();
            loadShareUsers();
        }
    }

    /**
     * Builds a 5-column grid whose adapter reports add and delete taps to the two listener fields.
     * Those fields are initialised when the activity is constructed, before onCreate, so they are
     * non-null here. The first data arrives from loadShareUsers, which onCreate calls right after
     * this.
     */
    private void initAdapter() {
        shareUsers = new ArrayList<>();
        shareUserAdapter = new ShareUserAdapter(this, shareUsers);
        shareUserAdapter.setOnAddUserClickListener(addUserListener);
        shareUserAdapter.setOnDeleteUserClickListener(deleteUserListener);
        shareUserRecyclerView.setHasFixedSize(true);
        shareUserRecyclerView.setNestedScrollingEnabled(true);
        shareUserRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        shareUserRecyclerView.setAdapter(shareUserAdapter);
    }

    /**
     * Besides reading every intent extra and finding the views, this registers the activity on
     * EventBus, so onEvent can be called from here until onDestroy.
     */
    private void initViews() {
        EventBus.getDefault().register(this);
        apiClient = ApiClient.getInstance();
        userSession = SessionManager.getInstance(this);
        isAdmin = getIntent().getBooleanExtra("isAdmin",false);
        isPublic = getIntent().getBooleanExtra("isPublic",false);
        deviceId = getIntent().getStringExtra("id");
        realName = getIntent().getStringExtra("realName");
        deviceName = getIntent().getStringExtra("deviceName");
        LogUtils.b(deviceId, deviceName);
        shareUserRecyclerView = (RecyclerView) findViewById(R.id.et_share_user_recyclerView);
        backButton = (ImageView) findViewById(R.id.et_user_back_btn);
        titleView = (TextView) findViewById(R.id.et_user_title);
        connectWifiLayout = (RelativeLayout) findViewById(R.id.et_connect_wifi_rl);
        divider1 = findViewById(R.id.line_1);
        divider2 = findViewById(R.id.line_2);
        divider3 = findViewById(R.id.line_3);
        divider4 = findViewById(R.id.line_4);
        warnText = (TextView) findViewById(R.id.user_manage_warn_tv);
        changeNameLayout = (RelativeLayout) findViewById(R.id.et_change_name_rl);
        transferLayout = (RelativeLayout) findViewById(R.id.et_transfer_equipment_rl);
        shareLayout = (RelativeLayout) findViewById(R.id.et_user_share_rl);
        shareSwitch = (SwitchButton) findViewById(R.id.et_user_share_switch_btn);
        removeButton = (TextView) findViewById(R.id.remove_et_btn);

        // Non-admins lose every management control and its divider, leaving only the title, the
        // back button and the wifi row.
        if(!isAdmin){
            changeNameLayout.setVisibility(View.GONE);
            transferLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            shareSwitch.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            warnText.setVisibility(View.GONE);

            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);

        }else{
            // The switch is set before initListeners attaches its listener, so showing the stored
            // public state does not send an update request.
            shareSwitch.setChecked(isPublic);

        }

        titleView.setText(deviceName);


    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        connectWifiLayout.setOnClickListener(this);
        changeNameLayout.setOnClickListener(this);
        transferLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        // Each user toggle sends the new state to the server. Example: switching on calls
        // updateShareStatus(true); if that fails, the callback sets the flag and sets the switch
        // to false. This listener then sees the flag, clears it and sends nothing, so the flag is
        // false again for the next real toggle.
        shareSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void a(SwitchButton view, boolean isChecked) {
                LogUtils.b(isChecked);
                if (ignoreSwitchCallback) {
                    ignoreSwitchCallback = false;
                } else {
                    updateShareStatus(isChecked);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, as the view updates here require. Added or deleted share users
     * cause a full reload of the list from the server rather than a local edit. Any other event
     * type falls to default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case DELETE_SHARE_USER:
            case ADD_SHARE_USER:
                loadShareUsers();
                break;
            case RENAME_DEVICE:
                // The cast assumes every RENAME_DEVICE event is posted as a RenameEvent. The new
                // name replaces only the title, not the deviceName field.
                RenameEvent renameEvent = (RenameEvent) event;
                titleView.setText(renameEvent.getDeviceName());
                break;
            default:
                break;
        }
    }


    /**
     * Sends "1" for public and "0" for private. The switch already shows the new state when this
     * runs, so success only needs to announce it, while no network, a failure response and an
     * exception each revert it. No progress dialog is shown, since onStart is empty.
     */
    private void updateShareStatus(final boolean publicStatus) {
        apiClient.getService().setDevicePublic(userSession.getUserId(), deviceId, publicStatus ? "1" : "0", String.class, new HttpClientHolder.DataCallback<String>() {
            @Override
            public void onNoNetwork() {
                // The flag is set before the revert so that the listener call caused by setChecked
                // finds it set.
                ignoreSwitchCallback = true;
                shareSwitch.setChecked(!publicStatus);
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> dataMiaoHttpEntity) {
                // Other subscribers learn of the changed public status through this event; the
                // switch keeps the state the user chose.
                EventBus.getDefault().post(new StatusEvent(EventType.CHANGE_PUBLIC_STATUS));
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(MiaoHttpEntity<String> dataMiaoHttpEntity) {
                ignoreSwitchCallback = true;
                shareSwitch.setChecked(!publicStatus);
            }

            @Override
            public void onError(Exception e) {
                ignoreSwitchCallback = true;
                shareSwitch.setChecked(!publicStatus);
            }
        });
    }

    /**
     * No result is awaited after opening the add screen; a later ADD_SHARE_USER event on the bus
     * is what reloads the list.
     */
    private ShareUserAdapter.OnAddUserClickListener addUserListener = new ShareUserAdapter.OnAddUserClickListener() {
        @Override
        public void onAddUserClick() {
            Intent i = new Intent(EtUserManageActivity.this, EtAddUserActivity.class);
            i.putExtra("deviceId", deviceId);
            ActivityUtils.a(i);
        }
    };

    /**
     * As with adding, the list is refreshed by a DELETE_SHARE_USER event reaching onEvent, not by
     * a return value.
     */
    private ShareUserAdapter.OnDeleteUserClickListener deleteUserListener = new ShareUserAdapter.OnDeleteUserClickListener() {
        @Override
        public void onDeleteUserClick() {
            Intent i = new Intent(EtUserManageActivity.this, EtDeleteShareUserActivity.class);
            i.putExtra("deviceId", deviceId);
            ActivityUtils.a(i);
        }
    };

    /**
     * The TypeToken keeps the full List<UserShareModel> type, which generic erasure would
     * otherwise drop, so the response can be parsed as a list. The progress dialog shown in
     * onStart is hidden in each of the three outcomes. Only failure code 1003 shows a message; any
     * other failure code closes the dialog without one.
     */
    private void loadShareUsers() {
        Type t = new TypeToken<List<UserShareModel>>() {
        }.getType();
        apiClient.getService().getShareUsers(deviceId, userSession.getUserId(), t, new HttpClientHolder.RequestCallback<UserShareModel>() {
            @Override
            public void onResponse(MiaoHttpEntity<UserShareModel> listMiaoHttpEntity) {
                hideProgressDialog();
                LogUtils.c(new Gson().toJson(listMiaoHttpEntity));
                shareUserAdapter.refreshData(listMiaoHttpEntity.getDataList());
            }

            @Override
            public void onFailure(MiaoHttpEntity<UserShareModel> listMiaoHttpEntity) {
                hideProgressDialog();
                if (listMiaoHttpEntity.getCode() == 1003) {
                    showMessage(R.string.toast_not_manager_jurisdiction);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }
        });
    }

    /**
     * Confirms before removal. Only the positive button calls unbindDevice, after dismissing the
     * dialog; the negative button just closes it.
     */
    private void showRemoveDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this,
                DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.delete_et_and_unbinding));
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                unbindDevice();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Called only from the success path of unbindDevice. Back presses and outside touches are
     * disabled, so the OK button is the only way out. Pressing it posts UNBIND_DEVICE before
     * passing EtManageActivity.class to ActivityUtils.b.
     */
    private void showUnbindSuccessDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this,
                DialogType.OK_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.unbinding_confirm));
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EventBus.getDefault().post(new DeviceEvent(EventType.UNBIND_DEVICE));
                ActivityUtils.b(EtManageActivity.class, false);

            }
        });
        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Unbinds the device for the session user. The progress dialog from onStart is hidden in all
     * three outcomes. A failure response and an exception show the same request_failed_alert
     * message, and only success moves on to the success dialog.
     */
    private void unbindDevice() {
        apiClient.getService().unbindDevice(deviceId, userSession.getUserId(), BaseModel.class, new HttpClientHolder.RequestCallback<BaseModel>() {
            @Override
            public void onResponse(MiaoHttpEntity<BaseModel> baseModelMiaoHttpEntity) {
                hideProgressDialog();
                showUnbindSuccessDialog();
            }

            @Override
            public void onFailure(MiaoHttpEntity<BaseModel> baseModelMiaoHttpEntity) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }
        });
    }

    /**
     * Wifi, transfer and rename taps open further screens carrying this device's id, and the
     * rename screen also receives realName. Remove does not unbind straight away; it goes through
     * the confirmation dialog first. The rename, transfer and remove controls are hidden for
     * non-admins, so only admins reach those cases.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.et_connect_wifi_rl:
                openWifiList();
                break;
            case R.id.et_transfer_equipment_rl:
                i = new Intent(this, EtTransferActivity.class);
                i.putExtra("deviceId", deviceId);
                ActivityUtils.a(i);
                break;
            case R.id.et_change_name_rl:
                i = new Intent(this, EtChangeDeviceNameActivity.class);
                i.putExtra("deviceId", deviceId);
                i.putExtra("realName",realName);
                startActivity(i);
                break;
            case R.id.et_user_back_btn:
                finish();
                break;
            case R.id.remove_et_btn:
                showRemoveDialog();
                break;
            default:
                break;
        }
    }

    //跳转到相关界面或者提示获取相应的权限
    public void openWifiList() {
        // Both location permissions are requested together. Only the granted callback opens the
        // wifi list, carrying deviceId. When a rationale is called for, the denied_wifi message is
        // shown first.
        String[] strings = {Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionUtils.a(strings)
                .a(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void a(PermissionUtils.OnRationaleListener.ShouldRequest request) {
                        showMessage(R.string.denied_wifi);
                        request.a(true);
                    }
                })
                .a(new PermissionUtils.FullCallback() {
                    @Override
                    public void a(List<String> permissionsGranted) {
                        LogUtils.b(permissionsGranted);
                        Intent i;
                        i = new Intent(EtUserManageActivity.this, EtWifiListActivity.class);
                        i.putExtra("deviceId", deviceId);
                        ActivityUtils.a(i);
                    }

                    @Override
                    public void a(List<String> permissionsFullyDenied, List<String> permissionsNotGranted) {
                        showMessage(R.string.denied_camera);
                        LogUtils.b(permissionsFullyDenied, permissionsNotGranted);
                    }
                })
                .a(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void a(Activity activity) {
                        com.blankj.utilcode.util.l.a(activity);
                    }
                })
                .b();
    }

    /**
     * Unregistering pairs with the register call in initViews; the isRegistered check skips it
     * when the activity is not on the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
