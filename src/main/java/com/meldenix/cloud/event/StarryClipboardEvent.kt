/*
 * Event carrying a clipboard string; match returns true for any object.
 */
package com.meldenix.cloud.event

class StarryClipboardEvent(eventType: EventType, val params: String) : BaseEvent(eventType) {
    override fun match(obj: Any) = true
}
