/*
 * Assembles a BIZ-type CZMessage that carries a meeting command. One random UUID serves as the
 * request id, the entity uuid, the entity deviceUDID and the token nonce. The sender identity
 * comes from UserPreferences, and a Starry meeting body wraps the caller's data. The message is
 * logged as JSON and returned, not sent.
 */
package com.meldenix.cloud.ui.starry.meeting.common

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.entity.realm.MessageEntity
import com.meldenix.cloud.netty.Config
import com.meldenix.cloud.netty.bean.CZMessage
import com.meldenix.cloud.netty.bean.MessageType
import com.meldenix.cloud.netty.messageData.StarryMeetingSendMessageBean
import com.meldenix.cloud.netty.messageData.StarryMeetingSendMessageData
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import java.util.UUID

/**
 * 多人对话命令消息构造工厂
 */
object MeetCMDMessageFactory {

    /**
     * @param roomNo 会议房间号
     * @param udidFrom 发送方udid
     * @param useridFrom 发送方id
     * @param msgData 请求消息数据
     */
    fun makeBIZMessageBody(
        roomNo: String,
        udidFrom: String,
        useridFrom: String,
        msgData: StarryMeetingSendMessageData
    ): CZMessage {
        // Utils.getApp() requires the blankj Utils to have been initialized with the application
        // before this call.
        val application = Utils.getApp().applicationContext
        val msg = CZMessage()
        // A single UUID per call means requestId, uuid, deviceUDID, requestid and the token share
        // one value within a message and differ between calls.
        val uuid = UUID.randomUUID().toString()
        val msgEntity = MessageEntity()
        msgEntity.requestId = uuid
        msgEntity.uuid = uuid
        msgEntity.deviceUDID = uuid
        msgEntity.name = "Starry"
        msgEntity.isNeedReceipt = false
        msgEntity.type = 0
        msgEntity.status = 0
        msg.messageEntity = msgEntity
        msg.type = "BIZ"
        msg.appid = "com.meldenix.global.cloud"
        msg.os = MessageType.OS.type
        msg.udid = UserPreferences.getInstance(application).udid
        msg.userid = UserPreferences.getInstance(application).userId
        msg.device = MessageType.DEVICE.type
        msg.requestid = uuid
        // The token is the NO_WRAP Base64 encoding of "appid:udid:uuid" built from Config rather
        // than from the UserPreferences udid set above. For example, appid "a", udid "u" and uuid
        // "x" encode "a:u:x".
        msg.token = Base64.encodeToString(
            (Config.appid + ":" + Config.udid + ":" + uuid).toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
        val messageBean = StarryMeetingSendMessageBean()
        messageBean.action = MessageType.MEETING.type
        messageBean.module = DEVICES_MODULE
        messageBean.room = roomNo
        messageBean.udid_from = udidFrom
        messageBean.userid_from = useridFrom
        // The recipient UDID is always empty for messages built here.
        messageBean.udid_to = ""
        messageBean.data = msgData
        msg.body = messageBean
        // Serializes the whole message, token included, to the info log on every call.
        logI(
            "meetCMDMessageFactory.makeBIZMessageBody.message=",
            Gson().toJson(msg)
        )
        return msg
    }
}
