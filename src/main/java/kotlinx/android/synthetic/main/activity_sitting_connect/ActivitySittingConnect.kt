/*
 * Exposes the views of one layout as nullable properties on Activity and Fragment, with one
 * private lookup per id. Every public getter casts its receiver to AndroidExtensionsBase and reads
 * the private extension of the same name. That private extension passes the receiver and the R.id
 * constant to findViewByIdCached. Each private getter is the only place its id is looked up, so
 * both receiver kinds share one path. A receiver that does not implement AndroidExtensionsBase
 * fails the cast with ClassCastException on first access, and callers must handle the nullable
 * result.
 */
package kotlinx.android.synthetic.main.activity_sitting_connect

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private val AndroidExtensionsBase.ble_connecting: RelativeLayout?
	get() = findViewByIdCached<RelativeLayout>(this, R.id.ble_connecting)

/**
 * The cast changes the static receiver type, so the name resolves to the private
 * AndroidExtensionsBase property. Without the cast, the getter would resolve to itself and recurse
 * until the stack overflows.
 */
public val Activity.ble_connecting: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_connecting

/**
 * This takes the same route as the Activity variant: the fragment object itself must implement
 * AndroidExtensionsBase, or the cast throws before any lookup happens.
 */
public val Fragment.ble_connecting: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_connecting

/**
 * Each private getter pairs one R.id constant with one view type. Retyping or renaming a view
 * means changing this line and both public wrappers below together.
 */
private val AndroidExtensionsBase.ble_connect_loading_img: ImageView?
	get() = findViewByIdCached<ImageView>(this, R.id.ble_connect_loading_img)

public val Activity.ble_connect_loading_img: ImageView?
	get() = (this as AndroidExtensionsBase).ble_connect_loading_img

public val Fragment.ble_connect_loading_img: ImageView?
	get() = (this as AndroidExtensionsBase).ble_connect_loading_img

/**
 * Every read calls findViewByIdCached again, so a caller touching this layout several times in a
 * row can keep the result in a local val instead.
 */
private val AndroidExtensionsBase.ble_have_device: RelativeLayout?
	get() = findViewByIdCached<RelativeLayout>(this, R.id.ble_have_device)

public val Activity.ble_have_device: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device

public val Fragment.ble_have_device: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device

/**
 * ble_have_device_ll_outer and ble_have_device_ll are distinct ids with their own properties. The
 * shared prefix links them in no way in this code.
 */
private val AndroidExtensionsBase.ble_have_device_ll_outer: LinearLayout?
	get() = findViewByIdCached<LinearLayout>(this, R.id.ble_have_device_ll_outer)

public val Activity.ble_have_device_ll_outer: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device_ll_outer

public val Fragment.ble_have_device_ll_outer: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device_ll_outer

/**
 * ble_img_loading and ble_img_loading1 further down are separate ids of the same type. Swapping
 * one for the other still compiles, since both return ImageView?.
 */
private val AndroidExtensionsBase.ble_img_loading: ImageView?
	get() = findViewByIdCached<ImageView>(this, R.id.ble_img_loading)

public val Activity.ble_img_loading: ImageView?
	get() = (this as AndroidExtensionsBase).ble_img_loading

public val Fragment.ble_img_loading: ImageView?
	get() = (this as AndroidExtensionsBase).ble_img_loading

/**
 * This is a plain TextView, unlike the MediumBoldTextView properties elsewhere in this layout, so
 * only TextView members are available without a cast.
 */
private val AndroidExtensionsBase.ble_scan_subtitle: TextView?
	get() = findViewByIdCached<TextView>(this, R.id.ble_scan_subtitle)

public val Activity.ble_scan_subtitle: TextView?
	get() = (this as AndroidExtensionsBase).ble_scan_subtitle

public val Fragment.ble_scan_subtitle: TextView?
	get() = (this as AndroidExtensionsBase).ble_scan_subtitle

private val AndroidExtensionsBase.ble_have_device_ll: LinearLayout?
	get() = findViewByIdCached<LinearLayout>(this, R.id.ble_have_device_ll)

public val Activity.ble_have_device_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device_ll

public val Fragment.ble_have_device_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_have_device_ll

/**
 * Exposed as ListView?, so adapter and item calls need a null check or a safe call first.
 */
private val AndroidExtensionsBase.list_ble_device: ListView?
	get() = findViewByIdCached<ListView>(this, R.id.list_ble_device)

public val Activity.list_ble_device: ListView?
	get() = (this as AndroidExtensionsBase).list_ble_device

public val Fragment.list_ble_device: ListView?
	get() = (this as AndroidExtensionsBase).list_ble_device

private val AndroidExtensionsBase.ble_one_device_ll: LinearLayout?
	get() = findViewByIdCached<LinearLayout>(this, R.id.ble_one_device_ll)

public val Activity.ble_one_device_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_one_device_ll

public val Fragment.ble_one_device_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_one_device_ll

/**
 * This is typed as the project's MediumBoldTextView, so the type argument here and the wrappers'
 * return types must change together if the layout changes.
 */
private val AndroidExtensionsBase.ble_one_device_name: MediumBoldTextView?
	get() = findViewByIdCached<MediumBoldTextView>(this, R.id.ble_one_device_name)

public val Activity.ble_one_device_name: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).ble_one_device_name

public val Fragment.ble_one_device_name: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).ble_one_device_name

private val AndroidExtensionsBase.ble_searching_ll: LinearLayout?
	get() = findViewByIdCached<LinearLayout>(this, R.id.ble_searching_ll)

public val Activity.ble_searching_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_searching_ll

public val Fragment.ble_searching_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).ble_searching_ll

/**
 * This is declared only as View, so callers can set visibility or layout params but get no subtype
 * members without a further cast.
 */
private val AndroidExtensionsBase.ble_searching_device_top_space: View?
	get() = findViewByIdCached<View>(this, R.id.ble_searching_device_top_space)

public val Activity.ble_searching_device_top_space: View?
	get() = (this as AndroidExtensionsBase).ble_searching_device_top_space

public val Fragment.ble_searching_device_top_space: View?
	get() = (this as AndroidExtensionsBase).ble_searching_device_top_space

private val AndroidExtensionsBase.ble_searching_device_gif2: ImageView?
	get() = findViewByIdCached<ImageView>(this, R.id.ble_searching_device_gif2)

public val Activity.ble_searching_device_gif2: ImageView?
	get() = (this as AndroidExtensionsBase).ble_searching_device_gif2

public val Fragment.ble_searching_device_gif2: ImageView?
	get() = (this as AndroidExtensionsBase).ble_searching_device_gif2

/**
 * This is another plain View id. Its value is looked up independently of
 * ble_searching_device_top_space, and either may be null on its own.
 */
private val AndroidExtensionsBase.ble_searching_device_center_space: View?
	get() = findViewByIdCached<View>(this, R.id.ble_searching_device_center_space)

public val Activity.ble_searching_device_center_space: View?
	get() = (this as AndroidExtensionsBase).ble_searching_device_center_space

public val Fragment.ble_searching_device_center_space: View?
	get() = (this as AndroidExtensionsBase).ble_searching_device_center_space

private val AndroidExtensionsBase.ble_img_loading1: ImageView?
	get() = findViewByIdCached<ImageView>(this, R.id.ble_img_loading1)

public val Activity.ble_img_loading1: ImageView?
	get() = (this as AndroidExtensionsBase).ble_img_loading1

public val Fragment.ble_img_loading1: ImageView?
	get() = (this as AndroidExtensionsBase).ble_img_loading1

/**
 * next_step_btn_rl and next_step_btn below are separate lookups, so each can be null independently
 * of the other.
 */
private val AndroidExtensionsBase.next_step_btn_rl: RelativeLayout?
	get() = findViewByIdCached<RelativeLayout>(this, R.id.next_step_btn_rl)

public val Activity.next_step_btn_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).next_step_btn_rl

public val Fragment.next_step_btn_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).next_step_btn_rl

private val AndroidExtensionsBase.next_step_btn: MediumBoldTextView?
	get() = findViewByIdCached<MediumBoldTextView>(this, R.id.next_step_btn)

public val Activity.next_step_btn: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).next_step_btn

public val Fragment.next_step_btn: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).next_step_btn

/**
 * ble_have_device and ble_no_device are both RelativeLayout? with different ids, so the compiler
 * cannot catch one used in place of the other.
 */
private val AndroidExtensionsBase.ble_no_device: RelativeLayout?
	get() = findViewByIdCached<RelativeLayout>(this, R.id.ble_no_device)

public val Activity.ble_no_device: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_no_device

public val Fragment.ble_no_device: RelativeLayout?
	get() = (this as AndroidExtensionsBase).ble_no_device

/**
 * This is another plain View property, with the same limits as the searching spacers above.
 */
private val AndroidExtensionsBase.ble_no_device_top_space: View?
	get() = findViewByIdCached<View>(this, R.id.ble_no_device_top_space)

public val Activity.ble_no_device_top_space: View?
	get() = (this as AndroidExtensionsBase).ble_no_device_top_space

public val Fragment.ble_no_device_top_space: View?
	get() = (this as AndroidExtensionsBase).ble_no_device_top_space

/**
 * Typed as ImageView. It is a different id from ble_searching_device_gif2 despite the matching
 * suffix.
 */
private val AndroidExtensionsBase.ble_no_device_gif2: ImageView?
	get() = findViewByIdCached<ImageView>(this, R.id.ble_no_device_gif2)

public val Activity.ble_no_device_gif2: ImageView?
	get() = (this as AndroidExtensionsBase).ble_no_device_gif2

public val Fragment.ble_no_device_gif2: ImageView?
	get() = (this as AndroidExtensionsBase).ble_no_device_gif2

/**
 * A new id added to this layout follows the same three-part pattern: one private getter calling
 * findViewByIdCached, plus Activity and Fragment wrappers that cast and delegate.
 */
private val AndroidExtensionsBase.rescan_btn: MediumBoldTextView?
	get() = findViewByIdCached<MediumBoldTextView>(this, R.id.rescan_btn)

public val Activity.rescan_btn: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).rescan_btn

/**
 * Like every Fragment wrapper here, this reads through the fragment's own AndroidExtensionsBase
 * implementation, not through the hosting Activity's.
 */
public val Fragment.rescan_btn: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).rescan_btn
