/*
 * Exposes the dialog's image and title views to Activities and Fragments. Each public property
 * casts its receiver to AndroidExtensionsBase and fetches through findViewByIdCached. A receiver
 * without that interface therefore throws ClassCastException on first access. The image lookup
 * uses the app's own R class and the title lookup uses the library's R class, so the two depend on
 * different resource packages.
 */
package kotlinx.android.synthetic.main.white_right_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * Private receiver variant: the base is already an AndroidExtensionsBase, so it passes itself
 * straight to findViewByIdCached without any cast.
 */
private inline val AndroidExtensionsBase.img: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, com.meldenix.cloud.R.id.img)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.img)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.img)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.title: TextView
  get() {
    return findViewByIdCached<TextView>(this, com.lihang.R.id.title)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * Unlike img, which uses com.meldenix.cloud.R, this id comes from com.lihang.R. The dialog's TextView
 * must carry that library-declared id, or the lookup misses it.
 */
public inline val Activity.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.lihang.R.id.title)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * The Fragment reads the title through the same library id as the Activity version, after the same
 * AndroidExtensionsBase cast.
 */
public inline val Fragment.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.lihang.R.id.title)
  }
