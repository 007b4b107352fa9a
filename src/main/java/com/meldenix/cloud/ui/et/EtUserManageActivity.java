/*
 * Drives a device's user-management screen: it reads the device id, name and admin flag from the
 * launching Intent, hides the admin-only rows for non-admins, and for admins loads the share-user
 * grid from the server. Clicks open the Wi-Fi, transfer, rename and share-user screens, or run a
 * confirm, unbind, confirm chain that ends by posting an unbind event and unwinding back to
 * EtManageActivity. The public-share switch sends its new state to the server and flips itself
 * back on any failure. EventBus events from the child screens trigger a share-list reload or a
 * title update, and the subscription lasts from initComponent until onDestroy.
 */
package com.meldenix.cloud.ui.et;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.ShareUserAdapter;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.ChangePublicStatusEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.RenameDeviceEvent;
import com.meldenix.cloud.event.UnbindDeviceEvent;
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.model.UserShareModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.et.wifi.EtWifiHistoryActivity;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EtUserManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Device id from the "id" extra; it is passed to every request and to every child screen this
     * activity starts.
     */
    private String deviceId;
    private String realName;
    /**
     * Read from the "isAdmin" extra, defaulting to false; it decides both which rows stay visible
     * and whether the share list is created and fetched at all.
     */
    private boolean isAdmin;
    private boolean isPublic;
    private String deviceName;

    /**
     * Created only by initRecyclerView, so it exists only on the admin path.
     */
    private ShareUserAdapter shareUserAdapter;

    private ImageView etUserBackBtn;
    private TextView etUserTitle;
    private RecyclerView etShareUserRecyclerView;
    private LinearLayout etUserAddLl;
    private RelativeLayout etConnectWifiRl;
    private RelativeLayout etTransferEquipmentRl;
    private SwitchButton etUserShareSwitchBtn;
    private RelativeLayout etChangeNameRl;
    private RelativeLayout etUserShareRl;
    private TextView removeEtBtn;
    private TextView userManageWarnTv;
    private View line1;
    private View line2;
    private View line3;
    private View line4;

    /**
     * One-shot guard set just before the switch is reverted after a failed request, so that a
     * change callback caused by the revert returns early instead of sending the opposite request.
     */
    private boolean isError;

    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private List<UserShareModel> userShareModels;

    private EditText dialogEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_user);
        // initComponent must run before registerEvent: the listeners are attached to views it
        // looks up, and the switch gets its initial isPublic value before any change listener
        // exists, so that first setChecked sends nothing to the server.
        initComponent();
        registerEvent();
        // The adapter has to exist before getShareUser runs, because its response writes straight
        // into the adapter.
        if(isAdmin){
            initRecyclerView();
            getShareUser();
        }
    }

    /**
     * The adapter keeps the list object created here, and it also carries the add and delete
     * callbacks that open the share-user screens.
     */
    private void initRecyclerView() {
        userShareModels = new ArrayList<>();
        shareUserAdapter = new ShareUserAdapter(this, userShareModels);
        shareUserAdapter.setAddShareUserClickListener(addShareUserClickListener);
        shareUserAdapter.setDeleteShareUserClickListener(deleteShareUserClickListener);
        etShareUserRecyclerView.setHasFixedSize(true);
        etShareUserRecyclerView.setNestedScrollingEnabled(true);
        // Share users are laid out five per row.
        etShareUserRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        etShareUserRecyclerView.setAdapter(shareUserAdapter);
    }

    private void initComponent() {
        // Registering here means the share-list and rename events posted by the child screens
        // reach onEvent for as long as this activity is alive.
        EventBus.getDefault().register(this);
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        isPublic = getIntent().getBooleanExtra("isPublic", false);
        deviceId = getIntent().getStringExtra("id");
        realName = getIntent().getStringExtra("realName");
        deviceName = getIntent().getStringExtra("deviceName");

        etShareUserRecyclerView = findViewById(R.id.et_share_user_recyclerView);
        etUserBackBtn = findViewById(R.id.et_user_back_btn);
        etUserTitle = findViewById(R.id.et_user_title);
        etUserTitle.setSelected(true);
        etConnectWifiRl = findViewById(R.id.et_connect_wifi_rl);
        line1 = findViewById(R.id.line_1);
        line2 = findViewById(R.id.line_2);
        line3 = findViewById(R.id.line_3);
        line4 = findViewById(R.id.line_4);
        userManageWarnTv = findViewById(R.id.user_manage_warn_tv);
        etChangeNameRl = findViewById(R.id.et_change_name_rl);
        etTransferEquipmentRl = findViewById(R.id.et_transfer_equipment_rl);
        etUserShareRl = findViewById(R.id.et_user_share_rl);
        etUserShareSwitchBtn = findViewById(R.id.et_user_share_switch_btn);
        removeEtBtn = findViewById(R.id.remove_et_btn);
        // Non-admins keep only the back button, the title and the Wi-Fi row; the rename, transfer,
        // share, remove and warning views and the four divider lines are all hidden.
        if (!isAdmin) {
            etChangeNameRl.setVisibility(View.GONE);
            etTransferEquipmentRl.setVisibility(View.GONE);
            etUserShareRl.setVisibility(View.GONE);
            etUserShareSwitchBtn.setVisibility(View.GONE);
            removeEtBtn.setVisibility(View.GONE);
            userManageWarnTv.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        } else {
            etUserShareSwitchBtn.setChecked(isPublic);
        }
        etUserTitle.setText(deviceName);
    }

    private void registerEvent() {
        etUserBackBtn.setOnClickListener(this);
        etConnectWifiRl.setOnClickListener(this);
        etChangeNameRl.setOnClickListener(this);
        etTransferEquipmentRl.setOnClickListener(this);
        etUserBackBtn.setOnClickListener(this);
        removeEtBtn.setOnClickListener(this);
        // Unchecked-to-checked and back both go through openDevice unless the change came from a
        // failure revert.
        etUserShareSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Clears the flag before returning so that only the single callback caused by a
                // revert is skipped, and the next user toggle is sent normally.
                if (isError) {
                    isError = false;
                    return;
                }
                openDevice(isChecked);
            }
        });
    }

    //添加分享用户的事件点击
    private ShareUserAdapter.AddShareUserClickListener addShareUserClickListener = new ShareUserAdapter.AddShareUserClickListener() {
        @Override
        public void onAddShareUser() {
            // Opens the add-user screen for this device; when it posts ADD_SHARE_USER, onEvent
            // reloads the list.
            Intent intent = new Intent(EtUserManageActivity.this, EtAddUserActivity.class);
            intent.putExtra("deviceId", deviceId);
            ActivityUtils.startActivity(intent);
        }
    };

    //删除分享用户的点击事件
    private ShareUserAdapter.DeleteShareUserClickListener deleteShareUserClickListener = new ShareUserAdapter.DeleteShareUserClickListener() {
        @Override
        public void onDeleteShareUser() {
            // Opens the delete-user screen; its DELETE_SHARE_USER event triggers the same reload.
            Intent intent = new Intent(EtUserManageActivity.this, EtDeleteShareUserActivity.class);
            intent.putExtra("deviceId", deviceId);
            ActivityUtils.startActivity(intent);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        // Both share-user events fetch the whole list again rather than editing the adapter
        // locally.
        switch (baseEvent.getEventType()) {
            case ADD_SHARE_USER:
                getShareUser();
                break;
            case DELETE_SHARE_USER:
                getShareUser();
                break;
            case RENAME_DEVICE:
                // The cast assumes any event typed RENAME_DEVICE is posted as a RenameDeviceEvent.
                RenameDeviceEvent event = (RenameDeviceEvent) baseEvent;
                etUserTitle.setText(event.getDeviceName());
                break;
            default:
                break;
        }
    }

    private void openDevice(boolean isChecked) {
        // The switch state is sent as "1" when checked and "0" when unchecked; no progress dialog
        // is shown for this request.
        httpManager.request().publicDevice(userPreferences.getUserId(), deviceId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> miaoEntity) {
                // Posted only on success, so other screens that subscribe to it refresh their
                // public status only when the server accepted the change.
                EventBus.getDefault().post(new ChangePublicStatusEvent(EventType.CHANGE_PUBLIC_STATUS));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // Failure, error and no-network all restore the previous switch state, e.g. a
                // failed request to turn sharing on leaves the switch off again.
                isError = true;
                etUserShareSwitchBtn.setChecked(!isChecked);
            }

            @Override
            public void onError(Exception t) {
                isError = true;
                etUserShareSwitchBtn.setChecked(!isChecked);
            }

            @Override
            public void onNoNetwork() {
                isError = true;
                etUserShareSwitchBtn.setChecked(!isChecked);
            }
        });
    }

    private void getShareUser() {
        // The TypeToken tells the request to parse the body as a list of UserShareModel, which
        // onResponse reads back through getBodyList.
        httpManager.request().getShareUser(deviceId, userPreferences.getUserId(), new TypeToken<List<UserShareModel>>() {
        }.getType(), new MiaoHttpManager.Callback<UserShareModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<UserShareModel> miaoEntity) {
                hideProgressDialog();
                // Replaces the grid contents with the server list.
                shareUserAdapter.refreshData(miaoEntity.getBodyList());
            }

            @Override
            public void onFailure(MiaoHttpEntity<UserShareModel> entity) {
                hideProgressDialog();
                // Only code 1003 produces a message (the user is not a manager); any other failure
                // code just closes the progress dialog.
                if(entity.getCode() == 1003){
                    showMessage(R.string.toast_not_manager_jurisdiction);
                }
            }

            @Override
            public void onError(Exception t) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    /*
     * 移除etDevice的弹窗
     * */
    private void confirmRemoveEtDialog() {
        // First step of removal: a two-button prompt where only the positive button goes on to
        // unbindDevice, and the negative button just closes it.
        final CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.delete_et_and_unbinding));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                unbindDevice();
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

    /**
     * Final step after a successful unbind: a single-button dialog that cannot be dismissed by
     * back or an outside touch, so the user must press OK.
     */
    private void confirmDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.OK_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.unbinding_confirm));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The event tells other subscribers that the device is unbound, before the
                // activities above EtManageActivity are finished; passing false keeps
                // EtManageActivity itself open.
                EventBus.getDefault().post(new UnbindDeviceEvent(EventType.UNBIND_DEVICE));
                ActivityUtils.finishToActivity(EtManageActivity.class, false);
            }
        });
        final CloudCommonPopup dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 解绑DEVICE
     */
    private void unbindDevice() {
        // On success the confirm dialog is shown; failure and error both show the same
        // request-failed message and leave the screen as it is.
        httpManager.request().unbindDevice(deviceId, userPreferences.getUserId(), BaseModel.class, new MiaoHttpManager.Callback<BaseModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<BaseModel> miaoEntity) {
                hideProgressDialog();
                confirmDialog();
            }

            @Override
            public void onFailure(MiaoHttpEntity<BaseModel> entity) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception t) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The transfer, rename and remove rows are hidden for non-admins, so their cases are only
        // reached on the admin path.
        switch (v.getId()) {
            case R.id.et_connect_wifi_rl://连接WIFI
                connectWifi();
                break;
            case R.id.et_user_back_btn: //点击返回
                finish();
                break;
            case R.id.et_transfer_equipment_rl: //转移设备
                Intent intent = new Intent(this, EtTransferActivity.class);
                intent.putExtra("deviceId", deviceId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.et_change_name_rl: //更改名称
                Intent intentChangeDeviceName = new Intent(this, EtChangeDeviceNameActivity.class);
                intentChangeDeviceName.putExtra("deviceId", deviceId);
                // The rename screen also gets realName; its RENAME_DEVICE event updates the title
                // here through onEvent.
                intentChangeDeviceName.putExtra("realName", realName);
                startActivity(intentChangeDeviceName);
                break;
            case R.id.remove_et_btn: //删除ET
                confirmRemoveEtDialog();
                break;
            default:
                break;
        }
    }


    public void connectWifi() {
        // The location notice appears only on the first Wi-Fi attempt, and the flag is cleared at
        // once; the permission request below is not held back until that dialog is dismissed.
        if (FirstPreferences.getInstance(getApplicationContext()).isFirstETLocation()) {
            showLocationAlertDailog(this);
            FirstPreferences.getInstance(getApplicationContext()).setIsFirstETLocation(false);
        }


        // Both coarse and fine location are requested; the Wi-Fi history screen opens only from
        // onGranted.
        PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                showMessage(R.string.denied_wifi);
                // After a denial the user sees the message and the request is asked again.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent connectWifiIntent = new Intent(EtUserManageActivity.this, EtWifiHistoryActivity.class);
                connectWifiIntent.putExtra("deviceId", deviceId);
                ActivityUtils.startActivity(connectWifiIntent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Any denial, permanent or not, only shows the message and starts no screen.
                showMessage(R.string.denied_wifi);
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Makes the temporary permission activity full screen.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void showLocationAlertDailog(Activity activity) {
        // The click callback does nothing; the dialog only informs, with one button and no
        // dismissal by outside touch.
        SittingDialog dialog = new SittingDialog(activity, R.style.sittingDialog, unused -> {});
        dialog.setOneButton(true);
        dialog.setPositiveButton(getString(R.string.czur_location_dialog_ok));
        dialog.setTitle(getString(R.string.czur_dialog_title));
        dialog.setContent(getString(R.string.czur_et_location_alert_msg));
        dialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
