/*
 * Event with no payload beyond its EventType, whose match returns false whatever object, including
 * null, is passed.
 */
package com.meldenix.cloud.event;

public class AuraMateOnlineEvent extends BaseEvent {

    public AuraMateOnlineEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return false;
    }
}
