/*
 * Event carrying a device udid and an int request flag; only the flag can change after
 * construction, through its setter, and match returns true for any argument.
 */
package com.meldenix.cloud.event;

public class AuraMateCheckVideoEvent extends BaseEvent {
    private String deviceUdid;
    private int isRequestActive;

    public AuraMateCheckVideoEvent(EventType type,String deviceUdid ,int isRequestActive) {
        super(type);
        this.deviceUdid = deviceUdid;
        this.isRequestActive = isRequestActive;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public int getIsRequestActive() {
        return isRequestActive;
    }

    /**
     * Writes into the shared event instance, so any other holder of this object reads the new
     * value afterwards.
     */
    public void setIsRequestActive(int isRequestActive) {
        this.isRequestActive = isRequestActive;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
