/*
 * Exposes the book page footer RelativeLayout to an Activity or Fragment. The receiver is cast to
 * AndroidExtensionsBase, and the view is looked up through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_footer_book_page

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.book_page_footer_item: RelativeLayout?
	get() = findViewByIdCached(this, R.id.book_page_footer_item)

val Activity.book_page_footer_item: RelativeLayout?
	get() = (this as AndroidExtensionsBase).book_page_footer_item

val Fragment.book_page_footer_item: RelativeLayout?
	get() = (this as AndroidExtensionsBase).book_page_footer_item
