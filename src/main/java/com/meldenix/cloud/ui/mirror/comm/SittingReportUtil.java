/*
 * Prepares sitting-posture report lists and draws them on MPAndroidChart line charts.
 * reportListDatasReversal reverses a list and rewrites each fromEnd into a short period key for
 * type 1 (day), 2 (week) or 3 (month), keeping the raw text in fromEndDate.
 * reportListDatasAddSpace reads that fromEndDate while inserting zero-valued items for missing
 * periods, and addTodayZeroData can put an empty entry for today at the front. initChart or
 * initChartOversea set up the fixed axes, grid and limit lines, and reflashChart then binds the
 * labels and plots the current and earlier series, scaled by 0.95. All methods are static and keep
 * no state, and date parse failures are caught and turned into empty strings.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.graphics.Color;

import com.meldenix.cloud.model.AuraMateReportModelSub;
import com.meldenix.cloud.ui.auramate.reportfragment.CustomXAxisRenderer;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 坐姿报告图表及日期处理工具类
 */

public class SittingReportUtil {
    private static final String TAG = "SittingReportUtil";

    public static String getLocalDateTime(String dayTime) {
        // One space is always appended. The literal text "null" or "NULL" becomes " ", input that
        // Validator reports empty becomes two spaces, and "2019-03-20" becomes "2019-03-20 ".
        if (Validator.isNotEmpty(dayTime)) {
            if (dayTime.equals("null") || dayTime.equals("NULL")) {
                dayTime = "";
            }
        } else {
            dayTime = " ";
        }
        dayTime = dayTime + " ";
        return dayTime;
    }

    /**
     * 初始化图表
     */
    public static void initChart(LineChart lineChart) {
        // Only axes, grid, limit lines and interaction are set here; the x-axis label formatter
        // and the data come later from reflashChart.
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);//设置按比例放缩柱状图
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // The setDrawGridBackground(true) further down overrides this, so the background is drawn.
        lineChart.setDrawGridBackground(false);


        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole numbers, which reflashChart's formatter uses as
        // indexes into its label list.
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7, false);
        lineChart.animateY(1000);

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {//纵坐标显示为百分比
                // Values of 0 or below get an empty label, so the bottom of the 0 to 100 axis
                // shows no text, while 40.0 shows as "40%".
                if (value > 0)
                    return (int) value + "%";
                else
                    return "";
            }
        });
        leftAxis.setLabelCount(5, false);


        leftAxis.setTextColor(Color.rgb(128, 128, 128));
        xAxis.setTextColor(Color.rgb(128, 128, 128));
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getAxisRight().setEnabled(false);//设置右边不显示数据
        lineChart.getLegend().setEnabled(false);  // 隐藏底部标签

        // 显示背景 区域图
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(Color.argb(128, 240, 240, 240));

        // 显示网格
        int solid_border = Color.argb(100, 128, 128, 128);
        int dash_border = Color.argb(200, 128, 128, 128);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(dash_border); //网格颜色
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(5f, 10f, 0f);
        xAxis.enableGridDashedLine(5f, 10f, 0f);
        // The four limit lines at 19, 38, 57 and 76 equal 20, 40, 60 and 80 times the 0.95 factor
        // that reflashChart applies to every plotted y value.
        LimitLine limitLine25 = new LimitLine(19f);
        limitLine25.setLineColor(solid_border);
        limitLine25.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine25);

        LimitLine limitLine50 = new LimitLine(38f);
        limitLine50.setLineColor(solid_border);
        limitLine50.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine50);

        LimitLine limitLine75 = new LimitLine(57f);
        limitLine75.setLineColor(solid_border);
        limitLine75.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine75);

        LimitLine limitLine100 = new LimitLine(76f);
        limitLine100.setLineColor(solid_border);
        limitLine100.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine100);

        lineChart.setTouchEnabled(true);//设置拖动图表
        lineChart.setDragEnabled(true);

        leftAxis.setYOffset(8);//子项字体向上偏移量
        lineChart.setExtraRightOffset(20f);
        xAxis.setYOffset(10);//日期字迹向下偏移量
        // With the x minimum at -0.5, the first point at x = 0 sits half a unit in from the left
        // edge instead of on it.
        xAxis.setAxisMinimum(-0.5f);//左右两边点的x值，向中间偏移
        leftAxis.setAxisMinimum(0);//左右两边点的y值，与图表周边坐标相对
        // The y range is fixed at 0 to 100 whatever the data, and since reflashChart scales by
        // 0.95, an input of 100 is drawn at 95.
        leftAxis.setAxisMaximum(100);
        lineChart.setExtraBottomOffset(22f);//日期距离底部的距离
        xAxis.setTextSize(10f);//日期字体大小
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(),
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        lineChart.invalidate();
    }

    /**
     * 初始化图表 海外版
     */
    public static void initChartOversea(LineChart lineChart) {
        // This is the same setup as initChart with two differences. The x grid line width is set
        // to 1, and left-axis grid lines are not switched off, so the library default keeps them
        // on and enableGridDashedLine makes them dashed.
        lineChart.getDescription().setEnabled(false);
        lineChart.setMaxVisibleValueCount(60);
        lineChart.setPinchZoom(false);//设置按比例放缩柱状图
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7, false);
        lineChart.animateY(1000);

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {//纵坐标显示为百分比
                if (value > 0)
                    return (int) value + "%";
                else
                    return "";
            }
        });
        leftAxis.setLabelCount(5, false);


        leftAxis.setTextColor(Color.rgb(128, 128, 128));
        xAxis.setTextColor(Color.rgb(128, 128, 128));
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getAxisRight().setEnabled(false);//设置右边不显示数据
        lineChart.getLegend().setEnabled(false);  // 隐藏底部标签

        // 显示背景 区域图
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(Color.argb(128, 240, 240, 240));

        // 显示网格
        int solid_border = Color.argb(100, 128, 128, 128);
        int dash_border = Color.argb(200, 128, 128, 128);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1);
        xAxis.setGridColor(dash_border); //网格颜色
        leftAxis.enableGridDashedLine(5f, 10f, 0f);
        xAxis.enableGridDashedLine(5f, 10f, 0f);
        LimitLine limitLine25 = new LimitLine(19f);
        limitLine25.setLineColor(solid_border);
        limitLine25.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine25);

        LimitLine limitLine50 = new LimitLine(38f);
        limitLine50.setLineColor(solid_border);
        limitLine50.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine50);

        LimitLine limitLine75 = new LimitLine(57f);
        limitLine75.setLineColor(solid_border);
        limitLine75.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine75);

        LimitLine limitLine100 = new LimitLine(76f);
        limitLine100.setLineColor(solid_border);
        limitLine100.enableDashedLine(5, 10, 0);
        leftAxis.addLimitLine(limitLine100);

        lineChart.setTouchEnabled(true);//设置拖动图表
        lineChart.setDragEnabled(true);

        leftAxis.setYOffset(8);//子项字体向上偏移量
        lineChart.setExtraRightOffset(20f);
        xAxis.setYOffset(10);//日期字迹向下偏移量
        xAxis.setAxisMinimum(-0.5f);//左右两边点的x值，向中间偏移
        leftAxis.setAxisMinimum(0);//左右两边点的y值，与图表周边坐标相对
        leftAxis.setAxisMaximum(100);
        lineChart.setExtraBottomOffset(22f);//日期距离底部的距离
        xAxis.setTextSize(10f);//日期字体大小
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(),
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        lineChart.invalidate();
    }


    /**
     * 刷新图表
     */
    public static void reflashChart(LineChart lineChart, List<String> barChartDataListX, List<Integer> barChartDataListY
            , List<Integer> beforeBarChartDataListY, int colorMain, int colorBefore, String timeTyps) {
        // Labels come from barChartDataListX by truncated x index, and an index past the end gives
        // "". The formatter keeps a reference to that list, so later changes to it show on the
        // next draw. For timeTyps "2", a label such as "03.18-03.24" becomes "03.18-" and "03.24"
        // on two lines, and only the first two dash-separated parts are kept.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {//设置横坐标日期，周数据换行显示
                int intv = (int) value;
                if (intv > barChartDataListX.size() - 1) {
                    return "";
                }
                String fitlerDays = barChartDataListX.get(intv);
                if (timeTyps.equals("2")) {
                    String[] timDatas = fitlerDays.split("-");
                    if (timDatas.length > 1) {
                        fitlerDays = timDatas[0] + "-\n" + timDatas[1];
                    }
                }
                return fitlerDays;
            }
        });
        // count comes from barChartDataListY alone, so beforeBarChartDataListY must hold at least
        // as many entries or get(i) throws IndexOutOfBoundsException.
        int count = barChartDataListY.size();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val1 = (i);
            float val3_tmp = val1 + 0.3f;
            // Each y value is scaled by 0.95 to fit initChart's limit lines; for example, 80
            // becomes 76, which lies on the top limit line.
            values1.add(new Entry(val1, barChartDataListY.get(i) * 0.95f));
            values2.add(new Entry(val1, beforeBarChartDataListY.get(i) * 0.95f));
            // The third series repeats the current values shifted 0.3 to the right, which
            // stretches the data's x extent from count - 1 to count - 0.7.
            values3.add(new Entry(val3_tmp, barChartDataListY.get(i) * 0.95f));
        }

        // 保存所有的数据曲线
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet lineDataSetCurr = new LineDataSet(values1, "DataSet 1");
        LineDataSet lineDataSetBefore = new LineDataSet(values2, "DataSet 2");
        LineDataSet lineDataSetTouch = new LineDataSet(values3, "DataSet 3");
        int border = Color.argb(150, 55, 55, 55);
        lineDataSetCurr.setHighLightColor(border);
        lineDataSetCurr.setHighlightLineWidth(1f);
        lineDataSetCurr.setDrawHorizontalHighlightIndicator(false); //去除底部高亮颜色的线条
        lineDataSetCurr.setDrawVerticalHighlightIndicator(true);

        lineDataSetBefore.setHighLightColor(border);
        lineDataSetBefore.setHighlightLineWidth(1f);
        lineDataSetBefore.setDrawHorizontalHighlightIndicator(false);
        lineDataSetBefore.setDrawVerticalHighlightIndicator(true);

        lineDataSetCurr.setDrawValues(false);
        lineDataSetBefore.setDrawValues(false);

        //过去的曲线
        lineDataSetBefore.setLineWidth(2.5f);//曲线的宽度
        lineDataSetBefore.setColor(colorBefore);//设置折线颜色
        lineDataSetBefore.setCircleColor(colorBefore);
        lineDataSetBefore.setCircleHoleColor(colorBefore);
        lineDataSetBefore.setCircleRadius(6f);//点的大小
        // Data sets are drawn in list order, so the earlier series is added first and the current
        // series is painted over it.
        dataSets.add(lineDataSetBefore);

        //当前曲线
        lineDataSetCurr.setLineWidth(2.5f);//曲线的宽度
        lineDataSetCurr.setColor(colorMain);//设置折线颜色
        lineDataSetCurr.setCircleColor(colorMain);
        lineDataSetCurr.setCircleHoleColor(colorMain);
        lineDataSetCurr.setCircleRadius(6f);//点的大小
        dataSets.add(lineDataSetCurr);

        //触摸用线条
        lineDataSetTouch.setColor(Color.TRANSPARENT);//设置折线颜色
        lineDataSetTouch.setCircleColor(Color.TRANSPARENT);
        lineDataSetTouch.setCircleHoleColor(Color.TRANSPARENT);
        lineDataSetTouch.setDrawValues(false);//隐藏当前数字
        lineDataSetTouch.setHighlightEnabled(false);
        dataSets.add(lineDataSetTouch);

        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // This is called after setData, because the visible range of at most 7 x units is measured
        // against the range of the data just set. Points beyond that range are reached by
        // dragging.
        lineChart.setVisibleXRange(0, 7); //固定范围
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        lineChart.requestLayout();
    }


    /**
     * 处理数据，补齐中间缺少的日期
     */
    public static List<SittingReportModelSub> reportListDatasAddSpace(List<SittingReportModelSub> modelSub, int timeTypes) {
        // Adjacent pairs are compared by their formatted period keys, and where the keys differ,
        // zero-valued placeholders are added for every period in between. insertDateList only
        // steps forward and gives up after 29 steps, so input is expected in ascending order. A
        // pair that is out of order or far apart gets 29 fillers.
        List<SittingReportModelSub> reportList = new ArrayList<>();
        ArrayList<String> insertDateFromEndDataList = new ArrayList<>();

        int size = modelSub.size();
        if (size > 1) {
            for (int i = 0; i < size - 1; i++) {
                String today = String.valueOf(modelSub.get(i).getFromEnd()); //当前顺序的值
                String after = String.valueOf(modelSub.get(i + 1).getFromEnd()); //接下来的值

                String todayDate = String.valueOf(modelSub.get(i).getFromEndDate()); //当前顺序的值
                String afterDate = String.valueOf(modelSub.get(i + 1).getFromEndDate()); //接下来的值
                // String.valueOf turns a null fromEnd into "null", which fails to parse and
                // formats to "" instead of throwing.
                today = foramtDateTime(today, timeTypes);
                after = foramtDateTime(after, timeTypes);
                // Equal keys mean there is no gap. Item i is added now and item i + 1 on the next
                // pass or by the final add, so consecutive duplicates are both kept.
                if (today.equals(after)) {
                    reportList.add(modelSub.get(i));
                } else {
                    //计算需要插入的数据
                     ArrayList<String> insertData = insertDateList(today, after, timeTypes);
                    if (timeTypes == 1) {
                        // For days, the raw fromEndDate values are parsed as yyyy-MM-dd and
                        // expanded day by day the same way. Index o of this list is read alongside
                        // index o of insertData.
                        insertDateFromEndDataList = insertDateListFormat(todayDate, afterDate, timeTypes);
                    }
                    reportList.add(modelSub.get(i));
                    // Each placeholder has id 0, an empty title and all proportions 0. Its fromEnd
                    // holds the formatted key rather than a raw date.
                    for (int o = 1; o < insertData.size(); o++) {
                        SittingReportModelSub item = new SittingReportModelSub();
                        item.setId(0);
                        item.setType(timeTypes);
                        item.setTitle("");
                        item.setFromEnd(insertData.get(o));
                        if (timeTypes == 1) {
                            item.setFromEndDate(insertDateFromEndDataList.get(o));
                        }
                        item.setRightProportion(0);
                        item.setSeriousProportion(0);
                        item.setModerateProportion(0);
                        item.setMildProportion(0);
                        reportList.add(item);
                    }
                }
            }
            // The last item has no successor in the loop, so it is appended here.
            reportList.add(modelSub.get(size - 1));  //最后一个增加进来
            return reportList;
        }
        // With zero or one item, the input list itself is returned rather than a copy, while any
        // longer input yields a new list.
        return modelSub;
    }

    /**
     * 数据反转
     *
     * @param modelSub
     * @param timeTypes
     * @return
     */
    public static List<SittingReportModelSub> reportListDatasReversal(List<SittingReportModelSub> modelSub, int timeTypes) {
        List<SittingReportModelSub> reportList = new ArrayList<>();
        // An empty input returns null, not an empty list.
        if (Validator.isEmpty(modelSub)) {
            return null;
        }

        int size = modelSub.size();
        for (int i = 0; i < size; i++) {
            SittingReportModelSub item = modelSub.get(i);
            String originalFromEnd = item.getFromEnd();
            // Items are changed in place, not copied, so the caller's items change too. The raw
            // fromEnd is read first and kept in fromEndDate, then fromEnd becomes the short key;
            // for example, "2019-03-20" with type 1 gives "03.20". Running this twice on the same
            // items would put the already short key into fromEndDate.
            item.setFromEnd(foramtDateTime(String.valueOf(item.getFromEnd()), timeTypes));
            item.setFromEndDate(originalFromEnd);
            // Inserting each item at index 0 reverses the order, so [A, B, C] comes back as [C, B,
            // A].
            reportList.add(0, item);
        }
        return reportList;
    }

    /**
     * 新增加今天
     *
     * @param modelSub
     * @param
     * @return
     */
    public static List<SittingReportModelSub> addTodayZeroData(List<SittingReportModelSub> modelSub) {
        // The list must be non-empty and modifiable, and the first item's fromEnd must still carry
        // a year because it is parsed as yyyy.MM.dd. A short key such as "03.20" formats to "".
        String lastDate = foramtDateTime(modelSub.get(0).getFromEnd(), "yyyy.MM.dd");
        String nowDate = ReportUtil.getNowDay("yyyy.MM.dd");
        boolean result = ReportUtil.isDateOneBigger(nowDate, lastDate);
        // When ReportUtil.isDateOneBigger(nowDate, lastDate) returns true, a zero entry with type
        // 1 and today's yyyy.MM.dd date is inserted at index 0. In every case the same list object
        // is returned.
        if (result) {
            //增加缺少的数据
            SittingReportModelSub item = new SittingReportModelSub();
            item.setId(0);
            item.setType(1);
            item.setTitle("" + nowDate);
            item.setFromEnd(nowDate);
            item.setRightProportion(0);
            item.setSeriousProportion(0);
            item.setModerateProportion(0);
            item.setMildProportion(0);
            item.setHappy(0);
            modelSub.add(0, item);
        }
        return modelSub;
    }

    /**
     * 打印日志
     */
    public static void printDatasLog(List<AuraMateReportModelSub> modelSub) {
        // An empty list logs nothing. Otherwise only the first and last items are logged, so a
        // single item appears twice.
        if (Validator.isEmpty(modelSub)) {
            return;
        }
        int count = modelSub.size();
        CZURLogUtilsKt.logI("=====printSittingDatasLog",
                "count=" + count,
                "No.0",
                "id=" + modelSub.get(0).getId(),
                "FromEnd=" + modelSub.get(0).getFromEnd(),
                "getTitle=" + modelSub.get(0).getTitle(),
                "No." + (count - 1),
                "id=" + modelSub.get(count - 1).getId(),
                "FromEnd=" + modelSub.get(count - 1).getFromEnd(),
                "getTitle=" + modelSub.get(count - 1).getTitle());
    }

    /**
     * 打印日志
     */
    public static void printSittingDatasLog(List<SittingReportModelSub> modelSub) {
        // This logs the same fields as printDatasLog for SittingReportModelSub, but an empty list
        // logs a note instead of nothing.
        if (Validator.isEmpty(modelSub)) {
            CZURLogUtilsKt.logI("=====printSittingDatasLog:modelSub is Null");
            return;
        }
        int count = modelSub.size();
        CZURLogUtilsKt.logI("=====printSittingDatasLog",
                "count=" + count,
                "No.0",
                "id=" + modelSub.get(0).getId(),
                "FromEnd=" + modelSub.get(0).getFromEnd(),
                "getTitle=" + modelSub.get(0).getTitle(),
                "No." + (count - 1),
                "id=" + modelSub.get(count - 1).getId(),
                "FromEnd=" + modelSub.get(count - 1).getFromEnd(),
                "getTitle=" + modelSub.get(count - 1).getTitle());
    }

    /**
     * 扩展出中间的日期数组
     */
    public static ArrayList<String> insertDateList(String dateLast, String dataCurrent, int timeTyps) {
        //处理日的数据
        ArrayList<String> datas = new ArrayList<>();
        // dateLast is always element 0, and reportListDatasAddSpace skips it by starting at index
        // 1.
        datas.add(dateLast);

        // A negative add moves forward, so each step is one period later than dateLast, and the
        // walk stops just before dataCurrent. That comparison is exact string equality, so
        // dataCurrent must use the generated format: MM.dd, MM.dd-MM.dd or yyyy.MM. If dataCurrent
        // is never reached, 29 values are added, and a timeTyps other than 1, 2 or 3 returns just
        // [dateLast].
        if (timeTyps == 1) {
            for (int i = 1; i < 30; i++) {
                String day = getBeforeDay(dateLast, -i);
                if (day.equals(dataCurrent)) {
                    break;
                } else {
                    datas.add(day);
                }
            }
        }

        //处理周的数据
        if (timeTyps == 2) {
            for (int i = 1; i < 30; i++) {
                // Week example: "03.18-03.24" with i = 1 gives "03.25-03.31".
                String day = getBeforeWeek(dateLast, -i);
                if (day.equals(dataCurrent)) {
                    break;
                } else {
                    datas.add(day);
                }
            }
        }

        //处理月的数据
        if (timeTyps == 3) {
            for (int i = 1; i < 30; i++) {
                // Month example: "2019.12" with i = 1 gives "2020.01".
                String day = getBeforeMonth(dateLast, -i);
                if (day.equals(dataCurrent)) {
                    break;
                } else {
                    datas.add(day);
                }
            }
        }
        return datas;
    }


    /**
     * 扩展出中间的日期数组（yyyy-MM-dd 格式）
     */
    public static ArrayList<String> insertDateListFormat(String dateLast, String dataCurrent, int timeTyps) {
        //处理日的数据
        ArrayList<String> datas = new ArrayList<>();
        datas.add(dateLast);

        // timeTyps is not read here; steps are always days in yyyy-MM-dd, so years carry over. For
        // example, "2019-12-30" up to "2020-01-02" gives ["2019-12-30", "2019-12-31",
        // "2020-01-01"].
        for (int i = 1; i < 30; i++) {
            String day = getBeforeDayFormat(dateLast, -i);
            if (day.equals(dataCurrent)) {
                break;
            } else {
                datas.add(day);
            }
        }
        return datas;
    }

    /**
     * 获取本周的开始和结束日期
     */
    public static String getWeekStartEnd() {
        // Returns "MM.dd-MM.dd" from Monday to the Sunday after that week's Saturday. Weeks start
        // on Monday, so on a Sunday the range is the week that Sunday ends.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.WEEK_OF_MONTH, 0);
        // DAY_OF_WEEK 2 is Calendar.MONDAY, so this moves to the Monday of the current
        // Monday-first week.
        cal.set(Calendar.DAY_OF_WEEK, 2);
        Date mondayDate = cal.getTime();
        String weekBegin = new SimpleDateFormat("MM.dd").format(mondayDate);
        // getActualMaximum(DAY_OF_WEEK) is 7, which is Calendar.SATURDAY. Only month and day are
        // printed, so a range can read "12.30-01.05".
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        cal.add(Calendar.DAY_OF_WEEK, 1);
        Date sunday = cal.getTime();
        String weekEnd = new SimpleDateFormat("MM.dd").format(sunday);
        return weekBegin + "-" + weekEnd;
    }

    /**
     * 获取前N月
     */
    public static String getBeforeMonth(String source, int add) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy.MM");
        String dstr = "";
        try {
            java.util.Date date = sdf.parse(source);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            // A positive add goes back that many months and a negative one goes forward, so
            // ("2019.03", 1) gives "2019.02". Text that fails to parse returns "".
            calendar.add(java.util.Calendar.MONTH, -add);
            java.util.Date newdate2 = calendar.getTime();
            dstr = sdf.format(newdate2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dstr;
    }


    /**
     * 获取前N周
     */
    public static String getBeforeWeek(String source, int add) {
        // source must be "start-end". Text without a dash yields "", and an end that fails to
        // parse makes both halves "". The new start is taken as six days before the new end.
        String[] timDatas = source.split("-");
        if (timDatas.length < 2) {
            return "";
        }
        String dateStart = timDatas[0];
        String dateEnd = timDatas[1];
        // Example: ("03.18-03.24", -1) moves the end seven days later to "03.31", and the start
        // then becomes "03.25".
        dateEnd = getBeforeDay(dateEnd, add * 7);
        dateStart = getBeforeDay(dateEnd, 6);
        return dateStart + "-" + dateEnd;
    }

    /**
     * 获取前N天
     */
    public static String getBeforeDay(String source, int add) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM.dd");
        String dstr = "";
        try {
            java.util.Date date = sdf.parse(source);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            // A positive add goes back, so ("03.20", 1) gives "03.19". The pattern has no year, so
            // the arithmetic runs in 1970, the default year of a year-less parse. Month ends still
            // roll over, as ("12.31", -1) gives "01.01", but "02.29" parses as March 1.
            calendar.add(java.util.Calendar.DAY_OF_YEAR, -add);
            java.util.Date newdate2 = calendar.getTime();
            dstr = sdf.format(newdate2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dstr;
    }

    /**
     * 获取前N天
     */
    public static String getBeforeDayFormat(String source, int add) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String dstr = "";
        try {
            java.util.Date date = sdf.parse(source);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            // This works like getBeforeDay but keeps the real year, leap days included, so
            // ("2020-02-28", -1) gives "2020-02-29".
            calendar.add(java.util.Calendar.DAY_OF_YEAR, -add);
            java.util.Date newdate2 = calendar.getTime();
            dstr = sdf.format(newdate2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dstr;
    }


    public static String foramtDateTime(String time, int timeFormat) {
        // Type 1 gives MM.dd, type 2 gives MM.dd-MM.dd and type 3 gives yyyy.MM; any other type
        // returns "".
        String timeString = "";
        if (timeFormat == 1) {
            timeString = foramtDayDateTime(time);
        } else if (timeFormat == 2) {
            // The text is split on "-" before separators are changed, so each half must not
            // contain dashes. For example, "2019.03.18-2019.03.24" gives "03.18-03.24".
            String[] timDatas = time.split("-");
            if (timDatas.length < 2) {
                return "";
            }
            String dateStart = timDatas[0];
            String dateEnd = timDatas[1];
            dateStart = foramtDayDateTime(dateStart);
            dateEnd = foramtDayDateTime(dateEnd);
            timeString = dateStart + "-" + dateEnd;
        } else if (timeFormat == 3) {
            timeString = foramtMonthDateTime(time);
        }
        return timeString;
    }

    /**
     * 2019-03-20 -> 03.20
     */
    public static String foramtDayDateTime(String fromEnd) {
        //2000-00-00 00:00:00-> 00.00
        fromEnd = fromEnd.replace("/", ".").replace("-", ".");
        if (fromEnd.length() > 5) {
            fromEnd = fromEnd.substring(5); //舍去年份
        }

        String timeString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            // parse reads only a leading match and ignores trailing text, so "2019-03-20 10:00:00"
            // becomes "03.20 10:00:00" and formats to "03.20". Text that fails to parse yields "".
            timeString = sdf.format(sdf.parse(fromEnd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }


    /**
     * 2018-08-01 ->2018.08
     */
    public static String foramtMonthDateTime(String fromEnd) {
        fromEnd = fromEnd.replace("/", ".").replace("-", ".");

        String timeString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
            // Only the leading yyyy.MM is read, so "2018-08-01" becomes "2018.08.01" and formats
            // to "2018.08".
            timeString = sdf.format(sdf.parse(fromEnd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    //（日->日月）分隔符用 .
    //（月->年月）分隔符用 .
    public static String foramtDateTime(String fromEnd, String patternTyps) {
        // Unlike foramtDayDateTime, no year is stripped, so the input must match patternTyps from
        // its start. With "yyyy.MM.dd", "2019/03/20" gives "2019.03.20", and a parse failure
        // yields "".
        fromEnd = fromEnd.replace("/", ".").replace("-", ".");
        String timeString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patternTyps);
            timeString = sdf.format(sdf.parse(fromEnd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }


    /**
     * 获取今天的日期 格式：yyyy.MM.dd
     */
    public static String getTodayFormatDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date());
    }

}
