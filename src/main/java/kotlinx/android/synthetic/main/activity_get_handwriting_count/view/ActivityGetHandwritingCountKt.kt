/*
 * Lets code holding any View reach the children of the handwriting-count layout by name, through
 * read-only extension properties. Each getter calls findViewById with the id of the same name on
 * every access, so it searches the receiver and its descendants anew instead of keeping the
 * result. It yields null when that subtree lacks the id, so the receiver must be the view itself
 * or one of its ancestors.
 */
package kotlinx.android.synthetic.main.activity_get_handwriting_count.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * The show_ and hide_ top bars below are looked up separately, each with its own back button and
 * title.
 */
public val View.show_keyboard_handwriting_top_bar
    get() = findViewById<RelativeLayout>(R.id.show_keyboard_handwriting_top_bar)

public val View.show_keyboard_handwriting_back_btn
    get() = findViewById<ImageView>(R.id.show_keyboard_handwriting_back_btn)

public val View.show_keyboard_handwriting_title
    get() = findViewById<MediumBoldTextView>(R.id.show_keyboard_handwriting_title)

public val View.hide_keyboard_handwriting_top_bar
    get() = findViewById<RelativeLayout>(R.id.hide_keyboard_handwriting_top_bar)

public val View.hide_keyboard_handwriting_back_btn
    get() = findViewById<ImageView>(R.id.hide_keyboard_handwriting_back_btn)

public val View.hide_keyboard_handwriting_title
    get() = findViewById<MediumBoldTextView>(R.id.hide_keyboard_handwriting_title)

public val View.handwriting_count_circle_rl
    get() = findViewById<RelativeLayout>(R.id.handwriting_count_circle_rl)

public val View.handwriting_circle_img_rl
    get() = findViewById<RelativeLayout>(R.id.handwriting_circle_img_rl)

public val View.handwriting_count_tv
    get() = findViewById<TextView>(R.id.handwriting_count_tv)

public val View.handwriting_unused_icon
    get() = findViewById<ImageView>(R.id.handwriting_unused_icon)

public val View.handwriting_keyboard_ll
    get() = findViewById<LinearLayout>(R.id.handwriting_keyboard_ll)

/**
 * Typed as NoHintEditText, so callers get that subclass's API without a cast of their own.
 */
public val View.handwriting_code_edt
    get() = findViewById<NoHintEditText>(R.id.handwriting_code_edt)

public val View.handwriting_confirm_btn
    get() = findViewById<ProgressButton>(R.id.handwriting_confirm_btn)

public val View.handwriting_add_btn
    get() = findViewById<MediumBoldTextView>(R.id.handwriting_add_btn)
