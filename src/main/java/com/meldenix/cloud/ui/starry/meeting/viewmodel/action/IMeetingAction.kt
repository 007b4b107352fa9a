/*
 * Defines room-level meeting state and controls. Room identity, member limit, layout mode,
 * all-mute, lock, smart-focus and recording status are exposed for observers, mostly as LiveData,
 * along with switches to change them. The mute, lock and record changes are suspend functions and
 * must be called from a coroutine.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import androidx.lifecycle.LiveData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode

interface IMeetingAction {
    val room: String

    /**
     * 会议人员数量限制
     */
    val memberLimitCount: Int

    /**
     * 当前布局模式
     */
    val displayMode: LiveData<MeetingDisplayMode>
    /**
     * 全员是否禁言
     */
    val isRoomAudioAllMuteLive: LiveData<Boolean>
    /**
     * Current value of the LiveData above, for one-off reads without observing.
     */
    val isRoomAudioAllMute: Boolean

    /**
     * 是否锁定会议
     */
    val isRoomLockedLive: LiveData<Boolean>
    val isRoomLocked: Boolean

    /**
     * 智能追踪状态
     */
    val smartFocus: LiveData<Boolean>

    /**
     * 录制状态
     */
    val meetingRecord: LiveData<Boolean>

    /**
     * 开关智能追踪
     */
    fun switchSmartFocus()

    /**
     * 开启智能追踪
     */
    fun switchSmartFocusEnable()

    /**
     * 禁用智能追踪
     */
    fun switchSmartFocusDisable()

    /**
     * 切换布局模式
     */
    fun switchDisplayMode()
    /**
     * 直接切换布局模式
     */
    fun switchDisplayModeDirect(flag: Int)
    /**
     * 修改当前布局模式
     */
    fun changeDisplayMode(mode: MeetingDisplayMode)

    /**
     * 静音全部成员
     */
    suspend fun muteAllAudio()

    /**
     * 打开全部成员语音
     */
    suspend fun openAllAudio()

    /**
     * 切换锁定状态
     */
    suspend fun switchLockStatus()

    /**
     * 切换录制状态
     */
    suspend fun switchRecordStatus()
}
