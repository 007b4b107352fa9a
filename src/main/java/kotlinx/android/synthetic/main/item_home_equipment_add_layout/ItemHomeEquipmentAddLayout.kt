/*
 * Lets an Activity or Fragment reach the add_equipment_ll LinearLayout. Both public getters share
 * one private inline getter, which puts the findViewByIdCached call directly into each of them.
 */
package kotlinx.android.synthetic.main.item_home_equipment_add_layout

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.add_equipment_ll: LinearLayout?
	get() = findViewByIdCached(this, R.id.add_equipment_ll)

val Activity.add_equipment_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).add_equipment_ll

val Fragment.add_equipment_ll: LinearLayout?
	get() = (this as AndroidExtensionsBase).add_equipment_ll
