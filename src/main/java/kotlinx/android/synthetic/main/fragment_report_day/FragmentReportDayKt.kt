/*
 * Gives Activity and Fragment receivers typed, nullable access to the day-report layout's views:
 * the scroll container, two titles, the refresh container, the data area, two bar charts and the
 * empty placeholder. Every public getter casts its receiver to AndroidExtensionsBase and passes
 * the base as both receiver and owner to findViewByIdCached. The private base getters make the
 * same call without a cast. Because the receiver is cast with as, an Activity or Fragment that
 * does not implement AndroidExtensionsBase throws ClassCastException on access instead of getting
 * null.
 */
package kotlinx.android.synthetic.main.fragment_report_day

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.BarChart
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

private val AndroidExtensionsBase.fragment_day_sv: ScrollView?
    get() {
        return this.findViewByIdCached<ScrollView>(this, R.id.fragment_day_sv)
    }

/**
 * A null result means the base found no view under this id, and the generic parameter names the
 * class the caller expects there.
 */
val Activity.fragment_day_sv: ScrollView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ScrollView>(base, R.id.fragment_day_sv)
    }

val Fragment.fragment_day_sv: ScrollView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ScrollView>(base, R.id.fragment_day_sv)
    }

private val AndroidExtensionsBase.report_title: MediumBoldTextView?
    get() {
        return this.findViewByIdCached<MediumBoldTextView>(this, R.id.report_title)
    }

val Activity.report_title: MediumBoldTextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.report_title)
    }

/**
 * For a Fragment the fragment itself is cast, so the Fragment class, and not its host Activity,
 * must implement AndroidExtensionsBase.
 */
val Fragment.report_title: MediumBoldTextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.report_title)
    }

private val AndroidExtensionsBase.report_title2: MediumBoldTextView?
    get() {
        return this.findViewByIdCached<MediumBoldTextView>(this, R.id.report_title2)
    }

val Activity.report_title2: MediumBoldTextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.report_title2)
    }

val Fragment.report_title2: MediumBoldTextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.report_title2)
    }

private val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout?
    get() {
        return this.findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)
    }

/**
 * This getter resolves the same R.id.refresh_layout as the all-report package, so either import
 * returns the same view for a given base. Importing both packages in one file makes the name
 * ambiguous.
 */
val Activity.refresh_layout: SmartRefreshLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<SmartRefreshLayout>(base, R.id.refresh_layout)
    }

val Fragment.refresh_layout: SmartRefreshLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<SmartRefreshLayout>(base, R.id.refresh_layout)
    }

private val AndroidExtensionsBase.data_rl: RelativeLayout?
    get() {
        return this.findViewByIdCached<RelativeLayout>(this, R.id.data_rl)
    }

val Activity.data_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.data_rl)
    }

val Fragment.data_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.data_rl)
    }

private val AndroidExtensionsBase.chart1: BarChart?
    get() {
        return this.findViewByIdCached<BarChart>(this, R.id.chart1)
    }

/**
 * chart1 and chart2 are looked up separately by their own ids, so a layout that includes only one
 * chart leaves the other null.
 */
val Activity.chart1: BarChart?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<BarChart>(base, R.id.chart1)
    }

val Fragment.chart1: BarChart?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<BarChart>(base, R.id.chart1)
    }

private val AndroidExtensionsBase.chart2: BarChart?
    get() {
        return this.findViewByIdCached<BarChart>(this, R.id.chart2)
    }

val Activity.chart2: BarChart?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<BarChart>(base, R.id.chart2)
    }

val Fragment.chart2: BarChart?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<BarChart>(base, R.id.chart2)
    }

private val AndroidExtensionsBase.empty_rl: RelativeLayout?
    get() {
        return this.findViewByIdCached<RelativeLayout>(this, R.id.empty_rl)
    }

/**
 * empty_rl repeats the all-report lookup for the same id, so the two imports behave the same for
 * it.
 */
val Activity.empty_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.empty_rl)
    }

val Fragment.empty_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.empty_rl)
    }
