/*
 * Implements IMeetingAction as a thin pass-through to MeetingModel. Every getter reads the
 * matching MeetingModel field on each access, and every method forwards to one MeetingModel call.
 * This class holds no state, so all instances share the same meeting state.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import androidx.lifecycle.LiveData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel

class MeetingActionImpl : IMeetingAction {
    override val room: String
        get() = MeetingModel.room

    override val memberLimitCount: Int
        get() = MeetingModel.memberLimitCount

    /**
     * Returns MeetingModel's LiveData object itself, so observers here see every change made
     * through MeetingModel.
     */
    override val displayMode: LiveData<MeetingDisplayMode>
        get() = MeetingModel.displayModeLive

    override val isRoomAudioAllMuteLive: LiveData<Boolean>
        get() = MeetingModel.isRoomAudioAllMuteLive

    override val isRoomAudioAllMute: Boolean
        get() = MeetingModel.isRoomAudioAllMute

    override val isRoomLockedLive: LiveData<Boolean>
        get() = MeetingModel.isRoomLockedLive

    override val isRoomLocked: Boolean
        get() = MeetingModel.isRoomLocked

    override val smartFocus: LiveData<Boolean>
        get() = MeetingModel.smartFocusLive

    override val meetingRecord: LiveData<Boolean>
        get() = MeetingModel.isMeetingRecordLive

    override fun switchSmartFocus() {
        MeetingModel.switchSmartFocus()
    }

    override fun switchSmartFocusEnable() {
        MeetingModel.switchSmartFocusEnable()
    }

    override fun switchSmartFocusDisable() {
        MeetingModel.switchSmartFocusDisable()
    }

    override fun switchDisplayMode() {
        MeetingModel.switchDisplayMode()
    }

    /**
     * Hands the raw flag through unchanged; MeetingModel decides what each flag value selects.
     */
    override fun switchDisplayModeDirect(flag: Int) {
        MeetingModel.switchDisplayModeDirect(flag)
    }

    override fun changeDisplayMode(mode: MeetingDisplayMode) {
        MeetingModel.changeDisplayMode(mode)
    }

    /**
     * Passes false to changeAllMuteStatus; openAllAudio below passes true for the opposite effect.
     */
    override suspend fun muteAllAudio() {
        MeetingModel.changeAllMuteStatus(false)
    }

    override suspend fun openAllAudio() {
        MeetingModel.changeAllMuteStatus(true)
    }

    override suspend fun switchLockStatus() {
        MeetingModel.changeLockStatus()
    }

    /**
     * Takes no target state; MeetingModel flips recording based on its own current value.
     */
    override suspend fun switchRecordStatus() {
        MeetingModel.changeRecordStatus()
    }
}
