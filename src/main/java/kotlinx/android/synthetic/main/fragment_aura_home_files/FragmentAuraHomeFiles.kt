/*
 * Gives Activity and Fragment receivers typed access to the views of the aura home files screen:
 * the current-item row, the top-bar controls, the refresh layout and its list, and the empty,
 * wrong-question and loading containers. Each view has one private inline getter that asks
 * AndroidExtensionsBase for the id. It also has two public getters that cast their receiver to
 * that type and reuse the private getter. Nothing is stored here, and any caching lives behind
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_aura_home_files

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Activity and Fragment receivers are looked up through the view cache of AndroidExtensionsBase
private inline val AndroidExtensionsBase.aura_home_current_item_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_current_item_rl)

/**
 * An Activity receiver must implement AndroidExtensionsBase. Otherwise the cast throws
 * ClassCastException on first access, before any lookup runs.
 */
public val Activity.aura_home_current_item_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_current_item_rl

/**
 * Fragments follow the same cast rule, so a Fragment that is not an AndroidExtensionsBase cannot
 * use any property in this file.
 */
public val Fragment.aura_home_current_item_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_current_item_rl

/**
 * Because the getter is private and inline, its body is copied into both public getters below.
 * That leaves one place to change the id or type for this view.
 */
private inline val AndroidExtensionsBase.aura_home_current_item_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_current_item_img)

public val Activity.aura_home_current_item_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_current_item_img

public val Fragment.aura_home_current_item_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_current_item_img

/**
 * The type argument MediumBoldTextView is passed to the cached lookup and is the static type
 * callers receive. If the widget class in the layout changes, it must be changed here too.
 */
private inline val AndroidExtensionsBase.aura_home_current_item_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_home_current_item_tv)

public val Activity.aura_home_current_item_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_current_item_tv

public val Fragment.aura_home_current_item_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_current_item_tv

private inline val AndroidExtensionsBase.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_unselected_top_bar_rl)

public val Activity.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_unselected_top_bar_rl

public val Fragment.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_unselected_top_bar_rl

/**
 * The add control is looked up and returned as a RelativeLayout, so callers see only the
 * container's API on it; the multi-select control below is typed the same way.
 */
private inline val AndroidExtensionsBase.aura_home_add_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_add_btn)

public val Activity.aura_home_add_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_add_btn

public val Fragment.aura_home_add_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_add_btn

private inline val AndroidExtensionsBase.aura_home_multi_select_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_multi_select_btn)

public val Activity.aura_home_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_multi_select_btn

public val Fragment.aura_home_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_multi_select_btn

/**
 * Select-all and cancel share the MediumBoldTextView type with the current-item label and the
 * files title, and all four are resolved through the same cached lookup.
 */
private inline val AndroidExtensionsBase.aura_home_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_home_select_all_btn)

public val Activity.aura_home_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_select_all_btn

public val Fragment.aura_home_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_select_all_btn

private inline val AndroidExtensionsBase.aura_home_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_home_cancel_btn)

public val Activity.aura_home_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_cancel_btn

public val Fragment.aura_home_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_cancel_btn

private inline val AndroidExtensionsBase.aura_files_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_files_title_tv)

public val Activity.aura_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_files_title_tv

public val Fragment.aura_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_files_title_tv

/**
 * The refresh layout's type comes from the imported SmartRefresh library. The lookup is by
 * R.id.refresh_layout, like every other view here.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * The empty-state container is declared LinearLayout, so code that reads it gets only
 * LinearLayout's API.
 */
private inline val AndroidExtensionsBase.aura_mate_empty_rl: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.aura_mate_empty_rl)

public val Activity.aura_mate_empty_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).aura_mate_empty_rl

public val Fragment.aura_mate_empty_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).aura_mate_empty_rl

/**
 * This list is an androidx RecyclerView, unlike the RecyclerViewPager that the aura home layout
 * exposes under recycler_view.
 */
private inline val AndroidExtensionsBase.aura_home_recyclerView: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.aura_home_recyclerView)

public val Activity.aura_home_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView

public val Fragment.aura_home_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView

/**
 * The wrong-question container follows the same three-getter shape. Adding a new view means adding
 * all three getters so that both kinds of receiver can reach it.
 */
private inline val AndroidExtensionsBase.wrong_question_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.wrong_question_rl)

public val Activity.wrong_question_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).wrong_question_rl

public val Fragment.wrong_question_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).wrong_question_rl

private inline val AndroidExtensionsBase.loading_container: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.loading_container)

public val Activity.loading_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_container

public val Fragment.loading_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_container
