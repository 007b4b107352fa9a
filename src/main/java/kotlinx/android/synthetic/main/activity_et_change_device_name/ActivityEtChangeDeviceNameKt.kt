/*
 * Exposes four views by id to Activity and Fragment code, with three properties per view. A
 * private AndroidExtensionsBase property calls findViewByIdCached with itself and the id. Internal
 * Activity and Fragment properties wrap it, only casting and delegating. Changing an id or view
 * type means editing the private property; the wrappers pass its result through unchanged.
 */
package kotlinx.android.synthetic.main.activity_et_change_device_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The two wrappers below add only the cast, so the outcome for a missing or differently typed view
 * is decided by this findViewByIdCached call.
 */
@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.normal_back_btn)

/**
 * Throws ClassCastException, before any lookup runs, if the Activity does not implement
 * AndroidExtensionsBase.
 */
@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.normal_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * Same rule for a Fragment receiver. Because the getter is inlined at each call site, the cast is
 * checked again on every read.
 */
@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.normal_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).normal_back_btn

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.change_device_name_btn: TextView
  get() = findViewByIdCached<android.widget.TextView>(this, R.id.change_device_name_btn)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.change_device_name_btn: TextView
  get() = (this as AndroidExtensionsBase).change_device_name_btn

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.change_device_name_btn: TextView
  get() = (this as AndroidExtensionsBase).change_device_name_btn

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.device_real_name_tv: TextView
  get() = findViewByIdCached<android.widget.TextView>(this, R.id.device_real_name_tv)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.device_real_name_tv: TextView
  get() = (this as AndroidExtensionsBase).device_real_name_tv

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.device_real_name_tv: TextView
  get() = (this as AndroidExtensionsBase).device_real_name_tv

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.change_device_name_edt: EditText
  get() = findViewByIdCached<android.widget.EditText>(this, R.id.change_device_name_edt)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.change_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).change_device_name_edt

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.change_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).change_device_name_edt
