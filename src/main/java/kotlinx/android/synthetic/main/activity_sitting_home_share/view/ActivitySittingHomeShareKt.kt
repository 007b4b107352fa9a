/*
 * Exposes the views of one share-screen layout as nullable extension properties on View, each tied
 * to one id in the app's R.id table. Each getter calls findViewById on the receiver, which
 * searches the receiver and its descendants, so the receiver must be that layout's root or an
 * ancestor of the wanted view. Nothing is cached: every read repeats the tree search and returns
 * null when the id is absent. The property's declared type sets the generic type of findViewById,
 * so the view found under that id must be an instance of that class.
 */
package kotlinx.android.synthetic.main.activity_sitting_home_share.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.LineChart

/**
 * Every property in this file follows this pattern, so code reading one view several times, for
 * example inside a loop or an adapter bind, should keep the result in a local instead of
 * re-running the lookup.
 */
public val View.sitting_share_sv: ScrollView?
    get() = findViewById(R.id.sitting_share_sv)

public val View.sitting_share_ll: LinearLayout?
    get() = findViewById(R.id.sitting_share_ll)

public val View.sitting_home_share_bg: ImageView?
    get() = findViewById(R.id.sitting_home_share_bg)

public val View.sitting_share_back_btn: ImageView?
    get() = findViewById(R.id.sitting_share_back_btn)

public val View.sitting_home_share_title: LinearLayout?
    get() = findViewById(R.id.sitting_home_share_title)

public val View.sitting_share_date_value: TextView?
    get() = findViewById(R.id.sitting_share_date_value)

public val View.jing_middle_num: LinearLayout?
    get() = findViewById(R.id.jing_middle_num)

/**
 * Typed as the app's MediumBoldTextView rather than TextView, so callers get its members directly;
 * if the layout put a plain TextView under this id, reading the property would fail the cast.
 */
public val View.jing_circle_small_good_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_circle_small_good_value)

public val View.jing_circle_small_good_per: TextView?
    get() = findViewById(R.id.jing_circle_small_good_per)

public val View.jing_circle_small_long_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_circle_small_long_value)

public val View.jing_circle_small_happy_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_circle_small_happy_value)

public val View.jing_circle_small_happy_per: TextView?
    get() = findViewById(R.id.jing_circle_small_happy_per)

public val View.jing_middle_num_title: MediumBoldTextView?
    get() = findViewById(R.id.jing_middle_num_title)

public val View.jing_middle_num_two: LinearLayout?
    get() = findViewById(R.id.jing_middle_num_two)

public val View.jing_report_mid_good_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_report_mid_good_value)

public val View.jing_report_mid_mild_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_report_mid_mild_value)

public val View.jing_report_mid_moderate_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_report_mid_moderate_value)

public val View.jing_report_mid_serious_value: MediumBoldTextView?
    get() = findViewById(R.id.jing_report_mid_serious_value)

public val View.sitting_home_share_head_name: RelativeLayout?
    get() = findViewById(R.id.sitting_home_share_head_name)

/**
 * Declared as ImageView, so callers must treat it as an image holder, not as text, whatever the
 * name suggests.
 */
public val View.tv_report_device_name: ImageView?
    get() = findViewById(R.id.tv_report_device_name)

public val View.sitting_share_device_name_value: MediumBoldTextView?
    get() = findViewById(R.id.sitting_share_device_name_value)

public val View.sitting_report_chart_title: ImageView?
    get() = findViewById(R.id.sitting_report_chart_title)

public val View.report_right_name2: MediumBoldTextView?
    get() = findViewById(R.id.report_right_name2)

public val View.report_right_name1: MediumBoldTextView?
    get() = findViewById(R.id.report_right_name1)

/**
 * Returns the MPAndroidChart LineChart, or null when the receiver does not contain chart1, so
 * chart setup must go through safe calls or a null check before adding data.
 */
public val View.chart1: LineChart?
    get() = findViewById(R.id.chart1)

public val View.tv_report_total_name: TextView?
    get() = findViewById(R.id.tv_report_total_name)

public val View.tv_report_total_value: TextView?
    get() = findViewById(R.id.tv_report_total_value)

public val View.tv_report_alert_name: TextView?
    get() = findViewById(R.id.tv_report_alert_name)

public val View.tv_report_alert_value: TextView?
    get() = findViewById(R.id.tv_report_alert_value)

/**
 * This and the other RelativeLayout and LinearLayout properties return containers, useful for
 * toggling visibility of a whole row at once rather than of each child.
 */
public val View.sitting_report_longsit_rl: RelativeLayout?
    get() = findViewById(R.id.sitting_report_longsit_rl)

public val View.tv_report_longsit_name: TextView?
    get() = findViewById(R.id.tv_report_longsit_name)

public val View.tv_report_longsit_ll: LinearLayout?
    get() = findViewById(R.id.tv_report_longsit_ll)

public val View.tv_report_longsit_value: MediumBoldTextView?
    get() = findViewById(R.id.tv_report_longsit_value)

public val View.tv_report_longsit_arrow_iv: ImageView?
    get() = findViewById(R.id.tv_report_longsit_arrow_iv)

public val View.report_happy_rl: RelativeLayout?
    get() = findViewById(R.id.report_happy_rl)

public val View.tv_report_happy_name: TextView?
    get() = findViewById(R.id.tv_report_happy_name)

public val View.tv_report_happy_value: TextView?
    get() = findViewById(R.id.tv_report_happy_value)

public val View.tv_report_sit_name: TextView?
    get() = findViewById(R.id.tv_report_sit_name)

public val View.tv_report_sit_value: TextView?
    get() = findViewById(R.id.tv_report_sit_value)

public val View.tv_report_trend_name: TextView?
    get() = findViewById(R.id.tv_report_trend_name)

public val View.sitting_report_trend_iv: ImageView?
    get() = findViewById(R.id.sitting_report_trend_iv)

public val View.tv_report_trend_value: MediumBoldTextView?
    get() = findViewById(R.id.tv_report_trend_value)

public val View.sitting_share_listpicture: LinearLayout?
    get() = findViewById(R.id.sitting_share_listpicture)

public val View.sitting_report_chart_title1: ImageView?
    get() = findViewById(R.id.sitting_report_chart_title1)

/**
 * The androidx RecyclerView here still needs an adapter and layout manager set by the caller
 * before it shows any items.
 */
public val View.recycler_view: RecyclerView?
    get() = findViewById(R.id.recycler_view)

/**
 * Declared as plain View, so only View members such as visibility or layout params are reachable
 * without a cast.
 */
public val View.share_bottom_space: View?
    get() = findViewById(R.id.share_bottom_space)
