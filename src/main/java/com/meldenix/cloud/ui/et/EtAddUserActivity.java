/*
 * Lets the owner share a device by searching for another user and adding them. The search button
 * checks the typed name and sends searchUser with the user's channel, and the single user returned
 * is shown in the list. Tapping that user, unless it is the signed-in user, sends
 * addDeviceShareUser for the deviceId extra. On success it posts an AddShareUserEvent and closes
 * this screen. initComponent must run before initRecyclerView and the click handlers, since they
 * use the views and preferences set there.
 */
package com.meldenix.cloud.ui.et;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.SearchUserAdapter;
import com.meldenix.cloud.event.AddShareUserEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.SearchUserModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EtAddUserActivity extends BaseActivity implements View.OnClickListener {

    private ImageView normalBackBtn;
    private TextView normalTitle;
    private EditText etAddUserEdt;
    private TextView etAddUserSearchBtn;
    private RecyclerView etAddRecyclerView;
    private HttpManager httpManager;
    /**
     * The same list instance is handed to the adapter. Results reach the screen through
     * refreshData, not by editing this list.
     */
    private List<SearchUserModel> userShareModels;
    private SearchUserAdapter searchAdapter;
    /**
     * Comes from the "deviceId" extra and is the device each share request targets.
     */
    private String deviceId;
    private View etSearchDivider;
    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_add_user);

        initComponent();
        registerEvent();
        // Runs after initComponent because it configures etAddRecyclerView, which is looked up
        // there.
        initRecyclerView();
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();

        deviceId = getIntent().getStringExtra("deviceId");

        etSearchDivider = findViewById(R.id.et_search_divider);
        normalBackBtn = findViewById(R.id.normal_back_btn);
        normalTitle = findViewById(R.id.normal_title);
        etAddUserEdt = findViewById(R.id.et_add_user_edt);
        etAddUserSearchBtn = findViewById(R.id.et_add_user_search_btn);
        etAddRecyclerView = findViewById(R.id.et_add_recyclerView);

        normalTitle.setText(R.string.et_search);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        etAddUserSearchBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        userShareModels = new ArrayList<SearchUserModel>();
        searchAdapter = new SearchUserAdapter(this, userShareModels);
        searchAdapter.setOnItemClickListener(onItemClickListener);
        etAddRecyclerView.setHasFixedSize(true);
        etAddRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etAddRecyclerView.setAdapter(searchAdapter);
    }

    /**
     * Created as a field initializer before onCreate, but it reads userPreferences only when
     * tapped, after initComponent has set it.
     */
    private SearchUserAdapter.onItemClickListener onItemClickListener = new SearchUserAdapter.onItemClickListener() {

        @Override
        public void onItemClick(int position, SearchUserModel searchUserModel) {
            // Sharing with yourself is refused on the client. Matching ids show a toast and no
            // request is sent.
            if (searchUserModel.getId().equals(userPreferences.getUserId())) {

                showMessage(R.string.toast_add_people_not_self);
            } else {

                addShareUser(deviceId, searchUserModel.getId());
            }
        }
    };

    private void searchUser(String keyword) {
        httpManager.requestPassport().searchUser(userPreferences.getChannel(), keyword, SearchUserModel.class,
                new MiaoHttpManager.Callback<SearchUserModel>() {

                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<SearchUserModel> entity) {
                        hideProgressDialog();

                        etAddRecyclerView.setVisibility(View.VISIBLE);
                        etSearchDivider.setVisibility(View.VISIBLE);
                        // The response body holds one user, so the list always shows at most one
                        // row and replaces any earlier result.
                        List<SearchUserModel> list = new ArrayList<>();
                        list.add(entity.getBody());
                        searchAdapter.refreshData(list);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<SearchUserModel> entity) {
                        hideProgressDialog();

                        // Only code 1018 produces the "user does not exist" toast. Other failure
                        // codes just hide the list with no message.
                        if (entity.getCode() == 1018)
                            showMessage(R.string.toast_user_no_exist);
                        // Hiding the list and divider here hides the last result shown, though the
                        // adapter still holds it.
                        etAddRecyclerView.setVisibility(View.GONE);
                        etSearchDivider.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {

                        hideProgressDialog();
                        // Errors hide the results the same way a failure does, but show no
                        // message.
                        etAddRecyclerView.setVisibility(View.GONE);
                        etSearchDivider.setVisibility(View.GONE);
                    }

                });
    }

    private void addShareUser(String deviceId, String userShareId) {
        httpManager.request().addDeviceShareUser(deviceId, userShareId, userPreferences.getUserId(), String.class,
                new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {

                        hideProgressDialog();

                        // The event is posted before this screen closes, so listeners learn of the
                        // new share even though this activity is gone.
                        EventBus.getDefault().post(new AddShareUserEvent(EventType.ADD_SHARE_USER));

                        ActivityUtils.finishActivity(EtAddUserActivity.class);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {

                        hideProgressDialog();
                        // Only code 1003 shows a toast. Any other failure leaves the screen open
                        // with no message.
                        if (entity.getCode() == 1003)
                            showMessage(R.string.toast_add_fail);
                    }

                    @Override
                    public void onError(Exception e) {

                        hideProgressDialog();
                        // Errors always show the server-error toast, unlike failures, which show
                        // one only for code 1003.
                        showMessage(R.string.toast_server_error);
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_back_btn:

                ActivityUtils.finishActivity(this);
                break;
            case R.id.et_add_user_search_btn:

                // The text is not trimmed, so input made only of spaces passes the empty check.
                String userName = etAddUserEdt.getText().toString();
                if (userName.length() == 0) {
                    showMessage(R.string.toast_format_wrong);
                } else {
                    // A true result from isValidatorLoginName is treated as a bad format and stops
                    // the search. Only false lets searchUser run.
                    if (isValidatorLoginName(userName)) {
                        showMessage(R.string.toast_format_wrong);
                    } else {
                        searchUser(userName);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class. No requests or listeners are released here.
        super.onDestroy();
    }
}
