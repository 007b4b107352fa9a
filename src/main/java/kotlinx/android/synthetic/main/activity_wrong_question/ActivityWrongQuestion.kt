/*
 * Exposes the views of the activity_wrong_question layout as typed properties on any Activity or
 * Fragment, so callers read wrong_question_back_btn instead of looking up an id. Each view gets
 * three accessors. A private inline one on AndroidExtensionsBase does the lookup by R.id through
 * findViewByIdCached. Public Activity and Fragment ones cast their receiver to
 * AndroidExtensionsBase and delegate to it. The properties hold no state of their own, and a
 * receiver that does not implement AndroidExtensionsBase throws ClassCastException on first
 * access.
 */
package kotlinx.android.synthetic.main.activity_wrong_question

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
 * The receiver is passed both as the object whose method runs and as its argument, so the lookup
 * runs against that same AndroidExtensionsBase. The type argument is what every caller receives,
 * so it must agree with the class the layout declares for this id.
 */
private inline val AndroidExtensionsBase.wrong_question_back_btn: ImageView
  get() = this.findViewByIdCached<ImageView>(this, R.id.wrong_question_back_btn)

/**
 * The cast is unchecked at compile time: any Activity compiles here, but one that does not
 * implement AndroidExtensionsBase fails with ClassCastException only when this getter runs.
 */
public val Activity.wrong_question_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_back_btn

/**
 * The cast is on the Fragment itself, not on its host Activity, so the Fragment subclass must
 * implement AndroidExtensionsBase for this to work.
 */
public val Fragment.wrong_question_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_back_btn

/**
 * MediumBoldTextView is a project view class; switching this widget's class in the layout means
 * changing this type argument and both public property types below together.
 */
private inline val AndroidExtensionsBase.wrong_question_select_all_btn: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_select_all_btn)

public val Activity.wrong_question_select_all_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_select_all_btn

public val Fragment.wrong_question_select_all_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_select_all_btn

/**
 * Being a getter rather than a stored field, every read calls the lookup again; any saving across
 * reads comes from findViewByIdCached, not from this property.
 */
private inline val AndroidExtensionsBase.wrong_question_title_tv: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_title_tv)

public val Activity.wrong_question_title_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_title_tv

public val Fragment.wrong_question_title_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_title_tv

/**
 * Private and inline, so this body is inlined into the two public getters below and cannot be
 * called from outside this file.
 */
private inline val AndroidExtensionsBase.wrong_question_cancel_btn: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_cancel_btn)

public val Activity.wrong_question_cancel_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_cancel_btn

public val Fragment.wrong_question_cancel_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_cancel_btn

/**
 * The multi-select and cancel buttons are separate ids, so each has its own lookup.
 */
private inline val AndroidExtensionsBase.wrong_question_multi_select_btn: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_multi_select_btn)

public val Activity.wrong_question_multi_select_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_multi_select_btn

public val Fragment.wrong_question_multi_select_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_multi_select_btn

/**
 * Ids without the wrong_question prefix share Android's single R.id namespace, so another layout
 * using object_rl gets the same integer, and the lookup returns whichever matching view the
 * receiver's hierarchy holds.
 */
private inline val AndroidExtensionsBase.object_rl: RelativeLayout
  get() = this.findViewByIdCached<RelativeLayout>(this, R.id.object_rl)

public val Activity.object_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).object_rl

public val Fragment.object_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).object_rl

/**
 * This screen has two RecyclerViews, object_recyclerView here and wrong_question_recyclerView
 * below; they are distinct ids, so mixing up the names attaches adapters to the wrong list.
 */
private inline val AndroidExtensionsBase.object_recyclerView: RecyclerView
  get() = this.findViewByIdCached<RecyclerView>(this, R.id.object_recyclerView)

public val Activity.object_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).object_recyclerView

public val Fragment.object_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).object_recyclerView

/**
 * Same pattern with ImageView as the requested type.
 */
private inline val AndroidExtensionsBase.manage_object_btn: ImageView
  get() = this.findViewByIdCached<ImageView>(this, R.id.manage_object_btn)

public val Activity.manage_object_btn: ImageView
  get() = (this as AndroidExtensionsBase).manage_object_btn

public val Fragment.manage_object_btn: ImageView
  get() = (this as AndroidExtensionsBase).manage_object_btn

/**
 * Typed as SmartRefreshLayout from the scwang library, so callers get that class's API directly
 * with no cast of their own.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
  get() = this.findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * The list the other wrong_question_* controls act on; looked up by its own id, independent of
 * object_recyclerView.
 */
private inline val AndroidExtensionsBase.wrong_question_recyclerView: RecyclerView
  get() = this.findViewByIdCached<RecyclerView>(this, R.id.wrong_question_recyclerView)

public val Activity.wrong_question_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).wrong_question_recyclerView

public val Fragment.wrong_question_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).wrong_question_recyclerView

/**
 * A RelativeLayout container; only its id ties it to the layout, so renaming the id in XML
 * requires renaming this property set too.
 */
private inline val AndroidExtensionsBase.wrong_question_empty_rl: RelativeLayout
  get() = this.findViewByIdCached<RelativeLayout>(this, R.id.wrong_question_empty_rl)

public val Activity.wrong_question_empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_empty_rl

public val Fragment.wrong_question_empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_empty_rl

/**
 * The bottom bar container; its save, delete and share children below are looked up as separate
 * ids, not through this parent.
 */
private inline val AndroidExtensionsBase.wrong_question_bottom_ll: LinearLayout
  get() = this.findViewByIdCached<LinearLayout>(this, R.id.wrong_question_bottom_ll)

public val Activity.wrong_question_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).wrong_question_bottom_ll

public val Fragment.wrong_question_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).wrong_question_bottom_ll

/**
 * Save is split into three ids (container, icon, label), each with its own accessor trio, so each
 * can be changed on its own.
 */
private inline val AndroidExtensionsBase.wrong_question_save_rl: RelativeLayout
  get() = this.findViewByIdCached<RelativeLayout>(this, R.id.wrong_question_save_rl)

public val Activity.wrong_question_save_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_save_rl

public val Fragment.wrong_question_save_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_save_rl

private inline val AndroidExtensionsBase.wrong_question_save_img: ImageView
  get() = this.findViewByIdCached<ImageView>(this, R.id.wrong_question_save_img)

public val Activity.wrong_question_save_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_save_img

public val Fragment.wrong_question_save_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_save_img

/**
 * The save label uses the same MediumBoldTextView type as the other labels in this layout.
 */
private inline val AndroidExtensionsBase.wrong_question_save_tv: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_save_tv)

public val Activity.wrong_question_save_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_save_tv

public val Fragment.wrong_question_save_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_save_tv

/**
 * Delete mirrors the save group: container, icon and label, each found by its own R.id.
 */
private inline val AndroidExtensionsBase.wrong_question_delete_rl: RelativeLayout
  get() = this.findViewByIdCached<RelativeLayout>(this, R.id.wrong_question_delete_rl)

public val Activity.wrong_question_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_delete_rl

public val Fragment.wrong_question_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_delete_rl

private inline val AndroidExtensionsBase.wrong_question_delete_img: ImageView
  get() = this.findViewByIdCached<ImageView>(this, R.id.wrong_question_delete_img)

public val Activity.wrong_question_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_delete_img

public val Fragment.wrong_question_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_delete_img

/**
 * Label of the delete group; the type argument must match the widget declared for this id.
 */
private inline val AndroidExtensionsBase.wrong_question_delete_tv: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_delete_tv)

public val Activity.wrong_question_delete_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_delete_tv

public val Fragment.wrong_question_delete_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_delete_tv

/**
 * Share repeats the same three-part group as save and delete.
 */
private inline val AndroidExtensionsBase.wrong_question_share_rl: RelativeLayout
  get() = this.findViewByIdCached<RelativeLayout>(this, R.id.wrong_question_share_rl)

public val Activity.wrong_question_share_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_share_rl

public val Fragment.wrong_question_share_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).wrong_question_share_rl

private inline val AndroidExtensionsBase.wrong_question_share_img: ImageView
  get() = this.findViewByIdCached<ImageView>(this, R.id.wrong_question_share_img)

public val Activity.wrong_question_share_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_share_img

public val Fragment.wrong_question_share_img: ImageView
  get() = (this as AndroidExtensionsBase).wrong_question_share_img

/**
 * The last accessor set, the share label, follows the same three-property pattern as every view
 * above.
 */
private inline val AndroidExtensionsBase.wrong_question_share_tv: MediumBoldTextView
  get() = this.findViewByIdCached<MediumBoldTextView>(this, R.id.wrong_question_share_tv)

public val Activity.wrong_question_share_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_share_tv

public val Fragment.wrong_question_share_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wrong_question_share_tv
