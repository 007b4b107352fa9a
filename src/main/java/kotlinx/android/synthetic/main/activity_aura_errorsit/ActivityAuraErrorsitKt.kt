/*
 * Maps eighteen view ids of this layout to typed properties on Activity and Fragment. Every id
 * follows one pattern: a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the receiver, and the declared property type picks the view class. Two public wrappers then
 * cast an Activity or a Fragment to AndroidExtensionsBase before delegating to that getter.
 * Reading any property therefore requires the receiver to implement that interface. The file
 * itself keeps no state.
 */
package kotlinx.android.synthetic.main.activity_aura_errorsit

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

/**
 * Because it is inline, this body is copied into both public wrappers below, and the
 * RelativeLayout return type is what fixes the type argument of findViewByIdCached.
 */
private inline val AndroidExtensionsBase.rl_top_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top_bar)

/**
 * The cast checks the activity itself, so an Activity that does not implement
 * AndroidExtensionsBase fails here with ClassCastException instead of returning null.
 */
public val Activity.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

/**
 * For fragments the cast is applied to the Fragment object, not to its host activity, so the
 * fragment class must implement AndroidExtensionsBase on its own.
 */
public val Fragment.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

private inline val AndroidExtensionsBase.et_files_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.et_files_back_btn)

public val Activity.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

public val Fragment.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

/**
 * MediumBoldTextView is the app's own component, and callers receive that type, so the element
 * behind this id is expected to be of that class.
 */
private inline val AndroidExtensionsBase.et_files_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_files_select_all_btn)

public val Activity.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

public val Fragment.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

private inline val AndroidExtensionsBase.et_files_no_title_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_files_no_title_tv)

public val Activity.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

public val Fragment.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

private inline val AndroidExtensionsBase.et_files_title_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_files_title_tv)

public val Activity.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

public val Fragment.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

private inline val AndroidExtensionsBase.et_files_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_files_cancel_btn)

public val Activity.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

public val Fragment.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

/**
 * The unselected top bar and the multi-select button further down are both exposed only as
 * RelativeLayout, so callers handle them as containers, not as text or image widgets.
 */
private inline val AndroidExtensionsBase.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.et_files_unselected_top_bar_rl)

public val Activity.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

public val Fragment.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

private inline val AndroidExtensionsBase.et_files_title_img: ImageView
    get() = findViewByIdCached(this, R.id.et_files_title_img)

public val Activity.et_files_title_img: ImageView
    get() = (this as AndroidExtensionsBase).et_files_title_img

public val Fragment.et_files_title_img: ImageView
    get() = (this as AndroidExtensionsBase).et_files_title_img

private inline val AndroidExtensionsBase.et_files_multi_select_btn: RelativeLayout
    get() = findViewByIdCached(this, R.id.et_files_multi_select_btn)

public val Activity.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

public val Fragment.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

/**
 * Property names mirror the R.id names one for one, so renaming an id in the layout means renaming
 * the matching three declarations here.
 */
private inline val AndroidExtensionsBase.rl_tool_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_tool_bar)

public val Activity.rl_tool_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar

public val Fragment.rl_tool_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_tool_bar

/**
 * et_note_title_tv and et_alert_title_tv follow the same pattern as the file title views, and each
 * is looked up by its own id.
 */
private inline val AndroidExtensionsBase.et_note_title_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_note_title_tv)

public val Activity.et_note_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_note_title_tv

public val Fragment.et_note_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_note_title_tv

private inline val AndroidExtensionsBase.et_alert_title_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.et_alert_title_tv)

public val Activity.et_alert_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_alert_title_tv

public val Fragment.et_alert_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_alert_title_tv

/**
 * SmartRefreshLayout is the only type here from the com.scwang library, so reading this property
 * needs that dependency on the classpath.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

private inline val AndroidExtensionsBase.ll_empty: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_empty)

public val Activity.ll_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_empty

public val Fragment.ll_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_empty

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

/**
 * The bottom strip, its delete container and the delete image are three separate lookups, and none
 * of them is found through another.
 */
private inline val AndroidExtensionsBase.et_folder_bottom_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.et_folder_bottom_ll)

public val Activity.et_folder_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_folder_bottom_ll

public val Fragment.et_folder_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_folder_bottom_ll

private inline val AndroidExtensionsBase.et_folder_delete_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.et_folder_delete_rl)

public val Activity.et_folder_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_delete_rl

public val Fragment.et_folder_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_delete_rl

/**
 * This is the last of the eighteen ids; adding a view to the layout means adding a private getter
 * plus Activity and Fragment wrappers in this same shape.
 */
private inline val AndroidExtensionsBase.et_folder_delete_img: ImageView
    get() = findViewByIdCached(this, R.id.et_folder_delete_img)

public val Activity.et_folder_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_delete_img

public val Fragment.et_folder_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_delete_img
