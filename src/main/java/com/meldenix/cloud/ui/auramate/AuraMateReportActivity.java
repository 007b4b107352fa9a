/*
 * Shows one device's usage reports from the local Realm store and keeps that store in step with
 * the server. On creation and on each pull-to-refresh, getReportList runs on an IO thread. It
 * fetches the server time and the report list, passing the stored report time, inserts each report
 * id not yet stored, then saves the server time as the new report time. Back on the main thread,
 * refreshFiles re-queries the activity's own Realm for this equipment, newest first, hands the
 * rows to the adapter and toggles the empty view. On destroy, every stored report is marked read
 * before that Realm is closed.
 */
package com.meldenix.cloud.ui.auramate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.ReportAdapter;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.model.AuraMateReportModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class AuraMateReportActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView userBackBtn;
    private TextView userTitle;
    private RecyclerView reportRecyclerView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * The main-thread Realm, opened in initComponent and closed in onDestroy; the background sync
     * never uses it and opens its own instance instead.
     */
    private Realm realm;
    private ReportAdapter reportAdapter;
    /**
     * Holds the results of the last refreshFiles query and stays null until the first sync
     * succeeds, so showEmpty may only run after refreshFiles.
     */
    private RealmResults<SPReportEntity> datas;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    private RelativeLayout emptyRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_report);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        // Opened before getReportList starts, because onSuccess reads this field to decide whether
        // the list can still be queried.
        realm = Realm.getDefaultInstance();
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        userBackBtn = findViewById(R.id.user_back_btn);
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        emptyRl = findViewById(R.id.empty_rl);
        userTitle = findViewById(R.id.user_title);
        userTitle.setText(R.string.aura_mate_report);
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        reportRecyclerView = findViewById(R.id.report_recyclerView);
        // The adapter starts with an empty list, and rows appear only once the first sync reaches
        // refreshFiles.
        initRecyclerView();
        // The dialog is hidden by both onSuccess and onFail of the background task, so it cannot
        // stay up after either outcome.
        showProgressDialog();
        getReportList();
    }

    private void showEmpty() {
        // Reads the live results set by refreshFiles, so the empty view follows the rows stored
        // for this equipment rather than the size of the server reply.
        if (datas.size() > 0) {
            emptyRl.setVisibility(View.GONE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        reportAdapter = new ReportAdapter(this, new ArrayList<>());
        reportRecyclerView.setHasFixedSize(true);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportRecyclerView.setAdapter(reportAdapter);
    }

    /**
     * A blocking request, so it is called only from the IO task. It returns the body list only
     * when the response code is 1000. A null response, any other code or any exception gives null,
     * and the caller then stores nothing and keeps the old report time.
     */
    private List<AuraMateReportModel> getReportList(String equipmentId) {
        try {
            MiaoHttpEntity<AuraMateReportModel> auraMateReportModelMiaoHttpEntity =
                    httpManager.request().
                            getAllUseReport(userPreferences.getUserId(), equipmentId, userPreferences.getReportTime(),
                                    new TypeToken<List<AuraMateReportModel>>() {
                                    }.getType());
            if (auraMateReportModelMiaoHttpEntity == null) {
                return null;
            }
            if (auraMateReportModelMiaoHttpEntity.getCode() == 1000) {
                return auraMateReportModelMiaoHttpEntity.getBodyList();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pull-to-refresh reruns the same sync as the first load; the spinner is stopped in the task's
     * onSuccess or onFail.
     */
    private OnRefreshListener onRefreshListener = refreshLayout -> {
        getReportList();//从服务器获取数据
    };

    /**
     * A blocking call made from the IO task that returns the body only for code 1000. Otherwise it
     * returns null, and any exception is logged and swallowed so that the report fetch still runs.
     */
    private String getServerTimeSync() {
        try {
            MiaoHttpEntity<String> stringMiaoHttpEntity = httpManager.request().
                    getServerTime(userPreferences.getUserId(), String.class);
            if (stringMiaoHttpEntity.getCode() == 1000) {
                return stringMiaoHttpEntity.getBody();
            } else {
                return null;
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
            return null;
        }
    }

    public void getReportList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // Realm instances are bound to the thread that opened them, so the IO thread opens
                // its own; try-with-resources closes it when doInBackground ends.
                try (final Realm realm = Realm.getDefaultInstance()) {
                    // The server time is taken before the list is requested. A report that reaches
                    // the server between the two calls may come back on the next sync as well, and
                    // the id lookup below then skips it.
                    final String serverTime = getServerTimeSync();
                    final List<AuraMateReportModel> reportList = getReportList(equipmentId);
                    // An empty or null list skips the write transaction entirely.
                    if (Validator.isNotEmpty(reportList)) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (AuraMateReportModel reportModel : reportList) {
                                    // Type 0 reports are keyed at server id plus 10000, as the
                                    // home's card refresh and FragmentAll key them.
                                    int id = reportModel.getId();
                                    if (reportModel.getType() == 0) {
                                        id = id + 10000;
                                    }
                                    // Only missing ids are created; an existing row keeps all its
                                    // fields, including haveRead. Example: server id 42 of type 0
                                    // is looked up as 10042, and id 42 of type 2 as 42.
                                    SPReportEntity reportEntity = realm.where(SPReportEntity.class)
                                            .equalTo("id", id).findFirst();
                                    if (reportEntity == null) {
                                        reportEntity = realm.createObject(SPReportEntity.class, id);
                                        reportEntity.setBeginTime(reportModel.getBeginTime());
                                        reportEntity.setCreateTime(reportModel.getCreateTime());
                                        reportEntity.setPushTime(reportModel.getPushTime());
                                        reportEntity.setEndTime(reportModel.getEndTime());
                                        reportEntity.setEquipmentUuid(reportModel.getEquipmentUuid());
                                        reportEntity.setErrorDuration(reportModel.getErrorDuration());
                                        reportEntity.setUsingDuration(reportModel.getUsingDuration());
                                        reportEntity.setProportion(reportModel.getProportion());
                                        // New rows start unread (0), and onDestroy later sets them
                                        // to 1.
                                        reportEntity.setHaveRead(0);
                                        reportEntity.setRightDuration(reportModel.getRightDuration());
                                        reportEntity.setSeriousErrorDuration(reportModel.getSeriousErrorDuration());
                                        reportEntity.setMildErrorDuration(reportModel.getMildErrorDuration());
                                        reportEntity.setModerateErrorDuration(reportModel.getModerateErrorDuration());
                                        reportEntity.setRightProportion(reportModel.getRightProportion());
                                        reportEntity.setSeriousProportion(reportModel.getSeriousProportion());
                                        reportEntity.setMildProportion(reportModel.getMildProportion());
                                        reportEntity.setModerateProportion(reportModel.getModerateProportion());
                                        reportEntity.setType(reportModel.getType());
                                        // reportId keeps the raw server id as text, so the row
                                        // keyed 10042 still stores "42".
                                        reportEntity.setReportId(reportModel.getId() + "");
                                        reportEntity.setTitle(reportModel.getTitle());
                                    }
                                }
                            }
                        });
                    }
                    // This runs even when no report came back, so the stored cutoff moves forward
                    // on every sync where both requests succeeded.
                    if (reportList != null && serverTime != null) {
                        userPreferences.setReportTime(serverTime);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                swipeRefreshLayout.finishRefresh();//结束刷新
                // The activity may be destroyed while the task runs. onDestroy closes this Realm,
                // and querying a closed Realm throws, so the list and empty view are then left
                // alone.
                if (!realm.isClosed()) {
                    refreshFiles();
                    showEmpty();
                }
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Passing false ends the refresh animation as a failure.
                swipeRefreshLayout.finishRefresh(false);//结束刷新
                hideProgressDialog();
            }
        });
    }

    private void refreshFiles() {
        // Filters by this activity's equipmentId and sorts by createTime, newest first.
        // RealmResults are live, so later writes to these rows show through the adapter.
        datas = realm.where(SPReportEntity.class).equalTo("equipmentUuid", equipmentId).sort("createTime", Sort.DESCENDING).findAll();
        reportAdapter.refreshData(datas);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_back_btn) {
            finish();
        }
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
        setNetListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The query has no equipment filter, so all stored reports of all devices are marked read.
        // The transaction runs synchronously on the main thread and must finish before the Realm
        // is closed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SPReportEntity> results = realm.where(SPReportEntity.class).sort("createTime", Sort.DESCENDING).findAll();
                for (SPReportEntity result : results) {
                    result.setHaveRead(1);
                }
            }
        });
        // After this, a sync that finishes later sees isClosed and skips refreshFiles.
        realm.close();
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }
}
