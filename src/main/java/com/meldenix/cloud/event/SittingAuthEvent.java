/*
 * Carries a device serial string fixed at construction and exposed by getDeviceSN without checks.
 * The match method returns true for any argument passed.
 */
package com.meldenix.cloud.event;

public class SittingAuthEvent extends BaseEvent {

    private String deviceSN;

    public SittingAuthEvent(EventType eventType, String deviceSN) {
        super(eventType);
        this.deviceSN = deviceSN;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
