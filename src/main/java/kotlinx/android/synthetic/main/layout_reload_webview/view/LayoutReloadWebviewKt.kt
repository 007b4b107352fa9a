/*
 * View-receiver getters for the reload overlay's container and button; each read searches the view
 * and its descendants again with findViewById.
 */
package kotlinx.android.synthetic.main.layout_reload_webview.view

import com.meldenix.cloud.R

public val android.view.View.reload_webview_rl: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.reload_webview_rl)

public val android.view.View.reload_btn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.reload_btn)
