/*
 * Nullable, uncached findViewById lookups on any View for the success screen's text and button,
 * searched again on each access.
 */
package kotlinx.android.synthetic.main.activity_bind_device_success.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.add_success_tv: TextView?
    inline get() = this.findViewById<TextView>(R.id.add_success_tv)

public val View.add_equipment_success_btn: TextView?
    inline get() = this.findViewById<TextView>(R.id.add_equipment_success_btn)
