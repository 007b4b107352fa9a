/*
 * Typed getters for the views of the activity_et_wifi layout, each available on both Activity and
 * Fragment. Every public property casts its receiver to AndroidExtensionsBase and delegates to a
 * private inline getter. That getter passes the matching R.id constant to findViewByIdCached and
 * returns the view as the declared widget type. The host must therefore implement
 * AndroidExtensionsBase, and its layout must contain each requested id. The file holds no state of
 * its own; every read goes through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_et_wifi

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so its body is copied into both public getters below; the id and widget type
 * for this view are written only here.
 */
private inline val AndroidExtensionsBase.et_connect_wifi_top_bar: View
  get() = findViewByIdCached(this, R.id.et_connect_wifi_top_bar)

/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read of this property.
 */
val Activity.et_connect_wifi_top_bar: View
  get() = (this as AndroidExtensionsBase).et_connect_wifi_top_bar

/**
 * The same cast for Fragment, which reuses the private getter, so both host kinds resolve
 * R.id.et_connect_wifi_top_bar through one path.
 */
val Fragment.et_connect_wifi_top_bar: View
  get() = (this as AndroidExtensionsBase).et_connect_wifi_top_bar

/**
 * The declared type, MediumBoldTextView, is what callers receive, so it has to match the class of
 * the element with this id in the layout.
 */
private inline val AndroidExtensionsBase.et_connect_wifi_title: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.et_connect_wifi_title)

val Activity.et_connect_wifi_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_connect_wifi_title

val Fragment.et_connect_wifi_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_connect_wifi_title

private inline val AndroidExtensionsBase.tv_2_4g: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.tv_2_4g)

val Activity.tv_2_4g: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).tv_2_4g

val Fragment.tv_2_4g: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).tv_2_4g

/**
 * Again typed as MediumBoldTextView rather than plain TextView, so callers can use that subclass
 * without casting.
 */
private inline val AndroidExtensionsBase.et_connect_wifi_name_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.et_connect_wifi_name_tv)

val Activity.et_connect_wifi_name_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_connect_wifi_name_tv

val Fragment.et_connect_wifi_name_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_connect_wifi_name_tv

private inline val AndroidExtensionsBase.wifi_name_white_img: ImageView
  get() = findViewByIdCached(this, R.id.wifi_name_white_img)

val Activity.wifi_name_white_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_name_white_img

val Fragment.wifi_name_white_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_name_white_img

/**
 * Despite the button-like id, this getter returns a MediumBoldTextView; callers that attach click
 * handling work through that text view type.
 */
private inline val AndroidExtensionsBase.et_wifi_choose_wifi_btn: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.et_wifi_choose_wifi_btn)

val Activity.et_wifi_choose_wifi_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_wifi_choose_wifi_btn

val Fragment.et_wifi_choose_wifi_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_wifi_choose_wifi_btn

/**
 * Typed as NoHintEditText, so callers reach that EditText subclass's members directly; the text
 * entered here is read through this getter.
 */
private inline val AndroidExtensionsBase.et_connect_wifi_password_edt: NoHintEditText
  get() = findViewByIdCached(this, R.id.et_connect_wifi_password_edt)

val Activity.et_connect_wifi_password_edt: NoHintEditText
  get() = (this as AndroidExtensionsBase).et_connect_wifi_password_edt

val Fragment.et_connect_wifi_password_edt: NoHintEditText
  get() = (this as AndroidExtensionsBase).et_connect_wifi_password_edt

private inline val AndroidExtensionsBase.wifi_warn_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.wifi_warn_tv)

val Activity.wifi_warn_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wifi_warn_tv

val Fragment.wifi_warn_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).wifi_warn_tv

/**
 * Returns the RecyclerView itself; setting its adapter or layout manager is left to the caller.
 */
private inline val AndroidExtensionsBase.et_wifi_recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.et_wifi_recyclerView)

val Activity.et_wifi_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).et_wifi_recyclerView

val Fragment.et_wifi_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).et_wifi_recyclerView

/**
 * Plain View type: only View members are available here, whatever concrete class the layout uses
 * for this id.
 */
private inline val AndroidExtensionsBase.et_wifi_border: View
  get() = findViewByIdCached(this, R.id.et_wifi_border)

val Activity.et_wifi_border: View
  get() = (this as AndroidExtensionsBase).et_wifi_border

val Fragment.et_wifi_border: View
  get() = (this as AndroidExtensionsBase).et_wifi_border

private inline val AndroidExtensionsBase.et_wifi_no_wifi_img: ImageView
  get() = findViewByIdCached(this, R.id.et_wifi_no_wifi_img)

val Activity.et_wifi_no_wifi_img: ImageView
  get() = (this as AndroidExtensionsBase).et_wifi_no_wifi_img

val Fragment.et_wifi_no_wifi_img: ImageView
  get() = (this as AndroidExtensionsBase).et_wifi_no_wifi_img

/**
 * Typed as LinearLayout, so callers can change its children or orientation without a cast.
 */
private inline val AndroidExtensionsBase.wifi_anim_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.wifi_anim_ll)

val Activity.wifi_anim_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).wifi_anim_ll

val Fragment.wifi_anim_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).wifi_anim_ll

private inline val AndroidExtensionsBase.wifi_anim_view: View
  get() = findViewByIdCached(this, R.id.wifi_anim_view)

val Activity.wifi_anim_view: View
  get() = (this as AndroidExtensionsBase).wifi_anim_view

val Fragment.wifi_anim_view: View
  get() = (this as AndroidExtensionsBase).wifi_anim_view

private inline val AndroidExtensionsBase.wifi_anim_img: ImageView
  get() = findViewByIdCached(this, R.id.wifi_anim_img)

val Activity.wifi_anim_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_anim_img

val Fragment.wifi_anim_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_anim_img

/**
 * Like the other wifi_anim getters, this one only looks the view up; starting or stopping any
 * animation is left to the caller.
 */
private inline val AndroidExtensionsBase.wifi_anim_bg: View
  get() = findViewByIdCached(this, R.id.wifi_anim_bg)

val Activity.wifi_anim_bg: View
  get() = (this as AndroidExtensionsBase).wifi_anim_bg

val Fragment.wifi_anim_bg: View
  get() = (this as AndroidExtensionsBase).wifi_anim_bg

private inline val AndroidExtensionsBase.wifi_fold_anim_img: ImageView
  get() = findViewByIdCached(this, R.id.wifi_fold_anim_img)

val Activity.wifi_fold_anim_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_fold_anim_img

val Fragment.wifi_fold_anim_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_fold_anim_img

private inline val AndroidExtensionsBase.wifi_fold_anim_bg: View
  get() = findViewByIdCached(this, R.id.wifi_fold_anim_bg)

val Activity.wifi_fold_anim_bg: View
  get() = (this as AndroidExtensionsBase).wifi_fold_anim_bg

val Fragment.wifi_fold_anim_bg: View
  get() = (this as AndroidExtensionsBase).wifi_fold_anim_bg

/**
 * Declared as a plain TextView, unlike most text views in this file, which are typed
 * MediumBoldTextView.
 */
private inline val AndroidExtensionsBase.no_wifi_tv: TextView
  get() = findViewByIdCached(this, R.id.no_wifi_tv)

val Activity.no_wifi_tv: TextView
  get() = (this as AndroidExtensionsBase).no_wifi_tv

val Fragment.no_wifi_tv: TextView
  get() = (this as AndroidExtensionsBase).no_wifi_tv

/**
 * Group is a ConstraintLayout helper. Setting its visibility also sets the visibility of every
 * view it references, so one call shows or hides that whole set.
 */
private inline val AndroidExtensionsBase.no_wifi_group: Group
  get() = findViewByIdCached(this, R.id.no_wifi_group)

val Activity.no_wifi_group: Group
  get() = (this as AndroidExtensionsBase).no_wifi_group

val Fragment.no_wifi_group: Group
  get() = (this as AndroidExtensionsBase).no_wifi_group

/**
 * A second Group. Showing it while the no-Wi-Fi group is hidden switches between two sets of
 * views; if both groups reference the same view, whichever group updates last decides that view's
 * visibility.
 */
private inline val AndroidExtensionsBase.wifi_list_group: Group
  get() = findViewByIdCached(this, R.id.wifi_list_group)

val Activity.wifi_list_group: Group
  get() = (this as AndroidExtensionsBase).wifi_list_group

val Fragment.wifi_list_group: Group
  get() = (this as AndroidExtensionsBase).wifi_list_group

/**
 * The third Group follows the same visibility rule as the two above.
 */
private inline val AndroidExtensionsBase.wifi_input_group: Group
  get() = findViewByIdCached(this, R.id.wifi_input_group)

val Activity.wifi_input_group: Group
  get() = (this as AndroidExtensionsBase).wifi_input_group

/**
 * To add a view, repeat the three-part pattern: a private getter with its R.id, then the Activity
 * and Fragment casts.
 */
val Fragment.wifi_input_group: Group
  get() = (this as AndroidExtensionsBase).wifi_input_group
