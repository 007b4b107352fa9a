/*
 * The same two text views as View extensions, found with plain findViewById on the receiver and
 * its descendants.
 */
package kotlinx.android.synthetic.main.dialog_no_network.view

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.tv_tip: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.tv_tip)

public val View.tv_click_return: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.tv_click_return)
