/*
 * Type-only event, and match returns true regardless of its argument.
 */
package com.meldenix.cloud.event;

public class TransferUserEvent extends BaseEvent{
    public TransferUserEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
