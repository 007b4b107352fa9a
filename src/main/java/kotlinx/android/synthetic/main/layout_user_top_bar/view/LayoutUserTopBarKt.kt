/*
 * Adds typed getters to View for three top-bar children, each running a new findViewById over that
 * view's subtree on every read.
 */
package kotlinx.android.synthetic.main.layout_user_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.user_top_bar get() = findViewById<RelativeLayout>(R.id.user_top_bar)

/**
 * Null when the id is absent.
 */
public val View.user_back_btn get() = findViewById<ImageView>(R.id.user_back_btn)

public val View.user_title get() = findViewById<MediumBoldTextView>(R.id.user_title)
