/*
 * Gives Activities and Fragments typed access to activity_webview views by id. Each public getter
 * hands off to a private inline accessor on AndroidExtensionsBase, which calls findViewByIdCached
 * with the owner and the R.id value. Every public property casts its receiver to
 * AndroidExtensionsBase, so an Activity or Fragment that does not implement that type throws
 * ClassCastException on the first read. The Activity and Fragment versions of each name resolve
 * the same id to the same view type.
 */
package kotlinx.android.synthetic.main.activity_webview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's cache
private inline val AndroidExtensionsBase.webview_title
    get() = findViewByIdCached<RelativeLayout>(this, R.id.webview_title)

val Activity.webview_title
    get() = (this as AndroidExtensionsBase).webview_title

val Fragment.webview_title
    get() = (this as AndroidExtensionsBase).webview_title

private inline val AndroidExtensionsBase.webview_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.webview_back_btn)

val Activity.webview_back_btn
    get() = (this as AndroidExtensionsBase).webview_back_btn

val Fragment.webview_back_btn
    get() = (this as AndroidExtensionsBase).webview_back_btn

private inline val AndroidExtensionsBase.webview_title_tv
    get() = findViewByIdCached<TextView>(this, R.id.webview_title_tv)

val Activity.webview_title_tv
    get() = (this as AndroidExtensionsBase).webview_title_tv

val Fragment.webview_title_tv
    get() = (this as AndroidExtensionsBase).webview_title_tv

private inline val AndroidExtensionsBase.web_frame
    get() = findViewByIdCached<FrameLayout>(this, R.id.web_frame)

val Activity.web_frame
    get() = (this as AndroidExtensionsBase).web_frame

val Fragment.web_frame
    get() = (this as AndroidExtensionsBase).web_frame

/**
 * This is typed as plain View, so callers get only View members such as visibility and click
 * listeners unless they cast.
 */
private inline val AndroidExtensionsBase.reload_webview_rl
    get() = findViewByIdCached<View>(this, R.id.reload_webview_rl)

val Activity.reload_webview_rl
    get() = (this as AndroidExtensionsBase).reload_webview_rl

val Fragment.reload_webview_rl
    get() = (this as AndroidExtensionsBase).reload_webview_rl
