/*
 * Built from a type alone, which is passed to BaseEvent. The match method ignores its argument and
 * returns true for every object.
 */
package com.meldenix.cloud.event;

public class MoveSuccessEvent extends BaseEvent {

    private String deviceId;
    private String mp3Name;

    private String createTime;

    public MoveSuccessEvent(EventType eventType) {
        super(eventType);
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
