/*
 * Reads the same banner views as the Activity and Fragment variant, but from any View receiver by
 * a plain findViewById at every access, uncached.
 */
package kotlinx.android.synthetic.main.starry_no_network_layout.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.starry_no_network: RelativeLayout
    get() = findViewById(R.id.starry_no_network)

public val View.tv_tip: MediumBoldTextView
    get() = findViewById(R.id.tv_tip)

public val View.tv_click_refresh: MediumBoldTextView
    get() = findViewById(R.id.tv_click_refresh)
