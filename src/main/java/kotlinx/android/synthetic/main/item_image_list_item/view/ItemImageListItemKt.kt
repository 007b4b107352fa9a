/*
 * View extension that finds iv_thumb with findViewById each time it is read, without caching.
 */
package kotlinx.android.synthetic.main.item_image_list_item.view

import android.view.View
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

public val View.iv_thumb
    get() = this.findViewById<SimpleDraweeView>(R.id.iv_thumb)
