package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.ui.starry.model.JoinMeetModel

/**
 * Any thrown Exception becomes 6000 instead of propagating.
 */
internal suspend fun joinMeetingFlag(meetCode: String, meetPwd: String): Int {
    return try {
        JoinMeetModel.joinMeeting(meetCode, meetPwd)
    } catch (e: Exception) {
        6000
    }
}
