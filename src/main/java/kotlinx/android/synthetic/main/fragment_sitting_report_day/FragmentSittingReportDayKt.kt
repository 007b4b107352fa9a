/*
 * Lets an Activity or Fragment reach the day report layout's views by id. Each id has a private
 * getter on AndroidExtensionsBase that passes the receiver and id to findViewByIdCached. It also
 * has public Activity and Fragment getters that cast their receiver to AndroidExtensionsBase and
 * read the private getter. Any host that uses these properties must therefore implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_sitting_report_day

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.LineChart
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The backticked private getter shares its name with the public ones. Inside the casts below, the
 * expression is typed AndroidExtensionsBase, so only this getter applies and the public getters do
 * not call themselves.
 */
private val AndroidExtensionsBase.`fragment_day_sv`: ScrollView
  get() = findViewByIdCached<ScrollView>(this, R.id.fragment_day_sv)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 * Otherwise the value comes from the private getter as a non-null ScrollView.
 */
public val Activity.fragment_day_sv: ScrollView
  get() = (this as AndroidExtensionsBase).fragment_day_sv

/**
 * Same delegation and cast requirement for a Fragment receiver.
 */
public val Fragment.fragment_day_sv: ScrollView
  get() = (this as AndroidExtensionsBase).fragment_day_sv

private val AndroidExtensionsBase.`refresh_layout`: SmartRefreshLayout
  get() = findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

private val AndroidExtensionsBase.`data_rl`: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.data_rl)

public val Activity.data_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).data_rl

public val Fragment.data_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).data_rl

/**
 * The chart title id is read as an ImageView, so the layout is expected to hold an image widget at
 * this id.
 */
private val AndroidExtensionsBase.`sitting_report_chart_title`: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.sitting_report_chart_title)

public val Activity.sitting_report_chart_title: ImageView
  get() = (this as AndroidExtensionsBase).sitting_report_chart_title

public val Fragment.sitting_report_chart_title: ImageView
  get() = (this as AndroidExtensionsBase).sitting_report_chart_title

private val AndroidExtensionsBase.`report_right_name2`: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.report_right_name2)

public val Activity.report_right_name2: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).report_right_name2

public val Fragment.report_right_name2: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).report_right_name2

private val AndroidExtensionsBase.`report_right_name1`: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.report_right_name1)

public val Activity.report_right_name1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).report_right_name1

public val Fragment.report_right_name1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).report_right_name1

/**
 * chart1 is a LineChart here, whereas the long report View getters read the same R.id.chart1 as a
 * BarChart. Each layout must place the matching chart class at that id.
 */
private val AndroidExtensionsBase.`chart1`: LineChart
  get() = findViewByIdCached<LineChart>(this, R.id.chart1)

public val Activity.chart1: LineChart
  get() = (this as AndroidExtensionsBase).chart1

public val Fragment.chart1: LineChart
  get() = (this as AndroidExtensionsBase).chart1

/**
 * No type argument is given, so it is inferred from the declared View type. Any widget at
 * sitting_status fits.
 */
private val AndroidExtensionsBase.`sitting_status`: View
  get() = findViewByIdCached(this, R.id.sitting_status)

public val Activity.sitting_status: View
  get() = (this as AndroidExtensionsBase).sitting_status

public val Fragment.sitting_status: View
  get() = (this as AndroidExtensionsBase).sitting_status

private val AndroidExtensionsBase.`sitting_status2`: View
  get() = findViewByIdCached(this, R.id.sitting_status2)

public val Activity.sitting_status2: View
  get() = (this as AndroidExtensionsBase).sitting_status2

public val Fragment.sitting_status2: View
  get() = (this as AndroidExtensionsBase).sitting_status2

/**
 * Shares the RelativeLayout type with data_rl, but the two ids are distinct, so each read returns
 * its own container.
 */
private val AndroidExtensionsBase.`empty_rl`: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.empty_rl)

public val Activity.empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).empty_rl

public val Fragment.empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).empty_rl
