/*
 * Maps the my-PDF screen's widgets to typed properties on Activity and Fragment. Each widget has
 * three declarations: a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the receiver and the layout id, and public Activity and Fragment getters
 * that cast the receiver to AndroidExtensionsBase and read that private getter. Reading any of
 * these from an Activity or Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException. Because the private getter is inline, its body is copied into each public
 * getter.
 */
package kotlinx.android.synthetic.main.activity_my_pdf

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The lookup goes through findViewByIdCached, which is given this host instance and the id, rather
 * than calling findViewById directly on a view.
 */
private inline val AndroidExtensionsBase.bookshelf_inside_top_bar: RelativeLayout
  get() = findViewByIdCached(this, R.id.bookshelf_inside_top_bar)

/**
 * This works only when the Activity is also an AndroidExtensionsBase; for a plain Activity, the
 * cast throws before any lookup happens.
 */
public val Activity.bookshelf_inside_top_bar: RelativeLayout
  get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

/**
 * The Fragment variant resolves the same id through the same helper, so a fragment that shows this
 * layout must implement the same AndroidExtensionsBase type.
 */
public val Fragment.bookshelf_inside_top_bar: RelativeLayout
  get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

private inline val AndroidExtensionsBase.my_pdf_back_btn: ImageView
  get() = findViewByIdCached(this, R.id.my_pdf_back_btn)

public val Activity.my_pdf_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).my_pdf_back_btn

public val Fragment.my_pdf_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).my_pdf_back_btn

private inline val AndroidExtensionsBase.my_pdf_top_select_all_btn: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.my_pdf_top_select_all_btn)

public val Activity.my_pdf_top_select_all_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_top_select_all_btn

public val Fragment.my_pdf_top_select_all_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_top_select_all_btn

private inline val AndroidExtensionsBase.my_pdf_title: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.my_pdf_title)

public val Activity.my_pdf_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_title

public val Fragment.my_pdf_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_title

private inline val AndroidExtensionsBase.my_pdf_cancel_btn: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.my_pdf_cancel_btn)

public val Activity.my_pdf_cancel_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_cancel_btn

public val Fragment.my_pdf_cancel_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).my_pdf_cancel_btn

private inline val AndroidExtensionsBase.my_pdf_multi_select_btn: RelativeLayout
  get() = findViewByIdCached(this, R.id.my_pdf_multi_select_btn)

public val Activity.my_pdf_multi_select_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).my_pdf_multi_select_btn

public val Fragment.my_pdf_multi_select_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).my_pdf_multi_select_btn

/**
 * The list and the empty-state layout pdf_empty_rl below have separate ids; these getters only
 * return the views and do not decide which one is visible.
 */
private inline val AndroidExtensionsBase.my_pdf_recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.my_pdf_recyclerView)

public val Activity.my_pdf_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).my_pdf_recyclerView

public val Fragment.my_pdf_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).my_pdf_recyclerView

private inline val AndroidExtensionsBase.pdf_empty_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.pdf_empty_rl)

public val Activity.pdf_empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).pdf_empty_rl

public val Fragment.pdf_empty_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).pdf_empty_rl

private inline val AndroidExtensionsBase.my_pdf_bottom_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.my_pdf_bottom_ll)

public val Activity.my_pdf_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).my_pdf_bottom_ll

public val Fragment.my_pdf_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).my_pdf_bottom_ll

private inline val AndroidExtensionsBase.my_pdf_delete_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.my_pdf_delete_rl)

public val Activity.my_pdf_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).my_pdf_delete_rl

public val Fragment.my_pdf_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).my_pdf_delete_rl

/**
 * This id does not follow the my_pdf prefix used above, but its getters follow the same pattern
 * and carry the same cast requirement as every other entry.
 */
private inline val AndroidExtensionsBase.book_page_delete_img: ImageView
  get() = findViewByIdCached(this, R.id.book_page_delete_img)

public val Activity.book_page_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_delete_img

public val Fragment.book_page_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_delete_img
