/*
 * Exposes two views of one layout as typed extension properties on Activity and Fragment: each
 * getter casts its receiver to AndroidExtensionsBase, looks the id up through findViewByIdCached
 * on that base, and casts the result to the declared widget type.
 */
package kotlinx.android.synthetic.main.activity_sitting_long_report

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting
import com.kanyun.kace.AndroidExtensionsBase

val Activity.segmentview: SegmentViewSitting
    get() {
        // This cast throws ClassCastException unless the activity implements
        // AndroidExtensionsBase, and the Fragment getters need the same of the fragment.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.segmentview) as SegmentViewSitting
    }

val Fragment.segmentview: SegmentViewSitting
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.segmentview) as SegmentViewSitting)
    }

val Activity.layFragme: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layFragme) as FrameLayout
    }

val Fragment.layFragme: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.layFragme) as FrameLayout)
    }
