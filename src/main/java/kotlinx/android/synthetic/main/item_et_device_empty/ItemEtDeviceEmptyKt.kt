/*
 * Gives Activity and Fragment access to equipment_rl in item_et_device_empty by casting to
 * AndroidExtensionsBase and resolving through findViewByIdCached; receivers without that interface
 * fail the cast.
 */
package kotlinx.android.synthetic.main.item_et_device_empty

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.equipment_rl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.equipment_rl)

val Activity.equipment_rl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).equipment_rl

val Fragment.equipment_rl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).equipment_rl
