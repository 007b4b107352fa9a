/*
 * Gives a plain View the same three widget getters as the Activity and Fragment versions, but each
 * access searches the view's hierarchy with findViewById, with no caching.
 */
package kotlinx.android.synthetic.main.dialog_auramate_pc.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.btn_back: ImageView
  get() = findViewById<ImageView>(R.id.btn_back)

public val View.message: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(com.lihang.R.id.message)

public val View.btn_done: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.btn_done)
