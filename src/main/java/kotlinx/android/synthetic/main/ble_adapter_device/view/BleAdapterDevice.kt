/*
 * Lets code that holds a View inflated from ble_adapter_device reach its five child views by id.
 * Every read calls findViewById again, so repeated reads repeat the tree search.
 */
package kotlinx.android.synthetic.main.ble_adapter_device.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.img_blue: ImageView
    get() = findViewById<ImageView>(R.id.img_blue)

public val View.ble_txt_name: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.ble_txt_name)

public val View.ble_txt_mac: TextView
    get() = findViewById<TextView>(R.id.ble_txt_mac)

/**
 * Typed as RadioButton, so callers can read its checked state directly.
 */
public val View.id_select: RadioButton
    get() = findViewById<RadioButton>(R.id.id_select)

public val View.ble_img_select: ImageView
    get() = findViewById<ImageView>(R.id.ble_img_select)
