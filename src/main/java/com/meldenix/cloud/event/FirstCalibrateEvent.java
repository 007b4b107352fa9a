/*
 * Event carrying one success flag set at construction and read through isSuccess; match returns
 * true for any argument.
 */
package com.meldenix.cloud.event;

public class FirstCalibrateEvent extends BaseEvent {
    private boolean isSuccess;

    public FirstCalibrateEvent(EventType type, boolean isSuccess) {
        super(type);
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
