/*
 * Declares the same three id-based properties for a View as the no-data variant. Every read
 * repeats a findViewById search under that view, with no caching.
 */
package kotlinx.android.synthetic.main.starry_layout_no_meeting.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R

public val View.starry_no_data_cl: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.starry_no_data_cl)

public val View.nodata_iv: ImageView
    get() = findViewById<ImageView>(R.id.nodata_iv)

public val View.nodata_tv: TextView
    get() = findViewById<TextView>(R.id.nodata_tv)
