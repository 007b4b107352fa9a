/*
 * These are View-receiver versions of the wifi connect properties, for code that holds an inflated
 * root rather than the Activity or Fragment. Each read is an inlined findViewById over the
 * receiver's subtree.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import pl.droidsonroids.gif.GifImageView

public inline val View.wifi_retry_top_bar: View get() = findViewById(com.meldenix.cloud.R.id.wifi_retry_top_bar)

public inline val View.wifi_reset_gif: GifImageView get() = findViewById(com.meldenix.cloud.R.id.wifi_reset_gif)

public inline val View.retry_text_1: MediumBoldTextView
		get() = findViewById(com.meldenix.cloud.R.id.retry_text_1)

public inline val View.wifi_connect_next_step_btn: TextView
		get() = findViewById(com.meldenix.cloud.R.id.wifi_connect_next_step_btn)
