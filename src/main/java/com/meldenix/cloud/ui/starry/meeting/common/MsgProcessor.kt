/*
 * Builds StarryMeetingSendMessageData payloads for meeting commands and sends them over the TCP
 * client. Every public method ends in makeMsgBodyAndSend, which wraps the payload with
 * UserHandler.roomNo, UserHandler.udidFrom and the user id, then passes it to CZURTcpClient. Audio
 * and video states go into the payload as 1 or 0. The target field is empty or zero-filled unless
 * a method supplies one.
 */
package com.meldenix.cloud.ui.starry.meeting.common

import com.meldenix.cloud.netty.core.CZURTcpClient
import com.meldenix.cloud.netty.messageData.StarryMeetingSendMessageData
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logD

/*
* MsgProcessor    socket 发送消息处理
*/
object MsgProcessor {
    private const val TAG = "MsgProcessor"


    /**
     * Defaults are read at each call from membersModel and UserHandler.accountNo. Note that audio
     * comes before video in the forwarded arguments, even though the parameters list video first.
     */
    fun syncAudioVideoStatus(
        videoInUse: Boolean = ModelManager.membersModel.selfVideoInUse,
        audioInUse: Boolean = ModelManager.membersModel.selfAudioInUse,
        meetingNo: String = UserHandler.accountNo.toString()
    ) {
        makeCMDDataStatus(
            MeetingCMD.SYNC_SELF.cmd,
            meetingNo,
            if (audioInUse) 1 else 0,
            if (videoInUse) 1 else 0
        )
    }

    /**
     * 请求更改[stream]流的状态
     *
     * @param stream    需要更改状态的流
     * @param inUse     是否打开流, true: open / false: close
     * @param target    目标用户
     * @param roomNo     会议号,默认为 StarryPreferences 中的 accountNo
     */
    fun requestChangeRemoteStreamStatus(
        stream: StreamType,
        inUse: Boolean,
        target: String? = null,
        roomNo: String = StarryPreferences.getInstance().accountNo
    ) {
        // ALL, or any other non-single stream, maps to null, so only a log line is written and
        // nothing is sent.
        val cmd = when (stream) {
            StreamType.AUDIO -> if (inUse) MeetingCMD.OPEN_AUDIO else MeetingCMD.MUTE_AUDIO
            StreamType.VIDEO -> if (inUse) MeetingCMD.OPEN_VIDEO else MeetingCMD.MUTE_VIDEO
            else -> {
                logD("不可能同时设定音频和视频,参数有错误")
                null
            }
        }
        cmd?.let { commonContralMeetCMD(it.cmd, roomNo , target) }
    }

    fun setAdmin(meetingNo: String, target: String) {
        commonContralMeetCMD(MeetingCMD.HOST.cmd, meetingNo, target)
    }

    fun removeTarget(meetingNo: String, target: String) {
        commonContralMeetCMD(MeetingCMD.REMOVE.cmd, meetingNo, target)
    }

    fun updateNicknameTarget(meetingNo: String, target: String) {
        commonContralMeetCMD(MeetingCMD.UPDATE_NICKNAME.cmd, meetingNo, target)
    }

    /**
     * roomNo defaults to MeetingModel.room at call time.
     */
    fun updateRecordStatus(isRecord: Boolean, roomNo: String = MeetingModel.room) {
        commonMeetCMD(
            if (isRecord) MeetingCMD.START_RECORD.cmd else MeetingCMD.STOP_RECORD.cmd,
            roomNo
        )
    }

    fun quitOtherShare(meetingNo: String, targetNo: String) {
        commonContralMeetCMD(MeetingCMD.QUIT_SHARE.cmd, meetingNo, targetNo)
    }

    // 会议相关的通用操作
    fun commonMeetCMD(cmdType: String, meetingNo: String) {
        // General commands carry the caller's own current audio and video state, for example audio
        // on and video off gives 1 and 0, with an empty target.
        val audio = if (ModelManager.membersModel.selfAudioInUse) 1 else 0
        val video = if (ModelManager.membersModel.selfVideoInUse) 1 else 0
        makeMsgBodyAndSend(StarryMeetingSendMessageData(cmdType, meetingNo, "", audio, video, ""))
    }

    fun commonContralMeetCMD(cmdType: String, meetingNo: String, targetNo: String?) {
        // Control commands always send 0 for both flags, and a null target becomes an empty
        // string.
        val msgData = StarryMeetingSendMessageData(cmdType, meetingNo, targetNo ?: "", 0, 0, "")
        makeMsgBodyAndSend(msgData)
    }

    /**
     * The meeting number fills both the meeting and the target positions.
     */
    fun makeCMDDataStatus(cmd: String, meetingNo: String, audioStatus: Int, videoStatus: Int) {
        makeMsgBodyAndSend(
            StarryMeetingSendMessageData(
                cmd,
                meetingNo,
                meetingNo,
                audioStatus,
                videoStatus,
                ""
            )
        )
    }

    /**
     * Same as makeCMDDataStatus, except that the target is empty.
     */
    fun makeCMDDataJoin(cmd: String, meetingNo: String, audioStatus: Int, videoStatus: Int) {
        makeMsgBodyAndSend(
            StarryMeetingSendMessageData(
                cmd,
                meetingNo,
                "",
                audioStatus,
                videoStatus,
                ""
            )
        )
    }

    /**
     * Only the stream string is meaningful here; both flags are 0.
     */
    fun makeCMDDatashare(cmd: String, meetingNo: String, stream: String) {
        makeMsgBodyAndSend(
            StarryMeetingSendMessageData(
                cmd, meetingNo, "",
                0, 0, stream
            )
        )
    }

    /**
     * The envelope uses UserHandler.roomNo, which may differ from the meetingNo carried inside
     * msgData.
     */
    private fun makeMsgBodyAndSend(msgData: StarryMeetingSendMessageData) {
        val czMessage = MeetCMDMessageFactory.makeBIZMessageBody(
            UserHandler.roomNo,
            UserHandler.udidFrom,
            UserPreferences.getInstance().userId,
            msgData
        )
        CZURTcpClient.getInstance().starryMeetingCMD(czMessage)
    }

}
