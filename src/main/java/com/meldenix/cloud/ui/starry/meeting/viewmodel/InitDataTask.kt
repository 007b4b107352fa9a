/*
 * Sets up a meeting from an InitParam and starts joining it. A room of "0" after initMeeting
 * aborts with an error-exit event. Otherwise the room is copied to callInModel, and the self mic
 * and camera LiveData are seeded. saveUserHandlerInfo and the timer start next, and the
 * audio/video channel is joined with MeetingModel's token.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.meeting.bean.vo.InitParam
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logI

import org.greenrobot.eventbus.EventBus

class InitDataTask(
        private val initParam: InitParam,
        private val viewModel: MeetingViewModel
) {

    suspend fun execute() {
        MeetingModel.initMeeting(initParam)
        // Nothing after this check runs for room "0". No timer starts, no channel is joined, and
        // the calling-out flag is cleared.
        if (MeetingModel.room == "0") {
            logI("MeetingViewModel.initData.startMeetingCall.initParam-$initParam!")
            logI("MeetingViewModel.initData.startMeetingCall Error!")
            EventBus.getDefault()
                    .post(StarryCommonEvent(EventType.STARRY_MEETING_ERROR_EXIT, ""))
            MeetingModel.isCallingOutMeeting = false
            return
        }
        viewModel.callInModel.room = MeetingModel.room
        if (ESPermissionUtils.checkVideoAndAudioPermission()) {
            // A null instance or null stored value falls back to mic on and camera off.
            val localMic =
                    StarryPreferences.getInstance()?.lastMic ?: true
            val localCam =
                    StarryPreferences.getInstance()?.lastCam ?: false
            ModelManager.membersModel.selfAudioInUseLive.postValue(localMic)
            ModelManager.membersModel.selfVideoInUseLive.postValue(localCam)

        } else {
            // Without permission, the stored choices are overwritten with off, so the next session
            // starts muted too.
            StarryPreferences.getInstance()?.lastMic = false
            StarryPreferences.getInstance()?.lastCam = false
            ModelManager.membersModel.selfAudioInUseLive.postValue(false)
            ModelManager.membersModel.selfVideoInUseLive.postValue(false)
        }

        viewModel.saveUserHandlerInfo()

        // postValue delivers asynchronously, so observers may not yet see the seeded states when
        // these calls run.
        viewModel.startTimer()

        //加入音视频频道
        viewModel.joinChannelLongService(MeetingModel.token, MeetingModel.room)
    }
}
