/*
 * Exposes four views of the wifi connect layout as properties on Activity and Fragment. Each id
 * has a private getter on AndroidExtensionsBase that looks the view up through findViewByIdCached.
 * Each id also has two public getters that cast their receiver to that base and delegate to the
 * private getter, so both kinds of host share one lookup path.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import pl.droidsonroids.gif.GifImageView

/**
 * Private and inline, so the body is copied into the two public getters below, and callers can
 * reach it only through them.
 */
private inline val AndroidExtensionsBase.wifi_retry_top_bar: View
		get() {
			return findViewByIdCached<View>(this, R.id.wifi_retry_top_bar)
		}

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so any host that reads these properties must extend it.
 */
public val Activity.wifi_retry_top_bar: View
		get() {
			return (this as AndroidExtensionsBase).wifi_retry_top_bar
		}

public val Fragment.wifi_retry_top_bar: View
		get() {
			return (this as AndroidExtensionsBase).wifi_retry_top_bar
		}

private inline val AndroidExtensionsBase.wifi_reset_gif: GifImageView
		get() {
			return findViewByIdCached<GifImageView>(this, R.id.wifi_reset_gif)
		}

public val Activity.wifi_reset_gif: GifImageView
		get() {
			return (this as AndroidExtensionsBase).wifi_reset_gif
		}

public val Fragment.wifi_reset_gif: GifImageView
		get() {
			return (this as AndroidExtensionsBase).wifi_reset_gif
		}

private inline val AndroidExtensionsBase.retry_text_1: MediumBoldTextView
		get() {
			return findViewByIdCached<MediumBoldTextView>(this, R.id.retry_text_1)
		}

public val Activity.retry_text_1: MediumBoldTextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_1
		}

public val Fragment.retry_text_1: MediumBoldTextView
		get() {
			return (this as AndroidExtensionsBase).retry_text_1
		}

private inline val AndroidExtensionsBase.wifi_connect_next_step_btn: TextView
		get() {
			return findViewByIdCached<TextView>(this, R.id.wifi_connect_next_step_btn)
		}

public val Activity.wifi_connect_next_step_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_next_step_btn
		}

public val Fragment.wifi_connect_next_step_btn: TextView
		get() {
			return (this as AndroidExtensionsBase).wifi_connect_next_step_btn
		}
