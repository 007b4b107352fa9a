/*
 * Event that carries nothing beyond its EventType; match returns true for any argument, null
 * included.
 */
package com.meldenix.cloud.event;

public class AddShareUserEvent extends BaseEvent {
    public AddShareUserEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
