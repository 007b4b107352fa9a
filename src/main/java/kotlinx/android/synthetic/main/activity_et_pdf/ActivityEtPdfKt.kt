/*
 * Exposes the views of the PDF list layout as properties of an Activity or Fragment, from the top
 * bar and pull-to-refresh list to the empty state and the bottom delete bar. For each id, a
 * private inline getter on AndroidExtensionsBase calls findViewByIdCached with the receiver and
 * the resource id. Public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and delegate to that getter, so both kinds of host share one lookup path.
 */
package kotlinx.android.synthetic.main.activity_et_pdf

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.baoyz.widget.PullRefreshLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The type argument passed to findViewByIdCached sets the declared return type. If the layout
 * changes this view to another class, this type and the two public getters must change with it.
 */
private inline val AndroidExtensionsBase.bookshelf_inside_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.bookshelf_inside_top_bar)

/**
 * Because the receiver is cast instead of being required by type, any Activity compiles against
 * this getter. An Activity that does not implement AndroidExtensionsBase fails only at run time,
 * with ClassCastException.
 */
public val Activity.bookshelf_inside_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

/**
 * The explicit cast is what selects the private AndroidExtensionsBase getter. Without it, the same
 * name on a Fragment receiver would resolve to this public getter itself and recurse until the
 * stack overflows.
 */
public val Fragment.bookshelf_inside_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

private inline val AndroidExtensionsBase.my_pdf_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.my_pdf_back_btn)

public val Activity.my_pdf_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).my_pdf_back_btn

public val Fragment.my_pdf_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).my_pdf_back_btn

private inline val AndroidExtensionsBase.my_pdf_top_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.my_pdf_top_select_all_btn)

public val Activity.my_pdf_top_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_top_select_all_btn

public val Fragment.my_pdf_top_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_top_select_all_btn

private inline val AndroidExtensionsBase.my_pdf_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.my_pdf_title)

public val Activity.my_pdf_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_title

public val Fragment.my_pdf_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_title

private inline val AndroidExtensionsBase.my_pdf_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.my_pdf_cancel_btn)

public val Activity.my_pdf_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_cancel_btn

public val Fragment.my_pdf_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).my_pdf_cancel_btn

private inline val AndroidExtensionsBase.my_pdf_multi_select_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.my_pdf_multi_select_btn)

public val Activity.my_pdf_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).my_pdf_multi_select_btn

public val Fragment.my_pdf_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).my_pdf_multi_select_btn

/**
 * PullRefreshLayout comes from the com.baoyz.widget library, so this return type ties the screen
 * to that library's class.
 */
private inline val AndroidExtensionsBase.swipeRefreshLayout: PullRefreshLayout
    get() = findViewByIdCached<PullRefreshLayout>(this, R.id.swipeRefreshLayout)

public val Activity.swipeRefreshLayout: PullRefreshLayout
    get() = (this as AndroidExtensionsBase).swipeRefreshLayout

public val Fragment.swipeRefreshLayout: PullRefreshLayout
    get() = (this as AndroidExtensionsBase).swipeRefreshLayout

private inline val AndroidExtensionsBase.my_pdf_recyclerView: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.my_pdf_recyclerView)

public val Activity.my_pdf_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).my_pdf_recyclerView

public val Fragment.my_pdf_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).my_pdf_recyclerView

private inline val AndroidExtensionsBase.pdf_empty_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.pdf_empty_rl)

public val Activity.pdf_empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).pdf_empty_rl

public val Fragment.pdf_empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).pdf_empty_rl

/**
 * Accessor types must keep matching the layout: this one is a LinearLayout, while the other
 * containers in this file are RelativeLayouts.
 */
private inline val AndroidExtensionsBase.my_pdf_bottom_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.my_pdf_bottom_ll)

public val Activity.my_pdf_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).my_pdf_bottom_ll

public val Fragment.my_pdf_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).my_pdf_bottom_ll

private inline val AndroidExtensionsBase.my_pdf_delete_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.my_pdf_delete_rl)

public val Activity.my_pdf_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).my_pdf_delete_rl

public val Fragment.my_pdf_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).my_pdf_delete_rl

/**
 * Every view in this file follows the same three-property pattern. Adding a view means adding a
 * private inline getter plus Activity and Fragment getters of the same name, each casting to
 * AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.book_page_delete_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_delete_img)

public val Activity.book_page_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).book_page_delete_img

public val Fragment.book_page_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).book_page_delete_img
