/*
 * Gives Activity and Fragment hosts typed access to the floatOutSide FrameLayout and the
 * floatDarkBg View. Each public getter casts its receiver to AndroidExtensionsBase and passes the
 * host itself to findViewByIdCached as the owner. The host class must therefore implement that
 * interface, or the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.meeting_fragment_float

import android.app.Activity
import android.widget.FrameLayout
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private twin of the public getters that reads directly on an AndroidExtensionsBase receiver, so
 * it needs no cast.
 */
private inline val AndroidExtensionsBase.floatOutSide: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.floatOutSide)

@Suppress("UNCHECKED_CAST")
inline val Activity.floatOutSide: FrameLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<FrameLayout>(base, R.id.floatOutSide) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.floatOutSide: FrameLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<FrameLayout>(base, R.id.floatOutSide) }

private inline val AndroidExtensionsBase.floatDarkBg: View
    get() = findViewByIdCached<View>(this, R.id.floatDarkBg)

@Suppress("UNCHECKED_CAST")
inline val Activity.floatDarkBg: View
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.floatDarkBg) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.floatDarkBg: View
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.floatDarkBg) }
