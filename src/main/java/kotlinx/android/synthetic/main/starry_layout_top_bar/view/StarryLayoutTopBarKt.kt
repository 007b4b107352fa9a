/*
 * Exposes typed, nullable View extension properties for the top-bar layout's child views. Each one
 * calls findViewById on the receiver at every access, so nothing is cached and every read searches
 * the view tree again. A property yields null when the receiver's subtree holds no view with that
 * id.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.user_top_bar: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.user_top_bar)

val View.user_back_btn: ImageView?
    get() = findViewById<ImageView>(R.id.user_back_btn)

val View.user_back_btn_bg: ImageView?
    get() = findViewById<ImageView>(R.id.user_back_btn_bg)

val View.user_title_icon: ImageView?
    get() = findViewById<ImageView>(R.id.user_title_icon)

/**
 * The type argument is the app's MediumBoldTextView rather than TextView, so callers get that
 * subclass directly without a cast of their own.
 */
val View.user_title: MediumBoldTextView?
    get() = findViewById<MediumBoldTextView>(R.id.user_title)

val View.user_add_btn: ImageView?
    get() = findViewById<ImageView>(R.id.user_add_btn)

val View.user_more_btn: ImageView?
    get() = findViewById<ImageView>(R.id.user_more_btn)

val View.user_detail_btn: TextView?
    get() = findViewById<TextView>(R.id.user_detail_btn)

val View.user_done_btn: TextView?
    get() = findViewById<TextView>(R.id.user_done_btn)

val View.user_delete_btn: TextView?
    get() = findViewById<TextView>(R.id.user_delete_btn)

val View.user_top_btn_detail: ImageView?
    get() = findViewById<ImageView>(R.id.user_top_btn_detail)
