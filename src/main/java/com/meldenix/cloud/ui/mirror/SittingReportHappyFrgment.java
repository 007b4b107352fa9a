/*
 * Shows one device's happy values as a scrollable bar chart and, when type is "1", a grid of
 * pictures for the selected day that can be paged, previewed, multi-selected and deleted. Report
 * pages are fetched on IO threads into reportListDatas, merged into reportAllListDatas, flattened
 * into the parallel lists barChartDataListX and barChartDataListY, and drawn by initChart or
 * reflashChart. Dragging the first seven bars into view requests an older page. Selecting a bar
 * with a positive value shows that report's value and, for type "1", reloads pictures for its
 * date, with seqNum (the id of the last picture loaded) as the paging cursor for loadMore. A
 * switch sends the happy-time setting to the server, then updates the stored device model, posts
 * an event and writes a device parameter.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.CustomXAxisRenderer;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseFragment;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.happytime.SittingHappyTimeAdapter;
import com.meldenix.cloud.ui.mirror.happytime.SittingSitPreviewActivity;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.iielse.switchbutton.SwitchView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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

/**
 * Implements View.OnClickListener so the three picture toolbar buttons registered in registerEvent
 * share one onClick.
 */
public class SittingReportHappyFrgment extends BaseFragment implements View.OnClickListener {

    // 报告展示 frg 和 recyclerview 的操作
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    private RelativeLayout emptyRl;
    private RelativeLayout dataRl;
    private String reportId;
    /**
     * Read from the fragment arguments and sent with every report, picture, switch and delete
     * request.
     */
    private String equipmentId;
    private String titleName;
    /**
     * Report period code from the arguments. It is compared with equals and passed to
     * Integer.parseInt, so it must be a non-null numeric string. "1" enables the picture grid, and
     * "2" splits x labels over two lines.
     */
    private String type;
    /**
     * Device model loaded from UserPreferences. Its isHappyTimeOpen sets the switch's initial
     * state, and setHappyTimeLocalData edits it and writes it back.
     */
    private SittingDeviceModel deviceModelHappy;

    /**
     * Number of bars visible at once. A page shorter than this means no more data in that
     * direction, so the matching canLoad flag is cleared.
     */
    private final int BAR_MAX_COUNT = 7;
    /**
     * Bar width in x-axis units, where each bar occupies one unit; 0.4 leaves a 0.6 gap between
     * neighbouring bars.
     */
    private final float BAR_WIDTH = 0.4f;
    /**
     * X position the chart scrolls to after an older page is prepended; it is computed in
     * getReportListBeforeMore.
     */
    private int currentIndex = 0;
    /**
     * Page size sent to the report requests, kept equal to BAR_MAX_COUNT so one page fills the
     * visible range.
     */
    private String typePageSize = "7";
    private SimpleDateFormat formatter;
    /**
     * Parallel lists: index i is the x coordinate of bar i. X holds each report's getFromEnd
     * string and Y its happy value. Both are padded at the front to at least seven entries.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();
    /**
     * Written in the background step of the load-more tasks and read in their onSuccess to decide
     * whether to redraw the chart.
     */
    private boolean isReflashFlag = false;
    /**
     * Id of the first report an older page was last requested for, so repeated gestures at the
     * same left edge do not send the same request twice.
     */
    private String oldReportID = "";
    /**
     * reportListDatas holds the latest fetched page. reportAllListDatas accumulates pages: older
     * pages are inserted at the front and later pages are appended at the end.
     */
    private List<SittingReportModelSub> reportListDatas = new ArrayList<>();
    private List<SittingReportModelSub> reportAllListDatas = new ArrayList<>();
    private BarChart chart;
    /**
     * X index of the highlighted bar. It is restored when the user taps a zero bar or taps away.
     */
    private int curSelectValueX = 0;

    /**
     * Size of reportAllListDatas captured when a gesture reaches the left edge, used afterwards to
     * work out how many entries were prepended.
     */
    private int oldListDatasCount = 0;
    /**
     * Cleared once a request in that direction returns nothing or fewer than BAR_MAX_COUNT
     * reports; a cleared canLoadLeft stops further older-page requests.
     */
    private boolean canLoadLeft;
    private boolean canLoadRight;
    /**
     * Gate for the left-edge check in onChartTranslate. It is cleared at gesture start and after a
     * request is triggered, and set again when a drag ends.
     */
    private boolean isLoadMore;
    /**
     * Picture class code sent with picture requests and passed to the preview activity.
     */
    private String typeClass = "2";

    //开心时刻
    private String showErrorPictureDate = "";
    /**
     * Set to empty in initComponent and passed unchanged to the preview activity.
     */
    private String showErrorPictureRelationId = "";
    /**
     * filesBeans is the list the grid shows, refreshBeans the result of the last full picture
     * fetch, and addFilesBeans the last page returned by loadMore.
     */
    private List<SittingHappyTimePictureModel> filesBeans;
    private List<SittingHappyTimePictureModel> refreshBeans;
    private List<SittingHappyTimePictureModel> addFilesBeans;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private RelativeLayout sitting_happy_select_bar_rl;
    private RelativeLayout etFilesUnselectedTopBarRl;
    private RelativeLayout etFilesMultiSelectBtn;
    private TextView etFilesTitleTv;
    private TextView etFilesNoTitleTv;
    private TextView etFilesCancelBtn;
    private TextView etFilesSelectAllBtn;
    private SittingHappyTimeAdapter auraFilesAdapter;

    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;


    /**
     * Ids of the checked pictures, rebuilt from isCheckedMap keys by judgeToShowBottom and sent by
     * delete.
     */
    private List<String> fileIds;
    private SmartRefreshLayout refreshLayout;
    /**
     * 80 divided by 600, about 0.1333, used by scaleNum.
     */
    private float scalePercent = (float) 80 / 600;
    /**
     * Checked pictures as id to small image URL. LinkedHashMap keeps the selection order. Several
     * methods replace it with a new instance, which is then passed to the adapter.
     */
    private LinkedHashMap<String, String> isCheckedMap;
    /**
     * Id of the last picture loaded, as a string; loadMore sends it to fetch the next page.
     */
    private String seqNum;

    /**
     * Hint texts switched by setMessageShowOrHide: noteTitle when happy time is on, alertTitle
     * when it is off.
     */
    private TextView noteTitle;
    private TextView alertTitle;
    private SwitchView sittingHappyTimeSwitch;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sitting_happy_report, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are found through requireActivity().findViewById, so setup waits until the
        // activity's view hierarchy exists.
        super.onActivityCreated(savedInstanceState);
        reportId = "";
        // Arguments are read before initComponent because it immediately uses equipmentId and type
        // to start the first report request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            equipmentId = arguments.getString("equipmentId");
            titleName = arguments.getString("titleName");
            type = arguments.getString("type");
        }
        initComponent();
    }

    /**
     * Wires the whole screen: panels, picture grid, refresh layout, load flags, toolbar clicks,
     * the first report request and the chart listeners. The report request starts before the chart
     * field is looked up. This works because the task's onSuccess is delivered to the main thread,
     * which stays busy until this method returns.
     */
    private void initComponent() {
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();

        emptyRl = (RelativeLayout) requireActivity().findViewById(R.id.empty_rl);
        dataRl = (RelativeLayout) requireActivity().findViewById(R.id.data_rl);
        // Both panels stay hidden until showEmpty runs after the first request.
        emptyRl.setVisibility(View.GONE);
        dataRl.setVisibility(View.GONE);

        deviceModelHappy = userPreferences.getSittingDeviceModel();

        showErrorPictureRelationId = "";
        showErrorPictureDate = "";
        // Both fields were cleared just above, so this condition holds and the picture date starts
        // as today in yyyy-MM-dd form.
        if (Validator.isEmpty(showErrorPictureRelationId) || showErrorPictureDate.equals("")) {
            showErrorPictureDate = ReportUtil.getNowDay("yyyy-MM-dd");
        }
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //开心时刻
        initEtFilesRecyclerView();
        refreshLayout = (SmartRefreshLayout) requireActivity().findViewById(R.id.refresh_layout);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Load more stays off while the grid does not fill the screen, so a short list does not
        // trigger paging on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Picture paging applies only to type "1". stopScroll halts any fling in the grid
                // before the next page is appended.
                if (SittingReportHappyFrgment.this.type.equals("1")) {
                    recyclerView.stopScroll();
                    loadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the newest reports. For type "1" it also reloads
                // pictures for the current showErrorPictureDate without resetting the selection.
                getReportListNew(equipmentId);
                if (SittingReportHappyFrgment.this.type.equals("1")) {
                    getRefreshListForPicture();
                }
            }
        });

        // All directions are open before the first request; getReportListNew closes both if the
        // first page is short or empty.
        isLoadMore = true;
        canLoadLeft = true;
        canLoadRight = true;

        registerEvent();
        getReportListNew(equipmentId);
        chart = (BarChart) requireActivity().findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x value is the index into barChartDataListX and barChartDataListY
                // because bars are built with x equal to their list index.
                int item = (int) e.getX();
                if (item > -1 && item < barChartDataListX.size()) {
                    String date = barChartDataListX.get(item);
                    // Only bars with a positive value can be selected, so padding bars and empty
                    // days cannot take the highlight.
                    boolean r = (barChartDataListY.get(item) > 0) ? true : false;
                    if (r) {
                        curSelectValueX = item;
                        HighlightBarChartCurSelected(curSelectValueX);
                        //根据选中的X值在reportAllListDatas中找到对应的报告
                        for (SittingReportModelSub sitItem : reportAllListDatas) {

                            String st = sitItem.getFromEnd();
                            String fromRightStr = (!Validator.isEmpty(st)) ? ReportUtil.foramtDateTime(st, Integer.parseInt(type)) : "";

                            if (fromRightStr.equals(date)) {
                                requireActivity().runOnUiThread(() -> {
                                    initReportHorizontalView(sitItem);
                                    //开心时刻
                                    if (SittingReportHappyFrgment.this.type.equals("1")) {
                                        // Fresh picture lists replace the old ones. cancelEvent
                                        // then pushes the empty filesBeans to the adapter and
                                        // leaves multi-select before pictures for the report's
                                        // date are requested.
                                        refreshBeans = null;
                                        filesBeans = null;
                                        refreshBeans = new ArrayList<>();
                                        filesBeans = new ArrayList<>();

                                        showErrorPictureDate = sitItem.getFromEndDate();
                                        cancelEvent();
                                        getRefreshListForPicture();
                                        FastBleOperationUtils.threadSleep();
                                    }
                                });

                                break;
                            }
                        }
                    } else {
                        // A zero bar was tapped, so the highlight goes back to curSelectValueX.
                        // Passing false avoids calling this listener again.
                        Highlight highlights = new Highlight(curSelectValueX, 0, 0);
                        highlights.setDataIndex(curSelectValueX);
                        chart.highlightValue(highlights, false);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Tapping the highlighted bar again clears the selection, so it is re-applied to
                // keep one bar highlighted.
                HighlightBarChartCurSelected(curSelectValueX);
            }
        });

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Stops onChartTranslate from checking the left edge while a gesture is in
                // progress.
                isLoadMore = false;
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Visible bounds are truncated to whole bar indices. Example: with bars 0 to 7 in
                // view, lowestVisibleX is 0 and highestVisibleX is 7, which matches the left-edge
                // test below.
                int lowestVisibleX = (int) chart.getLowestVisibleX();
                int highestVisibleX = (int) chart.getHighestVisibleX();
                int size = reportAllListDatas.size();
                // Saved before the request so getReportListBeforeMore can tell how many entries
                // the older page added.
                oldListDatasCount = size;
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    isLoadMore = true;

                    // True when the first seven bars are in view. isLoadMore is cleared so this
                    // gesture triggers at most one request. The id of the first report is the
                    // cursor for the older page.
                    if ((lowestVisibleX == 0 || lowestVisibleX == 1) && (highestVisibleX == 7 || highestVisibleX == 6)) {
                        isLoadMore = false;
                        if (!canLoadLeft) {
                            return;
                        }
                        String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                        if (!oldReportID.equals(reportId)) {
                            oldReportID = reportId;
                            getReportListBeforeMore(equipmentId, reportId);
                        }
                    }
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // Same left-edge test as onChartGestureEnd, run while the chart moves and only
                // while isLoadMore allows it.
                if (isLoadMore) {
                    int lowestVisibleX = (int) chart.getLowestVisibleX();
                    int highestVisibleX = (int) chart.getHighestVisibleX();
                    int size = reportAllListDatas.size();
                    oldListDatasCount = size;
                    if ((lowestVisibleX == 0 || lowestVisibleX == 1) && (highestVisibleX == 7 || highestVisibleX == 6)) {
                        isLoadMore = false;
                        if (!canLoadLeft) {
                            return;
                        }
                        String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                        if (!oldReportID.equals(reportId)) {
                            oldReportID = reportId;
                            getReportListBeforeMore(equipmentId, reportId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Lists and the selection map are created before the adapter because the adapter is built
     * around filesBeans. The grid uses three columns.
     */
    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        sitting_happy_select_bar_rl = (RelativeLayout) requireActivity().findViewById(R.id.sitting_happy_select_bar_rl);
        sitting_happy_select_bar_rl.setVisibility(View.GONE);
        recyclerView = (RecyclerView) requireActivity().findViewById(R.id.recycler_view);
        auraFilesAdapter = new SittingHappyTimeAdapter(getActivity(), filesBeans, false);
        auraFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        auraFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(auraFilesAdapter);
        emptyLayout = (LinearLayout) requireActivity().findViewById(R.id.ll_empty);
        etFilesSelectAllBtn = (TextView) requireActivity().findViewById(R.id.et_files_select_all_btn);
        etFilesNoTitleTv = (TextView) requireActivity().findViewById(R.id.et_files_no_title_tv);
        etFilesTitleTv = (TextView) requireActivity().findViewById(R.id.et_files_title_tv);
        etFilesCancelBtn = (TextView) requireActivity().findViewById(R.id.et_files_cancel_btn);
        etFilesUnselectedTopBarRl = (RelativeLayout) requireActivity().findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesMultiSelectBtn = (RelativeLayout) requireActivity().findViewById(R.id.et_files_multi_select_btn);

        noteTitle = (TextView) requireActivity().findViewById(R.id.et_note_title_tv);
        alertTitle = (TextView) requireActivity().findViewById(R.id.et_alert_title_tv);
        alertTitle.setVisibility(View.GONE);
        sittingHappyTimeSwitch = (SwitchView) requireActivity().findViewById(R.id.sitting_happy_time_switch);
        sittingHappyTimeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                checkHappyTimeSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                checkHappyTimeSwitch(false);
            }
        });

        // deviceModelHappy is loaded in initComponent before this method runs; its stored state
        // sets the hint texts and the switch.
        boolean happyTimeOpen = deviceModelHappy.isHappyTimeOpen();
        setMessageShowOrHide(happyTimeOpen);
        sittingHappyTimeSwitch.setOpened(happyTimeOpen);

        etFilesNoTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * All three buttons are handled in onClick, which tells them apart by view id.
     */
    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
    }

    /**
     * Highlights bar xValue in data set 0. Passing false avoids firing onValueSelected, so
     * re-highlighting does not reload pictures.
     */
    private void HighlightBarChartCurSelected(int xValue) {
        Highlight crurentIndex = new Highlight(xValue, 0, 0);
        crurentIndex.setDataIndex(xValue);
        chart.highlightValue(crurentIndex, false);
    }


    /**
     * Blocking request, called from IO tasks. An empty isCheck_id asks for the newest page.
     * Returns the body list only for code 1000; a null entity, any other code or an exception
     * gives null.
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String isCheck_id) {
        CZURLogUtilsKt.logI("getBeforeReportList");
        try {
            MiaoHttpEntity<SittingReportModelSub> miaoHttpEntity = httpManager.request().getBeforeSittingReports(
                    userPreferences.getUserId(),
                    equipment_id,
                    type,
                    isCheck_id,
                    typePageSize,
                    new TypeToken<List<SittingReportModelSub>>() {
                    }.getType());
            //process request result
            if (miaoHttpEntity == null) {
                return null;
            }

            if (miaoHttpEntity.getCode() == 1000) {
                return miaoHttpEntity.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as getBeforeReportList, but asks for reports after the isCheck_id report.
     */
    private List<SittingReportModelSub> getAfterReportList(String equipment_id, String isCheck_id) {
        CZURLogUtilsKt.logI("getAfterReportList");

        try {
            MiaoHttpEntity<SittingReportModelSub> miaoHttpEntity = httpManager.request().getAfterSittingReports(
                    userPreferences.getUserId(),
                    equipment_id,
                    type,
                    isCheck_id,
                    typePageSize,
                    new TypeToken<List<SittingReportModelSub>>() {
                    }.getType());
            //process request result
            if (miaoHttpEntity == null) {
                return null;
            }

            if (miaoHttpEntity.getCode() == 1000) {
                return miaoHttpEntity.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Fetches the newest page in the background. For type "1" a non-empty page first gets
     * SittingReportUtil.addTodayZeroData. The page is then reordered and passed through
     * reportListDatasAddSpace to become reportAllListDatas. A page shorter than seven, or none at
     * all, closes both load directions. An empty or failed result leaves reportAllListDatas as it
     * was. onSuccess rebuilds the chart and panels.
     */
    public void getReportListNew(String equipment_id) {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        showProgressDialog();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                reportListDatas = getBeforeReportList(equipment_id, "");

                if (SittingReportHappyFrgment.this.type.equals("1")) {
                    if (Validator.isNotEmpty(reportListDatas)) {
                        reportListDatas = SittingReportUtil.addTodayZeroData(reportListDatas);
                    }
                }
                reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                CZURLogUtilsKt.logI("=====SittingReportHappyFrgment.getReportListNew.reportListDatas===");
                ReportUtil.printSittingDatasLog(reportListDatas);
                if (Validator.isNotEmpty(reportListDatas)) {
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadLeft = false;
                        canLoadRight = false;
                    }
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportListDatas, Integer.parseInt(type));
                } else {
                    canLoadRight = false;
                    canLoadLeft = false;
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // refreshFiles rebuilds the chart lists and selects the last bar; showEmpty then
                // switches between the empty and data panels.
                refreshLayout.finishRefresh(true);
                refreshFiles();
                showEmpty();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failed refresh still ends the pull animation and updates the panels from
                // whatever data is already held.
                refreshLayout.finishRefresh(false);
                showEmpty();
                hideProgressDialog();
            }
        });
    }

    /**
     * Prepends an older page that starts before the isCheck_id report, then re-spaces the whole
     * list. currentIndex is the new total minus the old count minus one. Example: 7 entries before
     * and 14 after gives 6, so the view shows bars 6 to 13: the bars seen before plus one new bar
     * on the left.
     */
    public void getReportListBeforeMore(String equipment_id, String isCheck_id) {
        CZURLogUtilsKt.logI("getReportListBeforeMore.equipment_id.report_id==" + equipment_id + ";" + isCheck_id);
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // Reset first so a failed or empty fetch leaves the chart untouched in onSuccess.
                isReflashFlag = false;
                reportListDatas = getBeforeReportList(equipment_id, isCheck_id);
                if (Validator.isNotEmpty(reportListDatas)) {
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadLeft = false;
                    }
                    isReflashFlag = true;
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                    CZURLogUtilsKt.logI("=====getReportListBeforeMore.reportListDatas===");
                    ReportUtil.printSittingDatasLog(reportListDatas);
                    reportAllListDatas.addAll(0, reportListDatas);
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas, Integer.parseInt(type));
                    currentIndex = reportAllListDatas.size() - oldListDatasCount - 1;
                    CZURLogUtilsKt.logI("=====getReportListBeforeMore.reportAllListDatas===");
                    ReportUtil.printSittingDatasLog(reportAllListDatas);
                } else {
                    canLoadLeft = false;
                    isReflashFlag = false;
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                if (isReflashFlag) {
                    refreshBarChart();
                    showEmpty();
                }
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * Appends a later page that starts after the isCheck_id report and re-spaces the list.
     * currentIndex is not changed, so the redraw scrolls to its previous value.
     */
    public void getReportListAfterMore(String equipment_id, String isCheck_id) {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                isReflashFlag = false;
                reportListDatas = getAfterReportList(equipment_id, isCheck_id);
                if (Validator.isNotEmpty(reportListDatas)) {
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadRight = false;
                    }
                    isReflashFlag = true;
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                    CZURLogUtilsKt.logI("=====getReportListAfterMore.reportListDatas===");
                    ReportUtil.printSittingDatasLog(reportListDatas);
                    reportAllListDatas.addAll(reportListDatas);
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas, Integer.parseInt(type));
                    CZURLogUtilsKt.logI("=====getReportListAfterMore.reportAllListDatas===");
                    ReportUtil.printSittingDatasLog(reportAllListDatas);
                } else {
                    canLoadRight = false;
                    isReflashFlag = false;
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                if (isReflashFlag) {
                    refreshBarChart();
                    showEmpty();
                }
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the bar lists from reportAllListDatas, replaces the chart data through reflashChart
     * with the default colour, and scrolls so bar currentIndex is at the left edge.
     */
    private void refreshBarChart() {
        initBarChartDataListFromServer();
        reflashChart(1, chart);
        chart.moveViewToX(currentIndex);
    }

    /**
     * Keeps only reports whose getType, as a string, equals type. If fewer than seven remain,
     * empty labels with zero values are inserted at the front. Example: four reports become three
     * padding bars at x 0 to 2 and the reports at x 3 to 6.
     */
    private void initBarChartDataListFromServer() {
        //补缺位数据
        barChartDataListX.clear();
        barChartDataListY.clear();
        for (SittingReportModelSub item : reportAllListDatas) {
            if (!(item.getType() + "").equals(type)) {
                continue;
            }
            int value = item.getHappy();
            if (Validator.isEmpty(value)) value = 0;
            String date = item.getFromEnd();
            barChartDataListX.add(date);
            barChartDataListY.add(value);
        }

        if (barChartDataListX.size() < 7) {
            int curItem = 7 - barChartDataListX.size();
            for (int i = 0; i < curItem; i++) {
                barChartDataListX.add(0, "");
                barChartDataListY.add(0, 0);
            }
        }
    }

    /**
     * With no reports it returns early and leaves the chart as it was. Otherwise it rebuilds the
     * bar lists, aims the highlight at the last bar, shows the newest report's value and
     * configures the chart from scratch through initChart.
     */
    private void refreshFiles() {
        if (Validator.isEmpty(reportAllListDatas)) {
            return;
        }
        initBarChartDataListFromServer();
        curSelectValueX = barChartDataListX.size() - 1;
        initReportHorizontalView(reportAllListDatas.get(reportAllListDatas.size() - 1));
        int currItem = reportAllListDatas.size();
        if (currItem < 7) {
            curSelectValueX = curSelectValueX + (7 - currItem);
        }
        initChart(chart);

    }

    /**
     * Shows the report's happy value. The alert percentage label is visible only for types "2" and
     * "3". For type "1" the report's date becomes the picture date for later picture requests.
     */
    private void initReportHorizontalView(SittingReportModelSub curmode) {
        TextView val = requireActivity().findViewById(R.id.tv_report_right_value);
        val.setText("" + curmode.getHappy());
        TextView alertTv = requireActivity().findViewById(R.id.tv_report_alert_per);
        alertTv.setVisibility(View.INVISIBLE);
        if (type.equals("2") || type.equals("3")) {
            alertTv.setVisibility(View.VISIBLE);
        }
        if (type.equals("1")) {
            showErrorPictureDate = curmode.getFromEndDate();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shows the data panel when reportAllListDatas has entries and the empty panel otherwise.
     */
    private void showEmpty() {
        if (Validator.isEmpty(reportAllListDatas)) {
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
        } else {
            if (reportAllListDatas.size() > 0) {
                emptyRl.setVisibility(View.GONE);
                dataRl.setVisibility(View.VISIBLE);
            } else {
                emptyRl.setVisibility(View.VISIBLE);
                dataRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The parameter type shadows the field. It only picks the bar colour: 2 gives red, anything
     * else teal. The label formatter reads the field through SittingReportHappyFrgment.this.type.
     */
    private void reflashChart(int type, BarChart chart) {
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // An index past the list end yields an empty label. For type "2" the label is
                // broken after its first dash, so "a-b-c" becomes "a-" and "b" on two lines; any
                // part after the second dash is dropped.
                int index = (int) value;
                if (index > barChartDataListX.size() - 1) {
                    return "";
                }
                String xValue = barChartDataListX.get(index);
                if (SittingReportHappyFrgment.this.type.equals("2")) {
                    String[] values = xValue.split("-");
                    if (values.length > 1) {
                        xValue = values[0] + "-\n" + values[1];
                    }
                }
                return xValue;
            }
        });

        int count = barChartDataListY.size();

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // Values are used unscaled here, whereas initChart scales them by 0.95.
        for (int i = 0; i < count; i++) {
            float val = (float) barChartDataListY.get(i);
            values.add(new BarEntry(i, val));
        }
        BarDataSet set2 = new BarDataSet(values, "Data Set");
        set2.setDrawValues(false);
        set2.setColor(Color.argb(255, 24, 143, 142));
        if (type == 2) {
            set2.setColor(Color.argb(255, 240, 117, 117));
        }
        set2.setHighLightAlpha(45);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);
        chart.setFitBars(true);
        // Limits the view to seven x units so the chart scrolls horizontally. notifyDataSetChanged
        // recomputes bounds before invalidate redraws.
        chart.setVisibleXRange(0, BAR_MAX_COUNT);
        chart.notifyDataSetChanged();
        chart.invalidate(); // refresh
    }

    /**
     * Full chart setup, used for the first draw after a report request. Zooming is disabled, so
     * the x range stays fixed and only dragging moves it. The left axis runs from 0 to 100 and the
     * right axis is hidden.
     */
    public void initChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one x label per bar, so labels line up with list indices.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7, false);
        chart.animateY(1000);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index > barChartDataListX.size() - 1) {
                    return "";
                }
                String xValue = barChartDataListX.get(index);
                if (SittingReportHappyFrgment.this.type.equals("2")) {
                    String[] values = xValue.split("-");
                    if (values.length > 1) {
                        xValue = values[0] + "-\n" + values[1];
                    }
                }
                return xValue;
            }
        });
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels only positive values, as percentages: 50 gives "50%" and 0 gives an empty
                // label.
                if (value > 0) {
                    return (int) value + "%";
                } else {
                    return "";
                }
            }
        });

        leftAxis.setLabelCount(5, false);
        leftAxis.setTextColor(Color.rgb(128, 128, 128));
        xAxis.setTextColor(Color.rgb(128, 128, 128));
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(Color.argb(255, 240, 240, 240));
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        int count = barChartDataListY.size();
        leftAxis.setYOffset(10f);

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each value is drawn at 95 percent of its height to leave room under the fixed
            // maximum of 100: a value of 100 is drawn at 95, and 80 at 76.
            float val = barChartDataListY.get(i) * 0.95f;
            values.add(new BarEntry(i, val));
        }

        // Starting the x axis at -0.5 keeps the first bar, centred on 0, fully inside the chart.
        xAxis.setAxisMinimum(-0.5f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);//为柱状图顶部预留空间

        // Extra bottom space keeps x labels, including the two-line type "2" labels, clear of the
        // chart edge.
        chart.setExtraBottomOffset(22f);
        xAxis.setTextSize(10f);
        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        BarDataSet set2;
        set2 = new BarDataSet(values, "Data Set");
        set2.setDrawValues(false);
        set2.setColor(Color.argb(255, 24, 143, 142));
        set2.setHighLightAlpha(45);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);
        chart.setFitBars(true);
        chart.setVisibleXRange(0, BAR_MAX_COUNT);
        //Highlight默认选择最后一条数据
        chart.moveViewToX(curSelectValueX);
        Highlight currentIndex = new Highlight(curSelectValueX, 0, 0);
        currentIndex.setDataIndex(curSelectValueX);
        chart.highlightValue(currentIndex, false);
        chart.invalidate(); // refresh

    }

    /**
     * Scales by scalePercent: 300 gives 40.0 and 600 gives 80.0.
     */
    private float scaleNum(int num) {
        float result = num * scalePercent;
        return result;
    }

    /**
     * Shows the grid and selection bar when filesBeans has pictures, and the empty layout
     * otherwise.
     */
    private void isShowEmptyPrompt() {
        if (filesBeans != null && filesBeans.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            sitting_happy_select_bar_rl.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            sitting_happy_select_bar_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the first picture page for showErrorPictureDate. Only a non-empty result replaces
     * filesBeans and moves seqNum; a null or empty result keeps the old pictures. A null result
     * ends the refresh as failed. refreshFilesPic then leaves multi-select and redraws the grid.
     */
    public void getRefreshList() {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                refreshBeans = getEtFiles();
                if (Validator.isNotEmpty(refreshBeans)) {
                    filesBeans.clear();
                    filesBeans.addAll(refreshBeans);
                    getSeqNum(refreshBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (refreshBeans == null) {
                    refreshLayout.finishRefresh(false);
                } else if (!Validator.isNotEmpty(refreshBeans)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
                isShowEmptyPrompt();
                refreshFilesPic();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Same fetch as getRefreshList, but it does not touch the refresh layout or the selection
     * state; it only updates the empty prompt and pushes filesBeans to the adapter.
     */
    public void getRefreshListForPicture() {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                refreshBeans = getEtFiles();
                if (Validator.isNotEmpty(refreshBeans)) {
                    filesBeans.clear();
                    filesBeans.addAll(refreshBeans);
                    getSeqNum(refreshBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                isShowEmptyPrompt();
                auraFilesAdapter.refreshData(filesBeans);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Blocking request for the first picture page: an empty cursor and the current
     * showErrorPictureDate. Returns the body list only for code 1000, and null for no network, a
     * null entity, any other code or an exception.
     */
    private List<SittingHappyTimePictureModel> getEtFiles() {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return null;
        }
        try {
            MiaoHttpEntity<SittingHappyTimePictureModel> miaoHttpEntity = httpManager.request().getSittingHappyTimePictureAfter(
                    userPreferences.getUserId(),
                    equipmentId,
                    typeClass,
                    "",
                    showErrorPictureDate,
                    new TypeToken<List<SittingHappyTimePictureModel>>() {
                    }.getType());
            //process request result
            if (miaoHttpEntity == null) {
                return null;
            }

            if (miaoHttpEntity.getCode() == 1000) {
                return miaoHttpEntity.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Leaves multi-select and select-all, restores the normal toolbar and redraws the grid with
     * the current selection map.
     */
    private void refreshFilesPic() {
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        auraFilesAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);
    }

    private void showSelectTopBar() {
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        // The title is the format string filled with the checked count and the total picture
        // count.
        etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
        etFilesNoTitleTv.setVisibility(View.GONE);

        // In selection mode the select-all button becomes the delete button; onClick routes its id
        // to confirmDeleteDialog.
        etFilesSelectAllBtn.setText(R.string.delete);
    }

    private void hideSelectTopBar() {
        etFilesUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setVisibility(View.GONE);
        etFilesSelectAllBtn.setVisibility(View.GONE);

        etFilesTitleTv.setVisibility(View.GONE);
        etFilesNoTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * New lists and a new map replace the old ones; the adapter is not told here.
     */
    private void resetToFreshPic() {
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        filesBeans = new ArrayList<>();
        fileIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * Drops the selection and resets the count in the title to zero of the current total.
     */
    private void resetCheckListPic() {
        fileIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));

    }


    /**
     * Select-all holds once the checked count reaches the adapter's total; for example, 5 checked
     * of 5 gives true and 4 of 5 gives false.
     */
    private void checkSelectAll(LinkedHashMap<String, String> isCheckedMap) {
        if (isCheckedMap.size() < auraFilesAdapter.getTotalSize()) {
            isSelectAll = false;
        } else {
            isSelectAll = true;
        }

    }

    private void judgeToShowBottom(LinkedHashMap<String, String> isCheckedMap) {

        // Rebuilt from the map keys in selection order each time the selection changes, so delete
        // sends the current choice.
        fileIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : isCheckedMap.entrySet()) {
            fileIds.add(entry.getKey());
        }

    }

    /**
     * Updates the title for one, several or zero checked pictures. With zero, the text changes
     * only in multi-select mode. fileIds and the select-all state are refreshed first and last.
     */
    private void checkSize(LinkedHashMap<String, String> isCheckedMap, int type) {
        judgeToShowBottom(isCheckedMap);
        if (isCheckedMap.size() == 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_one), "" + filesBeans.size()));
        } else if (isCheckedMap.size() > 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
        } else {
            if (isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.sitting_picture_select_num), "" + isCheckedMap.size(), "" + filesBeans.size()));
            }
        }
        checkSelectAll(isCheckedMap);
    }

    // 选中状态变化
    private SittingHappyTimeAdapter.OnItemCheckListener onItemCheckListener = new SittingHappyTimeAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, SittingHappyTimePictureModel path, LinkedHashMap<String, String> isCheckedMap, int type) {
            checkSize(isCheckedMap, type);
        }
    };



    // 图片点击事件
    private SittingHappyTimeAdapter.OnEtFilesClickListener onItemClickListener = new SittingHappyTimeAdapter.OnEtFilesClickListener() {
        @Override
        public void onEtFilesClick(SittingHappyTimePictureModel photo, int position, CheckBox checkBox) {
            if (isMultiSelect) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                Intent intent = new Intent(getActivity(), SittingSitPreviewActivity.class);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("showErrorPictureDate", showErrorPictureDate);
                intent.putExtra("showErrorPictureRelationId", showErrorPictureRelationId);
                intent.putExtra("seqNum", photo.getId() + "");
                intent.putExtra("typeClass", typeClass);
                String localDateTime = SittingReportUtil.getLocalDateTime(photo.getLocaleTime() + "");
                intent.putExtra("date", localDateTime);
                ActivityUtils.startActivity(intent);


            }
        }
    };


    /**
     * Reloads only the report list; the refresh layout in initComponent is given its own listener
     * that also reloads pictures for type "1".
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
            getReportListNew(equipmentId);
        }
    };

    /**
     * Appends the next picture page after seqNum. A null result ends load more as failed, an empty
     * one marks no more data, and a non-empty one is appended, moves seqNum to its last id and
     * refreshes the grid.
     */
    private void loadMore() {
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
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
            public void onSuccess(Void result) {
                if (addFilesBeans == null) {
                    refreshLayout.finishLoadMore(false);
                } else if (Validator.isEmpty(addFilesBeans)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    auraFilesAdapter.refreshData(filesBeans);
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Same request and result rules as getEtFiles, but with seq_num as the cursor, so the server
     * returns pictures after that id.
     */
    private List<SittingHappyTimePictureModel> getFilesLoadMore(String seq_num) {
        CZURLogUtilsKt.logI("SittingReportHappyFrgment.refresh seqNuM: " + seq_num);
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return null;
        }
        try {
            MiaoHttpEntity<SittingHappyTimePictureModel> miaoHttpEntity = httpManager.request().getSittingHappyTimePictureAfter(
                    userPreferences.getUserId(),
                    equipmentId,
                    typeClass,
                    seq_num,
                    showErrorPictureDate,
                    new TypeToken<List<SittingHappyTimePictureModel>>() {
                    }.getType());
            //process request result
            if (miaoHttpEntity == null) {
                return null;
            }

            if (miaoHttpEntity.getCode() == 1000) {
                return miaoHttpEntity.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the last picture's id as the next cursor; for example, ids 17, 18 and 19 give "19". An
     * empty list leaves seqNum unchanged.
     */
    private void getSeqNum(List<SittingHappyTimePictureModel> beans) {
        if (beans.size() > 0) {
            seqNum = beans.get(beans.size() - 1).getId() + "";
            CZURLogUtilsKt.logI("SittingReportHappyFrgment.seqNum:  :" + seqNum);
        }
    }

    /**
     * The hint texts change at once. The stored model and device parameter change only when the
     * server request succeeds.
     */
    private void checkHappyTimeSwitch(boolean isChecked) {
        setMessageShowOrHide(isChecked);
        setSettingToServerHappyTime(isChecked);
    }

    private void setMessageShowOrHide(boolean isChecked) {
        if (isChecked) {
            // INVISIBLE rather than GONE keeps the hidden hint's space, so the layout does not
            // shift when the switch toggles.
            noteTitle.setVisibility(View.VISIBLE);
            alertTitle.setVisibility(View.INVISIBLE);
        } else {
            noteTitle.setVisibility(View.INVISIBLE);
            alertTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends "1" or "0". Only onResponse updates the stored model and the device parameter;
     * failures and errors show a toast and leave both unchanged.
     */
    private void setSettingToServerHappyTime(boolean isChecked) {
        httpManager.request().setSettingHappySwitch(userPreferences.getUserId(), equipmentId, isChecked ? "1" : "0", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                setHappyTimeLocalData(isChecked);
                setSittingDeviceHappyTime(isChecked);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.request_failed_alert);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Picks the happy-time name from CZURConstants.SITTING_HAPPYTIME, index 0 for on and 1 for
     * off. It updates the model's open flag, numeric switch and name, saves the model, then posts
     * SittingModelChangeEvent so listeners see the new state.
     */
    private void setHappyTimeLocalData(boolean switchOn) {
        String title = switchOn ? CZURConstants.SITTING_HAPPYTIME[0] : CZURConstants.SITTING_HAPPYTIME[1];
        deviceModelHappy.setHappyTimeOpen(switchOn);
        deviceModelHappy.setiHappyTimeSwitch(switchOn ? 1 : 0);
        deviceModelHappy.setHappyTimeName(title);
        userPreferences.setSittingDeviceModel(deviceModelHappy);
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_CHANGE_HAPPYTIME_SWITCH, deviceModelHappy));
    }

    private void setSittingDeviceHappyTime(boolean switchOn) {
        // The device parameter is 1 whenever error time is open; otherwise it follows the
        // happy-time switch, 1 or 0.
        boolean errorTimeOpen = deviceModelHappy.isErrorTimeOpen();
        deviceModelHappy.isHappyTimeOpen();
        if (errorTimeOpen) {//错误时刻开关打开时，设备参数保持打开
            FastBleOperationUtils.SetDeviceParams(1, "010d00");
        } else {//错误时刻开关关闭时，按开心时刻开关设置
            FastBleOperationUtils.SetDeviceParams(switchOn ? 1 : 0, "010d00");
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel leaves multi-select. The relabelled select-all button deletes only when at least
        // one picture is checked and otherwise shows a toast. The multi-select button toggles
        // selection mode.
        if (id == R.id.et_files_cancel_btn) {
            cancelEvent();
        } else if (id == R.id.et_files_select_all_btn) {
            if (isCheckedMap.size() > 0) {
                confirmDeleteDialog();
            } else {
                ToastUtils.showLong(R.string.sitting_happy_picture_select);
            }
        } else if (id == R.id.et_files_multi_select_btn) {
            multiSelect();
        }
    }

    /**
     * Selection mode toggles only when there are pictures; with none, the button does nothing.
     */
    private void multiSelect() {
        CZURLogUtilsKt.logI("SittingReportHappyFrgment.multiSelect.isMultiSelect=" + isMultiSelect);
        if (Validator.isNotEmpty(filesBeans)) {
            isMultiSelect = !isMultiSelect;
            auraFilesAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    /**
     * Clears every selection state and gives the adapter the new empty map and non-multi-select
     * mode, so checkboxes disappear.
     */
    private void cancelEvent() {
        fileIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        auraFilesAdapter.refreshData(filesBeans, false, isCheckedMap);

        hideSelectTopBar();
    }

    /**
     * Toggles between checking all pictures and none. Ids already in the map are skipped so their
     * order is kept. The adapter stays in multi-select with the updated map.
     */
    private void selectAll() {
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
     * The delete request runs only from the positive button, after the dialog is dismissed.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getContext(), CloudCommonPopupConstants.COMMON_TWO_BUTTON2);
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
     * Sends the checked ids joined by EtUtils.transFiles and shows the progress dialog while the
     * request runs. On a response the pictures are removed locally and
     * SITTING_HAPPYPIC_DELETE_SUCCESS is posted. On failure or error the selection is dropped and
     * the grid keeps its pictures.
     */
    private void delete() {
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
            public void onResponse(MiaoHttpEntity<String> entity) {
                // The id string is built before refreshAfterDeleteSuccess, whose cancelEvent call
                // replaces fileIds.
                String delete_ids = EtUtils.transFiles(fileIds);
                hideProgressDialog();
                refreshAfterDeleteSuccess(delete_ids);
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_HAPPYPIC_DELETE_SUCCESS, ""));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                resetCheckListPic();//取消选定状态的文件
                refreshFilesPic();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                resetCheckListPic();//取消选定状态的文件
                refreshFilesPic();
            }
        });
    }

    /**
     * Removes each picture whose id occurs in the joined id string, using Iterator.remove so the
     * list can shrink during the loop. It then leaves multi-select and shows the empty prompt if
     * no pictures remain.
     */
    private void refreshAfterDeleteSuccess(String fileIds) {
        for (Iterator<SittingHappyTimePictureModel> iterator = filesBeans.iterator(); iterator.hasNext(); ) {
            SittingHappyTimePictureModel photo = iterator.next();
            if (fileIds.contains(photo.getId())) {
                iterator.remove();
            }
        }
        cancelEvent();
        isShowEmptyPrompt();
    }


}
