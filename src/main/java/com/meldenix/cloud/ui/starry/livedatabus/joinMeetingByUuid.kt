/*
 * Turns a shared meeting UUID into a join dialog on the blank join activity. StarryRepository
 * first returns a status code for the UUID. On 1000 it fetches the room name and meeting code,
 * checks whether the code works with an empty password, and opens either the plain join dialog or
 * the password dialog. A blank code or any other status finishes the activity, and
 * IndexActivity.isJumpToApp is left false on every path.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.czurutils.log.logI

/**
 * 通过会议UUID入会
 */
suspend fun joinMeetingByUuid(
    blankActivityForJoinMeeting: BlankActivityForJoinMeeting,
    context:Context, meetingUUID: String
) {
    val repository  =  StarryRepository()
    val retFlag = repository.checkShareMeetingInfo(meetingUUID)
    logI("BlankActivityForJoinMeeting.showMeetingJoinDlgWithUUID.retFlag=$retFlag")
    when (retFlag) {
        1000 -> {
            val shareMeetingInfoInfo = repository.shareMeetingInfo(meetingUUID)
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlgWithUUID.meetingUUID=$meetingUUID")
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlgWithUUID.shareMeetingInfo.retData=$shareMeetingInfoInfo")
            val shareRoomName = shareMeetingInfoInfo.roomName
            val shareMeetingCode = shareMeetingInfoInfo.meetingCode
            // A blank or whitespace-only code cannot be joined, so the activity closes and the
            // function returns before any password check.
            if (shareMeetingCode.isBlank()) {
                IndexActivity.isJumpToApp = false
                blankActivityForJoinMeeting.finish()
                IndexActivity.isJumpToApp = false
                return
            }
            // A true result means the meeting accepts an empty password, so the code dialog gets
            // "" as the password; false sends the user to password entry.
            val retFlag1 = repository.checkPassword(shareMeetingCode, "")
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlgWithUUID.retFlag1=$retFlag1")
            if (retFlag1) {
                blankActivityForJoinMeeting.showMeetingJoinDlgWithCode(
                    context, shareRoomName, shareMeetingCode, ""
                )
            } else {
                blankActivityForJoinMeeting.showMeetingJoinPwdDlg(context, shareRoomName, shareMeetingCode)
            }
            IndexActivity.isJumpToApp = false
        }
        6001 -> {
            ToastUtils.showLong(R.string.starry_join_error_not_exist_check)
            IndexActivity.isJumpToApp = false
            blankActivityForJoinMeeting.finish()
        }
        else -> {
            IndexActivity.isJumpToApp = false
            blankActivityForJoinMeeting.finish()
        }
    }
    IndexActivity.isJumpToApp = false
    return
}
