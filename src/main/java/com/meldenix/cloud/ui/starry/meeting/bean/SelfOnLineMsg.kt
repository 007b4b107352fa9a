/*
 * System-sent ONLINE action. Its system sender id makes its name and avatar those of the current
 * user.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

class SelfOnLineMsg : ChatActionMsg(fromCzurID = FROM_ID_SYSTEM, action = ChatMemberMsgAction.ONLINE)
