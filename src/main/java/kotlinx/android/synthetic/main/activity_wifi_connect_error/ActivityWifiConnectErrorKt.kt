/*
 * Exposes six views of the wifi connect error layout as properties on Activity and Fragment: a top
 * bar, an image, two text lines and two buttons. Every id follows the same pattern. A private
 * inline getter on AndroidExtensionsBase calls findViewByIdCached with the id and the view type.
 * Public Activity and Fragment getters cast the receiver to that base and return the private
 * getter's result.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect_error

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The type parameter sets the declared type of the result, so it has to match the view class the
 * layout gives this id.
 */
private inline val AndroidExtensionsBase.wifi_connect_success_top_bar: View
		get() {
			return findViewByIdCached<View>(this, R.id.wifi_connect_success_top_bar)
		}

public val Activity.wifi_connect_success_top_bar: View
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_success_top_bar
		}

public val Fragment.wifi_connect_success_top_bar: View
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_success_top_bar
		}

private inline val AndroidExtensionsBase.wifi_retry_img: ImageView
		get() {
			return findViewByIdCached<ImageView>(this, R.id.wifi_retry_img)
		}

public val Activity.wifi_retry_img: ImageView
		get() {
			return (this as AndroidExtensionsBase).wifi_retry_img
		}

public val Fragment.wifi_retry_img: ImageView
		get() {
			return (this as AndroidExtensionsBase).wifi_retry_img
		}

/**
 * retry_text_1 is typed TextView here but MediumBoldTextView in the wifi connect file. The package
 * names keep the two same-named properties apart, so callers import the one that matches the
 * layout they show.
 */
private inline val AndroidExtensionsBase.retry_text_1: TextView
		get() {
			return findViewByIdCached<TextView>(this, R.id.retry_text_1)
		}

public val Activity.retry_text_1: TextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_1
		}

public val Fragment.retry_text_1: TextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_1
		}

private inline val AndroidExtensionsBase.retry_text_2: TextView
		get() {
			return findViewByIdCached<TextView>(this, R.id.retry_text_2)
		}

public val Activity.retry_text_2: TextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_2
		}

public val Fragment.retry_text_2: TextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_2
		}

private inline val AndroidExtensionsBase.wifi_connect_error_on_btn: TextView
		get() {
			return findViewByIdCached<TextView>(this, R.id.wifi_connect_error_on_btn)
		}

public val Activity.wifi_connect_error_on_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_error_on_btn
		}

public val Fragment.wifi_connect_error_on_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_error_on_btn
		}

private inline val AndroidExtensionsBase.wifi_connect_error_off_btn: TextView
		get() {
			return findViewByIdCached<TextView>(this, R.id.wifi_connect_error_off_btn)
		}

public val Activity.wifi_connect_error_off_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_error_off_btn
		}

public val Fragment.wifi_connect_error_off_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_error_off_btn
		}
