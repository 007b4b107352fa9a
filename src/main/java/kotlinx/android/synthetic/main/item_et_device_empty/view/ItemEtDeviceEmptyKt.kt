/*
 * Per-read findViewById shortcut to equipment_rl, expected as a ConstraintLayout in
 * item_et_device_empty.
 */
package kotlinx.android.synthetic.main.item_et_device_empty.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R

val View.equipment_rl: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.equipment_rl)
