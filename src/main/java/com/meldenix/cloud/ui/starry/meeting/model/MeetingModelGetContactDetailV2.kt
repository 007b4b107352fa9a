/*
 * Same contact lookup with an extra source value, returning the nullable response body unchanged.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.model.ContactDetail

private fun getContactDetailV2(meetingNo : String, source : Int) : ContactDetail? {
    return MeetingModel.netService.getContactDetailV2(meetingNo, source).body
}
