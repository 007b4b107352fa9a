/*
 * These are View-based counterparts of the item_tag_add properties. Each getter calls findViewById
 * on its receiver on every read, with no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.item_tag_add.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R

public val View.tag_add_item: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.tag_add_item)


public val View.tag_inner_item: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.tag_inner_item)


public val View.tag_item_name: ImageView
    get() = findViewById<ImageView>(R.id.tag_item_name)
