/*
 * Handles the confirm tap in the meeting-code input dialog. It disables the confirm button, strips
 * spaces from the typed code, and branches on the code returned by viewModel.checkPassword, which
 * is called with an empty password. Codes 1000, 6001, 6005 and 6007 each get their own branch.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.utils.Tools

/**
 * 处理加入会议确定按钮点击
 * 扩展函数：处理加入会议确定按钮点击
 * @param dialog 会议输入对话框
 */
suspend fun BlankActivityForJoinMeeting.handleMeetCodeYesClick(dialog: StarryMeetingInputDialog) {
    // The button is disabled while the check runs. It is re-enabled only in the 6001 and 6007
    // branches, where the dialog stays open for another try.
    val btnYes = dialog.yesButton
    if (null != btnYes) {
        Tools.setViewButtonEnable(btnYes, false)
    }
    val editText = dialog.editText
    var meetCode = editText?.text.toString()
    // Removes all spaces, so "123 456 789" is checked as "123456789".
    meetCode = meetCode.replace(" ", "")
    when (viewModel.checkPassword(meetCode, "")) {
        1000 -> onCheckPCMeeting(this, meetCode, "")
        6001 -> {
            ToastUtils.showLong(R.string.starry_join_error_not_exist)
            if (null != btnYes) {
                Tools.setViewButtonEnable(btnYes, true)
            }
        }

        // The password dialog takes over from this one, which is then dismissed.
        6005 -> {
            val meetName = getString(R.string.starry_join_meet_pwd)
            showMeetingJoinPwdDlg(this, meetName, meetCode)
            dialog.dismiss()
        }

        6007 -> {
            ToastUtils.showLong(R.string.starry_join_error_over)
            if (null != btnYes) {
                Tools.setViewButtonEnable(btnYes, true)
            }
        }

        else -> {
            ToastUtils.showLong(R.string.starry_join_error_no_network)
            dialog.dismiss()
            finish()
        }
    }
}
