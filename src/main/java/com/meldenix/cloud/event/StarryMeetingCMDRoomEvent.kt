/*
 * Event pairing a received StarryRecivedReply with a room string; match returns true for every
 * argument.
 */
package com.meldenix.cloud.event

import com.meldenix.cloud.netty.bean.StarryRecivedReply

class StarryMeetingCMDRoomEvent(eventType: EventType,
                                val params: StarryRecivedReply,
                                val room: String) : BaseEvent(eventType) {
    override fun match(obj: Any) = true
}
