/*
 * Gives the same view names as plain View extensions, so they can be read from any view whose
 * subtree holds these ids.
 */
package kotlinx.android.synthetic.main.activity_aura_wifi_qrcode.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Each getter calls View.findViewById on every access with no caching, so a caller reading a view
 * repeatedly may keep it in a local.
 */
public val View.wifi_retry_top_bar: View
    get() = findViewById<View>(R.id.wifi_retry_top_bar)

public val View.aura_home_gif1: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_gif1)

public val View.qrcode_img: ImageView
    get() = findViewById<ImageView>(R.id.qrcode_img)

public val View.loading_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.loading_tv)

public val View.retry_text: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.retry_text)

public val View.retry_text1: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.retry_text1)

public val View.next_step_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.next_step_btn)
