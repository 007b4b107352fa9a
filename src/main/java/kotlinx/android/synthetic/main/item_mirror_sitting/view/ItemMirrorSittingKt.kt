/*
 * View extensions that find tv_item and img_check with findViewById on every read, searching only
 * the receiver's subtree.
 */
package kotlinx.android.synthetic.main.item_mirror_sitting.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

public val View.tv_item
    get() = this.findViewById<TextView>(R.id.tv_item)

public val View.img_check
    get() = this.findViewById<ImageView>(R.id.img_check)
