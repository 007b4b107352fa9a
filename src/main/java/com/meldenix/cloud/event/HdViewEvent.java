/*
 * Holds a device id, a view type and an oss key and bucket pair for an event of the given type.
 * The values are set once in the constructor, read through getters only, and no setters exist.
 */
package com.meldenix.cloud.event;

public class HdViewEvent extends BaseEvent {

    private String deviceId;
    private String hdViewType;
    private String oss_key;
    private String oss_bucket;

    /**
     * The parameters take the key before the bucket. Callers must pass oss_key third and
     * oss_bucket fourth, because swapping two Strings compiles and silently mixes them up.
     */
    public HdViewEvent(EventType eventType,String deviceId, String hdViewType, String oss_key, String oss_bucket) {
        super(eventType);
        this.deviceId = deviceId;
        this.hdViewType = hdViewType;
        this.oss_bucket = oss_bucket;
        this.oss_key = oss_key;
    }

    public String getDeviceId() {
        return deviceId;
    }


    public String getHdViewType() {
        return hdViewType;
    }

    public String getOss_bucket() {
        return oss_bucket;
    }

    public String getOss_key() {
        return oss_key;
    }

    /**
     * Returns true for any argument, including null, so this event never filters a candidate out.
     */
    @Override
    public boolean match(Object event) {
        return true;
    }
}
