/*
 * Typed lookups of child views by fixed resource IDs. Each extension function calls findViewById
 * on the receiving View, which searches that view and its descendants. It returns the match as the
 * named widget class, or null when nothing carries the ID. Nothing is cached, so each call
 * searches the hierarchy again.
 */
package kotlinx.android.synthetic.main.fragment_report_day.view

import com.meldenix.cloud.R

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "USELESS_CAST",
        "unused"
)
fun android.view.View.getFragment_day_sv(): android.widget.ScrollView? = findViewById<android.widget.ScrollView>(R.id.fragment_day_sv)

fun android.view.View.getReport_title(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.report_title)

fun android.view.View.getReport_title2(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.report_title2)

fun android.view.View.getRefresh_layout(): com.scwang.smartrefresh.layout.SmartRefreshLayout? = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)

fun android.view.View.getData_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.data_rl)

/**
 * chart1 and chart2 are distinct IDs, so these two calls return two different BarChart views when
 * both exist.
 */
fun android.view.View.getChart1(): com.github.mikephil.charting.charts.BarChart? = findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart1)

fun android.view.View.getChart2(): com.github.mikephil.charting.charts.BarChart? = findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart2)

fun android.view.View.getEmpty_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.empty_rl)
