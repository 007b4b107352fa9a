/*
 * Exposes views of one screen layout as typed extension properties on Activity and Fragment, each
 * found by its R.id constant. For every view, a private inline getter on AndroidExtensionsBase
 * calls findViewByIdCached with the receiver and the id. A public Activity getter and a public
 * Fragment getter cast their receiver to AndroidExtensionsBase and reuse that private getter. No
 * state is kept in this file; every read goes back to findViewByIdCached. Callers should read
 * these properties only on hosts that implement AndroidExtensionsBase and whose content holds
 * these ids.
 */
package kotlinx.android.synthetic.main.activity_sitting_happy_time

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Because this getter is inline, its body is copied into the two public getters below, so the
 * private property adds no call of its own at run time. The type argument sets the class the found
 * view is returned as.
 */
private inline val AndroidExtensionsBase.rl_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_top_bar)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only such hosts may read this property.
 */
public val Activity.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

/**
 * Same path as the Activity getter: a Fragment that is not an AndroidExtensionsBase fails the cast
 * in the same way.
 */
public val Fragment.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

private inline val AndroidExtensionsBase.et_files_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_files_back_btn)

public val Activity.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

public val Fragment.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

/**
 * The result is typed as MediumBoldTextView, so the view carrying this id in the host's layout
 * must be that class or a subclass of it for the typed result to hold.
 */
private inline val AndroidExtensionsBase.et_files_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_select_all_btn)

public val Activity.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

public val Fragment.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

private inline val AndroidExtensionsBase.et_files_no_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_no_title_tv)

public val Activity.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

public val Fragment.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

private inline val AndroidExtensionsBase.et_files_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_title_tv)

public val Activity.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

public val Fragment.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

private inline val AndroidExtensionsBase.et_files_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_cancel_btn)

public val Activity.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

public val Fragment.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

/**
 * Like every id here, this is an app-wide resource constant rather than one scoped to this layout,
 * so the lookup returns a view carrying it in the host's hierarchy, whatever layout put it there.
 */
private inline val AndroidExtensionsBase.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_files_unselected_top_bar_rl)

public val Activity.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

public val Fragment.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

private inline val AndroidExtensionsBase.et_files_title_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_files_title_img)

public val Activity.et_files_title_img: ImageView
    get() = (this as AndroidExtensionsBase).et_files_title_img

public val Fragment.et_files_title_img: ImageView
    get() = (this as AndroidExtensionsBase).et_files_title_img

/**
 * The multi-select control is typed as a RelativeLayout, not a button class, so callers reach
 * click handling through the plain View methods.
 */
private inline val AndroidExtensionsBase.et_files_multi_select_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_files_multi_select_btn)

public val Activity.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

public val Fragment.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

private inline val AndroidExtensionsBase.rl_tool_bar_switch: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_tool_bar_switch)

public val Activity.rl_tool_bar_switch: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar_switch

public val Fragment.rl_tool_bar_switch: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar_switch

private inline val AndroidExtensionsBase.sitting_happy_time_switch_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.sitting_happy_time_switch_title)

public val Activity.sitting_happy_time_switch_title: TextView
    get() = (this as AndroidExtensionsBase).sitting_happy_time_switch_title

public val Fragment.sitting_happy_time_switch_title: TextView
    get() = (this as AndroidExtensionsBase).sitting_happy_time_switch_title

/**
 * SwitchView comes from the switchbutton library rather than the platform widget set, so
 * switch-state calls use that library's API.
 */
private inline val AndroidExtensionsBase.sitting_happy_time_switch: SwitchView
    get() = findViewByIdCached<SwitchView>(this, R.id.sitting_happy_time_switch)

public val Activity.sitting_happy_time_switch: SwitchView
    get() = (this as AndroidExtensionsBase).sitting_happy_time_switch

public val Fragment.sitting_happy_time_switch: SwitchView
    get() = (this as AndroidExtensionsBase).sitting_happy_time_switch

private inline val AndroidExtensionsBase.rl_tool_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_tool_bar)

public val Activity.rl_tool_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar

public val Fragment.rl_tool_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar

private inline val AndroidExtensionsBase.et_note_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_note_title_tv)

public val Activity.et_note_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_note_title_tv

public val Fragment.et_note_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_note_title_tv

private inline val AndroidExtensionsBase.et_alert_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_alert_title_tv)

public val Activity.et_alert_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_alert_title_tv

public val Fragment.et_alert_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_alert_title_tv

/**
 * SmartRefreshLayout is the scwang library class, and it is reached through the same host cast as
 * every other view.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * Nothing in this file ties this empty-state container to refresh_layout or recycler_view, so
 * showing or hiding it is left to the callers.
 */
private inline val AndroidExtensionsBase.ll_empty: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.ll_empty)

public val Activity.ll_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_empty

public val Fragment.ll_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_empty

/**
 * This last accessor follows the same three-getter pattern. Adding a view means adding a private
 * inline getter plus Activity and Fragment wrappers that cast to AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view
