/*
 * Maps the dialog_aura_mate_update layout's four views, title, back_btn, message and update_btn,
 * onto Activity and Fragment properties. Every public getter casts its receiver to
 * AndroidExtensionsBase and hands that same object, with the id, to findViewByIdCached, so callers
 * need a host class that implements the interface. The generic argument fixes the returned type:
 * ImageView for back_btn and MediumBoldTextView for the other three.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_update

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * title and message use the imported com.lihang.R ids, while back_btn and update_btn are qualified
 * with com.meldenix.cloud.R. The same names exist in other layout packages, so the import decides
 * which accessor a caller gets.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

public inline val Activity.title: MediumBoldTextView
  get() {
    // A ClassCastException at this line means the Activity does not implement
    // AndroidExtensionsBase. The cast happens on every read, before the id is used.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

public inline val Fragment.title: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
  }

private inline val AndroidExtensionsBase.back_btn: ImageView
  get() = findViewByIdCached<ImageView>(this, com.meldenix.cloud.R.id.back_btn)

public inline val Activity.back_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    // Without the full qualifier, back_btn would be resolved against the imported com.lihang.R
    // instead of the app's own R.
    return base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.back_btn)
  }

public inline val Fragment.back_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.back_btn)
  }

private inline val AndroidExtensionsBase.message: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.message)

public inline val Activity.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    // message is resolved through the imported library R, the same as title, so only the two
    // buttons need the app-qualified R.
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

public inline val Fragment.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

private inline val AndroidExtensionsBase.update_btn: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.update_btn)

public inline val Activity.update_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    // The Activity and Fragment variants name the same qualified id, so both kinds of host look up
    // the same view.
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.update_btn)
  }

public inline val Fragment.update_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.update_btn)
  }
