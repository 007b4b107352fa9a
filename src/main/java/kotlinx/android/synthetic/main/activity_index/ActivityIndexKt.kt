/*
 * Exposes the views of one screen layout as read-only properties on both Activity and Fragment,
 * each found by its resource id. Every view gets three declarations: a private inline property on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver and the id, plus public
 * Activity and Fragment properties. Those public properties cast the receiver to
 * AndroidExtensionsBase and delegate to the private one. No state is kept here, because every read
 * goes through findViewByIdCached, so any reuse of results depends on that function. The host
 * Activity or Fragment must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_index

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this body is copied into the two public getters below, so each
 * view's lookup is written once while callers only see the Activity and Fragment forms.
 */
private inline val AndroidExtensionsBase.index_bg_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.index_bg_rl)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, and the same holds for every Activity property in this file.
 */
public val Activity.index_bg_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).index_bg_rl

/**
 * The Fragment itself is cast, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.index_bg_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).index_bg_rl

private inline val AndroidExtensionsBase.index_bottom_bar: LinearLayout
  get() = findViewByIdCached(this, R.id.index_bottom_bar)

public val Activity.index_bottom_bar: LinearLayout
  get() = (this as AndroidExtensionsBase).index_bottom_bar

public val Fragment.index_bottom_bar: LinearLayout
  get() = (this as AndroidExtensionsBase).index_bottom_bar

private inline val AndroidExtensionsBase.home_tab_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.home_tab_ll)

public val Activity.home_tab_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).home_tab_ll

public val Fragment.home_tab_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).home_tab_ll

private inline val AndroidExtensionsBase.home_tab_img: ImageView
  get() = findViewByIdCached(this, R.id.home_tab_img)

public val Activity.home_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).home_tab_img

public val Fragment.home_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).home_tab_img

private inline val AndroidExtensionsBase.home_tab_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.home_tab_tv)

public val Activity.home_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).home_tab_tv

public val Fragment.home_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).home_tab_tv

private inline val AndroidExtensionsBase.mall_tab_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.mall_tab_ll)

public val Activity.mall_tab_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).mall_tab_ll

public val Fragment.mall_tab_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).mall_tab_ll

private inline val AndroidExtensionsBase.mall_tab_img: ImageView
  get() = findViewByIdCached(this, R.id.mall_tab_img)

public val Activity.mall_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).mall_tab_img

public val Fragment.mall_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).mall_tab_img

private inline val AndroidExtensionsBase.mall_tab_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.mall_tab_tv)

public val Activity.mall_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).mall_tab_tv

public val Fragment.mall_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).mall_tab_tv

/**
 * This tab container is declared as RelativeLayout, while the home and mall tab containers are
 * LinearLayout, so callers get the RelativeLayout type here.
 */
private inline val AndroidExtensionsBase.mine_tab_ll: RelativeLayout
  get() = findViewByIdCached(this, R.id.mine_tab_ll)

public val Activity.mine_tab_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).mine_tab_ll

public val Fragment.mine_tab_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).mine_tab_ll

private inline val AndroidExtensionsBase.user_tab_img: ImageView
  get() = findViewByIdCached(this, R.id.user_tab_img)

public val Activity.user_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).user_tab_img

public val Fragment.user_tab_img: ImageView
  get() = (this as AndroidExtensionsBase).user_tab_img

private inline val AndroidExtensionsBase.mine_tab_red_point: ImageView
  get() = findViewByIdCached(this, R.id.mine_tab_red_point)

public val Activity.mine_tab_red_point: ImageView
  get() = (this as AndroidExtensionsBase).mine_tab_red_point

public val Fragment.mine_tab_red_point: ImageView
  get() = (this as AndroidExtensionsBase).mine_tab_red_point

private inline val AndroidExtensionsBase.user_tab_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.user_tab_tv)

public val Activity.user_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).user_tab_tv

public val Fragment.user_tab_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).user_tab_tv

/**
 * Typed as plain View, so callers get no subclass-specific methods without their own cast.
 */
private inline val AndroidExtensionsBase.line: View
  get() = findViewByIdCached(this, R.id.line)

public val Activity.line: View
  get() = (this as AndroidExtensionsBase).line

public val Fragment.line: View
  get() = (this as AndroidExtensionsBase).line

/**
 * Typed as FrameLayout, and like every property here it is looked up through the base property on
 * each access, with no caching in this file.
 */
private inline val AndroidExtensionsBase.index_frameLayout: FrameLayout
  get() = findViewByIdCached(this, R.id.index_frameLayout)

public val Activity.index_frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).index_frameLayout

/**
 * This file adds no guard for a Fragment whose view has not been created yet, so the outcome is
 * left to findViewByIdCached.
 */
public val Fragment.index_frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).index_frameLayout
