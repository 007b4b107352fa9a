/*
 * Carries a device name that is stored unchecked, so null or empty values pass straight through to
 * getDeviceName. The match method returns true for every argument.
 */
package com.meldenix.cloud.event;

public class RenameDeviceEvent extends BaseEvent {

    private String deviceName;

    public RenameDeviceEvent(EventType eventType,String deviceName) {
        super(eventType);
        this.deviceName=deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
