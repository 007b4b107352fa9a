/*
 * Shows one device's posture reports of one kind (type "1", "2" or "3", titled day, week or month)
 * as two linked bar charts, a pie chart and a block of text values. Reports are fetched on an IO
 * thread through HttpManager, reversed, gap-filled with zero placeholders and kept in
 * reportAllListDatas. Five parallel per-bar lists are rebuilt from that list for the charts.
 * Tapping a bar highlights that index on both charts and fills the header, pie and values from the
 * report with the same date label. Dragging the first chart to its left edge fetches earlier
 * reports, prepends them and redraws, and scrolling either chart moves the other to the same
 * position.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraMateReportModelSub;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuraMateReportNewActivity;
import com.meldenix.cloud.ui.auramate.siterror.AuraMateErrorSitActivity;
import com.meldenix.cloud.ui.base.BaseFragment;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康日报
 */

public class FragmentDayNet extends BaseFragment {

    /**
     * Bar chart of each report's right proportion. It is paired with chart2, which plots the
     * serious proportion at the same x indices.
     */
    private BarChart chart;
    private BarChart chart2;
    private UserPreferences userPreferences;
    private HttpManager httpManager;

    /**
     * Number of bars visible at once and the length the bar lists are padded to. The left-edge
     * checks compare the visible x range against this value and one less.
     */
    private final int BAR_MAX_COUNT = 7;
    /**
     * Bar width in x-axis units, so each bar takes 0.4 of the space between neighbouring indices.
     */
    private final float BAR_WIDTH = 0.4f;
    /**
     * Used in initReportHorizontalView: for day reports, the report date is compared with the date
     * this many days back, and the result sets isShowErrorPicture.
     */
    private final int SHOW_PIC_BEFORE_DAY = 3;
    private String equipmentId;
    private String type;
    private String titleName;
    private String reportId;
    /**
     * X position for the chart's left edge after earlier reports are prepended.
     * getReportListBeforeMore sets it and refreshBarChart applies it.
     */
    private int currentIndex = 0;
    private String currentReportDate;

    private RelativeLayout emptyRl;
    private RelativeLayout dataRl;
    /**
     * Kept as a string because it is passed straight to the request methods. onActivityCreated
     * sets it to "15" for types 1 and 2 and "12" for type 3, and leaves "7" for anything else.
     */
    private String typePageSize = "7";//一组日报，周报，或者月报的数量,这里不同的日报，周报，月报请求的数量不同
    /**
     * The five lists are parallel. Index i is bar x=i on both charts and holds the label plus the
     * right, serious, mild and moderate values. initBarChartDataListFromServer always clears and
     * rebuilds them together.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();
    List<Integer> barChartDataListYError = new ArrayList<>();
    List<Integer> barChartDataListYError1 = new ArrayList<>();
    List<Integer> barChartDataListYError2 = new ArrayList<>();
    /**
     * Set by the load-more background tasks, so their onSuccess redraws only when new reports were
     * actually added.
     */
    private boolean isReflashFlag = false;
    /**
     * Id of the leftmost report used as the anchor of the last earlier-page request. It stops the
     * same page being asked for again while the chart rests at the left edge.
     */
    private String oldReportID = "";
    /**
     * reportListDatas holds the page just fetched. reportAllListDatas holds every loaded report in
     * the order drawn from left to right, with zero placeholders for missing dates.
     */
    private List<AuraMateReportModelSub> reportListDatas = new ArrayList<>();
    private List<AuraMateReportModelSub> reportAllListDatas = new ArrayList<>();
    /**
     * Index of the selected bar, shared by both charts. It counts the front padding slots, so it
     * can be larger than the report's own index (see refreshFiles).
     */
    private int curSelectValueX = 0;
    /**
     * Size of reportAllListDatas recorded when an earlier page is triggered.
     * getReportListBeforeMore uses it to work out how many entries were prepended.
     */
    private int oldListDatasCount = 0;
    /**
     * Gate for the left-edge check in onChartTranslate. It is cleared when a gesture on chart
     * starts and set again when a drag ends.
     */
    private boolean isLoadMore;
    /**
     * Cleared once a page comes back empty or shorter than BAR_MAX_COUNT, meaning nothing more
     * lies in that direction. Nothing after initComponent sets these back to true.
     */
    private boolean canLoadLeft;
    private boolean canLoadRight;
    /**
     * Updated for each day report in initReportHorizontalView and sent, with the date and relation
     * id below, to the error-sit screen.
     */
    private boolean isShowErrorPicture = false;//是否显示错误姿势图片
    private String showErrorPictureDate = "";//是否显示错误姿势图片
    private String showErrorPictureRelationId = "";//是否显示错误姿势图片
    private ImageView shareBtn;
    private LinearLayout reportAlertLlBtn;

    /**
     * Pull-to-refresh handler. It reloads through getReportListNew with an empty report id, the
     * same path as a first load without a report id.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getReportListNew(equipmentId, "");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout. All views are found through the host activity later in
        // initComponent, so they must be in the activity's view hierarchy by then.
        View view = inflater.inflate(R.layout.fragment_report_day, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // reportId defaults to "" when no arguments are given, which makes getReportListNew ask
        // for the newest page. The type string also drives page size, labels and date formatting.
        Bundle arguments = getArguments();
        reportId = "";
        if (arguments != null) {
            equipmentId = arguments.getString("equipmentId");
            titleName = arguments.getString("titleName");
            type = arguments.getString("type");
            reportId = arguments.getString("reportId");
        }
        // Page size sent with every report request: 15 for day or week pages, 12 for month pages.
        if (type.equals("1")) {
            typePageSize = "15";
        }
        if (type.equals("2")) {
            typePageSize = "15";
        }
        if (type.equals("3")) {
            typePageSize = "12";
        }
        initComponent();
    }


    /**
     * Wires views and listeners, then starts the first load. All listeners read the shared bar
     * lists and reportAllListDatas that the loads fill in.
     */
    private void initComponent() {
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();

        emptyRl = requireActivity().findViewById(R.id.empty_rl);
        dataRl = requireActivity().findViewById(R.id.data_rl);

        // Both panels stay hidden until showEmpty picks one after the first load finishes.
        emptyRl.setVisibility(View.GONE);
        dataRl.setVisibility(View.GONE);

        // All loading flags start true. Short or empty pages turn canLoadLeft and canLoadRight off
        // for good.
        isLoadMore = true;
        canLoadLeft = true;
        canLoadRight = true;

        //重要提醒的点击事件
        reportAlertLlBtn = requireActivity().findViewById(R.id.tv_report_alert_ll);
        // Opens the error-sit screen for the report now shown, passing the date and relation id
        // stored by initReportHorizontalView.
        reportAlertLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowErrorPicture = true;
                Intent intent = new Intent(getActivity(), AuraMateErrorSitActivity.class);
                intent.putExtra("isShowErrorPicture", isShowErrorPicture);
                intent.putExtra("showErrorPictureDate", showErrorPictureDate);
                intent.putExtra("showErrorPictureRelationId", showErrorPictureRelationId);
                intent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(intent);
            }
        });
        // setOnClickListener makes the view clickable, so this turns it off again.
        // ininReportTypeView turns it back on only for day reports.
        reportAlertLlBtn.setClickable(false);

        // Must run after reportAlertLlBtn is assigned, because it changes that view's clickable
        // state.
        ininReportTypeView();

        // The progress dialog is hidden again in both onSuccess and onFail of the load task.
        showProgressDialog();
        getReportListNew(equipmentId, reportId);


        // Final so the delayed share task can capture this scroll view as a bitmap.
        final ScrollView fragment_day_sv = (ScrollView) getActivity().findViewById(R.id.fragment_day_sv);
        shareBtn = (ImageView) getActivity().findViewById(R.id.user_share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Waits 1000 ms before capturing. The host must be AuraMateReportNewActivity,
                // which receives the file path and bitmap and then asks for the copy permission.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AuraMateReportNewActivity activity = (AuraMateReportNewActivity) getActivity();
                        // Target file is report_test.png inside the app's external "apk" files
                        // directory.
                        String shareUrl = getActivity().getExternalFilesDir("apk").getAbsolutePath() + File.separator + "/report_test.png";
                        activity.setShareUrl(shareUrl);

                        activity.setShareBmp(activity.getBitmapByView(fragment_day_sv));

                        activity.requestCopyToSdPermission();
                    }
                }, 1000);
            }
        });

        chart = (BarChart) requireActivity().findViewById(R.id.chart1);
        chart2 = (BarChart) requireActivity().findViewById(R.id.chart2);
        // A tap on an empty slot (padding or a gap placeholder, with all four values zero or less)
        // keeps the previous selection. Otherwise the tapped index becomes the selection on both
        // charts, and the matching report fills the detail views.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // An entry's x value equals its index in the parallel bar lists, so it can index
                // them directly once the range check passes.
                final int i = (int) e.getX();
                if (i > -1 && i < barChartDataListX.size()) {
                    final String xValue = barChartDataListX.get(i);
                    int yValueRight = barChartDataListY.get(i);
                    int yValueError = barChartDataListYError.get(i);
                    int yValueError1 = barChartDataListYError1.get(i);
                    int yValueError2 = barChartDataListYError2.get(i);

                    // Padding slots and gap placeholders have all four values at 0. This branch
                    // therefore also keeps placeholders out of initReportHorizontalView.
                    if (yValueRight <= 0 && yValueError <= 0 && yValueError1 <= 0 && yValueError2 <= 0) {
                        // Restores the highlight on the last valid bar. Passing false keeps this
                        // listener from being called again.
                        Highlight highlight = new Highlight(curSelectValueX, 0, 0);
                        highlight.setDataIndex(curSelectValueX);
                        chart.highlightValue(highlight, false);
                    } else {
                        curSelectValueX = i;
                        HighlightBarChartCurSelected(curSelectValueX);
                        // Scrolls chart2 so both charts show the same x range after the tap.
                        chart2.moveViewToX(chart.getLowestVisibleX());
                        //根据横坐标过滤数据集合，获得需要的数据
                        String nowDateTime = "";
                        // Maps the tapped label back to a report: each fromEnd is formatted the
                        // same way as the labels, and the first equal one wins. Reports that share
                        // a label therefore resolve to the leftmost of them.
                        for (final AuraMateReportModelSub entry : reportAllListDatas) {
                            String titleDate = entry.getFromEnd();

                            if (Validator.isEmpty(titleDate)) {
                                nowDateTime = "";
                            } else {
                                // Integer.parseInt(type) requires type to be a numeric string,
                                // which holds for "1", "2" and "3".
                                nowDateTime = ReportUtil.foramtDateTime(String.valueOf(titleDate), Integer.parseInt(type));
                            }

                            if (nowDateTime.equals(xValue)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initReportHorizontalView(entry);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // A tap that clears the selection, such as a second tap on the highlighted bar, is
                // undone by re-highlighting curSelectValueX on both charts.
                HighlightBarChartCurSelected(curSelectValueX);

            }
        });

        // Same handling as chart's listener, with the view sync reversed so chart follows chart2.
        chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int i = (int) e.getX();
                float yValueTmp = e.getY();
                if (i > -1 && i < barChartDataListX.size()) {
                    final String xValue = barChartDataListX.get(i);
                    int yValueRight = barChartDataListY.get(i);
                    int yValueError = barChartDataListYError.get(i);
                    int yValueError1 = barChartDataListYError1.get(i);
                    int yValueError2 = barChartDataListYError2.get(i);

                    if (yValueRight <= 0 && yValueError <= 0 && yValueError1 <= 0 && yValueError2 <= 0) {
                        Highlight highlight = new Highlight(curSelectValueX, 0, 0);
                        highlight.setDataIndex(curSelectValueX);
                        chart2.highlightValue(highlight, false);
                    } else {
                        curSelectValueX = i;
                        HighlightBarChartCurSelected(curSelectValueX);
                        chart.moveViewToX(chart2.getLowestVisibleX());
                        //根据横坐标过滤数据集合，获得需要的数据
                        String nowDateTime = "";
                        for (final AuraMateReportModelSub entry : reportAllListDatas) {
                            String titleDate = entry.getFromEnd();
                            if (Validator.isEmpty(titleDate)) {
                                nowDateTime = "";
                            } else {
                                nowDateTime = ReportUtil.foramtDateTime(String.valueOf(titleDate), Integer.parseInt(type));
                            }

                            if (nowDateTime.equals(xValue)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initReportHorizontalView(entry);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                HighlightBarChartCurSelected(curSelectValueX);
            }
        });
        // Besides keeping chart2 in step, this listener is the only place that triggers loading of
        // earlier reports. Gestures on chart2 only scroll chart.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // While a gesture is running, onChartTranslate skips the edge check because the
                // gate is cleared.
                isLoadMore = false;

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                chart2.moveViewToX(chart.getLowestVisibleX());

                // Visible bounds are truncated to int. At the far left the view spans about -0.5
                // to 6.5, which gives 0 and 6, so the test accepts 0 or 1 on the left and 6 or 7
                // on the right.
                int minXShow = (int) chart.getLowestVisibleX();
                int maxXShow = (int) chart.getHighestVisibleX();
                int size = reportAllListDatas.size();
                // Records the size before any earlier page is added, so getReportListBeforeMore
                // can count what was prepended.
                oldListDatasCount = size;

                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    isLoadMore = true;
                    if ((minXShow == 0 || minXShow == 1) && (maxXShow == (BAR_MAX_COUNT) || maxXShow == (BAR_MAX_COUNT - 1))) {
                        //表示已经划动到了最左边，加载更早的数据
                        isLoadMore = false;
                        // Once the oldest report has been reached, arriving at the edge does
                        // nothing.
                        if (canLoadLeft == false) return;
                        // Index 0 of reportAllListDatas is always a server report, because
                        // placeholders are only inserted between reports. Its id anchors the
                        // earlier-page request.
                        String report_id = String.valueOf(reportAllListDatas.get(0).getId());
                        String title = String.valueOf(reportAllListDatas.get(0).getTitle());
                        // Only one request is sent per anchor id. Reaching the edge again before
                        // the list changes does nothing.
                        if (!oldReportID.equals(report_id)) {
                            oldReportID = report_id;
                            getReportListBeforeMore(equipmentId, report_id);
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
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
                                     float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                chart2.moveViewToX(chart.getLowestVisibleX());

                // The edge check runs only while isLoadMore is set: true at start and after a drag
                // ends, false from the start of each gesture and once a load is triggered.
                if (isLoadMore) {
                    int minXShow = (int) chart.getLowestVisibleX();
                    int maxXShow = (int) chart.getHighestVisibleX();
                    int size = reportAllListDatas.size();
                    oldListDatasCount = size;
                    if ((minXShow == 0 || minXShow == 1) && (maxXShow == (BAR_MAX_COUNT) || maxXShow == (BAR_MAX_COUNT - 1))) {
                        //表示已经划动到了最左边，加载更早的数据
                        isLoadMore = false;
                        if (canLoadLeft == false) return;
                        String report_id = String.valueOf(reportAllListDatas.get(0).getId());
                        String title = String.valueOf(reportAllListDatas.get(0).getTitle());
                        if (!oldReportID.equals(report_id)) {
                            oldReportID = report_id;
                            getReportListBeforeMore(equipmentId, report_id);
                        }
                    }
                }

            }
        });

        // chart2 only keeps chart at the same scroll position and never starts loading.
        chart2.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                chart.moveViewToX(chart2.getLowestVisibleX());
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
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
                                     float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                chart.moveViewToX(chart2.getLowestVisibleX());

            }
        });


    }

    /**
     * Highlights index curSelectValueX in the first data set of both charts. Passing false keeps
     * the two selection listeners from firing each other in turn.
     */
    private void HighlightBarChartCurSelected(int curSelectValueX) {
        Highlight highlight = new Highlight(curSelectValueX, 0, 0);
        highlight.setDataIndex(curSelectValueX);
        chart.highlightValue(highlight, false);
        chart2.highlightValue(highlight, false);

    }

    /**
     * Sets section titles for the report type. Only day reports show the alert arrow and make the
     * alert row clickable. Any type other than 1, 2 or 3 leaves the texts unchanged.
     */
    private void ininReportTypeView() {
        TextView reportNameTv = (TextView) requireActivity().findViewById(R.id.report_name);
        TextView reportTotalNameTv = (TextView) requireActivity().findViewById(R.id.tv_report_total_name);
        TextView reportAlertNameTv = (TextView) requireActivity().findViewById(R.id.tv_report_alert_name);
        TextView reportSitNameTv = (TextView) requireActivity().findViewById(R.id.tv_report_sit_name);
        TextView reportRankNameTv = (TextView) requireActivity().findViewById(R.id.tv_report_rank_name);
        TextView reportTrendNameTv = (TextView) requireActivity().findViewById(R.id.tv_report_trend_name);
        ImageView reportAlertNameArrowIv = (ImageView) requireActivity().findViewById(R.id.tv_report_alert_arrow_iv);

        reportAlertNameArrowIv.setVisibility(View.GONE);
        if (type.equals("1")) {
            reportNameTv.setText(R.string.aura_report_title_day);
            reportTotalNameTv.setText(R.string.aura_report_day_total);
            reportAlertNameTv.setText(R.string.aura_report_day_alert);
            reportSitNameTv.setText(R.string.aura_report_day_sit);
            reportRankNameTv.setText(R.string.aura_report_day_rank);
            reportTrendNameTv.setText(R.string.aura_report_day_trend);
            reportAlertNameArrowIv.setVisibility(View.VISIBLE);
            reportAlertLlBtn.setClickable(true);

        }
        if (type.equals("2")) {
            reportNameTv.setText(R.string.aura_report_title_week);
            reportTotalNameTv.setText(R.string.aura_report_week_total);
            reportAlertNameTv.setText(R.string.aura_report_week_alert);
            reportSitNameTv.setText(R.string.aura_report_week_sit);
            reportRankNameTv.setText(R.string.aura_report_week_rank);
            reportTrendNameTv.setText(R.string.aura_report_week_trend);
        }
        if (type.equals("3")) {
            reportNameTv.setText(R.string.aura_report_title_month);
            reportTotalNameTv.setText(R.string.aura_report_month_total);
            reportAlertNameTv.setText(R.string.aura_report_month_alert);
            reportSitNameTv.setText(R.string.aura_report_month_sit);
            reportRankNameTv.setText(R.string.aura_report_month_rank);
            reportTrendNameTv.setText(R.string.aura_report_month_trend);

        }
    }

    /**
     * Synchronous request through beforeUseReportList, so it must run off the main thread, as
     * getReportListNew and getReportListBeforeMore do through ThreadUtils.executeByIo.
     */
    private List<AuraMateReportModelSub> getBeforeReportList(String equipmentId, String reportId) {

        try {
            MiaoHttpEntity<AuraMateReportModelSub> httpEntity = httpManager.request().beforeUseReportList(userPreferences.getUserId(), equipmentId, type, reportId, typePageSize,
                    new TypeToken<List<AuraMateReportModelSub>>() {
                    }.getType());
            /**
             * 服务器data直接返回报表数据
             */
            if (httpEntity == null) {
                return null;
            }

            // Only code 1000 counts as success. A null response, any other code or an exception
            // all give null.
            if (httpEntity.getCode() == 1000) {
                return httpEntity.getBodyList();

            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same contract as getBeforeReportList but through afterUseReportList. It is called from
     * getReportListAfterMore.
     */
    private List<AuraMateReportModelSub> getAfterReportList(String equipmentId, String reportId) {

        try {
            MiaoHttpEntity<AuraMateReportModelSub> httpEntity = httpManager.request().afterUseReportList(userPreferences.getUserId(), equipmentId, type, reportId, typePageSize,
                    new TypeToken<List<AuraMateReportModelSub>>() {
                    }.getType());
            /**
             * 服务器data直接返回报表数据
             */
            if (httpEntity == null) {
                return null;
            }

            if (httpEntity.getCode() == 1000) {
                return httpEntity.getBodyList();

            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same contract as getBeforeReportList but through beforeAfterUseReports, anchored on
     * reportId. getReportListNew uses it when a report id was passed in.
     */
    private List<AuraMateReportModelSub> getBeforeAfterReportList(String equipmentId, String reportId) {
        try {
            MiaoHttpEntity<AuraMateReportModelSub> httpEntity = httpManager.request().beforeAfterUseReports(userPreferences.getUserId(), equipmentId, type, reportId, typePageSize,
                    new TypeToken<List<AuraMateReportModelSub>>() {
                    }.getType());
            // 服务器data直接返回报表数据
            if (httpEntity == null) {
                return null;
            }
            if (httpEntity.getCode() == 1000) {
                return httpEntity.getBodyList();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * First load and refresh. The background part picks the request by report_id, reverses the
     * result and, when it is non-empty, replaces reportAllListDatas with the gap-filled list.
     * onSuccess then draws the charts and details, shows the data or empty panel and hides the
     * dialog.
     */
    public void getReportListNew(final String equipment_id, final String report_id) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // An empty id asks for the newest page. Otherwise the page around the given report
                // is requested, as for a shared report.
                if (report_id.equals("")) {
                    reportListDatas = getBeforeReportList(equipment_id, "");
                } else {
                    reportListDatas = getBeforeAfterReportList(equipment_id, report_id);
                }
                //list倒序
                reportListDatas = reportListDatasReversal(reportListDatas);

                CZURLogUtilsKt.logI("=====getReportListNew.reportListDatas===");
                ReportUtil.printDatasLog(reportListDatas);
                if (Validator.isNotEmpty(reportListDatas)) {
                    // A page shorter than BAR_MAX_COUNT is taken as everything there is, so edge
                    // loading stops in both directions. With 5 reports returned, no earlier page
                    // is ever requested.
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadLeft = false;
                        canLoadRight = false;
                    }
                    // Replaced rather than appended, so an earlier-loaded history is dropped. On
                    // an empty result, reportAllListDatas keeps its previous contents.
                    reportAllListDatas = reportListDatasAddSpace(reportListDatas);
                    ReportUtil.printDatasLog(reportAllListDatas);

                } else {
                    canLoadLeft = false;
                    canLoadRight = false;
                }
                return null;

            }

            @Override
            public void onSuccess(Void result) {
                //更新ui操作
                refreshFiles();
                // showEmpty runs after refreshFiles, so the data panel is revealed with charts and
                // details already set.
                showEmpty();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // On failure only the panels and dialog are updated, and the charts keep what they
                // had.
                showEmpty();
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the page before report_id, which is the id of the leftmost report, then prepends it
     * and redraws with the view placed at the join.
     */
    public void getReportListBeforeMore(final String equipment_id, final String report_id) {
        CZURLogUtilsKt.logI("getReportListBeforeMore.equipment_id.report_id==" + equipment_id + ";" + report_id);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                isReflashFlag = false;
                reportListDatas = getBeforeReportList(equipment_id, report_id);
                if (Validator.isNotEmpty(reportListDatas)) {
                    // A short page means the oldest report has been reached, and canLoadLeft stays
                    // false from then on.
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadLeft = false;
                    }
                    isReflashFlag = true;
                    //list倒序
                    reportListDatas = reportListDatasReversal(reportListDatas);
                    ReportUtil.printDatasLog(reportListDatas);

                    // The whole list is gap-filled again after prepending, so missing dates
                    // between the new page and the old first report also get placeholders.
                    reportAllListDatas.addAll(0, reportListDatas);
                    reportAllListDatas = reportListDatasAddSpace(reportAllListDatas);

                    // Puts the view's left edge one slot before the old first entry. For example,
                    // with oldListDatasCount 10 and a list grown to 17, currentIndex is 6 and the
                    // old first entry now sits at 7.
                    currentIndex = reportAllListDatas.size() - oldListDatasCount - 1;

                    ReportUtil.printDatasLog(reportAllListDatas);
                } else {
                    canLoadLeft = false;
                    isReflashFlag = false;
                }
                return null;

            }

            @Override
            public void onSuccess(Void result) {
                //更新ui操作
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
     * Mirror of getReportListBeforeMore for the page after report_id. It appends and gap-fills,
     * clears canLoadRight on a short or empty page, and redraws without changing currentIndex.
     */
    public void getReportListAfterMore(final String equipment_id, final String report_id) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                isReflashFlag = false;
                reportListDatas = getAfterReportList(equipment_id, report_id);
                if (Validator.isNotEmpty(reportListDatas)) {
                    if (reportListDatas.size() < BAR_MAX_COUNT) {
                        canLoadRight = false;
                    }
                    isReflashFlag = true;
                    //list倒序
                    reportListDatas = reportListDatasReversal(reportListDatas);
                    ReportUtil.printDatasLog(reportListDatas);

                    reportAllListDatas.addAll(reportListDatas);
                    reportAllListDatas = reportListDatasAddSpace(reportAllListDatas);
                    ReportUtil.printDatasLog(reportAllListDatas);
                } else {
                    canLoadRight = false;
                    isReflashFlag = false;
                }
                return null;

            }

            @Override
            public void onSuccess(Void result) {
                //更新ui操作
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
     * 报表数据做倒序
     *
     * @param reportListDatas
     * @return
     */
    private List<AuraMateReportModelSub> reportListDatasReversal(List<AuraMateReportModelSub> reportListDatas) {
        // Returns a new list with the entries in reverse order, for example [A, B, C] becomes [C,
        // B, A], and returns null for empty input. It also rewrites each entry's fromEnd in place
        // with ReportUtil.foramtDateTime for the current type, so the caller's entries change too.
        List<AuraMateReportModelSub> datas_ = new ArrayList<>();
        List<AuraMateReportModelSub> rsList = new ArrayList<>();
        if (Validator.isEmpty(reportListDatas)) return null;
        int len = reportListDatas.size();
        //list倒序
        for (int i = 0; i < len; i++) {
            AuraMateReportModelSub auraMateReportModel = reportListDatas.get(i);
            String formateDatetime = ReportUtil.foramtDateTime(String.valueOf(auraMateReportModel.getFromEnd()), Integer.parseInt(type));
            auraMateReportModel.setFromEnd(formateDatetime);
            // Inserting each entry at position 0 is what reverses the order.
            rsList.add(0, auraMateReportModel);
        }

        return rsList;
    }

    /**
     * 泽日期加到报表数据中来，解决X轴坐标对应问题
     *
     * @param datas
     * @return
     */
    private List<AuraMateReportModelSub> reportListDatasAddSpace(List<AuraMateReportModelSub> datas) {
        //先补空
        List<AuraMateReportModelSub> datas_ = new ArrayList<>();
        // Walks each adjacent pair. When their formatted dates differ, every date after the first
        // in ReportUtil.insertDateList's result becomes a zero placeholder after the current
        // report. Two or more entries produce a new list; zero or one entry returns the input
        // itself.
        List<AuraMateReportModelSub> rightDatas = new ArrayList<>();
        int len = datas.size();
        String currentDateTime = "";
        if (len > 1) {
            for (int i = 0; i < len - 1; i++) {
                String currentFormatDateTime = String.valueOf(datas.get(i).getFromEnd());
                String nextFrontDateTime = String.valueOf(datas.get(i + 1).getFromEnd());

                currentDateTime = ReportUtil.foramtDateTime(currentFormatDateTime, Integer.parseInt(type));
                String nextDateTime = ReportUtil.foramtDateTime(nextFrontDateTime, Integer.parseInt(type));
                // Equal formatted dates add no placeholders, so two reports with the same label
                // stay side by side.
                if (currentDateTime.equals(nextDateTime)) {
                    datas_.add(datas.get(i));
                } else {
                    //表示中间有日期不连续的地方，则需要添加化日期
                    ArrayList<String> dateList = ReportUtil.insertDateList(currentDateTime, nextDateTime, Integer.parseInt(type));
                    datas_.add(datas.get(i));
                    for (int j = 1; j < dateList.size(); j++) {
                        // Placeholder fields: id 0, this fragment's type so
                        // initBarChartDataListFromServer keeps it, an empty title, and all four
                        // proportions "0" so the selection listeners ignore its bar.
                        AuraMateReportModelSub auraMateReportModel = new AuraMateReportModelSub();
                        auraMateReportModel.setId(0);
                        auraMateReportModel.setType(Integer.parseInt(type));
                        auraMateReportModel.setTitle("");
                        auraMateReportModel.setFromEnd(dateList.get(j));
                        auraMateReportModel.setRightProportion("0");
                        auraMateReportModel.setSeriousProportion("0");
                        auraMateReportModel.setModerateProportion("0");
                        auraMateReportModel.setMildProportion("0");
                        datas_.add(auraMateReportModel);
                    }

                }
            }
            // The loop stops one pair short of the end, so the last entry is added here.
            datas_.add(datas.get(len - 1));
            return datas_;
        } else {
            return datas;
        }

    }

    /**
     * 表示目前要显示的7个数据的起始时间
     */
    private void refreshBarChart() {
        // Rebuilds the bar lists, reloads both charts' data and scrolls chart to currentIndex.
        initBarChartDataListFromServer();
        reflashChart(1, chart);
        reflashChart(2, chart2);

        chart.moveViewToX(currentIndex);

    }

    /**
     * Adds one slot per entry of reportAllListDatas whose type matches the fragment's type.
     * Missing or empty proportions count as 0, and all of them are read with Integer.parseInt, so
     * they must be whole-number strings.
     */
    private void initBarChartDataListFromServer() {
        barChartDataListX.clear();
        barChartDataListY.clear();
        barChartDataListYError.clear();
        barChartDataListYError1.clear();
        barChartDataListYError2.clear();

        for (AuraMateReportModelSub auraMateResoprtModel : reportAllListDatas) {

            int type_ = auraMateResoprtModel.getType();
            if (!(type_ + "").equals(type)) {
                continue;
            }
            String right_cnt = auraMateResoprtModel.getRightProportion();
            right_cnt = ((Validator.isEmpty(right_cnt)) ? "0" : right_cnt);
            int right = Integer.parseInt(right_cnt);

            String serious_cnt = auraMateResoprtModel.getSeriousProportion();
            serious_cnt = ((Validator.isEmpty(serious_cnt)) ? "0" : serious_cnt);
            int serious = Integer.parseInt(serious_cnt);

            String mild_cnt = auraMateResoprtModel.getMildProportion();
            mild_cnt = ((Validator.isEmpty(mild_cnt)) ? "0" : mild_cnt);
            int mild = Integer.parseInt(mild_cnt);

            String moderate_cnt = auraMateResoprtModel.getModerateProportion();
            moderate_cnt = ((Validator.isEmpty(moderate_cnt)) ? "0" : moderate_cnt);
            int moderate = Integer.parseInt(moderate_cnt);

            String fromEnd = auraMateResoprtModel.getFromEnd();

            barChartDataListX.add(fromEnd);
            barChartDataListY.add(right);
            barChartDataListYError.add(serious);
            barChartDataListYError1.add(mild);
            barChartDataListYError2.add(moderate);

        }

        // Pads at the front up to BAR_MAX_COUNT, so a few reports sit at the right end. With 4
        // entries, slots 0 to 2 get an empty label and zeros, and the reports take slots 3 to 6.
        int sub = BAR_MAX_COUNT - barChartDataListX.size();
        if (barChartDataListX.size() < BAR_MAX_COUNT) {
            for (int i = 0; i < sub; i++) {
                barChartDataListX.add(0, "");
                barChartDataListY.add(0, 0);
                barChartDataListYError.add(0, 0);
                barChartDataListYError1.add(0, 0);
                barChartDataListYError2.add(0, 0);

            }
        }


    }

    /**
     * 第一次刷新chart的全部数据
     */
    private void refreshFiles() {
        // Nothing is drawn for an empty list. Otherwise the last (rightmost) entry is selected
        // unless reportId names another one.
        if (Validator.isEmpty(reportAllListDatas)) return;
        initBarChartDataListFromServer();
        curSelectValueX = reportAllListDatas.size() - 1;
        AuraMateReportModelSub auraMateResoprtModel = reportAllListDatas.get(reportAllListDatas.size() - 1);
        //表示分享进来的的数据
        if (!reportId.equals("")) {
            // The search stops before the last index, which is already the default choice.
            for (int i = 0; i < reportAllListDatas.size() - 1; i++) {
                String report_id = String.valueOf(reportAllListDatas.get(i).getId());
                if (report_id.equals(reportId)) {
                    curSelectValueX = i;
                    auraMateResoprtModel = reportAllListDatas.get(i);
                    if (!Validator.isNotEmpty(auraMateResoprtModel)) {
                        auraMateResoprtModel = reportAllListDatas.get(reportAllListDatas.size() - 1);
                    }
                    break;
                }
            }
        }


        initReportHorizontalView(auraMateResoprtModel);
        int dataSize = reportAllListDatas.size();
        // Matches the front padding of the bar lists. With 4 reports and the last one selected,
        // the index becomes 3 + (7 - 4) = 6, the rightmost slot.
        if (dataSize < BAR_MAX_COUNT) {
            curSelectValueX = curSelectValueX + (BAR_MAX_COUNT - dataSize);
        }
        // initChart sets up each chart completely, including data, scroll position and highlight,
        // from curSelectValueX.
        initChart(1, chart);
        initChart(2, chart2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 画饼图
     *
     * @param chart
     * @param auraMateResoprtModel
     */
    private void drawChart(PieChart chart, AuraMateReportModelSub auraMateResoprtModel) {

        // Draws a donut with the hole at 60 percent radius and no labels, legend, rotation or tap
        // highlight. A rotation of -90 degrees puts the start of the first slice at the top.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(android.graphics.Color.WHITE);

        chart.setHoleRadius(60f);
        chart.setDrawCenterText(false);

        chart.setDrawEntryLabels(false);
        chart.setRotationAngle(-90f);
        chart.getLegend().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setExtraOffsets(0f, 0f, 0f, 0f);
        PieDataSet dataSet;
        ArrayList<PieEntry> entries = new ArrayList<>();

        String right_cnt = auraMateResoprtModel.getRightProportion();
        String serious_cnt = auraMateResoprtModel.getSeriousProportion();
        String mild_cnt = auraMateResoprtModel.getMildProportion();
        String moderate_cnt = auraMateResoprtModel.getModerateProportion();

        right_cnt = (Validator.isEmpty(right_cnt) ? "0" : right_cnt);
        moderate_cnt = (Validator.isEmpty(moderate_cnt) ? "0" : moderate_cnt);
        mild_cnt = (Validator.isEmpty(mild_cnt) ? "0" : mild_cnt);
        serious_cnt = (Validator.isEmpty(serious_cnt) ? "0" : serious_cnt);


        // Slice order (right, mild, moderate, serious) must match the colour order passed to
        // setColors (green, yellow, orange, red). With percent values on, each slice is drawn as
        // its share of the sum of the four.
        entries.add(new PieEntry(Float.parseFloat(right_cnt)));
        entries.add(new PieEntry(Float.parseFloat(mild_cnt)));
        entries.add(new PieEntry(Float.parseFloat(moderate_cnt)));
        entries.add(new PieEntry(Float.parseFloat(serious_cnt)));


        int colorRight = getActivity().getResources().getColor(R.color.green_8ae5b1);
        int colorError = getActivity().getResources().getColor(R.color.yellow_faec94);
        int colorError1 = getActivity().getResources().getColor(R.color.orange_fbb779);
        int colorError2 = getActivity().getResources().getColor(R.color.red_f07575);

        dataSet = new PieDataSet(entries, "");

        dataSet.setColors(colorRight, colorError, colorError1, colorError2);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setHighlightEnabled(false);
        chart.setData(data);

        chart.invalidate();

    }

    /**
     * 右上角title区域的数据
     *
     * @param auraMateResoprtModel
     */
    private void initReportHorizontalView(AuraMateReportModelSub auraMateResoprtModel) {
        // Fills the header title, pie chart and value texts from one report. The selection
        // listeners and refreshFiles call it.
        TextView reportTitleName = (TextView) requireActivity().findViewById(R.id.report_title);
        TextView reportTitleName2 = (TextView) requireActivity().findViewById(R.id.report_title2);
        reportTitleName.setText(titleName);
        String title = auraMateResoprtModel.getTitle();
        if (type.equals("1")) {
            // For day reports, the title minus its last two characters is taken as the date. It is
            // compared, in "yyyy.MM.dd" form, with the date SHOW_PIC_BEFORE_DAY days back. The
            // values are kept for the alert row's click handler.
            showErrorPictureRelationId = auraMateResoprtModel.getRelationId();
            showErrorPictureDate = title.substring(0, title.length() - 2);
            String formatErrorPictureDate = ReportUtil.foramtDateTime(showErrorPictureDate, "yyyy.MM.dd");
            String seven3DaysBefore = ReportUtil.getBeforeDay("", SHOW_PIC_BEFORE_DAY, "yyyy.MM.dd");
            isShowErrorPicture = ReportUtil.isDateOneBigger(formatErrorPictureDate, seven3DaysBefore);

        }

        title = ReportUtil.getFormateReportTitle(title, type);
        reportTitleName2.setText(title);

        /**
         * 饼图初始化
         */
        TextView rightTv = (TextView) getActivity().findViewById(R.id.tv_right);
        TextView mildAlertTv = (TextView) getActivity().findViewById(R.id.tv_micro_error);
        TextView moderateAlertTv = (TextView) getActivity().findViewById(R.id.tv_error);
        TextView seriousAlertTv = (TextView) getActivity().findViewById(R.id.tv_serious_error);
        PieChart chart = (PieChart) getActivity().findViewById(R.id.pie_chart);

        TextView reportTotalValueTv = (TextView) getActivity().findViewById(R.id.tv_report_total_value);
        TextView reportAlertValueTv = (TextView) getActivity().findViewById(R.id.tv_report_alert_value);
        TextView reportSitValueTv = (TextView) getActivity().findViewById(R.id.tv_report_sit_value);
        TextView reportRankValueTv = (TextView) getActivity().findViewById(R.id.tv_report_rank_value);
        TextView reportTrendValueTv = (TextView) getActivity().findViewById(R.id.tv_report_trend_value);


        drawChart(chart, auraMateResoprtModel);
        // The four texts show the raw proportion strings, while the pie turns empty ones into 0.
        rightTv.setText(auraMateResoprtModel.getRightProportion());
        mildAlertTv.setText(auraMateResoprtModel.getMildProportion());
        moderateAlertTv.setText(auraMateResoprtModel.getModerateProportion());
        seriousAlertTv.setText(auraMateResoprtModel.getSeriousProportion());

        //总使用时间
        reportTotalValueTv.setText(ReportUtil.getDayUsingAllTime(auraMateResoprtModel.getDayUsingDuration()));

        //点击提醒次数
        reportAlertValueTv.setText(auraMateResoprtModel.getDayRemindCount() + getString(R.string.aura_report_dayusing_times));

        //当日久坐等级
        String level = auraMateResoprtModel.getLevel();
        // An empty level falls back to the default sit text. An empty rank leaves only the rank
        // prefix.
        level = Validator.isEmpty(level) ? getString(R.string.aura_report_sit_default) : level;
        reportSitValueTv.setText(level);
        //当日排名
        String rank = auraMateResoprtModel.getRank();
        reportRankValueTv.setText(getString(R.string.aura_report_rank_pre) + (Validator.isEmpty(rank) ? "" : rank));
        //趋势
        reportTrendValueTv.setText(auraMateResoprtModel.getTrend());


    }

    /**
     * An empty reportAllListDatas shows the empty panel and a grey, disabled share button.
     * Otherwise the data panel is shown with sharing enabled.
     */
    private void showEmpty() {
        if (Validator.isEmpty(reportAllListDatas)) {
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
            shareBtn.setImageResource(R.mipmap.btn_share_gray);
            shareBtn.setEnabled(false);
            return;

        }
        if (reportAllListDatas.size() > 0) {
            emptyRl.setVisibility(View.GONE);
            dataRl.setVisibility(View.VISIBLE);
            shareBtn.setImageResource(R.mipmap.btn_share);
            shareBtn.setEnabled(true);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
            shareBtn.setImageResource(R.mipmap.btn_share_gray);
            shareBtn.setEnabled(false);
        }
    }

    /**
     * Reloads one chart's bars after the lists change. Type 2 plots the serious values in red, and
     * any other value plots the right values in green. The int parameter hides the string field
     * type inside this method.
     */
    private void reflashChart(int type, BarChart chart) {
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int position = (int) value;
                // Positions past the end of the list get an empty label.
                if (position > barChartDataListX.size() - 1) {
                    return "";
                }
                return barChartDataListX.get(position);
            }
        });
        int count = barChartDataListY.size();
        if (type == 2) {
            count = barChartDataListYError.size();
        }
        ArrayList<BarEntry> barEntrys = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            if (type == 2) {
                barEntrys.add(new BarEntry(i, barChartDataListYError.get(i)));
            } else {
                barEntrys.add(new BarEntry(i, barChartDataListY.get(i)));
            }
        }
        BarDataSet barDataSet = new BarDataSet(barEntrys, "Data Set");
        barDataSet.setDrawValues(false);
        int color_green = Color.argb((int) (255f), 138, 229, 177);
        barDataSet.setColor(color_green);
        if (type == 2) {
            int color_red = Color.argb((int) (255f), 240, 117, 117);
            barDataSet.setColor(color_red);
        }

        barDataSet.setHighLightAlpha(45);
        ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
        sets.add(barDataSet);
        BarData data = new BarData(sets);
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);
        chart.setFitBars(true);
        // At most BAR_MAX_COUNT x units are visible; with one bar per unit, that is seven bars.
        chart.setVisibleXRange(0, BAR_MAX_COUNT);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Scale per bar: scaleNum multiplies a bar count by 4/30, so 30 bars give a factor of 4.
     */
    private float scalePercent = 4f / 30f;

    /**
     * Full setup of a bar chart on the first load: fixed 0 to 100 y axis with percent labels, no
     * zoom, drag enabled and a light grid background. It then sets the data, scrolls to
     * curSelectValueX and highlights it. Type 2 selects the serious series, as in reflashChart.
     */
    public void initChart(int type, BarChart chart) {
        // no description text
        chart.getDescription().setEnabled(false);

        // 最大显示个数
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();

        YAxis leftAxis = chart.getAxisLeft();

        YAxis rightAxis = chart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setGranularity(1.0f);
        // One x label for each visible bar.
        xAxis.setLabelCount(BAR_MAX_COUNT, false);

        chart.animateY(1000);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int position = (int) value;
                if (position > barChartDataListX.size() - 1) {
                    return "";
                }
                String key = barChartDataListX.get(position);
                // 周报的日期区间分两行显示
                if (FragmentDayNet.this.type.equals("2")) {
                    String[] datePlit = key.split("-");
                    if (datePlit.length > 1) {
                        key = datePlit[0] + "-\n" + datePlit[1];
                    }

                }
                return key;
            }
        });


        // 设置Y轴的文字格式
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only positive y values get a label, so the 0 line stays blank. For example, 40
                // shows as "40%".
                if (value > 0) {
                    return (int) value + "%";
                } else {
                    return "";
                }
            }
        });

        leftAxis.setLabelCount(BAR_MAX_COUNT - 2, false);

        int color_gray = Color.rgb(128, 128, 128);

        leftAxis.setTextColor(color_gray);
        xAxis.setTextColor(color_gray);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);

        // 图表边框
        chart.setDrawBorders(false);

        chart.setDrawGridBackground(true);
        int color_line = Color.argb((int) (255f), 240, 240, 240);
        chart.setGridBackgroundColor(color_line);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);


        // 手势设置
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);


        // Same series choice as reflashChart: type 2 reads the serious list, any other type reads
        // the right list.
        int count = barChartDataListY.size();
        if (type == 2) {
            count = barChartDataListYError.size();
        }

        leftAxis.setYOffset(10f);


        ArrayList<BarEntry> barEntrys = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            if (type == 2) {
                // Bar heights are scaled by 0.95, so a value of 100 is drawn at 95, below the axis
                // maximum of 100f.
                barEntrys.add(new BarEntry(i, barChartDataListYError.get(i) * 0.95f));
            } else {
                barEntrys.add(new BarEntry(i, barChartDataListY.get(i) * 0.95f));
            }
        }
        // Starts the x axis half a unit left of bar 0, so the first bar, 0.4 wide and centred on
        // x=0, lies fully inside the chart.
        xAxis.setAxisMinimum(-0.5f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100f);
        chart.setExtraBottomOffset(22f);
        xAxis.setTextSize(10f);

        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), chart
                .getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));


        BarDataSet barDataSet = new BarDataSet(barEntrys, "Data Set");
        barDataSet.setDrawValues(false);
        int color_green = Color.argb((int) (255f), 138, 229, 177);
        barDataSet.setColor(color_green);
        if (type == 2) {
            int color_red = Color.argb((int) (255f), 240, 117, 117);
            barDataSet.setColor(color_red);
        }

        barDataSet.setHighLightAlpha(45);
        ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
        sets.add(barDataSet);
        BarData data = new BarData(sets);
        //barWidth
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);

        /**
         * 设置自动排列
         */
        chart.setFitBars(true);
        chart.setVisibleXRange(0, BAR_MAX_COUNT);

        // Moves the view's left edge to the selected x before the highlight is applied.
        chart.moveViewToX(curSelectValueX);

        Highlight highlight = new Highlight(curSelectValueX, 0, 0);
        highlight.setDataIndex(curSelectValueX);
        chart.highlightValue(highlight, false);

        chart.invalidate();


    }


    /**
     * Widens the chart on x by scaleNum(20) = 20 × 4/30 ≈ 2.67. It does this by post-scaling a
     * fresh matrix and refreshing the chart's view port with it.
     */
    private void setChartData(BarChart chart) {
        Matrix matrix = new Matrix();
        int count = 20;
        float scale = scaleNum(count);
        matrix.postScale(scale, 1f);
        // 横向放大
        chart.getViewPortHandler().refresh(matrix, chart, false);


    }

    /**
     * 根据数量计算横向缩放比例
     *
     * @param count
     * @return
     */
    private float scaleNum(int count) {
        // Linear in count, for example 15 gives 2.0.
        return (float) count * scalePercent;
    }


}
