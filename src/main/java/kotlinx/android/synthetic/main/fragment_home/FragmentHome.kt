/*
 * Gives typed access to views of a home screen layout from an Activity or a Fragment, with three
 * extension properties for each view id: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment. The public getters cast their receiver to AndroidExtensionsBase. They
 * then hand the id and the expected view class to its findViewByIdCached, passing the base both as
 * receiver and as first argument. Any Activity or Fragment read through these properties therefore
 * has to implement AndroidExtensionsBase. Nothing is stored in this file, and every read calls
 * findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.fragment_home

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.damping.VerticalRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This form is for code that already holds an AndroidExtensionsBase. The type argument
 * RelativeLayout fixes what the call returns for R.id.rl_default.
 */
private val AndroidExtensionsBase.rl_default: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.rl_default)
	}

/**
 * The cast `this as AndroidExtensionsBase` throws ClassCastException for an Activity that does not
 * implement it, and it does so before any lookup happens.
 */
public val Activity.rl_default: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.rl_default)
	}

/**
 * Follows the same path as the Activity form. A Fragment is accepted only if it is itself an
 * AndroidExtensionsBase, so the cast, not the lookup, is the first point of failure.
 */
public val Fragment.rl_default: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.rl_default)
	}

private val AndroidExtensionsBase.has_equipment_top_bar_rl: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.has_equipment_top_bar_rl)
	}

public val Activity.has_equipment_top_bar_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.has_equipment_top_bar_rl)
	}

public val Fragment.has_equipment_top_bar_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.has_equipment_top_bar_rl)
	}

/**
 * For has_equipment_add_btn the type argument is ImageView, so callers get ImageView methods
 * without a cast of their own.
 */
private val AndroidExtensionsBase.has_equipment_add_btn: ImageView
    get() {
		return findViewByIdCached<ImageView>(this, R.id.has_equipment_add_btn)
	}

public val Activity.has_equipment_add_btn: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.has_equipment_add_btn)
	}

public val Fragment.has_equipment_add_btn: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.has_equipment_add_btn)
	}

/**
 * home_list is typed as VerticalRecyclerView from the damping package, not as a plain
 * RecyclerView. Keep the three type arguments for this id identical, since each property takes its
 * return type from them.
 */
private val AndroidExtensionsBase.home_list: VerticalRecyclerView
    get() {
		return findViewByIdCached<VerticalRecyclerView>(this, R.id.home_list)
	}

public val Activity.home_list: VerticalRecyclerView
    get() {
		// The cast result is kept in a local so that one object serves as both receiver and first
		// argument of findViewByIdCached.
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<VerticalRecyclerView>(base, R.id.home_list)
	}

public val Fragment.home_list: VerticalRecyclerView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<VerticalRecyclerView>(base, R.id.home_list)
	}

/**
 * index_no_equipment_container, like the other no_equipment ids below, is resolved by the same
 * call. None of these properties checks which of the views is visible.
 */
private val AndroidExtensionsBase.index_no_equipment_container: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.index_no_equipment_container)
	}

public val Activity.index_no_equipment_container: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.index_no_equipment_container)
	}

public val Fragment.index_no_equipment_container: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.index_no_equipment_container)
	}

private val AndroidExtensionsBase.no_equipment_bg_img: ImageView
    get() {
		return findViewByIdCached<ImageView>(this, R.id.no_equipment_bg_img)
	}

public val Activity.no_equipment_bg_img: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_bg_img)
	}

public val Fragment.no_equipment_bg_img: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_bg_img)
	}

/**
 * no_equipment_bg_ll is the only LinearLayout in this file, so its type argument differs from the
 * RelativeLayout and ImageView ones around it.
 */
private val AndroidExtensionsBase.no_equipment_bg_ll: LinearLayout
    get() {
		return findViewByIdCached<LinearLayout>(this, R.id.no_equipment_bg_ll)
	}

public val Activity.no_equipment_bg_ll: LinearLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<LinearLayout>(base, R.id.no_equipment_bg_ll)
	}

public val Fragment.no_equipment_bg_ll: LinearLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<LinearLayout>(base, R.id.no_equipment_bg_ll)
	}

private val AndroidExtensionsBase.no_equipment_title_add_btn: ImageView
    get() {
		return findViewByIdCached<ImageView>(this, R.id.no_equipment_title_add_btn)
	}

public val Activity.no_equipment_title_add_btn: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_title_add_btn)
	}

public val Fragment.no_equipment_title_add_btn: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_title_add_btn)
	}

/**
 * no_equipment_add_btn resolves to a RelativeLayout. has_equipment_add_btn and
 * no_equipment_title_add_btn, by contrast, are ImageViews.
 */
private val AndroidExtensionsBase.no_equipment_add_btn: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.no_equipment_add_btn)
	}

public val Activity.no_equipment_add_btn: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.no_equipment_add_btn)
	}

/**
 * Fragment forms take no view argument. The Fragment itself, cast to AndroidExtensionsBase, is the
 * only input besides the id.
 */
public val Fragment.no_equipment_add_btn: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.no_equipment_add_btn)
	}

private val AndroidExtensionsBase.no_equipment_add_rl: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.no_equipment_add_rl)
	}

public val Activity.no_equipment_add_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.no_equipment_add_rl)
	}

public val Fragment.no_equipment_add_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.no_equipment_add_rl)
	}

private val AndroidExtensionsBase.no_equipment_add_top_img: ImageView
    get() {
		return findViewByIdCached<ImageView>(this, R.id.no_equipment_add_top_img)
	}

public val Activity.no_equipment_add_top_img: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_add_top_img)
	}

public val Fragment.no_equipment_add_top_img: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_add_top_img)
	}

/**
 * index_no_equipment_bottom_rl and no_equipment_bg_mini_icon close the list. Adding a view means
 * adding all three properties with a matching id and type.
 */
private val AndroidExtensionsBase.index_no_equipment_bottom_rl: RelativeLayout
    get() {
		return findViewByIdCached<RelativeLayout>(this, R.id.index_no_equipment_bottom_rl)
	}

public val Activity.index_no_equipment_bottom_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.index_no_equipment_bottom_rl)
	}

public val Fragment.index_no_equipment_bottom_rl: RelativeLayout
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.index_no_equipment_bottom_rl)
	}

private val AndroidExtensionsBase.no_equipment_bg_mini_icon: ImageView
    get() {
		return findViewByIdCached<ImageView>(this, R.id.no_equipment_bg_mini_icon)
	}

public val Activity.no_equipment_bg_mini_icon: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_bg_mini_icon)
	}

/**
 * As with every Fragment form here, a Fragment that is not an AndroidExtensionsBase fails at the
 * cast on each read, since nothing is kept between reads.
 */
public val Fragment.no_equipment_bg_mini_icon: ImageView
    get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.no_equipment_bg_mini_icon)
	}
