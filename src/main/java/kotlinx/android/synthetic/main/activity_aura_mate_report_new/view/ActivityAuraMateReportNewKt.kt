/*
 * Exposes segmentview and layFragme on any View, each getter running findViewById over the
 * receiver's subtree at every access.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_report_new.view

import android.view.View
import android.widget.FrameLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentView

public inline val View.segmentview: SegmentView
    get() = findViewById(R.id.segmentview)

public inline val View.layFragme: FrameLayout
    get() = findViewById(R.id.layFragme)
