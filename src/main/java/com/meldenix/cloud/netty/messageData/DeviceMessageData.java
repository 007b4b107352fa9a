/*
 * Flat holder for device messages, covering light, sitting reminder, video, system settings, OSS
 * location and live call values. Every value is a String, including switches, levels and
 * durations, so callers compare or parse the text themselves. Unlike BaseMessageData, which it
 * does not extend, it generates no uuid: the no-arg constructor leaves every field null until a
 * setter runs. toString joins most fields into one line for logging.
 */
package com.meldenix.cloud.netty.messageData;

public class DeviceMessageData{
    /**
     * Filled only through setUuid, never generated here, so it stays null for an object built with
     * the no-arg constructor.
     */
    private String uuid;
    private String message_name;
    private String function;
    private String light_switch;
    private String light_level;
    private String light_mode;
    private String sp_reminder_sensitivity_volume;
    private String is_ready_for_video;
    private String sp_reminder_sensitivity_level;
    private String sp_reminder_switch;
    /**
     * The switch and level values are text, not booleans or numbers: a switch set to "1" stays the
     * string "1".
     */
    private String sp_wrong_sit_switch;

    //LiveVideo
    private String video_chat_room_no;

    //SystemConfig
    private String system_language;
    private String smart_power_saving_switch;
    private String sedentary_reminder_switch;
    private String sedentary_reminder_duration;

    /**
     * Plain text like every other field, with no check applied by this class.
     */
    private String message_api_version;

    //OSS
    private String bucketName;
    /**
     * bucketName and ossKey are the only fields left out of toString, so values set here never
     * show in its output.
     */
    private String ossKey;

    //Live Info
    private String call_id;
    private String isHD;


    /**
     * Leaves all fields null; objects are filled one setter at a time afterwards.
     */
    public DeviceMessageData(){

    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessage_name() {
        return message_name;
    }

    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getLight_switch() {
        return light_switch;
    }

    public void setLight_switch(String light_switch) {
        this.light_switch = light_switch;
    }

    /**
     * getLight_Level/setLight_Level and getLight_level/setLight_level read and write this one
     * light_level field, so a value stored through either pair is returned by both getters.
     */
    public String getLight_Level() {
        return light_level;
    }

    public void setLight_Level(String light_level) {
        this.light_level = light_level;
    }

    public String getLight_mode() {
        return light_mode;
    }

    public void setLight_mode(String light_mode) {
        this.light_mode = light_mode;
    }

    public String getSp_reminder_sensitivity_volume() {
        return sp_reminder_sensitivity_volume;
    }

    public void setSp_reminder_sensitivity_volume(String sp_reminder_sensitivity_volume) {
        this.sp_reminder_sensitivity_volume = sp_reminder_sensitivity_volume;
    }

    public String getIs_ready_for_video() {
        return is_ready_for_video;
    }

    public void setIs_ready_for_video(String is_ready_for_video) {
        this.is_ready_for_video = is_ready_for_video;
    }

    public String getSp_reminder_sensitivity_level() {
        return sp_reminder_sensitivity_level;
    }

    public void setSp_reminder_sensitivity_level(String sp_reminder_sensitivity_level) {
        this.sp_reminder_sensitivity_level = sp_reminder_sensitivity_level;
    }

    public String getSp_reminder_switch() {
        return sp_reminder_switch;
    }

    public void setSp_reminder_switch(String sp_reminder_switch) {
        this.sp_reminder_switch = sp_reminder_switch;
    }

    public String getSp_wrong_sit_switch() {
        return sp_wrong_sit_switch;
    }

    public void setSp_wrong_sit_switch(String sp_wrong_sit_switch) {
        this.sp_wrong_sit_switch = sp_wrong_sit_switch;
    }

    public String getVideo_chat_room_no() {
        return video_chat_room_no;
    }

    public void setVideo_chat_room_no(String video_chat_room_no) {
        this.video_chat_room_no = video_chat_room_no;
    }

    public String getSystem_language() {
        return system_language;
    }

    public void setSystem_language(String system_language) {
        this.system_language = system_language;
    }

    /**
     * Same field as getLight_Level; both names return the same value.
     */
    public String getLight_level() {
        return light_level;
    }

    /**
     * Writing through this setter also changes what getLight_Level returns, since no separate
     * field exists.
     */
    public void setLight_level(String light_level) {
        this.light_level = light_level;
    }

    public String getSmart_power_saving_switch() {
        return smart_power_saving_switch;
    }

    public void setSmart_power_saving_switch(String smart_power_saving_switch) {
        this.smart_power_saving_switch = smart_power_saving_switch;
    }

    public String getSedentary_reminder_switch() {
        return sedentary_reminder_switch;
    }

    public void setSedentary_reminder_switch(String sedentary_reminder_switch) {
        this.sedentary_reminder_switch = sedentary_reminder_switch;
    }

    public String getSedentary_reminder_duration() {
        return sedentary_reminder_duration;
    }

    public void setSedentary_reminder_duration(String sedentary_reminder_duration) {
        this.sedentary_reminder_duration = sedentary_reminder_duration;
    }

    public String getMessage_api_version() {
        return message_api_version;
    }

    public void setMessage_api_version(String message_api_version) {
        this.message_api_version = message_api_version;
    }

    public String getCall_id() {
        return call_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public String getIsHD() {
        return isHD;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    /**
     * The printed order differs from the declaration order: is_ready_for_video comes after
     * sp_reminder_switch, and video_chat_room_no after message_api_version.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when null, so an unset uuid prints as
        // uuid='null' rather than being dropped.
        return "DeviceMessageData{" +
                "uuid='" + uuid + '\'' +
                ", message_name='" + message_name + '\'' +
                ", function='" + function + '\'' +
                ", light_switch='" + light_switch + '\'' +
                ", light_level='" + light_level + '\'' +
                ", light_mode='" + light_mode + '\'' +
                ", sp_reminder_sensitivity_volume='" + sp_reminder_sensitivity_volume + '\'' +
                ", sp_reminder_sensitivity_level='" + sp_reminder_sensitivity_level + '\'' +
                ", sp_reminder_switch='" + sp_reminder_switch + '\'' +
                ", is_ready_for_video='" + is_ready_for_video + '\'' +
                ", system_language='" + system_language + '\'' +
                ", smart_power_saving_switch='" + smart_power_saving_switch + '\'' +
                ", sedentary_reminder_switch='" + sedentary_reminder_switch + '\'' +
                ", sedentary_reminder_duration='" + sedentary_reminder_duration + '\'' +
                ", message_api_version='" + message_api_version + '\'' +
                ", video_chat_room_no='" + video_chat_room_no + '\'' +
                ", call_id='" + call_id + '\'' +
                ", isHD='" + isHD + '\'' +
                '}';
    }
}
