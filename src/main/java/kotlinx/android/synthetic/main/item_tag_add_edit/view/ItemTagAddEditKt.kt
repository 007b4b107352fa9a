/*
 * Provides plain View lookups for the item_tag_add_edit ids. Each property calls findViewById on
 * its receiver, so it works on any View holding that id without a cast.
 */
package kotlinx.android.synthetic.main.item_tag_add_edit.view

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
