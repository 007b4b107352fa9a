/*
 * Maps eight ids of a transfer list item layout to typed properties on Activity and Fragment.
 * Every public getter casts its receiver to AndroidExtensionsBase and defers to a private inline
 * twin, which calls findViewByIdCached with that receiver and the id. Both receiver types share
 * one lookup, so adding a view means writing the private property first and then both public
 * wrappers.
 */
package kotlinx.android.synthetic.main.transmit_file_item_layout

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileProgressBar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is the AndroidExtensionsBase itself, passed explicitly as the first argument to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.file_name_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.file_name_tv)

/**
 * The cast fails with ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.file_name_tv: TextView
  get() = (this as AndroidExtensionsBase).file_name_tv

/**
 * The same rule holds for Fragment: the Fragment object itself must implement
 * AndroidExtensionsBase.
 */
public val Fragment.file_name_tv: TextView
  get() = (this as AndroidExtensionsBase).file_name_tv

private inline val AndroidExtensionsBase.end_cl: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.end_cl)

public val Activity.end_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).end_cl

public val Fragment.end_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).end_cl

private inline val AndroidExtensionsBase.fail_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.fail_tv)

public val Activity.fail_tv: TextView
  get() = (this as AndroidExtensionsBase).fail_tv

public val Fragment.fail_tv: TextView
  get() = (this as AndroidExtensionsBase).fail_tv

private inline val AndroidExtensionsBase.done_iv: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.done_iv)

public val Activity.done_iv: ImageView
  get() = (this as AndroidExtensionsBase).done_iv

public val Fragment.done_iv: ImageView
  get() = (this as AndroidExtensionsBase).done_iv

/**
 * error_fl and error_iv are separate ids, so each needs its own lookup against the receiver. The
 * FrameLayout is not searched for the ImageView.
 */
private inline val AndroidExtensionsBase.error_fl: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.error_fl)

public val Activity.error_fl: FrameLayout
  get() = (this as AndroidExtensionsBase).error_fl

public val Fragment.error_fl: FrameLayout
  get() = (this as AndroidExtensionsBase).error_fl

private inline val AndroidExtensionsBase.error_iv: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.error_iv)

public val Activity.error_iv: ImageView
  get() = (this as AndroidExtensionsBase).error_iv

public val Fragment.error_iv: ImageView
  get() = (this as AndroidExtensionsBase).error_iv

private inline val AndroidExtensionsBase.resume_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.resume_tv)

public val Activity.resume_tv: TextView
  get() = (this as AndroidExtensionsBase).resume_tv

public val Fragment.resume_tv: TextView
  get() = (this as AndroidExtensionsBase).resume_tv

private inline val AndroidExtensionsBase.delete_iv: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.delete_iv)

public val Activity.delete_iv: ImageView
  get() = (this as AndroidExtensionsBase).delete_iv

public val Fragment.delete_iv: ImageView
  get() = (this as AndroidExtensionsBase).delete_iv

/**
 * This is the only property here typed with a project widget, TransmitFileProgressBar, rather than
 * a platform or androidx view.
 */
private inline val AndroidExtensionsBase.progress_bar: TransmitFileProgressBar
  get() = findViewByIdCached<TransmitFileProgressBar>(this, R.id.progress_bar)

public val Activity.progress_bar: TransmitFileProgressBar
  get() = (this as AndroidExtensionsBase).progress_bar

public val Fragment.progress_bar: TransmitFileProgressBar
  get() = (this as AndroidExtensionsBase).progress_bar
