/*
 * Awaits checkJoinMeetingRetCode for the meeting code and password, then dismisses the dialog when
 * it is non-null.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.Context
import android.content.DialogInterface

// 校验入会结果后关闭对话框
internal suspend fun MeetFragment.checkPcMeeting(context: Context, mMeetingCode: String, mMeetingPwd: String, dialog: DialogInterface?) {
    this.checkJoinMeetingRetCode(context, mMeetingCode, mMeetingPwd)
    dialog?.dismiss()
}
