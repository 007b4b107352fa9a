/*
 * Gives View-based versions of the no-network lookups. Each read calls findViewById on the
 * receiver, so these work on any inflated view that holds these ids.
 */
package kotlinx.android.synthetic.main.layout_no_network.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.rl_no_network
    get() = findViewById<RelativeLayout>(R.id.rl_no_network)

val View.tv_tip
    get() = findViewById<MediumBoldTextView>(R.id.tv_tip)

val View.tv_click_refresh
    get() = findViewById<MediumBoldTextView>(R.id.tv_click_refresh)
