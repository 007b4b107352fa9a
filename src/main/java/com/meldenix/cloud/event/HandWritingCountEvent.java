/*
 * Event carrying only its EventType; match returns true whatever argument it receives.
 */
package com.meldenix.cloud.event;

public class HandWritingCountEvent extends BaseEvent{
    public HandWritingCountEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
