/*
 * Event carrying a device udid plus one of two payloads picked by constructor, a DeviceStatusBean
 * or a dataBegin string, with the other left null; match returns true for any argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;

/**
 * 设备状态更新事件
 */
public class AuraMateReadyUpdateEvent extends BaseEvent {
    private String deviceUdid;
    private String dataBegin;
    private ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean;

    /**
     * Leaves dataBegin null. A literal null third argument is ambiguous between the two
     * constructors and fails to compile, so cast it to pick one.
     */
    public AuraMateReadyUpdateEvent(EventType type, String deviceUdid,ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean statusBean) {
        super(type);
        this.deviceUdid = deviceUdid;
        this.statusBean = statusBean;
    }

    /**
     * Leaves statusBean null; getStatusBean returns null for every event built here.
     */
    public AuraMateReadyUpdateEvent(EventType type, String deviceUdid,String dataBegin) {
        super(type);
        this.deviceUdid = deviceUdid;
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
    public boolean match(Object object) {
        return true;
    }
}
