/*
 * Asks MsgProcessor to flip recording for the current room by sending the negated isMeetingRecord
 * flag.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor

suspend fun changeRecordStatus() {
    MsgProcessor.updateRecordStatus(!MeetingModel.isMeetingRecord, MeetingModel.room)
}
