/*
 * Carries a device udid and the DeviceStatusBean parsed from a received message, tagged with the
 * EventType given to BaseEvent. Both values are set once in the constructor and are only read
 * through the getters after that.
 */
package com.meldenix.cloud.event.aurahome;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;

public class ATBindSuccessEvent extends BaseEvent {
    private String deviceUdid;
    private ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean;

    public ATBindSuccessEvent(EventType tag, String udid, ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean) {
        super(tag);
        deviceUdid = udid;
        this.statusBean = statusBean;
    }

    public ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean getStatusBean() {
        return statusBean;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    @Override
    public boolean match(Object key) {
        // Accepts every key, so this event never filters on the argument.
        return true;
    }
}
