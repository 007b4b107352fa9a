/*
 * Gives Activity and Fragment owners typed properties for the views of a note dialog layout: a
 * scroll view, two spacers, an image, a title row with its text, a note text and a confirm view.
 * Each public getter is inline, so its body is copied into every call site. The getter casts the
 * receiver to AndroidExtensionsBase and passes that same object to findViewByIdCached with the
 * layout id. The cast is not checked at compile time, so an owner that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.my_sitting_standar_note_dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment owners are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.sitting_standar_sv: ScrollView
    get() = findViewByIdCached<ScrollView>(this, R.id.sitting_standar_sv)

/**
 * A public inline getter cannot reference a private declaration, so it cannot call the private
 * AndroidExtensionsBase property above and writes the lookup out again instead.
 */
public inline val Activity.sitting_standar_sv: ScrollView
    get() {
        // The owner is both the receiver of findViewByIdCached and its first argument, so the
        // lookup and its cache belong to this Activity.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ScrollView>(base, R.id.sitting_standar_sv)
    }

/**
 * Takes the same path as the Activity variant; a Fragment works only if it implements
 * AndroidExtensionsBase, and the lookup goes through the fragment object itself.
 */
public inline val Fragment.sitting_standar_sv: ScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ScrollView>(base, R.id.sitting_standar_sv)
    }

private inline val AndroidExtensionsBase.sitting_standar_spaceview1: View
    get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview1)

/**
 * The type argument View sets the declared result, so this spacer comes back as a plain View with
 * no narrower type.
 */
public inline val Activity.sitting_standar_spaceview1: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview1)
    }

public inline val Fragment.sitting_standar_spaceview1: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview1)
    }

private inline val AndroidExtensionsBase.sitting_standar_bigimg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.sitting_standar_bigimg)

/**
 * The type argument ImageView is the declared result type, so callers can use ImageView members
 * without casting.
 */
public inline val Activity.sitting_standar_bigimg: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_bigimg)
    }

public inline val Fragment.sitting_standar_bigimg: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_bigimg)
    }

private inline val AndroidExtensionsBase.sitting_standar_spaceview2: View
    get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview2)

public inline val Activity.sitting_standar_spaceview2: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview2)
    }

public inline val Fragment.sitting_standar_spaceview2: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview2)
    }

private inline val AndroidExtensionsBase.sitting_standar_note_tile_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sitting_standar_note_tile_rl)

public inline val Activity.sitting_standar_note_tile_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.sitting_standar_note_tile_rl)
    }

public inline val Fragment.sitting_standar_note_tile_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.sitting_standar_note_tile_rl)
    }

private inline val AndroidExtensionsBase.sitting_standar_note_tile: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note_tile)

/**
 * The title and note getters below both resolve to MediumBoldTextView and differ only in the id
 * passed.
 */
public inline val Activity.sitting_standar_note_tile: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note_tile)
    }

public inline val Fragment.sitting_standar_note_tile: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note_tile)
    }

private inline val AndroidExtensionsBase.sitting_standar_note: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note)

public inline val Activity.sitting_standar_note: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note)
    }

public inline val Fragment.sitting_standar_note: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note)
    }

private inline val AndroidExtensionsBase.confirm: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.confirm)

/**
 * Here the confirm id is typed MediumBoldTextView, while the sensitivity dialog's View extension
 * types the same name as TextView. The two live in separate packages, so the type a caller sees
 * depends on which package it imports.
 */
public inline val Activity.confirm: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.confirm)
    }

/**
 * A Fragment caller reaches the same cached lookup for the confirm id as an Activity caller does.
 */
public inline val Fragment.confirm: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.confirm)
    }
