/*
 * Exposes the views of one layout as read-only extension properties on Activity and on androidx
 * Fragment, 46 properties covering 23 ids, with two per id. Each getter casts its receiver to
 * AndroidExtensionsBase and passes it, together with an R.id constant, to findViewByIdCached,
 * whose generic result takes the property's declared widget class. Nothing is stored here: the
 * properties have no backing fields, so every read goes back through findViewByIdCached. Callers
 * can read them only on an Activity or Fragment that implements AndroidExtensionsBase, because the
 * cast is the sole path to a view.
 */
package kotlinx.android.synthetic.main.fragment_sitting_happy_report

import android.app.Activity

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

//region Views
val Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() {
        // The unchecked as-cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, and there is no fallback to Activity.findViewById.
        val base = this as AndroidExtensionsBase
        // base is passed both as the call's receiver and as its first argument. No explicit type
        // argument is given, so the result type is inferred from the declared SmartRefreshLayout
        // type of the property.
        return base.findViewByIdCached(base, R.id.refresh_layout)
    }
/**
 * This is the Fragment twin of the accessor above. Kotlin picks an extension at compile time by
 * the receiver's static type, so code inside a Fragment resolves to this version, not the Activity
 * one.
 */
val androidx.fragment.app.Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() {
        // The same cast rule applies to the Fragment: if it does not implement
        // AndroidExtensionsBase, the first read fails with ClassCastException, whether or not the
        // view exists in its layout.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.refresh_layout)
    }
/**
 * Every later pair repeats this two-line body and changes only the id and the declared class. When
 * adding a view, keep the id and the type identical in the Activity and Fragment versions, so one
 * id never carries two different expected classes.
 */
val Activity.fragment_day_sv: android.widget.ScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fragment_day_sv)
    }
val androidx.fragment.app.Fragment.fragment_day_sv: android.widget.ScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fragment_day_sv)
    }
val Activity.data_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.data_rl)
    }
val androidx.fragment.app.Fragment.data_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.data_rl)
    }
/**
 * The declared class is the project's own ui.component.MediumBoldTextView, not a platform widget.
 * If the layout changes this view's class, both accessors' types must be changed with it.
 */
val Activity.tv_report_right_value: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_right_value)
    }
val androidx.fragment.app.Fragment.tv_report_right_value: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_right_value)
    }
/**
 * tv_report_alert_han and tv_report_alert_per are separate ids, each read as a plain
 * android.widget.TextView, unlike the MediumBoldTextView above them.
 */
val Activity.tv_report_alert_han: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_han)
    }
val androidx.fragment.app.Fragment.tv_report_alert_han: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_han)
    }
val Activity.tv_report_alert_per: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_per)
    }
val androidx.fragment.app.Fragment.tv_report_alert_per: android.widget.TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_report_alert_per)
    }
/**
 * chart1 is read as MPAndroidChart's BarChart. The accessor only returns the view; any data, axes
 * or styling must be set by the caller.
 */
val Activity.chart1: com.github.mikephil.charting.charts.BarChart
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chart1)
    }
val androidx.fragment.app.Fragment.chart1: com.github.mikephil.charting.charts.BarChart
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chart1)
    }
/**
 * happy_time_picture_list is typed as a LinearLayout rather than a list widget, so callers get a
 * plain container for child views.
 */
val Activity.happy_time_picture_list: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.happy_time_picture_list)
    }
val androidx.fragment.app.Fragment.happy_time_picture_list: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.happy_time_picture_list)
    }
val Activity.rl_tool_bar_switch: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_tool_bar_switch)
    }
val androidx.fragment.app.Fragment.rl_tool_bar_switch: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_tool_bar_switch)
    }
/**
 * sitting_happy_time_switch comes from the third-party switchbutton library's SwitchView. Its type
 * here must match the widget class used in the layout for that id.
 */
val Activity.sitting_happy_time_switch: com.github.iielse.switchbutton.SwitchView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sitting_happy_time_switch)
    }
val androidx.fragment.app.Fragment.sitting_happy_time_switch: com.github.iielse.switchbutton.SwitchView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sitting_happy_time_switch)
    }
val Activity.rl_tool_bar: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_tool_bar)
    }
val androidx.fragment.app.Fragment.rl_tool_bar: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_tool_bar)
    }
val Activity.et_note_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_note_title_tv)
    }
val androidx.fragment.app.Fragment.et_note_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_note_title_tv)
    }
val Activity.et_alert_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_alert_title_tv)
    }
val androidx.fragment.app.Fragment.et_alert_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_alert_title_tv)
    }
/**
 * sitting_happy_select_bar_rl is another RelativeLayout container. Its children are reached
 * through their own accessors further down, not through this property.
 */
val Activity.sitting_happy_select_bar_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sitting_happy_select_bar_rl)
    }
val androidx.fragment.app.Fragment.sitting_happy_select_bar_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.sitting_happy_select_bar_rl)
    }
val Activity.et_files_select_all_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_select_all_btn)
    }
val androidx.fragment.app.Fragment.et_files_select_all_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_select_all_btn)
    }
val Activity.et_files_no_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_no_title_tv)
    }
val androidx.fragment.app.Fragment.et_files_no_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_no_title_tv)
    }
val Activity.et_files_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_title_tv)
    }
val androidx.fragment.app.Fragment.et_files_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_title_tv)
    }
val Activity.et_files_cancel_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_cancel_btn)
    }
val androidx.fragment.app.Fragment.et_files_cancel_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_cancel_btn)
    }
val Activity.et_files_unselected_top_bar_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_unselected_top_bar_rl)
    }
val androidx.fragment.app.Fragment.et_files_unselected_top_bar_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_unselected_top_bar_rl)
    }
/**
 * et_files_multi_select_btn is declared as a RelativeLayout, so callers receive a container view,
 * not a Button or TextView.
 */
val Activity.et_files_multi_select_btn: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_multi_select_btn)
    }
val androidx.fragment.app.Fragment.et_files_multi_select_btn: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_files_multi_select_btn)
    }
/**
 * ll_empty (a LinearLayout) and empty_rl (a RelativeLayout, at the end of the region) are distinct
 * ids with distinct types, and neither accessor falls back to the other.
 */
val Activity.ll_empty: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_empty)
    }
val androidx.fragment.app.Fragment.ll_empty: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_empty)
    }
/**
 * recycler_view returns the RecyclerView only; it does not attach an adapter or a layout manager.
 */
val Activity.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view)
    }
val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view)
    }
val Activity.empty_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.empty_rl)
    }
val androidx.fragment.app.Fragment.empty_rl: android.widget.RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        // Like every accessor in the region, empty_rl is a val with a getter only, so no view can
        // be replaced through these properties.
        return base.findViewByIdCached(base, R.id.empty_rl)
    }
//endregion
