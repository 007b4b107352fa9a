/*
 * View extension properties that reach the horizontal sitting report item's widgets by id. Each
 * read runs findViewById over the receiver and its descendants and casts the result to the
 * declared class. A missing id makes the non-null cast throw, and a layout view of another class
 * makes it throw ClassCastException. Nothing is cached, so reading the same property twice
 * searches the tree twice.
 */
package kotlinx.android.synthetic.main.item_sitting_report_horizontal.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.PieChart

/**
 * This is one of two ImageView properties here; the other is sitting_report_trend_iv.
 */
public val View.sitting_report_horizontal_chart_title: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.sitting_report_horizontal_chart_title) as ImageView

public val View.report_name: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.report_name) as MediumBoldTextView

/**
 * The view at this id must be a LinearLayout, or the read throws ClassCastException.
 */
public val View.report_progress_rl: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.report_progress_rl) as LinearLayout

/**
 * Returns the MPAndroidChart PieChart, the only chart among these properties.
 */
public val View.pie_chart: PieChart
    get() = findViewById(com.meldenix.cloud.R.id.pie_chart) as PieChart

/**
 * The tv_ and per_ properties form four pairs, one for each of right, micro error, error and
 * serious error. Every one is cast to MediumBoldTextView.
 */
public val View.tv_right: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_right) as MediumBoldTextView

public val View.per_right: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.per_right) as MediumBoldTextView

public val View.tv_micro_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_micro_error) as MediumBoldTextView

public val View.per_micro_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.per_micro_error) as MediumBoldTextView

public val View.tv_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_error) as MediumBoldTextView

public val View.per_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.per_error) as MediumBoldTextView

public val View.tv_serious_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_serious_error) as MediumBoldTextView

public val View.per_serious_error: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.per_serious_error) as MediumBoldTextView

/**
 * Name fields such as this one are cast to TextView, while their matching value fields are cast to
 * MediumBoldTextView.
 */
public val View.tv_report_total_name: TextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_total_name) as TextView

public val View.tv_report_total_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_total_value) as MediumBoldTextView

public val View.tv_report_alert_name: TextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_alert_name) as TextView

public val View.tv_report_alert_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_alert_value) as MediumBoldTextView

/**
 * The _rl properties return RelativeLayout containers. The error time, happy time and happy index
 * groups expose only a container and a value field, with no name field.
 */
public val View.sitting_report_longsit_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.sitting_report_longsit_rl) as RelativeLayout

public val View.tv_report_longsit_name: TextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_longsit_name) as TextView

public val View.tv_report_longsit_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_longsit_value) as MediumBoldTextView

public val View.tv_report_error_time_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_error_time_rl) as RelativeLayout

public val View.tv_report_error_time_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_error_time_value) as MediumBoldTextView

public val View.tv_report_happy_time_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_happy_time_rl) as RelativeLayout

public val View.tv_report_happy_time_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_happy_time_value) as MediumBoldTextView

public val View.tv_report_happy_index_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_happy_index_rl) as RelativeLayout

public val View.tv_report_happy_index_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_happy_index_value) as MediumBoldTextView

public val View.tv_report_sit_name: TextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_sit_name) as TextView

public val View.tv_report_sit_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_sit_value) as MediumBoldTextView

/**
 * The trend group exposes a container, a TextView name, an ImageView and a MediumBoldTextView
 * value.
 */
public val View.sitting_report_trend_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.sitting_report_trend_rl) as RelativeLayout

public val View.tv_report_trend_name: TextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_trend_name) as TextView

public val View.sitting_report_trend_iv: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.sitting_report_trend_iv) as ImageView

public val View.tv_report_trend_value: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.tv_report_trend_value) as MediumBoldTextView
