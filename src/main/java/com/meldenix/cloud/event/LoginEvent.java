/*
 * Carries no payload beyond the type handed to BaseEvent, and match returns true unconditionally.
 */
package com.meldenix.cloud.event;

public class LoginEvent extends BaseEvent {

    public LoginEvent(EventType eventType) {
        super(eventType);

    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
