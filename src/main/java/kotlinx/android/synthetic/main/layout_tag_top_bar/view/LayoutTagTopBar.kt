/*
 * Gives any View findViewById lookups by id for the back button and the edit control.
 */
package kotlinx.android.synthetic.main.layout_tag_top_bar.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

fun View.getBack_btn() = findViewById<ImageView>(R.id.back_btn)


fun View.getEdit() = findViewById<MediumBoldTextView>(R.id.edit)
