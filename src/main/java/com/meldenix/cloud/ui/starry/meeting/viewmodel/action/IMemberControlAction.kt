/*
 * Defines actions on individual members: renaming, removing and promoting another participant,
 * requesting audio or video changes, and reminding by account number. It also toggles the local
 * microphone and camera. The self-toggle defaults are read from ModelManager.membersModel at each
 * call, so calling without an argument flips the current state.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

interface IMemberControlAction {
    /**
     * 更新操作目标
     */
    fun updateNicknameTarget(member: Member)

    /**
     * 移除操作目标
     */
    fun removeTarget(member: Member)

    /**
     * 转移管理者，传递权限
     */
    fun transferAdministrator(member: Member)

    /**
     * 请求音频状态变化
     * @param member:Member 目标成员，如果为空，则为自己
     */
    fun requestChangeAudioStatus(member: Member? = null)

    /**
     * 请求视频状态变化
     * @param member:Member 目标成员
     */
    fun requestChangeVideoStatus(member: Member)

    /**
     * 提醒参会者
     * @param accountNo 目标成员账号
     */
    suspend fun remindMember(accountNo: String): Boolean

    /**
     * 修改本地用户的麦克风状态
     */
    fun switchSelfAudio(inUse: Boolean = !ModelManager.membersModel.selfAudioInUse)

    /**
     * 切换本地用户的摄像头状态
     */
    fun switchSelfVideo(inUse: Boolean = !ModelManager.membersModel.selfVideoInUse)
}
