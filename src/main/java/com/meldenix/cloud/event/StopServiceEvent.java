/*
 * Event with just its type, and match returns true for every argument it gets.
 */
package com.meldenix.cloud.event;

public class StopServiceEvent extends BaseEvent {

    public StopServiceEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
