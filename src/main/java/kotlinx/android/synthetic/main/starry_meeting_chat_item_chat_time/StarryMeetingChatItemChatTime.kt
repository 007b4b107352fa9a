/*
 * Exposes the chat time TextView on an Activity or Fragment by casting to AndroidExtensionsBase
 * and resolving the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_time

import com.kanyun.kace.AndroidExtensionsBase

val android.app.Activity.chatTimeTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).chatTimeTv

val androidx.fragment.app.Fragment.chatTimeTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).chatTimeTv

private inline val AndroidExtensionsBase.chatTimeTv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.chatTimeTv)
