/*
 * Starts a meeting from JSON, returning a StartToken of zeros and empty strings when startMeeting
 * yields null.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.StartToken

suspend fun getTokenByStartMeeting(startMeetingJson:String) : StartToken {
    return MeetingModel.startMeeting(startMeetingJson) ?: StartToken(0, "", "", "", 0)
}
