package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

/**
 * 通过对话框加入会议
 * 扩展函数：通过对话框方式加入会议
 * @param context 上下文
 * @param meetName 会议名称
 * @param meetCode 会议号
 * @param meetPwd 会议密码
 */
suspend fun BlankActivityForJoinMeeting.joinInMeetingFromDialog(
    context: Context,
    meetName: String,
    meetCode: String,
    meetPwd: String
) {
    // This makes the same call as joinInMeetingAfterPcCheck; both only forward to joinInMeeting.
    joinInMeeting(context, meetName, meetCode, meetPwd)
}
