/*
 * Finds tvWords under any View, freshly searched on each read.
 */
package kotlinx.android.synthetic.main.meeting_baselib_item_word.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public val View.tvWords get() = findViewById<TextView>(R.id.tvWords)
