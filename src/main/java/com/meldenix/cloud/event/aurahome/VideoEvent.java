/*
 * Carries a device udid, a video chat room number and an optional isReadyForCalibrate string under
 * the EventType given to BaseEvent. All three values are fixed at construction.
 */
package com.meldenix.cloud.event.aurahome;

import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

public class VideoEvent extends BaseEvent {
    private String deviceUdid;
    private String video_chat_room_no;
    private String isReadyForCalibrate;

    /**
     * The three-argument form leaves isReadyForCalibrate null.
     */
    public VideoEvent(EventType tag, String deviceUdid, String video_chat_room_no) {
        super(tag);
        this.deviceUdid = deviceUdid;
        this.video_chat_room_no = video_chat_room_no;
    }

    public VideoEvent(EventType tag, String deviceUdid, String video_chat_room_no, String isReadyForCalibrate) {
        super(tag);
        this.deviceUdid = deviceUdid;
        this.video_chat_room_no = video_chat_room_no;
        // isReadyForCalibrate is kept as a String, not a boolean, so callers compare its text.
        this.isReadyForCalibrate = isReadyForCalibrate;
    }

    public String getIsReadyForCalibrate() {
        return isReadyForCalibrate;
    }

    public String getVideo_chat_room_no() {
        return video_chat_room_no;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    @Override
    public boolean match(Object key) {
        // Any key matches.
        return true;
    }
}
