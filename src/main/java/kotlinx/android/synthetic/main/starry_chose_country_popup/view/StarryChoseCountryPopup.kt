/*
 * Gives any View the popup's six lookups as plain findViewById calls, with no host cast and no
 * cache, so each read searches the receiver and its descendants again.
 */
package kotlinx.android.synthetic.main.starry_chose_country_popup.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.background_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.background_rl)

/**
 * Only title and message take their ids from com.lihang.R; the other four use the app's own R.
 */
val View.title: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(com.lihang.R.id.title)

val View.message: TextView
    get() = findViewById<TextView>(com.lihang.R.id.message)

val View.chose_country_Rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.chose_country_Rl)

val View.chosen_country_tv: TextView
    get() = findViewById<TextView>(R.id.chosen_country_tv)

val View.positive_button: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.positive_button)
