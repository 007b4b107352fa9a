/*
 * Gson maps the JSON keys rtc_token, rtm_token and channel onto camel-case properties, with
 * channel stored as room.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("rtc_token")
    val rtcToken: String,
    @SerializedName("rtm_token")
    val rtmToken: String,
    @SerializedName("channel")
    val room : Int
)
