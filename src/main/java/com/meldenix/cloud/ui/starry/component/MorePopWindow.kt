/*
 * A drop-down menu whose three items each post a StarryCommonEvent of their type, with an empty
 * payload, on the default EventBus and then close the menu. The popup takes focus and closes on
 * outside touches, and setMenuReadDisable greys out the read item.
 */
package com.meldenix.cloud.ui.starry.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import org.greenrobot.eventbus.EventBus

/**
 * The "more" menu of the notices screen: select, read all, delete all. A choice is posted as the
 * matching STARRY_MESSAGE_* event and closes the menu.
 */
class MorePopWindow(context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.starry_activity_more_menu, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    /**
     * Kept as a field because setMenuReadDisable changes it after the menu is built.
     */
    private val readView: TextView = contentView.findViewById(R.id.msg_menu_read)

    init {
        isOutsideTouchable = true
        bind(R.id.msg_menu_select, EventType.STARRY_MESSAGE_SELECT)
        bind(R.id.msg_menu_read, EventType.STARRY_MESSAGE_READ)
        bind(R.id.msg_menu_delete, EventType.STARRY_MESSAGE_DELETE)
    }

    private fun bind(id: Int, type: EventType) {
        contentView.findViewById<View>(id).setOnClickListener {
            EventBus.getDefault().post(StarryCommonEvent(type, ""))
            dismiss()
        }
    }

    fun showPopupWindow(anchor: View) {
        showAsDropDown(anchor)
    }

    /**
     * Disabled means the item cannot be clicked and is half transparent, so the read-all item can
     * be turned off and back on while the menu is reused.
     */
    fun setMenuReadDisable(disable: Boolean) {
        readView.isEnabled = !disable
        readView.alpha = if (disable) 0.5f else 1f
    }
}
