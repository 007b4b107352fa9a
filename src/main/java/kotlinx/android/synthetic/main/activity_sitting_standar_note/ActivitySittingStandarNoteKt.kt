/*
 * Gives activities and fragments named, typed access to the same layout's views, plus a confirm
 * text view. For each id, a private inline getter on AndroidExtensionsBase passes the receiver and
 * the id to findViewByIdCached. Two public getters then cast an Activity or a Fragment to
 * AndroidExtensionsBase and reuse that getter. The receiver must therefore implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.activity_sitting_standar_note

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into each public getter below, and
 * the AndroidExtensionsBase form cannot be called from outside this file. The type argument fixes
 * the returned view type.
 */
private inline val AndroidExtensionsBase.sitting_standar_bar
    get() = findViewByIdCached<View>(this, R.id.sitting_standar_bar)
/**
 * This is an unchecked as-cast: an Activity that does not implement AndroidExtensionsBase fails
 * here, before any lookup runs.
 */
public val Activity.sitting_standar_bar
    get() = (this as AndroidExtensionsBase).sitting_standar_bar

/**
 * Fragments take the same path, and which view tree is searched depends on how the fragment
 * implements AndroidExtensionsBase.
 */
public val Fragment.sitting_standar_bar
    get() = (this as AndroidExtensionsBase).sitting_standar_bar

private inline val AndroidExtensionsBase.sitting_standar_sv
    get() = findViewByIdCached<ScrollView>(this, R.id.sitting_standar_sv)
public val Activity.sitting_standar_sv
    get() = (this as AndroidExtensionsBase).sitting_standar_sv

public val Fragment.sitting_standar_sv
    get() = (this as AndroidExtensionsBase).sitting_standar_sv

private inline val AndroidExtensionsBase.sitting_standar_spaceview1
    get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview1)
public val Activity.sitting_standar_spaceview1
    get() = (this as AndroidExtensionsBase).sitting_standar_spaceview1

public val Fragment.sitting_standar_spaceview1
    get() = (this as AndroidExtensionsBase).sitting_standar_spaceview1

private inline val AndroidExtensionsBase.sitting_standar_bigimg
    get() = findViewByIdCached<ImageView>(this, R.id.sitting_standar_bigimg)
public val Activity.sitting_standar_bigimg
    get() = (this as AndroidExtensionsBase).sitting_standar_bigimg

public val Fragment.sitting_standar_bigimg
    get() = (this as AndroidExtensionsBase).sitting_standar_bigimg

private inline val AndroidExtensionsBase.sitting_standar_spaceview2
    get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview2)
public val Activity.sitting_standar_spaceview2
    get() = (this as AndroidExtensionsBase).sitting_standar_spaceview2

public val Fragment.sitting_standar_spaceview2
    get() = (this as AndroidExtensionsBase).sitting_standar_spaceview2

private inline val AndroidExtensionsBase.sitting_standar_note_tile_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sitting_standar_note_tile_rl)
public val Activity.sitting_standar_note_tile_rl
    get() = (this as AndroidExtensionsBase).sitting_standar_note_tile_rl

public val Fragment.sitting_standar_note_tile_rl
    get() = (this as AndroidExtensionsBase).sitting_standar_note_tile_rl

private inline val AndroidExtensionsBase.sitting_standar_note_tile
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note_tile)
public val Activity.sitting_standar_note_tile
    get() = (this as AndroidExtensionsBase).sitting_standar_note_tile

public val Fragment.sitting_standar_note_tile
    get() = (this as AndroidExtensionsBase).sitting_standar_note_tile

private inline val AndroidExtensionsBase.sitting_standar_note
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note)
public val Activity.sitting_standar_note
    get() = (this as AndroidExtensionsBase).sitting_standar_note

public val Fragment.sitting_standar_note
    get() = (this as AndroidExtensionsBase).sitting_standar_note

/**
 * confirm follows the same three-getter pattern, but it is the only id here without the
 * sitting_standar prefix. The getter does not check which layout the found view came from.
 */
private inline val AndroidExtensionsBase.confirm
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.confirm)
public val Activity.confirm
    get() = (this as AndroidExtensionsBase).confirm

public val Fragment.confirm
    get() = (this as AndroidExtensionsBase).confirm
