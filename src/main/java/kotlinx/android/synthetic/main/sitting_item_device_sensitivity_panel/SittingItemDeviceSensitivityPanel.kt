/*
 * Exposes the views of a sensitivity panel layout as typed, read-only properties on any Activity
 * or Fragment. Each view has one private property on AndroidExtensionsBase that passes the
 * receiver and an R.id constant to findViewByIdCached, then casts the result to the view's class.
 * The public Activity and Fragment properties only cast their receiver to AndroidExtensionsBase
 * and delegate to that private property. Nothing is stored here, so every read runs the lookup
 * again, and any reuse of earlier results depends on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.sitting_item_device_sensitivity_panel

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast to LinearLayout targets a non-null type. If the view with this id has another class,
 * reading the property throws ClassCastException instead of returning null. If the lookup yields
 * null, the cast throws as well.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_ll) as LinearLayout

/**
 * The Activity is cast to AndroidExtensionsBase, so an Activity that does not implement it fails
 * with ClassCastException on first access. This property then resolves to the private one above,
 * which is visible only inside this file.
 */
val Activity.jing_main_sensitivity_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_ll

/**
 * The cast applies to the Fragment itself, not to its hosting Activity. The lookup therefore goes
 * through the Fragment's own AndroidExtensionsBase implementation.
 */
val Fragment.jing_main_sensitivity_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_ll

/**
 * This property follows the same pattern as the first view, with only the id and the target class
 * changed. Adding a view means adding all three properties with a matching R.id and type.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_title_rl: RelativeLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_title_rl) as RelativeLayout

val Activity.jing_main_sensitivity_title_rl: RelativeLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_rl

val Fragment.jing_main_sensitivity_title_rl: RelativeLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_rl

/**
 * The target type is MediumBoldTextView, not TextView. The layout must declare that class or a
 * subclass of it, or the cast throws on read.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_title_tv: MediumBoldTextView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_title_tv) as MediumBoldTextView

val Activity.jing_main_sensitivity_title_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_tv

val Fragment.jing_main_sensitivity_title_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_tv

/**
 * The cast uses `as`, so a subclass of ImageView declared in the layout also passes.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_title_img: ImageView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_title_img) as ImageView

val Activity.jing_main_sensitivity_title_img: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_img

val Fragment.jing_main_sensitivity_title_img: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_title_img

/**
 * This holds the four numbered groups below. Each group has a LinearLayout, an ImageView and a
 * MediumBoldTextView.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level_ll) as LinearLayout

val Activity.jing_main_sensitivity_level_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level_ll

val Fragment.jing_main_sensitivity_level_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level_ll

/**
 * The group ids differ only by their digit. When a block is copied for another group, every id
 * must change, or two properties will return the same view.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level1_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level1_ll) as LinearLayout

val Activity.jing_main_sensitivity_level1_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_ll

val Fragment.jing_main_sensitivity_level1_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_ll

/**
 * This is the image of group 1; its id follows the group's level1 prefix.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level1_iv: ImageView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level1_iv) as ImageView

val Activity.jing_main_sensitivity_level1_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_iv

val Fragment.jing_main_sensitivity_level1_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_iv

/**
 * This is the text of group 1. Like every TextView-like property here, it is typed as
 * MediumBoldTextView.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level1_tv: MediumBoldTextView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level1_tv) as MediumBoldTextView

val Activity.jing_main_sensitivity_level1_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_tv

val Fragment.jing_main_sensitivity_level1_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level1_tv

/**
 * Group 2 repeats the group 1 pattern with level2 ids.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level2_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level2_ll) as LinearLayout

val Activity.jing_main_sensitivity_level2_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_ll

val Fragment.jing_main_sensitivity_level2_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_ll

/**
 * The ImageView cast fails if level2_iv is declared with another view class.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level2_iv: ImageView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level2_iv) as ImageView

val Activity.jing_main_sensitivity_level2_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_iv

val Fragment.jing_main_sensitivity_level2_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_iv

/**
 * This is the text of group 2, read through the same delegation chain as group 1.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level2_tv: MediumBoldTextView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level2_tv) as MediumBoldTextView

val Activity.jing_main_sensitivity_level2_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_tv

val Fragment.jing_main_sensitivity_level2_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level2_tv

/**
 * Group 3 repeats the pattern with level3 ids.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level3_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level3_ll) as LinearLayout

val Activity.jing_main_sensitivity_level3_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_ll

val Fragment.jing_main_sensitivity_level3_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_ll

/**
 * This is the image of group 3; its lookup runs again on every read.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level3_iv: ImageView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level3_iv) as ImageView

val Activity.jing_main_sensitivity_level3_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_iv

val Fragment.jing_main_sensitivity_level3_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_iv

/**
 * This is the text of group 3; it has a MediumBoldTextView cast like its siblings.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level3_tv: MediumBoldTextView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level3_tv) as MediumBoldTextView

val Activity.jing_main_sensitivity_level3_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_tv

val Fragment.jing_main_sensitivity_level3_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level3_tv

/**
 * Group 4 is the last numbered group. Adding a fifth would take nine new properties: three for
 * each of its three views.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level4_ll: LinearLayout get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level4_ll) as LinearLayout

val Activity.jing_main_sensitivity_level4_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_ll

val Fragment.jing_main_sensitivity_level4_ll: LinearLayout get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_ll

/**
 * This is the image of group 4; its cast rules match those of groups 1 to 3.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level4_iv: ImageView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level4_iv) as ImageView

val Activity.jing_main_sensitivity_level4_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_iv

val Fragment.jing_main_sensitivity_level4_iv: ImageView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_iv

/**
 * The private accessor for the group 4 text is the one the two public properties below delegate
 * to.
 */
private val AndroidExtensionsBase.jing_main_sensitivity_level4_tv: MediumBoldTextView get() = findViewByIdCached(this, R.id.jing_main_sensitivity_level4_tv) as MediumBoldTextView

/**
 * The Activity receiver must implement AndroidExtensionsBase, or this read throws
 * ClassCastException.
 */
val Activity.jing_main_sensitivity_level4_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_tv

/**
 * The Fragment receiver must implement AndroidExtensionsBase as well; the same failure applies.
 */
val Fragment.jing_main_sensitivity_level4_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).jing_main_sensitivity_level4_tv
