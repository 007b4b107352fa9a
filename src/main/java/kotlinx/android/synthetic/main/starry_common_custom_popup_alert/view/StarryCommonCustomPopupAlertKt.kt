/*
 * Lets any View look up the alert's title, message and positive button by calling findViewById on
 * itself, which yields null when the id is absent.
 */
package kotlinx.android.synthetic.main.starry_common_custom_popup_alert.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

public inline val View.title
  get() = findViewById<MediumBoldTextView>(R.id.title)

public inline val View.message
  get() = findViewById<MediumBoldTextView>(R.id.message)

public inline val View.positive_button
  get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
