/*
 * Typed View shortcuts to children of the item_et_device layout; each getter reruns findViewById
 * over the receiver and its descendants on every read, and nothing is stored.
 */
package kotlinx.android.synthetic.main.item_et_device.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R

/**
 * This is a ConstraintLayout here, unlike the RelativeLayout in item_et_device_add, so importing
 * the wrong package fails the cast when the property is read.
 */
val View.equipment_rl: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.equipment_rl)

val View.et_device_name_tv: TextView
    get() = findViewById<TextView>(R.id.et_device_name_tv)

val View.et_device_more_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_device_more_rl)

val View.et_device_more_btn: ImageView
    get() = findViewById<ImageView>(R.id.et_device_more_btn)

val View.et_device_to_use_btn: TextView
    get() = findViewById<TextView>(R.id.et_device_to_use_btn)

val View.et_device_wifi_btn: TextView
    get() = findViewById<TextView>(R.id.et_device_wifi_btn)
