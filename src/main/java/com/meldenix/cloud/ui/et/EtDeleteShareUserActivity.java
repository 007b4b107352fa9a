/*
 * Lists the users a device is shared with and lets the current user remove the ones they select.
 * onCreate binds the views, builds an adapter over an empty list, and then getShareUser loads the
 * users for the deviceId from the intent into it. Adapter check callbacks keep userIds in step and
 * show a finish button with a count. Tapping that button opens a confirm popup whose positive
 * button calls deleteShareUser. On success it posts a DeleteShareUserEvent and closes the screen.
 */
package com.meldenix.cloud.ui.et;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.DeleteUserAdapter;
import com.meldenix.cloud.event.DeleteShareUserEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.UserInfoModel;
import com.meldenix.cloud.model.UserShareModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EtDeleteShareUserActivity extends BaseActivity implements View.OnClickListener {

    private ImageView etDeleteShareUserBackBtn;
    private TextView etDeleteShareUserFinishBtn;
    private RecyclerView etDeleteShareUserRecyclerView;
    private TextView etDeleteShareUserTitle;
    private String deviceId;
    private DeleteUserAdapter deleteUserAdapter;
    private CloudCommonPopup commonPopup;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * User ids of the checked rows; this is the list sent to the delete request.
     */
    private List<String> userIds;
    private List<UserShareModel> userShareModels;
    /**
     * Replaced by the adapter's own map on every check callback; its size drives the finish
     * button's label and visibility.
     */
    private LinkedHashMap<String, Boolean> isCheckedMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_delete_share_user);
        // Views must be found before listeners are attached, and the adapter must exist before
        // getShareUser's response calls refreshData on it.
        initComponent();
        registerEvent();
        initRecyclerView();
        getShareUser();
    }

    private void registerEvent() {
        etDeleteShareUserBackBtn.setOnClickListener(this);
        etDeleteShareUserFinishBtn.setOnClickListener(this);
    }

    private void initComponent() {
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);
        deviceId = getIntent().getStringExtra("deviceId");
        etDeleteShareUserBackBtn = findViewById(R.id.et_delete_share_user_back_btn);
        etDeleteShareUserTitle = findViewById(R.id.et_delete_share_user_title);
        etDeleteShareUserFinishBtn = findViewById(R.id.et_delete_share_user_finish_btn);
        etDeleteShareUserRecyclerView = findViewById(R.id.et_delete_share_user_recyclerView);
        etDeleteShareUserTitle.setText(R.string.et_delete_share_title);
    }

    private void initRecyclerView() {
        userIds = new ArrayList<>();
        userShareModels = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        // The adapter starts with the empty userShareModels list; rows appear only when
        // getShareUser's response is passed to refreshData.
        deleteUserAdapter = new DeleteUserAdapter(this, userShareModels);
        deleteUserAdapter.setOnItemClickListener(onItemClickListener);
        deleteUserAdapter.setOnItemCheckListener(onItemCheckListener);
        etDeleteShareUserRecyclerView.setHasFixedSize(true);
        etDeleteShareUserRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etDeleteShareUserRecyclerView.setAdapter(deleteUserAdapter);
    }


    private DeleteUserAdapter.onItemClickListener onItemClickListener = new DeleteUserAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, UserShareModel model, CheckBox cb_item) {
            // A row tap only flips that row's checkbox; it does not change userIds itself.
            cb_item.setChecked(!cb_item.isChecked());
        }
    };

    private DeleteUserAdapter.OnItemCheckListener onItemCheckListener = new DeleteUserAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, UserShareModel model, boolean isChecked, LinkedHashMap<String, Boolean> isCheckedMap, int count) {
            EtDeleteShareUserActivity.this.isCheckedMap = isCheckedMap;
            if (isChecked) {
                userIds.add(model.getUserId());
            } else {
                // remove(Object) drops the first entry equal to this id.
                userIds.remove(model.getUserId());
            }

            // The label gets the map's size as text, so a map of size 3 fills in "3"; an empty map
            // hides the button.
            if (isCheckedMap.size() > 0) {
                etDeleteShareUserFinishBtn.setText(String.format(getString(R.string.et_delete_share_finish), isCheckedMap.size() + ""));
                etDeleteShareUserFinishBtn.setVisibility(View.VISIBLE);
            } else {
                etDeleteShareUserFinishBtn.setVisibility(View.GONE);
            }
        }
    };

    private void deleteShareUser() {
        // The selected ids are converted with EtUtils.transFiles before sending; the response is
        // parsed as a list of UserInfoModel.
        httpManager.request().deleteShareUsers(userPreferences.getUserId(), deviceId,
                EtUtils.transFiles(userIds), new TypeToken<List<UserInfoModel>>() {
                }.getType(), new MiaoHttpManager.Callback<UserInfoModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserInfoModel> entity) {
                        hideProgressDialog();
                        // Listeners are notified before this screen closes; the response body is
                        // not read.
                        EventBus.getDefault().post(new DeleteShareUserEvent(EventType.DELETE_SHARE_USER));
                        ActivityUtils.finishActivity(EtDeleteShareUserActivity.this);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserInfoModel> entity) {
                        hideProgressDialog();
                        // Code 1022 gets its own message; every other failure code shows the
                        // generic server error.
                        if (entity.getCode() == 1022) {
                            showMessage(R.string.toast_device_this_people_is_using);
                        } else {
                            showMessage(R.string.toast_server_error);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        showMessage(R.string.toast_server_error);
                    }
                });
    }


    private void getShareUser() {
        httpManager.request().getShareUser(deviceId, userPreferences.getUserId(),
                new TypeToken<List<UserShareModel>>() {
                }.getType(), new MiaoHttpManager.Callback<UserShareModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<UserShareModel> entity) {
                        hideProgressDialog();
                        // The adapter is refilled with the list body of the response.
                        deleteUserAdapter.refreshData(entity.getBodyList());
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<UserShareModel> entity) {
                        hideProgressDialog();
                        // Only code 1003 shows a message; other failure codes leave the list empty
                        // without notice.
                        if (entity.getCode() == 1003) {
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

    private void showConfirmDeleteDialog() {
        final CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this,
                CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commonPopup is assigned by create() before show(), so it is normally set when
                // this button fires.
                if (commonPopup != null) {
                    commonPopup.dismiss();
                }
                deleteShareUser();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; the current selection is kept.
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        commonPopup.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.et_delete_share_user_back_btn:
                finish();
                break;

            case R.id.et_delete_share_user_finish_btn:
                showConfirmDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Nothing is released here beyond what the base class does.
        super.onDestroy();
    }
}
