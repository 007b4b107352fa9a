/*
 * These are View-receiver counterparts of the result screen accessors. Each getter calls
 * findViewById on the receiver for one id, which searches that view and its descendants. Nothing
 * is cached between reads.
 */
package kotlinx.android.synthetic.main.activity_handwriting_result.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.handwriting_result_top_bar
	get() = findViewById<RelativeLayout>(R.id.handwriting_result_top_bar)

val View.handwriting_result_finish_btn
	get() = findViewById<ImageView>(R.id.handwriting_result_finish_btn)

val View.handwriting_result_text
	get() = findViewById<TextView>(R.id.handwriting_result_text)

val View.page_preview_bottom_ll
	get() = findViewById<LinearLayout>(R.id.page_preview_bottom_ll)

val View.handwriting_result_copy_rl
	get() = findViewById<RelativeLayout>(R.id.handwriting_result_copy_rl)

val View.handwriting_result_copy_img
	get() = findViewById<ImageView>(R.id.handwriting_result_copy_img)

val View.handwriting_result_share_rl
	get() = findViewById<RelativeLayout>(R.id.handwriting_result_share_rl)

/**
 * The result is null when the receiver has no view with this id anywhere in its subtree, so
 * callers holding an unrelated view must check for null.
 */
val View.handwriting_result_share_img
	get() = findViewById<ImageView>(R.id.handwriting_result_share_img)
