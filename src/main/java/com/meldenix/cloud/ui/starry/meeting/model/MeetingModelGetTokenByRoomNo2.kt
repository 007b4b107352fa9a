package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.Token

suspend fun getTokenByRoomNo2(uid:String) : Token {
    val token = MeetingModel.netService.getToken2(MeetingModel.room, uid).body!!
    // Keeps the first two fields and sets the third to the room number as an Int.
    return token.copy(token.component1(), token.component2(), MeetingModel.room.toInt())
}
