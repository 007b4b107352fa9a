/*
 * Holds only its type, forwarded to BaseEvent, and match answers true no matter what it is given.
 */
package com.meldenix.cloud.event;

public class SittingAuthWriteEvent extends BaseEvent {

    public SittingAuthWriteEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
