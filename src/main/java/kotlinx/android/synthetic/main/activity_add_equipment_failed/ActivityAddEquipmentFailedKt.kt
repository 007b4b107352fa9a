/*
 * Gives Activities and Fragments typed access to two TextViews through one lookup on
 * AndroidExtensionsBase, to which both kinds of receiver are cast.
 */
package kotlinx.android.synthetic.main.activity_add_equipment_failed

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so both public accessors below expand to this single findViewByIdCached call
 * with the receiver as owner.
 */
private inline val AndroidExtensionsBase.add_failed_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.add_failed_tv)

/**
 * The cast throws ClassCastException unless the receiver implements AndroidExtensionsBase; the
 * Fragment accessors share this requirement.
 */
public val Activity.add_failed_tv: TextView
    get() = (this as AndroidExtensionsBase).add_failed_tv

public val Fragment.add_failed_tv: TextView
    get() = (this as AndroidExtensionsBase).add_failed_tv

private inline val AndroidExtensionsBase.add_equipment_failed_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.add_equipment_failed_btn)

public val Activity.add_equipment_failed_btn: TextView
    get() = (this as AndroidExtensionsBase).add_equipment_failed_btn

public val Fragment.add_equipment_failed_btn: TextView
    get() = (this as AndroidExtensionsBase).add_equipment_failed_btn
