/*
 * Gives any View typed access to the OCR result widgets by running findViewById on that View at
 * every read, keeping nothing between reads. The search covers only the receiver and its
 * descendants, so read these on the layout root or on an ancestor of the target.
 */
package kotlinx.android.synthetic.main.activity_ocr_result.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.handwriting_result_top_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.handwriting_result_top_bar)

public val View.handwriting_result_finish_btn: ImageView
    get() = findViewById<ImageView>(R.id.handwriting_result_finish_btn)

/**
 * Typed as the project's MediumBoldTextView; if the view under this ID is of another class, the
 * read throws ClassCastException.
 */
public val View.handwriting_result_text: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.handwriting_result_text)

public val View.btn_ok: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.btn_ok)

public val View.page_preview_bottom_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.page_preview_bottom_ll)

public val View.handwriting_result_copy_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.handwriting_result_copy_rl)

public val View.handwriting_result_copy_img: ImageView
    get() = findViewById<ImageView>(R.id.handwriting_result_copy_img)

public val View.handwriting_result_share_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.handwriting_result_share_rl)

public val View.handwriting_result_share_img: ImageView
    get() = findViewById<ImageView>(R.id.handwriting_result_share_img)
