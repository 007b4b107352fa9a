/*
 * Gives an Activity or Fragment direct access to the menu's msg_menu_select TextView. It treats
 * the host as an AndroidExtensionsBase and looks the id up through that host's findViewByIdCached.
 * A host that does not implement AndroidExtensionsBase makes the as cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_detail_change_menu

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.msg_menu_select: TextView
    get() {
        return this.findViewByIdCached(this, R.id.msg_menu_select) as TextView
    }
internal val Activity.msg_menu_select: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_menu_select) as TextView
    }
internal val Fragment.msg_menu_select: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_menu_select) as TextView
    }
