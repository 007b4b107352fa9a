/*
 * These View-rooted properties do a fresh findViewById on the receiver's subtree on every read,
 * without any owner-level cache.
 */
package kotlinx.android.synthetic.main.activity_sitting_report.view

import android.view.View
import android.widget.FrameLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting

public val View.segmentview: SegmentViewSitting
  get() = findViewById(R.id.segmentview)

public val View.layFragme: FrameLayout
  get() = findViewById(R.id.layFragme)
