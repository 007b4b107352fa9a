/*
 * Shows the user's bound devices as a horizontally paged card list and keeps it current. When the
 * host activity is created, the fragment fetches the device list over HTTP. On IO threads it then
 * syncs each device's usage reports and missed calls into Realm and prunes rows for devices no
 * longer listed; the adapter is built or refreshed once the report sync finishes. EventBus events
 * either trigger a full reload or patch one device's settings in the shared deviceModels list, and
 * a 30-second handler loop and a network-reconnect listener re-query status. Page changes can
 * raise a firmware-update prompt at most once per device, the overlay-permission dialog and swipe
 * hint are gated by one-shot preference flags, and a notification dialog appears whenever
 * notifications are off.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateEquipmentAdapter;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATBindSuccessEvent;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.AuraMateReportModel;
import com.meldenix.cloud.model.MissedCallModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ShowMoreDialog;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;
import com.meldenix.cloud.ui.component.popup.AuraMatePermissionDialog;
import com.meldenix.cloud.ui.component.popup.AuraMateUpdatePopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateFragment extends LazyLoadBaseFragment {

    /**
     * Horizontal pager holding one card per device; its padding and layout manager are set in
     * initView.
     */
    private RecyclerViewPager recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AuraMateActivity activity;
    private UserPreferences userPreferences;
    /**
     * Device list from the last successful fetch. The adapter, the page listener, the status loop
     * and setRefreshData all share it, and setRefreshData patches entries in place. It is null
     * until the first response arrives.
     */
    private List<AuraDeviceModel> deviceModels;
    private RelativeLayout rlNoNetWork;
    private TextView tvNoNetWork;
    private RelativeLayout slideRl;
    private ImageView missedCallGuideImg;
    private TextView missedCallGuideTv;
    private View missedCallPoint;
    private AuraMateEquipmentAdapter adapter;
    /**
     * Realm used on the main thread by the adapter and the missed-call badge; opened in initView,
     * closed in onDestroyView, and reopened by getCallAndSetup if found closed.
     */
    private Realm realm;
    private CloudCommonPopup openNotifyDialog;
    private FirstPreferences firstPreferences;
    /**
     * Private preferences file whose "update_equipment_uid" string set records each device UID
     * already shown a firmware prompt.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Message API version this app build supports, read from resources each time a page change
     * reaches the version check.
     */
    private int version;
    /**
     * Device UID passed through newInstance. The first adapter creation scrolls to its card and
     * then clears it, so later reloads keep the user's position.
     */
    private String initEquipmentId;
    private HttpManager httpManager;
    private AuraMatePermissionDialog permissionDialog;
    /**
     * Index of the card last reported by the pager; setRefreshData re-scrolls only when the
     * patched device is at this index.
     */
    private int currentPosition;
    /**
     * Main-thread handler for the 30-second status loop; its queue is cleared in onDestroy.
     */
    private Handler handler;
    private Runnable task;
    /**
     * UID taken from a bind-success event, consumed the same way as initEquipmentId when the
     * adapter is first created.
     */
    private String bindDeviceId;
    /**
     * Request code for the notification settings screen opened by goNotifySetting.
     */
    private static final int SUCCESS_CODE = 666;
    private Dialog moreTipDialog;
    /**
     * Set once a firmware prompt has been shown; onDestroy then turns off the prompt preference so
     * later visits skip prompting.
     */
    private boolean hasTip = false;
    private RecyclerViewPager.OnPageChangedListener onPageChangedListener;
    private NetworkUtils.OnNetworkStatusChangedListener netListener;

    /**
     * Factory that stores the initial device UID under the "device" key, which onCreate reads back
     * into initEquipmentId; a null UID is stored but ignored there.
     */
    public static AuraMateFragment newInstance(String initEquipmentId) {
        AuraMateFragment instance = new AuraMateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device", initEquipmentId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_aura_home;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (activity != null){
            activity.getRedTip();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks cover a fragment created without newInstance or with a null UID, leaving
        // initEquipmentId null.
        if (getArguments()!=null){
            if (getArguments().getString("device")!=null){
                initEquipmentId = getArguments().getString("device");
            }
        }
    }

    /**
     * 首次进入滑动提示
     */
    private void showMoreTipDialog(){
        // Returns without showing anything when detached, since the dialog needs an activity
        // context.
        if (getActivity() == null){
            return;
        }
        moreTipDialog = new ShowMoreDialog(getActivity());
        // Outside touches don't dismiss it, so the hint stays until the dialog itself is closed.
        moreTipDialog.setCanceledOnTouchOutside(false);
        moreTipDialog.show();
    }

    /**
     * 首次进入弹窗提示
     */
    private void initDialog() {

        // Shown only while the preference flag is set; the positive button clears the flag, so the
        // dialog does not return on later visits.
        if (userPreferences.isAuraMateDialog()){
            AuraMatePermissionDialog.Builder builder = new AuraMatePermissionDialog.Builder(ActivityUtils.getTopActivity());
            builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int witch) {
                    // permissionDialog is assigned below before show, so it is non-null by the
                    // time a click arrives.
                    permissionDialog.dismiss();
                    userPreferences.setAuraMateDialog(false);
                    // The flag is cleared either way, but the system overlay-permission screen for
                    // this package opens only if drawing over other apps is not yet allowed.
                    if (!Settings.canDrawOverlays(getActivity())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                }
            });
            permissionDialog = builder.create();
            permissionDialog.show();
        }

    }

    @Override
    protected void initView(View view) {
        // Checked first because EventBus throws if the same subscriber registers twice; paired
        // with the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter reads from this main-thread Realm, so initView must have run before
        // getAuraDevice's callbacks build the adapter.
        realm = Realm.getDefaultInstance();
        httpManager = HttpManager.getInstance();
        slideRl = view.findViewById(R.id.slide_rl);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Side padding is 3/64 of the screen width with integer division, e.g. a 1080 px screen
        // gives 3240 / 64 = 50 px on each side.
        recyclerView.setPadding(ScreenUtils.getScreenWidth() * 3 / 64, 0, ScreenUtils.getScreenWidth() * 3 / 64, 0);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        rlNoNetWork = view.findViewById(R.id.rl_no_network);
        tvNoNetWork = view.findViewById(R.id.tv_click_refresh);

        tvNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the no-network panel and shows progress before refetching;
                // getAuraDevice shows the panel again if still offline.
                rlNoNetWork.setVisibility(View.GONE);
                showProgressDialog();
                getAuraDevice();
            }
        });

        // Called when the pager settles on a page; records the page and may show a firmware-update
        // prompt, at most once per device UID.
        onPageChangedListener = new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                currentPosition = newPosition;
                // The whole prompt check is skipped once this preference is false, which onDestroy
                // sets after any prompt was shown.
                if (!firstPreferences.isAuraMateUpdateFwPrompt()){
                    return;
                }
                AuraDeviceModel newModel;
                // An empty or not yet loaded list has no device to check.
                if (deviceModels == null || deviceModels.size() <= 0){
                    return;
                }
                // With one device the position may point past it, e.g. size 1 and position 1
                // yields no model; with more devices a position equal to the size likewise maps to
                // no device.
                if (deviceModels.size() == 1){
                    newModel = newPosition < deviceModels.size() ? deviceModels.get(newPosition) : null;
                }else {
                    if (newPosition == deviceModels.size()){
                        newModel = null;
                    }else {
                        newModel = deviceModels.get(newPosition);
                    }
                }
                // Prompts only for an online device whose full status has arrived (setRefreshData
                // sets readyForCheckUpdate) and whose bind user ID equals the signed-in user's ID.
                if (newModel != null && !newModel.isOffline() && newModel.isReadyForCheckUpdate() && newModel.getBindUserId() == userPreferences.getLongUserId()){
                    Set<String> memorySet = sharedPreferences.getStringSet("update_equipment_uid",new HashSet<String>());
                    // Copied into a new set because the set returned by getStringSet must not be
                    // modified in place.
                    Set<String> resultSet = new HashSet<>(memorySet);
                    if (resultSet.contains(newModel.getEquipmentUID())) {
                        return;
                    }else {

                        version = getResources().getInteger(R.integer.message_api_version);
                        // Prompts only when the app's message API version is higher than the
                        // device's, e.g. app 3 and device 2 prompts while 2 and 2 does not. The
                        // UID is saved before the dialog opens, so that device is never prompted
                        // again.
                        if (version > newModel.getMessage_api_version()) {
                            resultSet.add(newModel.getEquipmentUID());
                            sharedPreferences.edit().putStringSet("update_equipment_uid",resultSet).apply();
                            // A null firmware_need_update is passed as false; otherwise only the
                            // exact string "1" passes true.
                            if (newModel.getFirmware_need_update() == null) {
                                showUpdateDialog(newModel.getEquipmentUID(), false);
                            } else {
                                showUpdateDialog(newModel.getEquipmentUID(), newModel.getFirmware_need_update().equals("1"));
                            }
                        }
                    }
                }
            }
        };

        recyclerView.addOnPageChangedListener(onPageChangedListener);
    }

    /**
     * 如果发现设备有更新提示用户
     * @param equipmentUid
     */
    private void showUpdateDialog(String equipmentUid, boolean readyForOTAUpdate){
        AuraMateUpdatePopup dialog = new AuraMateUpdatePopup.Builder(activity)
                .setOnPositiveListener(new AuraMateUpdatePopup.Builder.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {
                        // Confirming opens the update screen with the device UID and the OTA-ready
                        // flag.
                        Intent intent = new Intent(activity, AuraMateUpdateActivity.class);
                        intent.putExtra("equipmentId", equipmentUid);
                        intent.putExtra("readyForOTAUpdate", readyForOTAUpdate);
                        ActivityUtils.startActivity(intent);
                    }
                }).create();

        dialog.show();

        // Recorded so onDestroy disables later firmware prompts.
        hasTip = true;
    }

    /**
     * 每30秒检查一次所有设备状态
     */
    private void startCheckThread() {

        // Bound to the looper of the calling thread, which is the main thread when
        // onActivityCreated calls this.
        handler = new Handler();
        task = new Runnable() {
            @Override
            public void run() {

                if (deviceModels != null) {
                    // Each pass sends one online check per listed device through the TCP client
                    // singleton, using the fragment's context.
                    for (AuraDeviceModel model : deviceModels) {
                        if (getContext() != null){
                            CZURTcpClient.getInstance().deviceCheckIsOnline(getContext(), model.getEquipmentUID());
                        }else {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    // Reschedules itself only while deviceModels is non-null; if the list is still
                    // null at a tick, the loop ends, and startCheckThread is only called from
                    // onActivityCreated.
                    handler.postDelayed(this, 30 * 1000);
                }
            }
        };

        // The first pass runs 30 seconds after start, because a successful fetch already checks
        // every device once.
        handler.postDelayed(task,30 * 1000);

    }

    /**
     * 拉取AuraMate设备列表
     */
    public void getAuraDevice() {
        // When offline, shows the no-network panel and hides the progress dialog after 300 ms
        // instead of requesting.
        if (!NetworkUtils.isConnected()) {
            rlNoNetWork.setVisibility(View.VISIBLE);
            rlNoNetWork.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            },300);

            return;
        } else {
            // The anonymous TypeToken carries the generic list type so the body is parsed as a
            // List of AuraDeviceModel.
            HttpManager.getInstance().request().getAuraDevices(userPreferences.getUserId(), new TypeToken<List<AuraDeviceModel>>() {
            }.getType(), new MiaoHttpManager.Callback<AuraDeviceModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(MiaoHttpEntity<AuraDeviceModel> entity) {
                    hideProgressDialog();
                    // A null entity or body counts as failure and leaves deviceModels unchanged.
                    if (entity == null || entity.getBodyList() == null) {
                        showMessage(R.string.request_failed_alert);
                    } else {
                        deviceModels = entity.getBodyList();
                        // An empty list still gets an adapter with the add-device listener, and
                        // all stored missed calls are deleted because no device remains to own
                        // them. The report and missed-call syncs are skipped.
                        if (deviceModels.size() == 0) {
                            if (recyclerView.getAdapter() == null) {
                                adapter = new AuraMateEquipmentAdapter(activity, deviceModels, realm);
                                adapter.setOnItemAddClickListener(onItemAddClickListener);
                                recyclerView.setAdapter(adapter);
                                // No-op listener; the current page is tracked by the pager's
                                // OnPageChangedListener instead.
                                adapter.setOnItemScrollListener(new AuraMateEquipmentAdapter.OnItemScrollListener() {
                                    @Override
                                    public void onItemScroll(int oldPosition, int newPosition) {
                                    }
                                });
                            } else {
                                adapter.refreshData(deviceModels);
                            }
                            // Guarded because onDestroyView closes this Realm and the response may
                            // arrive after that.
                            if (!realm.isClosed()) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        RealmResults<MissedCallEntity> missedCallEntities = realm.where(MissedCallEntity.class).findAll();
                                        missedCallEntities.deleteAllFromRealm();
                                    }
                                });
                            }
                            userPreferences.setIsHasAuraHomeDevices(false);
                            return;
                        } else {
                            // For a non-empty list: caches it in preferences, sends online checks,
                            // then starts the report and missed-call syncs. Those run
                            // independently on IO threads, and the adapter is created or refreshed
                            // only when the report sync finishes.
                            userPreferences.setIsHasAuraHomeDevices(true);
                            userPreferences.setAuraMateDevices(deviceModels);
                            checkAllDevicesOnline();
                            getReportAndSetup();
                            getCallAndSetup();
                        }
                    }

                }

                @Override
                public void onFailure(MiaoHttpEntity<AuraDeviceModel> entity) {
                    showMessage(R.string.request_failed_alert);
                    // Progress is hidden only while the fragment is still attached to an activity.
                    if (getActivity() != null) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onError(Exception e) {
                    showMessage(R.string.request_failed_alert);
                    if (getActivity() != null) {
                        hideProgressDialog();
                    }
                }
            });

        }

    }

    /**
     * 检测列表下所有设备是否在线
     */
    private void checkAllDevicesOnline() {
        // Does nothing before the first fetch or when detached; each listed device gets one check
        // request.
        if (deviceModels != null) {
            if (getContext() != null) {
                for (AuraDeviceModel model : deviceModels) {
                    CZURTcpClient.getInstance().deviceCheckIsOnline(getContext(), model.getEquipmentUID());
                }
            }
        }
    }

    /**
     * 拉取报告列表
     */
    private void getReportAndSetup() {
        //插入Realm
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            // Runs on an IO thread. The per-device network calls are blocking and happen inside
            // the Realm transaction, so the transaction stays open until every device's reports
            // are fetched.
            @Override
            public String doInBackground() throws Throwable {

                // Server time is read before the reports are fetched and becomes the new report
                // time in onSuccess, so the next sync passes it to getReportList; it is null if
                // that request fails.
                final String serverTimeSync = getServerTimeSync();
                // A separate Realm is opened because Realm instances are confined to their thread
                // and the fragment's instance belongs to the main thread; try-with-resources
                // closes it.
                try (Realm reportRealm = Realm.getDefaultInstance()) {
                    reportRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Both queries start with all rows and gain one notEqualTo per listed
                            // device, so after the loop they match only rows of devices no longer
                            // listed. For example, with devices A and B, rows for A and B stay and
                            // rows for C are deleted below.
                            RealmQuery<MissedCallEntity> missedCallEntities = realm.where(MissedCallEntity.class);
                            RealmQuery<SPReportEntity> reportEntities = realm.where(SPReportEntity.class);
                            for (AuraDeviceModel model : deviceModels) {
                                missedCallEntities = missedCallEntities.notEqualTo("equipmentUuid", model.getEquipmentUID());
                                reportEntities = reportEntities.notEqualTo("equipmentUuid", model.getEquipmentUID());
                                List<AuraMateReportModel> reportList = getReportList(model.getEquipmentUID());
                                if (Validator.isNotEmpty(reportList)) {
                                    for (AuraMateReportModel reportModel : reportList) {
                                        // Type 0 report IDs are shifted by 10000 to share one
                                        // primary-key space with other types, e.g. type 0 ID 42 is
                                        // stored as 10042 while type 1 ID 42 stays 42; reportId
                                        // keeps the server ID as a string.
                                        int id = reportModel.getId();
                                        if (reportModel.getType() == 0) {
                                            id = id + 10000;
                                        }
                                        // Existing rows are left untouched, so a report already
                                        // marked read keeps its haveRead value on later syncs.
                                        SPReportEntity queryEntity = realm.where(SPReportEntity.class).equalTo("id", id).findFirst();
                                        if (queryEntity == null) {
                                            SPReportEntity realmReport = realm.createObject(SPReportEntity.class, id);
                                            realmReport.setBeginTime(reportModel.getBeginTime());
                                            realmReport.setCreateTime(reportModel.getCreateTime());
                                            realmReport.setPushTime(reportModel.getPushTime());
                                            realmReport.setEndTime(reportModel.getEndTime());
                                            realmReport.setEquipmentUuid(reportModel.getEquipmentUuid());
                                            realmReport.setErrorDuration(reportModel.getErrorDuration());
                                            realmReport.setUsingDuration(reportModel.getUsingDuration());
                                            realmReport.setProportion(reportModel.getProportion());
                                            realmReport.setHaveRead(0);
                                            realmReport.setRightDuration(reportModel.getRightDuration());
                                            realmReport.setSeriousErrorDuration(reportModel.getSeriousErrorDuration());
                                            realmReport.setMildErrorDuration(reportModel.getMildErrorDuration());
                                            realmReport.setModerateErrorDuration(reportModel.getModerateErrorDuration());
                                            realmReport.setRightProportion(reportModel.getRightProportion());
                                            realmReport.setSeriousProportion(reportModel.getSeriousProportion());
                                            realmReport.setMildProportion(reportModel.getMildProportion());
                                            realmReport.setModerateProportion(reportModel.getModerateProportion());
                                            realmReport.setType(reportModel.getType());
                                            realmReport.setReportId(reportModel.getId()+"");
                                            realmReport.setTitle(reportModel.getTitle());
                                        }
                                    }
                                    // The unread count covers every stored unread report for the
                                    // device, not just new ones, and is set on the shared model
                                    // only when the fetch returned reports.
                                    RealmResults<SPReportEntity> unReadList = realm.where(SPReportEntity.class).equalTo("equipmentUuid", model.getEquipmentUID()).equalTo("haveRead", 0).findAll();
                                    model.setUnreadCount(unReadList.size());
                                }
                            }

                            // Pruning runs after the loop in the same transaction, so removed
                            // devices' missed calls and reports go together with the inserts.
                            RealmResults<MissedCallEntity> missedCallEntityRealmResults = missedCallEntities.findAll();
                            missedCallEntityRealmResults.deleteAllFromRealm();
                            RealmResults<SPReportEntity> reportRealmResults = reportEntities.findAll();
                            reportRealmResults.deleteAllFromRealm();
                        }
                    });
                }

                return serverTimeSync;
            }

            @Override
            public void onSuccess(String result) {
                userPreferences.setReportTime(result);

                // Runs on the main thread. The first successful sync creates the adapter and may
                // jump to a requested card; later syncs only refresh it.
                if (recyclerView.getAdapter() == null) {
                    adapter = new AuraMateEquipmentAdapter(activity, deviceModels, realm);
                    adapter.setOnItemAddClickListener(onItemAddClickListener);
                    adapter.setOnItemScrollListener(new AuraMateEquipmentAdapter.OnItemScrollListener() {
                        @Override
                        public void onItemScroll(int oldPosition, int newPosition) {
                        }
                    });
                    recyclerView.setAdapter(adapter);

                    // Each target UID is cleared after a match, so its scroll happens once. If
                    // both match, the bind device's scroll runs last and wins, and a UID that is
                    // not in the list stays set.
                    if (!TextUtils.isEmpty(initEquipmentId)) {
                        for (int i = 0; i < deviceModels.size(); i++) {
                            if (initEquipmentId.equals(deviceModels.get(i).getEquipmentUID())) {
                                recyclerView.scrollToPosition(i);
                                currentPosition = i;
                                initEquipmentId = null;
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bindDeviceId)) {
                        for (int i = 0; i < deviceModels.size(); i++) {
                            if (bindDeviceId.equals(deviceModels.get(i).getEquipmentUID())) {
                                recyclerView.scrollToPosition(i);
                                currentPosition = i;
                                bindDeviceId = null;
                                break;
                            }
                        }
                    }
                } else {
                    adapter.refreshData(deviceModels);
                }
                hideProgressDialog();
                // The swipe hint appears after the first successful load, and its flag is then
                // cleared.
                if (userPreferences.isAuraMateSlide()){
                    showMoreTipDialog();
                    userPreferences.setAuraMateIsSlide(false);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * 获取未接来电
     */
    private void getCallAndSetup() {
        // Fetches missed calls since the stored call time on an IO thread and inserts new ones
        // into Realm; onSuccess then updates the missed-call badge on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Server time is taken before the call list so it can become the next call time in
                // onSuccess.
                final String serverTimeSync = getServerTimeSync();
                final List<MissedCallModel> missedCallList = getMissedCallList();
                if (Validator.isNotEmpty(missedCallList)) {
                    // A thread-local Realm is opened only when calls were returned, and is closed
                    // by try-with-resources.
                    try (Realm callRealm = Realm.getDefaultInstance()) {
                        callRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (MissedCallModel callModel : missedCallList) {
                                    // Known IDs are skipped, so existing calls keep their read
                                    // state.
                                    MissedCallEntity queryEntity = realm.where(MissedCallEntity.class).equalTo("id", callModel.getId()).findFirst();
                                    if (queryEntity == null) {
                                        MissedCallEntity realmCall = realm.createObject(MissedCallEntity.class, callModel.getId());
                                        realmCall.setCallId(callModel.getCallId());
                                        realmCall.setCreateTime(callModel.getCreateTime());
                                        realmCall.setDirection(callModel.getDirection());
                                        realmCall.setOwnerType(callModel.getOwnerType());
                                        realmCall.setStatus(callModel.getStatus());
                                        realmCall.setUdid(callModel.getUdid());
                                        realmCall.setEquipmentUuid(callModel.getEquipmentUuid());
                                        realmCall.setDeviceName(callModel.getDeviceName());
                                        realmCall.setUserId(callModel.getUserId());
                                        realmCall.setHaveRead(0);
                                    }
                                }
                            }
                        });
                    }
                }
                return serverTimeSync;
            }

            @Override
            public void onSuccess(String result) {
                // The badge update is delayed 500 ms; the red dot and guide views belong to the
                // host activity's layout.
                new WeakHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reopens the fragment's Realm if onDestroyView has closed it, since this
                        // can run after the view is gone.
                        if (realm.isClosed()) {
                            realm = Realm.getDefaultInstance();
                        }
                        RealmResults<MissedCallEntity> missedCallEntities = realm.where(MissedCallEntity.class).equalTo("haveRead", 0).findAll();
                        if (missedCallEntities != null && missedCallEntities.size() > 0) {
                            missedCallPoint = activity.findViewById(R.id.aura_mate_top_red_point);
                            missedCallPoint.setVisibility(View.VISIBLE);
                            // The guide image and count text appear only while the
                            // noticed-missed-call preference is true, e.g. 3 unread calls put "3"
                            // into the count string.
                            if (userPreferences.isNoticedMissedCall()) {
                                missedCallGuideImg.setVisibility(View.VISIBLE);
                                missedCallGuideTv.setVisibility(View.VISIBLE);
                                missedCallGuideTv.setText(String.format(activity.getResources().getString(R.string.aura_mate_missed_call_size), missedCallEntities.size() + ""));
                            } else {
                                missedCallGuideImg.setVisibility(View.GONE);
                                missedCallGuideTv.setVisibility(View.GONE);
                            }
                        }else {
                            missedCallPoint = activity.findViewById(R.id.aura_mate_top_red_point);
                            missedCallPoint.setVisibility(View.GONE);
                            missedCallGuideImg.setVisibility(View.GONE);
                            missedCallGuideTv.setVisibility(View.GONE);
                        }
                        // The call time advances even when nothing is unread; getMissedCallList
                        // passes it on the next request.
                        userPreferences.setCallTime(result);
                    }
                },500);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Blocking fetch meant for a background thread. Returns the body list only for result code
     * 1000, and null for a null response, any other code or an exception.
     */
    private List<MissedCallModel> getMissedCallList() {
        try {
            MiaoHttpEntity<MissedCallModel> entity = httpManager.request().getMissedCallSync(userPreferences.getUserId(), userPreferences.getCallTime(), new TypeToken<List<MissedCallModel>>() {
            }.getType());
            if (entity == null) {
                return null;
            }
            if (entity.getCode() == 1000) {
                List<MissedCallModel> models = entity.getBodyList();
                return models;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking per-device report fetch that passes the stored report time; same null-on-failure
     * rule as getMissedCallList.
     */
    private List<AuraMateReportModel> getReportList(String deviceUid) {
        try {
            String reportTime = userPreferences.getReportTime();
            MiaoHttpEntity<AuraMateReportModel> entity = httpManager.request().getAllUseReport(userPreferences.getUserId(), deviceUid, reportTime, new TypeToken<List<AuraMateReportModel>>() {
            }.getType());
            if (entity == null) {
                return null;
            }
            if (entity.getCode() == 1000) {
                List<AuraMateReportModel> models = entity.getBodyList();
                return models;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking fetch of the server time string; null unless the response code is 1000.
     */
    private String getServerTimeSync() {
        try {
            MiaoHttpEntity<String> entity = httpManager.request().getServerTime(userPreferences.getUserId(), String.class);
            if (entity == null) {
                return null;
            }
            if (entity.getCode() == 1000) {
                String dateTime = entity.getBody();
                return dateTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case ADD_AURA_SHARE_USER:
            case AURA_MATE_UPDATE:
            case UNBIND_AURA_MATE:
            case AURA_MATE_OFFLINE:
            case TRANSFER_AURA_MATE:
            case DELETE_AURA_SHARE_USER:
            case EXIT_SHARE_USER:
            case AURA_RENAME_DEVICE:
            case AURA_BIND_SUCCESS:
            case AURA_MATE_CHANGED:
                // Only the bind-success subclass carries a UID; the other reload events leave
                // bindDeviceId unchanged.
                if (event instanceof ATBindSuccessEvent) {
                    bindDeviceId = ((ATBindSuccessEvent) event).getDeviceUdid();
                }
                getAuraDevice();
                break;
            case AURA_MATE_ONLINE:
                checkAllDevicesOnline();
                break;

            case CHECK_DEVICE_IS_ONLINE:
            case LIGHT_LEVEL:
            case LIGHT_SWITCH:
            case LIGHT_MODE:
            case SP_VOLUME:
            case SP_SWITCH:
            case SP_LEVEL:
            case SYSTEM_LANGUAGE:
            case SMART_POWER:
            case SEDENTARY_REMINDER_SWITCH:
            case SEDENTARY_REMINDER_DURATION:
            case MODE_CHANGE:
                // These cases must carry an ATCheckDeviceIsOnlineEvent, since setRefreshData casts
                // to it.
                setRefreshData(event);
                break;
            case REFRESH_MISSED_CALL:
                getCallAndSetup();
                break;
            default:
                break;
        }
    }

    /**
     * 更新灯，坐姿相关设置
     *
     * @param event
     */
    private void setRefreshData(BaseEvent event) {
        // Precondition: the event is an ATCheckDeviceIsOnlineEvent, or this cast throws
        // ClassCastException.
        ATCheckDeviceIsOnlineEvent onlineEvent = (ATCheckDeviceIsOnlineEvent) event;
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean = onlineEvent.getStatusBean();
        String equipmentUID = onlineEvent.getDeviceUdid();
        // Raw setting value used as the fallback when the event has no full status bean.
        String settingValue = onlineEvent.getDataBegin();
        String lightLevel;
        String lightMode;
        String lightSwitch;
        String sittingPositionLevel;
        String sittingPositionSwitch;
        String smartSwitch;
        String sedentary_reminder_switch;
        int sedentary_reminder_duration;
        String wifiSsid;
        int soundSensitivity;
        String systemLanguage;
        String firmwareNowVersion;
        String firmwareUpdateVersion;
        String firmwareNeedUpdate;
        int hasCalibratedSp;
        String device_mode;
        int message_api_version;
        if (Validator.isNotEmpty(deviceModels)) {
            // Events for a UID not in the list are ignored.
            int refreshPosition = checkRefreshPosition(equipmentUID, deviceModels);
            if (refreshPosition == -1) {
                return;
            }
            // Any reply for the device clears its card's loading state.
            deviceModels.get(refreshPosition).setShowLoading(false);
            if (event.getEventType().equals(EventType.CHECK_DEVICE_IS_ONLINE)) {
                // A status check without a status bean marks the device offline and leaves its
                // other fields as they were.
                if (statusBean == null) {
                    deviceModels.get(refreshPosition).setOffline(true);
                } else {
                    lightLevel = statusBean.getLight_level();
                    lightMode = statusBean.getLight_mode();
                    lightSwitch = statusBean.getLight_switch();
                    sittingPositionLevel = statusBean.getSp_reminder_sensitivity_level();
                    sittingPositionSwitch = statusBean.getSp_reminder_switch();
                    wifiSsid = statusBean.getWifi_ssid();
                    firmwareNowVersion = statusBean.getFirmware_current_version();
                    firmwareUpdateVersion = statusBean.getFirmware_update_version();
                    firmwareNeedUpdate = statusBean.getFirmware_need_update();
                    systemLanguage = statusBean.getSystem_language();
                    hasCalibratedSp = statusBean.getHas_calibrated_sp();
                    soundSensitivity = statusBean.getSp_reminder_sensitivity_volume();
                    smartSwitch = statusBean.getSmart_power_saving_switch();
                    sedentary_reminder_switch = statusBean.getSedentary_reminder_switch();
                    sedentary_reminder_duration = statusBean.getSedentary_reminder_duration();
                    message_api_version = statusBean.getMessage_api_version();
                    device_mode = statusBean.getDevice_mode();

                    deviceModels.get(refreshPosition).setOffline(false);
                    deviceModels.get(refreshPosition).setLight_level(switchLevel(lightLevel));
                    deviceModels.get(refreshPosition).setLight_mode(lightMode);
                    deviceModels.get(refreshPosition).setLight_is_online(true);
                    deviceModels.get(refreshPosition).setLight_switch(switchLight(lightSwitch));
                    deviceModels.get(refreshPosition).setSitting_position_switch(switchPosition(sittingPositionSwitch));
                    deviceModels.get(refreshPosition).setSitting_position_level(sittingPositionLevel);
                    deviceModels.get(refreshPosition).setWifi_ssid(wifiSsid);
                    deviceModels.get(refreshPosition).setFirmware_current_version(firmwareNowVersion);
                    deviceModels.get(refreshPosition).setFirmware_update_version(firmwareUpdateVersion);
                    deviceModels.get(refreshPosition).setFirmware_need_update(firmwareNeedUpdate);
                    deviceModels.get(refreshPosition).setHas_calibrated_sp(hasCalibratedSp);
                    deviceModels.get(refreshPosition).setSp_reminder_sensitivity_volume(soundSensitivity);
                    deviceModels.get(refreshPosition).setSystem_language(systemLanguage);
                    deviceModels.get(refreshPosition).setSmart_power_saving_switch(smartSwitch);
                    deviceModels.get(refreshPosition).setSedentary_reminder_switch(sedentary_reminder_switch);
                    deviceModels.get(refreshPosition).setSedentary_reminder_duration(sedentary_reminder_duration);
                    deviceModels.get(refreshPosition).setMessage_api_version(message_api_version);
                    // Marks that a full status is known; the page listener requires this before
                    // comparing message API versions.
                    deviceModels.get(refreshPosition).setReadyForCheckUpdate(true);
                    deviceModels.get(refreshPosition).setDevice_mode(device_mode);
                }

            } else if (event.getEventType().equals(EventType.LIGHT_SWITCH)) {
                // For single-setting events the status bean wins. Without one, the raw value is
                // applied only if non-empty, so an empty value keeps the old setting.
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setLight_switch(switchLight(settingValue));
                    }
                } else {
                    deviceModels.get(refreshPosition).setLight_switch(switchLight(statusBean.getLight_switch()));
                }
            } else if (event.getEventType().equals(EventType.LIGHT_LEVEL)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setLight_level(switchLevel(settingValue));
                    }
                } else {
                    deviceModels.get(refreshPosition).setLight_level(switchLevel(statusBean.getLight_level()));
                }
            } else if (event.getEventType().equals(EventType.LIGHT_MODE)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setLight_mode(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setLight_mode(statusBean.getLight_mode());
                }
            } else if (event.getEventType().equals(EventType.SP_VOLUME)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        // The fallback value must be a decimal integer string, or parseInt throws
                        // NumberFormatException.
                        deviceModels.get(refreshPosition).setSp_reminder_sensitivity_volume(Integer.parseInt(settingValue));
                    }
                } else {
                    deviceModels.get(refreshPosition).setSp_reminder_sensitivity_volume(statusBean.getSp_reminder_sensitivity_volume());
                }
            } else if (event.getEventType().equals(EventType.SP_SWITCH)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSitting_position_switch(switchPosition(settingValue));
                    }
                } else {
                    deviceModels.get(refreshPosition).setSitting_position_switch(switchPosition(statusBean.getSp_reminder_switch()));
                }
            } else if (event.getEventType().equals(EventType.SP_LEVEL)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSitting_position_level(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setSitting_position_level(statusBean.getSp_reminder_sensitivity_level());
                }
            } else if (event.getEventType().equals(EventType.SYSTEM_LANGUAGE)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSystem_language(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setSystem_language(statusBean.getSystem_language());
                }
            } else if (event.getEventType().equals(EventType.SMART_POWER)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSmart_power_saving_switch(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setSmart_power_saving_switch(statusBean.getSmart_power_saving_switch());
                }
            } else if (event.getEventType().equals(EventType.SEDENTARY_REMINDER_SWITCH)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSedentary_reminder_switch(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setSedentary_reminder_switch(statusBean.getSedentary_reminder_switch());
                }
            } else if (event.getEventType().equals(EventType.SEDENTARY_REMINDER_DURATION)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setSedentary_reminder_duration(Integer.parseInt(settingValue));
                    }
                } else {
                    deviceModels.get(refreshPosition).setSedentary_reminder_duration(statusBean.getSedentary_reminder_duration());
                }
            } else if (event.getEventType().equals(EventType.MODE_CHANGE)) {
                if (statusBean == null) {
                    if (!TextUtils.isEmpty(settingValue)) {
                        deviceModels.get(refreshPosition).setDevice_mode(settingValue);
                    }
                } else {
                    deviceModels.get(refreshPosition).setDevice_mode(statusBean.getDevice_mode());
                }
            }
            // Pushes the patched list to the adapter, then re-scrolls when the patched device is
            // the current page so the pager stays on that card.
            if (recyclerView.getAdapter() != null) {
                ((AuraMateEquipmentAdapter) recyclerView.getAdapter()).refreshData(deviceModels);
            }
            if (currentPosition == refreshPosition) {
                recyclerView.scrollToPosition(currentPosition);
            }
        }
        // Persists the list on every call, even when it is empty or null, overwriting the cached
        // device list.
        userPreferences.setAuraMateDevices(deviceModels);

    }

    /**
     * Maps a level code to 10 through 60 in steps of 10, e.g. LEVEL_3 gives 30; any unmatched code
     * also gives 10. A null argument throws NullPointerException.
     */
    private int switchLevel(String levelValue) {
        if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_1.getLevel())) {
            return 10;
        } else if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_2.getLevel())) {
            return 20;
        } else if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_3.getLevel())) {
            return 30;
        } else if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_4.getLevel())) {
            return 40;
        } else if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_5.getLevel())) {
            return 50;
        } else if (levelValue.equals(CZURMessageConstants.LightLevel.LEVEL_6.getLevel())) {
            return 60;
        } else {
            return 10;
        }
    }

    /**
     * True only when the value equals the on-code; any other value means off, and null throws.
     */
    private boolean switchLight(String lightSwitch) {
        return lightSwitch.equals(CZURMessageConstants.LightSwitch.LIGHT_SWITCH_ON.getLightSwitch());
    }

    /**
     * True only when the value equals the sitting-position on-code; any other value means off, and
     * null throws.
     */
    private boolean switchPosition(String sittingPositionSwitch) {
        return sittingPositionSwitch.equals(CZURMessageConstants.SensitivitySwitch.SENSITIVITY_SWITCH_ON.getSensitivitySwitch());
    }


    /**
     * Linear search by equipment UID; returns the first matching index, or -1 when no card has
     * that UID.
     */
    private int checkRefreshPosition(String deviceUid, List<AuraDeviceModel> deviceModels) {
        for (int i = 0; i < deviceModels.size(); i++) {
            if (deviceModels.get(i).getEquipmentUID().equals(deviceUid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be an AuraMateActivity or the cast throws. Preferences and views are set
        // before showProgressDialog and getAuraDevice use them, and the status loop and network
        // listener start only after the first fetch is requested.
        super.onActivityCreated(savedInstanceState);
        activity = (AuraMateActivity) getActivity();
        userPreferences = UserPreferences.getInstance(activity);
        firstPreferences = FirstPreferences.getInstance(activity);
        // Separate private file holding only the firmware-prompt UID set.
        sharedPreferences = activity.getSharedPreferences("update_equipment_uid_sp",Context.MODE_PRIVATE);
        // These guide views are looked up in the activity's layout, not the fragment's.
        missedCallGuideImg = activity.findViewById(R.id.missed_call_guide_img);
        missedCallGuideTv = activity.findViewById(R.id.missed_call_guide_tv);
        missedCallPoint = activity.findViewById(R.id.aura_mate_top_red_point);
        showProgressDialog();
        initDialog();
        getAuraDevice();
        startCheckThread();
        initNetListener();
        if (!isNotificationEnabled(activity)) {
            showOpenNotifyDialog();
        }
        activity.getRedTip();
    }


    /**
     * 注册网络状态改变监听
     */
    private void initNetListener() {
        // A reconnect hides the no-network panel and reloads devices; a disconnect only shows the
        // panel.
        netListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                rlNoNetWork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                rlNoNetWork.setVisibility(View.GONE);
                getAuraDevice();
            }
        };
        // Unregistered in onDestroyView, which also nulls the field so it isn't unregistered
        // twice.
        NetworkUtils.registerNetworkStatusChangedListener(netListener);
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialogs still showing and stops the 30-second loop by clearing every
        // queued callback on the handler.
        super.onDestroy();
        if (permissionDialog!=null){
            if (permissionDialog.isShowing()){
                permissionDialog.dismiss();
            }
        }
        if (openNotifyDialog!=null){
            if (openNotifyDialog.isShowing()){
                openNotifyDialog.dismiss();
            }
        }
        if (moreTipDialog!=null){
            if (moreTipDialog.isShowing()){
                moreTipDialog.dismiss();
            }
        }
        // One prompt shown during this fragment's lifetime is enough to turn off future firmware
        // prompts.
        if (hasTip){
            firstPreferences.setIsAuraMateFwPrompt(false);
        }
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the current list, including status patched by events, before the view is torn
        // down.
        userPreferences.setAuraMateDevices(deviceModels);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (netListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(netListener);
            netListener = null;
        }
        // Because of this close, later callbacks check realm.isClosed() before using it.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 添加设备
     */
    private AuraMateEquipmentAdapter.OnItemAddClickListener onItemAddClickListener = new AuraMateEquipmentAdapter.OnItemAddClickListener() {
        @Override
        public void onItemAddClick(int position) {
            Intent intent = new Intent(activity, AuraMateWifiHistoryActivity.class);
            intent.putExtra("noNeedKey", false);
            ActivityUtils.startActivity(intent);
        }
    };

    /**
     * 展示打开通知dialog
     */
    private void showOpenNotifyDialog() {
        // Two-button notice: the positive button opens notification settings, the negative one
        // only closes it, and outside taps don't dismiss it.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(activity, CloudCommonPopupConstants.NOTIFY_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.no_notify_text));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goNotifySetting();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        openNotifyDialog = builder.create();
        openNotifyDialog.setCanceledOnTouchOutside(false);
        openNotifyDialog.show();
    }

    /**
     * 跳转到通知开启页面
     */
    private void goNotifySetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        } else {
            // Other versions open the app's details screen, with the new-task flag starting it in
            // its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Started for a result under SUCCESS_CODE.
        startActivityForResult(intent, SUCCESS_CODE);
    }

    /**
     * 判断通知开启状态
     *
     * @param context
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {
        // True unless the user has blocked notifications for the whole app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
