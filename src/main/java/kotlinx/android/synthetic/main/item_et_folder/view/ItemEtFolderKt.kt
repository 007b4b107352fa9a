package kotlinx.android.synthetic.main.item_et_folder.view

import android.view.View

/**
 * Reference to the `R.id.check` view, looked up on each access.
 */
inline val View.check: android.widget.CheckBox get() = findViewById(com.meldenix.cloud.R.id.check)

/**
 * Reference to the `R.id.item_name_tv` view, looked up on each access.
 */
inline val View.item_name_tv: android.widget.TextView get() = findViewById(com.meldenix.cloud.R.id.item_name_tv)

/**
 * Reference to the `R.id.item_size_tv` view, looked up on each access.
 */
inline val View.item_size_tv: android.widget.TextView get() = findViewById(com.meldenix.cloud.R.id.item_size_tv)
