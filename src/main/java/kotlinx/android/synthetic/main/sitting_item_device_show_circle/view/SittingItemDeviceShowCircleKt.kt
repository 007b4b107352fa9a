/*
 * Lets any View reach the three circle item widgets by calling findViewById on itself on every
 * read, so only that view and its descendants are searched, with no caching here.
 */
package kotlinx.android.synthetic.main.sitting_item_device_show_circle.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.`jing_circle_small_value`: MediumBoldTextView
  get() = findViewById(R.id.`jing_circle_small_value`)

val View.`jing_circle_small_per`: TextView
  get() = findViewById(R.id.`jing_circle_small_per`)

val View.`jing_circle_small_title`: MediumBoldTextView
  get() = findViewById(R.id.`jing_circle_small_title`)
