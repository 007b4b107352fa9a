/*
 * Text chat message. mkSend builds one from the current user with status SENDING, because ChatMsg
 * otherwise defaults to SUCCESS.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.meldenix.cloud.ui.starry.meeting.common.UserHandler

class ChatTextMsg(fromCzurID: String, val content: String) : ChatMemberInfoMsg(fromCzurID) {

    companion object {
        fun mkSend(content: String): ChatTextMsg {
            return ChatTextMsg(UserHandler.czurId.toString(), content).apply {
                status = ChatSendMsgStatus.SENDING
            }
        }
    }
}
