/*
 * Checks a typed meeting code through viewModel.checkPassword with an empty password and acts on
 * the returned code. Depending on the code, it goes on to the join check, opens the password
 * dialog or shows a toast. The confirm button is re-enabled only on the branches that leave the
 * input dialog open for another try.
 */
package com.meldenix.cloud.ui.starry.frgment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.utils.Tools

// 处理会议编号输入
internal suspend fun MeetFragment.handleMeetCodeInput(dialog: StarryMeetingInputDialog, fragment: MeetFragment) {
    // The button is disabled first, so repeated taps cannot start a second check while the suspend
    // call runs.
    dialog.yesButton?.let { Tools.setViewButtonEnable(it, false) }
    // Only space characters are removed, so "123 456 789" becomes "123456789"; other whitespace
    // stays.
    val mMeetingIdInput = dialog.editText?.text.toString().filter { it.toString() != " " }
    when (viewModel.checkPassword(mMeetingIdInput, "")) {
        // On this branch the input dialog stays open and its button stays disabled.
        1000 -> fragment.onCheckPCMeeting(fragment.requireContext(), mMeetingIdInput, "")
        6001 -> {
            ToastUtils.showLong(R.string.starry_join_error_not_exist)
            dialog.yesButton?.let { Tools.setViewButtonEnable(it, true) }
        }

        // The input dialog is dismissed and the password dialog takes its place.
        6005 -> {
            fragment.openDlgPassword(mMeetingIdInput)
            dialog.dismiss()
        }

        6007 -> {
            ToastUtils.showLong(R.string.starry_join_error_over)
            dialog.yesButton?.let { Tools.setViewButtonEnable(it, true) }
        }

        6008 -> {
            ToastUtils.showLong(
                String.format(
                    fragment.getString(R.string.starry_join_error_much),
                    JoinMeetModel.returnLeftTimes
                )
            )
            dialog.yesButton?.let { Tools.setViewButtonEnable(it, true) }
        }

        else -> {
            // Any code not listed above closes the dialog with the no-network message.
            ToastUtils.showLong(R.string.starry_join_error_no_network)
            dialog.dismiss()
        }
    }
}
