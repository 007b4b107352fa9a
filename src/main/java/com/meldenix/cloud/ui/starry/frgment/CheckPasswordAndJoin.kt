/*
 * Checks a meeting password through the fragment's view model and reacts to the returned code. On
 * 1000 it joins through onCheckPCMeeting and closes the dialog. On codes that allow another try it
 * shows a toast and turns the dialog's confirm button back on. On 6001 and on any unlisted code it
 * shows a toast and closes the dialog.
 */
package com.meldenix.cloud.ui.starry.frgment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.utils.Tools

internal suspend fun checkPasswordAndJoin(
    dialog: StarryMeetingInputDialog,
    meetFragment: MeetFragment,
    meetNo: String
) {

    val text = dialog.editText?.text.toString()
    when (meetFragment.viewModel.checkPassword(meetNo, text)) {
        1000 -> {
            meetFragment.onCheckPCMeeting(meetFragment.requireContext(), meetNo, text)
            dialog.dismiss()
        }
        // The remaining-attempts number in this message comes from the shared
        // JoinMeetModel.returnLeftTimes, not from the returned code.
        6008 -> {
            ToastUtils.showLong(
                meetFragment.getString(R.string.starry_join_error_much).format(
                    JoinMeetModel.returnLeftTimes
                )
            )
            dialog.yesButton?.also { Tools.setViewButtonEnable(it, true) }
        }
        6005 -> {
            ToastUtils.showLong(R.string.starry_join_error_pwd_wrong)
            dialog.yesButton?.also { Tools.setViewButtonEnable(it, true) }
        }
        2031 -> {
            ToastUtils.showLong(R.string.starry_join_error_member_over)
            dialog.yesButton?.also { Tools.setViewButtonEnable(it, true) }
        }
        6001 -> {
            ToastUtils.showLong(R.string.starry_join_error_not_exist)
            dialog.dismiss()
        }
        6002 -> {
            ToastUtils.showLong(R.string.starry_join_error_clock)
            dialog.yesButton?.also { Tools.setViewButtonEnable(it, true) }
        }
        6007 -> {
            ToastUtils.showLong(R.string.starry_join_error_over)
            dialog.yesButton?.also { Tools.setViewButtonEnable(it, true) }
        }
        else -> {
            // Any code not matched above is reported as a network error and ends the dialog.
            ToastUtils.showLong(R.string.starry_join_error_no_network)
            dialog.dismiss()
        }
    }
}
