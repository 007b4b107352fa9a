/*
 * Passes the JSON payload to MeetingModel.inviteMemberPC and returns its Boolean result.
 */
package com.meldenix.cloud.ui.starry.meeting.model

private fun inviteMember(syncJson: String) : Boolean {
    return MeetingModel.inviteMemberPC(syncJson)
}
