/*
 * Builds the CZMessage envelopes the app writes to its netty connection: heartbeats, an online
 * registration, business commands for a device, and video-call requests. Most public builders pair
 * a MessageName constant with one string value through buildMessageData, then pass that
 * DeviceMessageData to sendNettyMessage. sendNettyMessage stamps a fresh uuid, wraps the data in a
 * COMMAND action body addressed to the target udid, and gets the envelope from getBizCzMessage.
 * getBizCzMessage also creates the MessageEntity record (request id, receipt flag, optional
 * dataBegin) and fills in the sender's identity from UserPreferences along with a Base64 token.
 * Video requests go through sendVideoNettyMessage, whose body is either a VideoMessageData or a
 * CALL_VIDEO action body. These methods only build and return messages; writing them to a channel
 * is left to callers such as MessageProcess.
 */
package com.meldenix.cloud.netty.core;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.netty.bean.CZMessage;
import com.meldenix.cloud.netty.bean.MessageType;
import com.meldenix.cloud.netty.messageData.CZURActionBody;
import com.meldenix.cloud.netty.messageData.DeviceMessageData;
import com.meldenix.cloud.netty.messageData.VideoMessageData;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.util.Date;
import java.util.UUID;

/**
 * Every member is static and holds no mutable state, and each call draws new random UUIDs, so
 * builders can be called in any order and from any thread that has a Context.
 */
public class MessageFactory {
    /**
     * Log tag, used only by the log call in registerAppOnlineMessage.
     */
    public static final String TAG = "nnnXXX";

    /**
     * A heartbeat carries no MessageEntity, target or identity fields. It has only the HEARTBEAT
     * type and, as its body, the current time in epoch milliseconds written as a decimal string.
     */
    public static CZMessage heartbeatMessage() {
        CZMessage heartbeat = new CZMessage();
        heartbeat.setType(MessageType.HEARTBEAT.getType());
        heartbeat.setBody(String.valueOf(new Date().getTime()));
        return heartbeat;
    }

    /**
     * Calls getBizCzMessage directly, so the message has type ONLINE instead of BUSINESS, an empty
     * target udid, the name "online" and no body. The random UUID becomes the entity uuid, and a
     * separate request id is made inside getBizCzMessage.
     */
    public static CZMessage registerAppOnlineMessage(Context application) {
        CZMessage onlineMessage = getBizCzMessage(application,
                "",
                MessageType.ONLINE.getType(),
                UUID.randomUUID().toString(),
                "online", "");
        Log.e(TAG, "register app online");
        return onlineMessage;
    }

    /**
     * The empty value means buildMessageData sets only name and function. groupPush -1 leaves
     * group_push unset, and an empty dataBegin leaves the entity's dataBegin untouched.
     */
    public static CZMessage checkIsOnlineMessage(Context context,
                                                 String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_CHECK_DEVICE_IS_ONLINE, ""), "");

        return czMessage;
    }

    /**
     * Shared pattern of the setting builders: the value lands in the DeviceMessageData field that
     * buildMessageData picks for the name, here smart_power_saving_switch. dataBegin is stored on
     * the MessageEntity only when it is non-empty.
     */
    public static CZMessage smartPowerSwitch(Context context,
                                             String udid, String smartSwitch, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SMART_POWER_SAVING, smartSwitch), dataBegin);
        return czMessage;
    }


    /**
     * The value goes into sedentary_reminder_switch.
     */
    public static CZMessage sedentaryReminderSwitch(Context context,
                                                    String udid, String sedentarySwitch, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SEDENRARY_REMINDER_SWITCH, sedentarySwitch), dataBegin);
        return czMessage;
    }

    /**
     * The duration is sent as the caller's string in sedentary_reminder_duration. No parsing or
     * range check happens here.
     */
    public static CZMessage sedentaryReminderDuration(Context context,
                                                      String udid, String durationValue, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SEDENRARY_REMINDER_DURATION, durationValue), dataBegin);
        return czMessage;
    }


    /**
     * The value goes into light_switch.
     */
    public static CZMessage lightSwitchMessage(Context context,
                                               String udid, String lightSwitch, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_LIGHT_SWITCH, lightSwitch), dataBegin);
        return czMessage;
    }

    /**
     * The value goes into Light_Level, unchanged from the caller's string.
     */
    public static CZMessage lightLevelMessage(Context context,
                                              String udid, String lightValue, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_LIGHT_LEVEL, lightValue), dataBegin);
        return czMessage;
    }


    /**
     * The value goes into light_mode.
     */
    public static CZMessage lightModeMessage(Context context,
                                             String udid, String lightMode, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_LIGHT_MODE, lightMode), dataBegin);
        return czMessage;
    }

    /**
     * The volume is written to sp_reminder_sensitivity_volume, the field buildMessageData maps
     * MESSAGE_VOLUME_LEVEL to.
     */
    public static CZMessage volumeLevelMessage(Context context,
                                               String udid, String reminder_volume, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_VOLUME_LEVEL, reminder_volume), dataBegin);
        return czMessage;
    }

    /**
     * The value goes into sp_reminder_sensitivity_level.
     */
    public static CZMessage positionSensitivityMessage(Context context,
                                                       String udid, String positionSensitivity, String dataBegin) {

        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_SENSITIVITY_LEVEL, positionSensitivity), dataBegin);
        return czMessage;
    }

    /**
     * The value goes into sp_reminder_switch.
     */
    public static CZMessage positionSensitivitySwitchMessage(Context context,
                                                             String udid, String positionSwitch, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_SENSITIVITY_SWITCH, positionSwitch), dataBegin);
        return czMessage;
    }

    /**
     * The value goes into sp_wrong_sit_switch.
     */
    public static CZMessage wrongSitSwitchMessage(Context context,
                                                  String udid, String wrongSitSwitch, String dataBegin) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SITTING_WRONG_SIT_SWITCH, wrongSitSwitch), dataBegin);
        return czMessage;
    }

    /**
     * Passes null data, so sendVideoNettyMessage takes its else branch and builds a CALL_VIDEO
     * action body for udid, with appid_to taken from Video.APPID_TO.
     */
    public static CZMessage videoRequestMessage(Context context,
                                                String udid
    ) {
        CZMessage czMessage = sendVideoNettyMessage(context,
                udid,
                CZURMessageConstants.Video.APPID_TO.getValue(),
                null);
        return czMessage;
    }

    /**
     * Supplies a VideoMessageData, so sendVideoNettyMessage uses it as the body. The udid and the
     * empty appid_to passed here then go unused, and the target is carried by useridTo and callId
     * inside the data.
     */
    public static CZMessage videoRequestSecondMessage(Context context,
                                                      String udid,
                                                      int extra,
                                                      String useridTo,
                                                      String callId
    ) {
        CZMessage czMessage = sendVideoNettyMessage(context,
                udid,
                "",
                buildVideoMessageData(extra, useridTo, callId));
        return czMessage;
    }

    /**
     * The value goes into is_ready_for_video.
     */
    public static CZMessage appReadyForVideo(Context context,
                                             String udid,
                                             String videoIsReady
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_APP_READY_FOR_VIDEO, videoIsReady), "");
        return czMessage;
    }

    /**
     * buildMessageData stores this value in video_chat_room_no.
     */
    public static CZMessage deviceReadyForVideo(Context context,
                                                String udid,
                                                String deviceReadyForVideo
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_DEVICE_READY_FOR_VIDEO, deviceReadyForVideo), "");
        return czMessage;
    }

    /**
     * MESSAGE_UNBIND_DEVICE is one of the two names checkNeedReceipt excludes, so this entity gets
     * needReceipt false.
     */
    public static CZMessage unbindDevice(Context context,
                                         String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_UNBIND_DEVICE, ""), "");
        return czMessage;
    }

    /**
     * Like unbindDevice, the transfer name makes checkNeedReceipt return false for this entity.
     */
    public static CZMessage transferDevice(Context context,
                                           String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_TRANSFER_DEVICE, ""), "");
        return czMessage;
    }

    /**
     * This is the only builder that passes groupPush 1, so its action body is the only one here
     * with group_push set.
     */
    public static CZMessage noticeRelationShipChange(Context context,
                                                     String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_DEVICE_RELATION_CHANGE, ""), "");
        return czMessage;
    }


    /**
     * The value is stored in video_chat_room_no, the field buildMessageData maps
     * MESSAGE_SITTING_POSITION_CALIBRATE to.
     */
    public static CZMessage sittingPositionCalibrateMessage(Context context,
                                                            String udid,
                                                            String videoIsReady
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_CALIBRATE, videoIsReady), "");
        return czMessage;
    }


    /**
     * This name has no branch in buildMessageData, so the data holds only message_name, function
     * and the uuid.
     */
    public static CZMessage sittingPositionPhotoMessage(Context context,
                                                        String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_PHOTO, ""), "");
        return czMessage;
    }


    /**
     * No value is carried; only name, function and uuid are set on the data.
     */
    public static CZMessage videoSwitchCameraMessage(Context context,
                                                     String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_VIDEO_SWITCH_CAMERA, ""), "");
        return czMessage;
    }

    /**
     * The language is passed twice, as system_language in the data and as dataBegin. The entity
     * therefore records it whenever it is non-empty.
     */
    public static CZMessage changeDeviceLanguage(Context context,
                                                 String udid,
                                                 String systemLanguage) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_CHANGE_LANGUAGE, systemLanguage), systemLanguage);
        return czMessage;
    }


    /**
     * No value is carried; this name has no branch in buildMessageData.
     */
    public static CZMessage updateFw(Context context,
                                     String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_UPDATE_FW, ""), "");
        return czMessage;
    }


    /**
     * The int is turned into a string by concatenation, so version 3 becomes "3", and it is stored
     * in message_api_version.
     */
    public static CZMessage needCheckOTAUpdate(Context context,
                                               int message_api_version,
                                               String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_NEED_CHECK_OTA_UPDATE, message_api_version + ""), "");
        return czMessage;
    }

    /**
     * The callId goes into call_id.
     */
    public static CZMessage checkVideoRequestActive(Context context,
                                                    String callId,
                                                    String udid) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_CHECK_VIDEO_REQUEST_ACTIVE, callId), "");
        return czMessage;
    }


    /**
     * No value is carried; only name, function and uuid are set.
     */
    public static CZMessage videoRequestCancel(Context context,
                                               String udid
    ) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_VIDEO_REQUEST_CANCEL, ""), "");
        return czMessage;
    }


    /**
     * The room number goes into video_chat_room_no.
     */
    public static CZMessage videoCancel(Context context,
                                        String udid,
                                        String chat_room_no) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_VIDEO_CANCEL, chat_room_no), "");
        return czMessage;
    }

    /**
     * No value is carried; the data holds only name, function and uuid.
     */
    public static CZMessage hdImage(Context context,
                                    String udid) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_HD_VIEW, ""), "");
        return czMessage;
    }

    /**
     * The flag string goes into the isHD field.
     */
    public static CZMessage hdVideo(Context context,
                                    String udid,
                                    String isHD){
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_HD_VIDEO,isHD),"");
        return czMessage;
    }

    /**
     * START_RECORD and STOP_RECORD share one branch in buildMessageData, which writes this value
     * into video_chat_room_no.
     */
    public static CZMessage startRecordVideo(Context context,
                                    String udid,
                                    String isRecord){
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.START_RECORD,isRecord),"");
        return czMessage;
    }

    /**
     * The value is written to video_chat_room_no through the same branch as startRecordVideo.
     */
    public static CZMessage stopRecordVideo(Context context,
                                             String udid,
                                             String isRecord){
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.STOP_RECORD,isRecord),"");
        return czMessage;
    }



    /**
     * No value is carried; this name has no branch in buildMessageData.
     */
    public static CZMessage hdViewSave(Context context,
                                       String udid) {
        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageData(CZURMessageConstants.MessageName.MESSAGE_HD_VIEW_SAVE, ""), "");
        return czMessage;
    }

    /**
     * Uses buildMessageDataV2 so the data can carry two values, ossKey and bucketName, instead of
     * the single value buildMessageData accepts.
     */
    public static CZMessage hdViewSaveV2(Context context,
                                       String udid,
                                       String ossKey,
                                       String bucketName) {

        CZMessage czMessage = sendNettyMessage(context,
                udid,
                -1,
                buildMessageDataV2(CZURMessageConstants.MessageName.MESSAGE_HD_VIEW_SAVE_V2, ossKey, bucketName), "");
        return czMessage;
    }





    /**
     * Common path for device commands. deviceMessageData must be non-null because setUuid is
     * called on it. Its message_name must also be non-null, since checkNeedReceipt calls equals on
     * it. The dataBegin is forwarded to the MessageEntity.
     */
    public static CZMessage sendNettyMessage(Context context,
                                              String udid,
                                              int groupPush,
                                              DeviceMessageData deviceMessageData, String dataBegin) {
        String uuid = UUID.randomUUID().toString();
        // The same uuid is written to the data and to the MessageEntity, so both halves of one
        // message share it. The envelope's requestid is a separate UUID created in
        // getBizCzMessage.
        deviceMessageData.setUuid(uuid);
        CZMessage czMessage = getBizCzMessage(context,
                udid,
                MessageType.BUSINESS.getType(),
                uuid,
                deviceMessageData.getMessage_name(), dataBegin);
        // groupPush -1 acts as "not set"; any other value, such as 1, is copied into group_push.
        CZURActionBody czurActionBody = getCzurActionBody(udid, groupPush);
        czurActionBody.setData(deviceMessageData);
        czMessage.setBody(czurActionBody);
        // Logs the data and the full envelope through their toString output, once each per message
        // built.
        CZURLogUtilsKt.logI("MessageFactory.sendNettyMessage.deviceMessageData=" + deviceMessageData.toString());
        CZURLogUtilsKt.logI("MessageFactory.sendNettyMessage.message=" + czMessage.toString());
        return czMessage;
    }


    /**
     * The MessageEntity always gets an empty udid and the name "video" here. Because "video" is
     * not a transfer or unbind name, checkNeedReceipt always marks these messages as needing a
     * receipt.
     */
    public static CZMessage sendVideoNettyMessage(Context context,
                                                   String udid,
                                                   String appid_to,
                                                   VideoMessageData videoMessageData) {
        String uuid = UUID.randomUUID().toString();
        // The uuid is set on the video data only when Validator.isNotEmpty accepts it. In the null
        // case used by videoRequestMessage, the uuid lives only on the entity.
        if (Validator.isNotEmpty(videoMessageData)) {
            videoMessageData.setUuid(uuid);
        }
        CZMessage czMessage = getBizCzMessage(context,
                "",
                MessageType.BUSINESS.getType(),
                uuid,
                "video", "");
        // When data is present it becomes the body directly. Otherwise a CALL_VIDEO action body is
        // built from udid and appid_to.
        if (Validator.isNotEmpty(videoMessageData)) {
            czMessage.setBody(videoMessageData);
        } else {
            CZURActionBody czurActionBody = getVideoActionBody(udid, appid_to);
            czMessage.setBody(czurActionBody);
        }
        CZURLogUtilsKt.logI("MessageFactory.sendVideoNettyMessage.message=" + czMessage.toString());
        return czMessage;
    }

    // Transfer and unbind messages need no receipt
    private static boolean checkNeedReceipt(String message_name) {
        // The comparison is against each constant's getMsg() string. Every other name, including
        // "online" and "video", gets true, and a null name throws a NullPointerException.
        return !(message_name.equals(CZURMessageConstants.MessageName.MESSAGE_TRANSFER_DEVICE.getMsg()) ||
                message_name.equals(CZURMessageConstants.MessageName.MESSAGE_UNBIND_DEVICE.getMsg()));
    }

    /**
     * Shared envelope builder. The udid parameter is the target device and is stored only on the
     * MessageEntity. The envelope's own udid and userid are the sender's, read from
     * UserPreferences.
     */
    private static CZMessage getBizCzMessage(Context context,
                                             String udid,
                                             String messageType,
                                             String uuid,
                                             String message_name,
                                             String dataBegin) {
        // One request id ties together the entity, the envelope's requestid and the token, so all
        // three refer to the same send.
        String requestId = UUID.randomUUID().toString();

        MessageEntity message = new MessageEntity();
        message.setRequestId(requestId);
        message.setUuid(uuid);
        message.setDeviceUDID(udid);
        message.setName(message_name);
        message.setNeedReceipt(checkNeedReceipt(message_name));
        // A new entity always starts with type 0 and status 0.
        message.setType(0);
        message.setStatus(0);
        // An empty or null dataBegin leaves the entity's dataBegin at whatever MessageEntity
        // starts with, instead of overwriting it.
        if (Validator.isNotEmpty(dataBegin)) {
            message.setDataBegin(dataBegin);
        }

        CZMessage czMessage = new CZMessage();
        czMessage.setMessageEntity(message);
        czMessage.setType(messageType);
        czMessage.setAppid("com.meldenix.global.cloud");
        czMessage.setOs(MessageType.OS.getType());
        czMessage.setUdid(UserPreferences.getInstance(context).getUdid());
        czMessage.setUserid(UserPreferences.getInstance(context).getUserId());
        czMessage.setDevice(MessageType.DEVICE.getType());
        czMessage.setRequestid(requestId);
        // The token is Config.appid, Config.udid and the request id joined with ":" and
        // Base64-encoded. NO_WRAP keeps the result on one line with no trailing newline.
        // getBytes() uses the platform default charset.
        czMessage.setToken(Base64.encodeToString((Config.appid + ":" + Config.udid + ":" + requestId).getBytes(), Base64.NO_WRAP));
        return czMessage;
    }


    /**
     * The action is always COMMAND. group_push is set only when groupPush is not the -1 sentinel.
     */
    private static CZURActionBody getCzurActionBody(String udid, int groupPush) {
        CZURActionBody czurActionBody = new CZURActionBody();
        czurActionBody.setAction(MessageType.COMMAND.getType());
        czurActionBody.setUdid_to(udid);
        if (groupPush != -1) {
            czurActionBody.setGroup_push(groupPush);
        }
        return czurActionBody;
    }

    /**
     * The action is always CALL_VIDEO. appid_to is set only when it is non-empty, so a null or ""
     * value leaves the field unset.
     */
    private static CZURActionBody getVideoActionBody(String udid, String appid_to) {
        CZURActionBody czurActionBody = new CZURActionBody();
        czurActionBody.setAction(MessageType.CALL_VIDEO.getType());
        czurActionBody.setUdid_to(udid);
        if (Validator.isNotEmpty(appid_to)) {
            czurActionBody.setAppid_to(appid_to);
        }
        return czurActionBody;
    }

    /**
     * Only MESSAGE_HD_VIEW_SAVE_V2 receives ossKey and bucketName; any other name gets just
     * message_name and function.
     */
    private static DeviceMessageData buildMessageDataV2(CZURMessageConstants.MessageName messageName,String ossKey,String bucketName){
        DeviceMessageData deviceMessageData = new DeviceMessageData();
        deviceMessageData.setMessage_name(messageName.getMsg());
        deviceMessageData.setFunction(MessageType.AURA_MATE.getType());
        if (messageName.
                equals(CZURMessageConstants.MessageName.MESSAGE_HD_VIEW_SAVE_V2)) {
            deviceMessageData.setOssKey(ossKey);
            deviceMessageData.setBucketName(bucketName);
        }
        return deviceMessageData;
    }

    /**
     * Sets message_name and function, then lets the first matching branch copy value into one
     * field. A name with no branch, for example MESSAGE_UPDATE_FW, drops the value, so the data
     * carries only name and function.
     */
    private static DeviceMessageData buildMessageData(CZURMessageConstants.MessageName messageName,
                                                      String value) {
        DeviceMessageData deviceMessageData = new DeviceMessageData();
        deviceMessageData.setMessage_name(messageName.getMsg());
        deviceMessageData.setFunction(MessageType.AURA_MATE.getType());

        if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_LIGHT_LEVEL)) {
            deviceMessageData.setLight_Level(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_LIGHT_SWITCH)) {
            deviceMessageData.setLight_switch(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_LIGHT_MODE)) {
            deviceMessageData.setLight_mode(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_VOLUME_LEVEL)) {
            deviceMessageData.setSp_reminder_sensitivity_volume(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_APP_READY_FOR_VIDEO)) {
            deviceMessageData.setIs_ready_for_video(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_SENSITIVITY_LEVEL)) {
            deviceMessageData.setSp_reminder_sensitivity_level(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_SENSITIVITY_SWITCH)) {
            deviceMessageData.setSp_reminder_switch(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SITTING_WRONG_SIT_SWITCH)) {
            deviceMessageData.setSp_wrong_sit_switch(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_VIDEO_CANCEL)) {
            deviceMessageData.setVideo_chat_room_no(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_DEVICE_READY_FOR_VIDEO)) {
            deviceMessageData.setVideo_chat_room_no(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SITTING_POSITION_CALIBRATE)) {
            deviceMessageData.setVideo_chat_room_no(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_CHANGE_LANGUAGE)) {
            deviceMessageData.setSystem_language(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SMART_POWER_SAVING)) {
            deviceMessageData.setSmart_power_saving_switch(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SEDENRARY_REMINDER_SWITCH)) {
            deviceMessageData.setSedentary_reminder_switch(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_SEDENRARY_REMINDER_DURATION)) {
            deviceMessageData.setSedentary_reminder_duration(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_NEED_CHECK_OTA_UPDATE)) {
            deviceMessageData.setMessage_api_version(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_CHECK_VIDEO_REQUEST_ACTIVE)) {
            deviceMessageData.setCall_id(value);
        } else if(messageName.equals(CZURMessageConstants.MessageName.MESSAGE_HD_VIEW_SAVE_V2)){
            deviceMessageData.setCall_id(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.MESSAGE_HD_VIDEO)){
            deviceMessageData.setIsHD(value);
        } else if (messageName.equals(CZURMessageConstants.MessageName.START_RECORD) ||
                messageName.equals(CZURMessageConstants.MessageName.STOP_RECORD)
        ){
            deviceMessageData.setVideo_chat_room_no(value);
        }
        return deviceMessageData;
    }

    /**
     * action and method are fixed constants, and extra and call_id are copied as given, even when
     * null. userid_to is set only when useridTo is non-empty, and appid_to is set to this app's
     * own package name in that case only.
     */
    private static VideoMessageData buildVideoMessageData(int extra, String useridTo, String callId) {
        VideoMessageData videoMessageData = new VideoMessageData();
        videoMessageData.setAction(CZURMessageConstants.Video.ACTION.getValue());
        videoMessageData.setMethod(CZURMessageConstants.Video.METHOD.getValue());
        videoMessageData.setExtra(extra);
        if (Validator.isNotEmpty(useridTo)) {
            videoMessageData.setUserid_to(useridTo);
            videoMessageData.setAppid_to(AppUtils.getAppPackageName());
        }
        videoMessageData.setCall_id(callId);
        return videoMessageData;

    }

    /**
     * Checks appid, os and udid in turn. A null or "" value in any of them prints a line and
     * clears the flag. All three checks run, so every missing field is reported, not just the
     * first.
     */
    public static boolean validateMessageInfo(CZMessage czMessage) {
        boolean isValidate = true;

        // A null message skips the field checks and is reported only with the final "not valid"
        // line. For example, a message with only udid empty prints the udid line plus "Message is
        // not valid" and returns false.
        if (czMessage != null) {
            if (czMessage.getAppid() == null || "".equals(czMessage.getAppid())) {
                System.out.println("Message app id is required!");
                isValidate = false;
            }

            if (czMessage.getOs() == null || "".equals(czMessage.getOs())) {
                System.out.println("Message os is required!");
                isValidate = false;
            }

            if (czMessage.getUdid() == null || "".equals(czMessage.getUdid())) {
                System.out.println("Message udid is required!");
                isValidate = false;
            }
        } else {
            isValidate = false;
        }

        if (!isValidate) {
            System.out.println("Message is not valid");
        }
        return isValidate;
    }


}
