/*
 * View-scoped counterparts of the popup properties, for code that holds the inflated popup root.
 * Each read calls findViewById on that View and returns null if the id is not in its subtree.
 */
package kotlinx.android.synthetic.main.common_custom_popup.view

import android.view.View
import android.widget.EditText

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

inline val View.title
      get() = findViewById<MediumBoldTextView>(R.id.title)

inline val View.message
      get() = findViewById<MediumBoldTextView>(R.id.message)

inline val View.edt
      get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

inline val View.negative_button
      get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.negative_button)

inline val View.positive_button
      get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.positive_button)
