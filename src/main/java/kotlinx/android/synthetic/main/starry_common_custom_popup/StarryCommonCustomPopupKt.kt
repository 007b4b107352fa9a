/*
 * Exposes the views of one popup layout as extension properties on Activity and Fragment, each
 * resolving an id to a typed view. Every public getter casts its receiver to AndroidExtensionsBase
 * and hands that base to findViewByIdCached with the id and the expected view class. The Activity
 * or Fragment must therefore implement that interface before any property is read.
 */
package kotlinx.android.synthetic.main.starry_common_custom_popup

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * This private form calls findViewByIdCached on a receiver already typed as AndroidExtensionsBase,
 * so it needs no cast. The public getters inline the same call rather than going through it.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

public inline val Activity.title: MediumBoldTextView
  get() {
    // The cast throws ClassCastException when the Activity does not implement
    // AndroidExtensionsBase, and there is no fallback lookup.
    val base = this as AndroidExtensionsBase
    // The base is passed both as receiver and as first argument, the same shape every getter in
    // this file uses.
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

public inline val Fragment.title: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

/**
 * message is read as a plain TextView here, while title is read as MediumBoldTextView.
 */
private inline val AndroidExtensionsBase.message: TextView
  get() = findViewByIdCached<TextView>(this, R.id.message)

public inline val Activity.message: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.message)
  }

public inline val Fragment.message: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.message)
  }

/**
 * From here on, ids come from com.meldenix.cloud.R. title and message above use com.lihang.R, imported
 * as R.
 */
private inline val AndroidExtensionsBase.edt: EditText
  get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)

/**
 * edt is the only EditText in this layout and is read with the same cast and lookup as the text
 * views.
 */
public inline val Activity.edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.edt)
  }

public inline val Fragment.edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.edt)
  }

private inline val AndroidExtensionsBase.negative_button: TextView
  get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.negative_button)

public inline val Activity.negative_button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.negative_button)
  }

public inline val Fragment.negative_button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.negative_button)
  }

/**
 * middle_line is requested as a bare View, so callers get no widget-specific API without a cast of
 * their own.
 */
private inline val AndroidExtensionsBase.middle_line: View
  get() = findViewByIdCached<View>(this, com.meldenix.cloud.R.id.middle_line)

public inline val Activity.middle_line: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, com.meldenix.cloud.R.id.middle_line)
  }

public inline val Fragment.middle_line: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, com.meldenix.cloud.R.id.middle_line)
  }

private inline val AndroidExtensionsBase.positive_button: TextView
  get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.positive_button)

public inline val Activity.positive_button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.positive_button)
  }

public inline val Fragment.positive_button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.positive_button)
  }
