/*
 * Reads the same ids from any View through findViewById, which searches the view and its
 * descendants on every read. A missing id yields null.
 */
package kotlinx.android.synthetic.main.item_scan_wifi.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.tv_wifi_name
    get() = findViewById<MediumBoldTextView>(R.id.tv_wifi_name)

public val View.img_lock
    get() = findViewById<ImageView>(R.id.img_lock)

public val View.image
    get() = findViewById<ImageView>(com.lihang.R.id.image)
