/*
 * Passes the context, password and meeting code to the activity's password join, in the order they
 * were received.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

/**
 * 使用密码入会
 */
suspend fun joinMeetingWithPassword(blankActivityForJoinMeeting: BlankActivityForJoinMeeting,
    context: Context,
    meetPwd: String, meetCode: String
) {
    blankActivityForJoinMeeting.joinInMeetingWithPassword(context, meetPwd, meetCode)
}
