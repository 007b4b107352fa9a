/*
 * Gives any View the same three lookups by id. Each access runs findViewById on the receiver,
 * which searches it and its descendants, with no cast and no state kept between calls.
 */
package kotlinx.android.synthetic.main.activity_aura_standar_sit_pic.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

public val View.rl_top_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_top_bar)

public val View.top_back_btn: ImageView
    get() = findViewById<ImageView>(R.id.top_back_btn)

public val View.show_standar_img: SubsamplingScaleImageView
    get() = findViewById<SubsamplingScaleImageView>(R.id.show_standar_img)
