/*
 * Resolves iv_head beneath any View with findViewById on each read.
 */
package kotlinx.android.synthetic.main.layout_imageloader_item.view

import com.meldenix.cloud.R

public val android.view.View.iv_head: android.widget.ImageView
    get() = findViewById(R.id.iv_head)
