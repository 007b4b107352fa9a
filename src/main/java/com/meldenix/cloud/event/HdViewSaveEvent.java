/*
 * Pairs a device id with an int status, both fixed at construction, and match returns true for
 * whatever object it is given.
 */
package com.meldenix.cloud.event;

public class HdViewSaveEvent extends BaseEvent {


    private String deviceId;
    private int status;

    /**
     * The status is stored exactly as passed, with no range check, so negative or unexpected codes
     * reach readers unchanged.
     */
    public HdViewSaveEvent(EventType eventType, String deviceId, int status) {
        super(eventType);
        this.deviceId = deviceId;
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
