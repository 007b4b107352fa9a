/*
 * Exposes the three views of the chat send item layout as properties on an Activity or Fragment.
 * Each public property casts its receiver to AndroidExtensionsBase and reads a private inline
 * property of the same name, which passes the receiver and the layout id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_send

import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such Activities can use this property.
 */
val android.app.Activity.chatSendHeadIv: com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
    get() = (this as AndroidExtensionsBase).chatSendHeadIv

val androidx.fragment.app.Fragment.chatSendHeadIv: com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
    get() = (this as AndroidExtensionsBase).chatSendHeadIv

private inline val AndroidExtensionsBase.chatSendHeadIv: com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.chatSendHeadIv)

val android.app.Activity.chatSendContentTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).chatSendContentTv

val androidx.fragment.app.Fragment.chatSendContentTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).chatSendContentTv

private inline val AndroidExtensionsBase.chatSendContentTv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.chatSendContentTv)

val android.app.Activity.sendMsgErrorTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).sendMsgErrorTv

val androidx.fragment.app.Fragment.sendMsgErrorTv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).sendMsgErrorTv

private inline val AndroidExtensionsBase.sendMsgErrorTv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sendMsgErrorTv)
