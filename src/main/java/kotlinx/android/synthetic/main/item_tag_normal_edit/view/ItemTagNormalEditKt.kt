package kotlinx.android.synthetic.main.item_tag_normal_edit.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val View.tag_inner_item: RelativeLayout
    /**
     * The item_tag_normal view accessors in a sibling package use the same names. Importing both
     * packages makes these names ambiguous, so import only one.
     */
    inline
    get() = this.findViewById(R.id.tag_inner_item)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val View.tag_item_name: TextView
    inline
    get() = this.findViewById(R.id.tag_item_name)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val View.tag_delete_btn: ImageView
    inline
    get() = this.findViewById(R.id.tag_delete_btn)
