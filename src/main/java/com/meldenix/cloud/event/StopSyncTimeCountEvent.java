/*
 * Type-only event forwarded to BaseEvent, and match accepts any input by returning true.
 */
package com.meldenix.cloud.event;

public class StopSyncTimeCountEvent extends BaseEvent {

    public StopSyncTimeCountEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
