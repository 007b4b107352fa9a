/*
 * View shortcut to et_files_time_tv, looked up again on every read.
 */
package kotlinx.android.synthetic.main.item_et_files_title.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

val View.et_files_time_tv: TextView
    get() = findViewById<TextView>(R.id.et_files_time_tv)
