/*
 * Finds place_holder_tv under the receiver view with findViewById on every access.
 */
package kotlinx.android.synthetic.main.place_holder_float_window.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public val View.place_holder_tv: TextView
    get() = findViewById(R.id.place_holder_tv)
