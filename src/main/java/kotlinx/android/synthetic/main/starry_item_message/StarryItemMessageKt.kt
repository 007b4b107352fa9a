/*
 * Gives Activity and Fragment receivers typed access to the message item's views. Each public
 * property casts its receiver to AndroidExtensionsBase and reads a private inline property that
 * calls findViewByIdCached with that receiver and the view id, so both receiver kinds share one
 * lookup path per id. The cast requires the receiver to implement AndroidExtensionsBase.
 * Otherwise, reading any property throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_item_message

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Synthetic view accessors for the message item layout.
 * Activity and Fragment lookups go through the cached AndroidExtensionsBase lookup.
 */

private inline val AndroidExtensionsBase.starry_item_message_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_item_message_rl)

/**
 * For example, activity.starry_item_message_rl becomes findViewByIdCached(activity,
 * R.id.starry_item_message_rl) and is returned typed as RelativeLayout.
 */
public val Activity.starry_item_message_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_message_rl

/**
 * The Fragment variant mirrors the Activity one, and only the receiver type in the cast differs.
 */
public val Fragment.starry_item_message_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_message_rl

/**
 * Typed as plain View, so callers get no widget-specific members without their own cast.
 */
private inline val AndroidExtensionsBase.msg_view: View
    get() = findViewByIdCached<View>(this, R.id.msg_view)

public val Activity.msg_view: View
    get() = (this as AndroidExtensionsBase).msg_view

public val Fragment.msg_view: View
    get() = (this as AndroidExtensionsBase).msg_view

private inline val AndroidExtensionsBase.msg_red_point: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.msg_red_point)

public val Activity.msg_red_point: ImageView
    get() = (this as AndroidExtensionsBase).msg_red_point

public val Fragment.msg_red_point: ImageView
    get() = (this as AndroidExtensionsBase).msg_red_point

/**
 * Typed as CheckBox, so checked-state members are available directly.
 */
private inline val AndroidExtensionsBase.starry_msg_check: CheckBox
    get() = findViewByIdCached<CheckBox>(this, R.id.starry_msg_check)

public val Activity.starry_msg_check: CheckBox
    get() = (this as AndroidExtensionsBase).starry_msg_check

public val Fragment.starry_msg_check: CheckBox
    get() = (this as AndroidExtensionsBase).starry_msg_check

private inline val AndroidExtensionsBase.starry_item_msg_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_msg_title)

public val Activity.starry_item_msg_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_title

public val Fragment.starry_item_msg_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_title

/**
 * The date text view, which relies on the same cast and cached lookup as every other accessor
 * here.
 */
private inline val AndroidExtensionsBase.starry_item_msg_date: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_msg_date)

public val Activity.starry_item_msg_date: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_date

public val Fragment.starry_item_msg_date: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_date
