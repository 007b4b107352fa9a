/*
 * Implements the member-control actions of a meeting screen. Admin transfer, removal and nickname
 * updates are sent through MsgProcessor, with the local user's account number as the acting side.
 * Audio and video toggles invert the member's current in-use flag, then route to switchSelf for
 * the local user or to switchRemote for anyone else. remindMember builds an invite from the
 * current room and the given account, sends it as JSON on the IO dispatcher and reduces the
 * outcome to a Boolean.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager
import com.meldenix.cloud.ui.starry.meeting.utils.meet.switchRemote
import com.meldenix.cloud.ui.starry.meeting.utils.meet.switchSelf
import com.meldenix.cloud.ui.starry.meeting.bean.InviteMember
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberControlActionImpl : IMemberControlAction {

    private val netService: IMeetService by lazy {
        MiaoHttpManager.getInstance().create(IMeetService::class.java, "https://starry.example/api/")
    }
    private val isInviting = AtomicBoolean(false)

    override fun transferAdministrator(member: Member) {
        // Targeting yourself does nothing; the admin change is only sent for another member.
        if (!member.isSelf) {
            MsgProcessor.setAdmin(UserHandler.accountNo.toString(), member.accountId)
        }
    }

    override fun removeTarget(member: Member) {
        // A member cannot remove itself, so a self target is silently ignored.
        if (!member.isSelf) {
            MsgProcessor.removeTarget(UserHandler.accountNo.toString(), member.accountId)
        }
    }

    override fun updateNicknameTarget(member: Member) {
        // This guard is the reverse of the two above: only the local user's own nickname is sent,
        // and accountNo is passed without the string conversion used there.
        if (member.isSelf) {
            MsgProcessor.updateNicknameTarget(UserHandler.accountNo, member.nickName)
        }
    }

    override suspend fun remindMember(accountNo: String): Boolean {
        logI("MemberControlAction.提醒成员加入")
        // Parsing and the MeetingModel call both run on IO. Any exception is logged and becomes
        // false instead of reaching the caller, including a room id that parseInt rejects.
        return withContext(Dispatchers.IO) {
            try {
                // The room id must be numeric text: "1234" becomes 1234, while "abc" throws
                // NumberFormatException and the method returns false.
                val inviteMember = InviteMember(Integer.parseInt(MeetingModel.room), accountNo)
                val result = MeetingModel.remindMemberAlert(Gson().toJson(inviteMember))
                logI("MemberControlAction.提醒结果:$result")
                result
            } catch (e: Exception) {
                logI("MemberControlAction.提醒失败:$e")
                false
            }
        }
    }

    override fun switchSelfVideo(inUse: Boolean) {
        switchSelf(StreamType.VIDEO, inUse)
    }

    override fun switchSelfAudio(inUse: Boolean) {
        switchSelf(StreamType.AUDIO, inUse)
    }

    override fun requestChangeAudioStatus(member: Member?) {
        // A null member means mute everyone, so remote audio is switched off without an account
        // id.
        if (null == member) {//静音全部的时候
            logI("MemberControlAction.静音全部")
            switchRemote(StreamType.AUDIO, false)
        } else {
            logI("MemberControlAction.target:${member.accountId}")
            // The request is the inverse of the current state: a member whose audio is in use
            // (true) is asked to switch to false, which mutes them.
            val nextStatus = !member.isAudioInUse
            if (member.isSelf) {
                switchSelfAudio(nextStatus)
            } else {
                switchRemote(StreamType.AUDIO, nextStatus, member.accountId)
            }
        }
    }

    /**
     * Unlike audio, video has no all-members case, so the member must be non-null.
     */
    override fun requestChangeVideoStatus(member: Member) {
        val nextStatus = !member.isVideoInUse
        if (member.isSelf) {
            switchSelfVideo(nextStatus)
        } else {
            switchRemote(StreamType.VIDEO, nextStatus, member.accountId)
        }
    }
}
