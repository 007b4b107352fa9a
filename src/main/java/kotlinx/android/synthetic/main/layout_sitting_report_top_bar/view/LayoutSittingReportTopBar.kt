/*
 * Gives any View typed lookups by resource id for a top bar container, a back button, a title and
 * a share button; findViewById searches that view and its descendants and returns null when the id
 * is absent.
 */
package kotlinx.android.synthetic.main.layout_sitting_report_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

fun View.getUser_top_bar() = findViewById<RelativeLayout>(R.id.user_top_bar)


fun View.getUser_back_btn() = findViewById<ImageView>(R.id.user_back_btn)


fun View.getUser_title() = findViewById<MediumBoldTextView>(R.id.user_title)


fun View.getUser_share_btn() = findViewById<ImageView>(R.id.user_share_btn)
