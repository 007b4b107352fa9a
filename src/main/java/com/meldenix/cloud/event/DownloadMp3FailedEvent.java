/*
 * Event carrying only its EventType, with no failure detail attached; match returns true for any
 * argument.
 */
package com.meldenix.cloud.event;

public class DownloadMp3FailedEvent extends BaseEvent {

    public DownloadMp3FailedEvent(EventType type) {
        super(type);
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
