/*
 * Adds typed View getters for two dialog widgets, and each access runs findViewById again, so
 * nothing is cached.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_updating.view

import android.view.View
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

public val View.message: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.message)

/**
 * This id comes from com.meldenix.cloud.R, while message above takes its id from com.lihang.R.
 */
public val View.btn_i_konw: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(com.meldenix.cloud.R.id.btn_i_konw)
