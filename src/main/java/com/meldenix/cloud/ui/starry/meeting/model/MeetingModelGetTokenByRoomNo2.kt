package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.Token

suspend fun getTokenByRoomNo2(uid:String) : Token {
    // No token from the server: fall back to an empty token for this room
    val token = MeetingModel.netService.getToken2(MeetingModel.room, uid).body
        ?: return Token("", "", MeetingModel.room.toInt())
    // Keeps the first two fields and sets the third to the room number as an Int.
    return token.copy(token.component1(), token.component2(), MeetingModel.room.toInt())
}
