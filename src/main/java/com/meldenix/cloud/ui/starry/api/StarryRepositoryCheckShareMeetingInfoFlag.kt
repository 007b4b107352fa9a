/*
 * Checks share info for a meeting UUID through JoinMeetModel, returning 6000 if the call throws.
 */
package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.ui.starry.model.JoinMeetModel

internal suspend fun checkShareMeetingInfoFlag(meetingUUID: String): Int {
    return try {
        JoinMeetModel.checkShareMeetingInfo(meetingUUID)
    } catch (e: Exception) {
        6000
    }
}
