package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

/**
 * 在 PC 检查完成后加入会议
 * 扩展函数：PC 检查完成后的加入会议流程
 * @param context 上下文
 * @param meetName 会议名称
 * @param meetCode 会议号
 * @param meetPwd 会议密码
 */
suspend fun BlankActivityForJoinMeeting.joinInMeetingAfterPcCheck(
    context: Context,
    meetName: String,
    meetCode: String,
    meetPwd: String
) {
    // Passes every argument straight to joinInMeeting; nothing here checks the PC state again.
    joinInMeeting(context, meetName, meetCode, meetPwd)
}
