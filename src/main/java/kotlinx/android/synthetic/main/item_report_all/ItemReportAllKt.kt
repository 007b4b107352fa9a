/*
 * Gives an Activity or Fragment typed getters for the views of one layout, each picked by an R.id
 * constant. Every view has three members: a private inline getter on AndroidExtensionsBase that
 * passes the receiver and the id to findViewByIdCached, plus public Activity and Fragment getters
 * that cast their receiver to AndroidExtensionsBase and hand off to that inline getter. So any
 * Activity or Fragment that reads these getters must implement AndroidExtensionsBase. This file
 * keeps no state of its own; whether a found view is reused depends on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_report_all

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.PieChart
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private inline getter is the only place this id is looked up, so a change to the id or the
 * view type here applies to both public getters below.
 */
private inline val AndroidExtensionsBase.report_main_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.report_main_ll)

/**
 * The cast uses as, not as?, so a receiver that does not implement AndroidExtensionsBase throws
 * ClassCastException on the first read instead of giving null.
 */
public val Activity.report_main_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).report_main_ll

/**
 * The cast is on this, so the Fragment itself must implement AndroidExtensionsBase; having a host
 * Activity that does is not enough.
 */
public val Fragment.report_main_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).report_main_ll

/**
 * The declared type is TextView, so the view at this id must be a TextView or a subclass of it, or
 * the read fails with ClassCastException.
 */
private inline val AndroidExtensionsBase.report_date_tv: TextView
    get() = findViewByIdCached(this, R.id.report_date_tv)

public val Activity.report_date_tv: TextView
    get() = (this as AndroidExtensionsBase).report_date_tv

public val Fragment.report_date_tv: TextView
    get() = (this as AndroidExtensionsBase).report_date_tv

/**
 * Typed as LinearLayout, so the view at this id must be a LinearLayout or a subclass.
 */
private inline val AndroidExtensionsBase.report_progress_rl: LinearLayout
    get() = findViewByIdCached(this, R.id.report_progress_rl)

public val Activity.report_progress_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).report_progress_rl

public val Fragment.report_progress_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).report_progress_rl

/**
 * PieChart comes from the MPAndroidChart library; this getter only finds the view, and callers are
 * left to set its data and styling.
 */
private inline val AndroidExtensionsBase.pie_chart: PieChart
    get() = findViewByIdCached(this, R.id.pie_chart)

public val Activity.pie_chart: PieChart
    get() = (this as AndroidExtensionsBase).pie_chart

public val Fragment.pie_chart: PieChart
    get() = (this as AndroidExtensionsBase).pie_chart

/**
 * This and several getters below are typed MediumBoldTextView from the app's component package, so
 * each of those ids must resolve to that class.
 */
private inline val AndroidExtensionsBase.tv_right: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_right)

public val Activity.tv_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_right

public val Fragment.tv_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_right

private inline val AndroidExtensionsBase.tv_micro_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_micro_error)

public val Activity.tv_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_micro_error

public val Fragment.tv_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_micro_error

private inline val AndroidExtensionsBase.tv_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_error)

public val Activity.tv_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_error

public val Fragment.tv_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_error

/**
 * Like the two getters above, this one has its own id and its own lookup; reading one of them
 * never finds the others.
 */
private inline val AndroidExtensionsBase.tv_serious_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_serious_error)

public val Activity.tv_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_serious_error

public val Fragment.tv_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_serious_error

/**
 * report_use_time, report_use_time_main and report_use_time_sub are three separate ids, each
 * looked up on its own.
 */
private inline val AndroidExtensionsBase.report_use_time: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_use_time)

public val Activity.report_use_time: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time

public val Fragment.report_use_time: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time

private inline val AndroidExtensionsBase.report_use_time_main: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_use_time_main)

public val Activity.report_use_time_main: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_main

public val Fragment.report_use_time_main: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_main

private inline val AndroidExtensionsBase.report_use_time_sub: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_use_time_sub)

public val Activity.report_use_time_sub: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_sub

public val Fragment.report_use_time_sub: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_sub

private inline val AndroidExtensionsBase.report_prompt: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_prompt)

public val Activity.report_prompt: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_prompt

public val Fragment.report_prompt: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_prompt

/**
 * Typed as RelativeLayout, so the view at this id must be a RelativeLayout or a subclass.
 */
private inline val AndroidExtensionsBase.new_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.new_rl)

public val Activity.new_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).new_rl

public val Fragment.new_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).new_rl

private inline val AndroidExtensionsBase.new_report_tv: TextView
    get() = findViewByIdCached(this, R.id.new_report_tv)

public val Activity.new_report_tv: TextView
    get() = (this as AndroidExtensionsBase).new_report_tv

public val Fragment.new_report_tv: TextView
    get() = (this as AndroidExtensionsBase).new_report_tv

private inline val AndroidExtensionsBase.report_other_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.report_other_rl)

public val Activity.report_other_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).report_other_rl

public val Fragment.report_other_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).report_other_rl

/**
 * report_ll_space is a LinearLayout, unlike the RelativeLayout getters around it; keep the type in
 * step with the layout if the layout changes.
 */
private inline val AndroidExtensionsBase.report_ll_space: LinearLayout
    get() = findViewByIdCached(this, R.id.report_ll_space)

public val Activity.report_ll_space: LinearLayout
    get() = (this as AndroidExtensionsBase).report_ll_space

public val Fragment.report_ll_space: LinearLayout
    get() = (this as AndroidExtensionsBase).report_ll_space

/**
 * report_use_time_title is declared after the other report_use_time getters here, but the order in
 * this file has no effect, because each getter looks up its view only when it is read.
 */
private inline val AndroidExtensionsBase.report_use_time_title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_use_time_title)

public val Activity.report_use_time_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_title

public val Fragment.report_use_time_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).report_use_time_title

/**
 * new_rl_other is a separate id from new_rl, and both are typed RelativeLayout.
 */
private inline val AndroidExtensionsBase.new_rl_other: RelativeLayout
    get() = findViewByIdCached(this, R.id.new_rl_other)

public val Activity.new_rl_other: RelativeLayout
    get() = (this as AndroidExtensionsBase).new_rl_other

/**
 * As with the other Fragment getters, a read before the Fragment can supply its views depends on
 * how findViewByIdCached handles that case.
 */
public val Fragment.new_rl_other: RelativeLayout
    get() = (this as AndroidExtensionsBase).new_rl_other
