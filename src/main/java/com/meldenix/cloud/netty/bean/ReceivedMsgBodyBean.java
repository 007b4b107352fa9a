/*
 * Plain data holder for an incoming server message, mirroring its JSON nesting. The top level
 * carries a type and a timestamp; BodyBean carries routing fields such as method, action, module
 * and the sender; DataBean carries per-message results and device state; and ReplyBean carries a
 * device status answer. Field names equal the JSON keys, in snake case and camel case alike, so a
 * name-based binder such as Gson with default settings fills them directly, and a renamed field
 * would just stay empty. The classes have only plain getters and setters, with one exception, so
 * absent keys leave null references and zero numbers. Values inside are matched against
 * CZURMessageConstants strings, for example message_name against MessageName.getMsg().
 */
package com.meldenix.cloud.netty.bean;

public class ReceivedMsgBodyBean {

    /**
     * {
     "body": {
     "device_uuid": "869343030570432",
     "group_push": 0,
     "method": "callVideo",
     "action": "AURA_API",
     "data": {
     "uuid": "869343030570432",
     "message_name": "updateFW",
     "update_fw_result": 0
     },
     "reply": {
     "device": "869343030570432",
     "status": "Offline"
     }
     },
     "requestid": "311a8033002ab912",
     "timestamp": 1510483718289,
     "type": "AURA_MATE"
     }
     {
     "body": {
     "device_uuid": "869343030570432",
     "group_push": 0,
     "method": "callVideo",
     "action": "AURA_API",
     "data": {
     "uuid": "869343030570432",
     "message_name": "SPCalibrate",
     "sp_calibrate_result": "NG",
     "sp_calibrate_image_oss_key": "image/zh/sp_calibrate/11f46354682990d9"
     },
     "reply": {
     "device": "869343030570432",
     "status": "Offline"
     }
     },
     "requestid": "311a8033002ab912",
     "timestamp": 1510483718294,
     "type": "AURA_MATE"
     */

    private String requestid;
    /**
     * In the samples this holds AURA_MATE, the name of a MessageType constant rather than its
     * getType() string, so mapping it to MessageType goes by constant name.
     */
    private String type;
    /**
     * Null when the message has no body key, so check it before reading any body field.
     */
    private BodyBean body;
    /**
     * A long, because 13-digit values like those in the samples exceed the int maximum of
     * 2147483647; it reads 0 when the key is absent.
     */
    private long timestamp;

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Routing part of the message: sender, method, action, module, call and room, plus the nested
     * data and reply objects.
     */
    public static class BodyBean {
        /**
         * device_uuid : 869343030570432
         * group_push : 0
         * method : callVideo
         * action : AURA_API
         * data : {"uuid":"869343030570432","message_name":"updateFW","update_fw_result":0}
         * reply : {"device":"869343030570432","status":"Offline"}
         * call_id: "1520054782000400"
         * nickname_from: "Demo"
         */

        private String device_uuid;
        /**
         * An int, so a missing group_push and an explicit 0, as in the samples, both read as 0.
         */
        private int group_push;
        private String method;
        private String action;
        /**
         * Per-message payload whose message_name says which fields are filled. For example,
         * updateFW fills update_fw_result, while SPCalibrate fills the two sp_calibrate fields.
         */
        private DataBean data;
        /**
         * Null if the reply key is absent; the samples show it with the status Offline.
         */
        private ReplyBean reply;

        /**
         * Carries a MessageName string such as CALL_VIDEO, so compare it with getMsg() using
         * equals.
         */
        private String module;
        private String userid_from;
        private String udid_from;
        /**
         * Kept as a String even though the call ids in the examples are all digits, so the whole
         * value is compared as text and is never limited by a numeric range.
         */
        private String call_id;
        private String nickname_from;
        private String room;
        private String room_name;

        public String getCall_id() {
            return call_id;
        }

        public void setCall_id(String call_id) {
            this.call_id = call_id;
        }

        public String getNickname_from() {
            return nickname_from;
        }

        public void setNickname_from(String nickname_from) {
            this.nickname_from = nickname_from;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getUserid_from() {
            return userid_from;
        }

        public void setUserid_from(String userid_from) {
            this.userid_from = userid_from;
        }

        public String getUdid_from() {
            return udid_from;
        }

        public void setUdid_from(String udid_from) {
            this.udid_from = udid_from;
        }

        public String getDevice_uuid() {
            return device_uuid;
        }

        public void setDevice_uuid(String device_uuid) {
            this.device_uuid = device_uuid;
        }

        public int getGroup_push() {
            return group_push;
        }

        public void setGroup_push(int group_push) {
            this.group_push = group_push;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public ReplyBean getReply() {
            return reply;
        }

        public void setReply(ReplyBean reply) {
            this.reply = reply;
        }

        /**
         * Collects payload fields for several message kinds. Any one message fills only some of
         * them, and the rest stay null for objects and 0 for ints.
         */
        public static class DataBean {
            /**
             * uuid : 869343030570432
             * message_name : updateFW
             * update_fw_result : 0
             * sp_calibrate_result : NG
             * sp_calibrate_image_oss_key : image/zh/sp_calibrate/11f46354682990d9
             * device_status : {"firmware_current_version":"OTA3-1.0.24","firmware_need_update":"false","firmware_update_version":"ATM3-1.0.10","has_calibrated_sp":0,"light_level":"2","light_mode":"1","light_switch":"Off","sp_reminder_sensitivity_level":"High","sp_reminder_sensitivity_volume":30,"sp_reminder_switch":"On","wifi_ssid":""}
             * is_ready_for_video : TFS
             * video_chat_room_no : 308e49a7e98025533607861306109416
             */

            private String uuid;
            private String message_name;
            /**
             * 0 in the updateFW sample. Because it is an int, a missing key also reads 0, so
             * message_name must confirm an updateFW message before this value means anything.
             */
            private int update_fw_result;
            /**
             * Holds a CalibrateResult string such as NG; compare with CalibrateResult.getValue().
             */
            private String sp_calibrate_result;
            private String sp_calibrate_image_oss_key;
            /**
             * Nested settings snapshot, null unless the message carries device_status.
             */
            private DeviceStatusBean device_status;
            /**
             * A String rather than a boolean, so compare it as text.
             */
            private String is_ready_for_video;
            private String video_chat_room_no;

            private String processing_status;
            private String oss_bucket;
            private String oss_key;
            private String is_ready_for_calibrate;
            /**
             * An int, unlike the String is_ready_for_ fields, so a missing key reads as 0.
             */
            private int is_request_active;
            /**
             * Camel-case key, unlike the snake-case keys around it, so the incoming JSON must
             * spell it headImage.
             */
            private String headImage;
            /**
             * A Boolean wrapper that is null when the key is absent, and getOtherMeeting returns
             * that null as is, so unboxing it in a condition without a null check throws
             * NullPointerException.
             */
            private Boolean otherMeeting;
            private Boolean switchResult;
            private String video_camera;
            /**
             * Turns a missing value into false, so callers can use the result in a condition
             * without a null check. A null field and an explicit false both give false.
             */
            public Boolean getSwitchResult() {
                if (switchResult == null){
                    return false;
                }
                return switchResult;
            }

            public void setSwitchResult(Boolean switchResult) {
                this.switchResult = switchResult;
            }

            /**
             * An int, so an absent key reads as 0, the same as a sent 0.
             */
            private int save_status;

            public int getIs_request_active() {
                return is_request_active;
            }

            public void setIs_request_active(int is_request_active) {
                this.is_request_active = is_request_active;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public Boolean getOtherMeeting() {
                return otherMeeting;
            }

            public void setOtherMeeting(Boolean otherMeeting) {
                this.otherMeeting = otherMeeting;
            }

            public DeviceStatusBean getDevice_status() {
                return device_status;
            }

            public void setDevice_status(DeviceStatusBean device_status) {
                this.device_status = device_status;
            }

            public String getMessage_name() {
                return message_name;
            }

            public void setMessage_name(String message_name) {
                this.message_name = message_name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getIs_ready_for_video() {
                return is_ready_for_video;
            }

            public void setIs_ready_for_video(String is_ready_for_video) {
                this.is_ready_for_video = is_ready_for_video;
            }

            public String getVideo_chat_room_no() {
                return video_chat_room_no;
            }

            public void setVideo_chat_room_no(String video_chat_room_no) {
                this.video_chat_room_no = video_chat_room_no;
            }

            public String getVideo_camera() {
                return video_camera;
            }

            public void setVideo_camera(String video_camera) {
                this.video_camera = video_camera;
            }

            public String getSp_calibrate_image_oss_key() {
                return sp_calibrate_image_oss_key;
            }

            public void setSp_calibrate_image_oss_key(String sp_calibrate_image_oss_key) {
                this.sp_calibrate_image_oss_key = sp_calibrate_image_oss_key;
            }

            public String getSp_calibrate_result() {
                return sp_calibrate_result;
            }

            public void setSp_calibrate_result(String sp_calibrate_result) {
                this.sp_calibrate_result = sp_calibrate_result;
            }


            public int getUpdate_fw_result() {
                return update_fw_result;
            }

            public void setUpdate_fw_result(int update_fw_result) {
                this.update_fw_result = update_fw_result;
            }

            public String getIs_ready_for_calibrate() {
                return is_ready_for_calibrate;
            }

            public void setIs_ready_for_calibrate(String is_ready_for_calibrate) {
                this.is_ready_for_calibrate = is_ready_for_calibrate;
            }

            public String getProcessing_status() {
                return processing_status;
            }

            public void setProcessing_status(String processing_status) {
                this.processing_status = processing_status;
            }

            public String getOss_bucket() {
                return oss_bucket;
            }

            public void setOss_bucket(String oss_bucket) {
                this.oss_bucket = oss_bucket;
            }

            public String getOss_key() {
                return oss_key;
            }

            public void setOss_key(String oss_key) {
                this.oss_key = oss_key;
            }

            public int getSave_status() {
                return save_status;
            }

            public void setSave_status(int save_status) {
                this.save_status = save_status;
            }


            /**
             * Field types follow the sample: for example, light_level 2 arrives quoted and is a
             * String, while sp_reminder_sensitivity_volume 30 arrives bare and is an int.
             */
            public static class DeviceStatusBean {
                /**
                 * firmware_current_version : OTA3-1.0.24
                 * firmware_need_update : false
                 * firmware_update_version : ATM3-1.0.10
                 * has_calibrated_sp : 0
                 * light_level : 2
                 * light_mode : 1
                 * light_switch : Off
                 * sp_reminder_sensitivity_level : High
                 * sp_reminder_sensitivity_volume : 30
                 * sp_reminder_switch : On
                 * wifi_ssid :
                 * system_language:
                 */

                private String firmware_current_version;
                /**
                 * A String, not a boolean, because the sample carries false in quotes; test it
                 * with equals against that text.
                 */
                private String firmware_need_update;
                private String firmware_update_version;
                /**
                 * An int, 0 in the sample, so a missing key also reads 0.
                 */
                private int has_calibrated_sp;
                /**
                 * Digit string matching LightLevel.getLevel(), for example 2 matches LEVEL_2; it
                 * is not parsed to a number here.
                 */
                private String light_level;
                /**
                 * Digit string matching LightMode.getMode(), for example 1 matches
                 * LIGHT_MODE_NATURAL.
                 */
                private String light_mode;
                /**
                 * On or Off text, matching LightSwitch.getLightSwitch().
                 */
                private String light_switch;
                /**
                 * Matches SensitivityLevel.getLevel() strings such as High.
                 */
                private String sp_reminder_sensitivity_level;
                /**
                 * A bare number in the sample, 30, so it is an int that reads 0 when absent.
                 */
                private int sp_reminder_sensitivity_volume;
                /**
                 * On or Off text, the same strings as SensitivitySwitch.
                 */
                private String sp_reminder_switch;
                private String wifi_ssid;
                /**
                 * An int with no sample value, so a device that sent no version and one that sent
                 * 0 look the same.
                 */
                private int message_api_version;

                public String getFirmware_current_version() {
                    return firmware_current_version;
                }

                public void setFirmware_current_version(String firmware_current_version) {
                    this.firmware_current_version = firmware_current_version;
                }

                public String getFirmware_need_update() {
                    return firmware_need_update;
                }

                public void setFirmware_need_update(String firmware_need_update) {
                    this.firmware_need_update = firmware_need_update;
                }

                public String getFirmware_update_version() {
                    return firmware_update_version;
                }

                public void setFirmware_update_version(String firmware_update_version) {
                    this.firmware_update_version = firmware_update_version;
                }

                public int getHas_calibrated_sp() {
                    return has_calibrated_sp;
                }

                public void setHas_calibrated_sp(int has_calibrated_sp) {
                    this.has_calibrated_sp = has_calibrated_sp;
                }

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

                public String getSp_reminder_sensitivity_level() {
                    return sp_reminder_sensitivity_level;
                }

                public void setSp_reminder_sensitivity_level(String sp_reminder_sensitivity_level) {
                    this.sp_reminder_sensitivity_level = sp_reminder_sensitivity_level;
                }

                public int getSp_reminder_sensitivity_volume() {
                    return sp_reminder_sensitivity_volume;
                }

                public void setSp_reminder_sensitivity_volume(int sp_reminder_sensitivity_volume) {
                    this.sp_reminder_sensitivity_volume = sp_reminder_sensitivity_volume;
                }

                public String getSp_reminder_switch() {
                    return sp_reminder_switch;
                }

                public void setSp_reminder_switch(String sp_reminder_switch) {
                    this.sp_reminder_switch = sp_reminder_switch;
                }

                public String getWifi_ssid() {
                    return wifi_ssid;
                }

                public void setWifi_ssid(String wifi_ssid) {
                    this.wifi_ssid = wifi_ssid;
                }
                /**
                 * Listed in the comment above without a sample value; null when absent.
                 */
                private String system_language;

                public String getSystem_language() {
                    return system_language;
                }

                public void setSystem_language(String system_language) {
                    this.system_language = system_language;
                }

                private String smart_power_saving_switch;

                public String getSmart_power_saving_switch() {
                    return smart_power_saving_switch;
                }

                public void setSmart_power_saving_switch(String smart_power_saving_switch) {
                    this.smart_power_saving_switch = smart_power_saving_switch;
                }
                private String sedentary_reminder_switch;
                /**
                 * An int; the SedentaryReminderDuration example in MessageName sends 40, and a
                 * missing key reads 0.
                 */
                private int sedentary_reminder_duration;

                public String getSedentary_reminder_switch() {
                    return sedentary_reminder_switch;
                }

                public void setSedentary_reminder_switch(String sedentary_reminder_switch) {
                    this.sedentary_reminder_switch = sedentary_reminder_switch;
                }

                public int getSedentary_reminder_duration() {
                    return sedentary_reminder_duration;
                }

                public void setSedentary_reminder_duration(int sedentary_reminder_duration) {
                    this.sedentary_reminder_duration = sedentary_reminder_duration;
                }
                public int getMessage_api_version() {
                    return message_api_version;
                }

                public void setMessage_api_version(int message_api_version) {
                    this.message_api_version = message_api_version;
                }
                /**
                 * A String, null when the message omits device_mode.
                 */
                private String device_mode;
                public String getDevice_mode() {
                    return device_mode;
                }

                public void setDevice_mode(String device_mode) {
                    this.device_mode = device_mode;
                }
            }
        }

        /**
         * The sample pairs a device id with the status Offline. name is not in the sample and
         * stays null when absent.
         */
        public static class ReplyBean {
            /**
             * device : 869343030570432
             * status : Offline
             */

            private String device;
            /**
             * Text such as Offline, compared as a string.
             */
            private String status;
            private String name;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDevice() {
                return device;
            }

            public void setDevice(String device) {
                this.device = device;
            }
        }
    }
}
