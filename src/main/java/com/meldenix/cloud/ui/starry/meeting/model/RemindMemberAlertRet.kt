/*
 * Runs MeetingModel.remindMember on the stored JSON and returns its Boolean result.
 */
package com.meldenix.cloud.ui.starry.meeting.model

internal class RemindMemberAlertRet(private val syncJson: String) {

    fun execute(): Boolean {
        return MeetingModel.remindMember(syncJson)
    }
}
