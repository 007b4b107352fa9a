/*
 * Has the same shape as the save event: a device id and an int status set once, and a match that
 * accepts any object.
 */
package com.meldenix.cloud.event;

public class HdViewSaveV2Event extends BaseEvent {

    private String deviceId;
    private int status;

    /**
     * Neither argument is validated, so a null device id or any int status is passed on to readers
     * as is.
     */
    public HdViewSaveV2Event(EventType eventType, String deviceId, int status) {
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
