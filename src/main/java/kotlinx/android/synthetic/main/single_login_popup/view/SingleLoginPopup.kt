package kotlinx.android.synthetic.main.single_login_popup.view

import android.view.View
import android.widget.EditText
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

/**
 * title and message resolve against com.lihang.R, and the other three use com.meldenix.cloud.R. Each
 * read calls findViewById again.
 */
public val View.title
    get() = findViewById<MediumBoldTextView>(R.id.title)

public val View.message
    get() = findViewById<MediumBoldTextView>(R.id.message)

public val View.edt
    get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

public val View.negative_button
    get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.negative_button)

public val View.positive_button
    get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.positive_button)
