/*
 * Runs after the password dialog is confirmed. It refreshes the recent meeting and call records,
 * waits 200 ms, then starts the password join.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 密码会议室输入密码后入会
 */
suspend fun showMeetingJoinPwdYesClick(blankActivityForJoinMeeting: BlankActivityForJoinMeeting,
    context: Context, meetPwd: String,
    meetCode: String) {
    blankActivityForJoinMeeting.recentlyViewModel.getDingMeetingAndCallRecords()
    delay(200)
    // The join is launched, not awaited, so this function returns before the join finishes.
    blankActivityForJoinMeeting.lifecycleScope.launch{
        joinMeetingWithPassword(
            blankActivityForJoinMeeting, context, meetPwd, meetCode)
    }
}
