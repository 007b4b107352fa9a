/*
 * Refreshes the recent meeting and call records, waits 200 ms, then joins the meeting by code. If
 * MeetingModel reports a PC-side session in a different meeting, a confirm popup comes first.
 * Confirming joins through a coroutine on the activity's lifecycleScope, and cancelling or
 * dismissing finishes the activity.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 刷新记录后入会；若PC端已在其他会议中，先弹窗确认
 */
suspend fun showMeetingJoinDlgWithCodeAfterDelay(
    blankActivityForJoinMeeting: BlankActivityForJoinMeeting,
    context: Context, meetName: String, meetCode: String, meetPwd: String
) {
    //刷新会议和通话记录
    blankActivityForJoinMeeting.recentlyViewModel.getDingMeetingAndCallRecords()
    // Suspends for 200 ms after the refresh call is started and before MeetingModel state is read.
    delay(200)
    // The popup appears only when a PC session exists and its code differs: if both are "123", the
    // join goes ahead directly.
    if (MeetingModel.isPCEnter && meetCode != MeetingModel.isPCEnterMeetingCode) {
        val strCallinMessage =
            blankActivityForJoinMeeting.getString(R.string.starry_callin_dialog_msg)
        StarryCommonPopup.Builder(context)
            .setTitle(blankActivityForJoinMeeting.getString(R.string.starry_popupwindow_title))
            .setMessage(strCallinMessage)
            .setPositiveTitle(blankActivityForJoinMeeting.getString(R.string.starry_callin_dialog_join))
            .setNegativeTitle(blankActivityForJoinMeeting.getString(R.string.starry_callin_dialog_cancel))
            .setOnPositiveListener { dialog: DialogInterface?, which: Int ->
                blankActivityForJoinMeeting.lifecycleScope.launch {
                    blankActivityForJoinMeeting.joinInMeeting(
                        context,
                        meetName,
                        meetCode,
                        meetPwd
                    )
                }
            }
            .setOnNegativeListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                blankActivityForJoinMeeting.finish()
            }
            .setOnDismissListener { dialog: DialogInterface ->
                dialog.dismiss()
                // The activity finishes whenever the popup's dismiss listener fires, not only on
                // cancel.
                blankActivityForJoinMeeting.finish()
            }
            .create().show()
        // Once the popup is shown, any open code-entry dialog is dismissed and its reference is
        // cleared, so the popup replaces it.
        blankActivityForJoinMeeting.dlgMeetJoinCode?.dismiss()
        blankActivityForJoinMeeting.dlgMeetJoinCode = null
    } else {
        blankActivityForJoinMeeting.joinInMeeting(context, meetName, meetCode, meetPwd)
    }
}
