/*
 * Reads the top bar and the RippleAnimationView from an inflated View by calling findViewById on
 * each access, with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_wifi_connecting.view

import android.view.View

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.RippleAnimationView

public val View.wifi_connect_success_top_bar
    get() = findViewById<View>(R.id.wifi_connect_success_top_bar)

public val View.layout_RippleAnimation
    get() = findViewById<RippleAnimationView>(R.id.layout_RippleAnimation)
