/*
 * Event carrying an mp3 name, a device id and a creation time, all strings fixed at construction;
 * match returns true for any argument.
 */
package com.meldenix.cloud.event;

public class DownloadMp3SuccessEvent extends BaseEvent {

    private String mp3Name;
    private String deviceId;
    private String createTime;

    /**
     * createTime is kept as the raw string passed in, unparsed, so its format and any null are
     * whatever the caller supplied.
     */
    public DownloadMp3SuccessEvent(EventType type, String mp3Name, String deviceId, String createTime) {
        super(type);
        this.mp3Name = mp3Name;
        this.deviceId = deviceId;
        this.createTime = createTime;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
