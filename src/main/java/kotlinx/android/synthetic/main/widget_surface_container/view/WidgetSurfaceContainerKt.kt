/*
 * Uncached View extension that searches the receiver's subtree for surfaceScreenshotIv on each
 * call and returns null if it is absent.
 */
package kotlinx.android.synthetic.main.widget_surface_container.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R

public val View.surfaceScreenshotIv: ImageView?
    inline get() =
        findViewById<ImageView>(R.id.surfaceScreenshotIv)
