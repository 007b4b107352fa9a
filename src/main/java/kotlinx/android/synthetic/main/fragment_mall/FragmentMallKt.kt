/*
 * Gives Activity and Fragment receivers typed access to two views of the mall layout. Each one
 * casts the receiver to AndroidExtensionsBase and asks its findViewByIdCached for the id, passing
 * the base as both receiver and owner. The private AndroidExtensionsBase forms run the same lookup
 * directly on a base, with no cast.
 */
package kotlinx.android.synthetic.main.fragment_mall

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.web_frame: FrameLayout?
    get() {
        return this.findViewByIdCached<FrameLayout>(this, R.id.web_frame)
    }

/**
 * The as-cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase,
 * while a null result means the id was not found.
 */
val Activity.web_frame: FrameLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<FrameLayout>(base, R.id.web_frame)
    }

val Fragment.web_frame: FrameLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<FrameLayout>(base, R.id.web_frame)
    }

private val AndroidExtensionsBase.reload_webview_rl: View?
    get() {
        return this.findViewByIdCached<View>(this, R.id.reload_webview_rl)
    }

val Activity.reload_webview_rl: View?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.reload_webview_rl)
    }

val Fragment.reload_webview_rl: View?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.reload_webview_rl)
    }
