/*
 * Turns a share code into a meeting by asking the repository for its meeting code and password. It
 * joins only when that code differs from MeetingModel.meetingCode, then opens
 * BlankActivityForJoinMeeting with the clipboard type, the share code and the raw text as extras.
 * When the codes match, it only clears IndexActivity.isJumpToApp. Both repository calls suspend,
 * so the activity calls it from a coroutine launch.
 */
package com.meldenix.cloud.ui.starry.meeting

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForJoinMeeting
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.czurutils.log.logI

suspend fun checkMeetingCode(
	uuid: String,
	activity: MeetingMainActivity,
	type: String,
	strContent: String
) {
	val repo = StarryRepository()
	//通过分享码查找会议号
	val ret = repo.shareMeetingInfo(uuid)
	logI("MeetingMainActivity.checkMeetingCode=$uuid")
	logI("MeetingMainActivity.checkMeetingCode.retData=$ret")
	val curMeetingCode = ret.meetingCode
	val curMeetingPwd = ret.meetingPassword
	//当前是否正在会议中
	if (curMeetingCode != MeetingModel.meetingCode) {
		// The join result is only logged, so the blank activity opens after the call whatever the
		// result holds.
		val meetingRet = repo.joinMeeting(curMeetingCode, curMeetingPwd)
		logI("MeetingMainActivity.joinMeeting.ret=$meetingRet")
		val intent = Intent(activity, BlankActivityForJoinMeeting::class.java)
		intent.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", type)
		intent.putExtra("STARRY_BLANK_CLIPBOARD_UUID", uuid)
		intent.putExtra("STARRY_BLANK_CLIPBOARD_CONTENT", strContent)
		ActivityUtils.startActivity(intent)
	} else {
		IndexActivity.isJumpToApp = false
	}
}
