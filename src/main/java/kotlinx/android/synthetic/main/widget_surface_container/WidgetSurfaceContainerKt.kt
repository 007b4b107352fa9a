/*
 * Exposes the surfaceScreenshotIv image view on Activity and Fragment by casting the receiver to
 * AndroidExtensionsBase and calling its findViewByIdCached. The receiver must implement
 * AndroidExtensionsBase, or the unchecked cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.widget_surface_container

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.surfaceScreenshotIv: ImageView?
    inline get() =
        findViewByIdCached<ImageView>(this, R.id.surfaceScreenshotIv)

public val Activity.surfaceScreenshotIv: ImageView?
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.surfaceScreenshotIv)
    }

public val Fragment.surfaceScreenshotIv: ImageView?
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.surfaceScreenshotIv)
    }
