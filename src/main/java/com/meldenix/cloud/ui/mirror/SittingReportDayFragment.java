/*
 * Shows a scrollable history of sitting-posture reports for one device, as a line chart with a
 * detail panel for the selected point. initComponent starts loading through getReportListNew. That
 * method fetches on an IO thread, passes the page through SittingReportUtil helpers into
 * reportAllListDatas, and then refreshFiles builds the five index-aligned chart lists, draws the
 * chart and selects the newest point. Dragging the chart to its left end calls
 * getReportListBeforeMore, which prepends older reports and moves the view with currentIndex.
 * Selecting a point looks up the matching report, fills the pie chart and text fields in
 * initReportHorizontalView, and records the state the share button sends on.
 */
package com.meldenix.cloud.ui.mirror;

import static com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils.getDayUsingAllTime;
import static com.meldenix.cloud.ui.mirror.comm.SittingReportUtil.initChart;
import static com.meldenix.cloud.ui.mirror.comm.SittingReportUtil.printSittingDatasLog;
import static com.meldenix.cloud.ui.mirror.comm.SittingReportUtil.reflashChart;
import static com.meldenix.cloud.util.validator.Validator.isEmpty;
import static com.meldenix.cloud.util.validator.Validator.isNotEmpty;
import static com.meldenix.czurutils.log.CZURLogUtilsKt.logI;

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

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SittingReportDayFragment extends BaseFragment {

    /**
     * Report period selector, compared as "1", "2" or "3". It is sent to the server, parsed with
     * Integer.parseInt for the SittingReportUtil calls, and picks the page size and title strings.
     * Arguments passed in onActivityCreated overwrite the constructor value.
     */
    private String type;

    /**
     * X position the chart scrolls to after older reports are prepended. getReportListBeforeMore
     * sets it to the new list size minus oldListDatasCount minus 1.
     */
    private int currentIndex = 0;//刷新最新数据，阅览到最后一个数据

    /**
     * Page size sent to the server as a string. onActivityCreated replaces the default "7" with
     * "15" for types "1" and "2" and with "12" for type "3".
     */
    private String typePageSize="7";//每次加载的数据条数

    /**
     * Index i in each of these five lists describes chart X position i: the X label is the
     * report's fromEnd, Y its right proportion, YError its serious proportion, YError1 its mild
     * proportion and YError2 its moderate proportion. initBarChartDataListFromServer always fills
     * all five together, so they stay the same length.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();
    List<Integer> barChartDataListYError = new ArrayList<>();//表面数据
    List<Integer> barChartDataListYError1 = new ArrayList<>();
    List<Integer> barChartDataListYError2 = new ArrayList<>();

    /**
     * Resolved once in onActivityCreated and passed to every reflashChart call.
     */
    private int colorRight ;
    private int colorError ;

    private LineChart chart;

    /**
     * Gates the load check in onChartTranslate. It is cleared when a gesture starts, set again
     * after a drag ends, and cleared once a load is triggered, so a single translate sequence
     * issues at most one request.
     */
    private boolean isLoadMore;
    /**
     * Cleared when a page comes back empty or with fewer than seven items, which stops further
     * paging in that direction.
     */
    private boolean canLoadLeft,canLoadRight;
    /**
     * Written on the IO thread and read in onSuccess, so the chart is redrawn only when a page
     * actually added data.
     */
    private boolean isReflashFlag=false;
    /**
     * Id of the last report used as an anchor for loading older data. Repeated edge hits with the
     * same first report send no new request.
     */
    private String oldReportID="";

    private LinearLayout sitting_status,sitting_status2;
    private String titleName;

    private RelativeLayout emptyRl;
    private RelativeLayout dataRl;
    private RelativeLayout reportErrorTimeRlBtn,reportHappyTimeRlBtn;

    private String equipmentId;

    /**
     * reportListDatas holds only the latest fetched page. reportAllListDatas holds everything
     * loaded, in chart order, and is what selection, sharing and showEmpty read.
     */
    private List<SittingReportModelSub> reportListDatas=new ArrayList<>();
    private List<SittingReportModelSub> reportAllListDatas=new ArrayList<>();

    /**
     * Report currently shown in the detail panel. It starts as a blank model from initModel.
     */
    private SittingReportModelSub oldEntry;
    /**
     * Selected chart X index. It starts at 0, becomes the newest point in refreshFiles, and
     * updates on each selection.
     */
    private int curSelectValueX=0;

    /**
     * Id of a report to preselect. onActivityCreated sets it to "", so refreshFiles keeps the
     * newest report selected.
     */
    private String reportId;
    /**
     * Size of reportAllListDatas captured during chart gestures, just before an older page may be
     * prepended. currentIndex is derived from it.
     */
    private int oldListDatasCount = 0;

    private HttpManager httpManager;
    private UserPreferences userPreferences;

    /**
     * Date and relation id of the displayed day report, set only for type "1". The date is passed
     * to the share screen as showHappyPictureDate.
     */
    private String showErrorPictureDate="";
    private String showErrorPictureRelationId="";

    private ImageView shareBtn;

    private boolean isShowErrorPicture=true;

    /**
     * Pull-to-refresh handler that reloads the whole list from the first page.
     */
    private OnRefreshListener onRefreshListener = layout -> getReportListNew(equipmentId);

    /**
     * Defaults to type "1"; arguments can override it later.
     */
    public SittingReportDayFragment() {
        this.type = "1";
    }
    public SittingReportDayFragment(String type) {
        this.type = type;
    }
    /**
     * Runs on the main thread. A successful delete of a happy picture reloads the list so the
     * per-day counts shown in the panel refresh. Registration happens in initComponent and
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {//处理业务逻辑
        logI("SittingReportDayFragment.onEvent=" + event.getEventType());
        switch (event.getEventType()) {
            case SITTING_HAPPYPIC_DELETE_SUCCESS:
                if(equipmentId!=null){
                    getReportListNew(equipmentId);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sitting_report_day, container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are looked up through requireActivity, so this has to run after the host
        // activity's layout exists.
        super.onActivityCreated(savedInstanceState);
        reportId="";
        Bundle arg = getArguments();
        if(arg != null){
            equipmentId = arg.getString("equipmentId");
            titleName = arg.getString("titleName");
            type=arg.getString("type");
        }
        // Each type gets its own page size. The chart window and the paging checks still count in
        // sevens regardless of this value.
        if(type.equals("1")){
            typePageSize="15";
        }
        if(type.equals("2")){
            typePageSize="15";
        }
        if(type.equals("3")){
            typePageSize="12";
        }
        // Reset before loading. refreshFiles later moves the selection to the newest report.
        curSelectValueX=0;//最新日期
        colorRight = getActivity().getColor(R.color.sitting_report_right);
        colorError = getActivity().getColor(R.color.sitting_report_serious);
        initComponent();
    }

    private void initComponent() {
        // The isRegistered check avoids a duplicate-registration error if initComponent runs
        // again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // userPreferences has to be set before getTitleName, which reads it.
        userPreferences = UserPreferences.getInstance();
        httpManager = HttpManager.getInstance();

        emptyRl = requireActivity().findViewById(R.id.empty_rl);
        dataRl = requireActivity().findViewById(R.id.data_rl);
        sitting_status = requireActivity().findViewById(R.id.sitting_status);
        sitting_status2 = requireActivity().findViewById(R.id.sitting_status2);

        titleName = getTitleName();

        // Both panels stay hidden until showEmpty decides between them after the load.
        emptyRl.setVisibility(View.GONE);
        dataRl.setVisibility(View.GONE);
        // Paging flags start open, so the first drag to the left end can request older data.
        isLoadMore=true;
        canLoadLeft = true;
        canLoadRight = true;
        // A blank starting model gives oldEntry a value before any report is shown.
        oldEntry = new SittingReportModelSub();
        oldEntry.initModel();

        ininReportTypeView();

        // The fetch runs in the background. Its onSuccess callback is posted to the main thread
        // and runs only after this method returns, so chart and shareBtn are assigned by the time
        // refreshFiles uses them.
        getReportListNew(equipmentId);

        shareBtn=getActivity().findViewById(R.id.user_share_btn);
        // Sharing needs the network, so the button starts disabled when offline.
        if(!NetworkUtils.isConnected()){
            FastBleToolUtils.setViewButtonEnable(shareBtn,false);
        }else{
            FastBleToolUtils.setViewButtonEnable(shareBtn,true);
        }

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing runs 500 ms after the tap. It works on a copy of reportAllListDatas, so
                // the share screen gets a snapshot that later loads do not change.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        List<SittingReportModelSub> sharialModels = new ArrayList<>(reportAllListDatas);
                        // With no data, a single all-zero type 1 report dated today is built
                        // instead, so the share screen still has one entry to show.
                        if (isEmpty(sharialModels)) {
                            sharialModels = new ArrayList<>();
                            curSelectValueX = 0;
                            String currentDate = ReportUtil.getNowDay("yyyy.MM.dd");
                            SittingReportModelSub sittingReportModelSub = new SittingReportModelSub();
                            sittingReportModelSub.setId(0);
                            sittingReportModelSub.setType(1);
                            sittingReportModelSub.setTitle(""+currentDate);
                            sittingReportModelSub.setFromEnd(currentDate);
                            sittingReportModelSub.setFromEndDate(currentDate);
                            sittingReportModelSub.setRightProportion(0);
                            sittingReportModelSub.setSeriousProportion(0);
                            sittingReportModelSub.setModerateProportion(0);
                            sittingReportModelSub.setMildProportion(0);
                            sharialModels.add(sittingReportModelSub);
                        }

                        // Clamps the index to the last chart label. For example, index 9 with 7
                        // labels becomes 6.
                        if(curSelectValueX>barChartDataListX.size()-1){
                            curSelectValueX=barChartDataListX.size()-1;
                        }
                        // The cast requires the host to be a SittingReportActivity.
                        SittingReportActivity act = (SittingReportActivity) getActivity();
                        Intent intent=new Intent(act, SittingHomeShareActivity.class);
                        intent.putExtra("FromSittingReport",true);
                        intent.putExtra("curCenterValueX",curSelectValueX);
                        intent.putExtra("type",type);
                        intent.putExtra("showHappyPictureDate",showErrorPictureDate);
                        intent.putExtra("reportAllListDatas", (Serializable) sharialModels);
                        ActivityUtils.startActivity(intent);
                    }
                },500 );
            }
        });

        chart = (LineChart) requireActivity().findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(final Entry entry1, Highlight highlight) {
                // direction becomes 1 when the new x is not greater than the previous selection.
                // For example, moving from 5 to 3 gives 1, so startAnim slides the panel in from
                // the left; moving from 3 to 5 keeps -1 and it slides in from the right.
                int direction = -1;//1：从左侧滑入，-1：从右侧滑入
                int x = (int) entry1.getX();
                // Ignores x values outside the label list, because all five lists are indexed with
                // x.
                if(x>-1&&x<barChartDataListX.size()){
                    String nameData = barChartDataListX.get(x);
                    int nameDataYRight = barChartDataListY.get(x);
                    int nameDataYError = barChartDataListYError.get(x);
                    int nameDataYError1 = barChartDataListYError1.get(x);
                    int nameDataYError2 = barChartDataListYError2.get(x);

                    if(curSelectValueX>=x){
                        direction=1;
                    }
                    curSelectValueX=x;

                    //有数据时分享按钮可用
                    if(nameDataYRight>0||nameDataYError>0||nameDataYError1>0||nameDataYError2>0){
                        FastBleToolUtils.setViewButtonEnable(shareBtn,true);
                    }else{
                        FastBleToolUtils.setViewButtonEnable(shareBtn,false);
                    }
                    boolean found = false;
                    // Finds the first report whose fromEnd, formatted by ReportUtil.foramtDateTime
                    // for the current type, equals the selected label. Reports with an empty
                    // fromEnd are compared as "".
                    for (SittingReportModelSub entry : reportAllListDatas) {
                        String fromEnd = entry.getFromEnd();
                        String timeX="";
                        if(!isEmpty(fromEnd)){
                            timeX = ReportUtil.foramtDateTime(fromEnd,Integer.parseInt(type));
                        };
                        if(timeX.equals(nameData)){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initReportHorizontalView(entry);
                                    // oldEntry is updated in the same runnable as the panel, so
                                    // the two stay in step.
                                    oldEntry = entry;
                                }
                            });
                            found = true;
                            break;
                        }
                    }
                    // With no matching report, a blank model is shown so the panel does not keep
                    // the previous day's numbers.
                    if(!found){
                        SittingReportModelSub emptyEntry = new SittingReportModelSub();
                        emptyEntry.initModel();
                        initReportHorizontalView(emptyEntry);
                    }
                    // The slide animation runs whether or not a report matched.
                    startAnim(direction);
                }
            }
            @Override
            public void onNothingSelected() {
                // Tapping an empty spot clears the library's highlight; re-highlighting
                // curSelectValueX keeps the visible selection on the chart.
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
                // Visible range truncated to whole X indices, used to detect whether the view sits
                // at the left end.
                int lowestVisibleX = (int) chart.getLowestVisibleX();
                int highestVisibleX = (int) chart.getHighestVisibleX();
                int listDatasCount = reportAllListDatas.size();
                oldListDatasCount=listDatasCount;
                // Only a completed drag can trigger a load here. The view has to start at X 0 or 1
                // and end at 6 or 7: a window of 0..6 triggers a load, 3..9 does not.
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    isLoadMore = true;
                    if (lowestVisibleX == 0 || lowestVisibleX == 1) {
                        if (highestVisibleX == 7 || highestVisibleX == 6) {
                            isLoadMore = false;
                            if (!canLoadLeft) return;
                            // The oldest loaded report's id is the anchor for the next older page.
                            // Sending it again is skipped through oldReportID.
                            String firstReportId = String.valueOf(reportAllListDatas.get(0).getId());
                            if (!oldReportID.equals(firstReportId)) {
                                oldReportID = firstReportId;
                                getReportListBeforeMore(equipmentId, firstReportId);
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
                // Performs the same left-end check while the chart is still moving, but only while
                // isLoadMore is set. It is cleared on the first hit so the request fires once per
                // movement.
                if (isLoadMore) {
                    int lowestVisibleX = (int) chart.getLowestVisibleX();
                    int highestVisibleX = (int) chart.getHighestVisibleX();
                    int listDatasCount = reportAllListDatas.size();
                    oldListDatasCount=listDatasCount;
                    if (lowestVisibleX == 0 || lowestVisibleX == 1) {
                        if (highestVisibleX == 7 || highestVisibleX == 6) {
                            isLoadMore = false;
                            if (!canLoadLeft) return;
                            String firstReportId = String.valueOf(reportAllListDatas.get(0).getId());
                            if (!oldReportID.equals(firstReportId)) {
                                oldReportID = firstReportId;
                                getReportListBeforeMore(equipmentId, firstReportId);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     *
     * 点击柱状图的每个项，同步高亮当前选中的项
     * curValuesX 当前X轴坐标
     */
    private void HighlightBarChartCurSelected(int curValuesX) {
        // Highlights the first data set at X curValuesX with y 0. Passing false to highlightValue
        // does not call the selection listener, so onValueSelected is not entered again and the
        // panel is left unchanged.
        Highlight highlight = new Highlight(curValuesX, 0, 0);
        highlight.setDataIndex(curValuesX);
        chart.highlightValue(highlight, false);
    }

    /**
     * 点击柱状图的条目时，下方状态区域，左右移动动画效果
     */
    private void startAnim(int value) {
        // A positive value starts the panel 30% of the parent width to the left; otherwise it
        // starts 30% to the right. In both cases it slides back to 0 over 700 ms. Only
        // sitting_status is animated.
        float fromXDelta = 0.3f;
        if (value > 0) {
            fromXDelta = -0.3f;
        } else {
            fromXDelta = 0.3f;
        }
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromXDelta, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(700);
        animationSet.addAnimation(animation);
        sitting_status.startAnimation(animationSet);
    }
    /**
     * 根据不同的格式显示相对应的日期报告
     */
    private void ininReportTypeView(){
        TextView report_name = requireActivity().findViewById(R.id.report_name);
        TextView tv_report_total_name = requireActivity().findViewById(R.id.tv_report_total_name);
        TextView tv_report_alert_name = requireActivity().findViewById(R.id.tv_report_alert_name);
        TextView tv_report_sit_name = requireActivity().findViewById(R.id.tv_report_sit_name);
        TextView tv_report_trend_name = requireActivity().findViewById(R.id.tv_report_trend_name);

        View tv_report_happy_time_rl= requireActivity().findViewById(R.id.tv_report_happy_time_rl);
        View tv_report_error_time_rl= requireActivity().findViewById(R.id.tv_report_error_time_rl);
        View tv_report_happy_index_rl= requireActivity().findViewById(R.id.tv_report_happy_index_rl);
        RelativeLayout sitting_report_longsit_rl= requireActivity().findViewById(R.id.sitting_report_longsit_rl);

        TextView tv_report_longsit_name= requireActivity().findViewById(R.id.tv_report_longsit_name);
        // All four optional rows are hidden first. Only type "1" shows the happy index row again,
        // and the long-sit, happy-time and error-time rows stay hidden for every type.
        tv_report_happy_time_rl.setVisibility(View.GONE);
        tv_report_error_time_rl.setVisibility(View.GONE);
        tv_report_happy_index_rl.setVisibility(View.GONE);
        sitting_report_longsit_rl.setVisibility(View.GONE);
        if (type.equals("1")) {
            report_name.setText(R.string.sitting_report_title_day);
            tv_report_total_name.setText(R.string.sitting_report_day_total);
            tv_report_alert_name.setText(R.string.sitting_report_day_alert);
            tv_report_sit_name.setText(R.string.sitting_report_day_sit);
            tv_report_trend_name.setText(R.string.sitting_report_day_trend);
            tv_report_happy_index_rl.setVisibility(View.VISIBLE);
        }
        if (type.equals("2")) {
            report_name.setText(R.string.sitting_report_title_week);
            tv_report_total_name.setText(R.string.sitting_report_week_total);
            tv_report_alert_name.setText(R.string.sitting_report_week_alert);
            tv_report_sit_name.setText(R.string.sitting_report_week_sit);
            tv_report_trend_name.setText(R.string.sitting_report_week_trend);
        }
        if (type.equals("3")) {
            report_name.setText(R.string.sitting_report_title_month);
            tv_report_total_name.setText(R.string.sitting_report_month_total);
            tv_report_alert_name.setText(R.string.sitting_report_month_alert);
            tv_report_sit_name.setText(R.string.sitting_report_month_sit);
            tv_report_trend_name.setText(R.string.sitting_report_month_trend);
        }
    }
    /**
     * 从服务器端获取之前的报告列表
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String report_id) {
        // Returns null when offline, when the response is null, when the code is anything other
        // than 1000, or when the request throws; otherwise it returns the body list. Callers treat
        // null like an empty page through isNotEmpty. getReportListNew passes "" as the anchor for
        // the first page.
        if (!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            MiaoHttpEntity<SittingReportModelSub> response = httpManager.request().getBeforeSittingReports(userPreferences.getUserId(),
                    equipment_id,
                    type,
                    report_id,
                    typePageSize,
                    new TypeToken<List<SittingReportModelSub>>(){}.getType());
            if (response == null) {
                return null;
            }
            if (response.getCode() == 1000) {
                return response.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private List<SittingReportModelSub> getAfterReportList(String equipment_id, String report_id) {
        // Same contract as getBeforeReportList, using getAfterSittingReports with the given report
        // as the anchor.
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        logI("getAfterReportList");
        try {
            MiaoHttpEntity<SittingReportModelSub> response = httpManager.request().getAfterSittingReports(userPreferences.getUserId(),
                    equipment_id,
                    type,
                    report_id,
                    typePageSize,
                    new TypeToken<List<SittingReportModelSub>>(){}.getType());
            if (response == null) {
                return null;
            }
            if (response.getCode() == 1000) {
                return response.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private List<SittingReportModelSub> getBeforeAfterReportList(String equipment_id, String report_id) {
        // Same contract as getBeforeReportList, using getBeforeAfterSittingReports.
        if (!NetworkUtils.isConnected()) {
            return null;
        }
        logI("getBeforeAfterReportList");
        try {
            MiaoHttpEntity<SittingReportModelSub> response = httpManager.request().getBeforeAfterSittingReports(userPreferences.getUserId(),
                    equipment_id,
                    type,
                    report_id,
                    typePageSize,
                    new TypeToken<List<SittingReportModelSub>>(){}.getType());
            if (response == null) {
                return null;
            }
            if (response.getCode() == 1000) {
                return response.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 初始化报告列表，首次加载
     */
    public void getReportListNew(final String equipment_id) {
        // Offline, this shows a message and the empty page and returns without a request, so any
        // previously loaded data stays in reportAllListDatas.
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        // With an empty id it returns quietly, and both panels stay hidden.
        if(equipment_id.equals("")){
            return;
        }
        showProgressDialog();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // The first page is fetched with an empty anchor. For type "1", and only when the
                // page has data, it goes through SittingReportUtil.addTodayZeroData. Every page is
                // then reversed with reportListDatasReversal before padding.
                reportListDatas = getBeforeReportList(equipment_id, "");
                if(type.equals("1")&&isNotEmpty(reportListDatas)){
                    reportListDatas=SittingReportUtil.addTodayZeroData(reportListDatas);
                }
                reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                logI("=====getReportListNew.reportListDatas===");
                printSittingDatasLog(reportListDatas);
                if (isNotEmpty(reportListDatas)) {
                    // A first page with fewer than seven items is treated as everything there is,
                    // so paging is disabled in both directions.
                    if(reportListDatas.size()<7){
                        canLoadLeft = false;
                        canLoadRight = false;
                    }
                    // reportAllListDatas is rebuilt from this page alone, so a reload drops every
                    // page loaded earlier.
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportListDatas,Integer.parseInt(type));
                    printSittingDatasLog(reportAllListDatas);
                    //当数据大于365个时，最多只显示最新的365个
                    if (reportAllListDatas.size() > 365) {
                        Integer fromIndex = reportAllListDatas.size() - 365;
                        Integer toIndex = reportAllListDatas.size();
                        reportAllListDatas = reportAllListDatas.subList(fromIndex, toIndex);
                    }
                    printSittingDatasLog(reportAllListDatas);
                }else{
                    canLoadLeft = false;
                    canLoadRight = false;
                }
                return null;
            }
            @Override
            public void onSuccess(Void result) {
                // refreshFiles runs before showEmpty, so the chart and panel are filled before the
                // data panel becomes visible.
                refreshFiles();
                showEmpty();
                hideProgressDialog();
            }
            @Override
            public void onFail(Throwable t) {
                // A failed task still ends in the empty or data view, based on whatever
                // reportAllListDatas holds.
                super.onFail(t);
                showEmpty();
                hideProgressDialog();
            }
        });
    }
    /**
     * 加载之前的列表
     * 向左滑动到尽头时，加载之前的数据
     */
    public void getReportListBeforeMore(final String equipment_id, final String report_id) {
        // Unlike getReportListNew, this shows no progress dialog but still hides it on every exit.
        logI("getReportListBeforeMore.equipment_id.report_id==" + equipment_id + ";" + report_id);
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        // The anchors "" and "0" are rejected, so a placeholder id never triggers a request.
        if (report_id.equals("") || report_id.equals("0")) {
            return;
        }
        if(equipment_id.equals("")){
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // The flag is reset at the start of each run, so a redraw in onSuccess reflects
                // only this request.
                isReflashFlag=false;
                reportListDatas = getBeforeReportList(equipment_id, report_id);
                if (isNotEmpty(reportListDatas)) {
                    if(reportListDatas.size()<7){
                        canLoadLeft = false;
                    }
                    isReflashFlag=true;
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                    logI("=====getReportListBeforeMore.reportListDatas===");
                    printSittingDatasLog(reportListDatas);
                    // The reversed older page goes in front, and reportListDatasAddSpace is
                    // applied again over the whole list. With 15 entries before and 15 new ones
                    // (and no gaps added), currentIndex = 30 - 15 - 1 = 14: the last new point,
                    // right before the previous first one.
                    reportAllListDatas.addAll(0,reportListDatas);
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas,Integer.parseInt(type));
                    currentIndex = reportAllListDatas.size() - oldListDatasCount - 1;
                    logI("=====getReportListBeforeMore.reportAllListDatas===");
                    printSittingDatasLog(reportAllListDatas);
                } else {
                    canLoadLeft = false;
                    isReflashFlag=false;
                }
                return null;
            }
            @Override
            public void onSuccess(Void result) {
                // Only a page that added data redraws the chart and re-evaluates the panels.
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
    /**
     * 加载之后的列表
     * 向右滑动到尽头时，加载之后的数据
     */
    public void getReportListAfterMore(final String equipment_id, final String report_id) {
        // Same guards as getReportListBeforeMore, but the page is appended at the end and
        // currentIndex is left unchanged.
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
            showEmpty();
            hideProgressDialog();
            return;
        }
        if (report_id.equals("") || report_id.equals("0")) {
            return;
        }

        if(equipment_id.equals("")){
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                isReflashFlag=false;
                reportListDatas = getAfterReportList(equipment_id, report_id);
                if (isNotEmpty(reportListDatas)) {
                    // Fewer than seven newer items means the newest end has been reached, so
                    // loading to the right stops.
                    if(reportListDatas.size()<7){
                        canLoadRight = false;
                    }
                    isReflashFlag=true;
                    reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas,Integer.parseInt(type));
                    logI("=====getReportListAfterMore.reportListDatas===");
                    printSittingDatasLog(reportListDatas);
                    reportAllListDatas.addAll(reportListDatas);
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportAllListDatas,Integer.parseInt(type));
                    logI("=====getReportListAfterMore.reportAllListDatas===");
                    printSittingDatasLog(reportAllListDatas);
                } else {
                    canLoadRight = false;
                    isReflashFlag=false;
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
    /**
     * 加载更多历史数据后刷新图表
     */
    private void refreshBarChart() {
        // Rebuilds the lists and redraws the series, then scrolls to currentIndex. It does not
        // change the selection or the detail panel.
        initBarChartDataListFromServer();
        reflashChart(chart, barChartDataListX, barChartDataListY, barChartDataListYError,colorRight,colorError,type);
        //当前滑动值
        chart.moveViewToX(currentIndex);
    }
    /**
     * 格式化报告数据列表，准备匹配控件所需数据
     */
    private void initBarChartDataListFromServer() {
        // All five lists are cleared together, which keeps them index-aligned for onValueSelected.
        barChartDataListX.clear();
        barChartDataListY.clear();
        barChartDataListYError.clear();

        barChartDataListYError1.clear();
        barChartDataListYError2.clear();
        for (SittingReportModelSub entry : reportAllListDatas) {
            String strtype = entry.getType() + "";
            // Reports whose numeric type, compared as a string, differs from the current type are
            // skipped. The lists can therefore be shorter than reportAllListDatas.
            if (!strtype.equals(type)) continue;
            int dayUseTime = entry.getRightProportion();
            if (isEmpty(dayUseTime)) dayUseTime = 0;
            int dayRemindCount = entry.getSeriousProportion();
            if (isEmpty(dayRemindCount)) dayRemindCount = 0;
            int happy = entry.getMildProportion();
            if (isEmpty(happy)) happy = 0;
            int moderate = entry.getModerateProportion();
            if (isEmpty(moderate)) moderate = 0;
            String xValue = entry.getFromEnd();
            barChartDataListX.add(xValue);
            barChartDataListY.add(dayUseTime);
            barChartDataListYError.add(dayRemindCount);

            barChartDataListYError1.add(happy);
            barChartDataListYError2.add(moderate);
        }
        // Pads the front up to seven points with blank labels and zeros. For example, 4 reports
        // get 3 blanks inserted, and the real points move to indices 3 through 6.
        if (barChartDataListX.size()<7) {
            int countDiffer=7-barChartDataListX.size();
            for(int i=0;i<countDiffer;i++){
                barChartDataListX.add(0, "");
                barChartDataListY.add(0, 0);
                barChartDataListYError.add(0, 0);

                barChartDataListYError1.add(0,0);
                barChartDataListYError2.add(0,0);
            }
        }
    }
    /**
     * 重新匹配整个过程中所需的数据
     */
    private void refreshFiles() {
        // An empty list returns early and leaves the chart untouched; showEmpty then shows the
        // empty page.
        if (isEmpty(reportAllListDatas)) return;
        initBarChartDataListFromServer();
        //默认选中最新的数据
        curSelectValueX = reportAllListDatas.size() - 1;

        logI("refreshFiles.curSelectValueX123=" + curSelectValueX);
        SittingReportModelSub entry = reportAllListDatas.get(reportAllListDatas.size() - 1);

        // The search stops before the last index because the last report is already the default.
        // On a match, both the index and the entry switch to that report.
        if (!reportId.equals("")) {
            for (int i = 0; i < reportAllListDatas.size()-1; i++) {
                if (!String.valueOf(reportAllListDatas.get(i).getId()).equals(reportId)) continue;
                curSelectValueX=i;
                SittingReportModelSub reportModel = reportAllListDatas.get(i);
                if (isNotEmpty(reportModel)) {
                    entry = reportModel;
                }
                break;
            }
        }
        // The panel is filled before the chart is drawn, so it shows data even if a chart call
        // fails.
        oldEntry = entry;
        initReportHorizontalView(entry);

        int listCount=reportAllListDatas.size();
        // Shifts the selection to match the front padding. For example, with 4 reports the newest
        // index 3 becomes 3 + 7 - 4 = 6.
        if(listCount<7){//如果数据没有7个，则前置补上右移
            curSelectValueX=curSelectValueX+7-listCount;
        }
        // The chart is set up, scrolled and drawn first, then the selection is highlighted without
        // firing the listener.
        initChart(chart);//刷新滑动为当前值
        chart.moveViewToX(curSelectValueX);
        reflashChart(chart, barChartDataListX, barChartDataListY, barChartDataListYError,colorRight,colorError,type);

        HighlightBarChartCurSelected(curSelectValueX);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initComponent, so the destroyed fragment stops receiving
        // events.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     *
     * 绘制饼状图
     */
    private void drawChart(final PieChart chart, SittingReportModelSub model) {
        // Draws a ring with a white hole of 60% radius that starts at the top. It has no legend,
        // labels, values, rotation or tap highlight, so it is display only.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);//中间小标签中的内容
        chart.setDrawHoleEnabled(true);//饼状图中间是否为空心(环形图)
        chart.setHoleColor(Color.WHITE);//空心的颜色
        chart.setHoleRadius(60f);//空心半径占比
        chart.setDrawCenterText(false);//绘制中间文字
        chart.setDrawEntryLabels(false);
        chart.setRotationAngle(-90);//初始旋转角度
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setRotationEnabled(false);//设置是否可以手动通过拖拽来旋转手势
        chart.setHighlightPerTapEnabled(false);//点击后高亮
        chart.setExtraOffsets(0, 0, 0, 0);//饼图距离上下左右的偏移量
        chart.setDrawRoundedSlices(true);//设置圆角

        ArrayList<PieEntry> values = new ArrayList<>();

        int rightProportion = model.getRightProportion();
        int mildProportion = model.getMildProportion();
        int moderateProportion = model.getModerateProportion();
        int seriousProportion = model.getSeriousProportion();

        // When all four proportions are zero, a single grey slice of 100 fills the ring instead of
        // an empty chart.
        if (rightProportion == 0 && mildProportion == 0 && moderateProportion == 0 && seriousProportion == 0) {
            values.add(new PieEntry(100f));
            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setColors (new int[]{
                    requireActivity().getResources().getColor(R.color.jing_main_dot_color_gray)
            });
            dataSet.setDrawValues(false);
            dataSet.setDrawIcons(false);
            PieData data = new PieData(dataSet);
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            chart.setData(data);
            chart.invalidate();
        } else {
            // Slices are added in the order right, mild, moderate, serious, and the colors below
            // are given in that same order.
            values.add(new PieEntry(rightProportion));
            values.add(new PieEntry(mildProportion));
            values.add(new PieEntry(moderateProportion));
            values.add(new PieEntry(seriousProportion));
            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setColors(
                    requireActivity()
                    .getResources().getColor(R.color.sitting_report_right),
                    getActivity()
                    .getResources().getColor(R.color.sitting_report_mild),
                    getActivity()
                    .getResources().getColor(R.color.sitting_report_moderate),
                    getActivity().getResources().getColor(R.color.sitting_report_serious));
            dataSet.setDrawValues(false);
            dataSet.setDrawIcons(false);
            PieData data = new PieData(dataSet);
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            chart.setData(data);
            chart.invalidate();
        }
    }
    /**
     * 初始化或点击时，显示历史报告的详细数据
     */
    private void initReportHorizontalView(SittingReportModelSub entry) {
        // Only day reports fill the happy index and error-image count and record the date and
        // relation id used for sharing.
        if(type.equals("1")){
            showErrorPictureRelationId=entry.getRelationId();
            showErrorPictureDate=entry.getFromEndDate();
            logI("initReportHorizontalView.showErrorPictureDate="+showErrorPictureDate);
            int mood=entry.getHappy();
            String tv_report_happy_value = "";
            // A mood below 1 shows the "none" text; otherwise a percentage is shown. For example,
            // 85 becomes "85%".
            if (mood< 1) {
                tv_report_happy_value = getString(R.string.sitting_report_data_none);
            } else {
                tv_report_happy_value = mood + "%";
            }
            int errorCount=entry.getErrorImgCount();
            String tv_report_error_value = "";
            tv_report_error_value = errorCount + "";
            // Lookup or text failures here are swallowed, so the rest of the panel still gets
            // filled.
            try {
                if (errorCount< 1) {
                    tv_report_error_value = requireActivity().getString(R.string.sitting_happy_times_nothing);
                }
                TextView tv_report_error_time_value=requireActivity().findViewById(R.id.tv_report_error_time_value);
                TextView tv_report_happy_index_value=requireActivity().findViewById(R.id.tv_report_happy_index_value);
                tv_report_error_time_value.setText(tv_report_error_value);
                tv_report_happy_index_value.setText(tv_report_happy_value);
            } catch (Exception e) {
            }
        }
        try {
            TextView tv_right = requireActivity().findViewById(R.id.tv_right);
            TextView tv_micro_error = getActivity().findViewById(R.id.tv_micro_error);
            TextView tv_error = getActivity().findViewById(R.id.tv_error);
            TextView tv_serious_error = getActivity().findViewById(R.id.tv_serious_error);

            PieChart pie_chart = getActivity().findViewById(R.id.pie_chart);

            TextView tv_report_total_value = getActivity().findViewById(R.id.tv_report_total_value);
            TextView tv_report_alert_value = getActivity().findViewById(R.id.tv_report_alert_value);
            TextView tv_report_longsit_value=getActivity().findViewById(R.id.tv_report_longsit_value);
            TextView tv_report_sit_value = getActivity().findViewById(R.id.tv_report_sit_value);
            TextView tv_report_trend_value = getActivity().findViewById(R.id.tv_report_trend_value);

            ImageView sitting_report_trend_iv = getActivity().findViewById(R.id.sitting_report_trend_iv);

            drawChart(pie_chart, entry);

            int rightProportion = entry.getRightProportion();
            int mildProportion = entry.getMildProportion();
            int moderateProportion = entry.getModerateProportion();
            int seriousProportion = entry.getSeriousProportion();

            // dayUsingDuration is divided by 1000 here and by 60 again before formatting. For
            // example, 125000 becomes 125, then 2 for getDayUsingAllTime.
            int dayUseTime = entry.getDayUsingDuration() / 1000;

            // The percent marks and numbers show when any proportion is nonzero. The check below
            // can still replace them.
            if (!(rightProportion == 0 && mildProportion == 0 && moderateProportion == 0 && seriousProportion == 0)) {
                getActivity().findViewById(R.id.per_right).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_micro_error).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_error).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.per_serious_error).setVisibility(View.VISIBLE);
                tv_right.setText(rightProportion + "");
                tv_micro_error.setText(mildProportion + "");
                tv_error.setText(moderateProportion + "");
                tv_serious_error.setText(seriousProportion + "");
            }
            // No proportions or zero duration turns every value to "none", hides the percent marks
            // and the trend icon, and returns early.
            if (rightProportion == 0 && mildProportion == 0 && moderateProportion == 0 && seriousProportion == 0|| dayUseTime == 0){
                String noneText=getString(R.string.sitting_report_data_none);
                tv_right.setText(noneText);
                tv_micro_error.setText(noneText);
                tv_error.setText(noneText);
                tv_serious_error.setText(noneText);
                getActivity().findViewById(R.id.per_right).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_micro_error).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_error).setVisibility(View.GONE);
                getActivity().findViewById(R.id.per_serious_error).setVisibility(View.GONE);
                tv_report_total_value.setText(noneText);
                tv_report_alert_value.setText(noneText);
                tv_report_sit_value.setText(noneText);
                tv_report_longsit_value.setText(noneText);
                tv_report_trend_value.setText(noneText);
                TextView tv_report_error_time_value=getActivity().findViewById(R.id.tv_report_error_time_value);
                tv_report_error_time_value.setText(requireActivity().getString(R.string.sitting_happy_times_nothing));
                sitting_report_trend_iv.setVisibility(View.GONE);
                // Disabling share 300 ms later lets it run after showEmpty, which re-enables the
                // button in getReportListNew's onSuccess right after refreshFiles.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FastBleToolUtils.setViewButtonEnable(shareBtn,false);
                    }
                },300);

                return;
            }
            String dayUseTimeStr=getDayUsingAllTime(dayUseTime/60);
            // A duration of 1 to 59 would be 0 minutes after dividing, so the one-minute string is
            // shown instead.
            if(dayUseTime>0&&dayUseTime<60){
                dayUseTimeStr=getString(R.string.sitting_home_sitting_1min_time);
            }

            tv_report_total_value.setText(dayUseTimeStr);

            String dayRemindCount = entry.getDayRemindCount() + getString(R.string.sitting_report_dayusing_times);

            String notSittingTimeCount = entry.getSedentaryTimeCount() + getString(R.string.sitting_report_dayusing_times);
            // Day reports show reminder count and sedentary count as "a / b" in one field; week
            // and month reports use two separate fields.
            if (type.equals("1")) {
                tv_report_alert_value.setText(dayRemindCount +" / " + notSittingTimeCount);
            } else {
                tv_report_alert_value.setText(dayRemindCount);
                tv_report_longsit_value.setText(notSittingTimeCount);
            }

            String nowLevel = entry.getLevel();
            // A missing level or rank falls back to the "none" text. The rank otherwise gets the
            // rank prefix string.
            nowLevel = isEmpty(nowLevel) ? getString(R.string.sitting_report_data_none) : nowLevel;
            String rank = entry.getRank();
            String tv_report_rank_value = getString(R.string.sitting_report_rank_pre) + rank;
            if (isEmpty(rank)) {
                tv_report_rank_value = getString(R.string.sitting_report_data_none);
            }

            if (type.equals("1")) {
                tv_report_sit_value.setText(nowLevel +" / " + tv_report_rank_value);
            } else {
                tv_report_sit_value.setText(nowLevel);
            }

            sitting_report_trend_iv.setVisibility(View.VISIBLE);
            String tv_report_trend_iv = entry.getTrendDesc();

            // "up" and "down" pick their own icons; any other value shows the flat icon.
            if (tv_report_trend_iv.equals("up")) {
                sitting_report_trend_iv.setImageResource(R.mipmap.sitting_trend_up);
            } else if (tv_report_trend_iv.equals("down")) {
                sitting_report_trend_iv.setImageResource(R.mipmap.sitting_trend_down);
            } else {
                sitting_report_trend_iv.setImageResource(R.mipmap.sitting_trend_flat);
            }

            String trendValue = entry.getTrend();
            trendValue = isEmpty(trendValue) ? getString(R.string.sitting_report_data_none) : trendValue;
            tv_report_trend_value.setText(trendValue);

        }catch(Exception e){}
    }
    /**
     * 根据是否有报告数据，显示空页面或数据页面
     */
    private void showEmpty() {
        // A null or empty list shows the empty page and disables share; any data shows the data
        // page and enables share.
        if (isEmpty(reportAllListDatas)) {
            emptyRl.setVisibility(View.VISIBLE);
            dataRl.setVisibility(View.GONE);
            FastBleToolUtils.setViewButtonEnable(shareBtn,false);
        } else {
            if (reportAllListDatas.size() > 0) {
                emptyRl.setVisibility(View.GONE);
                dataRl.setVisibility(View.VISIBLE);
                FastBleToolUtils.setViewButtonEnable(shareBtn,true);
            } else {
                emptyRl.setVisibility(View.VISIBLE);
                dataRl.setVisibility(View.GONE);
                FastBleToolUtils.setViewButtonEnable(shareBtn,true);
            }
        }
    }
    /**
     * 获取当前设备的名字，作为显示的标题
     */
    private String getTitleName() {
        // Without a stored device model, the generic smart_sitting string is used as the title.
        SittingDeviceModel deviceModel = userPreferences.getSittingDeviceModel();
        if (isEmpty(deviceModel)) {
            return getString(R.string.smart_sitting);
        } else {
            return deviceModel.getDeviceName();
        }
    }
}
