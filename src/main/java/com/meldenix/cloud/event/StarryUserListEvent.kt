/*
 * Event carrying a received StarryRecivedMessageBean; match returns true for any object passed.
 */
package com.meldenix.cloud.event

import com.meldenix.cloud.netty.bean.StarryRecivedMessageBean

class StarryUserListEvent(eventType: EventType,
                          val params: StarryRecivedMessageBean) : BaseEvent(eventType) {
    override fun match(obj: Any) = true
}
