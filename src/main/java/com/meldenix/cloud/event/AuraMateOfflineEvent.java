/*
 * Event carrying only its EventType; unlike most events in this package, match returns false for
 * every argument.
 */
package com.meldenix.cloud.event;

public class AuraMateOfflineEvent extends BaseEvent {
    public AuraMateOfflineEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return false;
    }
}
