/*
 * Gives the same two views as the Activity and Fragment form, but looks them up with plain
 * findViewById on any View, searching again on every read.
 */
package kotlinx.android.synthetic.main.layout_no_back_top_bar.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.no_back_top_bar_title
    get() = findViewById<TextView>(R.id.no_back_top_bar_title)

val View.no_back_top_bar_cancel
    get() = findViewById<RelativeLayout>(R.id.no_back_top_bar_cancel)
