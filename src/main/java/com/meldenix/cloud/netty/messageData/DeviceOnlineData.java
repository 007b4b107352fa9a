/*
 * Extends BaseMessageData with a device's light, sensitivity, video camera and video request
 * result values, all kept as strings. Because the no-arg constructor implicitly calls
 * BaseMessageData's no-arg constructor, each new instance gets a random UUID string while
 * message_name stays null.
 */
package com.meldenix.cloud.netty.messageData;

public class DeviceOnlineData extends BaseMessageData{
    private String light_level;
    private String light_mode;
    private String light_switch;
    /**
     * These names differ from DeviceMessageData's sp_reminder_sensitivity_* fields, and the two
     * classes share no parent, so values do not carry from one type to the other.
     */
    private String sensitivity_level;
    private String sensitivity_switch;
    private String video_camera;

    private String video_request_result;
    public String getLight_level() {
        return light_level;
    }

    public void setLight_level(String light_level) {
        this.light_level = light_level;
    }

    public String getLight_mode() {
        return light_mode;
    }

    public void setLight_mode(String light_mode) {
        this.light_mode = light_mode;
    }

    public String getLight_switch() {
        return light_switch;
    }

    public void setLight_switch(String light_switch) {
        this.light_switch = light_switch;
    }

    public String getSensitivity_level() {
        return sensitivity_level;
    }

    public void setSensitivity_level(String sensitivity_level) {
        this.sensitivity_level = sensitivity_level;
    }

    public String getSensitivity_switch() {
        return sensitivity_switch;
    }

    public void setSensitivity_switch(String sensitivity_switch) {
        this.sensitivity_switch = sensitivity_switch;
    }

    public String getVideo_camera() {
        return video_camera;
    }

    public void setVideo_camera(String video_camera) {
        this.video_camera = video_camera;
    }

    /**
     * Leaves every field of this class null; only the inherited uuid is filled.
     */
    public DeviceOnlineData() {
    }

    public String getVideo_request_result() {
        return video_request_result;
    }

    public void setVideo_request_result(String video_request_result) {
        this.video_request_result = video_request_result;
    }
}
