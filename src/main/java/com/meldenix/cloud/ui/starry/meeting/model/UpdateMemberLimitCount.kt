/*
 * Fetches the member limit for MeetingModel.room through netService.getPortLimit. It falls back to
 * 15 when the response body is null or the call throws.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.czurutils.log.logD

internal class UpdateMemberLimitCount {

    fun execute(): Int {
        return try {
            logD("getMemberLimitCount:room-${MeetingModel.room}")
            MeetingModel.netService.getPortLimit(MeetingModel.room).body ?: 15
        } catch (e: Exception) {
            e.printStackTrace()
             15
        }
    }
}
