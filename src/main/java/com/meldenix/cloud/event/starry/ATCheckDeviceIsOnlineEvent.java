/*
 * Carries a device udid and a status String under the EventType given to BaseEvent, and match
 * returns true for every key.
 */
package com.meldenix.cloud.event.starry;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

public class ATCheckDeviceIsOnlineEvent extends BaseEvent {
    private String dataBegin;
    private String deviceUdid;
    private String statusBean;

    /**
     * Unlike the aurahome class of this name, the only constructor takes the status as a String.
     */
    public ATCheckDeviceIsOnlineEvent(EventType tag, String udid, String statusBean) {
        super(tag);
        deviceUdid = udid;
        this.statusBean = statusBean;
    }

    public String getStatusBean() {
        return statusBean;
    }

    public String getDataBegin() {
        return dataBegin;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    @Override
    public boolean match(Object key) {
        return true;
    }
}
