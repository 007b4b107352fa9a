/*
 * Event holding only an EventType, with match returning true regardless of its argument.
 */
package com.meldenix.cloud.event;

public class ChangeTagEvent extends BaseEvent {
    public ChangeTagEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
