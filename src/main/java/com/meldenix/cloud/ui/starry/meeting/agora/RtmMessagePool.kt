package com.meldenix.cloud.ui.starry.meeting.agora

import io.agora.rtm.RtmMessage

/**
 * Peer messages received while no listener is registered, kept per peer id until read back.
 */
class RtmMessagePool {
    private val offlineMessageMap = HashMap<String, MutableList<RtmMessage>>()

    fun insertOfflineMessage(rtmMessage: RtmMessage, peerId: String) {
        offlineMessageMap.getOrPut(peerId) { ArrayList() }.add(rtmMessage)
    }

    fun getAllOfflineMessages(peerId: String): List<RtmMessage> =
        offlineMessageMap[peerId] ?: ArrayList()

    fun removeAllOfflineMessages(peerId: String) {
        offlineMessageMap.remove(peerId)
    }
}
