/*
 * Event wrapping a received StarryRecivedReply; its match override returns true for any object.
 */
package com.meldenix.cloud.event

import com.meldenix.cloud.netty.bean.StarryRecivedReply

class StarryMeetingCMDEvent(eventType: EventType,
                            val params: StarryRecivedReply) : BaseEvent(eventType) {
    override fun match(obj: Any) = true
}
