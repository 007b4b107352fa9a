/*
 * Gives an Activity or Fragment typed access to the four views of the capture layout: the preview
 * SurfaceView, the ViewfinderView, the top bar and the back ImageView. Each public getter casts
 * its receiver to AndroidExtensionsBase, which throws ClassCastException if the host does not
 * implement it. It then runs an inlined private getter that passes the receiver and a
 * com.meldenix.cloud.R id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.capture

import android.app.Activity
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.et.zxing.view.ViewfinderView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Returned as SurfaceView, so callers can reach its holder directly.
 */
private inline val AndroidExtensionsBase.preview_view: SurfaceView
    get() = findViewByIdCached<SurfaceView>(this, R.id.preview_view)

public val Activity.preview_view: SurfaceView
    get() = (this as AndroidExtensionsBase).preview_view

public val Fragment.preview_view: SurfaceView
    get() = (this as AndroidExtensionsBase).preview_view

/**
 * Typed as the project's ViewfinderView, so callers reach its own members without casting.
 */
private inline val AndroidExtensionsBase.viewfinder_view: ViewfinderView
    get() = findViewByIdCached<ViewfinderView>(this, R.id.viewfinder_view)

public val Activity.viewfinder_view: ViewfinderView
    get() = (this as AndroidExtensionsBase).viewfinder_view

public val Fragment.viewfinder_view: ViewfinderView
    get() = (this as AndroidExtensionsBase).viewfinder_view

private inline val AndroidExtensionsBase.scan_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.scan_top_bar)

public val Activity.scan_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).scan_top_bar

public val Fragment.scan_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).scan_top_bar

private inline val AndroidExtensionsBase.capture_imageview_back: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.capture_imageview_back)

public val Activity.capture_imageview_back: ImageView
    get() = (this as AndroidExtensionsBase).capture_imageview_back

public val Fragment.capture_imageview_back: ImageView
    get() = (this as AndroidExtensionsBase).capture_imageview_back
