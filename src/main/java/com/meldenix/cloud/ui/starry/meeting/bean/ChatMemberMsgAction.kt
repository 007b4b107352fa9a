/*
 * Kinds of membership event that a chat action message can report.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

enum class ChatMemberMsgAction {
    ONLINE, OFFLINE, ADMIN
}
