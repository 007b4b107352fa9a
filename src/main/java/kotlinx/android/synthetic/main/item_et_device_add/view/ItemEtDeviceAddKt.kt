/*
 * View-level counterparts of the item_et_device_add getters, resolving each id with a fresh
 * findViewById on every read.
 */
package kotlinx.android.synthetic.main.item_et_device_add.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R

val View.equipment_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.equipment_rl)

val View.et_device_add_btn: ImageView
    get() = findViewById<ImageView>(R.id.et_device_add_btn)
