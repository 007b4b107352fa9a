/*
 * Hands a SittingDeviceModel reference to readers, and getDeviceModel returns the same object the
 * constructor received. Changes made to that model by the sender or any reader are therefore
 * visible to all of them. The match method returns true for any argument.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;

public class SittingModelChangeEvent extends BaseEvent {

    private SittingDeviceModel deviceModel;

    public SittingModelChangeEvent(EventType eventType, SittingDeviceModel deviceModel) {
        super(eventType);
        this.deviceModel = deviceModel;
    }

    public SittingDeviceModel getDeviceModel() {
        return deviceModel;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
