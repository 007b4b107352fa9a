/*
 * Shows one device's sitting-posture reports as a scrollable line chart plus a detail panel, in
 * day, week or month form chosen by the "type" argument ("1", "2" or "3"). Pages of report entries
 * are fetched on an IO thread, reversed into ascending order, gap-filled by SittingReportUtil and
 * merged into reportAllListDatas. From that list initBarChartDataListFromServer builds the
 * parallel chart lists, and a tap on a chart point finds the matching entry so
 * initReportHorizontalView can fill the text fields and pie chart. Dragging near either edge of
 * the visible window fetches older or newer pages, limited by canLoadLeft, canLoadRight and
 * isLoadMore. The share button sends a copy of the merged list and the selected index to a share
 * screen, and a picture-deletion event reloads everything.
 */
package com.meldenix.cloud.ui.mirror;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseFragment;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.validator.Validator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报表1
 */
public class SittingReportDayFragment123 extends BaseFragment {


    private UserPreferences userPreferences;
    private HttpManager httpManager;
    private RelativeLayout emptyRl;
    private RelativeLayout dataRl;

    /**
     * Found through the host activity in initComponent. Both refreshFiles and refreshBarChart
     * redraw it from the barChartDataList* lists.
     */
    private LineChart chart;
    /**
     * Gate for onChartTranslate. It is set false when a gesture starts or a page load is issued,
     * and true at setup and when a drag ends, so translate-driven loading can only start between
     * the end of a drag and the next gesture.
     */
    private boolean isLoadMore;
    /**
     * Cleared when an older-page request returns fewer than 7 entries or none. Only
     * getReportListNew sets it back to true.
     */
    private boolean canLoadLeft;
    /**
     * Cleared when a newer-page request returns fewer than 7 entries or none. Only
     * getReportListNew sets it back to true.
     */
    private boolean canLoadRight;
    /**
     * Chart x position that refreshBarChart scrolls to. Only getReportListBeforeMore updates it,
     * so after a newer-page load the chart moves to whatever value is left from before (0 at
     * first).
     */
    private int currentIndex = 0;
    private int colorRight;
    private int colorError;
    /**
     * Page size sent with every request. onActivityCreated replaces the default of 7 with 200, 30
     * or 12 by type; any other type keeps 7.
     */
    private String typePageSize = "7";
    /**
     * Parallel lists where index i describes chart x position i: date label, correct share, then
     * serious, mild and moderate error shares. initBarChartDataListFromServer rebuilds all of them
     * together and pads them at the front to at least 7 items, so their sizes stay equal.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();
    List<Integer> barChartDataListYError = new ArrayList<>();
    List<Integer> barChartDataListYError1 = new ArrayList<>();
    List<Integer> barChartDataListYError2 = new ArrayList<>();
    private RelativeLayout reportHappyTimeRlBtn;
    private RelativeLayout reportErrorTimeRlBtn;

    /**
     * Id of the entry refreshFiles should select after a full load. The empty string set in
     * onActivityCreated means the newest (last) entry is selected.
     */
    private String reportId;
    private String equipmentId;
    private String type;
    private String titleName;
    /**
     * Written in doInBackground on the IO thread and read in onSuccess on the main thread. It
     * decides whether a paging load redraws the chart.
     */
    private boolean isReflashFlag = false;
    /**
     * Holds only the most recently fetched page. reportAllListDatas holds the merged, ascending,
     * gap-filled list that the chart, the selection lookup and sharing all read.
     */
    private List<SittingReportModelSub> reportListDatas = new ArrayList<>();
    private List<SittingReportModelSub> reportAllListDatas = new ArrayList<>();
    /**
     * Entry currently shown in the detail panel. It starts as an initModel placeholder so it is
     * never null before the first load.
     */
    private SittingReportModelSub oldEntry;
    /**
     * Chart x index of the selected point. It is also sent to the share screen as curCenterValueX.
     */
    private int curSelectValueX = 0;
    /**
     * Size of the merged list, captured at the end of a gesture before a page request.
     * getReportListBeforeMore uses it to work out how many columns were prepended.
     */
    private int oldListDatasCount = 0;
    private LinearLayout sitting_status, sitting_status2;
    /**
     * fromEndDate of the entry last shown in the panel. It is only updated for day reports and is
     * passed to the share screen as showHappyPictureDate.
     */
    private String showErrorPictureDate = "";
    private String showErrorPictureRelationId = "";
    private boolean isShowErrorPicture = true;
    private ImageView shareBtn;
    /**
     * Pull-to-refresh callback; it reloads the newest page, dropping any pages added by scrolling.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getReportListNew(equipmentId);
        }
    };

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Events of other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        LogUtils.i("SittingReportDayFragment.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case SITTING_HAPPYPIC_DELETE_SUCCESS:
                //刷新图表
                if (equipmentId != null) getReportListNew(equipmentId);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is never searched directly; every widget is looked up through the host
        // activity instead.
        return inflater.inflate(R.layout.fragment_sitting_report_day, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments must be read before initComponent runs, because it uses type, equipmentId
        // and typePageSize.
        super.onActivityCreated(savedInstanceState);
        reportId = "";//刚进来默认显示服务器最后一条数据
        if (getArguments() != null) {
            equipmentId = getArguments().getString("equipmentId");
            titleName = getArguments().getString("titleName");
            type = getArguments().getString("type");
        }
        // The page size per report type: 200 for day, 30 for week, 12 for month.
        if(type.equals("1")){//日报表
            typePageSize = "200";
        }
        if(type.equals("2")){
            typePageSize = "30";
        }
        if(type.equals("3")){
            typePageSize = "12";
        }
        curSelectValueX = 0;
        // Line colours that every reflashChart call passes for correct and serious values.
        colorRight = getActivity().getColor(R.color.sitting_report_right);
        colorError = getActivity().getColor(R.color.sitting_report_serious);
        initComponent();
    }

    private void initComponent() {
        //注册EventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();
        // Every view is looked up on the activity, so the host activity's layout must contain
        // these ids or the later calls on them will fail.
        emptyRl = (RelativeLayout) Objects.requireNonNull(getActivity()).findViewById(R.id.empty_rl);
        dataRl = (RelativeLayout) Objects.requireNonNull(getActivity()).findViewById(R.id.data_rl);
        sitting_status = (LinearLayout) Objects.requireNonNull(getActivity()).findViewById(R.id.sitting_status);
        sitting_status2 = (LinearLayout) Objects.requireNonNull(getActivity()).findViewById(R.id.sitting_status2);
        titleName = getTitleName();
        LogUtils.i("SittingReportDay.onActivityCreated.equipmentId.titleName.type.reportId.typePageSize=", equipmentId, titleName, type, reportId, typePageSize);
        // Both containers stay hidden until showEmpty runs after the first load.
        emptyRl.setVisibility(View.GONE);
        dataRl.setVisibility(View.GONE);
        isLoadMore = true;
        canLoadLeft = true;
        canLoadRight = true;
        // The placeholder uses initModel defaults so code that reads oldEntry before any data
        // arrives gets an object rather than null.
        oldEntry = new SittingReportModelSub();
        oldEntry.initModel();
        // Labels are set before the load starts, because they depend only on type.
        ininReportTypeView();
        // Starts the first load. It returns at once and the chart fills in later from onSuccess.
        getReportListNew(equipmentId);
        shareBtn = getActivity().findViewById(R.id.user_share_btn);
        // The share button is first enabled from connectivity alone. showEmpty, point selection
        // and initReportHorizontalView later overwrite this state.
        if (!NetworkUtils.isConnected()) {
            FastBleToolUtils.setViewButtonEnable(shareBtn, false);
        } else {
            FastBleToolUtils.setViewButtonEnable(shareBtn, true);
        }
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Handler built with no argument uses the current thread's looper, which is the
                // main thread inside onClick. The intent is then built 500 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //传递分享数据
                        List<SittingReportModelSub> allListDatas = new ArrayList<>(reportAllListDatas);
                        // When nothing has loaded, the share screen still receives one entry: type
                        // 1, id 0, dated today, with all four shares at zero, and the index is
                        // reset to 0.
                        if (Validator.isEmpty(allListDatas)) {
                            //增加一条空的数据
                            allListDatas = new ArrayList<>();
                            curSelectValueX = 0;
                            String sNow = ReportUtil.getNowDay("yyyy.MM.dd");
                            SittingReportModelSub entry = new SittingReportModelSub();
                            entry.setId(0);
                            entry.setType(1);
                            entry.setTitle(""+sNow);
                            entry.setFromEnd(sNow);
                            entry.setRightProportion(0);
                            entry.setSeriousProportion(0);
                            entry.setModerateProportion(0);
                            entry.setMildProportion(0);
                            allListDatas.add(entry);
                        }
                        LogUtils.i("SittingReportDayFragment.allListDatas=", allListDatas.size(), new Gson().toJson(allListDatas));
                        // Keeps the index inside the chart's x range; for example, 7 labels and an
                        // index of 9 give 6.
                        if(curSelectValueX > barChartDataListX.size()-1 ){
                            curSelectValueX = barChartDataListX.size()-1;
                        }
                        LogUtils.i("SittingReportDayFragment.FromSittingReport=true,","curCenterValueX="+curSelectValueX, "type="+type, "showHappyPictureDate="+showErrorPictureDate);
                        // The cast requires the host to be a SittingReportActivity.
                        SittingReportActivity sittingActivity = (SittingReportActivity) getActivity();
                        Intent intent = new Intent(sittingActivity, SittingHomeShareActivity.class);
                        intent.putExtra("FromSittingReport", true);
                        intent.putExtra("curCenterValueX", curSelectValueX);
                        intent.putExtra("type", type);
                        intent.putExtra("showHappyPictureDate", showErrorPictureDate);
                        // Passed through the intent as a Serializable, so the list and its
                        // elements must be serializable.
                        intent.putExtra("reportAllListDatas",(Serializable) allListDatas);//表报数据
                        ActivityUtils.startActivity(intent);
                    }
                }, 500);

            }
        });

        //B.点击事件，定位哪天的数据
        chart = (LineChart) Objects.requireNonNull(getActivity()).findViewById(R.id.chart1);
        //1.增加点击
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x value is the index into the parallel lists. Taps outside their
                // range are ignored without changing the selection.
                int curX = (int) e.getX();
                if(curX < 0 || curX > barChartDataListX.size()-1)return;
                String sNow = barChartDataListX.get(curX);
                int sValue = barChartDataListY.get(curX);
                int sErrorValue = barChartDataListYError.get(curX);//严重错误
                int sErrorValueLeft = barChartDataListYError1.get(curX);//轻度错误
                int sErrorValueRight = barChartDataListYError2.get(curX);//中度错误
                LogUtils.i("chart.setOnChartValueSelectedListener.curSelectValueX=" + curSelectValueX, "curX=" + curX);

                // Gives +1 when the new point is at or left of the previous one and -1 otherwise.
                // Through startAnim, moving to an earlier day slides the panel in from the left.
                int aniDir = (curSelectValueX >= curX) ? 1 : -1;  //动画方向
                curSelectValueX = curX;
                // Sharing is allowed only when at least one of the four values at this index is
                // positive.
                if (sValue <= 0 && sErrorValue <= 0 && sErrorValueLeft <=0 && sErrorValueRight <=0) {
                    //无数据，不可分享
                    FastBleToolUtils.setViewButtonEnable(shareBtn, false);
                } else {
                    LogUtils.i("chart.setOnChartValueSelectedListener.curSelectValueX=" + curSelectValueX);
                    //有数据，可分享
                    FastBleToolUtils.setViewButtonEnable(shareBtn, true);
                }
                // sNow is the raw fromEnd string stored in the x list. Each entry's fromEnd is
                // first passed through ReportUtil.foramtDateTime with the numeric type, and a
                // match needs the two strings to be equal.
                boolean isShowEmpty = true;
                for (SittingReportModelSub entry : reportAllListDatas) {
                    String sFromEndDate = entry.getFromEnd();
                    String sItemXDateName = "";
                    if (!Validator.isEmpty(sFromEndDate)) {
                        sItemXDateName = ReportUtil.foramtDateTime(sFromEndDate, Integer.parseInt(type));
                    }
                    if (sItemXDateName.equals(sNow)) {
                        isShowEmpty = false;
                        // The listener already runs on the main thread. Posting still queues the
                        // update, so the panel and oldEntry change after this callback returns,
                        // while the animation below starts first.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                initReportHorizontalView(entry);//更新ui数据
                                oldEntry = entry;//记录历史的值（方便回退位置）
                            }
                        });
                        break;
                    }
                }
                //判断是否有数据
                if (isShowEmpty) {
                    // An initModel placeholder, so the panel shows its empty state instead of
                    // keeping the previous day's values.
                    SittingReportModelSub entry = new SittingReportModelSub();
                    entry.initModel();
                    initReportHorizontalView(entry);//更新ui数据
                }
                // The slide animation runs whether or not a matching entry was found.
                startAnim(aniDir);
            }
            @Override
            public void onNothingSelected() {
                //无选中，则显示上一个选中值
                HighlightBarChartCurSelected(curSelectValueX);
            }
        });

        //2.增加点击+移动
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Turns off translate-driven loading while a gesture is in progress.
                isLoadMore = false;
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // The visible x range is cut down to whole indexes before the edge tests.
                int leftX = (int) chart.getLowestVisibleX();
                int rightX = (int) chart.getHighestVisibleX();
                int total = reportAllListDatas.size();
                // Recorded before any request so the before-load can later compute how many
                // columns it prepended.
                oldListDatasCount = total;
                // Only drags can trigger loading here; scale and other gestures leave isLoadMore
                // false.
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    isLoadMore = true;
                    //左移
                    if (leftX == 0 || leftX == 1) {
                        if (rightX == 7 || rightX == 6) {
                            //加载更多
                            isLoadMore = false;
                            if(!canLoadLeft)return;
                            // getReportListBeforeMore returns without loading when this id is "0".
                            String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                            getReportListBeforeMore(equipmentId, reportId);
                        }
                    }
                    //右移
                    if (rightX == total-1 || rightX == total) {
                        if (leftX == total-7 || leftX == total-1-7) {
                            //加载更多
                            isLoadMore = false;
                            if(!canLoadRight)return;
                            String reportId = String.valueOf(reportAllListDatas.get(total - 1).getId());
                            getReportListAfterMore(equipmentId, reportId);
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
                // Repeats the edge tests of onChartGestureEnd for movement reported after a drag
                // has ended. The gate stops a second request until another drag ends.
                if (isLoadMore) {
                    int leftX = (int) chart.getLowestVisibleX();
                    int rightX = (int) chart.getHighestVisibleX();
                    int total = reportAllListDatas.size();
                    oldListDatasCount = total;
                    //左移
                    if (leftX == 0 || leftX == 1) {
                        if (rightX == 7 || rightX == 6) {
                            //加载更多
                            isLoadMore = false;
                            if(!canLoadLeft)return;
                            String reportId = String.valueOf(reportAllListDatas.get(0).getId());
                            getReportListBeforeMore(equipmentId, reportId);
                        }
                    }
                    //右移
                    if (rightX == total-1 || rightX == total) {
                        if (leftX == total-7 || leftX == total-1-7) {
                            //加载更多
                            isLoadMore = false;
                            if(!canLoadRight)return;
                            String reportId = String.valueOf(reportAllListDatas.get(total - 1).getId());
                            getReportListAfterMore(equipmentId, reportId);
                        }
                    }
                }

            }
        });

    }

    /**
     * 高亮选中某天
     * @param i 天
     */
    private void HighlightBarChartCurSelected(int i) {
        // Builds a highlight at x = i on data set 0 and applies it without calling the selection
        // listener, so the panel is not rebuilt or animated.
        Highlight mHighlight = new Highlight(i, 0, 0);
        mHighlight.setDataIndex(i);
        chart.highlightValue(mHighlight,false);
    }
    /**
     * 日期结果变换动画效果
     * @param dir 方向
     */
    private void startAnim(int dir) {
        // A positive direction starts the panel 30% of the parent width to the left; otherwise it
        // starts 30% to the right. It then slides into place over 700 ms. Only sitting_status is
        // animated.
        float fInterval = 0.0f;
        if(dir > 0){
            fInterval = -0.3f;
        }else{
            fInterval = 0.3f;
        }
        AnimationSet set = new AnimationSet(true);
        Animation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fInterval,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnim.setDuration(700);
        set.addAnimation(translateAnim);
        sitting_status.startAnimation(set);
    }

    /**
     * Sets the title and analysis labels for the report type. It hides the happy-time, error-time,
     * happy-index and long-sit rows, and only the day type shows the happy-index row again.
     */
    private void ininReportTypeView() {
        TextView reportNameView = Objects.requireNonNull(getActivity()).findViewById(R.id.report_name);
        TextView tv_report_total_name = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_total_name);
        TextView tv_report_alert_name = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_alert_name);
        TextView tv_report_sit_name = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_sit_name);
        TextView tv_report_trend_name = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_trend_name);
        //先隐藏
        View sRL = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_happy_time_rl);
        sRL.setVisibility(View.GONE);
        sRL = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_error_time_rl);
        sRL.setVisibility(View.GONE);
        sRL = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_happy_index_rl);
        sRL.setVisibility(View.GONE);
        //隐藏久坐项
        RelativeLayout longsitRL = Objects.requireNonNull(getActivity()).findViewById(R.id.sitting_report_longsit_rl);
        longsitRL.setVisibility(View.GONE);
        TextView tv_report_longsit_name = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_longsit_name);

        if(type.equals("1")){//日报表
            reportNameView.setText(R.string.sitting_report_title_day);
            tv_report_total_name.setText(R.string.sitting_report_day_total);
            tv_report_alert_name.setText(R.string.sitting_report_day_alert);
            tv_report_sit_name.setText(R.string.sitting_report_day_sit);
            tv_report_trend_name.setText(R.string.sitting_report_day_trend);
            //显示指数
            sRL = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_happy_index_rl);
            sRL.setVisibility(View.VISIBLE);
        }
        if(type.equals("2")){//周报
            reportNameView.setText(R.string.sitting_report_title_week);
            tv_report_total_name.setText(R.string.sitting_report_week_total);
            tv_report_alert_name.setText(R.string.sitting_report_week_alert);
            tv_report_sit_name.setText(R.string.sitting_report_week_sit);
            tv_report_trend_name.setText(R.string.sitting_report_week_trend);
        }
        if(type.equals("3")){//月报
            reportNameView.setText(R.string.sitting_report_title_month);
            tv_report_total_name.setText(R.string.sitting_report_month_total);
            tv_report_alert_name.setText(R.string.sitting_report_month_alert);
            tv_report_sit_name.setText(R.string.sitting_report_month_sit);
            tv_report_trend_name.setText(R.string.sitting_report_month_trend);
        }
    }

    /**
     * 获取更多表格数据
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String reportId) {
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        MiaoHttpEntity<SittingReportModelSub> result = null;
        try {
            result = httpManager.request()
                    .getBeforeSittingReports(
                            userPreferences.getUserId(),
                            equipment_id, type,
                            reportId,
                            typePageSize, new TypeToken<List<SittingReportModelSub>>() {
                            }.getType());
            if (result == null) {
                return null;
            }
            if (result.getCode() == 1000) {
                return result.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same contract as getBeforeReportList, but it asks for entries newer than reportId.
     */
    private List<SittingReportModelSub> getAfterReportList(String equipment_id, String reportId) {
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        LogUtils.i("getAfterReportList");
        MiaoHttpEntity<SittingReportModelSub> result = null;
        try {
            result = httpManager.request()
                    .getAfterSittingReports(
                            userPreferences.getUserId(),
                            equipment_id, type,
                            reportId,
                            typePageSize, new TypeToken<List<SittingReportModelSub>>() {
                            }.getType());
            if (result == null) {
                return null;
            }
            if (result.getCode() == 1000) {
                return result.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same contract again, using the before-and-after endpoint with the same parameters.
     */
    private List<SittingReportModelSub> getBeforeAfterReportList(String equipment_id, String reportId) {
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        LogUtils.i("getBeforeAfterReportList");
        MiaoHttpEntity<SittingReportModelSub> result = null;
        try {
            result = httpManager.request()
                    .getBeforeAfterSittingReports(
                            userPreferences.getUserId(),
                            equipment_id, type,
                            reportId,
                            typePageSize, new TypeToken<List<SittingReportModelSub>>() {
                            }.getType());
            if (result == null) {
                return null;
            }
            if (result.getCode() == 1000) {
                return result.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取最新的数据
     */
    public void getReportListNew(String equipment_id) {
        // Without a connection the lists are left as they are, and showEmpty decides from whatever
        // was loaded before.
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
        }else{//有网络

            // An empty device id stops the load before the progress dialog appears.
            if(equipment_id.equals(""))return;
            showProgressDialog();// 显示进度条
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    //(1)获取默认最新数据
                    canLoadLeft = true;
                    canLoadRight = true;
                    // An empty report id requests the newest page.
                    reportListDatas = getBeforeReportList(equipment_id,"");
                    //补充今天0点的数据
                    if(type.equals("1") && Validator.isNotEmpty(reportListDatas)){
                        reportListDatas = SittingReportUtil.addTodayZeroData(reportListDatas);
                    }

                    //数据反转，从小到大
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                    LogUtils.i("=====getReportListNew.reportListDatas===");
                    SittingReportUtil.printSittingDatasLog(reportListDatas);
                    if(Validator.isNotEmpty(reportListDatas)){
                        // A first page under 7 entries means there is nothing more to scroll to,
                        // so both directions are closed.
                        if(reportListDatas.size() < 7){
                            canLoadLeft = false;
                            canLoadRight = false;
                        }
                        //增加空节点
                        reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportListDatas, Integer.parseInt(type));
                        SittingReportUtil.printSittingDatasLog(reportAllListDatas);
                        //添加数据不超过365天
                        if(reportAllListDatas.size() > 365){
                            reportAllListDatas = reportAllListDatas.subList(reportAllListDatas.size()  - 365, reportAllListDatas.size());
                        }

                        SittingReportUtil.printSittingDatasLog(reportAllListDatas);
                    }else{
                        canLoadRight = false;
                        canLoadLeft = false;
                    }
                    return null;
                }
                @Override
                public void onSuccess(Void result) {
                    // Runs on the main thread. refreshFiles redraws the chart and selects a point,
                    // then showEmpty switches the visible container and share state.
                    refreshFiles();
                    showEmpty();
                    hideProgressDialog();
                }
                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    showEmpty();
                    hideProgressDialog();
                }
            });
        }
    }


    /**
     * 加载更多
     */
    public void getReportListBeforeMore(String equipment_id, String report_id) {
        LogUtils.i("getReportListBeforeMore.equipment_id.report_id==", equipment_id, report_id);
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
        }else{//有网络
            // Empty ids and an id of "0" are ignored.
            if (report_id.equals("")) return;
            if (report_id.equals("0")) return;
            if (equipment_id.equals("")) return;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {


                @Override
                public Void doInBackground() {
                    //获取更早的数据
                    isReflashFlag = false;
                    reportListDatas = getBeforeReportList(equipment_id, report_id);
                    if(Validator.isNotEmpty(reportListDatas)){
                        if(reportListDatas.size() < 7){
                            canLoadLeft = false;
                        }
                        isReflashFlag = true;
                        //数据反转，从小到大
                        reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                        LogUtils.i("=====getReportListBeforeMore.reportListDatas===");
                        SittingReportUtil.printSittingDatasLog(reportListDatas);
                        // Older entries go in front of the merged list, and the whole list is
                        // gap-filled again, which may add padding between the two parts.
                        reportAllListDatas.addAll(0, reportListDatas);
                        //增加空节点
                        reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas, Integer.parseInt(type));
                        //设置新定位的位置
                        currentIndex = reportAllListDatas.size() - oldListDatasCount - 1;
                        LogUtils.i("=====getReportListBeforeMore.reportAllListDatas.size().oldListDatasCount..reportListDatas.size().currentIndex===", reportAllListDatas.size(), oldListDatasCount, reportListDatas.size(), currentIndex);
                        LogUtils.i("=====getReportListBeforeMore.reportAllListDatas===");
                        SittingReportUtil.printSittingDatasLog(reportAllListDatas);
                    }else{
                        canLoadLeft = false;
                        isReflashFlag = false;
                    }
                    return null;
                }
                @Override
                public void onSuccess(Void result) {
                    // The chart is only rebuilt when new entries arrived. Even then the selection
                    // and panel stay as they were.
                    if(isReflashFlag){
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
    }

    /**
     * 加载更新
     */
    public void getReportListAfterMore(String equipment_id, String report_id) {
        LogUtils.i("getReportListAfterMore.equipment_id.report_id==", equipment_id, report_id);
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
        }else{//有网络
            if (report_id.equals("")) return;
            if (report_id.equals("0")) return;
            if (equipment_id.equals("")) return;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

                @Override
                public Void doInBackground() {
                    //获取更新的数据
                    isReflashFlag = false;
                    // The page starts after the last merged entry's id.
                    reportListDatas = getAfterReportList(equipment_id, report_id);

                    if(Validator.isNotEmpty(reportListDatas)){
                        if(reportListDatas.size() < 7){
                            canLoadRight = false;
                        }
                        isReflashFlag = true;
                        //数据反转，从小到大
                        reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));
                        LogUtils.i("=====getReportListAfterMore.reportListDatas===");
                        SittingReportUtil.printSittingDatasLog(reportListDatas);
                        // Newer entries are appended and the list is gap-filled again.
                        // currentIndex is not changed, so refreshBarChart scrolls to its previous
                        // value.
                        reportAllListDatas.addAll(reportListDatas);
                        //增加空节点
                        reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas, Integer.parseInt(type));
                        LogUtils.i("=====getReportListAfterMore.reportAllListDatas===");
                        SittingReportUtil.printSittingDatasLog(reportAllListDatas);
                    }else{
                        canLoadRight = false;
                        isReflashFlag = false;
                    }
                    return null;
                }
                @Override
                public void onSuccess(Void result) {
                    if(isReflashFlag){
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
    }

    /**
     * 刷新当前的位置
     */
    private void refreshBarChart() {
        // The lists must be rebuilt before reflashChart reads them.
        initBarChartDataListFromServer();
        //刷新bar图数据
        SittingReportUtil.reflashChart(chart, barChartDataListX, barChartDataListY, barChartDataListYError, colorRight, colorError, type);
        //移动到新定位的位置
        chart.moveViewToX(currentIndex);
    }

    /**
     * 初始化定位数据
     */
    private void initBarChartDataListFromServer() {
        barChartDataListX.clear();
        barChartDataListY.clear();
        barChartDataListYError.clear();
        barChartDataListYError1.clear();//轻度
        barChartDataListYError2.clear();//中度
        // Entries whose type differs from this fragment's type are skipped, so the chart can have
        // fewer points than the merged list.
        for (SittingReportModelSub entry : reportAllListDatas) {
            int entryType = entry.getType();
            if (!(entryType + "").equals(type)) {
                continue;
            }
            int sRightValue = entry.getRightProportion();
            if (Validator.isEmpty(sRightValue)) sRightValue = 0;
            int sErrorValue = entry.getSeriousProportion();
            if (Validator.isEmpty(sErrorValue)) sErrorValue = 0;
            int sErrorValueLight = entry.getMildProportion();//轻度
            if (Validator.isEmpty(sErrorValueLight)) sErrorValueLight = 0;
            int sErrorValueModerate = entry.getModerateProportion();//中度
            if (Validator.isEmpty(sErrorValueModerate)) sErrorValueModerate = 0;
            String sFromEndDate = entry.getFromEnd();

            barChartDataListX.add(sFromEndDate);
            barChartDataListY.add(sRightValue);//正确
            barChartDataListYError.add(sErrorValue);//严重错误
            barChartDataListYError1.add(sErrorValueLight);//轻度
            barChartDataListYError2.add(sErrorValueModerate);//中度
        }

        //查询数据,如果不足7单元格，则在前面填充空的数据
        if(barChartDataListX.size() < 7){
            int diff = 7 - barChartDataListX.size();
            for(int i = 0; i< diff; i++){
                //用无效值填充走空格
                barChartDataListX.add(0, "");
                barChartDataListY.add(0, 0);
                barChartDataListYError.add(0, 0);
                barChartDataListYError1.add(0, 0);
                barChartDataListYError2.add(0, 0);
            }
        }
    }

    /**
     * 刷新的数据
     */
    private void refreshFiles() {
        // With no data the chart is left as it was; showEmpty then shows the empty container.
        if (Validator.isEmpty(reportAllListDatas)) {
            return;
        }
        initBarChartDataListFromServer();
        //选中定位到哪天上（标注显示和空数据单元扣除）
        curSelectValueX = reportAllListDatas.size() - 1;
        LogUtils.i("refreshFiles.curSelectValueX123=" + curSelectValueX);
        //设置不是空的对象
        SittingReportModelSub oldSubEntry = reportAllListDatas.get(reportAllListDatas.size()-1);
        if (!reportId.equals("")) {
            //找到当前选中的点位
            for (int i = 0; i < reportAllListDatas.size() - 1; i++) {
                if (String.valueOf(reportAllListDatas.get(i).getId()).equals(reportId)) {
                    curSelectValueX = i;
                    SittingReportModelSub entry = reportAllListDatas.get(i);
                    if (Validator.isNotEmpty(entry)) {
                        oldSubEntry = entry;
                    }
                    break;
                }
            }
        }

        // The found entry, or the newest one, becomes the panel's content.
        oldEntry = oldSubEntry;
        //刷新chart上面和下面数据
        initReportHorizontalView(oldEntry);
        int total = reportAllListDatas.size();
        // Shifts the index by the same front padding that initBarChartDataListFromServer added;
        // for example, total 4 and the last index 3 give 3 + 3 = 6.
        if (total < 7) {//数据小于7，为了更好显示，所以加几个滑动节点
            curSelectValueX = curSelectValueX + (7 - total);
        }
        //初始化视图
        SittingReportUtil.initChart(chart);
        //刷新bar图数据
        chart.moveViewToX(curSelectValueX);
        SittingReportUtil.reflashChart(chart, barChartDataListX, barChartDataListY, barChartDataListYError, colorRight, colorError, type);
        //高亮显示位置
        HighlightBarChartCurSelected(curSelectValueX);
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in initComponent.
        super.onDestroy();
        //反注册EventBus事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Draws a ring chart in percent mode, so the four slices show each value's share of their sum.
     * When all four are 0 it draws one full gray slice as the no-data state.
     */
    private void drawChart(PieChart mChart, SittingReportModelSub entryX) {
        mChart.setUsePercentValues(true);//设置为百分图
        mChart.getDescription().setEnabled(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setHoleRadius(60);
        mChart.setDrawCenterText(false);
        mChart.setDrawEntryLabels(false);
        mChart.setRotationAngle(-90);
        mChart.getLegend().setEnabled(false);//非显示标注
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);//设置当点选item时，是否偏出自己的项
        mChart.setExtraOffsets(0, 0, 0, 0);//设置外界边距为0

        mChart.setDrawRoundedSlices(true);//绘制圆角

        ArrayList<PieEntry> entries = new ArrayList<>();
        int rightValue = entryX.getRightProportion();
        int mildValue = entryX.getMildProportion();
        int moderateValue = entryX.getModerateProportion();
        int seriousValue = entryX.getSeriousProportion();
        if(rightValue == 0 && mildValue == 0 && moderateValue == 0 && seriousValue == 0){//全为0，就是无数据
            entries.add(new PieEntry(100));
            PieDataSet set = new PieDataSet(entries, "");
            //设置颜色模式
            set.setColors(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.jing_main_dot_color_gray));
            set.setDrawValues(false);//不显示任何标标签
            set.setDrawIcons(false);
            PieData data = new PieData(set);
            data.setDrawValues(false);//不显示任何标标签
            data.setHighlightEnabled(false);//去掉高亮区域
            mChart.setData(data);
            //刷新图
            mChart.invalidate();
        }else{//有数据
            // Slice order, and so colour order, is correct, mild, moderate, then serious.
            entries.add(new PieEntry(rightValue));
            entries.add(new PieEntry(mildValue));//轻度
            entries.add(new PieEntry(moderateValue));//中度
            entries.add(new PieEntry(seriousValue));
            PieDataSet mPieDataSet = new PieDataSet(entries, "");
            mPieDataSet.setColors(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.sitting_report_right),
                    getActivity().getResources().getColor(R.color.sitting_report_mild),
                    getActivity().getResources().getColor(R.color.sitting_report_moderate),
                    getActivity().getResources().getColor(R.color.sitting_report_serious));

            mPieDataSet.setDrawValues(false);
            //设置图标形状
            mPieDataSet.setDrawIcons(false);
            PieData mPieData = new PieData(mPieDataSet);
            mPieData.setDrawValues(false);//不显示任何标标签
            mPieData.setHighlightEnabled(false);//去掉高亮区域
            mChart.setData(mPieData);
            //刷新图
            mChart.invalidate();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initReportHorizontalView(SittingReportModelSub entry) {
        // Only day reports show the error-picture count and the happy index, and only they update
        // the picture id and date used for sharing.
        if (type.equals("1")) {
            showErrorPictureRelationId = entry.getRelationId();
            showErrorPictureDate = entry.getFromEndDate();
            LogUtils.i("initReportHorizontalView.showErrorPictureDate=" + showErrorPictureDate);
            int happyValue = entry.getHappy();
            String happyValueString = "";
            // A happy value below 1 shows the none string; for example, 85 shows "85%".
            if (happyValue < 1) {
                happyValueString = getString(R.string.sitting_report_data_none);
            } else {
                happyValueString = "" + happyValue + "%";
            }

            int errorImgCount = entry.getErrorImgCount();
            String errorImgCountString = errorImgCount + "";
            // A count below 1 shows the "nothing" string instead of the number.
            if (errorImgCount < 1) {
                //显示无
                errorImgCountString = Objects.requireNonNull(getActivity()).getString(R.string.sitting_happy_times_nothing);
            }
            // Any exception while filling these two views is swallowed, and the rest of the panel
            // is still updated.
            try {
                TextView mTvReportErrorTimeValue = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_error_time_value);
                TextView mTvReportHappyIndexValue = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_report_happy_index_value);

                mTvReportErrorTimeValue.setText(errorImgCountString);
                mTvReportHappyIndexValue.setText(happyValueString);

            } catch (Exception e) {

            }
        }
        // An exception anywhere in this block is swallowed, which can leave the panel partly
        // updated.
        try {
            TextView mTvRight = Objects.requireNonNull(getActivity()).findViewById(R.id.tv_right);
            TextView mTvMicroError = getActivity().findViewById(R.id.tv_micro_error);
            TextView mTvError = getActivity().findViewById(R.id.tv_error);
            TextView mTvSeriousError = getActivity().findViewById(R.id.tv_serious_error);
            PieChart mPieChartError = getActivity().findViewById(R.id.pie_chart);
            //使用分析
            TextView textReportTotalValueView = getActivity().findViewById(R.id.tv_report_total_value);
            TextView textReportAlertValueView = getActivity().findViewById(R.id.tv_report_alert_value);
            TextView textReportLongSitValueView = getActivity().findViewById(R.id.tv_report_longsit_value);
            TextView textReportSitValueView = getActivity().findViewById(R.id.tv_report_sit_value);
            TextView textReportTrendValueView = getActivity().findViewById(R.id.tv_report_trend_value);
            ImageView sivReportTrendValueView = getActivity().findViewById(R.id.sitting_report_trend_iv);

            // The pie chart is redrawn before the branch, so it also shows the gray ring in the
            // no-data case.
            drawChart(mPieChartError, entry);

            int right = entry.getRightProportion();
            int mildProportion = entry.getMildProportion();
            int moderateProportion = entry.getModerateProportion();
            int seriousProportion = entry.getSeriousProportion();
            //大于分钟的都取整，小于分钟的都算一分钟

            int totalRecord = entry.getDayUsingDuration() / 1000;//使用时间（秒）
            // A zero duration or four zero shares counts as no data, even if the other counts are
            // present.
            if (totalRecord == 0 || (right == 0 && mildProportion == 0 && moderateProportion == 0 && seriousProportion == 0)) {
                //无数据
                String noneString = getString(R.string.sitting_report_data_none);
                mTvRight.setText(noneString);
                mTvMicroError.setText(noneString);
                mTvError.setText(noneString);
                mTvSeriousError.setText(noneString);
                //无数据显示
                getActivity().findViewById(R.id.per_right).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_micro_error).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_error).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_serious_error).setVisibility(View.GONE);
                //使用分析
                textReportTotalValueView.setText(noneString);
                textReportAlertValueView.setText(noneString);
                textReportSitValueView.setText(noneString);
                textReportLongSitValueView.setText(noneString);
                textReportTrendValueView.setText(noneString);
                //日报表--无日常提示
                TextView mTvReportErrorTimeValue = getActivity().findViewById(R.id.tv_report_error_time_value);
                mTvReportErrorTimeValue.setText(Objects.requireNonNull(getActivity()).getString(R.string.sitting_happy_times_nothing));

                sivReportTrendValueView.setVisibility(View.GONE);

                //延时禁用分享按钮
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FastBleToolUtils.setViewButtonEnable(shareBtn, false);
                    }
                }, 300);

            } else {
                getActivity().findViewById(R.id.per_right).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_micro_error).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_error).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_serious_error).setVisibility(View.VISIBLE);

                mTvRight.setText(right + "");
                mTvMicroError.setText(mildProportion + "");
                mTvError.setText(moderateProportion + "");
                mTvSeriousError.setText(seriousProportion + "");
                //使用分析（按分钟显示）
                String dayUsingAllTime = FastBleToolUtils.getDayUsingAllTime(totalRecord / 60);
                if (totalRecord > 0 && totalRecord < 60) {
                    textReportTotalValueView.setText(getString(R.string.sitting_home_sitting_1min_time));//最少也是一分钟
                } else {
                    textReportTotalValueView.setText(dayUsingAllTime);
                }

                String tips = Objects.requireNonNull(getActivity()).getString(R.string.sitting_report_dayusing_times);
                String remindString = entry.getDayRemindCount() + tips;
                String sedentaryString = entry.getSedentaryTimeCount() + tips;
                // Day reports show the remind and sedentary counts together in one field. Week and
                // month reports put the sedentary count in its own long-sit field.
                if (type.equals("1")) {
                    textReportAlertValueView.setText(remindString + " / " + sedentaryString);
                } else {
                    textReportAlertValueView.setText(remindString);
                    textReportLongSitValueView.setText(sedentaryString);
                }

                String level = entry.getLevel();
                if (Validator.isEmpty(level)) {
                    level = getString(R.string.sitting_report_data_none);
                }
                String rank = entry.getRank();
                // The rank prefix comes from a string resource and is joined to the server's rank
                // text; an empty rank shows the none string instead.
                String rankString = getString(R.string.sitting_report_rank_pre) + rank;//"第"+那一名，字符串拼接
                if (Validator.isEmpty(rank)) {
                    rankString = getString(R.string.sitting_report_data_none);
                }
                if (type.equals("1")) {
                    textReportSitValueView.setText(level + " / " + rankString);
                } else {
                    textReportSitValueView.setText(level);
                }

                //图片
                sivReportTrendValueView.setVisibility(View.VISIBLE);
                String trendDesc = entry.getTrendDesc();
                // Only "up" and "down" get their own icons; any other value shows the flat icon.
                if (trendDesc.equals("up")) {
                    sivReportTrendValueView.setImageResource(R.mipmap.sitting_trend_up);
                } else if (trendDesc.equals("down")) {
                    sivReportTrendValueView.setImageResource(R.mipmap.sitting_trend_down);
                } else {
                    sivReportTrendValueView.setImageResource(R.mipmap.sitting_trend_flat);
                }
                String trend = entry.getTrend();
                if (Validator.isEmpty(trend)) {
                    trend = getString(R.string.sitting_report_data_none);
                }
                textReportTrendValueView.setText(trend);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 展示空白无数据的界面
     */
    private void showEmpty() {
        // An empty or missing merged list shows the empty container and disables sharing.
        // Otherwise the data container is shown and sharing is enabled.
        if (Validator.isEmpty(reportAllListDatas)) {
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
            FastBleToolUtils.setViewButtonEnable(shareBtn, false);
        } else {
            if (reportAllListDatas.size() > 0) {
                emptyRl.setVisibility(View.GONE);
                dataRl.setVisibility(View.VISIBLE);
                FastBleToolUtils.setViewButtonEnable(shareBtn, true);
            } else {
                emptyRl.setVisibility(View.VISIBLE);
                dataRl.setVisibility(View.GONE);
                FastBleToolUtils.setViewButtonEnable(shareBtn, true);
            }
        }
    }

    /**
     * 设置坐姿小精灵的名字
     */
    private String getTitleName() {
        // Uses the stored device's name, or the default device string when no device model is
        // stored.
        SittingDeviceModel sittingDeviceModel = userPreferences.getSittingDeviceModel();
        if (Validator.isEmpty(sittingDeviceModel)) {
            return getString(R.string.smart_sitting);
        } else {
            return sittingDeviceModel.getDeviceName();
        }
    }

}
