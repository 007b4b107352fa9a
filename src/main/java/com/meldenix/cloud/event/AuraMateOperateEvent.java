/*
 * Event carrying a device udid and, when built with three arguments, a DeviceStatusBean nested in
 * ReceivedMsgBodyBean; match returns true for any argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;

/**
 * 设备状态更新事件
 */
public class AuraMateOperateEvent extends BaseEvent {
    private String deviceUdid;
    private String dataBegin;
    private ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean;
    /**
     * Stores the bean reference as given; a null bean is accepted and comes back unchanged from
     * getStatusBean.
     */
    public AuraMateOperateEvent(EventType type, String deviceUdid,ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean) {
        super(type);
        this.deviceUdid = deviceUdid;
        this.statusBean = statusBean;
    }

    /**
     * Leaves statusBean null, so listeners reading getStatusBean must handle null for events built
     * this way.
     */
    public AuraMateOperateEvent(EventType type, String deviceUdid) {
        super(type);
        this.deviceUdid = deviceUdid;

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
    public boolean match(Object object) {
        return true;
    }
}
