package kotlinx.android.synthetic.main.dialog_privacy_text_common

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
 * Cached lookup of 'title_rl' widget
 */
private val AndroidExtensionsBase.title_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.title_rl)

/**
 * Use findViewById(R.id.title_rl) to access 'title_rl' widget
 */
public val Activity.title_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.title_rl)

/**
 * Use findViewById(R.id.title_rl) to access 'title_rl' widget
 */
public val Fragment.title_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.title_rl)

/**
 * Cached lookup of 'title' widget
 */
private val AndroidExtensionsBase.title: MediumBoldTextView
    get() = findViewByIdCached(this, com.lihang.R.id.title)

/**
 * Use findViewById(com.lihang.R.id.title) to access 'title' widget
 */
public val Activity.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.lihang.R.id.title)

/**
 * Use findViewById(com.lihang.R.id.title) to access 'title' widget
 */
public val Fragment.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.lihang.R.id.title)

/**
 * Cached lookup of 'add_tag_back_btn' widget
 */
private val AndroidExtensionsBase.add_tag_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.add_tag_back_btn)

/**
 * Use findViewById(R.id.add_tag_back_btn) to access 'add_tag_back_btn' widget
 */
public val Activity.add_tag_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.add_tag_back_btn)

/**
 * Use findViewById(R.id.add_tag_back_btn) to access 'add_tag_back_btn' widget
 */
public val Fragment.add_tag_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.add_tag_back_btn)

/**
 * Cached lookup of 'web_frame' widget
 */
private val AndroidExtensionsBase.web_frame: FrameLayout
    get() = findViewByIdCached(this, R.id.web_frame)

/**
 * Use findViewById(R.id.web_frame) to access 'web_frame' widget
 */
public val Activity.web_frame: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.web_frame)

/**
 * Use findViewById(R.id.web_frame) to access 'web_frame' widget
 */
public val Fragment.web_frame: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.web_frame)

/**
 * Cached lookup of 'reload_webview_rl' widget
 */
private val AndroidExtensionsBase.reload_webview_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.reload_webview_rl)

/**
 * Use findViewById(R.id.reload_webview_rl) to access 'reload_webview_rl' widget
 */
public val Activity.reload_webview_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.reload_webview_rl)

/**
 * Use findViewById(R.id.reload_webview_rl) to access 'reload_webview_rl' widget
 */
public val Fragment.reload_webview_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.reload_webview_rl)

/**
 * Cached lookup of 'reload_btn' widget
 */
private val AndroidExtensionsBase.reload_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.reload_btn)

/**
 * Use findViewById(R.id.reload_btn) to access 'reload_btn' widget
 */
public val Activity.reload_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.reload_btn)

/**
 * Use findViewById(R.id.reload_btn) to access 'reload_btn' widget
 */
public val Fragment.reload_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.reload_btn)

/**
 * Cached lookup of 'button_ll' widget
 */
private val AndroidExtensionsBase.button_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.button_ll)

/**
 * Use findViewById(R.id.button_ll) to access 'button_ll' widget
 */
public val Activity.button_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.button_ll)

/**
 * Use findViewById(R.id.button_ll) to access 'button_ll' widget
 */
public val Fragment.button_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.button_ll)

/**
 * Cached lookup of 'negative_button' widget
 */
private val AndroidExtensionsBase.negative_button: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.negative_button)

/**
 * Use findViewById(R.id.negative_button) to access 'negative_button' widget
 */
public val Activity.negative_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.negative_button)

/**
 * Use findViewById(R.id.negative_button) to access 'negative_button' widget
 */
public val Fragment.negative_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.negative_button)

/**
 * Cached lookup of 'positive_button' widget
 */
private val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.positive_button)

/**
 * Use findViewById(R.id.positive_button) to access 'positive_button' widget
 */
public val Activity.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.positive_button)

/**
 * Use findViewById(R.id.positive_button) to access 'positive_button' widget
 */
public val Fragment.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.positive_button)
