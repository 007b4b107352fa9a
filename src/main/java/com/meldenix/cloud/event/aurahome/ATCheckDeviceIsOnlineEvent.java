/*
 * Carries a device udid plus one of two payloads, a parsed DeviceStatusBean or a dataBegin string,
 * under the EventType given to BaseEvent.
 */
package com.meldenix.cloud.event.aurahome;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;

public class ATCheckDeviceIsOnlineEvent extends BaseEvent {
    private String dataBegin;
    private String deviceUdid;
    private ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean;

    /**
     * Status form: dataBegin stays null, so readers must check which payload was set.
     */
    public ATCheckDeviceIsOnlineEvent(EventType tag, String udid, ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean) {
        super(tag);
        deviceUdid = udid;
        this.statusBean = statusBean;
    }

    /**
     * String form: statusBean stays null, and getStatusBean returns null for events built this
     * way.
     */
    public ATCheckDeviceIsOnlineEvent(EventType tag, String udid, String dataBegin) {
        super(tag);
        deviceUdid = udid;
        this.dataBegin = dataBegin;
    }

    public ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean getStatusBean() {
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
        // Returns true whatever the key.
        return true;
    }
}
