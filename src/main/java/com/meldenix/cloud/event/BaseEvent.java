package com.meldenix.cloud.event;

/**
 * An event posted on the EventBus: it carries its type, and each kind says which objects it matches.
 */
public abstract class BaseEvent {

    private final EventType eventType;

    public BaseEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public abstract boolean match(Object obj);
}
