/*
 * Exposes views of the activity_aura_remote layout as extension properties on Activity and
 * Fragment, each found by its resource id in R.id. Every view comes as a triple. A private inline
 * property on AndroidExtensionsBase does the lookup through findViewByIdCached. Two public
 * properties cast the Activity or Fragment receiver to AndroidExtensionsBase and read that private
 * property. Each property's declared type is passed as the type argument to findViewByIdCached, so
 * the layout element with that id has to be of that class. The file itself keeps no state; callers
 * must use these properties only from an Activity or Fragment that also implements
 * AndroidExtensionsBase, or the cast fails before any lookup happens.
 */
package kotlinx.android.synthetic.main.activity_aura_remote

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so the getter body is copied into the two public accessors below and cannot
 * be reached from outside this file. The lookup passes the receiver explicitly as the first
 * argument, together with the id.
 */
private inline val AndroidExtensionsBase.aura_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_top_bar)

/**
 * The cast with as throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. Because this is a getter with no backing field, nothing is stored here,
 * and each read calls findViewByIdCached again.
 */
public val Activity.aura_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_top_bar

/**
 * Same path as the Activity version, but for a Fragment receiver; the Fragment itself, not its
 * host Activity, must implement AndroidExtensionsBase for the cast to succeed.
 */
public val Fragment.aura_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_top_bar

private inline val AndroidExtensionsBase.more_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.more_back_btn)

public val Activity.more_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).more_back_btn

public val Fragment.more_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).more_back_btn

/**
 * The type argument is the project's MediumBoldTextView rather than a plain TextView, so callers
 * get that subtype directly without a further cast.
 */
private inline val AndroidExtensionsBase.more_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.more_title)

public val Activity.more_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).more_title

public val Fragment.more_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).more_title

private inline val AndroidExtensionsBase.aura_more_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_more_btn)

public val Activity.aura_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_more_btn

public val Fragment.aura_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_more_btn

/**
 * From here the ids come in pairs: a RelativeLayout ending in _rl, then an ImageView ending in
 * _img. Each is looked up on its own, so the pairing exists only in the names and is not enforced
 * by any code.
 */
private inline val AndroidExtensionsBase.aura_natural_light_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_natural_light_rl)

public val Activity.aura_natural_light_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_natural_light_rl

public val Fragment.aura_natural_light_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_natural_light_rl

private inline val AndroidExtensionsBase.aura_natural_light_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_natural_light_img)

public val Activity.aura_natural_light_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_natural_light_img

public val Fragment.aura_natural_light_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_natural_light_img

private inline val AndroidExtensionsBase.aura_read_book_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_read_book_rl)

public val Activity.aura_read_book_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_read_book_rl

public val Fragment.aura_read_book_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_read_book_rl

private inline val AndroidExtensionsBase.aura_read_book_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_read_book_img)

public val Activity.aura_read_book_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_read_book_img

public val Fragment.aura_read_book_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_read_book_img

private inline val AndroidExtensionsBase.aura_watch_computer_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_watch_computer_rl)

public val Activity.aura_watch_computer_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_watch_computer_rl

public val Fragment.aura_watch_computer_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_watch_computer_rl

private inline val AndroidExtensionsBase.aura_watch_computer_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_watch_computer_img)

public val Activity.aura_watch_computer_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_watch_computer_img

public val Fragment.aura_watch_computer_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_watch_computer_img

private inline val AndroidExtensionsBase.aura_night_mode_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_night_mode_rl)

public val Activity.aura_night_mode_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_night_mode_rl

public val Fragment.aura_night_mode_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_night_mode_rl

private inline val AndroidExtensionsBase.aura_night_mode_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_night_mode_img)

public val Activity.aura_night_mode_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_night_mode_img

public val Fragment.aura_night_mode_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_night_mode_img

/**
 * aura_info_btn is typed ImageView, while the neighbouring _btn ids such as aura_more_btn and the
 * minus and plus buttons are RelativeLayout. A layout change must keep each element's class in
 * step with the type written here.
 */
private inline val AndroidExtensionsBase.aura_info_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_info_btn)

public val Activity.aura_info_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_info_btn

public val Fragment.aura_info_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_info_btn

/**
 * The minus control, like the plus control after it, has two ids: this RelativeLayout and a
 * separate ImageView with the suffix _img_bg. Both are fetched independently through their own
 * triples.
 */
private inline val AndroidExtensionsBase.aura_light_minus_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_light_minus_btn)

public val Activity.aura_light_minus_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_light_minus_btn

public val Fragment.aura_light_minus_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_light_minus_btn

private inline val AndroidExtensionsBase.aura_light_minus_img_bg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_light_minus_img_bg)

public val Activity.aura_light_minus_img_bg: ImageView
    get() = (this as AndroidExtensionsBase).aura_light_minus_img_bg

public val Fragment.aura_light_minus_img_bg: ImageView
    get() = (this as AndroidExtensionsBase).aura_light_minus_img_bg

private inline val AndroidExtensionsBase.aura_light_plus_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_light_plus_btn)

public val Activity.aura_light_plus_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_light_plus_btn

public val Fragment.aura_light_plus_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_light_plus_btn

private inline val AndroidExtensionsBase.aura_light_plus_img_bg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_light_plus_img_bg)

public val Activity.aura_light_plus_img_bg: ImageView
    get() = (this as AndroidExtensionsBase).aura_light_plus_img_bg

public val Fragment.aura_light_plus_img_bg: ImageView
    get() = (this as AndroidExtensionsBase).aura_light_plus_img_bg

/**
 * aura_on_btn and aura_off_btn are two distinct ImageView ids, so each read goes through its own
 * property and its own findViewByIdCached call.
 */
private inline val AndroidExtensionsBase.aura_on_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_on_btn)

public val Activity.aura_on_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_on_btn

public val Fragment.aura_on_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_on_btn

private inline val AndroidExtensionsBase.aura_off_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_off_btn)

public val Activity.aura_off_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_off_btn

public val Fragment.aura_off_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_off_btn

/**
 * aura_guide_rl is a RelativeLayout. The guideline, prompt and aura_guide_confirm_btn properties
 * that follow are separate lookups from the same receiver, and none of them is reached through
 * this container.
 */
private inline val AndroidExtensionsBase.aura_guide_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_guide_rl)

public val Activity.aura_guide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_guide_rl

public val Fragment.aura_guide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_guide_rl

/**
 * guideline is typed as plain View, so callers get no subtype-specific members unless they cast
 * the result themselves.
 */
private inline val AndroidExtensionsBase.guideline: View
    get() = findViewByIdCached<View>(this, R.id.guideline)

public val Activity.guideline: View
    get() = (this as AndroidExtensionsBase).guideline

public val Fragment.guideline: View
    get() = (this as AndroidExtensionsBase).guideline

/**
 * prompt is the only property typed as android.widget.TextView; the other text elements here,
 * more_title and aura_guide_confirm_btn, use MediumBoldTextView.
 */
private inline val AndroidExtensionsBase.prompt: TextView
    get() = findViewByIdCached<TextView>(this, R.id.prompt)

public val Activity.prompt: TextView
    get() = (this as AndroidExtensionsBase).prompt

public val Fragment.prompt: TextView
    get() = (this as AndroidExtensionsBase).prompt

/**
 * Typed MediumBoldTextView like more_title. Reading it from either receiver repeats the cast and
 * the findViewByIdCached call each time, as with every other property in this file.
 */
private inline val AndroidExtensionsBase.aura_guide_confirm_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_guide_confirm_btn)

public val Activity.aura_guide_confirm_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_guide_confirm_btn

public val Fragment.aura_guide_confirm_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_guide_confirm_btn
