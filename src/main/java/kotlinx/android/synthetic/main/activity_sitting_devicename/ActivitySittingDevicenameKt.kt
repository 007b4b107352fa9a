/*
 * Gives Activity and Fragment receivers the sitting_device_name_edt and iv_del views; each public
 * getter casts its receiver to AndroidExtensionsBase and hands off to a private accessor that
 * resolves the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_sitting_devicename

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.sitting_device_name_edt: EditText
  get() = findViewByIdCached(this, R.id.sitting_device_name_edt)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.sitting_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).sitting_device_name_edt

/**
 * Casts the Fragment itself, not its host activity, so the Fragment must implement
 * AndroidExtensionsBase.
 */
public val Fragment.sitting_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).sitting_device_name_edt

private val AndroidExtensionsBase.iv_del: ImageView
  get() = findViewByIdCached(this, R.id.iv_del)

public val Activity.iv_del: ImageView
  get() = (this as AndroidExtensionsBase).iv_del

public val Fragment.iv_del: ImageView
  get() = (this as AndroidExtensionsBase).iv_del
