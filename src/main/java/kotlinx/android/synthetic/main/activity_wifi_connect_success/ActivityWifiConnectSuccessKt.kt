/*
 * Exposes four layout views as properties on Activity and Fragment receivers. Each public getter
 * casts its receiver to AndroidExtensionsBase and reads a private property of the same name. That
 * private property passes the receiver and an R.id to findViewByIdCached, and its declared type
 * sets the view type callers get. The two public getters for one id therefore share one lookup
 * path, and the receiver must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect_success

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so that callers go through the Activity or Fragment getters below.
 */
private val AndroidExtensionsBase.wifi_connect_success_top_bar: View
    get() = findViewByIdCached(this, R.id.wifi_connect_success_top_bar)

public val Activity.wifi_connect_success_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_connect_success_top_bar

public val Fragment.wifi_connect_success_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_connect_success_top_bar

private val AndroidExtensionsBase.wifi_retry_img: ImageView
    get() = findViewByIdCached(this, R.id.wifi_retry_img)

public val Activity.wifi_retry_img: ImageView
    get() = (this as AndroidExtensionsBase).wifi_retry_img

public val Fragment.wifi_retry_img: ImageView
    get() = (this as AndroidExtensionsBase).wifi_retry_img

private val AndroidExtensionsBase.retry_text_1: TextView
    get() = findViewByIdCached(this, R.id.retry_text_1)

public val Activity.retry_text_1: TextView
    get() = (this as AndroidExtensionsBase).retry_text_1

public val Fragment.retry_text_1: TextView
    get() = (this as AndroidExtensionsBase).retry_text_1

private val AndroidExtensionsBase.wifi_connect_success_btn: TextView
    get() = findViewByIdCached(this, R.id.wifi_connect_success_btn)

public val Activity.wifi_connect_success_btn: TextView
    get() = (this as AndroidExtensionsBase).wifi_connect_success_btn

public val Fragment.wifi_connect_success_btn: TextView
    get() = (this as AndroidExtensionsBase).wifi_connect_success_btn
