package kotlinx.android.synthetic.main.item_et_pick_date_title.view

import android.view.View

/**
 * Reference to the `R.id.et_date_title` view, looked up on each access.
 */
inline val View.et_date_title: android.widget.TextView get() = findViewById(com.meldenix.cloud.R.id.et_date_title)
