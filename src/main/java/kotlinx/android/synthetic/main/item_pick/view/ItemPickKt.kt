/*
 * Gives any View typed getters for its tv_item and img_check children, found by id with
 * findViewById on every read.
 */
package kotlinx.android.synthetic.main.item_pick.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.tv_item: TextView
    get() = findViewById(R.id.tv_item)


public val View.img_check: ImageView
    get() = findViewById(R.id.img_check)
