/*
 * Shows one day's pictures from one device, either the "HappyTime" set (server type "2") or the
 * posture-error set (type "1"), chosen by the typeClassName extra. It also lets the user turn that
 * feature on or off and delete pictures. Pages are fetched on an IO thread with
 * getSittingHappyTimePictureAfter, appended to filesBeans and shown in a three-column grid;
 * seqNum, the id of the last loaded item, is the cursor for the next page. The feature switch
 * first updates the server, and only on success changes the stored SittingDeviceModel, posts an
 * EventBus event and sends BLE device parameters. Multi-select state lives in isMultiSelect,
 * isCheckedMap and fileIds, which the adapter callbacks, the top bar buttons and delete() all read
 * and reset.
 */
package com.meldenix.cloud.ui.mirror.happytime;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SittingHappyTimePicActivity extends BaseActivity implements View.OnClickListener {
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private SittingDeviceModel deviceModelHappy;

    private LinearLayout emptyLayout;
    private TextView noteTitle, alertTitle, sittingHappyTimeSwitchTitle;
    private SwitchView sittingHappyTimeSwitch;

    private ImageView etFilesBackBtn;
    private TextView etFilesNoTitleTv;
    private TextView etFilesTitleTv, etFilesSelectAllBtn, etFilesCancelBtn;
    private RelativeLayout etFilesUnselectedTopBarRl, etFilesMultiSelectBtn;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private SittingHappyTimeAdapter auraFilesAdapter;

    /**
     * Ids of the checked pictures. judgeToShowBottom rebuilds it from the keys of isCheckedMap,
     * and delete() sends it to the server.
     */
    private List<String> fileIds;
    /**
     * filesBeans is the whole list the adapter shows. addFilesBeans and refreshBeans hold the
     * latest page result: null means the request failed, and an empty list means there was no
     * data.
     */
    private List<SittingHappyTimePictureModel> filesBeans, addFilesBeans,refreshBeans;
    /**
     * Maps each checked picture id to its small image URL. Each item check replaces this reference
     * with the adapter's own map, and every reset swaps in a fresh map.
     */
    private LinkedHashMap<String, String> isCheckedMap;

    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;
    /**
     * Combined with isShowErrorPicture to gate every load, load-more and pull-to-refresh; no shown
     * code changes it from true.
     */
    private boolean isShowWrongPicture=true;

    /**
     * Day filter in yyyy-MM-dd sent with each page request and passed on to the preview screen.
     */
    private String showErrorPictureDate = "",showErrorPictureRelationId = "";
    private SimpleDateFormat formatter;
    private long lastTime = 0;

    /**
     * seqNum is the paging cursor, holding the id of the last item of the most recent non-empty
     * page. typeClass is the server type code and is always overwritten in onCreate.
     */
    private String equipmentId, seqNum, typeClass = "2",typeClassName;
    private boolean isShowErrorPicture=false;

    /**
     * Reads the extras, builds the views, and fetches the first page only when a relation id was
     * passed and both show flags are true; otherwise the empty layout is shown. typeClassName must
     * be present because equals is called on it directly, here and in initComponent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_happy_time);
        isShowErrorPicture=getIntent().getBooleanExtra("isShowErrorPicture",true);
        equipmentId=getIntent().getStringExtra("equipmentId");
        typeClassName=getIntent().getStringExtra("typeClassName");
        // Any typeClassName other than "HappyTime" selects type "1" and the error-time texts and
        // switch.
        typeClass="1";
        if(typeClassName.equals("HappyTime")){
            typeClass="2";
        }
        showErrorPictureRelationId=getIntent().getStringExtra("showErrorPictureRelationId");
        showErrorPictureDate=getIntent().getStringExtra("showErrorPictureDate");
        // With no date passed, today's date in yyyy-MM-dd is used, so the list covers the current
        // day.
        if(Validator.isEmpty(showErrorPictureDate)||showErrorPictureDate.equals("")){
            showErrorPictureDate = ReportUtil.getNowDay("yyyy-MM-dd");
        }
        // The order matters: initComponent finds the views and reads the stored model,
        // initEtFilesRecyclerView creates filesBeans, and isShowEmptyPrompt below reads both.
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        // With no relation id, nothing is fetched and the empty layout stays until a
        // pull-to-refresh loads data.
        if(Validator.isEmpty(showErrorPictureRelationId)){
            CZURLogUtilsKt.logI("SittingHappyTimeActivity.showErrorPictureRelationId="+showErrorPictureRelationId);
            isShowEmptyPrompt();
        }else {
            if (isShowWrongPicture&&isShowErrorPicture) {
                getRefreshList();
            }else{
                refreshBeans=null;
                isShowEmptyPrompt();
            }
        }
    }

    /**
     * 初始化布局和控件
     */
    private void initComponent() {
        // The stored SittingDeviceModel supplies the switch's initial state. setHappyTimeLocalData
        // later changes it and saves it back.
        userPreferences = UserPreferences.getInstance(getApplicationContext());
        httpManager = HttpManager.getInstance();
        formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        deviceModelHappy = userPreferences.getSittingDeviceModel();

        etFilesBackBtn = findViewById(R.id.et_files_back_btn);
        etFilesSelectAllBtn = findViewById(R.id.et_files_select_all_btn);
        etFilesNoTitleTv = findViewById(R.id.et_files_no_title_tv);
        etFilesTitleTv = findViewById(R.id.et_files_title_tv);
        etFilesCancelBtn = findViewById(R.id.et_files_cancel_btn);
        etFilesUnselectedTopBarRl = findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesMultiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Auto load-more is on, but loading more is off while the content does not fill the
        // screen, so a short first page never triggers loadMore.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Halts any fling before loadMore starts appending data to the grid.
                recyclerView.stopScroll();
                loadMore();
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When loading is gated off, the header is finished at once, because the layout
                // keeps showing it until finishRefresh is called.
                if (!(isShowWrongPicture&&isShowErrorPicture)) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // resetToFresh swaps in new empty lists before the fetch, so the fetched page
                // replaces the old items instead of adding to them.
                resetToFresh();
                getRefreshList();
            }
        });

        emptyLayout = findViewById(R.id.ll_empty);
        noteTitle = findViewById(R.id.et_note_title_tv);
        alertTitle = findViewById(R.id.et_alert_title_tv);
        alertTitle.setVisibility(View.GONE);
        sittingHappyTimeSwitch=findViewById(R.id.sitting_happy_time_switch);
        sittingHappyTimeSwitchTitle=findViewById(R.id.sitting_happy_time_switch_title);
        sittingHappyTimeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is moved here before the server request. If the request fails, only a
                // toast is shown, so the switch keeps its new position.
                view.toggleSwitch(true);
                checkHappyTimeSwitch(true);
            }
            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                checkHappyTimeSwitch(false);
            }
        });
        // The type picks which model flag drives the switch and which title, note, alert and
        // switch texts are shown.
        boolean isHappyTimeSwitch;
        if(typeClassName.equals("HappyTime")){
            isHappyTimeSwitch=deviceModelHappy.isHappyTimeOpen();
            etFilesNoTitleTv.setText(getString(R.string.sitting_report_happy_time));
            noteTitle.setText(getText(R.string.sitting_report_happy_time_msg1));
            alertTitle.setText(getText(R.string.sitting_report_happy_time_close));
            sittingHappyTimeSwitchTitle.setText(this.getString(R.string.sitting_report_happy_time_switch));
        }else {
            isHappyTimeSwitch=deviceModelHappy.isErrorTimeOpen();
            etFilesNoTitleTv.setText(getString(R.string.sitting_report_error_time));
            noteTitle.setText(getText(R.string.sitting_report_error_time_msg1));
            alertTitle.setText(getText(R.string.sitting_report_error_time_close));
            sittingHappyTimeSwitchTitle.setText(this.getString(R.string.sitting_report_error_time_switch));
        }
        setMessageShowOrHide(isHappyTimeSwitch);
        sittingHappyTimeSwitch.setOpened(isHappyTimeSwitch);
        etFilesNoTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * When the feature is on, the note is visible and the closed alert is hidden; when it is off,
     * the reverse. INVISIBLE keeps both views in the layout.
     */
    private void setMessageShowOrHide(boolean isHappyTimeSwitch){
        //展示或者隐藏提示信息
        if(isHappyTimeSwitch){
            noteTitle.setVisibility(View.VISIBLE);
            alertTitle.setVisibility(View.INVISIBLE);
        }else{
            noteTitle.setVisibility(View.INVISIBLE);
            alertTitle.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 按钮切换开关时，展示或者隐藏提示信息，并请求服务器设置开关
     */
    private void checkHappyTimeSwitch(boolean isSwitchOpen){
        // The hint text changes at once. The model and the device are changed only in the
        // request's success callback.
        setMessageShowOrHide(isSwitchOpen);
        //网络请求设置开关
        if(typeClassName.equals("HappyTime")){
            setSettingToServerHappyTime(isSwitchOpen);
        }else {
            setSettingToServerErrorTime(isSwitchOpen);
        }
    }
    /**
     * 给设备发送开关设置
     * @param isSwitchOpen 开关是否打开
     */
    private void setSittingDeviceHappyTime(boolean isSwitchOpen){
        // Called after setHappyTimeLocalData, so these flags already include the new state of the
        // switch just toggled.
        boolean isErrorTimeOpen=deviceModelHappy.isErrorTimeOpen();
        boolean isHappyTimeOpen = deviceModelHappy.isHappyTimeOpen();
        // In HappyTime mode, "010d00" gets 1 whenever error time is open, and the switch value
        // otherwise. For example, turning HappyTime off while error time is on still sends 1.
        if (typeClassName.equals("HappyTime")){
            if (isErrorTimeOpen){
                FastBleOperationUtils.SetDeviceParams(1, "010d00");
            }else {
                FastBleOperationUtils.SetDeviceParams(isSwitchOpen?1:0, "010d00");
            }

        }else {
            // In error mode, "010c00" follows the switch. "010d00" is set to 1 on open, and to 0
            // on close only when HappyTime is also closed, so it stays 1 while either feature is
            // on.
            FastBleOperationUtils.SetDeviceParams(isSwitchOpen?1:0, "010c00");
            if (!isSwitchOpen){
                if (!isHappyTimeOpen){
                    FastBleOperationUtils.SetDeviceParams(0, "010d00");
                }
            }

            if (isSwitchOpen){
                FastBleOperationUtils.SetDeviceParams(1, "010d00");
            }

        }


    }
    /**
     * 网络请求设置开心时刻开关
     */
    private void setSettingToServerHappyTime(boolean isSwitchOpen) {
        // The server takes "1" or "0". Only a success response updates the model and then the
        // device, in that order because setSittingDeviceHappyTime reads the updated model.
        httpManager.request().setSettingHappySwitch(userPreferences.getUserId(), equipmentId, isSwitchOpen ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> responseEntity) {
              setHappyTimeLocalData(isSwitchOpen);
              setSittingDeviceHappyTime(isSwitchOpen);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> responseEntity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }

        });
    }

    /**
     * 网络请求设置错误姿势开关
     */
    private void setSettingToServerErrorTime(boolean isSwitchOpen) {
        // Same flow as setSettingToServerHappyTime, but for the posture switch endpoint.
        httpManager.request().setSettingPostureSwitch(userPreferences.getUserId(), equipmentId, isSwitchOpen ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> responseEntity) {
                setHappyTimeLocalData(isSwitchOpen);
                setSittingDeviceHappyTime(isSwitchOpen);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> responseEntity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }

        });
    }
    /**
     * 设置本地数据开心时刻
     */
    private void setHappyTimeLocalData(boolean isSwitchOpen){
        // Index 0 of SITTING_HAPPYTIME is the name stored for an open switch and index 1 for a
        // closed one; both types use the same pair.
        String [] switchHappyTime=CZURConstants.SITTING_HAPPYTIME;
        String happyTimeName;
        if (isSwitchOpen){
            happyTimeName=switchHappyTime[0];
        }else {
            happyTimeName=switchHappyTime[1];
        }
        if(typeClassName.equals("HappyTime")){
            deviceModelHappy.setHappyTimeOpen(isSwitchOpen);
            deviceModelHappy.setiHappyTimeSwitch(isSwitchOpen?1:0);
            deviceModelHappy.setHappyTimeName(happyTimeName);
            // Listeners receive the same model instance that is saved to preferences right after.
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_HAPPYTIME_SWITCH, deviceModelHappy));
        }else {
            deviceModelHappy.setErrorTimeOpen(isSwitchOpen);
            deviceModelHappy.setiErrorTimeSwitch(isSwitchOpen?1:0);
            deviceModelHappy.setErrorTimeName(happyTimeName);
            EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_ERRORTIME_SWITCH, deviceModelHappy));
        }
        userPreferences.setSittingDeviceModel(deviceModelHappy);
    }
    /**
     * 切换为拍摄坐姿原因界面
     *
     */
    private void showWrongPictureUI() {
      // Same visibility pattern as setMessageShowOrHide, but keyed on isShowWrongPicture instead
      // of the switch state.
      if(!isShowWrongPicture){
          noteTitle.setVisibility(View.INVISIBLE);
          alertTitle.setVisibility(View.VISIBLE);
      }else{
          noteTitle.setVisibility(View.VISIBLE);
          alertTitle.setVisibility(View.INVISIBLE);
      }
    }

    /**
     * 是否显示空遮罩层
     */
    private void isShowEmptyPrompt() {
        // The multi-select button is hidden together with the list, so selection cannot start
        // while nothing is loaded.
        if (filesBeans != null && filesBeans.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            etFilesMultiSelectBtn.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            etFilesMultiSelectBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化拍摄姿势守护列表
     */
    private void initEtFilesRecyclerView() {
        // The adapter is built on this filesBeans instance. Later resets replace the list, so
        // every redraw passes the current list back through refreshData.
        fileIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        auraFilesAdapter = new SittingHappyTimeAdapter(this, filesBeans, false);
        auraFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        auraFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(auraFilesAdapter);
    }

    /**
     * 事件注册
     */
    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
    }

    /**
     * 加载更多事件
     */
    private void loadMore() {
        // Nothing happens when loading is gated off, so the footer is not finished in that case.
        if(isShowWrongPicture&&isShowErrorPicture) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    // The network call runs synchronously on the IO thread. A non-empty page is
                    // appended to filesBeans here, and seqNum is advanced to its last id before
                    // the main thread sees it.
                    addFilesBeans = getFilesLoadMore(seqNum);
                    if (addFilesBeans == null) {
                        return null;
                    }
                    if (Validator.isNotEmpty(addFilesBeans)) {
                        filesBeans.addAll(addFilesBeans);
                        getSeqNum(addFilesBeans);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void success) {
                    // Titles and select-all state are recomputed against the adapter's count
                    // before the new page is handed to it.
                    checkSize(isCheckedMap, auraFilesAdapter.getTotalSize());
                    if (addFilesBeans == null) {
                        // A null page finishes the footer as failed. An empty page stops paging
                        // until resetToFresh calls resetNoMoreData, and a non-empty one redraws
                        // the grid.
                        refreshLayout.finishLoadMore(false);
                    } else {
                        if (Validator.isEmpty(addFilesBeans)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            auraFilesAdapter.refreshData(filesBeans);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取网络列表
     */
    public void getRefreshList() {
        if(isShowWrongPicture&&isShowErrorPicture) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    // getEtFiles sends an empty cursor, so the first page starts at the beginning
                    // of the day's list.
                    refreshBeans = getEtFiles();
                    if (Validator.isNotEmpty(refreshBeans)) {
                        filesBeans.addAll(refreshBeans);
                        getSeqNum(refreshBeans);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void success) {
                    // A null result finishes the header as failed. An empty page and a non-empty
                    // page both finish it normally, and the empty layout is then chosen from
                    // filesBeans.
                    if (refreshBeans == null) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        if (!Validator.isNotEmpty(refreshBeans)) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                    isShowEmptyPrompt();
                    // Also leaves multi-select mode and hands the current list to the adapter.
                    refreshFiles();
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // The offline toast appears only when the device has no connection; other
                    // failures just close the header as failed.
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    }
                    refreshLayout.finishRefresh(false);
                }
            });
        }
    }

    /**
     * 刷新文件
     */
    private void refreshFiles() {
        // Forces single-select mode and redraws with the current list and selection map.
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        auraFilesAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);
    }

    /**
     * 重置列表
     */
    private void resetToFresh() {
        // resetNoMoreData turns paging back on after an earlier empty page. seqNum is not cleared
        // here, but the next non-empty page overwrites it.
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        filesBeans = new ArrayList<>();
        fileIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * 重置选择列表
     */
    private void resetCheckList() {
        // After clearing, the title reads 0 of the loaded count.
        fileIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
    }

    /**
     * 获取拍摄坐姿守护的图片列表
     */
    private List<SittingHappyTimePictureModel> getEtFiles() {
        // Runs on the calling thread. It returns the body list only when the response code is
        // 1000, and returns null for a null response, any other code or any exception.
        try {
            MiaoHttpEntity<SittingHappyTimePictureModel> responseEntity = httpManager.request().getSittingHappyTimePictureAfter(userPreferences.getUserId(), equipmentId,typeClass,"",showErrorPictureDate, new TypeToken<List<SittingHappyTimePictureModel>>() {
            }.getType());
            if (responseEntity == null) {
                return null;
            }
            if (responseEntity.getCode() == 1000) {
                return responseEntity.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取序号
     */
    private void getSeqNum(List<SittingHappyTimePictureModel> list) {
        // An empty page leaves seqNum unchanged, so the next load-more repeats the same cursor.
        // For a page whose last item has id "57", seqNum becomes "57".
        if (list.size() > 0) {
            seqNum = "" + list.get(list.size() - 1).getId();
        }
    }

    /**
     * 通过序号获取拍摄坐姿回调数据
     */
    private List<SittingHappyTimePictureModel> getFilesLoadMore(String seqNum) {
        try {
            // Same request as getEtFiles, but the cursor asks for items after the given id, with
            // the same null-on-failure rules.
            MiaoHttpEntity<SittingHappyTimePictureModel> responseEntity = httpManager.request().getSittingHappyTimePictureAfter(userPreferences.getUserId(), equipmentId,typeClass,seqNum,showErrorPictureDate, new TypeToken<List<SittingHappyTimePictureModel>>() {
            }.getType());
            if (responseEntity == null) {
                return null;
            }
            if (responseEntity.getCode() == 1000) {
                return responseEntity.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 检查列表大小
     */
    private void checkSize(LinkedHashMap<String, String> itemCheckMap, int totalSize) {
        //记录选中的文件ID
        judgeToShowBottom(itemCheckMap);
        //标题
        if (itemCheckMap.size() == 1) {
            // With one item checked, the single-item text with the total is shown; with more, the
            // count-of-total text. For example, 3 checked of 20 loaded gives the count text with 3
            // and 20. With none checked, the title changes only in multi-select mode.
            etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_one), "" + filesBeans.size()));
        } else if (itemCheckMap.size() > 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + itemCheckMap.size(), "" + filesBeans.size()));
        } else {
            if (isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + itemCheckMap.size(), "" + filesBeans.size()));
            }
        }
        //控制全选按钮
        checkSelectAll(itemCheckMap);
    }

    private SittingHappyTimeAdapter.OnItemCheckListener onItemCheckListener = new SittingHappyTimeAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, SittingHappyTimePictureModel cmAuraFilesBean, LinkedHashMap<String, String> itemCheckMap, int totalSize) {
            // Keeps the adapter's map, so deletes and counts use the same selection the grid
            // shows.
            isCheckedMap = itemCheckMap;
            checkSize(itemCheckMap, totalSize);
        }
    };

    /**
     * 收集选中的文件ID
     */
    private void judgeToShowBottom(LinkedHashMap<String, String> itemCheckMap) {
        // fileIds follows the map's insertion order, which is the order in which items were
        // checked.
        fileIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : itemCheckMap.entrySet()) {
            fileIds.add(entry.getKey());
        }
    }

    /**
     * 检查是否全选
     */
    private void checkSelectAll(LinkedHashMap<String, String> itemCheckMap) {
        // Select-all holds once the checked count reaches the adapter's total: 12 of 12 sets it,
        // and 11 of 12 clears it.
        if (itemCheckMap.size() < auraFilesAdapter.getTotalSize()) {
            isSelectAll = false;
        } else {
            isSelectAll = true;
        }
    }

    /**
     * 多选事件
     */
    private void multiSelect() {
        // Does nothing on an empty list. Toggling off keeps isCheckedMap; only cancelEvent,
        // refresh and delete clear it.
        if (!Validator.isNotEmpty(filesBeans)) {
            return;
        }
        isMultiSelect = !isMultiSelect;
        auraFilesAdapter.refreshData(isMultiSelect);
        if (isMultiSelect) {
            showSelectTopBar();
        } else {
            hideSelectTopBar();
        }
    }

    private SittingHappyTimeAdapter.OnEtFilesClickListener onItemClickListener = new SittingHappyTimeAdapter.OnEtFilesClickListener() {
        @Override
        public void onEtFilesClick(SittingHappyTimePictureModel sittingHappyTimePictureModel, int position, CheckBox cbCheck) {
            // In multi-select mode a tap flips the item's checkbox instead of opening the preview.
            if (isMultiSelect) {
                cbCheck.setChecked(!cbCheck.isChecked());
            } else {
                Intent intent = new Intent(SittingHappyTimePicActivity.this, SittingSitPreviewActivity.class);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("showErrorPictureDate", showErrorPictureDate);
                intent.putExtra("showErrorPictureRelationId", showErrorPictureRelationId);
                // The preview gets the tapped item's id as its seqNum, its locale time converted
                // by SittingReportUtil, and the same equipment, date, relation and type filters.
                intent.putExtra("seqNum", sittingHappyTimePictureModel.getId() + "");
                intent.putExtra("typeClass", typeClass);
                intent.putExtra("date", SittingReportUtil.getLocalDateTime(sittingHappyTimePictureModel.getLocaleTime()+""));
                ActivityUtils.startActivity(intent);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(SittingHappyTimePicActivity.this);
                break;
            // In multi-select mode showSelectTopBar labels this button as delete. It opens the
            // confirmation only when something is checked, and shows a hint otherwise.
            case R.id.et_files_select_all_btn:
                if (isCheckedMap.size()>0) {
                    confirmDeleteDialog();
                }else{
                    ToastUtils.showLong(R.string.sitting_happy_picture_select);
                }
                break;
            case R.id.et_files_cancel_btn:
                cancelEvent();
                break;
            case R.id.et_files_multi_select_btn:
                multiSelect();
                break;
        }
    }


    private void showSelectTopBar() {
        etFilesBackBtn.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        // Entering multi-select shows the current checked count against the loaded count, for
        // example 0 of 20.
        etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
        etFilesNoTitleTv.setVisibility(View.GONE);
        etFilesSelectAllBtn.setText(R.string.delete);
    }

    private void hideSelectTopBar() {
        etFilesUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setVisibility(View.GONE);
        etFilesSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
         etFilesNoTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * 确认删除对话框
     */
    private void confirmDeleteDialog() {
        // Only the positive button calls delete; both buttons dismiss the dialog first.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delete();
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
     * 全选事件
     */
    private void selectAll() {
        // If not everything is selected, every loaded id not yet in the map is added with its
        // small image URL; otherwise the map is emptied. The adapter is then redrawn in
        // multi-select mode.
        if (!isSelectAll) {
            for (int i = 0; i < filesBeans.size(); i++) {
                if (!isCheckedMap.containsKey(filesBeans.get(i).getId())) {
                    isCheckedMap.put(filesBeans.get(i).getId(), filesBeans.get(i).getSmallImgUrl());
                }
            }
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            isSelectAll = false;
        }
        etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
        auraFilesAdapter.refreshData(filesBeans, true, isCheckedMap);
    }

    /**
     * 取消事件
     */
    private void cancelEvent() {
        // Leaves multi-select mode, clears all selection state, redraws the grid unchecked and
        // restores the normal top bar.
        fileIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        auraFilesAdapter.refreshData(filesBeans, false, isCheckedMap);
        hideSelectTopBar();
    }


    /**
     * 删除事件
     */
    private void delete() {
        // The ids are joined by EtUtils.transFiles from fileIds as it stands when the request is
        // built. onStart shows the progress dialog that the other callbacks hide.
        httpManager.request().deleteSittingHappyTimePicture(userPreferences.getUserId(), equipmentId, EtUtils.transFiles(fileIds), String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> responseEntity) {
                String delFileIds = EtUtils.transFiles(fileIds);
                hideProgressDialog();
                refreshAfterDeleteSuccess(delFileIds);
                // Other screens are told about the deletion after the local list has been trimmed;
                // this screen does not refetch.
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_HAPPYPIC_DELETE_SUCCESS,""));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> responseEntity) {
                hideProgressDialog();
                // On failure the selection is cleared and multi-select mode ends, so the user must
                // pick the pictures again.
                resetCheckList();
                refreshFiles();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                resetCheckList();
                refreshFiles();
            }


        });
    }

    /**
     * 删除成功后刷新
     */
    private void refreshAfterDeleteSuccess(String delFileIds) {
        // An item is dropped when its id is one of the ids that were sent with the request.
        for (Iterator<SittingHappyTimePictureModel> iterator = filesBeans.iterator(); iterator.hasNext(); ) {
            SittingHappyTimePictureModel model = iterator.next();
            if (fileIds.contains(model.getId())) {
                iterator.remove();
            }
        }
        // cancelEvent replaces fileIds, so it must run after the loop that reads it. It then
        // redraws the trimmed list with nothing checked.
        cancelEvent();
        // Shows the empty layout and hides the multi-select button when the last picture was
        // deleted.
        isShowEmptyPrompt();
    }
    /**
     * EventBus事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {

    }
}
