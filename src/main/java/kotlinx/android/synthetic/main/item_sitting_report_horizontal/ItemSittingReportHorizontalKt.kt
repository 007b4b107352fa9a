/*
 * Exposes the views of one report layout as typed extension properties, so a caller can read
 * activity.pie_chart instead of looking up a view and casting it. Each view id gets three
 * properties: a private one on an AndroidExtensionsBase receiver, and public ones on Activity and
 * on Fragment. Every getter takes the same path: the receiver, cast to AndroidExtensionsBase where
 * needed, goes with the R.id constant to findViewByIdCached, and the result is cast to the widget
 * type declared on the property. Nothing is stored in these properties, so each read calls
 * findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.item_sitting_report_horizontal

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
 * Private, so only code in this file can use it. The receiver is already an AndroidExtensionsBase,
 * so the getter calls findViewByIdCached directly with itself as the first argument and needs none
 * of the receiver casts the public forms use.
 */
private inline val AndroidExtensionsBase.sitting_report_horizontal_chart_title: ImageView
    get() = findViewByIdCached(this, R.id.sitting_report_horizontal_chart_title) as ImageView

/**
 * Being inline, the getter body is copied to each call site rather than called. For example,
 * activity.sitting_report_horizontal_chart_title becomes (activity as
 * AndroidExtensionsBase).findViewByIdCached(activity, R.id.sitting_report_horizontal_chart_title)
 * as ImageView. An Activity class that does not implement AndroidExtensionsBase therefore throws
 * ClassCastException at that first cast.
 */
public inline val Activity.sitting_report_horizontal_chart_title: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_horizontal_chart_title) as ImageView

/**
 * Same as the Activity form, but the Fragment itself is passed as the first argument, so
 * findViewByIdCached gets the Fragment rather than its host Activity. The Fragment's class must
 * implement AndroidExtensionsBase for the receiver cast to pass.
 */
public inline val Fragment.sitting_report_horizontal_chart_title: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_horizontal_chart_title) as ImageView

/**
 * MediumBoldTextView is imported from the app's own ui.component package. The final cast succeeds
 * only if the view behind report_name is that class or a subclass of it, so changing the widget in
 * the layout means changing the type here in all three getters.
 */
private inline val AndroidExtensionsBase.report_name: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.report_name) as MediumBoldTextView

public inline val Activity.report_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_name) as MediumBoldTextView

public inline val Fragment.report_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_name) as MediumBoldTextView

/**
 * Cast to LinearLayout, whereas the container ids further down are cast to RelativeLayout. The
 * cast follows the declared type, not the id, so the view behind report_progress_rl must be a
 * LinearLayout or reading it throws.
 */
private inline val AndroidExtensionsBase.report_progress_rl: LinearLayout
    get() = findViewByIdCached(this, R.id.report_progress_rl) as LinearLayout

public inline val Activity.report_progress_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_progress_rl) as LinearLayout

public inline val Fragment.report_progress_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_progress_rl) as LinearLayout

/**
 * Returned as the MPAndroidChart PieChart class, so callers can use chart methods on the result
 * without a second cast.
 */
private inline val AndroidExtensionsBase.pie_chart: PieChart
    get() = findViewByIdCached(this, R.id.pie_chart) as PieChart

public inline val Activity.pie_chart: PieChart
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pie_chart) as PieChart

public inline val Fragment.pie_chart: PieChart
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pie_chart) as PieChart

/**
 * tv_right and its per_right partner are separate views, and each has its own lookup. Filling in
 * both reads two properties and so makes two findViewByIdCached calls.
 */
private inline val AndroidExtensionsBase.tv_right: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_right) as MediumBoldTextView

public inline val Activity.tv_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_right) as MediumBoldTextView

public inline val Fragment.tv_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_right) as MediumBoldTextView

/**
 * Each per_ id has the same three-receiver set as its tv_ partner. Adding another pair therefore
 * means adding six properties, with the id and the widget type matched in every getter.
 */
private inline val AndroidExtensionsBase.per_right: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.per_right) as MediumBoldTextView

public inline val Activity.per_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_right) as MediumBoldTextView

public inline val Fragment.per_right: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_right) as MediumBoldTextView

/**
 * Within each receiver group, the micro_error pair repeats the tv_ and per_ pattern unchanged.
 * Only the R.id constant differs, and it must be the same in the private, Activity and Fragment
 * getters, or the three receivers would find different views.
 */
private inline val AndroidExtensionsBase.tv_micro_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_micro_error) as MediumBoldTextView

public inline val Activity.tv_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_micro_error) as MediumBoldTextView

public inline val Fragment.tv_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_micro_error) as MediumBoldTextView

private inline val AndroidExtensionsBase.per_micro_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.per_micro_error) as MediumBoldTextView

public inline val Activity.per_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_micro_error) as MediumBoldTextView

public inline val Fragment.per_micro_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_micro_error) as MediumBoldTextView

/**
 * The tv_error getters cast to MediumBoldTextView just as the tv_micro_error getters above do. A
 * view of another class under this id fails the cast on every receiver, not on just one.
 */
private inline val AndroidExtensionsBase.tv_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_error) as MediumBoldTextView

public inline val Activity.tv_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_error) as MediumBoldTextView

public inline val Fragment.tv_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_error) as MediumBoldTextView

private inline val AndroidExtensionsBase.per_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.per_error) as MediumBoldTextView

public inline val Activity.per_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_error) as MediumBoldTextView

public inline val Fragment.per_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_error) as MediumBoldTextView

/**
 * The serious_error pair ends the run of tv_ and per_ text views. The properties after it switch
 * to name and value rows.
 */
private inline val AndroidExtensionsBase.tv_serious_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_serious_error) as MediumBoldTextView

public inline val Activity.tv_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_serious_error) as MediumBoldTextView

public inline val Fragment.tv_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_serious_error) as MediumBoldTextView

private inline val AndroidExtensionsBase.per_serious_error: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.per_serious_error) as MediumBoldTextView

public inline val Activity.per_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_serious_error) as MediumBoldTextView

public inline val Fragment.per_serious_error: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.per_serious_error) as MediumBoldTextView

/**
 * This name view is cast to plain TextView, while its value partner below is cast to
 * MediumBoldTextView. The alert, longsit, sit and trend name and value views split the same way,
 * so the two halves of a row can hold different widget classes.
 */
private inline val AndroidExtensionsBase.tv_report_total_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_total_name) as TextView

public inline val Activity.tv_report_total_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_total_name) as TextView

public inline val Fragment.tv_report_total_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_total_name) as TextView

/**
 * If findViewByIdCached returns null for an id, the cast to the non-null MediumBoldTextView throws
 * rather than giving the caller null. Every property here has a non-null type, so callers never
 * get a null check to handle.
 */
private inline val AndroidExtensionsBase.tv_report_total_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_total_value) as MediumBoldTextView

public inline val Activity.tv_report_total_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_total_value) as MediumBoldTextView

public inline val Fragment.tv_report_total_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_total_value) as MediumBoldTextView

/**
 * The alert name and value pair follows the same TextView and MediumBoldTextView split as the
 * total pair above it.
 */
private inline val AndroidExtensionsBase.tv_report_alert_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_alert_name) as TextView

public inline val Activity.tv_report_alert_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_alert_name) as TextView

public inline val Fragment.tv_report_alert_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_alert_name) as TextView

private inline val AndroidExtensionsBase.tv_report_alert_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_alert_value) as MediumBoldTextView

public inline val Activity.tv_report_alert_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_alert_value) as MediumBoldTextView

public inline val Fragment.tv_report_alert_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_alert_value) as MediumBoldTextView

/**
 * The first of several ids typed as RelativeLayout. Callers get the container itself, so they can
 * act on the whole row as one view apart from the text views inside it.
 */
private inline val AndroidExtensionsBase.sitting_report_longsit_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.sitting_report_longsit_rl) as RelativeLayout

public inline val Activity.sitting_report_longsit_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_longsit_rl) as RelativeLayout

public inline val Fragment.sitting_report_longsit_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_longsit_rl) as RelativeLayout

/**
 * The longsit name view is a plain TextView, cast the same way as the other name views.
 */
private inline val AndroidExtensionsBase.tv_report_longsit_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_longsit_name) as TextView

public inline val Activity.tv_report_longsit_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_longsit_name) as TextView

public inline val Fragment.tv_report_longsit_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_longsit_name) as TextView

/**
 * The longsit value view is the MediumBoldTextView partner of the name view above.
 */
private inline val AndroidExtensionsBase.tv_report_longsit_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_longsit_value) as MediumBoldTextView

public inline val Activity.tv_report_longsit_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_longsit_value) as MediumBoldTextView

public inline val Fragment.tv_report_longsit_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_longsit_value) as MediumBoldTextView

/**
 * The error_time, happy_time and happy_index rows are each a RelativeLayout container plus a value
 * view, with no name view among these properties. A caller that needs the row's label has to reach
 * it some other way than through this file.
 */
private inline val AndroidExtensionsBase.tv_report_error_time_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.tv_report_error_time_rl) as RelativeLayout

public inline val Activity.tv_report_error_time_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_error_time_rl) as RelativeLayout

public inline val Fragment.tv_report_error_time_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_error_time_rl) as RelativeLayout

/**
 * The error_time value view is cast to MediumBoldTextView, like the other value views.
 */
private inline val AndroidExtensionsBase.tv_report_error_time_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_error_time_value) as MediumBoldTextView

public inline val Activity.tv_report_error_time_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_error_time_value) as MediumBoldTextView

public inline val Fragment.tv_report_error_time_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_error_time_value) as MediumBoldTextView

/**
 * The happy_time container follows the same RelativeLayout pattern as the error_time row above it.
 */
private inline val AndroidExtensionsBase.tv_report_happy_time_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.tv_report_happy_time_rl) as RelativeLayout

public inline val Activity.tv_report_happy_time_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_time_rl) as RelativeLayout

public inline val Fragment.tv_report_happy_time_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_time_rl) as RelativeLayout

/**
 * Like every value view here, it is cast to MediumBoldTextView. This cast has to stay in step with
 * the widget class the layout uses for this id.
 */
private inline val AndroidExtensionsBase.tv_report_happy_time_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_happy_time_value) as MediumBoldTextView

public inline val Activity.tv_report_happy_time_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_time_value) as MediumBoldTextView

public inline val Fragment.tv_report_happy_time_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_time_value) as MediumBoldTextView

/**
 * The happy_index container is another RelativeLayout, looked up the same way as the other row
 * containers.
 */
private inline val AndroidExtensionsBase.tv_report_happy_index_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.tv_report_happy_index_rl) as RelativeLayout

public inline val Activity.tv_report_happy_index_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_index_rl) as RelativeLayout

public inline val Fragment.tv_report_happy_index_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_index_rl) as RelativeLayout

/**
 * The happy_index value view is the last of the three rows that have a container and a value but
 * no name view.
 */
private inline val AndroidExtensionsBase.tv_report_happy_index_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_happy_index_value) as MediumBoldTextView

public inline val Activity.tv_report_happy_index_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_index_value) as MediumBoldTextView

public inline val Fragment.tv_report_happy_index_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_happy_index_value) as MediumBoldTextView

/**
 * The sit row goes back to the name and value pairing: a plain TextView here and a
 * MediumBoldTextView below.
 */
private inline val AndroidExtensionsBase.tv_report_sit_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_sit_name) as TextView

public inline val Activity.tv_report_sit_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_sit_name) as TextView

public inline val Fragment.tv_report_sit_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_sit_name) as TextView

/**
 * The sit value view is cast to MediumBoldTextView, matching the value views of the other rows.
 */
private inline val AndroidExtensionsBase.tv_report_sit_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_sit_value) as MediumBoldTextView

public inline val Activity.tv_report_sit_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_sit_value) as MediumBoldTextView

public inline val Fragment.tv_report_sit_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_sit_value) as MediumBoldTextView

/**
 * The trend row holds the most views: a RelativeLayout container, a name TextView, an ImageView
 * and a value view, each with its own three getters.
 */
private inline val AndroidExtensionsBase.sitting_report_trend_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.sitting_report_trend_rl) as RelativeLayout

public inline val Activity.sitting_report_trend_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_trend_rl) as RelativeLayout

public inline val Fragment.sitting_report_trend_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_trend_rl) as RelativeLayout

private inline val AndroidExtensionsBase.tv_report_trend_name: TextView
    get() = findViewByIdCached(this, R.id.tv_report_trend_name) as TextView

public inline val Activity.tv_report_trend_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_trend_name) as TextView

public inline val Fragment.tv_report_trend_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_trend_name) as TextView

/**
 * The only ImageView besides sitting_report_horizontal_chart_title. If the view under this id is
 * not an ImageView, for example a TextView, the cast throws ClassCastException when any of its
 * three getters is read.
 */
private inline val AndroidExtensionsBase.sitting_report_trend_iv: ImageView
    get() = findViewByIdCached(this, R.id.sitting_report_trend_iv) as ImageView

public inline val Activity.sitting_report_trend_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_trend_iv) as ImageView

public inline val Fragment.sitting_report_trend_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sitting_report_trend_iv) as ImageView

/**
 * The last id follows the same pattern: a private AndroidExtensionsBase getter, then Activity and
 * Fragment getters that first cast their receiver, all calling findViewByIdCached with
 * R.id.tv_report_trend_value and casting the result to MediumBoldTextView.
 */
private inline val AndroidExtensionsBase.tv_report_trend_value: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_report_trend_value) as MediumBoldTextView

public inline val Activity.tv_report_trend_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_trend_value) as MediumBoldTextView

public inline val Fragment.tv_report_trend_value: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_report_trend_value) as MediumBoldTextView
