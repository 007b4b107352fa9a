/*
 * Reads both ids through findViewById on the given View, uncached, every time the property is
 * read.
 */
package kotlinx.android.synthetic.main.item_auramate_update.view

import android.view.View

import com.meldenix.cloud.R

public val View.tv_index: android.widget.TextView
    get() = findViewById(R.id.tv_index)

public val View.tv_content: android.widget.TextView
    get() = findViewById(R.id.tv_content)
