/*
 * Relays local and remote audio/video on/off requests to MsgProcessor, turning a StreamType into
 * the matching sync or remote-change call.
 */
package com.meldenix.cloud.ui.starry.meeting.utils.meet

import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.common.StreamType

/**
 * Stream types other than VIDEO, AUDIO and ALL fall to the empty branch, so nothing is sent for
 * them.
 */
fun switchSelf(stream: StreamType, inUse: Boolean) {
    when (stream) {
        StreamType.VIDEO -> MsgProcessor.syncAudioVideoStatus(inUse)
        // The named argument sets only the audio flag, leaving the first parameter at its default.
        StreamType.AUDIO -> MsgProcessor.syncAudioVideoStatus(audioInUse = inUse)
        StreamType.ALL -> MsgProcessor.syncAudioVideoStatus(inUse, inUse)
        else -> {
        }
    }
}

fun switchRemote(stream: StreamType, inUse: Boolean, target: String? = null) {
    MsgProcessor.requestChangeRemoteStreamStatus(stream, inUse, target)
}
