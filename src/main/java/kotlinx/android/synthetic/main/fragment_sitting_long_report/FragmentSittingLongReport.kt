/*
 * Property-style access to one layout's views for Activity and Fragment receivers. Each view ID
 * gets three properties: a private nullable one on AndroidExtensionsBase, and public Activity and
 * Fragment ones. The public getters cast the receiver to AndroidExtensionsBase and call its
 * findViewByIdCached, passing the receiver itself and a fixed resource ID. The casts require the
 * Activity or Fragment to implement AndroidExtensionsBase; otherwise the first access throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_sitting_long_report

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "USELESS_CAST",
        "unused"
)
/**
 * The private variant is declared nullable and calls findViewByIdCached unqualified, since its
 * receiver already is an AndroidExtensionsBase and no cast is needed.
 */
private val AndroidExtensionsBase.fragment_day_sv: android.widget.ScrollView?
	get() = findViewByIdCached<android.widget.ScrollView>(this, R.id.fragment_day_sv)

/**
 * The public variants declare a non-null type, so callers use the view without a null check, and
 * the same ID is reachable from an Activity and from a Fragment.
 */
val Activity.fragment_day_sv: android.widget.ScrollView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ScrollView>(this, R.id.fragment_day_sv)

val Fragment.fragment_day_sv: android.widget.ScrollView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ScrollView>(this, R.id.fragment_day_sv)

private val AndroidExtensionsBase.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout?
	get() = findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)

/**
 * refresh_layout is typed as the SmartRefreshLayout class from com.scwang.smartrefresh, and the
 * generic argument must match the inflated view's class.
 */
val Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)

val Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)

private val AndroidExtensionsBase.data_rl: android.widget.RelativeLayout?
	get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.data_rl)

val Activity.data_rl: android.widget.RelativeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.data_rl)

val Fragment.data_rl: android.widget.RelativeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.data_rl)

/**
 * tv_report_alert_value is the only view typed MediumBoldTextView here, while the alert texts
 * below are plain TextView.
 */
private val AndroidExtensionsBase.tv_report_alert_value: com.meldenix.cloud.ui.component.MediumBoldTextView?
	get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.tv_report_alert_value)

val Activity.tv_report_alert_value: com.meldenix.cloud.ui.component.MediumBoldTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.tv_report_alert_value)

val Fragment.tv_report_alert_value: com.meldenix.cloud.ui.component.MediumBoldTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.tv_report_alert_value)

private val AndroidExtensionsBase.tv_report_alert_han: android.widget.TextView?
	get() = findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_han)

val Activity.tv_report_alert_han: android.widget.TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_han)

val Fragment.tv_report_alert_han: android.widget.TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_han)

private val AndroidExtensionsBase.tv_report_alert_per: android.widget.TextView?
	get() = findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_per)

val Activity.tv_report_alert_per: android.widget.TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_per)

val Fragment.tv_report_alert_per: android.widget.TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.tv_report_alert_per)

/**
 * chart1 shares its ID and BarChart type with the day report lookups, so one R.id value serves
 * both layouts.
 */
private val AndroidExtensionsBase.chart1: com.github.mikephil.charting.charts.BarChart?
	get() = findViewByIdCached<com.github.mikephil.charting.charts.BarChart>(this, R.id.chart1)

val Activity.chart1: com.github.mikephil.charting.charts.BarChart
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.github.mikephil.charting.charts.BarChart>(this, R.id.chart1)

val Fragment.chart1: com.github.mikephil.charting.charts.BarChart
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.github.mikephil.charting.charts.BarChart>(this, R.id.chart1)

/**
 * empty_rl and data_rl are separate IDs, so each lookup returns its own RelativeLayout.
 */
private val AndroidExtensionsBase.empty_rl: android.widget.RelativeLayout?
	get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.empty_rl)

val Activity.empty_rl: android.widget.RelativeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.empty_rl)

/**
 * As with every Fragment getter in this file, the Fragment itself, not its root view, is passed as
 * the owner to findViewByIdCached.
 */
val Fragment.empty_rl: android.widget.RelativeLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.empty_rl)
