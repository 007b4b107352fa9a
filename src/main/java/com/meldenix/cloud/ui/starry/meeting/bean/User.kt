/*
 * Holds one meeting participant as Gson-mapped fields, with the JSON key meetingAccout read into
 * accountID. isInMeeting reduces the integer status to a yes-or-no answer on presence.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.google.gson.annotations.SerializedName

data class User(
        val meetingId: String,
        val czurId: String,
        @SerializedName("meetingAccout")
        val accountID: String,
        val name: String,
        val headImage: String?,
        val mobile: String,
        val kind: String,
        val type: Int,
        val status: Int, // one of the UserStatus constants
        val videoStatus: Int,
        val audioStatus: Int,
        val sharing: Boolean,
        val shareStream: String?,
        val isAdmin: Boolean,
        val isResponse: Boolean,
        val isEnter: Boolean
) {
    fun isInMeeting(): Boolean {
        return when (status) {
            // Calling, timeout, joined, offline and both hold states count as present. Reject,
            // removed, leave, waiting and any unlisted code return false, so status 10 gives
            // false.
            UserStatus.STATUS_CALLING,
            UserStatus.STATUS_TIMEOUT,
            UserStatus.STATUS_JOINED,
            UserStatus.STATUS_OFFLINE,
            UserStatus.STATUS_IOS_HOLD,
            UserStatus.STATUS_HOLD_ON -> true
            else -> false
        }
    }
}
