/*
 * Carries a device id set once in the constructor and returned by getDeviceId without validation.
 * The match method accepts every argument.
 */
package com.meldenix.cloud.event;

public class SittingPositionEvent extends BaseEvent {

    private String deviceId;

    public SittingPositionEvent(EventType eventType, String deviceId) {
        super(eventType);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
