/*
 * Exposes the layout's widgets on both Activity and Fragment. Each public property casts its
 * receiver to AndroidExtensionsBase and delegates to one private cached accessor per widget, so
 * both owner kinds share the same lookup path.
 */
package kotlinx.android.synthetic.main.activity_sitting_report

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's cache rather than directly.
private inline val AndroidExtensionsBase.segmentview: SegmentViewSitting
  get() = findViewByIdCached<SegmentViewSitting>(this, R.id.segmentview)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.segmentview: SegmentViewSitting
  get() = (this as AndroidExtensionsBase).segmentview

public val Fragment.segmentview: SegmentViewSitting
  get() = (this as AndroidExtensionsBase).segmentview

private inline val AndroidExtensionsBase.layFragme: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.layFragme)

public val Activity.layFragme: FrameLayout
  get() = (this as AndroidExtensionsBase).layFragme

public val Fragment.layFragme: FrameLayout
  get() = (this as AndroidExtensionsBase).layFragme
