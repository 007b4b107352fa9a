/*
 * Exposes the views of one layout as typed properties on Activity and Fragment receivers. Each
 * view gets a private inline getter on AndroidExtensionsBase that resolves its resource id through
 * findViewByIdCached. It also gets two public getters that cast their receiver to
 * AndroidExtensionsBase and delegate to that private getter. Any Activity or Fragment that reads
 * these properties therefore has to implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.starry_pop_bottom_menu_window

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The lookup passes the receiver itself and the resource id to findViewByIdCached. Because the
 * getter is inline, its body is copied into both public getters below, so each id is named in only
 * one place.
 */
private inline val AndroidExtensionsBase.popup_window_dialog_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.popup_window_dialog_cl)
/**
 * The cast is unchecked at compile time, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException; the Fragment getter below follows the same
 * rule.
 */
public val Activity.popup_window_dialog_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_cl
public val Fragment.popup_window_dialog_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_cl
private inline val AndroidExtensionsBase.dialog_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_cl)
public val Activity.dialog_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_cl
public val Fragment.dialog_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).dialog_cl
private inline val AndroidExtensionsBase.bottom_menu_title_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.bottom_menu_title_ll)
public val Activity.bottom_menu_title_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_menu_title_ll
public val Fragment.bottom_menu_title_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_menu_title_ll
private inline val AndroidExtensionsBase.bottom_menu_title: TextView
    get() = findViewByIdCached(this, R.id.bottom_menu_title)
public val Activity.bottom_menu_title: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_title
public val Fragment.bottom_menu_title: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_title
private inline val AndroidExtensionsBase.recycleList: RecyclerView
    get() = findViewByIdCached(this, R.id.recycleList)
public val Activity.recycleList: RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList
public val Fragment.recycleList: RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList
/**
 * The same three-getter pattern repeats for every id through the end of the file. Adding a view
 * means adding all three getters with the same id and declared type.
 */
private inline val AndroidExtensionsBase.bottom_menu_cancel_cl: LinearLayout
    get() = findViewByIdCached(this, R.id.bottom_menu_cancel_cl)
public val Activity.bottom_menu_cancel_cl: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel_cl
public val Fragment.bottom_menu_cancel_cl: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel_cl
private inline val AndroidExtensionsBase.bottom_menu_cancel: TextView
    get() = findViewByIdCached(this, R.id.bottom_menu_cancel)
public val Activity.bottom_menu_cancel: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel
public val Fragment.bottom_menu_cancel: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel
