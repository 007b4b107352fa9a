/*
 * Offers the same popup views as properties on any View, each calling View.findViewById on that
 * view, which searches it and its descendants and yields null when the id is absent, with no cast
 * and no cache helper involved.
 */
package kotlinx.android.synthetic.main.starry_common_custom_popup.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

public inline val View.title
  get() = findViewById<MediumBoldTextView>(R.id.title)

public inline val View.message
  get() = findViewById<TextView>(R.id.message)

public inline val View.edt
  get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

public inline val View.negative_button
  get() = findViewById<TextView>(com.meldenix.cloud.R.id.negative_button)

public inline val View.middle_line
  get() = findViewById<View>(com.meldenix.cloud.R.id.middle_line)

public inline val View.positive_button
  get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
