/*
 * Gives Activity and Fragment code typed properties for three widgets of the circle item layout:
 * value and title as MediumBoldTextView, and per as TextView. Every read casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with that base as both target and first
 * argument, together with the widget's R.id. Nothing is stored in the properties themselves. A
 * receiver class that does not implement AndroidExtensionsBase makes the `as` cast throw
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.sitting_item_device_show_circle

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`jing_circle_small_value`: MediumBoldTextView
  get() = this.findViewByIdCached(this, R.id.`jing_circle_small_value`)

val Activity.`jing_circle_small_value`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_value`)
  }

/**
 * The cast is applied to the Fragment object, not to its host Activity, so the Fragment subclass
 * itself must implement AndroidExtensionsBase.
 */
val Fragment.`jing_circle_small_value`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_value`)
  }

private val AndroidExtensionsBase.`jing_circle_small_per`: TextView
  get() = this.findViewByIdCached(this, R.id.`jing_circle_small_per`)

val Activity.`jing_circle_small_per`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_per`)
  }

val Fragment.`jing_circle_small_per`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_per`)
  }

private val AndroidExtensionsBase.`jing_circle_small_title`: MediumBoldTextView
  get() = this.findViewByIdCached(this, R.id.`jing_circle_small_title`)

val Activity.`jing_circle_small_title`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_title`)
  }

val Fragment.`jing_circle_small_title`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`jing_circle_small_title`)
  }
