/*
 * Finds add_equipment_ll beneath any View with a fresh findViewById search on each access.
 */
package kotlinx.android.synthetic.main.item_home_equipment_add_layout.view

import android.view.View
import android.widget.LinearLayout
import com.meldenix.cloud.R

val View.add_equipment_ll: LinearLayout?
	get() = findViewById(R.id.add_equipment_ll)
