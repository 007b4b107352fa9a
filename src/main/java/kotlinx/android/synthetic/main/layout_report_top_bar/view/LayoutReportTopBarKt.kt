/*
 * View-receiver variants of the report top bar getters, for code holding an inflated view rather
 * than an Activity or Fragment; each read repeats findViewById over that view's subtree with no
 * caching.
 */
package kotlinx.android.synthetic.main.layout_report_top_bar.view

import com.meldenix.cloud.R

public val android.view.View.user_top_bar: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.user_top_bar)

public val android.view.View.user_back_btn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.user_back_btn)

public val android.view.View.user_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewById<com.meldenix.cloud.ui.component.MediumBoldTextView>(R.id.user_title)

public val android.view.View.user_share_btn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.user_share_btn)
