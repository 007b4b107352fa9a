/*
 * Groups room, meeting code, password, inviter and expiry as strings, each defaulting to empty.
 */
package com.meldenix.cloud.ui.starry.model

data class JoinMeetData(
    val room: String="",
    val roomName: String="",
    val meetingCode: String="",
    val meetingPassword: String="",
    val inviter: String="",
    val expire: String=""
)
