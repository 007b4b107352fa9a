/*
 * Stateless helpers that set up MPAndroidChart charts for reports. Line charts use configChart for
 * axes, legend, zoom and animation, getLineData to style each series, and initData to attach the
 * series and redraw. Bar charts use configBarChart or configBarChart1 for layout,
 * initBarChartLables to swap only the X labels, and initBarChartData, initBarChartData2 or
 * initBarChart1 to build a single data set and attach it. X formatters map a position to a label
 * by index, and Y formatters show truncated whole percents. Each call changes only the chart
 * passed in.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.graphics.Color;
import android.graphics.Matrix;

import com.meldenix.cloud.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来配置Chart的属性，使用的MPCharAndroid的
 */
public class MPChartUtils {
    /**
     * This is the most X units initBarChartData shows at once; further bars are reached by
     * dragging.
     */
    private static final int BAR_MAX_COUNT = 7;
    /**
     * Width is in X units, so with bars one unit apart each bar fills 40% of its slot and leaves a
     * gap between bars.
     */
    private final static float BAR_WIDTH = 0.4f;

    public static void NotShowNoDataText(Chart chart) {
        // Clearing removes the data, so the chart falls back to its no-data text, set here in
        // white, and invalidate redraws it.
        chart.clear();
        chart.notifyDataSetChanged();
        chart.setNoDataText("你还没有记录数据");
        chart.setNoDataTextColor(Color.WHITE);
        chart.invalidate();
    }

    /**
     * Chart的基本属性
     */
    public static void configChart(final CombinedChart chart, final List<String> labels, float maxY, float minY, boolean showLegend) {
        ////////////////////////////////////
        // 全局 & Chart
        ////////////////////////////////////
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        // Pinch and scale are off but drag stays on, so a chart zoomed in below by label count is
        // browsed by swiping.
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);
        // Empty text means nothing shows while no data is set.
        chart.setNoDataText("");
        // 右下角的描述，这里去掉
        //图表描述
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        ////////////////////////////////////
        // Legend 说明
        ////////////////////////////////////
        // 左下角说明
        Legend legend = chart.getLegend();
        // When shown, the legend entries lie in one row at the bottom left with small circle
        // markers.
        if (showLegend) {
            //设置legend 可用
            legend.setEnabled(true);
            //    标签文字颜色
            legend.setTextColor(Color.WHITE);
            //legend的形状
            legend.setForm(Legend.LegendForm.CIRCLE);
            //legend 位置
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            //legend 位置
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            //legend 排列方向
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //legend Y方向间距
            legend.setYEntrySpace(20f);
            //    图例形状大小
            legend.setFormSize(7);
            //    标签文字尺寸
            legend.setTextSize(10);
            //    标签文字间距
            legend.setXEntrySpace(20f);
        } else {
            legend.setEnabled(false);
        }

        ////////////////////////////////////
        // XAxis X轴
        ////////////////////////////////////
        //x轴设置
        final XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        // 轴的颜色
        xAxis.setAxisLineColor(Color.parseColor("#4cffffff"));
        // 不显示轴的网格线
        xAxis.setDrawGridLines(false);
        // 网格的颜色
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        // 设置x轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 轴坐标标签的文字大小
        xAxis.setTextSize(12f);
        // 轴坐标标签跟轴的距离
        xAxis.setYOffset(5);
        // 轴坐标标签的格式
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casting truncates toward zero, so 2.7 picks labels[2] and -0.5 picks labels[0];
                // positions outside the list, such as -1 or labels.size(), get an empty label.
                int v = (int) value;
                return v >= 0 && v < labels.size() ? labels.get(v) : "";
            }
        });
        // 坐标标签颜色
        xAxis.setTextColor(chart.getResources().getColor(R.color.black));
        // 强制分割
        xAxis.setGranularity(1f);

        ////////////////////////////////////
        // YAxis Y轴
        ////////////////////////////////////
        //y轴设置
        final YAxis leftAxis = chart.getAxisLeft();
        // 最大值
        leftAxis.setAxisMaximum(maxY);
        // 最小值
        leftAxis.setAxisMinimum(minY);
        // 不绘制轴线
        leftAxis.setDrawAxisLine(false);
        // Y轴的坐标标签放在图表的外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //禁用表格线
        leftAxis.setDrawGridLines(false);
        // 在Y轴0的位置画一条线
        leftAxis.setDrawZeroLine(true);
        //y轴标签字体颜色
        leftAxis.setTextColor(chart.getResources().getColor(R.color.black));
        //y轴标签字体大小
        leftAxis.setTextSize(12f);
        //y轴标签与轴的距离
        leftAxis.setXOffset(15f);
        // 设置轴坐标的Label数量，不强制精确
        leftAxis.setLabelCount(5, false);
        // 按标签数量放大X轴
        Matrix matrix = new Matrix();
        // Horizontal zoom grows with the label count: 12 labels give 1.5x, so about two thirds of
        // the axis is on screen and the rest is dragged in, while 25 labels give 3x.
        if (labels.size() <= 10) {
            matrix.postScale(1f, 1f);
        } else if (labels.size() <= 15) {
            matrix.postScale(1.5f, 1f);
        } else if (labels.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else {
            matrix.postScale(3f, 1f);
        }
        // Passing false applies the matrix without an immediate redraw; the X animation started
        // next draws the chart.
        chart.getViewPortHandler().refresh(matrix, chart, false);
        // 按照X轴来描绘
        chart.animateX(500);
    }

    /**
     * 将数据加载到Chart
     *
     * @param chart
     * @param dataSets
     */
    public static void initData(final CombinedChart chart, final LineData... dataSets) {
        // Axis bounds and zoom come from configChart; this method only attaches data and redraws.
        CombinedData mCombinedData = new CombinedData();
        for (LineData dataSet : dataSets) {
            mCombinedData.setData(dataSet);
        }
        chart.setData(mCombinedData);
        chart.invalidate();
    }


    /**
     * 配置线性折线的数据源
     *
     * @param values
     * @param label
     * @param legendTextColor
     * @param lineColor
     * @param filled
     * @return
     */
    public static LineDataSet getLineData(final List<Entry> values, final String label, final int legendTextColor, final int lineColor, final boolean filled) {
        // Lines are drawn as horizontal Bezier curves with solid points of radius 3.5 and no value
        // text.
        LineDataSet set1 = new LineDataSet(values, label);
        // 设置线的颜色
        set1.setColor(lineColor);
        // 设置值的文本颜色
        set1.setValueTextColor(legendTextColor);
        // 曲线模式
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // 值文本不可见
        set1.setDrawValues(false);
        //线形折点
        set1.setDrawCircles(true);
        //折点不画空心
        set1.setDrawCircleHole(false);
        //点击线，高亮
        set1.setHighlightEnabled(true);
        // Highlighting stays on but with a transparent colour, so a tap selects an entry without
        // drawing a marker line.
        set1.setHighLightColor(Color.TRANSPARENT);
        // The fill reuses the line colour, and unfilled sets keep the library default of no fill.
        if (filled) {
            //填充颜色
            set1.setDrawFilled(true);
            set1.setFillColor(lineColor);
        }
        // 线下折点的颜色
        set1.setCircleColor(lineColor);
        // 线下折点的半径
        set1.setCircleRadius(3.5f);
        // 线的粗细
        set1.setLineWidth(1f);
        return set1;
    }

    /**
     * 柱形图 数据源
     *
     * @param yVals1
     * @param label
     * @param textColor
     * @param color
     * @return
     */
    public static BarDataSet getBarDataSet(final List<BarEntry> yVals1, final String label, final int textColor, final int color) {
        // Only border width, shadow colour and value text are set here; the bar colour stays the
        // library default, and the shadow is drawn only on charts that enable bar shadows, which
        // configBarChart turns off.
        BarDataSet set1 = new BarDataSet(yVals1, label);
        set1.setBarBorderWidth(5f);

        set1.setBarShadowColor(color);
        set1.setValueTextColor(textColor);
        set1.setDrawValues(false);
        return set1;
    }

    /**
     * 柱形图
     */

    public static void configBarChart(final BarChart barChart, final List<String> xLabels) {
        barChart.getDescription().setEnabled(false);
        // Touch and drag stay on while every scale option is off, so swiping scrolls without
        // zooming.
        barChart.setTouchEnabled(true);
        //是否可以拖拽
        barChart.setDragEnabled(true);
        barChart.setNoDataText("暂无数据");
        //禁止右侧显示YAxis
        barChart.getAxisRight().setEnabled(false);
        // 禁止缩放，解决左右滑动和缩放的冲突
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.getLegend().setEnabled(false);

        // 超过60个值时不绘制数值
        barChart.setMaxVisibleValueCount(60);
        barChart.setDrawBarShadow(false);
        // The later setDrawGridBackground(true) call below replaces this one, so the grey
        // background is drawn.
        barChart.setDrawGridBackground(false);
        YAxis yl = barChart.getAxisLeft();
        yl.setDrawAxisLine(false);
        XAxis xAxis = barChart.getXAxis();

        //设置x轴轴线
        xAxis.setDrawAxisLine(false);
        // Y轴方向动画
        barChart.animateY(1500);
        // 隐藏周围边框
        barChart.setDrawBorders(false);
        // 显示网格背景
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundColor(Color.argb(255, 240, 240, 240));
        // 柱子宽带自适应
        barChart.setFitBars(true);

        // The X axis set up here starts at -0.5, which leaves half a slot before a bar at x=0 so
        // it is not cut off at the left edge.
        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setGranularity(1f);
        // Asks for about 7 X labels; false lets the library choose a nearby count.
        xl.setLabelCount(7, false);
        // 不显示X坐标轴网格线
        xl.setDrawGridLines(false);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The index is clamped into the list: with 7 labels, 9.0 maps to labels[6] and
                // -0.5 to labels[0]; an empty list gives index -1, so xLabels must not be empty.
                return xLabels.get(Math.min(Math.max((int) value, 0), xLabels.size() - 1));
            }
        });
        //    解决伸缩边框，数据刚开始显示间距问题
        xl.setAxisMinimum(-0.5f);
        xl.setTextSize(10f);
        //    坐标标签字体颜色
        xl.setTextColor(Color.rgb(128, 128, 128));
        // 不显示X坐标轴网格线
        xl.setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        // The fixed 0 to 100 range fits percent values.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(5, false);
        leftAxis.setTextColor(Color.rgb(128, 128, 128));
        // 显示为百分比
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates, so 37.9 is labelled "37%".
                int v = (int) value;
                String format = v + "%";
                return format;
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        // 不显示右边的Y坐标轴网格线
        rightAxis.setDrawGridLines(false);
    }

    public static void initBarChartLables(final BarChart barChart, final List<String> xLabels) {
        // Repeats the X axis setup of configBarChart so labels can be replaced on a chart that is
        // already configured. The formatter keeps a reference to xLabels, so later changes to that
        // list show on the next draw, and the list must not be empty.
        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setGranularity(1f);
        xl.setLabelCount(7, false);
        // 不显示X坐标轴网格线
        xl.setDrawGridLines(false);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xLabels.get(Math.min(Math.max((int) value, 0), xLabels.size() - 1));
            }
        });
        //    解决伸缩边框，数据刚开始显示间距问题
        xl.setAxisMinimum(-0.5f);
        xl.setTextSize(10f);
        //    坐标标签字体颜色
        xl.setTextColor(Color.rgb(128, 128, 128));
        // 不显示X坐标轴网格线
        xl.setDrawGridLines(false);
    }

    /**
     * 初始化x,y轴的数据
     *
     * @param barChart
     * @param dataSet
     */
    public static void initBarChartData(final BarChart barChart, final List<BarEntry> dataSet, final int color) {
        BarDataSet set1 = new BarDataSet(dataSet, "Data Set");
        set1.setValueTextColor(Color.WHITE);
        set1.setDrawValues(false);
        set1.setColor(color);
        // An alpha of 45 out of 255 keeps a tapped bar's highlight faint.
        set1.setHighLightAlpha(45);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(BAR_WIDTH);
        data.setValueTextColor(Color.WHITE);
        // Formats values as whole percents, though setDrawValues(false) above keeps them from
        // being drawn.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler arg3) {
                int v = (int) value;
                String format = v + "%";
                return format;
            }

        });
        // Data must be set before setVisibleXRange, which works on the data range; with 7 as the
        // maximum, ten bars at x 0 to 9 show about seven at a time.
        barChart.setData(data);
        //设置当前显示的 x 轴坐标数
        barChart.setVisibleXRange(0, BAR_MAX_COUNT);

        barChart.invalidate();
    }

    /**
     * Unlike initBarChartData, this applies no value formatter.
     */
    public static void initBarChartData2(final BarChart barChart, final List<BarEntry> dataSet, final int color) {

        // Same data set and bar width as initBarChartData, but the visible X range is not limited,
        // so the visible span is left as the chart's zoom sets it.
        BarDataSet set1;
        set1 = new BarDataSet(dataSet, "Data Set");
        set1.setValueTextColor(Color.WHITE);
        set1.setDrawValues(false);
        set1.setColor(color);
        set1.setHighLightAlpha(45);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(BAR_WIDTH);
        data.setValueTextColor(Color.WHITE);

        barChart.setData(data);
        barChart.invalidate();
    }


    /**
     * 整个 Chart 的基本属性
     *
     * @param barChart
     * @param strList
     */
    public static void configBarChart1(final BarChart barChart, final List<String> strList) {
        barChart.getDescription().setEnabled(false);
        // Zoom is off and drag is on, matching the scaling done by the matrix further down.
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        //是否可以拖拽
        barChart.setDragEnabled(true);
        barChart.setNoDataText("");
        /* X轴数据配置 */
        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不显示X坐标轴网格线
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The index is clamped as in configBarChart, so strList must not be empty.
                return strList.get(Math.min(Math.max((int) value, 0), strList.size() - 1));
            }
        });

        //    坐标标签字体颜色
        xl.setTextColor(barChart.getResources().getColor(R.color.black));
        xl.setTextSize(10f);
        //     轴线颜色
        xl.setAxisLineColor(Color.parseColor("#4cffffff"));
        // Asks for one label per entry in strList.
        xl.setLabelCount(strList.size());

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Only the minimum is fixed, so the top of the axis follows the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.parseColor("#4cffffff"));
        leftAxis.setTextColor(barChart.getResources().getColor(R.color.black));
        // 显示为百分比
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v = (int) value;
                String format = v + "%";
                return format;
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        // 不显示右边的坐标轴
        rightAxis.setEnabled(false);


        // 不显示右下角说明
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);

        // Same zoom table as configChart: 18 labels fall in the 16 to 20 band and give 2x, so
        // about half the bars are on screen.
        Matrix matrix = new Matrix();
        // x轴放大
        if (strList.size() <= 10) {
            matrix.postScale(1f, 1f);
        } else if (strList.size() <= 15) {
            // x轴放大
            matrix.postScale(1.5f, 1f);
        } else if (strList.size() <= 20) {
            // x轴放大
            matrix.postScale(2f, 1f);
        } else {
            // x轴放大
            matrix.postScale(3f, 1f);
        }
        barChart.getViewPortHandler().refresh(matrix, barChart, false);

        //图表上下留白
        barChart.setExtraBottomOffset(10);
        // Extra space of 30 above and 10 below keeps the labels and bars away from the chart
        // edges.
        barChart.setExtraTopOffset(30);

        // 柱子宽带自适应
        barChart.setFitBars(true);
        barChart.animateX(1500);

    }

    /**
     * 这里使用的是柱形图，折线图的数据源请查看MPChartUtils
     */
    public static void initBarChart1(final BarChart barChart, final List<BarEntry> inputCountList, final String label, final int color) {

        // Values stay drawn here, since setDrawValues is not turned off, in white with the percent
        // formatter.
        BarDataSet set = new BarDataSet(inputCountList, label);
        set.setValueTextColor(Color.WHITE);
        //柱子颜色
        set.setColor(color);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);

//    字体大小
        data.setValueTextSize(10f);
        //          柱状宽度
        data.setBarWidth(0.1f);
        data.setValueTextColor(Color.WHITE);
        // Bars are 0.1 X units wide, much thinner than BAR_WIDTH, and values print as whole
        // percents, so 42.8 shows "42%".
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler arg3) {
                int v = (int) value;
                String format = v + "%";
                return format;
            }
        });
        barChart.setData(data);

        barChart.invalidate();
    }


}
