/*
 * Lists one device's reports stored in Realm, newest first, after syncing new ones from the
 * server. getReportList() runs on an IO thread: it fetches the server time and the reports since
 * the stored report time, inserts reports not yet stored, and advances the stored time. Its
 * onSuccess callback re-queries the fragment's own Realm, refreshes the adapter and toggles the
 * empty view. Pull-to-refresh repeats the sync. Tapping a report with a positive type asks the
 * host AuraMateReportNewActivity to show it. On destroy, every stored report is marked read and
 * the Realm is closed.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.ReportAdapter;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.model.AuraMateReportModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuraMateReportNewActivity;
import com.meldenix.cloud.ui.base.BaseFragment;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FragmentAll extends BaseFragment {


    /**
     * Device UUID from the arguments; it is sent with the request and used to filter stored
     * reports by equipmentUuid.
     */
    protected String equipmentId;
    protected String title;
    protected String reportId;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    /**
     * Realm instance for the fragment's thread, opened in initComponent and closed in onDestroy;
     * the background sync opens its own instance because Realm instances are confined to their
     * thread.
     */
    private Realm realm;

    private ReportAdapter reportAdapter;
    private RecyclerView reportRecyclerView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Live query results, null until the first successful sync.
     */
    private RealmResults<SPReportEntity> datas;
    private RelativeLayout emptyRl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_all,container,false);
    }

    /**
     * initComponent finds views through getActivity(), which searches the host's whole hierarchy,
     * including this fragment's inflated layout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if(null!=arguments){
            equipmentId = arguments.getString("equipmentId");
            title = arguments.getString("title");
        }
        initComponent();
    }

    /**
     * Only the equipment ID goes into the arguments, so title stays null unless a caller adds it.
     */
    public static FragmentAll newInstance(String entityClass) {

        Bundle args = new Bundle();
        FragmentAll fragment = new FragmentAll();
        args.putString("equipmentId", entityClass);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the adapter must exist before getReportList starts, because its onSuccess
     * refreshes it.
     */
    private void initComponent() {
        realm = Realm.getDefaultInstance();
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();

        swipeRefreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        reportRecyclerView = getActivity().findViewById(R.id.report_recyclerView);
        emptyRl = getActivity().findViewById(R.id.empty_rl);


        initRecyclerView();
        // The dialog is hidden in either onSuccess or onFail.
        showProgressDialog();
        getReportList();
    }

    /**
     * Shows the empty view when datas is absent or has no rows, and hides it otherwise.
     */
    private void showEmpty(){
        if (Validator.isEmpty(datas)){
            emptyRl.setVisibility(View.VISIBLE);
            return;
        }

        if (datas.size() > 0) {
            emptyRl.setVisibility(View.GONE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView(){
        // Starts empty; refreshFiles supplies the data later.
        reportAdapter = new ReportAdapter(getActivity(),new ArrayList<>());
        reportRecyclerView.setHasFixedSize(true);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        reportAdapter.setOnItemClickListener(new ReportAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, SPReportEntity reportModel) {

                // The host must be AuraMateReportNewActivity, or this cast throws
                // ClassCastException.
                AuraMateReportNewActivity activity = (AuraMateReportNewActivity)getActivity();

                int type = reportModel.getType();

                int id = reportModel.getId();

                // Type 0 reports do not open. For positive types the local key equals the server
                // ID, because only type 0 keys are offset.
                if (type > 0){
                    activity.setFragment(type,id);
                }
            }
        });

        reportRecyclerView.setAdapter(reportAdapter);

    }

    /**
     * Blocking call for the device's reports since the stored reportTime. It returns the body list
     * only for code 1000, and returns null on a null response, any other code or any exception.
     */
    private List<AuraMateReportModel> getReportList(String equipmentId){
        String reportTime = userPreferences.getReportTime();

        try {
            MiaoHttpEntity<AuraMateReportModel> entity = httpManager.request().getAllUseReport(userPreferences.getUserId(),equipmentId,reportTime,new TypeToken<List<AuraMateReportModel>>() {}.getType());

            if (entity == null){
                return null;
            }

            if (entity.getCode() == 1000){
                return entity.getBodyList();
            }else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Blocking call that returns the server time on code 1000 and null otherwise; exceptions are
     * logged and swallowed.
     */
    private String getServerTimeSync() {
        try {
            MiaoHttpEntity<String> entity = httpManager.request().getServerTime(userPreferences.getUserId(),String.class);
            if(entity.getCode() == 1000){
                return entity.getBody();
            }else {
                return null;
            }
        }catch (Exception e){
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Network and database work run on an IO thread, and ThreadUtils delivers onSuccess and onFail
     * on the main thread.
     */
    public void getReportList(){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {

                // try-with-resources closes this thread's Realm when the block ends, even if it
                // throws.
                try (Realm realm1 = Realm.getDefaultInstance()) {
                    // Taken before the list request; it becomes the next sync's reportTime only
                    // when both calls return.
                    String time = getServerTimeSync();
                    List<AuraMateReportModel> reportList = getReportList(equipmentId);
                    if (Validator.isNotEmpty(reportList)){
                        realm1.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (AuraMateReportModel report : reportList) {

                                    int id = report.getId();
                                    // 类型为 0 的报告 id 加 10000 作为本地主键
                                    if (0 == report.getType()){
                                        // For example, a type 0 report with server ID 42 is stored
                                        // under key 10042.
                                        id = id + 10000;
                                    }


                                    // Rows that already exist are skipped rather than updated, so
                                    // they keep their fields and their read flag.
                                    SPReportEntity entity = realm.where(SPReportEntity.class).equalTo("id",id).findFirst();

                                    if (entity == null){
                                        SPReportEntity spReportEntity = realm.createObject(SPReportEntity.class, id);
                                        spReportEntity.setBeginTime(report.getBeginTime());
                                        spReportEntity.setCreateTime(report.getCreateTime());
                                        spReportEntity.setPushTime(report.getPushTime());
                                        spReportEntity.setEndTime(report.getEndTime());
                                        spReportEntity.setEquipmentUuid(report.getEquipmentUuid());
                                        spReportEntity.setErrorDuration(report.getErrorDuration());
                                        spReportEntity.setUsingDuration(report.getUsingDuration());
                                        spReportEntity.setProportion(report.getProportion());
                                        // New reports start unread; onDestroy sets haveRead to 1.
                                        spReportEntity.setHaveRead(0);
                                        spReportEntity.setRightDuration(report.getRightDuration());
                                        spReportEntity.setSeriousErrorDuration(report.getSeriousErrorDuration());
                                        spReportEntity.setMildErrorDuration(report.getMildErrorDuration());
                                        spReportEntity.setModerateErrorDuration(report.getModerateErrorDuration());
                                        spReportEntity.setRightProportion(report.getRightProportion());
                                        spReportEntity.setSeriousProportion(report.getSeriousProportion());
                                        spReportEntity.setMildProportion(report.getMildProportion());
                                        spReportEntity.setModerateProportion(report.getModerateProportion());
                                        spReportEntity.setType(report.getType());

                                        // Keeps the unoffset server ID as text, e.g. "42" for key
                                        // 10042.
                                        spReportEntity.setReportId(report.getId() + "");

                                        spReportEntity.setTitle(report.getTitle());
                                    }
                                }
                            }});
                    }
                    // A non-null list includes an empty one; if either call fails, the stored time
                    // is unchanged and the next sync retries from the old time.
                    if (reportList != null && time != null) {
                        userPreferences.setReportTime(time);
                    }
                }


                return null;
            }

            @Override
            public void onSuccess(Void result) {
                swipeRefreshLayout.finishRefresh();
                // onDestroy may have closed realm while the task was running, and querying a
                // closed Realm would throw.
                if (!realm.isClosed()) {
                    FragmentAll.this.refreshFiles();
                    showEmpty();
                }
                FragmentAll.this.hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Passing false marks the pull-to-refresh as failed.
                swipeRefreshLayout.finishRefresh(false);
                FragmentAll.this.hideProgressDialog();
            }
        });
    }

    /**
     * Queries this device's reports, newest createTime first; RealmResults are live, so later
     * writes on this Realm show up in datas.
     */
    private void refreshFiles() {
        datas = realm.where(SPReportEntity.class).equalTo("equipmentUuid",equipmentId)
                .sort("createTime", Sort.DESCENDING).findAll();
        reportAdapter.refreshData(datas);
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            getReportList();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks every stored report read, for all devices and not just this one, before the
        // fragment's Realm is closed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SPReportEntity> reportEntities = realm.where(SPReportEntity.class).sort("createTime", Sort.DESCENDING).findAll();
                for (SPReportEntity reportEntity : reportEntities) {
                    reportEntity.setHaveRead(1);
                }
            }});
        realm.close();
    }

    public interface MyOnItemClickListener {
        /**
         * 点击时的回调
         *
         * @param view 点击的view
         */
        void OnItemClickListener(View view);
    }
}
