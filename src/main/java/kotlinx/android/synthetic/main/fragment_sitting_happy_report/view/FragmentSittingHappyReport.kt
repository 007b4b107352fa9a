/*
 * Typed lookups for one layout's views, built the same way as the day report ones. Each function
 * calls findViewById on the receiver with one resource ID. It returns the view as the expected
 * class, or null if no view in the receiver's subtree has that ID. Callers must null-check each
 * result, and repeated calls repeat the tree search.
 */
package kotlinx.android.synthetic.main.fragment_sitting_happy_report.view

import com.meldenix.cloud.R

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "USELESS_CAST",
        "unused"
)
/**
 * refresh_layout, fragment_day_sv, data_rl and chart1 share their IDs and return types with the
 * day report lookups, so the receiver decides which layout's view is found.
 */
fun android.view.View.getRefresh_layout(): com.scwang.smartrefresh.layout.SmartRefreshLayout? = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)

fun android.view.View.getFragment_day_sv(): android.widget.ScrollView? = findViewById<android.widget.ScrollView>(R.id.fragment_day_sv)

fun android.view.View.getData_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.data_rl)

fun android.view.View.getTv_report_right_value(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.tv_report_right_value)

/**
 * The alert texts come back as plain TextView, while the value view above is a MediumBoldTextView.
 * A view of another class raises ClassCastException instead of returning null.
 */
fun android.view.View.getTv_report_alert_han(): android.widget.TextView? = findViewById<android.widget.TextView>(R.id.tv_report_alert_han)

fun android.view.View.getTv_report_alert_per(): android.widget.TextView? = findViewById<android.widget.TextView>(R.id.tv_report_alert_per)

fun android.view.View.getChart1(): com.github.mikephil.charting.charts.BarChart? = findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart1)

fun android.view.View.getHappy_time_picture_list(): android.widget.LinearLayout? = findViewById<android.widget.LinearLayout>(R.id.happy_time_picture_list)

fun android.view.View.getRl_tool_bar_switch(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.rl_tool_bar_switch)

fun android.view.View.getSitting_happy_time_switch(): com.github.iielse.switchbutton.SwitchView? = findViewById<com.github.iielse.switchbutton.SwitchView>(R.id.sitting_happy_time_switch)

fun android.view.View.getRl_tool_bar(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.rl_tool_bar)

fun android.view.View.getEt_note_title_tv(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_note_title_tv)

fun android.view.View.getEt_alert_title_tv(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_alert_title_tv)

fun android.view.View.getSitting_happy_select_bar_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.sitting_happy_select_bar_rl)

/**
 * Each et_files_* lookup resolves its own ID, so the select-all, cancel and title views can each
 * be null independently.
 */
fun android.view.View.getEt_files_select_all_btn(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_files_select_all_btn)

fun android.view.View.getEt_files_no_title_tv(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_files_no_title_tv)

fun android.view.View.getEt_files_title_tv(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_files_title_tv)

fun android.view.View.getEt_files_cancel_btn(): com.meldenix.cloud.ui.component.MediumBoldTextView? = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.et_files_cancel_btn)

fun android.view.View.getEt_files_unselected_top_bar_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.et_files_unselected_top_bar_rl)

/**
 * Although named like the button lookups above, this returns a RelativeLayout, so
 * MediumBoldTextView methods are not available on it.
 */
fun android.view.View.getEt_files_multi_select_btn(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.et_files_multi_select_btn)

fun android.view.View.getLl_empty(): android.widget.LinearLayout? = findViewById<android.widget.LinearLayout>(R.id.ll_empty)

/**
 * Here R.id.recycler_view is typed as a plain RecyclerView, while the home lookups type the same
 * ID as a RecyclerViewPager. Since IDs are shared across layouts, only the receiver's hierarchy
 * decides what is found.
 */
fun android.view.View.getRecycler_view(): androidx.recyclerview.widget.RecyclerView? = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)

fun android.view.View.getEmpty_rl(): android.widget.RelativeLayout? = findViewById<android.widget.RelativeLayout>(R.id.empty_rl)
