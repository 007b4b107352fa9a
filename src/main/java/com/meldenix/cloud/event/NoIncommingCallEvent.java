/*
 * Event holding only its type, forwarded to BaseEvent, and match returns true for every argument.
 */
package com.meldenix.cloud.event;

public class NoIncommingCallEvent extends BaseEvent {

    public NoIncommingCallEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
