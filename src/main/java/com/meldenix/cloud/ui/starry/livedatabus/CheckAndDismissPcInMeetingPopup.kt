package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

/**
 * PC 端是否在会议的弹窗 PopupWindow
 * 扩展函数：PC 端是否在会议的弹窗检测和处理
 */

/**
 * 检查并处理 PC 端是否在会议的弹窗
 * @param context 上下文
 * @param meetCode 会议号
 * @param meetPwd 会议密码
 */
suspend fun BlankActivityForJoinMeeting.checkAndDismissPcInMeetingPopup(
    context: Context,
    meetCode: String,
    meetPwd: String
) {
    // 检查 PC 端会议码状态
    checkJoinMeetingRetCode(context, meetCode, meetPwd)
    // 取消弹窗
    pcIsInMeetingPopup?.dismiss()
}
