/*
 * Lets an Activity or Fragment reach views of the activity_aura_home_success layout by name: a top
 * bar, a text and a button of type MediumBoldTextView, and a loading RelativeLayout with its
 * ImageView. Every public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with that object as both receiver and first argument, plus the resource id.
 * The host class must therefore implement AndroidExtensionsBase. Each id also has a private getter
 * on AndroidExtensionsBase itself that makes the same call.
 */
package kotlinx.android.synthetic.main.activity_aura_home_success

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Same lookup as the public getters, but private, so it is visible only within this file.
 */
private inline val AndroidExtensionsBase.wifi_connect_success_top_bar: View
  get() = findViewByIdCached<View>(this, R.id.wifi_connect_success_top_bar)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read.
 */
public inline val Activity.wifi_connect_success_top_bar: View
  get() {
    // Public inline code may not reference the private property above, so each public getter
    // writes out the cast and lookup itself.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, R.id.wifi_connect_success_top_bar)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * The Fragment itself must implement AndroidExtensionsBase; its host Activity doing so does not
 * satisfy this cast.
 */
public inline val Fragment.wifi_connect_success_top_bar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, R.id.wifi_connect_success_top_bar)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.add_success_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.add_success_tv)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * add_success_tv and aura_home_success_btn share the MediumBoldTextView type, so swapping the two
 * ids still compiles but returns the other view.
 */
public inline val Activity.add_success_tv: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.add_success_tv)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val Fragment.add_success_tv: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.add_success_tv)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.aura_home_success_btn: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_home_success_btn)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val Activity.aura_home_success_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.aura_home_success_btn)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val Fragment.aura_home_success_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.aura_home_success_btn)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.wifi_success_loading_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.wifi_success_loading_rl)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * The Activity and Fragment getters for one id differ only in receiver type. A new view needs the
 * private, Activity and Fragment getters here, plus the View getter in the view package.
 */
public inline val Activity.wifi_success_loading_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<RelativeLayout>(base, R.id.wifi_success_loading_rl)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * The Fragment cast requirement holds for the loading views too, just as for the top bar.
 */
public inline val Fragment.wifi_success_loading_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<RelativeLayout>(base, R.id.wifi_success_loading_rl)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Private lookup for the loading image, mirroring the RelativeLayout getter above it.
 */
private inline val AndroidExtensionsBase.wifi_success_loading_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.wifi_success_loading_img)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val Activity.wifi_success_loading_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.wifi_success_loading_img)
  }


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Last Fragment getter; its id and type must match the View variant of the same name, or the two
 * imports return different views.
 */
public inline val Fragment.wifi_success_loading_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.wifi_success_loading_img)
  }
