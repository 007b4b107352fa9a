/*
 * Base chat message holding a random UUID id, the creation time, lazily formatted HH:mm text, a
 * send status that defaults to SUCCESS, and a check for whether the sender is the current user.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import java.util.UUID

abstract class ChatMsg(val fromCzurID: String, var read: Boolean = false) {
    val id = UUID.randomUUID().toString()
    val time = System.currentTimeMillis()
    val timeStr by lazy { sdf.format(time) }
    var status = ChatSendMsgStatus.SUCCESS
    val isSelf get() = fromCzurID == UserHandler.czurId
}
