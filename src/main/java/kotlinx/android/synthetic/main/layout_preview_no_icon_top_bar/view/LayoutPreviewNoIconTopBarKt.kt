/*
 * Typed getters on any View for the three children of the no-icon preview top bar; each read runs
 * findViewById again, with no caching.
 */
package kotlinx.android.synthetic.main.layout_preview_no_icon_top_bar.view

import com.meldenix.cloud.R

public val android.view.View.preview_no_icon_back_btn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.preview_no_icon_back_btn)

public val android.view.View.preview_no_icon_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.preview_no_icon_title)

public val android.view.View.preview_no_icon_share: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.preview_no_icon_share)
