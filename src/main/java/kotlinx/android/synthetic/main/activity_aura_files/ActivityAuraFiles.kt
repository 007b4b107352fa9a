/*
 * Exposes typed getters for the views of one screen layout, one property per view id, so activity
 * or fragment code can name a view directly instead of calling a lookup. Each id has three
 * getters. A private inline one on AndroidExtensionsBase asks findViewByIdCached for the view,
 * passing its own receiver and the R.id constant. Public Activity and Fragment getters cast their
 * receiver to AndroidExtensionsBase and read that private getter. Any host that reads these
 * properties must therefore implement AndroidExtensionsBase, or the cast fails at run time.
 */
package kotlinx.android.synthetic.main.activity_aura_files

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

// Activities and fragments reach the cached lookup through the AndroidExtensionsBase they are compiled to implement.
private inline val AndroidExtensionsBase.rl_top_bar: RelativeLayout
  get() {
    // The type argument must match the property's declared type; if the view's class changes in
    // the layout, update both together.
    return findViewByIdCached<RelativeLayout>(this, R.id.rl_top_bar)
  }

/**
 * The cast is not checked by the compiler, so an Activity that does not implement
 * AndroidExtensionsBase gets a ClassCastException here instead of a view.
 */
public val Activity.rl_top_bar: RelativeLayout
  get() {
    // The private getter is inline, so its body is copied in here; callers outside this file can
    // reach the lookup only through the public Activity and Fragment properties.
    return (this as AndroidExtensionsBase).rl_top_bar
  }

/**
 * Works like the Activity version, and the Fragment needs the same AndroidExtensionsBase receiver
 * or the cast throws.
 */
public val Fragment.rl_top_bar: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_top_bar
  }

private inline val AndroidExtensionsBase.et_files_back_btn: ImageView
  get() {
    // Traced path: reading activity.et_files_back_btn casts the activity, inlines this getter and
    // ends in findViewByIdCached<ImageView>(activity, R.id.et_files_back_btn).
    return findViewByIdCached<ImageView>(this, R.id.et_files_back_btn)
  }

public val Activity.et_files_back_btn: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_back_btn
  }

public val Fragment.et_files_back_btn: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_back_btn
  }

private inline val AndroidExtensionsBase.et_files_select_all_btn: MediumBoldTextView
  get() {
    // The same MediumBoldTextView type argument is used by the other text getters below,
    // et_files_no_title_tv, et_files_title_tv and et_files_cancel_btn.
    return findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_select_all_btn)
  }

public val Activity.et_files_select_all_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_select_all_btn
  }

public val Fragment.et_files_select_all_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_select_all_btn
  }

private inline val AndroidExtensionsBase.et_files_no_title_tv: MediumBoldTextView
  get() {
    return findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_no_title_tv)
  }

public val Activity.et_files_no_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_no_title_tv
  }

public val Fragment.et_files_no_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_no_title_tv
  }

private inline val AndroidExtensionsBase.et_files_title_tv: MediumBoldTextView
  get() {
    return findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_title_tv)
  }

public val Activity.et_files_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_title_tv
  }

public val Fragment.et_files_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_title_tv
  }

private inline val AndroidExtensionsBase.et_files_cancel_btn: MediumBoldTextView
  get() {
    return findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_cancel_btn)
  }

public val Activity.et_files_cancel_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_cancel_btn
  }

public val Fragment.et_files_cancel_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_cancel_btn
  }

/**
 * This getter and rl_top_bar both return RelativeLayout but use different ids, so they are
 * separate lookups.
 */
private inline val AndroidExtensionsBase.et_files_unselected_top_bar_rl: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.et_files_unselected_top_bar_rl)
  }

public val Activity.et_files_unselected_top_bar_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl
  }

public val Fragment.et_files_unselected_top_bar_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl
  }

private inline val AndroidExtensionsBase.et_files_title_img: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, R.id.et_files_title_img)
  }

public val Activity.et_files_title_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_title_img
  }

public val Fragment.et_files_title_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_title_img
  }

/**
 * Although the name ends in btn, the view is requested as a RelativeLayout, so click handling
 * attaches to that container.
 */
private inline val AndroidExtensionsBase.et_files_multi_select_btn: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.et_files_multi_select_btn)
  }

public val Activity.et_files_multi_select_btn: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_multi_select_btn
  }

public val Fragment.et_files_multi_select_btn: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_multi_select_btn
  }

private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
  get() {
    // SmartRefreshLayout comes from the scwang smartrefresh library; its only tie to this file is
    // that it is the type requested here.
    return findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)
  }

public val Activity.refresh_layout: SmartRefreshLayout
  get() {
    return (this as AndroidExtensionsBase).refresh_layout
  }

public val Fragment.refresh_layout: SmartRefreshLayout
  get() {
    return (this as AndroidExtensionsBase).refresh_layout
  }

private inline val AndroidExtensionsBase.ll_empty: LinearLayout
  get() {
    // This getter and et_folder_bottom_ll both return LinearLayout, and each is keyed only by its
    // own id.
    return findViewByIdCached<LinearLayout>(this, R.id.ll_empty)
  }

public val Activity.ll_empty: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).ll_empty
  }

public val Fragment.ll_empty: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).ll_empty
  }

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
  get() {
    // A RecyclerView returned here exposes the full RecyclerView API; adapters or layout managers
    // are set by the caller, not by this getter.
    return findViewByIdCached<RecyclerView>(this, R.id.recycler_view)
  }

public val Activity.recycler_view: RecyclerView
  get() {
    return (this as AndroidExtensionsBase).recycler_view
  }

public val Fragment.recycler_view: RecyclerView
  get() {
    return (this as AndroidExtensionsBase).recycler_view
  }

private inline val AndroidExtensionsBase.et_folder_bottom_ll: LinearLayout
  get() {
    // The et_folder getters from here to the end form pairs for the bottom bar: a RelativeLayout
    // container followed by an ImageView for pdf, share, move and delete.
    return findViewByIdCached<LinearLayout>(this, R.id.et_folder_bottom_ll)
  }

public val Activity.et_folder_bottom_ll: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_bottom_ll
  }

public val Fragment.et_folder_bottom_ll: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_bottom_ll
  }

private inline val AndroidExtensionsBase.et_folder_pdf_rl: RelativeLayout
  get() {
    // Each container and its image are separate lookups with their own ids, so changing one does
    // not affect the other.
    return findViewByIdCached<RelativeLayout>(this, R.id.et_folder_pdf_rl)
  }

public val Activity.et_folder_pdf_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_rl
  }

public val Fragment.et_folder_pdf_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_rl
  }

private inline val AndroidExtensionsBase.et_folder_pdf_img: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, R.id.et_folder_pdf_img)
  }

public val Activity.et_folder_pdf_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_img
  }

public val Fragment.et_folder_pdf_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_img
  }

/**
 * Follows the same container-then-image order as the pdf pair above.
 */
private inline val AndroidExtensionsBase.et_folder_share_rl: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.et_folder_share_rl)
  }

public val Activity.et_folder_share_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_share_rl
  }

public val Fragment.et_folder_share_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_share_rl
  }

private inline val AndroidExtensionsBase.et_folder_share_img: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, R.id.et_folder_share_img)
  }

public val Activity.et_folder_share_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_share_img
  }

public val Fragment.et_folder_share_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_share_img
  }

/**
 * Any id renamed in the layout must be renamed in all three getters, because the private getter
 * holds the only reference to the R.id constant.
 */
private inline val AndroidExtensionsBase.et_folder_move_rl: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.et_folder_move_rl)
  }

public val Activity.et_folder_move_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_move_rl
  }

public val Fragment.et_folder_move_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_move_rl
  }

private inline val AndroidExtensionsBase.et_folder_move_img: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, R.id.et_folder_move_img)
  }

public val Activity.et_folder_move_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_move_img
  }

public val Fragment.et_folder_move_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_move_img
  }

/**
 * Last container of the bottom bar; its image follows immediately below.
 */
private inline val AndroidExtensionsBase.et_folder_delete_rl: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.et_folder_delete_rl)
  }

public val Activity.et_folder_delete_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_rl
  }

public val Fragment.et_folder_delete_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_rl
  }

private inline val AndroidExtensionsBase.et_folder_delete_img: ImageView
  get() {
    // This is the last private lookup in the file; new views are added by copying this
    // three-getter group with a new id and type.
    return findViewByIdCached<ImageView>(this, R.id.et_folder_delete_img)
  }

public val Activity.et_folder_delete_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_img
  }

/**
 * Works like the other Fragment getters and depends on the same AndroidExtensionsBase cast.
 */
public val Fragment.et_folder_delete_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_img
  }
