/*
 * Exposes the book page list item's views as View extension properties. Every read calls
 * findViewById on the receiver and its descendants again, so nothing is cached, and a view without
 * the id yields null.
 */
package kotlinx.android.synthetic.main.item_book_page_list.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

public inline val View.book_page_item
    get() = findViewById<RelativeLayout>(R.id.book_page_item)

public inline val View.item_num_tv
    get() = findViewById<TextView>(R.id.item_num_tv)

public inline val View.book_page_star_img
    get() = findViewById<ImageView>(R.id.book_page_star_img)

public inline val View.item_page_img
    get() = findViewById<ImageView>(R.id.item_page_img)

public inline val View.item_page_shadow
    get() = findViewById<ImageView>(R.id.item_page_shadow)

/**
 * View.check is also declared in the book shelf item's view package, so importing both packages by
 * wildcard makes an unqualified check ambiguous.
 */
public inline val View.check
    get() = findViewById<CheckBox>(R.id.check)
