/*
 * Binds the three views of a toast layout, a LinearLayout container, an image and a message, to
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the id and view class. Reading a property from a host that does not
 * implement that interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_common_custom_toast

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The ids mix R classes. This one comes from com.meldenix.cloud.R, imported as R, while image and
 * message name com.lihang.R explicitly.
 */
private inline val AndroidExtensionsBase.starry_custom_toast_ll: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.starry_custom_toast_ll)

public inline val Activity.starry_custom_toast_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.starry_custom_toast_ll)
  }

public inline val Fragment.starry_custom_toast_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.starry_custom_toast_ll)
  }

private inline val AndroidExtensionsBase.image: ImageView
  get() = findViewByIdCached<ImageView>(this, com.lihang.R.id.image)

/**
 * The Activity getter passes the same base as receiver and argument, and how a missing id is
 * handled is left to findViewByIdCached.
 */
public inline val Activity.image: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, com.lihang.R.id.image)
  }

public inline val Fragment.image: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, com.lihang.R.id.image)
  }

/**
 * The popup packages also declare properties named message and title on Activity and Fragment.
 * Star-importing this package alongside one of them makes those names ambiguous in Kotlin, so a
 * call site should import only the package for the layout it inflates.
 */
private inline val AndroidExtensionsBase.message: TextView
  get() = findViewByIdCached<TextView>(this, com.lihang.R.id.message)

public inline val Activity.message: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.lihang.R.id.message)
  }

public inline val Fragment.message: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.lihang.R.id.message)
  }
