/*
 * Event with no data beyond its EventType; match accepts any argument and returns true.
 */
package com.meldenix.cloud.event;

public class DeleteShareUserEvent extends BaseEvent {
    public DeleteShareUserEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
