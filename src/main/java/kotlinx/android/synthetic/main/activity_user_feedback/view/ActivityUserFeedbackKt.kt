/*
 * Extension properties let any View reach children of the activity_user_feedback layout by id,
 * calling findViewById on the receiver each time a property is read, with nothing cached. The
 * receiver must contain these ids, because a lookup that finds nothing returns null, and the
 * non-null getter then throws.
 */
package kotlinx.android.synthetic.main.activity_user_feedback.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Each read repeats the tree search, so callers that touch a view often should keep it in a local.
 */
val View.user_top_bar: LinearLayout
    get() = findViewById(R.id.user_top_bar)
val View.user_back_btn: ImageView
    get() = findViewById(R.id.user_back_btn)
val View.user_title: MediumBoldTextView
    get() = findViewById(R.id.user_title)
/**
 * This shares its view type with user_title, so the declared type alone cannot tell the two ids
 * apart.
 */
val View.commit_btn: MediumBoldTextView
    get() = findViewById(R.id.commit_btn)
val View.user_feedback_ll: LinearLayout
    get() = findViewById(R.id.user_feedback_ll)
val View.user_feedback_edt: EditText
    get() = findViewById(R.id.user_feedback_edt)
val View.user_feedback_phone_ll: LinearLayout
    get() = findViewById(R.id.user_feedback_phone_ll)
val View.user_feedback_phone_edt: EditText
    get() = findViewById(R.id.user_feedback_phone_edt)
val View.feedback_tv1: TextView
    get() = findViewById(R.id.feedback_tv1)
val View.feedback_tv2: TextView
    get() = findViewById(R.id.feedback_tv2)
val View.feedback_tv3: TextView
    get() = findViewById(R.id.feedback_tv3)
