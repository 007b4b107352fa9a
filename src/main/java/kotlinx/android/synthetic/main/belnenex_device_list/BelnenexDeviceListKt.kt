/*
 * Exposes the views of the device-list layout on Activity and Fragment receivers. Each public
 * getter casts its receiver to AndroidExtensionsBase and reads a private extension, which is the
 * only place the id is resolved, through findViewByIdCached. A receiver that does not implement
 * AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.belnenex_device_list

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Properties with these same names exist as View extensions in the .view package, so which one a
 * call site gets depends on which package it imports.
 */
private val AndroidExtensionsBase.device_name: TextView
    get() = findViewByIdCached(this, R.id.device_name)

public val Activity.device_name: TextView
    get() = (this as AndroidExtensionsBase).device_name

public val Fragment.device_name: TextView
    get() = (this as AndroidExtensionsBase).device_name

private val AndroidExtensionsBase.device_ip: TextView
    get() = findViewByIdCached(this, R.id.device_ip)

public val Activity.device_ip: TextView
    get() = (this as AndroidExtensionsBase).device_ip

public val Fragment.device_ip: TextView
    get() = (this as AndroidExtensionsBase).device_ip

private val AndroidExtensionsBase.device_btn_connect: TextView
    get() = findViewByIdCached(this, R.id.device_btn_connect)

public val Activity.device_btn_connect: TextView
    get() = (this as AndroidExtensionsBase).device_btn_connect

public val Fragment.device_btn_connect: TextView
    get() = (this as AndroidExtensionsBase).device_btn_connect
