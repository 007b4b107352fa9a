/*
 * Lets any View read the back button and title by id from its own subtree, searching again on
 * every access.
 */
package kotlinx.android.synthetic.main.activity_aura_info.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.user_back_btn: ImageView
    get() = findViewById<ImageView>(R.id.user_back_btn)

val View.user_title: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.user_title)
