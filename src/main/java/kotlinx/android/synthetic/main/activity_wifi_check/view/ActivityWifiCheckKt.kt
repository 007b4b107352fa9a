/*
 * Gives any View typed properties for six child views of the wifi check layout, so code holding an
 * inflated root can reach them by name.
 */
package kotlinx.android.synthetic.main.activity_wifi_check.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Inlined at each use, so every read runs a fresh findViewById search of the receiver's subtree
 * and nothing is stored.
 */
public inline val View.wifi_retry_top_bar: View get() = findViewById(com.meldenix.cloud.R.id.wifi_retry_top_bar)

public inline val View.wifi_retry_img: ImageView get() = findViewById(com.meldenix.cloud.R.id.wifi_retry_img)

public inline val View.retry_text_1: TextView get() = findViewById(com.meldenix.cloud.R.id.retry_text_1)

public inline val View.retry_text_2: TextView get() = findViewById(com.meldenix.cloud.R.id.retry_text_2)

public inline val View.retry_text_3: TextView get() = findViewById(com.meldenix.cloud.R.id.retry_text_3)

public inline val View.wifi_retry_question_to_call_tv: TextView
		get() = findViewById(com.meldenix.cloud.R.id.wifi_retry_question_to_call_tv)
