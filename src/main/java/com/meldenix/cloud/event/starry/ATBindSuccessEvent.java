/*
 * Has the same shape as the aurahome ATBindSuccessEvent, but the status travels as a raw String
 * instead of a DeviceStatusBean. The two classes share a simple name, so the import decides which
 * one is used.
 */
package com.meldenix.cloud.event.starry;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

public class ATBindSuccessEvent extends BaseEvent {
    private String deviceUdid;
    private String statusBean;

    public ATBindSuccessEvent(EventType tag, String udid, String statusBean) {
        super(tag);
        deviceUdid = udid;
        this.statusBean = statusBean;
    }

    public String getStatusBean() {
        return statusBean;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    @Override
    public boolean match(Object key) {
        // Returns true for any key.
        return true;
    }
}
