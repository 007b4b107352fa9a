/*
 * Same two ids as View getters. Each read calls findViewById on the receiver and throws from the
 * cast if the id is missing.
 */
package kotlinx.android.synthetic.main.item_aura_mate_sitting.view

import com.meldenix.cloud.R

public val android.view.View.tv_item: android.widget.TextView
    inline get() = findViewById(R.id.tv_item) as android.widget.TextView

public val android.view.View.img_check: android.widget.ImageView
    inline get() = findViewById(R.id.img_check) as android.widget.ImageView
