/*
 * Turns a shared meeting UUID into join details, then opens either the plain join dialog or the
 * password dialog. The code from checkShareMeetingInfo picks the branch. On 1000, the details are
 * read from JoinMeetModel.joinMeetingReturnData, and the repository's checkPassword, given the
 * shared password, decides which dialog to show. On 6001 a toast is shown and the activity
 * finishes; any other code finishes it silently.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logI

/**
 * 显示会议加入对话框（通过UUID跳转）
 * 扩展函数：通过UUID跳转时的会议加入流程
 * @param meetUUID 会议UUID
 * @param context 上下文
 */
suspend fun BlankActivityForJoinMeeting.showMeetingJoinDlgForUuid(
    meetUUID: String,
    context: Context
) {   // 通过UUID跳转
    val repository = StarryRepository()
    // 获取分享会议信息
    val shareRet = repository.checkShareMeetingInfo(meetUUID)
    logI("BlankActivityForJoinMeeting.showMeetingJoinDlg.retData=$shareRet")
    when (shareRet) {

        1000 -> {
            // 成功取到会议信息
            val joinMeetingData = JoinMeetModel.joinMeetingReturnData ?: JoinMeetData()
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlg.joinMeetingData=$joinMeetingData")
            val meetName = joinMeetingData.roomName
            // The code is passed through Tools.resumeMeetCode with "-" before it is checked and
            // shown.
            val meetCode = Tools.resumeMeetCode(joinMeetingData.meetingCode, "-")
            val meetPwd = joinMeetingData.meetingPassword
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlg.meetName=$meetName,meetCode=$meetCode,meetPwd=$meetPwd,meetUUID=$meetUUID")
            val retFlag = repository.checkPassword(meetCode, meetPwd)
            logI("BlankActivityForJoinMeeting.showMeetingJoinDlg.retFlag=$retFlag")
            // Compared with == true, so a null result is treated like false and leads to the
            // password dialog.
            if (retFlag == true) {
                // 不需要密码加入
                showMeetingJoinDlgWithCode(context, meetName, meetCode, meetPwd)
            } else {
                // 需要密码
                showMeetingJoinPwdDlg(context, meetName, meetCode)
            }
        }

        6001 -> {
            // 该会议不存在,tips告知
            ToastUtils.showLong(R.string.starry_join_error_not_exist_check)
            finish()
        }

        else -> {
            // Any other result code closes the activity without a message.
            finish()
        }
    }
}
