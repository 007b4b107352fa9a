/*
 * Exposes the views of one screen layout as typed properties on any Activity or Fragment, each
 * keyed by an R.id constant. Every view gets three declarations: a private extension on
 * AndroidExtensionsBase that looks the view up through findViewByIdCached, and public Activity and
 * Fragment extensions that cast the receiver to AndroidExtensionsBase and forward to it. No state
 * is kept here, and every read runs the getter again. Callers must use a receiver that also
 * implements AndroidExtensionsBase, or the cast fails.
 */
package kotlinx.android.synthetic.main.activity_sitting_sit_preview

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
 * The private receiver keeps the lookup in one place per view. The two public wrappers below
 * differ only in receiver type and both end here, so changing an id or type means editing this
 * getter and the declared types of both wrappers.
 */
private val AndroidExtensionsBase.aura_home_preview_top_bar_bg: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_top_bar_bg)

/**
 * The plain as cast throws ClassCastException on the first access if the Activity does not
 * implement AndroidExtensionsBase. There is no null result or fallback.
 */
public val Activity.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

/**
 * This has the same contract as the Activity variant. The property compiles for every Fragment,
 * but it only works for one that is also an AndroidExtensionsBase; any other Fragment fails with
 * ClassCastException on access.
 */
public val Fragment.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

/**
 * This is a getter with no backing field. Reading it twice, for example in onCreate and again in a
 * click handler, calls findViewByIdCached twice, and nothing in this file keeps the result.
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
 * This is typed as plain View, not ImageView or TextView, so callers get only View members. The
 * save icon and the save label are separate properties above.
 */
private val AndroidExtensionsBase.aura_home_preview_save_btn: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_btn)

public val Activity.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

public val Fragment.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

/**
 * The ViewPager type lets callers set an adapter or page listener at the call site without
 * casting.
 */
private val AndroidExtensionsBase.aura_home_preview_viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.aura_home_preview_viewpager)

public val Activity.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

public val Fragment.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

/**
 * guideline1 through guideline4 follow the same pattern but have no screen prefix. A file that
 * imports this package together with another package that also declares a guideline1 extension
 * will get an ambiguity error at the call site.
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
 * A ConstraintLayout Group is a helper that applies visibility changes to the views it references.
 * Hiding this property's result therefore hides those referenced views, not just the Group itself.
 */
private val AndroidExtensionsBase.aura_original_group: Group
    get() = findViewByIdCached(this, R.id.aura_original_group)

public val Activity.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

public val Fragment.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

/**
 * Both wrappers below return this getter's result unchanged, so all three must keep the declared
 * type MediumBoldTextView. Changing the type here means changing it in both wrappers too.
 */
private val AndroidExtensionsBase.aura_home_preview_original_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_original_tv)

public val Activity.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv

public val Fragment.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv
