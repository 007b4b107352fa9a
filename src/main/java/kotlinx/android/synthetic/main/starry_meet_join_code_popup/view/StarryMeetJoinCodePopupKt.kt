/*
 * Extension properties that let code holding the join-code popup's root View fetch its child
 * widgets by id, running a fresh findViewById lookup on every read.
 */
package kotlinx.android.synthetic.main.starry_meet_join_code_popup.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

val View.title: MediumBoldTextView
  get() = findViewById(R.id.title)

val View.message: TextView
  get() = findViewById(R.id.message)

/**
 * From editText onward the ids come from com.meldenix.cloud.R, while title and message above take
 * theirs from com.lihang.R.
 */
val View.editText: EditText
  get() = findViewById(com.meldenix.cloud.R.id.editText)

val View.btn_ll: LinearLayout
  get() = findViewById(com.meldenix.cloud.R.id.btn_ll)

val View.negative_button: MediumBoldTextView
  get() = findViewById(com.meldenix.cloud.R.id.negative_button)

val View.positive_button: MediumBoldTextView
  get() = findViewById(com.meldenix.cloud.R.id.positive_button)
