/*
 * Adds book_add_item and add_book_rl to View. Each read searches the view's subtree again through
 * findViewById.
 */
package kotlinx.android.synthetic.main.item_add_book_shelf_list_item.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R

public val View.book_add_item
    get() = findViewById<RelativeLayout>(R.id.book_add_item)

public val View.add_book_rl
    get() = findViewById<RelativeLayout>(R.id.add_book_rl)
