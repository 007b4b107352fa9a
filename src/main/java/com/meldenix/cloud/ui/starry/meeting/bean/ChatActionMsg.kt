/*
 * A member chat message that carries an online, offline or admin action.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

open class ChatActionMsg(fromCzurID: String, val action: ChatMemberMsgAction) : ChatMemberInfoMsg(fromCzurID)
