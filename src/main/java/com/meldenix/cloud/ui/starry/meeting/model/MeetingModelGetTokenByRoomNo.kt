package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.Token

/**
 * Never returns null; room must parse as an Int or toInt throws.
 */
suspend fun getTokenByRoomNo(uid:String) : Token {
    MeetingModel.netService.getToken(MeetingModel.room, uid).let {
        it.body?.let {
            return it
        }
    }
    // No token from the server: fall back to an empty token for this room
    return Token("", "", MeetingModel.room.toInt())
}
