/*
 * Extension properties that look up capture-screen widgets by id under any View. Each read runs
 * findViewById again and yields null when the id is absent from that View's subtree.
 */
package kotlinx.android.synthetic.main.capture.view

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.et.zxing.view.ViewfinderView

inline val View.preview_view
      get() = findViewById<SurfaceView>(R.id.preview_view)

inline val View.viewfinder_view
      get() = findViewById<ViewfinderView>(R.id.viewfinder_view)

inline val View.scan_top_bar
      get() = findViewById<RelativeLayout>(R.id.scan_top_bar)

inline val View.capture_imageview_back
      get() = findViewById<ImageView>(R.id.capture_imageview_back)
