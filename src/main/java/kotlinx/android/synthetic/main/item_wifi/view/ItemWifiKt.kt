package kotlinx.android.synthetic.main.item_wifi.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val View.wifi_ssid_tv: MediumBoldTextView
    /**
     * A view with this id that is not a MediumBoldTextView throws ClassCastException on read. A
     * missing id throws too; this never returns null.
     */
    inline
    get() = this.findViewById(R.id.wifi_ssid_tv)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val View.et_wifi_img: ImageView
    inline
    get() = this.findViewById(R.id.et_wifi_img)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val View.et_wifi_lock_img: ImageView
    inline
    get() = this.findViewById(R.id.et_wifi_lock_img)
