/*
 * Gives Activity and Fragment typed accessors for the four views of a bottom menu popup: a
 * relative layout, a linear layout and two text views. Each public property casts its receiver to
 * AndroidExtensionsBase and delegates to a private inline property of the same name. That property
 * calls findViewByIdCached with the matching R.id, and the cast throws ClassCastException if the
 * receiver does not implement the interface.
 */
package kotlinx.android.synthetic.main.popue_bottom_menu_window

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into both public getters below, so each id's
 * lookup is written only once.
 */
private inline val AndroidExtensionsBase.popup_window_dialog_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.popup_window_dialog_rl)

public val Activity.popup_window_dialog_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_rl

public val Fragment.popup_window_dialog_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_rl

private inline val AndroidExtensionsBase.dialog_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.dialog_ll)

public val Activity.dialog_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).dialog_ll

public val Fragment.dialog_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).dialog_ll

private inline val AndroidExtensionsBase.bottom_menu_del: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_del)

public val Activity.bottom_menu_del: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_del

public val Fragment.bottom_menu_del: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_del

private inline val AndroidExtensionsBase.bottom_menu_cancel: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_cancel)

public val Activity.bottom_menu_cancel: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel

public val Fragment.bottom_menu_cancel: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel
