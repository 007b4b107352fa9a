/*
 * Exposes two views of the add-failed layout as View extension properties, each re-running
 * findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_add_equipment_failed.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public val View.add_failed_tv
    get() = findViewById<TextView>(R.id.add_failed_tv)

public val View.add_equipment_failed_btn
    get() = findViewById<TextView>(R.id.add_equipment_failed_btn)
