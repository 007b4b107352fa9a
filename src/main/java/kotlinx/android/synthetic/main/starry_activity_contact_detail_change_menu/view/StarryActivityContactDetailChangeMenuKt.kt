/*
 * Reads msg_menu_select from any View by searching the receiver's subtree with findViewById on
 * every access.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_detail_change_menu.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

internal val View.msg_menu_select: TextView
    get() {
        return this.findViewById(R.id.msg_menu_select)
    }
