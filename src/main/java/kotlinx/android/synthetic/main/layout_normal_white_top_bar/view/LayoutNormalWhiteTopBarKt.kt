/*
 * Reaches the white top bar's back button and title from any View by id. Each access calls
 * findViewById again, and nothing is cached.
 */
package kotlinx.android.synthetic.main.layout_normal_white_top_bar.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.normal_back_btn: ImageView
    inline get() = findViewById<ImageView>(R.id.normal_back_btn)

val View.normal_title: MediumBoldTextView
    inline get() = findViewById<MediumBoldTextView>(R.id.normal_title)
