/*
 * Builds a shareable snapshot of a sitting-posture report. Report rows come either from the
 * launching intent or from a background server request. `refreshFiles` then fills the summary
 * views and a line chart for one selected period, and one second later `shareBmp` renders the
 * scroll view into a PNG. After storage permission is granted, the PNG goes to the system share
 * sheet. Happy-time pictures load on their own background request into a one-row grid. `type`,
 * `curCenterValueX` and `reportAllListDatas` must be set before `refreshFiles` runs. `shareUrl`
 * and `shareBmp` stay null until the delayed capture has run.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseSwipeBackActivity;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.comm.SittingReportUtil;
import com.meldenix.cloud.ui.mirror.happytime.SittingHappyTimeShareAdapter;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the share row. The social share dialog reads `shareUrl` and
 * `shareBmp` through the listener field below.
 */
public class SittingHomeShareActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Used both as the grid span count and as the cap on pictures shown, so at most one full row
     * of pictures appears.
     */
    private static final int HAPPY_PICTURE_COUNT = 6;
    protected UserPreferences userPreferences;
    private HttpManager httpManager;
    protected SittingDeviceModel deviceModel;
    protected String equipmentId;
    private LineChart chart;
    /**
     * Holds the fetched rows after reversal. The chart and summary read `reportAllListDatas`
     * instead, which the intent may also supply directly.
     */
    private List<SittingReportModelSub> reportListDatas = new ArrayList<>();
    private List<SittingReportModelSub> reportAllListDatas = new ArrayList<>();
    /**
     * These three lists run in parallel: the same index is one chart point (label, right
     * proportion, serious proportion). They are padded at the front to 7 entries.
     */
    List<String> barChartDataListX = new ArrayList<>();
    List<Integer> barChartDataListY = new ArrayList<>();
    List<Integer> barChartDataListYError = new ArrayList<>();
    protected String reportId;
    protected String type;
    /**
     * `initView` overwrites this with "15" before any request is made.
     */
    private String typePageSize = "7";// 分页大小
    private int colorRight, colorError;
    /**
     * Chart x index to center and highlight. `initView` sets it to -1 to mean "not chosen", and
     * `refreshFiles` then clamps it to the last index.
     */
    private int curCenterValueX = 0;
    private ImageView back_btn;
    private LinearLayout sittingShareLl;
    private SocialShareDialog socialShareDialog;
    /**
     * Both are assigned only in `shareBmp()`, so share actions before the delayed capture see
     * null.
     */
    private Bitmap shareBmp;
    private String shareUrl;
    /**
     * Passed as the request code of the system share intent.
     */
    private static final int SHARE_SUCCESS_CODE = 666;

    private RecyclerView recyclerView;
    private SittingHappyTimeShareAdapter happyPictureAdapter;
    private List<SittingHappyTimePictureModel> refreshHpaayPictureBeans;
    /**
     * Defaults to today as yyyy-MM-dd, or comes from the intent. It is sent as the date argument
     * of the picture request.
     */
    private String showHappyPictureDate = "";
    private String typeClass = "2";

    /**
     * Each platform item checks that its client is installed, then shares `shareUrl` with
     * `shareBmp`, or else shows a not-installed message. The dialog is dismissed in both branches.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        @Override
        public void onShareItemClick(int id) {
            Context context = SittingHomeShareActivity.this;
            switch (id) {
                case R.id.weixin_share:
                    if (ReportUtil.isWeixinInstalled(context)) {
                        showShare(context, ShareSDKPlatforms.WECHAT.name(), shareUrl, shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_wechat);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.friend_share:
                    if (ReportUtil.isWeixinInstalled(context)) {
                        showShare(context, ShareSDKPlatforms.WECHAT_MOMENTS.name(), shareUrl, shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_wechat);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_share:
                    if (ReportUtil.isQQClientInstalled(context)) {
                        showShare(context, ShareSDKPlatforms.QQ.name(), shareUrl, shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_qq);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_zone_share:
                    if (ReportUtil.isQQClientInstalled(context)) {
                        showShare(context, ShareSDKPlatforms.QZONE.name(), shareUrl, shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_qq);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.weibo_share:
                    if (ReportUtil.isWeiboInstalled(context)) {
                        showShare(context, ShareSDKPlatforms.WEIBO.name(), shareUrl, shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_sinaweibo);
                    }
                    socialShareDialog.dismiss();
                    break;
                // Cancel also closes the activity. Platform items close it through `showShare`
                // instead, and only when the client is installed.
                case R.id.share_dialog_cancel_btn:
                    socialShareDialog.dismiss();
                    finishActivity();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White status bar with light mode, so the status bar icons stay visible on white.
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_home_share);
        // Created before any data loads so the listener can always dismiss it.
        socialShareDialog = new SocialShareDialog(SittingHomeShareActivity.this, shareDialogOnClickListener);
        chart = (LineChart) findViewById(R.id.chart1);
        SittingReportUtil.initChart(chart);
        // Stays hidden until `refreshFiles` has at least one report to draw.
        chart.setVisibility(View.GONE); //默认先不画,具体调用参照代码
        initView();
    }

    private void initView() {

        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        // Falls back to a default device model so the getters below never run on null.
        deviceModel = userPreferences.getSittingDeviceModel();
        if (deviceModel == null) {
            deviceModel = new SittingDeviceModel();
            deviceModel.initDeviceModel();
        }

        findViewById(R.id.jing_circle_small_good_per).setVisibility(View.GONE);
        findViewById(R.id.jing_circle_small_happy_per).setVisibility(View.GONE);

        equipmentId = deviceModel.getEquipmentUID();
        // The intent's id is used only when preferences give no UID.
        if (equipmentId == null || equipmentId.equals("")) {
            equipmentId = getIntent().getStringExtra("equipmentId");
        }
        // Defaults for the server path: day type "1", page size 15, no chosen center. The report
        // path replaces type and center below.
        reportId = "";
        curCenterValueX = -1;
        type = "1";
        typePageSize = "15";
        colorRight = getColor(R.color.sitting_report_right);
        colorError = getColor(R.color.sitting_report_serious);

        showHappyPictureDate = ReportUtil.getNowDay("yyyy-MM-dd");

        showHideUI(type);
        back_btn = (ImageView) findViewById(R.id.sitting_share_back_btn);
        // Hidden so the captured image has no back button. `share()` shows it again after the
        // capture.
        back_btn.setVisibility(View.GONE);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Placeholder date. `initReportHorizontalView` overwrites it with the selected report's
        // date.
        String curentDate = ReportUtil.getTodayFormatDate();
        TextView dateText = (TextView) findViewById(R.id.sitting_share_date_value);
        dateText.setText(curentDate);

        String deviceName = deviceModel.getDeviceName();
        TextView deviceNameText = (TextView) findViewById(R.id.sitting_share_device_name_value);
        deviceNameText.setText(deviceName);

        sittingShareLl = (LinearLayout) findViewById(R.id.sitting_share_ll);
        sittingShareLl.setOnClickListener(this);

        refreshHpaayPictureBeans = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        // The adapter starts with the empty list. `getHappyPictureList` later passes the fetched
        // list through `refreshData`.
        happyPictureAdapter = new SittingHappyTimeShareAdapter(this, refreshHpaayPictureBeans);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(SittingHomeShareActivity.this, HAPPY_PICTURE_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(happyPictureAdapter);

        // From the report screen, the intent supplies type, center index, picture date and the
        // full spaced list. Rendering then happens at once, with no report request. Otherwise the
        // rows are fetched first. Pictures are requested on both paths.
        boolean isFromReport = getIntent().getBooleanExtra("FromSittingReport", false);
        CZURLogUtilsKt.logI("SittingHomeShareActivity.FromSittingReport=" + isFromReport);
        if (isFromReport) { //点击了从报告分享过来的
            curCenterValueX = getIntent().getIntExtra("curCenterValueX", -1);
            type = getIntent().getStringExtra("type");
            showHappyPictureDate = getIntent().getStringExtra("showHappyPictureDate");
            // Unchecked cast of the serializable extra. It replaces the empty list created at
            // field declaration.
            reportAllListDatas = (List<SittingReportModelSub>) getIntent().getSerializableExtra("reportAllListDatas");
            showHideUI(type);
            refreshFiles();
        } else {
            getReportListNew(equipmentId);
        }
        // Runs independently of the report load, so either one may finish first.
        getHappyPictureList();
    }


    /**
     * Type "1" shows the single middle number, hides the bottom spacer and uses the day labels.
     * Any other value shows the title and second number. "2" and "3" then pick week or month
     * labels, and other values keep the labels already set.
     */
    private void showHideUI(String curType) {

        TextView totalName = (TextView) findViewById(R.id.tv_report_total_name);
        TextView alertName = (TextView) findViewById(R.id.tv_report_alert_name);
        TextView sitName = (TextView) findViewById(R.id.tv_report_sit_name);
        TextView trendName = (TextView) findViewById(R.id.tv_report_trend_name);

        if (curType.equals("1")) {
            findViewById(R.id.jing_middle_num_title).setVisibility(View.GONE);
            findViewById(R.id.jing_middle_num).setVisibility(View.VISIBLE);
            findViewById(R.id.jing_middle_num_two).setVisibility(View.GONE);
            findViewById(R.id.share_bottom_space).setVisibility(View.GONE);

            totalName.setText(R.string.sitting_report_day_total);
            alertName.setText(R.string.sitting_report_day_alert);
            sitName.setText(R.string.sitting_report_day_sit);
            trendName.setText(R.string.sitting_report_day_trend);

        } else {
            findViewById(R.id.jing_middle_num_title).setVisibility(View.VISIBLE);
            findViewById(R.id.jing_middle_num).setVisibility(View.GONE);
            findViewById(R.id.jing_middle_num_two).setVisibility(View.VISIBLE);
            findViewById(R.id.share_bottom_space).setVisibility(View.VISIBLE);
            if (curType.equals("2")) {
                totalName.setText(R.string.sitting_report_week_total);
                alertName.setText(R.string.sitting_report_week_alert);
                sitName.setText(R.string.sitting_report_week_sit);
                trendName.setText(R.string.sitting_report_week_trend);
            }
            if (curType.equals("3")) {
                totalName.setText(R.string.sitting_report_month_total);
                alertName.setText(R.string.sitting_report_month_alert);
                sitName.setText(R.string.sitting_report_month_sit);
                trendName.setText(R.string.sitting_report_month_trend);
            }
        }
    }

    /**
     * Returns silently without a network connection or with an empty id. In that case the chart
     * stays hidden and no snapshot is taken. The fetch and reshaping run on an IO thread, and
     * `onSuccess` renders the result.
     */
    public void getReportListNew(String curEquipment_id) {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        if (curEquipment_id.equals("")) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {

                reportListDatas = getBeforeReportList(curEquipment_id, "");
                // Only day reports with at least one row get the extra today entry.
                if (type.equals("1") && Validator.isNotEmpty(reportListDatas)) {
                    reportListDatas = SittingReportUtil.addTodayZeroData(reportListDatas);
                }
                reportListDatas = SittingReportUtil.reportListDatasReversal(reportListDatas, Integer.parseInt(type));//倒转数据
                CZURLogUtilsKt.logI("=====getReportListNew.reportListDatas===");
                ReportUtil.printSittingDatasLog(reportListDatas);
                // `reportAllListDatas` is replaced only when rows exist. Otherwise it keeps its
                // previous, initially empty, content, and `refreshFiles` returns early.
                if (Validator.isNotEmpty(reportListDatas)) {
                    reportAllListDatas = SittingReportUtil.reportListDatasAddSpace(reportListDatas, Integer.parseInt(type));
                    ReportUtil.printSittingDatasLog(reportAllListDatas);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Rendering happens in the success callback because it touches views and the
                // chart.
                refreshFiles();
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
     * Builds the chart lists, picks the report shown in the summary, draws and highlights the
     * chart, then schedules the snapshot.
     */
    private void refreshFiles() {

        initBarChartDataListFromServer();
        //=======1.表格静坐 + 横向=========
        int refreshDatasSize = reportAllListDatas.size();
        // The chart lists are rebuilt before this check. With no reports the method stops here, so
        // the chart stays hidden and `shareBmp` is never scheduled.
        if (refreshDatasSize == 0) {
            return;
        }
        // Index of the last chart slot. Because of the padding to 7, this is at least 6.
        int curZoomCoordinateX = barChartDataListX.size() - 1;
        // 报告数据中的下标, 图表中前面补了空数据时需要减去
        int curDataIndex = curCenterValueX;
        // The chart is padded at the front to 7 slots while reportAllListDatas is not, so a chart
        // index is shifted back by the padding. For example, with 4 reports,
        // diffCount is 3 and chart index 6 maps to report index 3.
        if (refreshDatasSize < 7) {
            int diffCount = 7 - refreshDatasSize;
            curDataIndex = curCenterValueX - diffCount;
        }

        // An unset or out-of-range index falls back to the latest report. Example: with 4 reports
        // and `curCenterValueX` of -1, `curDataIndex` is -4 and becomes 3.
        if (curDataIndex < 0 || curDataIndex > refreshDatasSize - 1) {
            curDataIndex = refreshDatasSize - 1;
        }

        // The chart center is clamped separately from the report index. With 7 slots, -1 becomes
        // 6.
        if (curCenterValueX < 0 || curCenterValueX > curZoomCoordinateX) {
            curCenterValueX = curZoomCoordinateX;
        }
        initReportHorizontalView(reportAllListDatas.get(curDataIndex));
        //=======2.表格形态 + 横向=========
        SittingReportUtil.initChartOversea(chart);
        // Dragging and touch are turned off, so the captured chart matches the chosen center.
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.setVisibility(View.VISIBLE);
        //具体数据调用
        SittingReportUtil.reflashChart(chart, barChartDataListX, barChartDataListY, barChartDataListYError, colorRight, colorError, type);
        //初始化居中的集合
        chart.centerViewTo(curCenterValueX, 0, YAxis.AxisDependency.LEFT);
        // 设置选中了
        Highlight currHighlight = new Highlight(curCenterValueX, 1, 0);
        // Marks the centered slot as selected. Passing false to `highlightValue` skips the chart's
        // selection listener.
        currHighlight.setDataIndex(curCenterValueX);
        chart.highlightValue(currHighlight, false);

        // Delays the capture by 1000 ms on the main thread, so it reads the views after this
        // method's updates.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareBmp();
            }
        }, 1000);
    }

    /**
     * Keeps only rows whose type, as a string, equals the current type. Missing right or serious
     * proportions become 0, and the `fromEnd` value becomes the label.
     */
    private void initBarChartDataListFromServer() {
        barChartDataListX.clear();
        barChartDataListY.clear();
        barChartDataListYError.clear();
        for (SittingReportModelSub itemData : reportAllListDatas
        ) {
            if (!(itemData.getType() + "").equals(type))
                continue;
            int rightProportion = itemData.getRightProportion();
            if (Validator.isEmpty(rightProportion))
                rightProportion = 0;

            int seriousProportion = itemData.getSeriousProportion();
            if (Validator.isEmpty(seriousProportion))
                seriousProportion = 0;

            int mildProportion = itemData.getMildProportion();
            if (Validator.isEmpty(mildProportion))
                mildProportion = 0;

            int moderateProportion = itemData.getModerateProportion();
            if (Validator.isEmpty(moderateProportion))
                moderateProportion = 0;

            String fromEndDate = itemData.getFromEnd();
            barChartDataListX.add(fromEndDate);
            barChartDataListY.add(rightProportion);
            barChartDataListYError.add(seriousProportion);
        }
        // Pads at the front with empty labels and zeros. Example: 3 matching rows get 4 blanks
        // inserted at index 0, giving labels "", "", "", "", a, b, c.
        if (barChartDataListX.size() < 7) {
            int diffCount = 7 - barChartDataListX.size();
            for (int i = 0; i < diffCount; i++) {
                barChartDataListX.add(0, "");
                barChartDataListY.add(0, 0);
                barChartDataListYError.add(0, 0);
            }
        }
    }


    /**
     * Fills the summary circles, the four posture percentages, the date, the totals, rank and
     * trend from one report row.
     */
    private void initReportHorizontalView(SittingReportModelSub infoListBaens) {

        //surRight.显示好坐姿状态

        int rightProportion = infoListBaens.getRightProportion();

        //获取久坐数据
        int sedentaryTimeCount = infoListBaens.getSedentaryTimeCount();

        //获取快乐时光数据
        int happy = infoListBaens.getHappy();

        TextView trText11 = (TextView) findViewById(R.id.jing_circle_small_good_value);
        trText11.setText(rightProportion + "");
        TextView trText12 = (TextView) findViewById(R.id.jing_circle_small_long_value);
        trText12.setText(sedentaryTimeCount + "");

        TextView trText13 = (TextView) findViewById(R.id.jing_circle_small_happy_value);
        trText13.setText(happy + "");

        findViewById(R.id.jing_circle_small_good_per).setVisibility(View.VISIBLE);
        findViewById(R.id.jing_circle_small_happy_per).setVisibility(View.VISIBLE);
        //=======1快乐时光=========
        RelativeLayout happyRl = (RelativeLayout) findViewById(R.id.report_happy_rl);
        TextView trTextHappy = (TextView) findViewById(R.id.tv_report_happy_value);
        //====久坐的====
        RelativeLayout reportLongsitRl = (RelativeLayout) findViewById(R.id.sitting_report_longsit_rl);
        // The separate long-sit row is always hidden here, whatever the type.
        reportLongsitRl.setVisibility(View.GONE);
        if (type.equals("1")) {
            happyRl.setVisibility(View.VISIBLE);
            int happyPercent = infoListBaens.getHappy();
            // Values below 1 read as no data. Example: 0 shows the no-data text, 35 shows "35%".
            if (happyPercent < 1) {
                trTextHappy.setText(getString(R.string.sitting_report_data_none));
            } else {
                trTextHappy.setText(happyPercent + "%");
            }
        } else {
            happyRl.setVisibility(View.GONE);
        }

        int rightProportionMid = infoListBaens.getRightProportion();
        int mildProportionMid = infoListBaens.getMildProportion();
        int moderateProportionMid = infoListBaens.getModerateProportion();
        int seriousProportionMid = infoListBaens.getSeriousProportion();

        TextView trTextRMid1 = (TextView) findViewById(R.id.jing_report_mid_good_value);
        trTextRMid1.setText(rightProportionMid + "");

        TextView trTextRMid2 = (TextView) findViewById(R.id.jing_report_mid_mild_value);
        trTextRMid2.setText(mildProportionMid + "");

        TextView trTextRMid3 = (TextView) findViewById(R.id.jing_report_mid_moderate_value);
        trTextRMid3.setText(moderateProportionMid + "");

        TextView trTextRMid4 = (TextView) findViewById(R.id.jing_report_mid_serious_value);
        trTextRMid4.setText(seriousProportionMid + "");

        //=======2。表格日期=========
        String transDate = infoListBaens.getFromEndDate();

        // Keeps at most the first 10 characters for the day format. Shorter strings stay whole.
        // Week and month titles use the untruncated value.
        int dateLength = transDate.length();
        if (dateLength > 10) {
            dateLength = 10;
        }
        transDate = transDate.substring(0, dateLength);
        String transDateShow;
        if (type.equals("1")) {
            transDateShow = ReportUtil.foramtDateTime(transDate, "yyyy.MM.dd");
        } else {
            transDateShow = FastBleToolUtils.getFormateReportTitle(infoListBaens.getFromEndDate(), type);
        }

        TextView trDate = (TextView) findViewById(R.id.sitting_share_date_value);
        trDate.setText(transDateShow);

        //=======3。报告图标=========
        ImageView iView = (ImageView) findViewById(R.id.sitting_report_trend_iv);
        TextView trText1 = (TextView) findViewById(R.id.tv_report_total_value);
        TextView trText2 = (TextView) findViewById(R.id.tv_report_alert_value);
        TextView trText2Longsit = (TextView) findViewById(R.id.tv_report_longsit_value);
        TextView trText3 = (TextView) findViewById(R.id.tv_report_sit_value);
        TextView trText4 = (TextView) findViewById(R.id.tv_report_trend_value);
        int dayUsingDuration = infoListBaens.getDayUsingDuration();
        // Converts milliseconds to seconds by integer division. Any duration under 1000 ms becomes
        // 0 and takes the no-data branch.
        int durationSec = dayUsingDuration / 1000;

        // 没有坐姿数据或使用时长为0时, 全部显示为无数据
        if ((rightProportionMid == 0
                && mildProportionMid == 0
                && moderateProportionMid == 0
                && seriousProportionMid == 0)
                || durationSec == 0) {

            String dataNone = getString(R.string.sitting_report_data_none);
            trText1.setText(dataNone);
            trText2.setText(dataNone);
            trText3.setText(dataNone);
            trText2Longsit.setText(dataNone);
            trText4.setText(dataNone);
            iView.setVisibility(View.GONE);

        } else {
            durationSec = infoListBaens.getDayUsingDuration();
            durationSec = durationSec / 1000;
            // Minutes by integer division, so 1 to 59 seconds would give 0. Example: 45000 ms is
            // 45 s and 0 min, which shows the one-minute text instead.
            int utDiffMinute = durationSec / 60;
            String goodTimeMinuteHourShow = FastBleToolUtils.getDayUsingAllTime(utDiffMinute);
            if (durationSec > 0 && durationSec < 60) {
                goodTimeMinuteHourShow = getString(R.string.sitting_home_sitting_1min_time);
            }
            trText1.setText(goodTimeMinuteHourShow);

            //提醒久坐 3次 / 2.2小时

            String alertTimes = infoListBaens.getDayRemindCount() + getString(R.string.sitting_report_dayusing_times);
            String longsitTimes = infoListBaens.getSedentaryTimeCount() + getString(R.string.sitting_report_dayusing_times);
            // Day reports put the reminder and sedentary counts in one field. Week and month
            // reports split them across two views.
            if (type.equals("1")) {
                trText2.setText(alertTimes + " / " + longsitTimes);
            } else {
                trText2.setText(alertTimes);
                trText2Longsit.setText(longsitTimes);
            }


            String rank = infoListBaens.getRank();
            String myRank = getString(R.string.sitting_report_rank_pre) + rank;
            // An empty rank shows only the no-data text, without the rank prefix.
            if (Validator.isEmpty(rank)) {
                myRank = getString(R.string.sitting_report_data_none);
            }

            String rightLevel = infoListBaens.getLevel();
            if (Validator.isEmpty(rightLevel)) {
                rightLevel = getString(R.string.sitting_report_data_none);
            }

            // Only day reports append the rank to the level.
            if (type.equals("1")) {
                trText3.setText(rightLevel + " / " + myRank);
            } else {
                trText3.setText(rightLevel);
            }


            /*
             * 增长和下降
             * 【后台给的值】增长：up   下降：down   平移：flat
             */
            String trend_desc = infoListBaens
                    .getTrendDesc();
            // Lowercasing lets any letter case of up, down or flat match. Null or any other value
            // hides the trend icon.
            if (trend_desc != null) {
                trend_desc = trend_desc.toLowerCase();
            }
            if ("up".equals(trend_desc)) {
                iView.setVisibility(View.VISIBLE);
                iView.setImageResource(R.mipmap.sitting_trend_up);
            } else if ("down".equals(trend_desc)) {
                iView.setVisibility(View.VISIBLE);
                iView.setImageResource(R.mipmap.sitting_trend_down);
            } else if ("flat".equals(trend_desc)) {
                iView.setVisibility(View.VISIBLE);
                iView.setImageResource(R.mipmap.sitting_trend_flat);
            } else {
                iView.setVisibility(View.GONE);
            }


            String goodTextUp = infoListBaens.getTrend();
            if (Validator.isEmpty(goodTextUp)) {
                goodTextUp = getString(R.string.sitting_report_data_none);
            }
            trText4.setText(goodTextUp);
        }
    }

    /**
     * Blocking request, called from the IO thread. It returns null without a network connection,
     * on a null entity, on any code other than 1000, or on an exception. The page size comes from
     * `typePageSize`.
     */
    private List<SittingReportModelSub> getBeforeReportList(String equipment_id, String startDate) {
        if (!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            MiaoHttpEntity<SittingReportModelSub> entity = httpManager.request().getBeforeSittingReports(
                    userPreferences.getUserId(), equipment_id, type, startDate, typePageSize,
                    new TypeToken<List<SittingReportModelSub>>() {
                    }.getType());

            if (entity == null)
                return null;

            if (entity.getCode() == 1000) {
                return entity.getBodyList();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Tapping the share row runs the permission request and share again for the current
     * `shareUrl`.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sitting_share_ll) {
            CZURLogUtilsKt.logI("IS_OVERSEAS:requestCopyToSdPermission");
            requestCopyToSdPermission(shareUrl);
        }
    }

    /**
     * Finishes this activity by class through the utility rather than calling `finish()` directly.
     */
    private void finishActivity() {
        ActivityUtils.finishActivity(SittingHomeShareActivity.class, true);
    }



    /**
     * Chooses the output path, makes sure its directory exists, renders the scroll view to that
     * file, then starts the permission request that leads to the share sheet.
     */
    private void shareBmp() {

        ScrollView fileView = (ScrollView) findViewById(R.id.sitting_share_sv);
        shareUrl = CZURConstants.SD_PATH + "/sitting_share.png";// 用默认路径

        //自定义路径
        String picName = "/sitting_share_" + FastBleToolUtils.getCurrentDay() + ".png";
        shareUrl = CZURConstants.PICTURE_PATH + picName;
        FileUtils.createOrExistsDir(CZURConstants.PICTURE_PATH);

        // `getBitmapByView` writes to `shareUrl`, so the path must be assigned first, as above.
        shareBmp = getBitmapByView(fileView);
        FastBleOperationUtils.threadSleep();

        CZURLogUtilsKt.logI("shareBmp.shareUrl=" + shareUrl);
        CZURLogUtilsKt.logI("IS_OVERSEAS:requestCopyToSdPermission");
        requestCopyToSdPermission(shareUrl);
    }

    /**
     * Hands the platform, path and bitmap to the share utility, then closes this activity.
     */
    private void showShare(Context context, String platformToShare, String imagePath, Bitmap shareBmp) {
        ShareSDKUtils.INSTANCE.showShare(context, platformToShare, imagePath, shareBmp);
        finishActivity();
    }

    /**
     * The height is summed over all children, so content scrolled out of view is included.
     * Example: one child 1200 px tall gives a bitmap of scroll-view width by 1200. Each child's
     * background is set to white before drawing.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        FileOutputStream out = null;
        try {
            // If the file cannot be opened, no PNG is written, but the bitmap is still returned.
            out = new FileOutputStream(shareUrl);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (out != null) {
            try {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {

            }
        }
        return bitmap;
    }

    /**
     * Requests storage permission. The rationale shows a message and asks again immediately.
     * Granting leads to the system share, and denial only shows the message. The permission screen
     * is shown full screen.
     */
    private void requestCopyToSdPermission(final String sdPicPath) {

        PermissionUtils
                .permission(PermissionUtil.getStoragePermission())
                .rationale((activity, shouldRequest) -> {
                    showMessage(R.string.denied_share);
                    // 这里调用一下rationale的again方法，继续请求权限,传true,立即弹框,传false不立即弹框
                    shouldRequest.again(true);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                share(sdPicPath);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                showMessage(R.string.denied_share);
            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

    private void share(String sdPicPath) {
        back_btn.setVisibility(View.VISIBLE); //为了截图的干净,这里显示出返回

        try {
            new ShareUtils.Builder(this)
                    .setOnActivityResult(SHARE_SUCCESS_CODE)
                    .setContentType("image/*")
                    .setShareFileUri(FileUtil.getFileUri(this, "image/*", new File(sdPicPath)))
                    .setTitle(getString(R.string.share_to))
                    .build()
                    .shareBySystem();
        } catch (Exception e) {
            CZURLogUtilsKt.logE("SittingHomeShareActivity.share.error=" + e.toString());
        }
    }

    /**
     * Fetches pictures on an IO thread. A non-empty result is cut to six and shown. A null or
     * empty result hides the picture section. Failures change nothing, and without a network
     * connection nothing is requested.
     */
    public void getHappyPictureList() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                refreshHpaayPictureBeans = getEtFiles();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (Validator.isNotEmpty(refreshHpaayPictureBeans)) {
                    if (refreshHpaayPictureBeans.size() > HAPPY_PICTURE_COUNT) {
                        // `subList` keeps the first six entries as a view over the fetched list.
                        refreshHpaayPictureBeans = refreshHpaayPictureBeans.subList(0, HAPPY_PICTURE_COUNT);
                    }

                    happyPictureAdapter.refreshData(refreshHpaayPictureBeans);
                } else {
                    findViewById(R.id.sitting_share_listpicture).setVisibility(View.GONE);
                    // The bottom spacer is shown whenever there are no pictures, even for day
                    // reports where `showHideUI` hid it.
                    findViewById(R.id.share_bottom_space).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Blocking request for pictures of the current equipment. It sends `typeClass`, an empty third
     * argument and `showHappyPictureDate`. Like `getBeforeReportList`, it returns null for no
     * network, a null entity, a non-1000 code or an exception.
     */
    private List<SittingHappyTimePictureModel> getEtFiles() {
        if (!NetworkUtils.isConnected()) {
            return null;
        }

        try {
            MiaoHttpEntity<SittingHappyTimePictureModel> entity = httpManager.request().getSittingHappyTimePictureAfter(
                    userPreferences.getUserId(), equipmentId, typeClass, "", showHappyPictureDate,
                    new TypeToken<List<SittingHappyTimePictureModel>>() {
                    }.getType());

            if (entity == null) {
                return null;
            }
            if (entity.getCode() == 1000) {
                return entity.getBodyList();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
