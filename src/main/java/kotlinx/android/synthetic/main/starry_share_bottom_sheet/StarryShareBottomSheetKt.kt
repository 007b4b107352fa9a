/*
 * Activity and Fragment extension properties expose the share bottom sheet's title, button row,
 * two share options and cancel button. Each view follows one pattern: a private
 * AndroidExtensionsBase getter calls findViewByIdCached with the receiver and the id, and the
 * public getters cast their receiver and forward to it.
 */
package kotlinx.android.synthetic.main.starry_share_bottom_sheet

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.share_dialog_title: TextView
    get() = findViewByIdCached(this, R.id.share_dialog_title)

/**
 * Any Activity read through this property must implement AndroidExtensionsBase, or the cast fails
 * with ClassCastException.
 */
val Activity.share_dialog_title: TextView
    get() = (this as AndroidExtensionsBase).share_dialog_title

/**
 * A Fragment faces the same cast rule, and the Fragment and Activity getters both resolve to the
 * one private getter above.
 */
val Fragment.share_dialog_title: TextView
    get() = (this as AndroidExtensionsBase).share_dialog_title

private val AndroidExtensionsBase.bottom_share_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.bottom_share_ll)

val Activity.bottom_share_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_share_ll

val Fragment.bottom_share_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_share_ll

private val AndroidExtensionsBase.weixin_share: LinearLayout
    get() = findViewByIdCached(this, R.id.weixin_share)

val Activity.weixin_share: LinearLayout
    get() = (this as AndroidExtensionsBase).weixin_share

val Fragment.weixin_share: LinearLayout
    get() = (this as AndroidExtensionsBase).weixin_share

private val AndroidExtensionsBase.copy_share: LinearLayout
    get() = findViewByIdCached(this, R.id.copy_share)

val Activity.copy_share: LinearLayout
    get() = (this as AndroidExtensionsBase).copy_share

val Fragment.copy_share: LinearLayout
    get() = (this as AndroidExtensionsBase).copy_share

/**
 * The cancel control is typed as a TextView, so callers get only TextView members through this
 * property.
 */
private val AndroidExtensionsBase.share_dialog_cancel_btn: TextView
    get() = findViewByIdCached(this, R.id.share_dialog_cancel_btn)

val Activity.share_dialog_cancel_btn: TextView
    get() = (this as AndroidExtensionsBase).share_dialog_cancel_btn

val Fragment.share_dialog_cancel_btn: TextView
    get() = (this as AndroidExtensionsBase).share_dialog_cancel_btn
