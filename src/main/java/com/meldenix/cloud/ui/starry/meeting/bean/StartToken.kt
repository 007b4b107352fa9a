/*
 * Bundles the channel number, uid and meeting code with the RTC and RTM token strings.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class StartToken(
    val channel : Int,
    val rtc_token : String,
    val rtm_token : String,
    val meetingCode : String,
    val uid : Int
)
