/*
 * Exposes two children of item_et_device_add on Activity and Fragment receivers. The public
 * getters cast the receiver to AndroidExtensionsBase and delegate to private inline getters, which
 * resolve the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_et_device_add

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.equipment_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.equipment_rl)

private inline val AndroidExtensionsBase.et_device_add_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_device_add_btn)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val Activity.equipment_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).equipment_rl

val Fragment.equipment_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).equipment_rl

val Activity.et_device_add_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_device_add_btn

val Fragment.et_device_add_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_device_add_btn
