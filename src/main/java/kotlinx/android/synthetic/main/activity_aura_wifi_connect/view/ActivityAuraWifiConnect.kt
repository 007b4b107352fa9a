/*
 * Mirrors the seven lookups of the wifi-connect layout for any View receiver, such as an inflated
 * root view. Each getter calls findViewById with the matching R.id on every access, so repeated
 * reads search the hierarchy again and nothing is stored between calls.
 */
package kotlinx.android.synthetic.main.activity_aura_wifi_connect.view

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Guideline

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.aura_home_gif1: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_gif1)

public val View.aura_home_gif2: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_gif2)

public val View.aura_home_gif3: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_gif3)

public val View.retry_text_1: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.retry_text_1)

public val View.next_step_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.next_step_btn)

public val View.guideline: Guideline
    get() = findViewById<Guideline>(R.id.guideline)

/**
 * Asks findViewById for a plain View, so the element with this id may be any view class.
 */
public val View.wifi_retry_top_bar: View
    get() = findViewById<View>(R.id.wifi_retry_top_bar)
