package kotlinx.android.synthetic.main.item_tag_normal.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal`.
 */
public val View.tag_inner_item: RelativeLayout
    /**
     * No backing field: every read walks the view tree again, and it throws rather than returning
     * null when this view lacks the id.
     */
    inline
    get() = this.findViewById(R.id.tag_inner_item)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal`.
 */
public val View.tag_item_name: TextView
    inline
    get() = this.findViewById(R.id.tag_item_name)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal`.
 */
public val View.tag_delete_btn: ImageView
    inline
    get() = this.findViewById(R.id.tag_delete_btn)
