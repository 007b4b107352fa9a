/*
 * Requests a remote audio stream status change carrying the current room-wide all-mute flag.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.common.StreamType

fun changeAllMuteStatus() {
    MsgProcessor.requestChangeRemoteStreamStatus(StreamType.AUDIO, MeetingModel.isRoomAudioAllMute, null)
}
