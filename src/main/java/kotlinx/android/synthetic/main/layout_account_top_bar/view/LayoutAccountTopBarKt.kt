/*
 * Provides View-receiver forms of the account top bar lookups, each a fresh findViewById on the
 * receiver's subtree.
 */
package kotlinx.android.synthetic.main.layout_account_top_bar.view

import com.meldenix.cloud.R

public val android.view.View.account_back_btn: android.widget.ImageView
    get() = findViewById(R.id.account_back_btn)

public val android.view.View.account_title: android.widget.TextView
    get() = findViewById(R.id.account_title)
