/*
 * Looks up ib_known under any View, repeating findViewById on every access.
 */
package kotlinx.android.synthetic.main.layout_auramate_show_more_dialog.view

import com.meldenix.cloud.R

public val android.view.View.ib_known: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewById(R.id.ib_known)
