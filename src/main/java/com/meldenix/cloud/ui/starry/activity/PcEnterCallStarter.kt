/*
 * Starts a call meeting through the activity, then clears MeetingModel.isPCEnter after that
 * suspending call returns.
 */
package com.meldenix.cloud.ui.starry.activity

import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel

class PcEnterCallStarter(private val activity: StarryContactDetailActivity) {

    suspend fun startCall() {
        activity.newStartCallMeeting()
        MeetingModel.isPCEnter = false
    }
}
