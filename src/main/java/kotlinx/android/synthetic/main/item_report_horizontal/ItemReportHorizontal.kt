/*
 * Gives typed access to the views of one report layout through extension properties, each of which
 * maps a single R.id to a view of a fixed class. The same set of ids appears in three groups:
 * file-private properties on AndroidExtensionsBase, and public ones on Activity and on Fragment.
 * Every getter reaches its view in the same way, by handing an AndroidExtensionsBase and the id to
 * findViewByIdCached. The Activity and Fragment getters first cast their receiver to
 * AndroidExtensionsBase, so the receiver must implement it. No state is held in this file; any
 * lookup or storage of views happens inside findViewByIdCached and the object it is called on.
 */
package kotlinx.android.synthetic.main.item_report_horizontal

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.PieChart
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private, these AndroidExtensionsBase getters can only be used from this file. They call
 * findViewByIdCached straight on the receiver with no cast, unlike the Activity and Fragment
 * getters further down.
 */
private val AndroidExtensionsBase.report_name: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_name)

/**
 * The same call yields a LinearLayout here and a MediumBoldTextView elsewhere, so the result type
 * follows the declared property type. Keep it in step with the view class the layout uses for
 * report_progress_rl.
 */
private val AndroidExtensionsBase.report_progress_rl: LinearLayout
    get() = findViewByIdCached(this, R.id.report_progress_rl)

/**
 * pie_chart is the only chart-typed view in the set. Changing its class in the layout means
 * changing this type and the Activity and Fragment getters for the same id.
 */
private val AndroidExtensionsBase.pie_chart: PieChart
    get() = findViewByIdCached(this, R.id.pie_chart)

/**
 * Each id here has a matching private, Activity and Fragment property, so renaming or retyping an
 * id touches three declarations in this file.
 */
private val AndroidExtensionsBase.tv_right: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_right)

private val AndroidExtensionsBase.tv_micro_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_micro_error)

private val AndroidExtensionsBase.tv_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_error)

private val AndroidExtensionsBase.tv_serious_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_serious_error)

/**
 * Name views are plain TextView while their paired value views are MediumBoldTextView; the total,
 * alert, sit, rank and trend pairs keep this split in all three groups.
 */
private val AndroidExtensionsBase.tv_report_total_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_total_name)

private val AndroidExtensionsBase.tv_report_total_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_total_value)

private val AndroidExtensionsBase.tv_report_alert_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_alert_name)

/**
 * tv_report_alert_ll is typed LinearLayout despite its tv_ prefix; the declared type, not the
 * name, decides what the lookup is expected to return.
 */
private val AndroidExtensionsBase.tv_report_alert_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.tv_report_alert_ll)

private val AndroidExtensionsBase.tv_report_alert_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_alert_value)

/**
 * The alert group is the only one with an ImageView alongside its name, container and value views.
 */
private val AndroidExtensionsBase.tv_report_alert_arrow_iv: ImageView
    get() = findViewByIdCached(this, R.id.tv_report_alert_arrow_iv)

/**
 * The error-time and happy-time groups each pair a RelativeLayout container with a value view and
 * have no separate name view.
 */
private val AndroidExtensionsBase.tv_report_error_time_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.tv_report_error_time_rl)

private val AndroidExtensionsBase.tv_report_error_time_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_error_time_value)

private val AndroidExtensionsBase.tv_report_happy_time_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.tv_report_happy_time_rl)

private val AndroidExtensionsBase.tv_report_happy_time_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_happy_time_value)

private val AndroidExtensionsBase.tv_report_sit_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_sit_name)

private val AndroidExtensionsBase.tv_report_sit_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_sit_value)

/**
 * The rank group adds a RelativeLayout container on top of its name and value pair.
 */
private val AndroidExtensionsBase.report_rank_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.report_rank_rl)

private val AndroidExtensionsBase.tv_report_rank_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_rank_name)

private val AndroidExtensionsBase.tv_report_rank_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_rank_value)

private val AndroidExtensionsBase.tv_report_trend_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_trend_name)

private val AndroidExtensionsBase.tv_report_trend_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_trend_value)

/**
 * Public getters for an Activity start here. Each access goes through findViewByIdCached again
 * rather than reading a stored field.
 */
val Activity.report_name: MediumBoldTextView
    get() {
        // The `as` cast throws ClassCastException on the first access if this Activity does not
        // implement AndroidExtensionsBase. Every getter in this group repeats the same cast.
        val base = this as AndroidExtensionsBase
        // The base object is passed both as receiver and as first argument, the same way the
        // private getters pass this twice.
        return base.findViewByIdCached(base, R.id.report_name)
    }

val Activity.report_progress_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.report_progress_rl)
    }

/**
 * The declared PieChart type must match the Fragment and private getters for pie_chart, since all
 * three resolve the same id.
 */
val Activity.pie_chart: PieChart
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.pie_chart)
    }

val Activity.tv_right: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_right)
    }

val Activity.tv_micro_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_micro_error)
    }

val Activity.tv_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_error)
    }

val Activity.tv_serious_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_serious_error)
    }

val Activity.tv_report_total_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_total_name)
    }

val Activity.tv_report_total_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_total_value)
    }

val Activity.tv_report_alert_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_name)
    }

val Activity.tv_report_alert_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_ll)
    }

val Activity.tv_report_alert_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_value)
    }

/**
 * Only this Activity getter returns an ImageView; any change to the arrow view's class in the
 * layout has to be mirrored here.
 */
val Activity.tv_report_alert_arrow_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_arrow_iv)
    }

val Activity.tv_report_error_time_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_error_time_rl)
    }

val Activity.tv_report_error_time_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_error_time_value)
    }

val Activity.tv_report_happy_time_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_happy_time_rl)
    }

val Activity.tv_report_happy_time_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_happy_time_value)
    }

val Activity.tv_report_sit_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_sit_name)
    }

val Activity.tv_report_sit_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_sit_value)
    }

/**
 * report_rank_rl resolves to a RelativeLayout, matching the private getter above and the Fragment
 * getter below for the same id.
 */
val Activity.report_rank_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.report_rank_rl)
    }

val Activity.tv_report_rank_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_rank_name)
    }

val Activity.tv_report_rank_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_rank_value)
    }

val Activity.tv_report_trend_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_trend_name)
    }

/**
 * This is the last Activity getter. The Fragment group that follows lists the same ids in the same
 * order.
 */
val Activity.tv_report_trend_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_trend_value)
    }

/**
 * Public getters for a Fragment start here. They mirror the Activity group id for id and type for
 * type.
 */
val Fragment.report_name: MediumBoldTextView
    get() {
        // A Fragment that does not implement AndroidExtensionsBase makes this cast throw. The
        // check runs on every access because nothing is cached in this file.
        val base = this as AndroidExtensionsBase
        // Whether the Fragment's view hierarchy exists yet is left to findViewByIdCached; these
        // getters add no lifecycle check of their own.
        return base.findViewByIdCached(base, R.id.report_name)
    }

val Fragment.report_progress_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.report_progress_rl)
    }

/**
 * The Fragment form of pie_chart returns the same PieChart type as the Activity form, so chart
 * setup code can run against either receiver.
 */
val Fragment.pie_chart: PieChart
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.pie_chart)
    }

val Fragment.tv_right: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_right)
    }

val Fragment.tv_micro_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_micro_error)
    }

val Fragment.tv_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_error)
    }

val Fragment.tv_serious_error: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_serious_error)
    }

val Fragment.tv_report_total_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_total_name)
    }

val Fragment.tv_report_total_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_total_value)
    }

val Fragment.tv_report_alert_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_name)
    }

val Fragment.tv_report_alert_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_ll)
    }

val Fragment.tv_report_alert_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_value)
    }

/**
 * As in the Activity group, the arrow view is the only ImageView returned here.
 */
val Fragment.tv_report_alert_arrow_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_arrow_iv)
    }

val Fragment.tv_report_error_time_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_error_time_rl)
    }

val Fragment.tv_report_error_time_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_error_time_value)
    }

val Fragment.tv_report_happy_time_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_happy_time_rl)
    }

val Fragment.tv_report_happy_time_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_happy_time_value)
    }

val Fragment.tv_report_sit_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_sit_name)
    }

val Fragment.tv_report_sit_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_sit_value)
    }

/**
 * As in the Activity group, the rank container is a RelativeLayout rather than a text view.
 */
val Fragment.report_rank_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.report_rank_rl)
    }

val Fragment.tv_report_rank_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_rank_name)
    }

val Fragment.tv_report_rank_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_rank_value)
    }

val Fragment.tv_report_trend_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_trend_name)
    }

/**
 * This is the last Fragment getter. Adding a new view id to the layout means adding a private, an
 * Activity and a Fragment property like the ones above.
 */
val Fragment.tv_report_trend_value: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_trend_value)
    }
