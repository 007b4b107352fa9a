/*
 * Exposes the title, message1 and confirm_btn views of the dialog_aura_mate_permission layout as
 * properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes that same object, with the view id, to findViewByIdCached, so
 * the host class must implement that interface. title's id comes from the imported com.lihang.R,
 * while the other two are qualified with com.meldenix.cloud.R.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_permission

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

private inline val AndroidExtensionsBase.title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

public inline val Activity.title: MediumBoldTextView
  get() {
    // The cast is not checked at compile time. Reading this from an Activity that does not
    // implement AndroidExtensionsBase throws ClassCastException before any lookup runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

public inline val Fragment.title: MediumBoldTextView
  get() {
    // This works like the Activity getter. The Fragment object itself, not its root view, is cast
    // and passed as the owner.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

/**
 * message1 and confirm_btn are qualified with com.meldenix.cloud.R. The imported R here is
 * com.lihang.R, which only supplies title.
 */
private inline val AndroidExtensionsBase.message1: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.message1)

public inline val Activity.message1: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.message1)
  }

public inline val Fragment.message1: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.message1)
  }

private inline val AndroidExtensionsBase.confirm_btn: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.confirm_btn)

public inline val Activity.confirm_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.confirm_btn)
  }

public inline val Fragment.confirm_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.confirm_btn)
  }
