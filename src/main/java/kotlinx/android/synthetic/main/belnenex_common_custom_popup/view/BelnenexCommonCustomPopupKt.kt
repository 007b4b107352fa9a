/*
 * Gives any View typed access to the child views of the popup layout. Each getter calls
 * findViewById on the receiver, so a lookup runs on every access and searches only that view and
 * its descendants. The title and message ids come from com.lihang.R, and every other id comes from
 * com.meldenix.cloud.R.
 */
package kotlinx.android.synthetic.main.belnenex_common_custom_popup.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.belnenex.widget.ESCheckBox
import com.lihang.R

public val View.title: MediumBoldTextView
    get() = findViewById(R.id.title)

public val View.message: MediumBoldTextView
    get() = findViewById(R.id.message)

public val View.edt: EditText
    get() = findViewById(com.meldenix.cloud.R.id.edt)

public val View.error_code_tv: TextView
    get() = findViewById(com.meldenix.cloud.R.id.error_code_tv)

public val View.no_remind_cl: ConstraintLayout
    get() = findViewById(com.meldenix.cloud.R.id.no_remind_cl)

/**
 * The view found under this id must be an ESCheckBox: the generic findViewById result is cast to
 * the declared type on return, so any other view class there fails at that cast.
 */
public val View.no_remind_cb: ESCheckBox
    get() = findViewById(com.meldenix.cloud.R.id.no_remind_cb)

public val View.no_remind_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.no_remind_tv)

public val View.bottom_btn_cl: ConstraintLayout
    get() = findViewById(com.meldenix.cloud.R.id.bottom_btn_cl)

public val View.negative_button: TextView
    get() = findViewById(com.meldenix.cloud.R.id.negative_button)

public val View.positive_button: TextView
    get() = findViewById(com.meldenix.cloud.R.id.positive_button)
