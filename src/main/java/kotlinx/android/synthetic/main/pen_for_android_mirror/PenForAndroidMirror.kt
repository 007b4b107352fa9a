/*
 * Gives an Activity or Fragment direct access to paint_view by casting the receiver to
 * AndroidExtensionsBase and calling its findViewByIdCached. A receiver that lacks that interface
 * throws ClassCastException when the property is read.
 */
package kotlinx.android.synthetic.main.pen_for_android_mirror

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.view.AndroidMirrorPaintView
import com.kanyun.kace.AndroidExtensionsBase

@Suppress("UNCHECKED_CAST")
inline val Activity.paint_view: AndroidMirrorPaintView get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.paint_view)

@Suppress("UNCHECKED_CAST")
inline val Fragment.paint_view: AndroidMirrorPaintView get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.paint_view)
