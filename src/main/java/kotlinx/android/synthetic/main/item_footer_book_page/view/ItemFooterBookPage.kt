/*
 * Finds the footer RelativeLayout under any View; the result is null when it is absent.
 */
package kotlinx.android.synthetic.main.item_footer_book_page.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R

val View.book_page_footer_item: RelativeLayout?
	get() = findViewById(R.id.book_page_footer_item)
