/*
 * Gives Activity and Fragment typed access to the alert variant of the popup, which has only a
 * title, a message and a positive button. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the id and view class, so the host must
 * implement that interface.
 */
package kotlinx.android.synthetic.main.starry_common_custom_popup_alert

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

private inline val AndroidExtensionsBase.title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

public inline val Activity.title: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

public inline val Fragment.title: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

/**
 * Unlike the plain popup's bindings, message here is requested as MediumBoldTextView, with the
 * same com.lihang.R id.
 */
private inline val AndroidExtensionsBase.message: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.message)

public inline val Activity.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

public inline val Fragment.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

/**
 * The button id comes from com.meldenix.cloud.R, while title and message use com.lihang.R imported
 * as R.
 */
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
