/*
 * Lets the user find another account and share the device given by the deviceId extra with it. A
 * search term is first checked locally with two RegexUtils checks. searchUser then queries the
 * user service with the session token. The single returned user goes to the adapter and the
 * results area becomes visible, while failures hide it. Tapping a result calls addUser unless its
 * id equals the current user's id. A successful add posts ADD_SHARE_USER on the default EventBus.
 * initViews must run before setupRecyclerView and before any click, since it sets the session,
 * client and views both requests use.
 */
package com.meldenix.global.cloud.ui.et;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.c;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.SearchUserAdapter;
import com.meldenix.global.cloud.event.AddShareUserEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.model.SearchUserModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EtAddUserActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleTextView;
    private EditText searchEditText;
    private TextView searchButton;
    private RecyclerView resultRecyclerView;
    private View searchDivider;
    /**
     * user
     */
    private SessionManager userManager;
    /**
     * adapter
     */
    private SearchUserAdapter userAdapter;
    /**
     * Starts empty when handed to the adapter; search results go to refreshData as a new list
     * rather than being added here.
     */
    private List<SearchUserModel> userList;
    /**
     * deviceId
     */
    private String deviceId;

    /**
     * api
     */
    private ApiClient networkManager;

    /**
     * Created with the activity, but it reads userManager and deviceId only when a row is tapped,
     * after initViews has set them.
     */
    private SearchUserAdapter.OnItemClickListener itemClickListener = new SearchUserAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, SearchUserModel userModel) {
            LogUtils.b(deviceId);
            //不能给自己分享
            if (userModel.getId().equals(userManager.getUserId())) {
                showMessage(R.string.toast_add_people_not_self);
            } else {
                addUser(deviceId, userModel.getId());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        c.a(this, true);
        setContentView(R.layout.activity_et_add_user);

        initViews();
        setListeners();
        // setupRecyclerView uses resultRecyclerView found in initViews, so it must come after it.
        setupRecyclerView();
    }

    private void initViews() {
        userManager = SessionManager.getInstance(this);
        networkManager = ApiClient.getInstance();
        deviceId = getIntent().getStringExtra("deviceId");

        searchDivider = findViewById(R.id.et_search_divider);

        backButton = (ImageView) findViewById(R.id.normal_back_btn);
        titleTextView = (TextView) findViewById(R.id.normal_title);
        searchEditText = (EditText) findViewById(R.id.et_add_user_edt);
        searchButton = (TextView) findViewById(R.id.et_add_user_search_btn);
        resultRecyclerView = (RecyclerView) findViewById(R.id.et_add_recyclerView);

        titleTextView.setText(R.string.et_search);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        userList = new ArrayList<>();
        userAdapter = new SearchUserAdapter(this, userList);
        userAdapter.setOnItemClickListener(itemClickListener);

        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relaying out the view itself.
        resultRecyclerView.setHasFixedSize(true);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(userAdapter);
    }

    private void searchUser(final String userStr) {
        // The term is sent exactly as typed, with no trimming, together with the session token.
        networkManager.getUserService().searchUser(userManager.getToken(), userStr, SearchUserModel.class, new HttpClientHolder.RequestCallback<SearchUserModel>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<SearchUserModel> result) {
                hideProgressDialog();
                resultRecyclerView.setVisibility(View.VISIBLE);
                searchDivider.setVisibility(View.VISIBLE);
                // The response carries one user, so it is wrapped in a new one-element list before
                // being passed to refreshData.
                List<SearchUserModel> temp = new ArrayList<SearchUserModel>();
                temp.add(result.getData());
                userAdapter.refreshData(temp);
                LogUtils.b(new Gson().toJson(result));
            }

            @Override
            public void onFailure(MiaoHttpEntity<SearchUserModel> result) {
                hideProgressDialog();
                // Only code 1018 shows the user-not-found message; other failure codes hide the
                // results with no message.
                if (result.getCode() == 1018) {
                    showMessage(R.string.toast_user_no_exist);
                }
                // Hiding the list and divider on every failure keeps an earlier result from
                // staying on screen next to a failed search.
                resultRecyclerView.setVisibility(View.GONE);
                searchDivider.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                resultRecyclerView.setVisibility(View.GONE);
                searchDivider.setVisibility(View.GONE);
            }
        });
    }

    private void addUser(String deviceId, String sharedId) {
        // Arguments go in this order: device id, the chosen user's id, then the current user's id.
        networkManager.getEtService().addShareUser(deviceId, sharedId, userManager.getUserId(), String.class, new HttpClientHolder.RequestCallback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                EventBus.getDefault().post(new AddShareUserEvent(EventType.ADD_SHARE_USER));
                // The event is posted before this class is passed to ActivityUtils.b, so listeners
                // are told of the new share first.
                ActivityUtils.b(EtAddUserActivity.class);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                // Only code 1003 shows add_fail; other failure codes only close the dialog.
                if (response.getCode() == 1003) {
                    showMessage(R.string.toast_add_fail);
                }
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_add_user_search_btn:
                //invoke search user request
                String userStr = searchEditText.getText().toString();
                // An empty field and input that fails both RegexUtils checks show the same format
                // message; input that passes either check is searched.
                if (userStr.length() == 0) {
                    showMessage(R.string.toast_format_wrong);
                } else if (RegexUtils.b(userStr) || RegexUtils.a(userStr)) {
                    searchUser(userStr);
                } else {
                    showMessage(R.string.toast_format_wrong);
                }
                break;
            case R.id.normal_back_btn:
                ActivityUtils.a(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
