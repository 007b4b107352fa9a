/*
 * Exposes five views of the Wi-Fi reset layout as properties on Activity and Fragment, including a
 * GifImageView from the pl.droidsonroids.gif library. Every id has three properties. A private one
 * on AndroidExtensionsBase passes the receiver and the id to findViewByIdCached. Public Activity
 * and Fragment ones cast their receiver and read that private property. The cast throws
 * ClassCastException when the receiver does not implement AndroidExtensionsBase, so only such
 * classes can use these properties.
 */
package kotlinx.android.synthetic.main.activity_wifi_reset

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

private val AndroidExtensionsBase.wifi_retry_top_bar: View
    get() = findViewByIdCached(this, R.id.wifi_retry_top_bar)

public val Activity.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

public val Fragment.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

/**
 * Declared as GifImageView, so callers can use GIF-specific members without casting.
 */
private val AndroidExtensionsBase.wifi_reset_gif: GifImageView
    get() = findViewByIdCached(this, R.id.wifi_reset_gif)

public val Activity.wifi_reset_gif: GifImageView
    get() = (this as AndroidExtensionsBase).wifi_reset_gif

public val Fragment.wifi_reset_gif: GifImageView
    get() = (this as AndroidExtensionsBase).wifi_reset_gif

private val AndroidExtensionsBase.retry_text_1: TextView
    get() = findViewByIdCached(this, R.id.retry_text_1)

public val Activity.retry_text_1: TextView
    get() = (this as AndroidExtensionsBase).retry_text_1

public val Fragment.retry_text_1: TextView
    get() = (this as AndroidExtensionsBase).retry_text_1

private val AndroidExtensionsBase.retry_text_2: TextView
    get() = findViewByIdCached(this, R.id.retry_text_2)

public val Activity.retry_text_2: TextView
    get() = (this as AndroidExtensionsBase).retry_text_2

public val Fragment.retry_text_2: TextView
    get() = (this as AndroidExtensionsBase).retry_text_2

private val AndroidExtensionsBase.wifi_reset_next_step_btn: TextView
    get() = findViewByIdCached(this, R.id.wifi_reset_next_step_btn)

public val Activity.wifi_reset_next_step_btn: TextView
    get() = (this as AndroidExtensionsBase).wifi_reset_next_step_btn

public val Fragment.wifi_reset_next_step_btn: TextView
    get() = (this as AndroidExtensionsBase).wifi_reset_next_step_btn
