/*
 * Exposes the views of one screen layout as typed, read-only properties on any Activity or
 * Fragment, so callers can write refresh_layout instead of looking the view up by id. Every view
 * uses the same three-part pattern. A private inline extension on AndroidExtensionsBase calls
 * findViewByIdCached with the matching R.id constant, and public Activity and Fragment extensions
 * cast the receiver to AndroidExtensionsBase and delegate to it. Extension properties cannot hold
 * backing fields, so no state lives here: each read runs the getter again, and any reuse of a
 * found view depends on findViewByIdCached. The receiver must implement AndroidExtensionsBase, or
 * the cast throws.
 */
package kotlinx.android.synthetic.main.activity_et_pics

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
 * Private and inline, so the lookup is written once per view and its body is copied into the two
 * public getters below. Code outside this file can only reach it through the Activity or Fragment
 * receiver. The AndroidExtensionsBase receiver itself is passed to findViewByIdCached together
 * with the id from the app's R class.
 */
private inline val AndroidExtensionsBase.rl_top_bar: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_top_bar)
  }

/**
 * The unchecked cast compiles for any Activity, but one that does not implement
 * AndroidExtensionsBase throws ClassCastException the first time this property is read.
 */
public val Activity.rl_top_bar: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_top_bar
  }

/**
 * Same cast rule as the Activity version: the Fragment instance itself, not its host activity,
 * must be the AndroidExtensionsBase.
 */
public val Fragment.rl_top_bar: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).rl_top_bar
  }

/**
 * The back button is typed as a plain ImageView, so only ImageView members are available without a
 * further cast.
 */
private inline val AndroidExtensionsBase.et_files_back_btn: ImageView
  get() {
    return findViewByIdCached(this, R.id.et_files_back_btn)
  }

/**
 * The two public getters differ only in receiver type and resolve to the same private lookup, so
 * an Activity and a Fragment reading et_files_back_btn each go through their own
 * AndroidExtensionsBase instance.
 */
public val Activity.et_files_back_btn: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_back_btn
  }

public val Fragment.et_files_back_btn: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_files_back_btn
  }

private inline val AndroidExtensionsBase.et_pick_date_rl: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.et_pick_date_rl)
  }

public val Activity.et_pick_date_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_pick_date_rl
  }

public val Fragment.et_pick_date_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_pick_date_rl
  }

/**
 * MediumBoldTextView is the project's own view type, and the accessors below return it as that
 * type, so callers reach its members without casting.
 */
private inline val AndroidExtensionsBase.et_date_title_tv: MediumBoldTextView
  get() {
    return findViewByIdCached(this, R.id.et_date_title_tv)
  }

public val Activity.et_date_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_date_title_tv
  }

public val Fragment.et_date_title_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_date_title_tv
  }

private inline val AndroidExtensionsBase.et_files_unselected_top_bar_rl: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.et_files_unselected_top_bar_rl)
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
    return findViewByIdCached(this, R.id.et_files_title_img)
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
 * Typed as a RelativeLayout, not a button class, so a click listener set through this property
 * goes on that whole container.
 */
private inline val AndroidExtensionsBase.et_files_multi_select_btn: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.et_files_multi_select_btn)
  }

public val Activity.et_files_multi_select_btn: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_multi_select_btn
  }

public val Fragment.et_files_multi_select_btn: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_multi_select_btn
  }

private inline val AndroidExtensionsBase.et_files_title_tv: MediumBoldTextView
  get() {
    return findViewByIdCached(this, R.id.et_files_title_tv)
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
    return findViewByIdCached(this, R.id.et_files_cancel_btn)
  }

public val Activity.et_files_cancel_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_cancel_btn
  }

public val Fragment.et_files_cancel_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_cancel_btn
  }

private inline val AndroidExtensionsBase.et_files_select_all_btn: MediumBoldTextView
  get() {
    return findViewByIdCached(this, R.id.et_files_select_all_btn)
  }

public val Activity.et_files_select_all_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_select_all_btn
  }

public val Fragment.et_files_select_all_btn: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_files_select_all_btn
  }

/**
 * SmartRefreshLayout comes from the com.scwang.smartrefresh library, not the Android framework, so
 * refresh callbacks are set through that library's API on the returned instance.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
  get() {
    return findViewByIdCached(this, R.id.refresh_layout)
  }

public val Activity.refresh_layout: SmartRefreshLayout
  get() {
    return (this as AndroidExtensionsBase).refresh_layout
  }

public val Fragment.refresh_layout: SmartRefreshLayout
  get() {
    return (this as AndroidExtensionsBase).refresh_layout
  }

/**
 * Typed as a RelativeLayout. Nothing here decides whether this view or the RecyclerView below is
 * visible; callers handle that.
 */
private inline val AndroidExtensionsBase.et_files_empty_rl: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.et_files_empty_rl)
  }

public val Activity.et_files_empty_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_empty_rl
  }

public val Fragment.et_files_empty_rl: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).et_files_empty_rl
  }

/**
 * This getter only finds the RecyclerView; attaching an adapter or layout manager is left to the
 * caller.
 */
private inline val AndroidExtensionsBase.et_files_recyclerView: RecyclerView
  get() {
    return findViewByIdCached(this, R.id.et_files_recyclerView)
  }

public val Activity.et_files_recyclerView: RecyclerView
  get() {
    return (this as AndroidExtensionsBase).et_files_recyclerView
  }

public val Fragment.et_files_recyclerView: RecyclerView
  get() {
    return (this as AndroidExtensionsBase).et_files_recyclerView
  }

/**
 * Bottom bar container. The pdf and delete entries that follow each come as a RelativeLayout, an
 * ImageView and a MediumBoldTextView, and each of those is looked up by its own id rather than
 * through this container.
 */
private inline val AndroidExtensionsBase.et_folder_bottom_ll: LinearLayout
  get() {
    return findViewByIdCached(this, R.id.et_folder_bottom_ll)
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
    return findViewByIdCached(this, R.id.et_folder_pdf_rl)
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
    return findViewByIdCached(this, R.id.et_folder_pdf_img)
  }

public val Activity.et_folder_pdf_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_img
  }

public val Fragment.et_folder_pdf_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_img
  }

private inline val AndroidExtensionsBase.et_folder_pdf_tv: MediumBoldTextView
  get() {
    return findViewByIdCached(this, R.id.et_folder_pdf_tv)
  }

public val Activity.et_folder_pdf_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_tv
  }

public val Fragment.et_folder_pdf_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_folder_pdf_tv
  }

private inline val AndroidExtensionsBase.et_folder_delete_rl: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.et_folder_delete_rl)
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
    return findViewByIdCached(this, R.id.et_folder_delete_img)
  }

public val Activity.et_folder_delete_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_img
  }

public val Fragment.et_folder_delete_img: ImageView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_img
  }

private inline val AndroidExtensionsBase.et_folder_delete_tv: MediumBoldTextView
  get() {
    return findViewByIdCached(this, R.id.et_folder_delete_tv)
  }

public val Activity.et_folder_delete_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_tv
  }

/**
 * To add another view from this layout, add the same trio: one private inline lookup on
 * AndroidExtensionsBase, then the public Activity and Fragment casts, all using the matching R.id
 * constant and the same property name.
 */
public val Fragment.et_folder_delete_tv: MediumBoldTextView
  get() {
    return (this as AndroidExtensionsBase).et_folder_delete_tv
  }
