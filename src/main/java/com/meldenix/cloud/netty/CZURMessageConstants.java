/*
 * Fixed strings exchanged with the server, grouped into one nested enum per topic. Each enum keeps
 * its wire string in a single field set by its constructor and read through one getter, and none
 * of them has a setter. Code that builds or matches a message should therefore use getStatus,
 * getValue, getMsg and the like, not name() or ordinal(), which differ from the wire text.
 * MessageName supplies module and command names, and the smaller enums supply the values carried
 * inside those messages, such as switch states, light levels and camera choices. Matching is exact
 * and case-sensitive.
 */
package com.meldenix.cloud.netty;

/**
 * enum的值与服务器定义的约定相同
 */
public class CZURMessageConstants {

    /**
     * 高清视频请求值
     * Request   "TakingPictures", "Uploading", "Reject","Error"
     */
    public enum HdView{
        /**
         * UUID    "Request" 正在拍摄高清
         */
        TAKING_PICTURES("TakingPictures"),
        /**
         * 拍照失败
         */
        TAKING_PICTURES_FAILURE("TakingPicturesFailure"),
        /**
         * UUID    "UploadImage" 正在上传
         */
        UPLOADING("Uploading"),
        /**
         * Sent as UploadingFailure. It pairs with UPLOADING the way TAKING_PICTURES_FAILURE pairs
         * with TAKING_PICTURES, and it is not among the four request values listed in the enum's
         * comment.
         */
        UPLOADING_FAILURE("UploadingFailure"),
        /**
         * UUID    "UploadHDVideo" 上传高清完成
         */
        UPLOAD_COMPLETED("UploadCompleted"),
        /**
         * UUID    "Reject"
         */
        REJECT("Reject"),
        /**
         * UUID    "Error" 高清中间发生错误
         */
        ERROR("Error");

        /**
         * Wire string for the constant, assigned only by the constructor and never changed in this
         * file.
         */
        private String status;

        HdView(String status) {
            this.status = status;
        }

        /**
         * Returns the server string; for example, UPLOAD_COMPLETED gives UploadCompleted, while
         * its name() gives the upper-case constant name, so send and compare this value.
         */
        public String getStatus() {
            return this.status;
        }
    }

    /**
     * getCamera yields Front or Above, the same values listed for video_camera in the
     * MESSAGE_HD_VIDEO example further down, and the values that DataBean.video_camera is compared
     * against.
     */
    public enum CameraSwitch{
        /**
         * 前置摄像头
         */
        CAMERA_FRONT("Front"),
        /**
         * 俯视摄像头
         */
        CAMERA_ABOVE("Above");

        private String camera;

        CameraSwitch(String camera) {
            this.camera = camera;
        }

        public String getCamera() {
            return camera;
        }
    }

    /**
     * The ReceivedMsgBodyBean sample shows sp_calibrate_result carrying NG, so a received result
     * is matched by comparing that string with getValue() using equals.
     */
    public enum CalibrateResult {
        /**
         * 成功
         */
        OK("OK"),
        /**
         * 失败
         */
        NG("NG"),
        /**
         * 没有人坐在设备前方
         */
        FAILD("FAILD");

        private String value;

        CalibrateResult(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Sent in upper case as YES and NO. The CALL_VIDEO example in MessageName shows a status field
     * taking exactly these two values.
     */
    public enum CallIn {
        /**
         * 语音呼入
         */
        YES("YES"),
        /**
         * 不语音呼入
         */
        NO("NO");

        private String value;

        CallIn(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * OFFLINE, FILE and REPORT equal their constant names, but NOTIFICATION does not, so callers
     * must go through getValue() rather than name().
     */
    public enum DeviceNotice{
        /**
         * UUID    "auraNotification"
         */
        NOTIFICATION("auraNotification"),
        /**
         * UUID    "OFFLINE"
         */
        OFFLINE("OFFLINE"),
        /**
         * UUID    "FILE"
         */
        FILE("FILE"),
        /**
         * UUID    "REPORT"
         */
        REPORT("REPORT");

        private String value;

        DeviceNotice(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Three separate header values rather than a set of alternatives: ACTION and METHOD match the
     * action and method fields in the call examples in MessageName, and APPID_TO holds an
     * application id string.
     */
    public enum Video{
        ACTION("AURA_API"),
        METHOD("callStatusReport"),
        /**
         * Same text as the initial value of Config.appid; the two are separate literals, so
         * editing one does not change the other.
         */
        APPID_TO("com.meldenix.aura.home");


        private String value;

        Video(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * DeviceStatusBean.sp_reminder_sensitivity_level holds one of these strings, High in its
     * sample, so compare it with getLevel() using equals.
     */
    public enum SensitivityLevel{
        /**
         * 敏感度为"High"
         */
        SENSITIVITY_LEVEL_HIGH("High"),
        /**
         * 敏感度为"Medium"，
         */
        SENSITIVITY_LEVEL_MEDIUM("Medium"),
        /**
         * 敏感度为"Low"，
         */
        SENSITIVITY_LEVEL_LOW("Low");

        private String level;

        SensitivityLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }
    }

    /**
     * WrongSitSwitch, SensitivitySwitch and LightSwitch all carry the same On and Off strings, so
     * the string alone cannot say which switch a message refers to.
     */
    public enum WrongSitSwitch{
        /**
         * 姿势矫正开关打开
         * Request
         */
        WRONG_SIT_SWITCH_ON("On"),
        /**
         * 姿势矫正开关关闭
         * Request
         */
        WRONG_SIT_SWITCH_OFF("Off");
        private String wrongSitSwitch;

        WrongSitSwitch(String wrongSitSwitch) {
            this.wrongSitSwitch = wrongSitSwitch;
        }

        public String getWrongSitSwitch() {
            return wrongSitSwitch;
        }
    }

    public enum SensitivitySwitch {
        /**
         * 敏感度开关打开
         * Request&Response
         */
        SENSITIVITY_SWITCH_ON("On"),
        /**
         * 敏感度开关关闭
         * Request&Response
         */
        SENSITIVITY_SWITCH_OFF("Off");

        private String sensitivitySwitch;

        SensitivitySwitch(String sensitivitySwitch) {
            this.sensitivitySwitch = sensitivitySwitch;
        }

        public String getSensitivitySwitch() {
            return sensitivitySwitch;
        }
    }

    /**
     * Matches DeviceStatusBean.light_switch, which its sample shows as Off.
     */
    public enum LightSwitch {
        /**
         * 灯光开关打开
         * Request&Response
         */
        LIGHT_SWITCH_ON("On"),
        /**
         * 灯光开关关闭
         * Request&Response
         */
        LIGHT_SWITCH_OFF("Off");

        private String lightSwitch;

        LightSwitch(String lightSwitch) {
            this.lightSwitch = lightSwitch;
        }

        public String getLightSwitch() {
            return lightSwitch;
        }
    }

    /**
     * Modes travel as digit strings, matching the String light_mode field of DeviceStatusBean. For
     * example, LIGHT_MODE_COMPUTER.getMode() is the text 3, which equals a received text 3 but not
     * the int 3, so compare as text.
     */
    public enum LightMode{
        /**
         * LightMode == 1
         */
        LIGHT_MODE_NATURAL("1"),
        /**
         *  LightMode == 2
         */
        LIGHT_MODE_Read("2"),
        /**
         * LightMode == 3
         */
        LIGHT_MODE_COMPUTER("3"),
        /**
         * LightMode == 4
         */
        LIGHT_MODE_NIGHT("4");

        private String mode;
        LightMode(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return mode;
        }
    }

    /**
     * Six brightness steps, also as the digit strings 1 through 6, matching the String light_level
     * field of DeviceStatusBean. A step n maps to LEVEL_n, for example 2 to LEVEL_2, and a value
     * outside 1 to 6 has no constant here.
     */
    public enum LightLevel{
        /**
         * LightLevel == 1
         * Request&Response
         */
        LEVEL_1("1"),
        /**
         * LightLevel ==2
         */
        LEVEL_2("2"),
        /**
         * LightLevel == 3
         */
        LEVEL_3("3"),
        /**
         * LightLevel == 4
         */
        LEVEL_4("4"),
        /**
         * LightLevel == 5
         */
        LEVEL_5("5"),
        /**
         * LightLevel == 6
         */
        LEVEL_6("6");

        private String level;
        LightLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }
    }


    /**
     * Mostly module names, but the MESSAGE_STARRY_MEETING_CMD_ entries after
     * MESSAGE_STARRY_MEETING_CMD are values of the cmd key shown in its example, and the
     * MESSAGE_NOTICE_MODULE_ entries split a NEW_NOTICE by kind. Several strings are close but
     * distinct, such as updatePhone and update_phone, or HDView, HDViewSave and HDViewSave_V2, so
     * lookups must compare whole strings, not prefixes.
     */
    public enum MessageName {
        /**
         * 新的消息通知，会根据是不是企业和通讯录区分
         */
        MESSAGE_ENTERPRISE_NOTICE("NEW_NOTICE"),
        /**
         * 通讯录通知
         */
        MESSAGE_NOTICE_MODULE_CONTACTS("contacts"),
        /**
         * 企业通知
         */
        MESSAGE_NOTICE_MODULE_ENTERPRISE("enterprise"),
        /**
         * 其他用户登入该账号通知
         */
        MESSAGE_NOTICE_MODULE_OTHER_DEVICE_LOGIN("other_device_login"),
        /**
         * 发送星空会议
         */
        MESSAGE_STARRY_MEETING("MEETING"),
        /**
         * 请求会议室列表
         */
        MESSAGE_STARRY_CHECK_MEETING_LIST("CHECK_MEETING_LIST"),
        /**
         * 服务器同步信息
         * {"module":"SYNC","data":{"type":"BINDER_PHONE","where":"Aura Mate","time":1513065726290}}
         */
        MESSAGE_COMMON_SYNC("SYNC"),
        /**
         * 会议操作
         { "method": "callStatusReport", "action": "AURA_API", "module": "meeting",
         "body": {
         "cmd":"host"
         }
         }
         */
        MESSAGE_STARRY_MEETING_CMD("cmd"),
        /**
         * updatePhone differs from update_phone further down only in case and underscore, and
         * neither string equals the other.
         */
        MESSAGE_STARRY_MEETING_UPDATE_PHONE_CMD("updatePhone"),
        /**
         * 会议操作功能列表
         */
        MESSAGE_STARRY_MEETING_CMD_STOP("stop"),
        /**
         * These go in the cmd field, as host does in the example above. The audio and video
         * toggles come in pairs: muteAudio with openAudio, and muteVideo with openVideo.
         */
        MESSAGE_STARRY_MEETING_CMD_REMOVE("remove"),
        MESSAGE_STARRY_MEETING_CMD_MUTE_AUDIO("muteAudio"),
        MESSAGE_STARRY_MEETING_CMD_OPEN_AUDIO("openAudio"),
        MESSAGE_STARRY_MEETING_CMD_MUTE_VIDEO("muteVideo"),
        MESSAGE_STARRY_MEETING_CMD_OPEN_VIDEO("openVideo"),
        MESSAGE_STARRY_MEETING_CMD_HOST("host"),
        MESSAGE_STARRY_MEETING_CMD_SHARE("share"),
        /**
         * stopShare and quitShare are distinct strings, so handling one does not cover the other.
         */
        MESSAGE_STARRY_MEETING_CMD_STOPSHARE("stopShare"),
        MESSAGE_STARRY_MEETING_CMD_QUITSHARE("quitShare"),
        /**
         * 进入会议上传的设备ID
         */
        MESSAGE_STARRY_MEETING_CMD_UPDATE_USER_PHONE("update_phone"),
        /**
         * 别的人加入会议
         {
         "module": "MEETING",
         "site_id": "314475040786432",
         "data": {
         "cmd": "otherJoined",
         "data": {
         "newAmount": "",
         "totalAmount": ""
         }
         }
         }*/
        MESSAGE_STARRY_MEETING_CMD_OTHER_JOINED("otherJoined"),
        /**
         * 掉线推送登出信息
         */
        MESSAGE_STARRY_CMD_DE_REGISTER("de_register"),
        /**
         * Snake case like de_register just above, unlike the camel-case commands such as stop, so
         * the two stop values never collide.
         */
        MESSAGE_STARRY_MEETING_CMD_STOP_FORCE("stop_force"),

        /**
         * 别的同事已经加入过会议
         {
         "module": "MEETING",
         "site_id": "314475040793600",
         "data": {
         "cmd": "otherMeetingJoined",
         "account": ""
         }
         }*/
        MESSAGE_STARRY_MEETING_CMD_OTHER_MEETING_JIONED("otherMeetingJoined"),
        /**
         * 会议室更新
         * {"data":{
         "cmd":"userUpdate",
         "data":{"user":[{"User":"314475041014016","Video":true,"Position":1,"Name":"","Audio":true},
         {"User":"317048426856448","Video":false,"Position":2,"Name":"","Audio":true}]}
         },
         "module":"MEETING",
         "site_id":"317135699025920"}
         */
        MESSAGE_STARRY_ROOM_USER_UPDATE("userUpdate"),
        /**
         * 主动联系后，会收到当前会议室里的用户列表
         */
        MESSAGE_STARRY_ROOM_USER_LIST("roomUserList"),
        /**
         * AURA 加入了会议室
         * {"data":{"newAmount":1,
         "user":
         [{"User":"314475041014016","Video":true,"Position":1,"Name":"","Audio":true},
         {"User":"317048426856448","Video":false,"Position":2,"Name":"","Audio":true}
         ],
         "totalAmount":2},
         "module":"MEETING","site_id":"317135699025920"}
         */
        MESSAGE_STARRY_JOIN_MEETING("StarryJoinMeeting"),
        /**
         * Upper case with an underscore like CHECK_MEETING_LIST, while StarryJoinMeeting just
         * above is camel case; each must be matched exactly as written.
         */
        MESSAGE_STARRY_CLOSE_MEETING("CLOSE_MEETING"),

        /**
         * 发送心跳包
         */
        MESSAGE_REGISTER_ONLINE("RegisterOnline"),
        MESSAGE_DEVICE_ONLINE("DeviceOnline"),
        /**
         * 检查设备是否在线
         */
        MESSAGE_CHECK_DEVICE_IS_ONLINE("CheckDeviceIsOnline"),
        /**
         * 检测其他人有没有在线
         */
        MESSAGE_CHECK_APP_IS_ONLINE("CheckAppIsOnline"),

        /**
         * 灯光开关
         */
        MESSAGE_LIGHT_SWITCH("LightSwitch"),
        /**
         * LightSwitchOn and LightSwitchOff carry the state in the module name itself, unlike
         * MESSAGE_LIGHT_SWITCH, whose string holds no state.
         */
        MESSAGE_LIGHT_ON("LightSwitchOn"),
        MESSAGE_LIGHT_OFF("LightSwitchOff"),
        /**
         * 灯光亮度
         */
        MESSAGE_LIGHT_LEVEL("LightLevel"),

        /**
         * 灯光模式
         */
        MESSAGE_LIGHT_MODE("LightMode"),
        /**
         * 声音提醒
         */
        MESSAGE_VOLUME_LEVEL("SPReminderSensitivityVolume"),

        /**
         * 坐姿提醒敏感度
         */
        MESSAGE_SITTING_POSITION_SENSITIVITY_LEVEL("SPReminderSensitivityLevel"),

        /**
         * 坐姿提醒开关
         */
        MESSAGE_SITTING_POSITION_SENSITIVITY_SWITCH("SPReminderSwitch"),

        /**
         * 打开或关闭坐姿矫正
         */
        MESSAGE_SITTING_WRONG_SIT_SWITCH("SPWrongSitSwitch"),

        /**
         * 用户可以使用视频通话
         * {"module":"AppReadyForVideo"}
         */
        MESSAGE_APP_READY_FOR_VIDEO("AppReadyForVideo"),

        /**
         * 设备可以使用视频通话
         */
        MESSAGE_DEVICE_READY_FOR_VIDEO("DeviceReadyForVideo"),

        /**
         * 解除绑定设备
         */
        MESSAGE_UNBIND_DEVICE("UnbindDevice"),

        /**
         * 转让设备
         */
        MESSAGE_TRANSFER_DEVICE("TransferDevice"),

        /**
         * 设备关系发生改变
         */
        MESSAGE_DEVICE_RELATION_CHANGE("DeviceRelationshipChange"),
        /**
         * 坐姿矫正
         */
        MESSAGE_SITTING_POSITION_CALIBRATE("SPCalibrateVideoChat"),

        /**
         * 拍摄坐姿矫正图片
         */
        MESSAGE_SITTING_POSITION_PHOTO("SPCalibrate"),

        /**
         * 视频切换摄像头
         {
         "module":"VideoCameraSwitch",
         "body":{
         "method":"Aura",
         "Video_camera":"Front",
         "cameraSwitch":"Front"
         }
         }
         */
        MESSAGE_VIDEO_SWITCH_CAMERA("VideoCameraSwitch"),
        /**
         * 修改语言
         */
        MESSAGE_CHANGE_LANGUAGE("ChangeLanguage"),

        /**
         * 设备固件升级
         */
        MESSAGE_UPDATE_FW("updateFW"),

        /**
         * 检查设备OTA升级
         */
        MESSAGE_NEED_CHECK_OTA_UPDATE("needCheckOTAUpdate"),

        /**
         * 高清视频
         */
        MESSAGE_HD_VIEW("HDView"),

        /**
         * 高清拍照使用图像来源
         * <pre>
         *{
         *"video_camera": "Front",
         *"module": "VideoCameraSwitchHD"
         *}
         * 可选Front：前   Above：上
         *</pre>
         */
        MESSAGE_HD_VIDEO("VideoCameraSwitchHD"),

        /**
         * 开始录屏
         */
        START_RECORD("startRecord"),

        /**
         * 结束录屏
         */
        STOP_RECORD("stopRecord"),
        /**
         * 检查视频那边是否准备好了
         {
         "method":"callStatusReport",
         "action":"AURA_API",
         "callId":"1513753298069400",
         "from":"310212c5041312543f34512ffe950432",
         "userIdTo":"308e49a7e98025533607861306109416",
         "module":"CheckVideoRequestActive"
         }
         */
        MESSAGE_CHECK_VIDEO_REQUEST_ACTIVE("CheckVideoRequestActive"),
        /**
         * 高清拍照保存
         */
        MESSAGE_HD_VIEW_SAVE("HDViewSave"),

        /**
         * A separate string from HDViewSave, so under exact matching a handler for one does not
         * receive the other.
         */
        MESSAGE_HD_VIEW_SAVE_V2("HDViewSave_V2"),
        /**
         * 取消视频请求
         */
        MESSAGE_VIDEO_REQUEST_CANCEL("VideoRequestCancel"),
        /**
         * 视频挂断
         * <pre>
         * "{userIdTo\": \"314637560649728\", "+
         "\"from\": \"311570b7a415a7d8\", "+
         "\"callId\": \"1512898446513400\", "+
         "\"module\": \"VideoCancel\", "+
         "\"method\": \"callVideo\", "+
         "\"action\": \"AURA_API\" }";
         * <pre>
         */
        MESSAGE_VIDEO_CANCEL("VideoCancel"),

        /**
         * 星空会议是否在占用通话资源
         * <pre>
         * {
         "module": "CALL_VIDEO",
         "body": {
         "call_id": "1520054782000400",
         "status": "YES"/"NO",
         "nickname_from": "Demo"
         }
         }
         </pre>
         */
        MESSAGE_CALL_VIDEO("CALL_VIDEO"),

        MESSAGE_NO_INCOMING_CALL("NO_INCOMING_CALL"),

        /**
         * 来电转发
         *<pre>
         {
         "method": "callStatusReport",
         "action": "AURA_API",
         "module": "CALL_VIDEO_T",
         "body": {
         "payload": {
         "method": "takePicture",
         "action": "AURA_API",
         "module": "startHDView",
         "body": {
         "payload": {
         "cameraSwitch": "Front",
         "renderMode": "TFS"
         }
         }
         }
         }
         }
         </pre>
         */
        MESSAGE_CALL_VIDEO_TRANSFER("CALL_VIDEO_T"),

        /**
         * 相伴期间与视频端总体上的一个交互信息，大多数会被包裹在payload里
         */
        MESSAGE_AURA_MATE("AURA_API"),

        /**
         * 停止通话
         */
        MESSAGE_STARRY_STOP_CALL("STOP_CALL"),

        /**
         * 智能省电
         */
        MESSAGE_SMART_POWER_SAVING("SmartPowerSaving"),

        /**
         * 久坐提醒开关
         * "module":"SedentaryReminderSwitch","body":{"sedentary_reminder_switch":"On"}}
         */
        MESSAGE_SEDENRARY_REMINDER_SWITCH("SedentaryReminderSwitch"),

        /**
         * 久坐提醒时间间隔
         * <pre>{"module":"SedentaryReminderDuration","body":{"sedentary_reminder_duration":40}}</pre>
         */
        MESSAGE_SEDENRARY_REMINDER_DURATION("SedentaryReminderDuration")
        ;

        /**
         * Module or command string, set once by the constructor and with no setter.
         */
        private String msg;

        MessageName(String msg) {
            this.msg = msg;
        }

        /**
         * For example, MESSAGE_UPDATE_FW gives updateFW, the message_name value in the first
         * ReceivedMsgBodyBean sample.
         */
        public String getMsg() {
            return msg;
        }
    }
}
