/*
 * Binds six views of a page-list item layout to Activity and Fragment receivers using one repeated
 * pattern. A private inline getter passes the receiver and id to findViewByIdCached, and the
 * public Activity and Fragment getters cast to AndroidExtensionsBase and reuse it. A receiver
 * lacking AndroidExtensionsBase throws ClassCastException at the cast. Every property read runs
 * the lookup again, and keeping the result is left to the caller.
 */
package kotlinx.android.synthetic.main.item_book_page_list

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.book_page_item: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.book_page_item)

public val Activity.book_page_item: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).book_page_item

/**
 * The Fragment must implement AndroidExtensionsBase itself, or this getter throws
 * ClassCastException on the first read.
 */
public val Fragment.book_page_item: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).book_page_item

private inline val AndroidExtensionsBase.item_num_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.item_num_tv)

public val Activity.item_num_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).item_num_tv

public val Fragment.item_num_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).item_num_tv

private inline val AndroidExtensionsBase.book_page_star_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.book_page_star_img)

public val Activity.book_page_star_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).book_page_star_img

public val Fragment.book_page_star_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).book_page_star_img

private inline val AndroidExtensionsBase.item_page_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.item_page_img)

public val Activity.item_page_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).item_page_img

public val Fragment.item_page_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).item_page_img

private inline val AndroidExtensionsBase.item_page_shadow: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.item_page_shadow)

public val Activity.item_page_shadow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).item_page_shadow

public val Fragment.item_page_shadow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).item_page_shadow

/**
 * Kotlin resolves members before extensions, so inside a class that declares its own member named
 * check, that member shadows this property.
 */
private inline val AndroidExtensionsBase.check: android.widget.CheckBox
    get() = findViewByIdCached(this, R.id.check)

public val Activity.check: android.widget.CheckBox
    get() = (this as AndroidExtensionsBase).check

public val Fragment.check: android.widget.CheckBox
    get() = (this as AndroidExtensionsBase).check
