package kotlinx.android.synthetic.main.item_et_pick_date.view

import android.view.View

/**
 * Reference to the `R.id.et_date_img` view, looked up on each access.
 */
inline val View.et_date_img: android.widget.ImageView get() = findViewById(com.meldenix.cloud.R.id.et_date_img)

/**
 * Reference to the `R.id.et_date_tv` view, looked up on each access.
 */
inline val View.et_date_tv: android.widget.TextView get() = findViewById(com.meldenix.cloud.R.id.et_date_tv)
