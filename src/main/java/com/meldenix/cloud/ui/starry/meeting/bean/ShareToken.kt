/*
 * Carries a numeric share id together with its RTC and RTM token strings.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class ShareToken(
    val shareId : Long,
    val rtc_token : String,
    val rtm_token : String
)
