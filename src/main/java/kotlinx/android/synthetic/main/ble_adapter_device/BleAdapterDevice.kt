/*
 * Gives an Activity or Fragment typed access to the five views of the ble_adapter_device layout.
 * Each view has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached
 * with the receiver and an id from com.meldenix.cloud.R. Two public getters cast the Activity or
 * Fragment to that base type and reuse the private getter, whose body is inlined into both.
 */
package kotlinx.android.synthetic.main.ble_adapter_device

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img_blue: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_blue)

public val Activity.img_blue: ImageView
    get() = (this as AndroidExtensionsBase).img_blue

/**
 * The cast applies to the Fragment object itself. The Fragment must therefore implement
 * AndroidExtensionsBase too, or the as cast throws ClassCastException.
 */
public val Fragment.img_blue: ImageView
    get() = (this as AndroidExtensionsBase).img_blue

/**
 * Typed as the project's MediumBoldTextView, so callers get its members without a cast.
 */
private inline val AndroidExtensionsBase.ble_txt_name: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.ble_txt_name)

public val Activity.ble_txt_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).ble_txt_name

public val Fragment.ble_txt_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).ble_txt_name

private inline val AndroidExtensionsBase.ble_txt_mac: TextView
    get() = findViewByIdCached<TextView>(this, R.id.ble_txt_mac)

public val Activity.ble_txt_mac: TextView
    get() = (this as AndroidExtensionsBase).ble_txt_mac

public val Fragment.ble_txt_mac: TextView
    get() = (this as AndroidExtensionsBase).ble_txt_mac

private inline val AndroidExtensionsBase.id_select: RadioButton
    get() = findViewByIdCached<RadioButton>(this, R.id.id_select)

public val Activity.id_select: RadioButton
    get() = (this as AndroidExtensionsBase).id_select

public val Fragment.id_select: RadioButton
    get() = (this as AndroidExtensionsBase).id_select

private inline val AndroidExtensionsBase.ble_img_select: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.ble_img_select)

public val Activity.ble_img_select: ImageView
    get() = (this as AndroidExtensionsBase).ble_img_select

public val Fragment.ble_img_select: ImageView
    get() = (this as AndroidExtensionsBase).ble_img_select
