/*
 * Exposes each view of one layout as a read-only extension property, keyed by an R.id constant, on
 * three receivers: a private inline form on AndroidExtensionsBase and public forms on Activity and
 * androidx Fragment. Each property has a custom getter and no backing field, so every read runs
 * the lookup again through findViewByIdCached with the receiver and the id. The Activity and
 * Fragment forms first cast the receiver to AndroidExtensionsBase, so the host must implement that
 * type or the read throws ClassCastException. They then cast the found view to a concrete widget
 * class, which must match what the layout declares under that id. A mismatched class throws at the
 * first read, and so does a null result, since the cast target is a non-null type.
 */
package kotlinx.android.synthetic.main.activity_sitting_home_share

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.LineChart
import com.kanyun.kace.AndroidExtensionsBase

/**
 * NOTHING_TO_INLINE is the Kotlin warning for inline declarations that take no function-type
 * parameters. Suppressing it lets this getter be inlined at each call site on an
 * AndroidExtensionsBase receiver. The declared ScrollView type is given without an explicit
 * as-cast on the result.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_sv:ScrollView get() = findViewByIdCached(this,R.id.sitting_share_sv)
/**
 * The cast inside run makes the receiver an AndroidExtensionsBase for findViewByIdCached. An
 * Activity that does not implement that type fails here with ClassCastException before any lookup
 * happens.
 */
val Activity.sitting_share_sv:ScrollView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_sv) as android.widget.ScrollView}
/**
 * The body is the same as the Activity form. Only androidx Fragment receivers match, so a
 * framework android.app.Fragment does not see this property.
 */
val Fragment.sitting_share_sv:ScrollView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_sv) as android.widget.ScrollView}

/**
 * Private top-level declarations are visible only inside this file. Callers in other files reach
 * this view through the Activity or Fragment form instead.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_ll:LinearLayout get() = findViewByIdCached(this,R.id.sitting_share_ll)
/**
 * If the view under R.id.sitting_share_ll is not a LinearLayout or a subclass of it, the as-cast
 * throws ClassCastException on the first read of the property.
 */
val Activity.sitting_share_ll:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_ll) as android.widget.LinearLayout}
val Fragment.sitting_share_ll:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_ll) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_home_share_bg:ImageView get() = findViewByIdCached(this,R.id.sitting_home_share_bg)
/**
 * The getter stores nothing. Two reads in a row make two findViewByIdCached calls and two casts,
 * so code that needs the ImageView repeatedly can keep it in a local val.
 */
val Activity.sitting_home_share_bg:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_bg) as android.widget.ImageView}
val Fragment.sitting_home_share_bg:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_bg) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_back_btn:ImageView get() = findViewByIdCached(this,R.id.sitting_share_back_btn)
/**
 * The result is typed as ImageView, so any ImageView subclass in the layout passes the cast.
 */
val Activity.sitting_share_back_btn:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_back_btn) as android.widget.ImageView}
val Fragment.sitting_share_back_btn:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_back_btn) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_home_share_title:LinearLayout get() = findViewByIdCached(this,R.id.sitting_home_share_title)
/**
 * sitting_home_share_title resolves to a LinearLayout container, not a TextView. TextView methods
 * such as setText are not reachable through this property without a further cast.
 */
val Activity.sitting_home_share_title:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_title) as android.widget.LinearLayout}
val Fragment.sitting_home_share_title:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_title) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_date_value:TextView get() = findViewByIdCached(this,R.id.sitting_share_date_value)
/**
 * The cast is to a plain android.widget.TextView, so the layout may hold a TextView or any
 * subclass of it under R.id.sitting_share_date_value.
 */
val Activity.sitting_share_date_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_date_value) as android.widget.TextView}
val Fragment.sitting_share_date_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_date_value) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_middle_num:LinearLayout get() = findViewByIdCached(this,R.id.jing_middle_num)
/**
 * jing_middle_num is a LinearLayout container. It is looked up on its own and is not derived from
 * any other property here.
 */
val Activity.jing_middle_num:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num) as android.widget.LinearLayout}
val Fragment.jing_middle_num:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_circle_small_good_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_circle_small_good_value)
/**
 * MediumBoldTextView is the app's own class from com.meldenix.cloud.ui.component. Replacing it in
 * the layout with a stock TextView under this id makes this cast throw.
 */
val Activity.jing_circle_small_good_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_good_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_circle_small_good_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_good_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_circle_small_good_per:TextView get() = findViewByIdCached(this,R.id.jing_circle_small_good_per)
/**
 * This id shares its prefix with jing_circle_small_good_value but is cast to a stock TextView, not
 * MediumBoldTextView. Each of the two must keep its own declared class in the layout.
 */
val Activity.jing_circle_small_good_per:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_good_per) as android.widget.TextView}
val Fragment.jing_circle_small_good_per:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_good_per) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_circle_small_long_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_circle_small_long_value)
/**
 * The value and per views for a given prefix are independent lookups. Reading one does not fetch
 * or validate the other.
 */
val Activity.jing_circle_small_long_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_long_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_circle_small_long_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_long_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_circle_small_happy_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_circle_small_happy_value)
/**
 * The cast is to MediumBoldTextView. A layout change to a different text widget class under
 * R.id.jing_circle_small_happy_value surfaces only when this property is read.
 */
val Activity.jing_circle_small_happy_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_happy_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_circle_small_happy_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_happy_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_circle_small_happy_per:TextView get() = findViewByIdCached(this,R.id.jing_circle_small_happy_per)
/**
 * The cast is to a plain TextView, like jing_circle_small_good_per.
 */
val Activity.jing_circle_small_happy_per:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_happy_per) as android.widget.TextView}
val Fragment.jing_circle_small_happy_per:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_circle_small_happy_per) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_middle_num_title:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_middle_num_title)
/**
 * jing_middle_num_title is cast to MediumBoldTextView, while jing_middle_num is a LinearLayout.
 * Nothing here nests one inside the other; each goes through its own findViewByIdCached call.
 */
val Activity.jing_middle_num_title:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num_title) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_middle_num_title:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num_title) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_middle_num_two:LinearLayout get() = findViewByIdCached(this,R.id.jing_middle_num_two)
/**
 * This is a second LinearLayout container with its own id. Its getter has the same cast-and-lookup
 * shape as jing_middle_num.
 */
val Activity.jing_middle_num_two:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num_two) as android.widget.LinearLayout}
val Fragment.jing_middle_num_two:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_middle_num_two) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_report_mid_good_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_report_mid_good_value)
/**
 * This is the first of four jing_report_mid value views, and all four are cast to
 * MediumBoldTextView. Each one must keep that class under its own id.
 */
val Activity.jing_report_mid_good_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_good_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_report_mid_good_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_good_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_report_mid_mild_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_report_mid_mild_value)
/**
 * The cast is to MediumBoldTextView. A missing id in the inflated hierarchy gives a null lookup
 * result, and the non-null cast then throws.
 */
val Activity.jing_report_mid_mild_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_mild_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_report_mid_mild_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_mild_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_report_mid_moderate_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_report_mid_moderate_value)
/**
 * For example, reading this property twice in one method makes two findViewByIdCached calls with
 * R.id.jing_report_mid_moderate_value and two casts.
 */
val Activity.jing_report_mid_moderate_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_moderate_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_report_mid_moderate_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_moderate_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.jing_report_mid_serious_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.jing_report_mid_serious_value)
/**
 * This is the last of the four jing_report_mid value views, with the same MediumBoldTextView
 * requirement as the other three.
 */
val Activity.jing_report_mid_serious_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_serious_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.jing_report_mid_serious_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.jing_report_mid_serious_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_home_share_head_name:RelativeLayout get() = findViewByIdCached(this,R.id.sitting_home_share_head_name)
/**
 * The cast is to RelativeLayout, so a LinearLayout or ConstraintLayout placed under this id in the
 * layout throws ClassCastException.
 */
val Activity.sitting_home_share_head_name:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_head_name) as android.widget.RelativeLayout}
val Fragment.sitting_home_share_head_name:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_home_share_head_name) as android.widget.RelativeLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_device_name:ImageView get() = findViewByIdCached(this,R.id.tv_report_device_name)
/**
 * Despite the tv_ prefix, the cast is to ImageView. The layout must declare an ImageView or a
 * subclass under R.id.tv_report_device_name, and a TextView there throws.
 */
val Activity.tv_report_device_name:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_device_name) as android.widget.ImageView}
val Fragment.tv_report_device_name:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_device_name) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_device_name_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.sitting_share_device_name_value)
/**
 * This is a MediumBoldTextView, a different class from the ImageView read through
 * tv_report_device_name. The two are separate views with separate ids.
 */
val Activity.sitting_share_device_name_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_device_name_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.sitting_share_device_name_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_device_name_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_report_chart_title:ImageView get() = findViewByIdCached(this,R.id.sitting_report_chart_title)
/**
 * sitting_report_chart_title is cast to ImageView, not a text widget, so the layout must supply an
 * image view under this id.
 */
val Activity.sitting_report_chart_title:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_chart_title) as android.widget.ImageView}
val Fragment.sitting_report_chart_title:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_chart_title) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.report_right_name2:MediumBoldTextView get() = findViewByIdCached(this,R.id.report_right_name2)
/**
 * report_right_name2 and report_right_name1 are both MediumBoldTextView. The order they appear in
 * this file has no effect on lookup or on display.
 */
val Activity.report_right_name2:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_right_name2) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.report_right_name2:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_right_name2) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.report_right_name1:MediumBoldTextView get() = findViewByIdCached(this,R.id.report_right_name1)
/**
 * The cast is to MediumBoldTextView. The Fragment form below resolves the same id through the same
 * cast.
 */
val Activity.report_right_name1:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_right_name1) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.report_right_name1:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_right_name1) as com.meldenix.cloud.ui.component.MediumBoldTextView}

/**
 * The return type is the library's LineChart with no as-cast on this private form. The public
 * forms below spell out the fully qualified class in their cast.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.chart1:LineChart get() = findViewByIdCached(this,R.id.chart1)
/**
 * LineChart comes from the MPAndroidChart library, com.github.mikephil.charting. The property
 * returns the inflated view itself, so data and styling set through it stay on that view.
 */
val Activity.chart1:LineChart get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.chart1) as com.github.mikephil.charting.charts.LineChart}
/**
 * For example, calling chart1 three times in a Fragment method makes three findViewByIdCached
 * calls with R.id.chart1, each cast again to LineChart.
 */
val Fragment.chart1:LineChart get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.chart1) as com.github.mikephil.charting.charts.LineChart}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_total_name:TextView get() = findViewByIdCached(this,R.id.tv_report_total_name)
/**
 * The tv_report_*_name and tv_report_*_value views in this block are mostly stock TextView.
 * tv_report_longsit_value and tv_report_trend_value are the exceptions, cast to
 * MediumBoldTextView.
 */
val Activity.tv_report_total_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_total_name) as android.widget.TextView}
val Fragment.tv_report_total_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_total_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_total_value:TextView get() = findViewByIdCached(this,R.id.tv_report_total_value)
/**
 * The cast is to a plain TextView, so any TextView subclass under R.id.tv_report_total_value
 * passes.
 */
val Activity.tv_report_total_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_total_value) as android.widget.TextView}
val Fragment.tv_report_total_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_total_value) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_alert_name:TextView get() = findViewByIdCached(this,R.id.tv_report_alert_name)
/**
 * The cast is to TextView. If this id is removed from the layout while the property is still read,
 * the null lookup result makes the cast throw.
 */
val Activity.tv_report_alert_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_alert_name) as android.widget.TextView}
val Fragment.tv_report_alert_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_alert_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_alert_value:TextView get() = findViewByIdCached(this,R.id.tv_report_alert_value)
/**
 * The cast is to TextView, matching tv_report_alert_name above. The two are fetched separately.
 */
val Activity.tv_report_alert_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_alert_value) as android.widget.TextView}
val Fragment.tv_report_alert_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_alert_value) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_report_longsit_rl:RelativeLayout get() = findViewByIdCached(this,R.id.sitting_report_longsit_rl)
/**
 * sitting_report_longsit_rl is cast to RelativeLayout, so the view under this id must be a
 * RelativeLayout or a subclass.
 */
val Activity.sitting_report_longsit_rl:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_longsit_rl) as android.widget.RelativeLayout}
val Fragment.sitting_report_longsit_rl:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_longsit_rl) as android.widget.RelativeLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_longsit_name:TextView get() = findViewByIdCached(this,R.id.tv_report_longsit_name)
/**
 * The cast is to a stock TextView, unlike tv_report_longsit_value, which uses MediumBoldTextView.
 */
val Activity.tv_report_longsit_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_name) as android.widget.TextView}
val Fragment.tv_report_longsit_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_longsit_ll:LinearLayout get() = findViewByIdCached(this,R.id.tv_report_longsit_ll)
/**
 * tv_report_longsit_ll is cast to LinearLayout despite its tv_ prefix. The layout must keep a
 * LinearLayout under this id.
 */
val Activity.tv_report_longsit_ll:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_ll) as android.widget.LinearLayout}
val Fragment.tv_report_longsit_ll:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_ll) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_longsit_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.tv_report_longsit_value)
/**
 * The cast is to MediumBoldTextView. Changing it to a plain TextView in the layout breaks this
 * read, but not reads of tv_report_longsit_name.
 */
val Activity.tv_report_longsit_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.tv_report_longsit_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_longsit_arrow_iv:ImageView get() = findViewByIdCached(this,R.id.tv_report_longsit_arrow_iv)
/**
 * tv_report_longsit_arrow_iv is cast to ImageView. Any ImageView subclass under this id passes.
 */
val Activity.tv_report_longsit_arrow_iv:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_arrow_iv) as android.widget.ImageView}
val Fragment.tv_report_longsit_arrow_iv:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_longsit_arrow_iv) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.report_happy_rl:RelativeLayout get() = findViewByIdCached(this,R.id.report_happy_rl)
/**
 * report_happy_rl is a RelativeLayout container, cast the same way as sitting_report_longsit_rl.
 */
val Activity.report_happy_rl:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_happy_rl) as android.widget.RelativeLayout}
val Fragment.report_happy_rl:RelativeLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.report_happy_rl) as android.widget.RelativeLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_happy_name:TextView get() = findViewByIdCached(this,R.id.tv_report_happy_name)
/**
 * The cast is to a stock TextView under R.id.tv_report_happy_name.
 */
val Activity.tv_report_happy_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_happy_name) as android.widget.TextView}
val Fragment.tv_report_happy_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_happy_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_happy_value:TextView get() = findViewByIdCached(this,R.id.tv_report_happy_value)
/**
 * The cast is to a stock TextView, unlike the happy value views in the jing_circle_small block,
 * which use MediumBoldTextView.
 */
val Activity.tv_report_happy_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_happy_value) as android.widget.TextView}
val Fragment.tv_report_happy_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_happy_value) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_sit_name:TextView get() = findViewByIdCached(this,R.id.tv_report_sit_name)
/**
 * tv_report_sit_name and tv_report_sit_value are both plain TextView casts, each resolved by its
 * own id.
 */
val Activity.tv_report_sit_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_sit_name) as android.widget.TextView}
val Fragment.tv_report_sit_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_sit_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_sit_value:TextView get() = findViewByIdCached(this,R.id.tv_report_sit_value)
/**
 * The cast is to TextView. A null lookup under R.id.tv_report_sit_value throws at this cast.
 */
val Activity.tv_report_sit_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_sit_value) as android.widget.TextView}
val Fragment.tv_report_sit_value:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_sit_value) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_trend_name:TextView get() = findViewByIdCached(this,R.id.tv_report_trend_name)
/**
 * The cast is to a stock TextView, whereas the matching value view tv_report_trend_value is a
 * MediumBoldTextView.
 */
val Activity.tv_report_trend_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_trend_name) as android.widget.TextView}
val Fragment.tv_report_trend_name:TextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_trend_name) as android.widget.TextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_report_trend_iv:ImageView get() = findViewByIdCached(this,R.id.sitting_report_trend_iv)
/**
 * sitting_report_trend_iv is cast to ImageView, so the layout must hold an ImageView or a subclass
 * under this id.
 */
val Activity.sitting_report_trend_iv:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_trend_iv) as android.widget.ImageView}
val Fragment.sitting_report_trend_iv:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_trend_iv) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_report_trend_value:MediumBoldTextView get() = findViewByIdCached(this,R.id.tv_report_trend_value)
/**
 * The cast is to MediumBoldTextView, so the layout must keep that class under
 * R.id.tv_report_trend_value.
 */
val Activity.tv_report_trend_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_trend_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}
val Fragment.tv_report_trend_value:MediumBoldTextView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.tv_report_trend_value) as com.meldenix.cloud.ui.component.MediumBoldTextView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_share_listpicture:LinearLayout get() = findViewByIdCached(this,R.id.sitting_share_listpicture)
/**
 * sitting_share_listpicture is cast to LinearLayout, not to an image or list widget. A different
 * container class under this id throws.
 */
val Activity.sitting_share_listpicture:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_listpicture) as android.widget.LinearLayout}
val Fragment.sitting_share_listpicture:LinearLayout get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_share_listpicture) as android.widget.LinearLayout}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.sitting_report_chart_title1:ImageView get() = findViewByIdCached(this,R.id.sitting_report_chart_title1)
/**
 * The cast is to ImageView. This is a separate id from sitting_report_chart_title, with its own
 * lookup.
 */
val Activity.sitting_report_chart_title1:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_chart_title1) as android.widget.ImageView}
val Fragment.sitting_report_chart_title1:ImageView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.sitting_report_chart_title1) as android.widget.ImageView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.recycler_view:RecyclerView get() = findViewByIdCached(this,R.id.recycler_view)
/**
 * This is androidx RecyclerView, not the legacy support-library class. A RecyclerView shows no
 * items until it has both an adapter and a layout manager, and neither is set in this getter.
 */
val Activity.recycler_view:RecyclerView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView}
val Fragment.recycler_view:RecyclerView get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView}

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.share_bottom_space:View get() = findViewByIdCached(this,R.id.share_bottom_space)
/**
 * share_bottom_space is the only accessor with no as-cast. Its declared type is View, so any view
 * class under R.id.share_bottom_space is accepted without a ClassCastException.
 */
val Activity.share_bottom_space:View get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.share_bottom_space)}
/**
 * The Fragment form has the same uncast body. Only the cast of the receiver to
 * AndroidExtensionsBase can throw ClassCastException here.
 */
val Fragment.share_bottom_space:View get() = (this as AndroidExtensionsBase).run {findViewByIdCached(this,R.id.share_bottom_space)}
