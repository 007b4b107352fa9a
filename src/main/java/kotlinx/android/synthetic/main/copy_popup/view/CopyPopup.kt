/*
 * Exposes the popup layout's views as typed extension properties on View, so code holding the
 * inflated root writes root.handwriting_result_text instead of calling findViewById. Each getter
 * runs a fresh findViewById over the receiver and its descendants, with no caching, so repeated
 * reads search the hierarchy again.
 */
package kotlinx.android.synthetic.main.copy_popup.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * The declared type is non-null, so Kotlin checks the platform-typed result: a missing id throws
 * at the access instead of yielding null.
 */
public val View.copy_top_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.copy_top_rl)

public val View.back_btn: ImageView
    get() = findViewById<ImageView>(R.id.back_btn)

/**
 * Typed as plain View, so callers get only View members such as visibility and listeners without
 * casting.
 */
public val View.copy_empty: View
    get() = findViewById<View>(R.id.copy_empty)

public val View.handwriting_result_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.handwriting_result_ll)

public val View.result_top_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.result_top_bar)

public val View.preview_camera_title: TextView
    get() = findViewById<TextView>(R.id.preview_camera_title)

public val View.dialog_dismiss_btn: ImageView
    get() = findViewById<ImageView>(R.id.dialog_dismiss_btn)

public val View.handwriting_result_text: TextView
    get() = findViewById<TextView>(R.id.handwriting_result_text)

public val View.result_bottom_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.result_bottom_ll)

public val View.handwriting_result_copy_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.handwriting_result_copy_rl)

public val View.handwriting_result_copy_img: ImageView
    get() = findViewById<ImageView>(R.id.handwriting_result_copy_img)
