/*
 * Exposes the views of a home preview screen layout as read-only extension properties on Activity
 * and Fragment, so callers can write activity.aura_home_preview_viewpager instead of looking the
 * view up by id. Each view gets three properties: a private one on AndroidExtensionsBase that does
 * the lookup through findViewByIdCached with the matching R.id, and public Activity and Fragment
 * ones that cast their receiver to AndroidExtensionsBase and delegate to it. No state is kept
 * here, and every read repeats the call to findViewByIdCached on the receiver.
 */
package kotlinx.android.synthetic.main.activity_aura_home_sit_preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The lookup lives only in these private AndroidExtensionsBase properties, so changing how a view
 * is found means editing one getter per view rather than both public variants. The declared type,
 * here View, fixes what the public properties return.
 */
private val AndroidExtensionsBase.aura_home_preview_top_bar_bg: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_top_bar_bg)

/**
 * Precondition: the Activity must also implement AndroidExtensionsBase, because the unchecked cast
 * otherwise throws ClassCastException on the first read of the property, not when the Activity is
 * created.
 */
public val Activity.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

/**
 * The same rule holds for a Fragment: its class must implement AndroidExtensionsBase, and the
 * lookup then runs with that Fragment as the receiver passed to findViewByIdCached.
 */
public val Fragment.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

/**
 * Typed as ImageView, so callers can use ImageView methods such as setting a drawable without
 * adding their own cast.
 */
private val AndroidExtensionsBase.aura_home_preview_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_back_btn)

public val Activity.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn

public val Fragment.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn

private val AndroidExtensionsBase.aura_home_preview_title_1: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_title_1)

public val Activity.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1

public val Fragment.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1

private val AndroidExtensionsBase.aura_home_preview_title_2: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_title_2)

public val Activity.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2

public val Fragment.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2

private val AndroidExtensionsBase.aura_home_preview_more_btn: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_more_btn)

public val Activity.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn

public val Fragment.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn

private val AndroidExtensionsBase.aura_home_preview_bottom_bar_bg: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_bottom_bar_bg)

public val Activity.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg

public val Fragment.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg

private val AndroidExtensionsBase.aura_home_preview_save_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_img)

public val Activity.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img

public val Fragment.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img

private val AndroidExtensionsBase.aura_home_preview_save_tv: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_tv)

public val Activity.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv

public val Fragment.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv

/**
 * The save button is typed only as View, so callers get just View methods such as click listeners,
 * unlike the save image and save text declared above it.
 */
private val AndroidExtensionsBase.aura_home_preview_save_btn: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_btn)

public val Activity.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

public val Fragment.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

/**
 * Typed as the androidx ViewPager, so callers can set its adapter and current page directly
 * through this property.
 */
private val AndroidExtensionsBase.aura_home_preview_viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.aura_home_preview_viewpager)

public val Activity.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

public val Fragment.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

/**
 * The four Guideline properties reuse the same three-getter pattern, and their names carry no
 * screen prefix, so they read as plain guideline1 through guideline4 wherever this package is
 * imported.
 */
private val AndroidExtensionsBase.guideline1: Guideline
    get() = findViewByIdCached(this, R.id.guideline1)

public val Activity.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

public val Fragment.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

private val AndroidExtensionsBase.guideline2: Guideline
    get() = findViewByIdCached(this, R.id.guideline2)

public val Activity.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

public val Fragment.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

private val AndroidExtensionsBase.guideline3: Guideline
    get() = findViewByIdCached(this, R.id.guideline3)

public val Activity.guideline3: Guideline
    get() = (this as AndroidExtensionsBase).guideline3

public val Fragment.guideline3: Guideline
    get() = (this as AndroidExtensionsBase).guideline3

private val AndroidExtensionsBase.guideline4: Guideline
    get() = findViewByIdCached(this, R.id.guideline4)

public val Activity.guideline4: Guideline
    get() = (this as AndroidExtensionsBase).guideline4

public val Fragment.guideline4: Guideline
    get() = (this as AndroidExtensionsBase).guideline4

/**
 * Typed as the ConstraintLayout Group helper, whose visibility applies to every view it
 * references, so changing the visibility of this one property affects that whole set.
 */
private val AndroidExtensionsBase.aura_original_group: Group
    get() = findViewByIdCached(this, R.id.aura_original_group)

public val Activity.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

public val Fragment.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

/**
 * Typed as the app's MediumBoldTextView rather than a plain TextView, so callers get that class's
 * members; this last view follows the same private lookup and public delegation as all the others.
 */
private val AndroidExtensionsBase.aura_home_preview_original_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_original_tv)

public val Activity.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv

public val Fragment.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv
