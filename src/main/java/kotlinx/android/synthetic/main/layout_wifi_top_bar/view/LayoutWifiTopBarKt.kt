/*
 * View-rooted counterparts of the same three ids, with no cast or cache: just findViewById on the
 * receiver's subtree at each read.
 */
package kotlinx.android.synthetic.main.layout_wifi_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

public val View.normal_back_btn get() = findViewById<ImageView>(R.id.normal_back_btn)

public val View.normal_title get() = findViewById<TextView>(R.id.normal_title)

public val View.et_wifi_next_step_btn get() = findViewById<TextView>(R.id.et_wifi_next_step_btn)
