/*
 * Looks up paint_view under any View through findViewById on every read, keeping no stored result.
 */
package kotlinx.android.synthetic.main.pen_for_android_mirror.view

import android.view.View

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.view.AndroidMirrorPaintView

@Suppress("UNCHECKED_CAST")
inline val View.paint_view get() = findViewById<AndroidMirrorPaintView>(R.id.paint_view)
