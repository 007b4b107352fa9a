/*
 * Fetches contact details for a meeting number and returns the response body, which may be null.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.model.ContactDetail

private fun getContactDetail(meetingNo: String): ContactDetail? {
    return MeetingModel.netService.getContactDetail(meetingNo).body
}
