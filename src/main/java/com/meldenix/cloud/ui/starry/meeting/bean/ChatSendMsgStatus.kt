/*
 * Send states of a chat message; mkSend starts outgoing text in SENDING.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

enum class ChatSendMsgStatus {
    SENDING, SUCCESS, FAIL
}
