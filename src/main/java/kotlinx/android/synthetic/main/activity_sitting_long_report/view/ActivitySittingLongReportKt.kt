/*
 * The same two lookups work on any View. Each read calls findViewById on the receiver, so only
 * that view and its descendants are searched, and nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_sitting_long_report.view

import android.view.View
import android.widget.FrameLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting

val View.segmentview: SegmentViewSitting
    get() {
        return findViewById(R.id.segmentview) as SegmentViewSitting
    }

val View.layFragme: FrameLayout
    get() {
        return findViewById(R.id.layFragme) as FrameLayout
    }
