/*
 * Event carrying a device id and an int update flag, both fixed at construction; match returns
 * true for any argument.
 */
package com.meldenix.cloud.event;

/**
 * 设备状态更新事件
 */
public class AuraMateUpdateEvent extends BaseEvent {

    private String deviceId;
    private int isUpdate;

    /**
     * Stores isUpdate with no range check, so whatever int the caller passes reaches listeners
     * unchanged.
     */
    public AuraMateUpdateEvent(EventType type,String deviceId, int isUpdate) {
        super(type);
        this.deviceId = deviceId;
        this.isUpdate = isUpdate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
