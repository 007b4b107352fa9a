/*
 * Gives Activity and Fragment typed access to the nine views of this layout, from the title bar
 * through a web container and reload area to two buttons. Each view has three getters: a private
 * one on AndroidExtensionsBase that passes the id to findViewByIdCached, and internal Activity and
 * Fragment ones that cast the receiver and forward to it. All are inline, so the cast and the
 * lookup are expanded at each call site.
 */
package kotlinx.android.synthetic.main.dialog_privacy_common

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so only the Activity and Fragment getters below reach it. The view under this id is
 * expected to be a RelativeLayout.
 */
private val AndroidExtensionsBase.title_rl: RelativeLayout
    inline get() = findViewByIdCached(this, R.id.title_rl)

internal val Activity.title_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).title_rl

/**
 * For a Fragment, the cast likewise requires the Fragment itself to implement
 * AndroidExtensionsBase. Otherwise a ClassCastException is thrown at the inlined call site.
 */
internal val Fragment.title_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).title_rl

/**
 * The id comes from the com.lihang library's R class, not the app's R, so this getter depends on
 * that library defining an id named title.
 */
private val AndroidExtensionsBase.title: MediumBoldTextView
    inline get() = findViewByIdCached(this, com.lihang.R.id.title)

internal val Activity.title: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).title

internal val Fragment.title: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).title

private val AndroidExtensionsBase.add_tag_back_btn: ImageView
    inline get() = findViewByIdCached(this, R.id.add_tag_back_btn)

internal val Activity.add_tag_back_btn: ImageView
    inline get() = (this as AndroidExtensionsBase).add_tag_back_btn

internal val Fragment.add_tag_back_btn: ImageView
    inline get() = (this as AndroidExtensionsBase).add_tag_back_btn

private val AndroidExtensionsBase.web_frame: FrameLayout
    inline get() = findViewByIdCached(this, R.id.web_frame)

internal val Activity.web_frame: FrameLayout
    inline get() = (this as AndroidExtensionsBase).web_frame

internal val Fragment.web_frame: FrameLayout
    inline get() = (this as AndroidExtensionsBase).web_frame

private val AndroidExtensionsBase.reload_webview_rl: RelativeLayout
    inline get() = findViewByIdCached(this, R.id.reload_webview_rl)

internal val Activity.reload_webview_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).reload_webview_rl

internal val Fragment.reload_webview_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).reload_webview_rl

/**
 * reload_btn, negative_button and positive_button share the MediumBoldTextView type with title, so
 * swapping their ids still compiles but returns a different view.
 */
private val AndroidExtensionsBase.reload_btn: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.reload_btn)

internal val Activity.reload_btn: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).reload_btn

internal val Fragment.reload_btn: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).reload_btn

private val AndroidExtensionsBase.button_ll: LinearLayout
    inline get() = findViewByIdCached(this, R.id.button_ll)

internal val Activity.button_ll: LinearLayout
    inline get() = (this as AndroidExtensionsBase).button_ll

internal val Fragment.button_ll: LinearLayout
    inline get() = (this as AndroidExtensionsBase).button_ll

private val AndroidExtensionsBase.negative_button: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.negative_button)

internal val Activity.negative_button: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).negative_button

internal val Fragment.negative_button: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).negative_button

private val AndroidExtensionsBase.positive_button: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.positive_button)

internal val Activity.positive_button: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).positive_button

internal val Fragment.positive_button: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).positive_button
