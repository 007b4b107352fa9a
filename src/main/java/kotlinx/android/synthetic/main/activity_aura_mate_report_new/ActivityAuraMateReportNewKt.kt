/*
 * Lets an Activity or Fragment reach a SegmentView and a FrameLayout by resource id. Public
 * getters cast the receiver to AndroidExtensionsBase, then call findViewByIdCached with the
 * receiver and the id. The private versions skip the cast because their receiver already has that
 * type.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_report_new

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.segmentview: SegmentView
    get() = findViewByIdCached(this, R.id.segmentview)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public inline val Activity.segmentview: SegmentView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.segmentview)

public inline val Fragment.segmentview: SegmentView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.segmentview)

private inline val AndroidExtensionsBase.layFragme: FrameLayout
    get() = findViewByIdCached(this, R.id.layFragme)

public inline val Activity.layFragme: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layFragme)

public inline val Fragment.layFragme: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layFragme)
