/*
 * Gives Activity and Fragment code direct property access to the views of one screen layout, each
 * keyed by its resource id. Every id has three getters: a private one on AndroidExtensionsBase,
 * and public ones on Activity and Fragment. All three call findViewByIdCached, passing the base
 * object both as receiver and as argument. The public getters cast their receiver, so they only
 * work on classes that also implement AndroidExtensionsBase; any other class throws
 * ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.activity_sitting_standar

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
 * The receiver is already an AndroidExtensionsBase, so this variant needs no cast; the type
 * argument View sets the property's type.
 */
private inline val AndroidExtensionsBase.sitting_standar_bar
  get() = findViewByIdCached<View>(this, R.id.sitting_standar_bar)

/**
 * A public inline getter may not call a private declaration, so the lookup is written out again
 * here instead of delegating to the private property above.
 */
public inline val Activity.sitting_standar_bar
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_bar) }

/**
 * The Fragment class itself must implement AndroidExtensionsBase; it is not enough for its host
 * Activity to do so.
 */
public inline val Fragment.sitting_standar_bar
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_bar) }

/**
 * Every id repeats the same three-getter pattern with only the id and type argument changed, so
 * adding a view means adding all three with matching values.
 */
private inline val AndroidExtensionsBase.sitting_standar_sv
  get() = findViewByIdCached<ScrollView>(this, R.id.sitting_standar_sv)

public inline val Activity.sitting_standar_sv
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ScrollView>(base, R.id.sitting_standar_sv) }

public inline val Fragment.sitting_standar_sv
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ScrollView>(base, R.id.sitting_standar_sv) }

private inline val AndroidExtensionsBase.sitting_standar_spaceview1
  get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview1)

public inline val Activity.sitting_standar_spaceview1
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview1) }

public inline val Fragment.sitting_standar_spaceview1
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview1) }

/**
 * The type argument must match the class of this id's view in the layout, because it sets the
 * property type that callers rely on.
 */
private inline val AndroidExtensionsBase.sitting_standar_bigimg
  get() = findViewByIdCached<ImageView>(this, R.id.sitting_standar_bigimg)

public inline val Activity.sitting_standar_bigimg
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_bigimg) }

public inline val Fragment.sitting_standar_bigimg
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_bigimg) }

private inline val AndroidExtensionsBase.sitting_standar_spaceview2
  get() = findViewByIdCached<View>(this, R.id.sitting_standar_spaceview2)

public inline val Activity.sitting_standar_spaceview2
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview2) }

public inline val Fragment.sitting_standar_spaceview2
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.sitting_standar_spaceview2) }

/**
 * If the container class for this id changes in the layout, change the type argument in all three
 * getters together.
 */
private inline val AndroidExtensionsBase.sitting_standar_note_tile_rl
  get() = findViewByIdCached<RelativeLayout>(this, R.id.sitting_standar_note_tile_rl)

public inline val Activity.sitting_standar_note_tile_rl
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.sitting_standar_note_tile_rl) }

public inline val Fragment.sitting_standar_note_tile_rl
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.sitting_standar_note_tile_rl) }

private inline val AndroidExtensionsBase.sitting_standar_note_tile_img
  get() = findViewByIdCached<ImageView>(this, R.id.sitting_standar_note_tile_img)

public inline val Activity.sitting_standar_note_tile_img
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_note_tile_img) }

public inline val Fragment.sitting_standar_note_tile_img
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.sitting_standar_note_tile_img) }

/**
 * Typed as MediumBoldTextView, like sitting_standar_note below, while the other entries here use
 * platform widget types.
 */
private inline val AndroidExtensionsBase.sitting_standar_note_tile
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note_tile)

public inline val Activity.sitting_standar_note_tile
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note_tile) }

public inline val Fragment.sitting_standar_note_tile
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note_tile) }

private inline val AndroidExtensionsBase.sitting_standar_note
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_standar_note)

/**
 * Each read runs findViewByIdCached again, because the getter itself holds no field.
 */
public inline val Activity.sitting_standar_note
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note) }

public inline val Fragment.sitting_standar_note
  get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.sitting_standar_note) }
