package kotlinx.android.synthetic.main.mirror_common_custom_popup.view

import android.view.View
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

/**
 * title and message resolve their ids from com.lihang.R, while both buttons use ids from
 * com.meldenix.cloud.R.
 */
public val View.title: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.title)
public val View.message: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.message)
public val View.negative_button: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.negative_button)
public val View.positive_button: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.positive_button)
