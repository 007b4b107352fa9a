/*
 * Extension properties on View that reach the report layout's child views by id, each cast to the
 * widget class expected at that id. Every read calls findViewById on the receiver again. Nothing
 * is stored between reads.
 */
package kotlinx.android.synthetic.main.fragment_sitting_long_report.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.BarChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public val View.fragment_day_sv
  get() = findViewById<ScrollView>(R.id.fragment_day_sv)

public val View.refresh_layout
  get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.data_rl
  get() = findViewById<RelativeLayout>(R.id.data_rl)

public val View.tv_report_alert_value
  get() = findViewById<MediumBoldTextView>(R.id.tv_report_alert_value)

public val View.tv_report_alert_han
  get() = findViewById<TextView>(R.id.tv_report_alert_han)

public val View.tv_report_alert_per
  get() = findViewById<TextView>(R.id.tv_report_alert_per)

/**
 * Typed as BarChart here, while the day report getters read the same R.id.chart1 as a LineChart.
 * The chart class at that id must match the getter used.
 */
public val View.chart1
  get() = findViewById<BarChart>(R.id.chart1)

public val View.empty_rl
  get() = findViewById<RelativeLayout>(R.id.empty_rl)
