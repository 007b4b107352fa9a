/*
 * View-scoped counterparts of the float getters. Each read searches the receiver's hierarchy
 * again, and a missing id fails with an exception instead of returning null.
 */
package kotlinx.android.synthetic.main.meeting_fragment_float.view

import android.view.View
import android.widget.FrameLayout
import com.meldenix.cloud.R

@Suppress("UNCHECKED_CAST")
inline val View.floatOutSide: FrameLayout get() = findViewById(R.id.floatOutSide)

@Suppress("UNCHECKED_CAST")
inline val View.floatDarkBg: View get() = findViewById(R.id.floatDarkBg)
