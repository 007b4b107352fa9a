/*
 * Fetches the port limit for the current room, returning 0 when the body is null or the call
 * throws.
 */
package com.meldenix.cloud.ui.starry.meeting.model

suspend fun checkInitMeetingCount() : Int {
    var result = 0
    try {
        result = MeetingModel.netService.getPortLimit(MeetingModel.room).body ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
