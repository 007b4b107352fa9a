/*
 * Finds the bind screen's two TextViews below any View receiver, with no cache, giving null when
 * an id is absent.
 */
package kotlinx.android.synthetic.main.activity_bind_device.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.bind_tv: TextView?
    inline get() = this.findViewById<TextView>(R.id.bind_tv)

public val View.bind_btn: TextView?
    inline get() = this.findViewById<TextView>(R.id.bind_btn)
