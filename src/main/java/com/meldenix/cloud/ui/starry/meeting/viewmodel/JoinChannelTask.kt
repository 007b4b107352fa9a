/*
 * Applies the local mic and camera state once the channel is joined. With permission,
 * membersModel's in-use flags are passed to notMuteLocalAudioOrVideo. Without permission, both
 * flags are posted false, and the stored call-in target statuses decide which streams get a call
 * with false. Both statuses are then reset to "-1", and the display is refreshed.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

class JoinChannelTask(private val viewModel: MeetingViewModel) {

    fun execute() {
        if (ESPermissionUtils.checkVideoAndAudioPermission()) {
            viewModel.notMuteLocalAudioOrVideo(
                    StreamType.AUDIO,
                    ModelManager.membersModel.selfAudioInUse,
            )
            viewModel.notMuteLocalAudioOrVideo(
                    StreamType.VIDEO,
                    ModelManager.membersModel.selfVideoInUse
            )
        } else {
            viewModel.selfVideoInUse.postValue(false)
            viewModel.selfAudioInUse.postValue(false)
            //对接方未传值，默认不开麦克风
            if (StarryPreferences.getInstance().callInTargetMicStatus == "-1") {
                // A mic status of "-1" skips the camera status entirely. For example, mic "-1"
                // with cam "1" touches only audio.
                viewModel.notMuteLocalAudioOrVideo(
                        StreamType.AUDIO,
                        false
                )
            } else {
                //对接方传入麦克风开启
                if (StarryPreferences.getInstance().callInTargetMicStatus == "1") {
                    viewModel.notMuteLocalAudioOrVideo(
                            StreamType.AUDIO,
                            false
                    )
                }
                // This is checked independently of the mic. For example, mic "0" with cam "1"
                // makes only the video call.
                if (StarryPreferences.getInstance().callInTargetCamStatus == "1") {
                    viewModel.notMuteLocalAudioOrVideo(
                            StreamType.VIDEO,
                            false
                    )
                }
            }
        }
        // Resetting here makes the target statuses apply to a single join only.
        StarryPreferences.getInstance().callInTargetMicStatus = "-1"
        StarryPreferences.getInstance().callInTargetCamStatus = "-1"

        viewModel.updateDisplayData()
    }
}
