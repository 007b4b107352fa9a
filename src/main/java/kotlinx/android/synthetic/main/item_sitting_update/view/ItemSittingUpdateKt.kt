/*
 * Provides the same two TextViews on any View, searching that View and its descendants by id on
 * every read.
 */
package kotlinx.android.synthetic.main.item_sitting_update.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.tv_index: TextView
    get() = findViewById<TextView>(R.id.tv_index)


public val View.tv_content: TextView
    get() = findViewById<TextView>(R.id.tv_content)
