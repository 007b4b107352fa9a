/*
 * Shows sedentary-time counts for one device as a scrollable bar chart with at most seven bars
 * visible, plus a text readout of the selected bar's count. Each load runs on a ThreadUtils IO
 * thread, fetches a page of SittingReportModelSub records, and merges it into reportAllListDatas.
 * initBarChartDataListFromServer then turns that list into the parallel label/count lists
 * barChartDataListX and barChartDataListY, which the chart and its formatters read by bar index.
 * The first load or a pull-to-refresh ends in refreshFiles and initChart, which configure the
 * chart once. Dragging the chart to its left end requests older records through
 * getReportListBeforeMore, which redraws through refreshBarChart; canLoadLeft and oldReportID stop
 * repeated or pointless requests.
 */
package com.meldenix.cloud.ui.mirror;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.CustomXAxisRenderer;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseFragment;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.validator.Validator;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects an arguments bundle with equipmentId, titleName and type; type must be a non-null
 * numeric string, because it is compared with equals and passed to Integer.parseInt throughout.
 */
public class SittingReportLongFrgment extends BaseFragment {
    private UserPreferences userPreferences;
    private HttpManager httpManager;

    private String titleName;
    private String equipmentId;
    private String type;

    private RelativeLayout emptyRl;
    private RelativeLayout dataRl;

    private SmartRefreshLayout refreshLayout;
    private BarChart chart;
    /**
     * initChart uses this as the visible window width, but reflashChart, the padding step and the
     * page-length checks use a literal 7, so all of them have to change together.
     */
    private final int BAR_MAX_COUNT = 7;
    /**
     * Bars sit at integer x positions, so a width of 0.4 x units leaves a gap of 0.6 between
     * neighbouring bars.
     */
    private final float BAR_WIDTH = 0.4f;

    /**
     * X position that refreshBarChart scrolls to; getReportListBeforeMore sets it after prepending
     * older records so the view stays near the bars already shown.
     */
    private int currentIndex = 0;

    /**
     * Page size sent with each request; onViewCreated replaces the default of 7 with 15 for types
     * 1 and 2 and 12 for type 3.
     */
    private String typePageSize="7";

    /**
     * Parallel lists indexed by bar x: X holds the raw fromEnd label ("" for padding bars) and Y
     * the count drawn at that same index.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();

    /**
     * Set on the background thread and read in onSuccess, so the chart is redrawn only when the
     * page actually added records.
     */
    private boolean isReflashFlag = false;
    /**
     * Anchor id of the last older-page request; a drag that reaches the left edge again with the
     * same first record does not repeat the request. getReportListNew resets it to "".
     */
    private String oldReportID = "";
    /**
     * onChartTranslate runs its load check only while this is true; gesture start clears it, the
     * end of a drag sets it again, and it is cleared as soon as the left edge is reached.
     */
    private boolean isLoadMore;
    /**
     * Cleared whenever an older page returns fewer than 7 records or none, after which dragging
     * left no longer sends requests.
     */
    private boolean canLoadLeft;
    private boolean canLoadRight;
    private String reportId;
    /**
     * reportListDatas holds the page just fetched; reportAllListDatas holds every record loaded so
     * far after spacing, and the chart and text readout are built from it.
     */
    private List<SittingReportModelSub> reportListDatas = new ArrayList<>();
    private List<SittingReportModelSub> reportAllListDatas = new ArrayList<>();

    /**
     * Index of the highlighted bar; it is restored when an empty bar is tapped or the selection is
     * cleared.
     */
    private int curSelectValueX = 0;
    /**
     * Size of reportAllListDatas recorded when a drag reaches the left edge, before the older page
     * arrives; used to compute currentIndex.
     */
    private int oldListDatasCount = 0;
    /**
     * Running bounds for the y-axis. dataMinNumber starts at 0 and is only ever lowered, and
     * neither bound is reset when the lists are rebuilt, only in initComponent.
     */
    private int dataMinNumber = 0;
    private int dataMaxNumber = 0;

    private float scalePercent = 0.13333334f;

    public SittingReportLongFrgment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sitting_long_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        reportId="";
        // requireArguments throws if the fragment was created without a bundle.
        Bundle bundle = requireArguments();
        equipmentId = bundle.getString("equipmentId");
        titleName = bundle.getString("titleName");
        type = bundle.getString("type");

        // Types other than 1, 2 and 3 keep the default page size of 7.
        if(type.equals("1")){
            typePageSize="15";
        }
        if(type.equals("2")){
            typePageSize="15";
        }
        if(type.equals("3")){
            typePageSize="12";
        }

        initComponent();
    }

    /**
     * Views are looked up through the host activity's findViewById, not the fragment's own view.
     */
    private void initComponent() {
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();

        emptyRl=requireActivity().findViewById(R.id.empty_rl);
        dataRl=requireActivity().findViewById(R.id.data_rl);

        // Both panels stay hidden until the first load finishes and showEmpty picks one.
        emptyRl.setVisibility(View.GONE);
        dataRl.setVisibility(View.GONE);


        refreshLayout = requireActivity().findViewById(R.id.refresh_layout);

        // Pull-to-refresh is the only gesture this layout handles; load-more is disabled, because
        // older data is fetched by dragging the chart instead.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);

        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(false);

        // A refresh reloads the first page from scratch rather than extending what is already
        // loaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getReportListNew(equipmentId);
            }
        });

        // Paging flags are reset before the first request. The request starts before the chart is
        // looked up, but its result is applied in onSuccess, which runs on the main thread after
        // this method has returned.
        isLoadMore = true;
        canLoadLeft = true;
        canLoadRight = true;
        dataMinNumber = 0;
        dataMaxNumber = 0;
        getReportListNew(equipmentId);

        chart = requireActivity().findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Entries are created with x equal to their list index, so the entry's x is
                // directly an index into barChartDataListX and barChartDataListY.
                int index = (int) e.getX();

                if(index>-1 && index < barChartDataListX.size()) {
                    String xValue = barChartDataListX.get(index);
                    int yValue = barChartDataListY.get(index);

                    // Only bars with a positive count can be selected; padding bars have count 0.
                    if(yValue>0) {

                        curSelectValueX = index;
                        HighlightBarChartCurSelected(curSelectValueX);
                        // Finds the first record whose fromEnd, formatted by
                        // ReportUtil.foramtDateTime for this type, equals the bar's label. Labels
                        // are raw fromEnd strings, so a bar shows its record only when the
                        // formatted value equals that raw string.
                        for (SittingReportModelSub rmB : reportAllListDatas){
                            { String fromEnd = rmB.getFromEnd();
                                String chartShowValue = "";
                                if(!Validator.isEmpty(fromEnd)){
                                    chartShowValue = ReportUtil.foramtDateTime(fromEnd,Integer.parseInt(type));
                                }
                                if(chartShowValue.equals(xValue)){
                                    // Posts the text update to the UI thread's queue; the break
                                    // stops after the first matching record.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initReportHorizontalView(rmB);
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }

                    else
                    {
                        // keep the previous selection when an empty bar is tapped
                        h = new Highlight(curSelectValueX, 0, 0);
                        h.setDataIndex(curSelectValueX);
                        // Passing false keeps the chart from calling this listener again, so
                        // restoring the highlight does not recurse.
                        chart.highlightValue(h, false);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Tapping the highlighted bar again clears the selection in MPAndroidChart;
                // re-highlighting keeps exactly one bar selected.
                HighlightBarChartCurSelected(curSelectValueX);
            }
        });

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                isLoadMore = false;
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                // Visible range is truncated to whole bar indices.
                int xMinShow = (int)chart.getLowestVisibleX();
                int xMaxShow = (int)chart.getHighestVisibleX();
                int curListDatasCount = reportAllListDatas.size();
                oldListDatasCount = curListDatasCount;

                // Only a drag can trigger paging here; taps and other gestures leave isLoadMore
                // false.
                if(lastPerformedGesture==ChartTouchListener.ChartGesture.DRAG) {
                    isLoadMore=true;
                    // True when the seven-bar window is at the start of the data, e.g. lowest
                    // visible x 0 and highest 7, or 1 and 6 after truncation.
                    if ((xMinShow == 0 || xMinShow == 1) && (xMaxShow == 7 || xMaxShow == 6)) {
                        isLoadMore = false;
                        if(!canLoadLeft){
                            return;
                        }
                        // The oldest loaded record's id anchors the older-page request. When the
                        // first load was empty or short, canLoadLeft is already false, so the
                        // method returns before reaching get(0).
                        String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                        if (!oldReportID.equals(reportId)) {
                            {
                                oldReportID = reportId;
                                getReportListBeforeMore(equipmentId,reportId);
                            }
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
                // Same left-edge check as onChartGestureEnd, made during scrolling; isLoadMore is
                // cleared first, so it fires once until the next drag ends.
                if(isLoadMore) {
                    int xMinShow = (int) chart.getLowestVisibleX();
                    int xMaxShow = (int) chart.getHighestVisibleX();
                    int curListDatasCount = reportAllListDatas.size();
                    oldListDatasCount = curListDatasCount;

                    if ((xMinShow == 0 || xMinShow == 1) && (xMaxShow == 7 || xMaxShow == 6)) {
                        isLoadMore = false;
                        if(!canLoadLeft){
                            return;
                        }
                        String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                        if (!oldReportID.equals(reportId)){
                            {
                                oldReportID = reportId;
                                getReportListBeforeMore(equipmentId,reportId);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds a highlight at x = index in data set 0 and applies it without calling the selection
     * listener.
     */
    private void HighlightBarChartCurSelected(int curSelectValueX) {
        Highlight h = new Highlight(curSelectValueX, 0, 0);
        h.setDataIndex(curSelectValueX);
        chart.highlightValue(h, false);
    }

    /**
     * Blocking network call, so it is only called from doInBackground. It returns null when there
     * is no response, when the code is not 1000, or when the request throws, and otherwise returns
     * the body list.
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String reportId) {
        try {
            MiaoHttpEntity<SittingReportModelSub> baseModel = httpManager.request()
                    .getBeforeSittingReports(userPreferences.getUserId(), equipment_id, type, reportId, typePageSize, new TypeToken<List<SittingReportModelSub>>() {
                    }.getType());

            if (baseModel == null) {
                return null;
            }
            if (baseModel.getCode() != 1000) {
                return null;
            } else {
                return baseModel.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking counterpart for records after reportId. Its null and error handling is identical to
     * getBeforeReportList.
     */
    private List<SittingReportModelSub> getAfterReportList(String equipment_id, String reportId) {
        try {
            MiaoHttpEntity<SittingReportModelSub> baseModel = httpManager.request()
                    .getAfterSittingReports(userPreferences.getUserId(), equipment_id, type, reportId, typePageSize, new TypeToken<List<SittingReportModelSub>>() {
                    }.getType());

            if (baseModel == null) {
                return null;
            }
            if (baseModel.getCode() != 1000) {
                return null;
            } else {
                return baseModel.getBodyList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getReportListNew
     */
    public void getReportListNew(String equipment_id) {
        //no network
        if (!NetworkUtils.isConnected()){
            // With no connection no request is made; showEmpty then reflects whatever
            // reportAllListDatas already holds.
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }

        // Resetting the anchor and canLoadLeft lets a refresh page left again after an earlier
        // load ran out of data.
        showProgressDialog();
        oldReportID = "";
        canLoadLeft = true;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                {
                    // An empty anchor id is sent, and the result replaces the page instead of
                    // being merged with it.
                    reportListDatas = getBeforeReportList(equipment_id, "");
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                    ReportUtil.printSittingDatasLog(reportListDatas);

                    if (Validator.isNotEmpty(reportListDatas)) {
                        {
                            // A first page of fewer than 7 records disables paging in both
                            // directions; for example, 5 records leave canLoadLeft false, so
                            // dragging never requests more.
                            if (reportListDatas.size() < 7) {
                                {
                                    canLoadLeft = false;
                                    canLoadRight = false;
                                }
                            }
                            // Replaces the accumulated list; when the page is empty, the else
                            // branch leaves reportAllListDatas with its previous contents.
                            reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportListDatas,Integer.parseInt(type));
                            ReportUtil.printSittingDatasLog(reportAllListDatas);
                        }
                    } else {
                        {
                            //no data
                            canLoadRight = false;
                            canLoadLeft = false;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Results are dropped if the fragment is no longer attached to an activity by the
                // time the task completes.
                if (getActivity() == null) {
                    return;
                }
                // Ends the pull animation, builds the chart from the new data, then chooses
                // between the empty and data panels.
                refreshLayout.finishRefresh(true);
                refreshFiles();
                showEmpty();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Passing false ends the pull animation as a failed refresh.
                refreshLayout.finishRefresh(false);
                showEmpty();
                hideProgressDialog();
            }
        });
    }


    /**
     * Fetches records before report_id and prepends them to reportAllListDatas. Unlike
     * getReportListNew, it shows no progress dialog but still hides one at the end.
     */
    public void getReportListBeforeMore(String equipment_id, String report_id) {

        //no network
        if (!NetworkUtils.isConnected()){
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                {
                    // Reset for every request, so a failed or empty page never causes a redraw.
                    isReflashFlag = false;

                    reportListDatas = getBeforeReportList(equipment_id, report_id);
                    if (Validator.isNotEmpty(reportListDatas)) {
                        {
                            // The threshold is the literal 7, not typePageSize; with a page size
                            // of 15, a page of 10 records also stops further loading.
                            if (reportListDatas.size() < 7) {
                                {
                                    canLoadLeft = false;
                                }
                            }

                            isReflashFlag = true;

                            reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                            ReportUtil.printSittingDatasLog(reportListDatas);

                            // Older records go first, then the existing ones, and spacing is
                            // reapplied to the combined list.
                            List<SittingReportModelSub> mergedListDatas = new ArrayList<>(reportListDatas);
                            mergedListDatas.addAll(reportAllListDatas);
                            reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(mergedListDatas,Integer.parseInt(type));
                            // For example, 20 records before the load and 35 after give 35 - 20 -
                            // 1 = 14, so the view's left edge lands just before the bars that were
                            // showing.
                            currentIndex = reportAllListDatas.size() - oldListDatasCount - 1;

                            ReportUtil.printSittingDatasLog(reportAllListDatas);
                        }
                    } else {
                        {
                            //no data
                            canLoadLeft = false;
                            isReflashFlag = false;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                // refreshBarChart replaces only the data and scroll position, keeping the axis
                // setup from initChart.
                if (isReflashFlag) {
                    {
                        refreshBarChart();
                        showEmpty();
                    }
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
     * Fetches records after report_id and appends them. currentIndex is not changed, so the redraw
     * scrolls to whatever position was last stored.
     */
    public void getReportListAfterMore(String equipment_id, String report_id) {

        //no network
        if (!NetworkUtils.isConnected()){
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                {
                    isReflashFlag = false;

                    reportListDatas = getAfterReportList(equipment_id, report_id);
                    if (Validator.isNotEmpty(reportListDatas)) {
                        {
                            if (reportListDatas.size() < 7) {
                                {
                                    // Same fixed threshold of 7 as the older-page path.
                                    canLoadRight = false;
                                }
                            }

                            isReflashFlag = true;

                            reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                            ReportUtil.printSittingDatasLog(reportListDatas);

                            // Appends to the existing list in place before spacing is reapplied to
                            // the whole list.
                            reportAllListDatas.addAll(reportListDatas);
                            reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas,Integer.parseInt(type));
                            ReportUtil.printSittingDatasLog(reportAllListDatas);
                        }
                    } else {
                        {
                            //no data
                            canLoadRight = false;
                            isReflashFlag = false;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                if (isReflashFlag) {
                    {
                        refreshBarChart();
                        showEmpty();
                    }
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
     * refreshBarChart
     */
    private void refreshBarChart() {
        // Order matters: the label lists are rebuilt before the data set is created from them, and
        // the scroll happens after setData so the new x range is known.
        initBarChartDataListFromServer();
        reflashChart(1,chart);
        chart.moveViewToX(currentIndex);
    }

    /**
     * InitBarChartDataListFromServer
     */
    private void initBarChartDataListFromServer() {

        // Rebuilds both lists from scratch on each call, so they always mirror reportAllListDatas.
        barChartDataListX.clear();
        barChartDataListY.clear();

        for (SittingReportModelSub reportData : reportAllListDatas) {
            //server data
            int chartShowValue = 0;
            // The record type is turned into a string to compare it with the fragment's type, e.g.
            // 2 becomes "2"; records of any other type get no bar.
            String typeTemp = reportData.getType()+"";

            if(!typeTemp.equals(type)){
                continue;
            }
            else {
                chartShowValue = reportData.getSedentaryTimeCount();
                // A count the validator reports as empty is charted as 0.
                if (Validator.isEmpty(chartShowValue)){
                    chartShowValue = 0;
                }

                String fromEnd = reportData.getFromEnd();
                barChartDataListX.add(fromEnd);
                barChartDataListY.add(chartShowValue);

                // Bounds only widen, so they reflect every value charted since initComponent, not
                // just the current list.
                if (chartShowValue < dataMinNumber) {
                    dataMinNumber = chartShowValue;
                }
                if (chartShowValue > dataMaxNumber) {
                    dataMaxNumber = chartShowValue;
                }
            }
        }

        // pad the front with empty bars so at least 7 are shown
        int differ = 7 - barChartDataListX.size();
        // For example, 4 matching records give differ = 3, so three "" labels with count 0 are
        // inserted at the front, and the real bars sit at x 3 to 6, on the right of the window.
        if (differ > 0) {
            {

                for (int i = 0; i < differ; i++) {
                    barChartDataListX.add(0, "");
                    barChartDataListY.add(0, 0);
                }
            }
        }
    }


    /**
     * First-load chart setup. With no records it returns before touching the chart, leaving
     * showEmpty to display the empty panel.
     */
    private void refreshFiles() {

        if (Validator.isEmpty(reportAllListDatas)) {
            return;
        }

        initBarChartDataListFromServer();
        // Selects the last bar, which holds the most recent record; the readout shows the last
        // record of the accumulated list.
        curSelectValueX = barChartDataListX.size()-1;
        SittingReportModelSub reportOldChartReportCur = reportAllListDatas.get(reportAllListDatas.size()-1);
        initReportHorizontalView(reportOldChartReportCur);

        int dataSizeTemp = reportAllListDatas.size();
        if(dataSizeTemp < 7){
            curSelectValueX = curSelectValueX + (7-dataSizeTemp);
        }
        initChart(chart);
    }

    /**
     * Writes the record's count into the readout. The second label is shown only for types 2 and
     * 3, which also set both labels to 12sp; for other types it stays invisible but still takes up
     * layout space.
     */
    private void initReportHorizontalView(SittingReportModelSub curReportData) {

        String yValue = curReportData.getSedentaryTimeCount()+"";

        TextView txt_report_alert_value = getActivity().findViewById(R.id.tv_report_alert_value);
        txt_report_alert_value.setText(yValue);

        TextView txt_report_alert_per = getActivity().findViewById(R.id.tv_report_alert_per);
        txt_report_alert_per.setVisibility(View.INVISIBLE);
        if (type.equals("2") || type.equals("3")) {
            txt_report_alert_per.setVisibility(View.VISIBLE);

            TextView txt_report_alert_han = getActivity().findViewById(R.id.tv_report_alert_han);
            txt_report_alert_han.setTextSize(12.0f);
            txt_report_alert_per.setTextSize(12.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The data panel is shown only when at least one record is loaded.
     */
    private void showEmpty() {
        if(Validator.isEmpty(reportAllListDatas)){
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
        }
        else {
            if(reportAllListDatas.size()>0){
                emptyRl.setVisibility(View.GONE);
                dataRl.setVisibility(View.VISIBLE);
            } else {
                emptyRl.setVisibility(View.VISIBLE);
                dataRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the chart data for later pages. Callers here pass 1, giving the teal colour, and 2
     * switches to red. Bars use the raw counts, while initChart scales them by 0.95.
     */
    private void reflashChart(int reLoaded,BarChart barChart) {

        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Indices past the last label return ""; the x-axis minimum of -0.5 truncates to
                // 0, so it yields no negative index.
                int index = (int) value;

                if (index > barChartDataListX.size() - 1) {
                    return "";
                }
                String xValue = barChartDataListX.get(index);
                // Type 2 labels are broken after their first hyphen, e.g. "a-b" becomes "a-" then
                // "b" on a new line, and "a-b-c" keeps only "a-" and "b".
                if(type.equals("2")){
                    String [] xCheckArray = xValue.split("-");
                    if(xCheckArray.length>1){
                        xValue = xCheckArray[0]+"-"+"\n"+xCheckArray[1];
                    }
                }
                return xValue;
            }
        });

        int count = barChartDataListY.size();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry( i, barChartDataListY.get(i)));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");
        set1.setDrawValues(false);

        set1.setColor(Color.argb(255,24,143,142));
        if(reLoaded==2){
            set1.setColor(Color.argb(255,240,117,117));
        }

        set1.setHighLightAlpha(45);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);

        data.setBarWidth(BAR_WIDTH);
        barChart.setData(data);
        barChart.setFitBars(true);

        // At most 7 x units are visible, so the chart scrolls rather than shrinking its bars as
        // records are added.
        barChart.setVisibleXRange(0f, 7f);

        // refresh
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /**
     * Full chart configuration, run once from refreshFiles after the first successful load; later
     * pages only swap data through reflashChart.
     */
    public void initChart(BarChart barChart) {

        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);

        barChart.setPinchZoom(false);
        // Scaling is off so the window stays exactly seven bars wide, which the left-edge checks
        // in the gesture listener rely on.
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 gives one label per bar index, matching the formatter's lookup by
        // index.
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(7,false);

        barChart.animateY(1000);


        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                int index = (int) value;

                if (index > barChartDataListX.size() - 1) {
                    return "";
                }
                String xValue = barChartDataListX.get(index);
                if(type.equals("2")){
                    String [] xCheckArray = xValue.split("-");
                    if(xCheckArray.length>1){
                        xValue = xCheckArray[0]+"-"+"\n"+xCheckArray[1];
                    }
                }
                return xValue;
            }
        });

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Only positive values get a y label, so the baseline stays unlabelled.
                if (value > 0) {
                    return (int) value + "";
                } else {
                    return "";
                }

            }
        });

        int textColor = Color.rgb(128,128,128);
        leftAxis.setTextColor(textColor);
        xAxis.setTextColor(textColor);

        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getXAxis().setDrawAxisLine(false);

        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundColor(Color.argb(255,240,240,240));

        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);

        int count = barChartDataListY.size();
        float spaceLeft = 10f;

        leftAxis.setYOffset(spaceLeft);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Heights are drawn at 95% of the count, e.g. 20 is drawn as 19.
        for (int i = 0; i < count; i++) {
            float val = (float) (barChartDataListY.get(i));
            float valOffset = val*0.95f;
            yVals1.add(new BarEntry( i, valOffset));
        }

        // Starting the axis at -0.5 keeps the first bar, centred at 0 with width 0.4, inside the
        // plot.
        xAxis.setAxisMinimum(-0.5f);

        float valAxisMax = 0f;
        float valAxisMin = 0f;

        if (dataMinNumber >= 100) {
            valAxisMin = 25f;
        } else if(dataMinNumber >= 50) {
            valAxisMin = 20f;
        } else if (dataMinNumber >= 25) {
            valAxisMin = 10f;
        } else if (dataMinNumber >= 10) {
            valAxisMin = 5f;
        } else if (dataMinNumber >= 5) {
            valAxisMin = 2f;
        }
        else{
            valAxisMin = 0f;
        }

        // Rounds the top of the axis up to the next fixed step, e.g. a maximum of 37 gives 50, and
        // anything above 300 gives 500.
        if (dataMaxNumber <= 5) {
            valAxisMax = 5f;
        }
        else if (dataMaxNumber <= 10) {
            valAxisMax = 10f;
        }
        else if (dataMaxNumber <= 25) {
            valAxisMax = 25f;
        } else if (dataMaxNumber <= 50) {
            valAxisMax = 50f;
        } else if (dataMaxNumber <= 100) {
            valAxisMax = 100f;
        } else if (dataMaxNumber <= 125) {
            valAxisMax = 125f;
        } else if (dataMaxNumber <= 150) {
            valAxisMax = 150f;
        } else if (dataMaxNumber <= 200) {
            valAxisMax = 200f;
        } else if (dataMaxNumber <= 300) {
            valAxisMax = 300f;
        } else {
            valAxisMax = 500f;
        }

        leftAxis.setAxisMinimum(valAxisMin);
        leftAxis.setAxisMaximum(valAxisMax);
        leftAxis.setLabelCount(5);

        // Leaves room below the plot for the x labels; type 2 labels contain a line break.
        barChart.setExtraBottomOffset(22f);
        xAxis.setTextSize(10f);

        barChart.setXAxisRenderer(new CustomXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT)));

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");
        set1.setDrawValues(false);
        set1.setColor(Color.argb(255,24,143,142));
        set1.setHighLightAlpha(45);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);

        data.setBarWidth(BAR_WIDTH);
        barChart.setData(data);
        barChart.setFitBars(true);

        // Shows at most seven bars and scrolls to the selected one, then highlights it without
        // calling the selection listener.
        barChart.setVisibleXRange(0f, BAR_MAX_COUNT);
        barChart.moveViewToX(curSelectValueX);

        Highlight h = new Highlight(curSelectValueX, 0, 0);
        h.setDataIndex(curSelectValueX);
        barChart.highlightValue(h, false);

        barChart.invalidate();
    }

    /**
     * Action
     */
    private OnRefreshListener onRefreshListener = refreshLayout -> getReportListNew(equipmentId);
}
