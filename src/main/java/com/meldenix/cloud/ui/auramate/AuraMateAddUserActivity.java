/*
 * Lets the user look up another account by login name and add it as a share user for the current
 * equipmentId. The search button checks the typed name and calls searchUser, whose result fills a
 * one-row list. Tapping that row runs addShareUser, unless the row's id is the logged-in user's. A
 * successful add posts an AddShareUserEvent on the default EventBus and finishes the screen, so
 * listeners elsewhere can refresh. Both requests share the base activity's progress dialog: each
 * onStart shows it and every other callback hides it.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateSearchUserAdapter;
import com.meldenix.cloud.event.AddShareUserEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.SearchUserModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuraMateAddUserActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView normalTitle;
    private EditText etAddUserEdt;
    private TextView etAddUserSearchBtn;
    private RecyclerView etAddRecyclerView;
    private AuraMateSearchUserAdapter searchAdapter;
    /**
     * Starting list handed to the adapter; later search results reach the adapter through
     * refreshData as new lists rather than being added here.
     */
    private List<SearchUserModel> userShareModels;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    private TextView searchTitle;

    /**
     * Handles a tap on a search result. Comparing the row's id with the stored user id stops users
     * from adding themselves: a match shows a toast and sends no request.
     */
    private AuraMateSearchUserAdapter.onItemClickListener onItemClickListener = new AuraMateSearchUserAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, SearchUserModel searchUserModel) {
            if (searchUserModel.getId().equals(userPreferences.getUserId())) {
                showMessage(R.string.toast_add_people_not_self);
                return;
            }
            addShareUser(searchUserModel.getId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        // initComponent must run before registerEvent and initRecyclerView, because both use views
        // and the preferences it looks up.
        setContentView(R.layout.activity_aura_mate_add_user);
        initComponent();
        registerEvent();
        initRecyclerView();
    }

    /**
     * Returns true exactly when equipmentId is non-empty; a null or empty id gives false.
     */
    @Override
    public boolean PCNeedFinish() {
        if (!TextUtils.isEmpty(equipmentId)) {
            return true;
        }
        return false;
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        searchTitle = (TextView) findViewById(R.id.search_title);
        normalBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        normalTitle = (TextView) findViewById(R.id.user_title);
        etAddUserEdt = (EditText) findViewById(R.id.et_add_user_edt);
        etAddUserSearchBtn = (TextView) findViewById(R.id.et_add_user_search_btn);
        etAddRecyclerView = (RecyclerView) findViewById(R.id.et_add_recyclerView);

        normalTitle.setText(R.string.invite_family);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        etAddUserSearchBtn.setOnClickListener(this);
        setNetListener();
    }

    private void initRecyclerView() {
        userShareModels = new ArrayList<>();
        searchAdapter = new AuraMateSearchUserAdapter(this, userShareModels);
        searchAdapter.setOnItemClickListener(onItemClickListener);
        etAddRecyclerView.setHasFixedSize(true); // 提高性能
        etAddRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etAddRecyclerView.setAdapter(searchAdapter);
    }

    /**
     * 搜索用户
     *
     * @param loginName
     */
    private void searchUser(String loginName) {
        // Looks up one account by channel and login name; the response body is a single
        // SearchUserModel, not a list.
        httpManager.requestPassport().searchUser(userPreferences.getChannel(), loginName, SearchUserModel.class, new MiaoHttpManager.Callback<SearchUserModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<SearchUserModel> response) {
                hideProgressDialog();
                etAddRecyclerView.setVisibility(View.VISIBLE);
                // Wrapping the body in a fresh one-element list makes each search replace the
                // previous result, so the list never shows more than one user.
                List<SearchUserModel> searchUserModels = new ArrayList<>();
                searchUserModels.add(response.getBody());
                searchAdapter.refreshData(searchUserModels);
                searchTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(MiaoHttpEntity<SearchUserModel> response) {
                hideProgressDialog();
                // Only code 1018 opens the tip popup. Every failure, and onError too, hides the
                // list and its title so an older result does not stay on screen.
                if (response.getCode() == 1018) {
                    showUserTip(getString(R.string.toast_user_no_exist));
                }
                etAddRecyclerView.setVisibility(View.GONE);
                searchTitle.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                etAddRecyclerView.setVisibility(View.GONE);
                searchTitle.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 显示提示弹窗
     *
     * @param tip
     */
    private void showUserTip(String tip) {
        // One-button popup whose listeners only dismiss it; with outside touches not cancelling
        // it, the user has to press the button to close it.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(tip);

        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup popup = builder.create();
        popup.setCanceledOnTouchOutside(false);
        popup.show();
    }

    /**
     * 添加共享用户
     */
    private void addShareUser(String userID) {
        // Sends the logged-in user's id, the equipmentId and the chosen user's id.
        httpManager.request().addAuraMateShareUser(userPreferences.getUserId(), equipmentId, userID, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                EventBus.getDefault().post(new AddShareUserEvent(EventType.ADD_AURA_SHARE_USER));
                ActivityUtils.finishActivity(AuraMateAddUserActivity.class);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Codes 1003 and 1081 show a toast and keep the screen open so another user can be
                // chosen; 1080 and any other code close the screen without a message.
                if (response.getCode() == 1003) {
                    showMessage(R.string.toast_add_fail);
                } else if (response.getCode() == 1080) {
                    ActivityUtils.finishActivity(AuraMateAddUserActivity.class);
                } else if (response.getCode() == 1081) {
                    showMessage(R.string.toast_add_more_than_three);
                } else {
                    ActivityUtils.finishActivity(AuraMateAddUserActivity.class);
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
        switch (v.getId()) {
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.et_add_user_search_btn:
                // Empty input gets the account-empty tip. Otherwise, a true result from
                // isValidatorLoginName shows the format tip, and only a false result starts the
                // search; for example, an empty field never sends a request.
                String loginName = etAddUserEdt.getText().toString();
                if (loginName.length() == 0) {
                    showUserTip(getString(R.string.account_empty));
                } else {
                    if (isValidatorLoginName(loginName)) {
                        showUserTip(getString(R.string.toast_format_wrong));
                    } else {
                        searchUser(loginName);
                    }
                }
                break;
        }
    }
}
