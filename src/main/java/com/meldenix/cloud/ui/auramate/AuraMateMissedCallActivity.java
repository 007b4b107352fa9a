/*
 * Shows the user's missed calls from the default Realm, newest first, and keeps them in step with
 * the server. On creation the adapter is bound to a Realm query, and getCallAndSetup then runs a
 * background sync. That sync fetches the server time, the missed calls since the stored call time,
 * and the user's devices. It inserts calls not yet stored and removes calls whose device is not in
 * the device list. Pull-to-refresh runs the same insert without the device pruning and saves the
 * report time rather than the call time. The activity's own Realm lives from initComponent to
 * onDestroy, and every stored call is marked read just before it closes.
 */
package com.meldenix.cloud.ui.auramate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.MissedCallAdapter;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.RefreshMissedCallEvent;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.MissedCallModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateMissedCallActivity extends AuramateBaseActivity implements View.OnClickListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout emptyRl;
    private ImageView normalBackBtn;
    private TextView normalTitle;
    private RecyclerView missedRecyclerView;
    private MissedCallAdapter missedCallAdapter;

    /**
     * UI-thread Realm opened in initComponent and closed in onDestroy. Background tasks open their
     * own instance instead, because Realm instances are confined to the thread that opened them.
     */
    private Realm realm;
    /**
     * Realm results sorted by createTime, newest first; showEmpty decides the empty view from its
     * size.
     */
    private RealmResults<MissedCallEntity> datas;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    /**
     * Used by the refresh failure path to post the refresh-layout update as a Runnable.
     */
    private WeakHandler handler;
    private SimpleDateFormat formatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_missed_video);

        // initComponent must run first: registerEvent and initRecyclerView use the views, Realm
        // and preferences it assigns.
        initComponent();
        registerEvent();
        initRecyclerView();
    }

    private void initComponent() {
        realm = Realm.getDefaultInstance();
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        normalBackBtn = this.findViewById(R.id.normal_back_btn);
        normalTitle = this.findViewById(R.id.normal_title);
        normalTitle.setText(R.string.missed);
        missedRecyclerView = this.findViewById(R.id.missed_recyclerView);
        smartRefreshLayout = this.findViewById(R.id.refresh_layout);
        // A pull gesture starts getMissedCallListRefresh, which must call finishRefresh on both
        // success and failure to stop the spinner.
        smartRefreshLayout.setOnRefreshListener(onRefreshListener);
        handler = new WeakHandler();
        emptyRl = this.findViewById(R.id.empty_rl);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        setNetListener();
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            getMissedCallListRefresh();
        }
    };

    /**
     * Binds the list to whatever is already stored, so the empty view first reflects local data
     * only. getCallAndSetup then updates it once the network sync returns.
     */
    private void initRecyclerView() {
        datas = realm.where(MissedCallEntity.class).sort("createTime", Sort.DESCENDING).findAll();

        showEmpty();
        missedCallAdapter = new MissedCallAdapter(this, datas, realm);
        missedCallAdapter.setOnClickListener(onClickListener);
        missedRecyclerView.setHasFixedSize(true);
        missedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        missedRecyclerView.setAdapter(missedCallAdapter);
        getCallAndSetup();
    }

    private void showEmpty() {
        if (datas.size() > 0) {
            emptyRl.setVisibility(View.GONE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes this screen whenever the selected device changes, since the list belongs to the
     * previous device; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case AURA_MATE_CHANGED:
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Deleting an entry from the list has no effect here: the callback is empty.
     */
    private MissedCallAdapter.OnClickListener onClickListener = new MissedCallAdapter.OnClickListener() {
        @Override
        public void onTagDeleteClick(MissedCallEntity missedCallEntity, int position) {
        }
    };

    /**
     * Pull-to-refresh sync: inserts new calls, stores the report time and re-queries the list, but
     * never prunes calls by device.
     */
    private void getMissedCallListRefresh() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // The server time is taken before the list request and becomes the report time.
                // getServerTimeSync falls back to the device clock when the request fails.
                String reportTime = getServerTimeSync();
                try (Realm realm = Realm.getDefaultInstance()) {
                    final List<MissedCallModel> missedCallList = getMissedCallList();

                    // A null list (request failed) and an empty list both skip the transaction,
                    // and the report time is still saved below.
                    if (Validator.isNotEmpty(missedCallList)) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                for (MissedCallModel model : missedCallList) {
                                    // Looks up each call by primary key so calls already stored,
                                    // or repeated in the response, are not created twice. Stored
                                    // entries are left untouched, including their read flag.
                                    MissedCallEntity entity = realm.where(MissedCallEntity.class).
                                            equalTo("id", model.getId()).findFirst();
                                    if (null == entity) {
                                        MissedCallEntity resultEntity = realm.createObject(MissedCallEntity.class, model.getId());
                                        resultEntity.setCallId(model.getCallId());
                                        resultEntity.setCreateTime(model.getCreateTime());
                                        resultEntity.setDirection(model.getDirection());
                                        resultEntity.setOwnerType(model.getOwnerType());
                                        resultEntity.setStatus(model.getStatus());
                                        resultEntity.setUdid(model.getUdid());
                                        resultEntity.setEquipmentUuid(model.getEquipmentUuid());
                                        resultEntity.setDeviceName(model.getDeviceName());
                                        resultEntity.setUserId(model.getUserId());

                                        // New calls start unread (0); onDestroy turns every stored
                                        // call to 1.
                                        resultEntity.setHaveRead(0);
                                    }
                                }
                            }
                        });
                    }
                    // Refresh saves only the report time; the call time that getMissedCallList
                    // sends is advanced only by getCallAndSetup.
                    userPreferences.setReportTime(reportTime);
                }
                return reportTime;
            }

            @Override
            public void onSuccess(String reportTime) {
                // If onDestroy has already closed the activity's Realm, the result is dropped
                // rather than querying a closed instance.
                if (realm.isClosed()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                refreshFiles(reportTime);
                showEmpty();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isConnected()) {
                            showMessage(R.string.toast_no_connection_network);
                        }
                        // Passing false ends the refresh as failed; this runs whether or not the
                        // network check shows a message.
                        smartRefreshLayout.finishRefresh(false);
                    }
                });
            }
        });
    }

    /**
     * Re-queries the sorted results so showEmpty sees the current count. The adapter is refreshed
     * from the Realm and the report time, not from this list.
     */
    private void refreshFiles(String nowTime) {
        datas = realm.where(MissedCallEntity.class).sort("createTime", Sort.DESCENDING).findAll();
        missedCallAdapter.refreshData(nowTime, realm);
    }

    /**
     * Initial sync run once from initRecyclerView. Unlike the refresh, it treats a failed list
     * request as an error and prunes calls of devices the user no longer has.
     */
    private void getCallAndSetup() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                String reportTime = getServerTimeSync();
                try (Realm realm = Realm.getDefaultInstance()) {
                    final List<MissedCallModel> callList = getMissedCallList();
                    // Throwing sends the task to onFail, so on a failed request the call time is
                    // not advanced and the list is left as is. An empty list is not an error.
                    if (callList == null) {
                        throw new IllegalStateException("Missed call list unavailable");
                    }

                    if (Validator.isNotEmpty(callList)) {
                        // The device list is requested only when there are calls to merge, so
                        // pruning happens only in that case.
                        final List<AuraDeviceModel> auraDeviceModels = getAuraMateList();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                for (MissedCallModel model : callList) {
                                    MissedCallEntity entity = realm.where(MissedCallEntity.class).
                                            equalTo("id", model.getId()).findFirst();
                                    if (null == entity) {
                                        MissedCallEntity resultEntity = realm.createObject(MissedCallEntity.class, model.getId());
                                        resultEntity.setCallId(model.getCallId());
                                        resultEntity.setCreateTime(model.getCreateTime());
                                        resultEntity.setDirection(model.getDirection());
                                        resultEntity.setOwnerType(model.getOwnerType());
                                        resultEntity.setStatus(model.getStatus());
                                        resultEntity.setUdid(model.getUdid());
                                        resultEntity.setEquipmentUuid(model.getEquipmentUuid());
                                        resultEntity.setDeviceName(model.getDeviceName());
                                        resultEntity.setUserId(model.getUserId());

                                        resultEntity.setHaveRead(0);
                                    }
                                }

                                // Drop missed calls of devices that no longer belong to the user
                                if (Validator.isNotEmpty(auraDeviceModels)) {
                                    // Each notEqualTo narrows the same query. With devices A and
                                    // B, it matches only calls whose equipmentUuid is neither A
                                    // nor B. A null or empty device list deletes nothing.
                                    RealmQuery<MissedCallEntity> query = realm.where(MissedCallEntity.class);
                                    for (AuraDeviceModel model : auraDeviceModels) {
                                        query.notEqualTo("equipmentUuid", model.getEquipmentUID());
                                    }
                                    RealmResults<MissedCallEntity> results = query.findAll();
                                    results.deleteAllFromRealm();
                                }
                            }
                        });
                    }
                }
                return reportTime;
            }

            @Override
            public void onSuccess(String reportTime) {
                // Saved before the closed-Realm check, so the next request starts from this time
                // even if the screen has already been destroyed.
                userPreferences.setCallTime(reportTime);
                if (realm.isClosed()) {
                    return;
                }
                missedCallAdapter.refreshData(reportTime, realm);
                showEmpty();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Synchronous request for the user's missed calls since the stored call time; it must run off
     * the main thread, as both sync tasks do.
     */
    private List<MissedCallModel> getMissedCallList() {
        try {
            MiaoHttpEntity<MissedCallModel> entity = httpManager.request()
                    .getMissedCallSync(userPreferences.getUserId(), userPreferences.getCallTime(),
                            new TypeToken<List<MissedCallModel>>() {
                            }.getType());
            // Returns null for a null entity, for any code other than 1000, or on an exception.
            // The refresh treats null the same as an empty list; getCallAndSetup treats it as a
            // failure.
            if (entity == null) return null;
            // 1000 is the only code treated as success; any other code falls through to the final
            // null.
            if (entity.getCode() == 1000) {
                return entity.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Same pattern as getMissedCallList, for the user's devices: null on a null entity, a code
     * other than 1000, or an exception.
     */
    private List<AuraDeviceModel> getAuraMateList() {
        try {
            MiaoHttpEntity<AuraDeviceModel> entity = httpManager.request()
                    .getAuraDevicesSync(userPreferences.getUserId(), new TypeToken<List<AuraDeviceModel>>() {
                    }.getType());
            if (entity == null) return null;
            if (entity.getCode() == 1000) {
                return entity.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Returns the server's time body on code 1000. Otherwise, or on any exception, it returns the
     * device's current epoch milliseconds as a string, so both syncs continue with a time value.
     */
    private String getServerTimeSync() {
        try {
            MiaoHttpEntity<String> entity =
                    httpManager.request().getServerTime(userPreferences.getUserId(), String.class);
            if (entity.getCode() == 1000) {
                return entity.getBody();
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE(e.toString());
            e.printStackTrace();
        }
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.normal_back_btn) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks every stored missed call as read on leaving, not only the rows shown. It must run
        // before realm.close because the transaction needs the open instance.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmResults<MissedCallEntity> entities = realm.where(MissedCallEntity.class).findAll();
                for (MissedCallEntity entity : entities) {
                    entity.setHaveRead(1);
                }
            }
        });
        realm.close();
        // Posted after the read flags are written, so listeners that recount missed calls see them
        // as read.
        EventBus.getDefault().post(new RefreshMissedCallEvent(EventType.REFRESH_MISSED_CALL));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected boolean PCNeedFinish() {
        return false;
    }
}
