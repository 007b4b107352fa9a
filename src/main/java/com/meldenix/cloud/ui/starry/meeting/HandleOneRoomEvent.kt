/*
 * Handles a host mute-audio command. After a 400 ms wait it checks the room. It then removes any
 * pending open-microphone popup from the activity's dialog queue, dismisses it and clears the
 * reference. If this member is not an admin and their microphone is on, it shows a toast, turns
 * local audio off through the view model and sets the live audio flag to false.
 */
package com.meldenix.cloud.ui.starry.meeting

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.StarryMeetingCMDRoomEvent
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import kotlinx.coroutines.delay

suspend fun handleOneRoomEvent(event: BaseEvent, activity: MeetingMainActivity) {
	// Only applies when the event targets the current room
	delay(400)
	event as StarryMeetingCMDRoomEvent
	if (!activity.isOneRoom(event.room)) return
	if (activity.starryPopupMic != null) {
		activity.dialogQueueUtil.dialogDelete(activity.starryPopupMic!!)
		activity.starryPopupMic?.dismiss()
		activity.starryPopupMic = null
	}
	//开启禁止发言，则关闭麦克风
	if (!activity.meetingVM.isAdmin() &&
		activity.meetingVM.selfAudioInUse.value == true
	) {
		ToastUtils.showLong(activity.getString(R.string.starry_meeting_msg_audio_mute))
		activity.meetingVM.changeLocalVideoAudio(
			2,
			ModelManager.membersModel.selfAudioInUse,
			ModelManager.membersModel.selfVideoInUse,
			true
		)
		ModelManager.membersModel.selfAudioInUseLive.value = false
	}
}
