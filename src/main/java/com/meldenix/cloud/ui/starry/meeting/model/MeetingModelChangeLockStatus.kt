/*
 * Toggles the meeting lock on the server, then stores the new state locally.
 */
package com.meldenix.cloud.ui.starry.meeting.model

suspend fun changeLockStatus() {
    MeetingModel.netService.lockOrUnlockMeeting(
        MeetingModel.room,
        !MeetingModel.isRoomLocked)
    MeetingModel.isMeetingLock = !MeetingModel.isRoomLocked
}
