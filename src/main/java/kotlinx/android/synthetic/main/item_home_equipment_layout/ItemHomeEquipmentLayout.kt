/*
 * Gives an Activity or Fragment typed, nullable getters for the five views of the home equipment
 * item: two RelativeLayouts, two ImageViews and a MediumBoldTextView. Every view follows one
 * pattern. A private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * view's R.id, and an Activity getter and a Fragment getter wrap it, each casting its receiver to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_home_equipment_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The type is nullable, so callers must be ready for a null result, for example by using safe
 * calls.
 */
private inline val AndroidExtensionsBase.equipment_rl: RelativeLayout?
	get() = findViewByIdCached(this, R.id.equipment_rl)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase.
 */
val Activity.equipment_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).equipment_rl

val Fragment.equipment_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).equipment_rl

private inline val AndroidExtensionsBase.home_item_shadow_img: ImageView?
	get() = findViewByIdCached(this, R.id.home_item_shadow_img)

val Activity.home_item_shadow_img: ImageView?
	get() = (this as AndroidExtensionsBase).home_item_shadow_img

val Fragment.home_item_shadow_img: ImageView?
	get() = (this as AndroidExtensionsBase).home_item_shadow_img

private inline val AndroidExtensionsBase.home_item_rl: RelativeLayout?
	get() = findViewByIdCached(this, R.id.home_item_rl)

val Activity.home_item_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).home_item_rl

val Fragment.home_item_rl: RelativeLayout?
	get() = (this as AndroidExtensionsBase).home_item_rl

private inline val AndroidExtensionsBase.equipment_name_tv: MediumBoldTextView?
	get() = findViewByIdCached(this, R.id.equipment_name_tv)

val Activity.equipment_name_tv: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).equipment_name_tv

val Fragment.equipment_name_tv: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).equipment_name_tv

private inline val AndroidExtensionsBase.equipment_name_img: ImageView?
	get() = findViewByIdCached(this, R.id.equipment_name_img)

val Activity.equipment_name_img: ImageView?
	get() = (this as AndroidExtensionsBase).equipment_name_img

val Fragment.equipment_name_img: ImageView?
	get() = (this as AndroidExtensionsBase).equipment_name_img
