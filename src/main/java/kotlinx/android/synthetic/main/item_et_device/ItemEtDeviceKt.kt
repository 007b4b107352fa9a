/*
 * Exposes the item_et_device views as properties on Activity and Fragment: a ConstraintLayout
 * container, the device name text, a more-options layout and image, and two text buttons. Each
 * public getter casts its receiver to AndroidExtensionsBase, then calls findViewByIdCached with
 * that object and the view id. It then casts the result to the declared widget type. Whether a
 * repeated read is cached is decided by findViewByIdCached, not here.
 */
package kotlinx.android.synthetic.main.item_et_device

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * File-private form for a receiver already typed as AndroidExtensionsBase; the public getters
 * repeat its body rather than call it.
 */
private val AndroidExtensionsBase.equipment_rl: ConstraintLayout get() =
        this.findViewByIdCached(this, R.id.equipment_rl) as ConstraintLayout

/**
 * An Activity that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException on the first read.
 */
val Activity.equipment_rl: ConstraintLayout get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.equipment_rl) as ConstraintLayout }

/**
 * The same cast rule holds for a Fragment, and the Fragment itself, not its activity, is passed as
 * the lookup source.
 */
val Fragment.equipment_rl: ConstraintLayout get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.equipment_rl) as ConstraintLayout }

private val AndroidExtensionsBase.et_device_name_tv: TextView get() =
        this.findViewByIdCached(this, R.id.et_device_name_tv) as TextView

val Activity.et_device_name_tv: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_name_tv) as TextView }

val Fragment.et_device_name_tv: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_name_tv) as TextView }

private val AndroidExtensionsBase.et_device_more_rl: RelativeLayout get() =
        this.findViewByIdCached(this, R.id.et_device_more_rl) as RelativeLayout

val Activity.et_device_more_rl: RelativeLayout get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_more_rl) as RelativeLayout }

val Fragment.et_device_more_rl: RelativeLayout get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_more_rl) as RelativeLayout }

/**
 * The declared type must match the widget in the layout. A view of another class, or a null
 * result, fails the as cast rather than yielding null.
 */
private val AndroidExtensionsBase.et_device_more_btn: ImageView get() =
        this.findViewByIdCached(this, R.id.et_device_more_btn) as ImageView

val Activity.et_device_more_btn: ImageView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_more_btn) as ImageView }

val Fragment.et_device_more_btn: ImageView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_more_btn) as ImageView }

private val AndroidExtensionsBase.et_device_to_use_btn: TextView get() =
        this.findViewByIdCached(this, R.id.et_device_to_use_btn) as TextView

val Activity.et_device_to_use_btn: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_to_use_btn) as TextView }

val Fragment.et_device_to_use_btn: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_to_use_btn) as TextView }

/**
 * Each read repeats both casts and the lookup, so hold the result in a local when it is used many
 * times.
 */
private val AndroidExtensionsBase.et_device_wifi_btn: TextView get() =
        this.findViewByIdCached(this, R.id.et_device_wifi_btn) as TextView

val Activity.et_device_wifi_btn: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_wifi_btn) as TextView }

val Fragment.et_device_wifi_btn: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_device_wifi_btn) as TextView }
