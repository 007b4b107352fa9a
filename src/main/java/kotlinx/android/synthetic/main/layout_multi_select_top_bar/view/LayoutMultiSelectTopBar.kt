/*
 * Gives any View typed shortcut properties for the multi-select top bar's children, each resolved
 * by calling findViewById with its resource id on the receiver. Nothing is stored, so every read
 * repeats the search through the receiver and its descendants, and the receiver must be the
 * inflated bar or one of its ancestors.
 */
package kotlinx.android.synthetic.main.layout_multi_select_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.bookshelf_inside_top_bar
    get() = findViewById<RelativeLayout>(R.id.bookshelf_inside_top_bar)

val View.bookshelf_back_btn
    get() = findViewById<ImageView>(R.id.bookshelf_back_btn)

val View.bookshelf_select_all_btn
    get() = findViewById<MediumBoldTextView>(R.id.bookshelf_select_all_btn)

val View.bookshelf_title
    get() = findViewById<MediumBoldTextView>(R.id.bookshelf_title)

val View.bookshelf_cancel_btn
    get() = findViewById<MediumBoldTextView>(R.id.bookshelf_cancel_btn)

val View.bookshelf_unselected_top_bar_rl
    get() = findViewById<RelativeLayout>(R.id.bookshelf_unselected_top_bar_rl)

/**
 * Typed as RelativeLayout, so callers get a container rather than an image or text view.
 */
val View.bookshelf_more_btn
    get() = findViewById<RelativeLayout>(R.id.bookshelf_more_btn)

val View.bookshelf_multi_select_btn
    get() = findViewById<RelativeLayout>(R.id.bookshelf_multi_select_btn)
