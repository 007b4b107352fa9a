/*
 * Gives Activity and Fragment typed accessors for the views of an uploading popup: the same
 * container and linear layout ids as the bottom menu window, four more text entries, then delete
 * and cancel. Every id follows one pattern. A private inline property on AndroidExtensionsBase
 * calls findViewByIdCached, and an Activity property and a Fragment property wrap it by casting
 * the receiver to that interface.
 */
package kotlinx.android.synthetic.main.popue_uploading_window

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.popup_window_dialog_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.popup_window_dialog_rl)

/**
 * The as cast is unchecked, so an Activity that does not implement AndroidExtensionsBase fails
 * here with ClassCastException instead of yielding null.
 */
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

/**
 * The audio, video, change_admin and detail entries appear only in this window's accessors; the
 * bottom menu window exposes just delete and cancel besides its two containers.
 */
private inline val AndroidExtensionsBase.bottom_menu_audio: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_audio)

public val Activity.bottom_menu_audio: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_audio

public val Fragment.bottom_menu_audio: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_audio

private inline val AndroidExtensionsBase.bottom_menu_video: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_video)

public val Activity.bottom_menu_video: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_video

public val Fragment.bottom_menu_video: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_video

private inline val AndroidExtensionsBase.bottom_menu_change_admin: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_change_admin)

public val Activity.bottom_menu_change_admin: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_change_admin

public val Fragment.bottom_menu_change_admin: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_change_admin

private inline val AndroidExtensionsBase.bottom_menu_detail: TextView
    get() = findViewByIdCached<TextView>(this, R.id.bottom_menu_detail)

public val Activity.bottom_menu_detail: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_detail

public val Fragment.bottom_menu_detail: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_detail

/**
 * Delete and cancel resolve the same R.id constants as the bottom menu window's accessors, so a
 * call site binds to whichever package it imports.
 */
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

/**
 * The same cast applies to a Fragment, so the fragment class must implement AndroidExtensionsBase
 * as well.
 */
public val Fragment.bottom_menu_cancel: TextView
    get() = (this as AndroidExtensionsBase).bottom_menu_cancel
