/*
 * View extensions for the same add-tag popup widgets, for use on an inflated popup view instead of
 * an Activity or Fragment; each read runs findViewById over the receiver's subtree, with no cast
 * to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.add_tag_popup.view

import android.view.View

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.lihang.R

public val View.title: MediumBoldTextView
    get() = findViewById(R.id.title)

public val View.message: MediumBoldTextView
    get() = findViewById(R.id.message)

public val View.edt: NoHintEditText
    get() = findViewById(com.meldenix.cloud.R.id.edt)

public val View.negative_button: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.negative_button)

public val View.positive_button: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.positive_button)
