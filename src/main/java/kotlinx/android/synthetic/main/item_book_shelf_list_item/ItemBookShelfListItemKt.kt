/*
 * Gives Activity and Fragment receivers typed access to the book shelf item's views. Each getter
 * casts the receiver to AndroidExtensionsBase and asks its findViewByIdCached for the id, passing
 * the receiver itself as the owner argument. The cast throws ClassCastException when the Activity
 * or Fragment does not implement AndroidExtensionsBase, so only hosts that do may use these
 * properties. The public getters repeat the cast inline instead of going through the private
 * AndroidExtensionsBase variants, so a change to one lookup must be made in each copy.
 */
package kotlinx.android.synthetic.main.item_book_shelf_list_item

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already AndroidExtensionsBase here, so no cast is needed, and it passes itself
 * as the owner.
 */
private inline val AndroidExtensionsBase.book_item: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_item)

public inline val Activity.book_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.book_item)

/**
 * Uses the same id and type as the Activity accessor above, so the two must be kept in step when
 * the layout changes.
 */
public inline val Fragment.book_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.book_item)

private inline val AndroidExtensionsBase.item_name_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.item_name_tv)

public inline val Activity.item_name_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.item_name_tv)

public inline val Fragment.item_name_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.item_name_tv)

private inline val AndroidExtensionsBase.item_book_shadow: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.item_book_shadow)

public inline val Activity.item_book_shadow: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.item_book_shadow)

public inline val Fragment.item_book_shadow: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.item_book_shadow)

private inline val AndroidExtensionsBase.item_book_select_circle: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.item_book_select_circle)

public inline val Activity.item_book_select_circle: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.item_book_select_circle)

public inline val Fragment.item_book_select_circle: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.item_book_select_circle)

private inline val AndroidExtensionsBase.check: CheckBox
    get() = findViewByIdCached<CheckBox>(this, R.id.check)

/**
 * This is separate from View.check in the .view package, and the receiver type decides which one a
 * call resolves to.
 */
public inline val Activity.check: CheckBox
    get() = (this as AndroidExtensionsBase).findViewByIdCached<CheckBox>(this, R.id.check)

public inline val Fragment.check: CheckBox
    get() = (this as AndroidExtensionsBase).findViewByIdCached<CheckBox>(this, R.id.check)
