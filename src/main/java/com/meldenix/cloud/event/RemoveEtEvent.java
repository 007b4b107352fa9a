/*
 * Holds nothing beyond its type, and match ignores its argument and returns true.
 */
package com.meldenix.cloud.event;

public class RemoveEtEvent extends BaseEvent {

    public RemoveEtEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
