/*
 * Gives any View typed findViewById lookups for the same four ids as the Activity and Fragment
 * forms, returning null when the id is not in that view's tree.
 */
package kotlinx.android.synthetic.main.layout_sitting_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The report top bar view package declares this same name and id, so wildcard-importing both makes
 * a call ambiguous.
 */
fun View.getUser_top_bar() = findViewById<RelativeLayout>(R.id.user_top_bar)


/**
 * View in layout_sitting_top_bar
 */
fun View.getTop_bar_back_btn() = findViewById<ImageView>(R.id.top_bar_back_btn)


/**
 * View in layout_sitting_top_bar
 */
fun View.getTop_bar_title() = findViewById<MediumBoldTextView>(R.id.top_bar_title)


/**
 * View in layout_sitting_top_bar
 */
fun View.getTop_bar_finish() = findViewById<MediumBoldTextView>(R.id.top_bar_finish)
