/*
 * Resolves the same book shelf item ids as the Activity and Fragment accessors, but for a View
 * receiver such as an inflated list row. Each read calls findViewById anew and gives null when the
 * id is absent.
 */
package kotlinx.android.synthetic.main.item_book_shelf_list_item.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

public inline val View.book_item
    get() = findViewById<RelativeLayout>(R.id.book_item)

public inline val View.item_name_tv
    get() = findViewById<TextView>(R.id.item_name_tv)

public inline val View.item_book_shadow
    get() = findViewById<ImageView>(R.id.item_book_shadow)

public inline val View.item_book_select_circle
    get() = findViewById<RelativeLayout>(R.id.item_book_select_circle)

public inline val View.check
    get() = findViewById<CheckBox>(R.id.check)
