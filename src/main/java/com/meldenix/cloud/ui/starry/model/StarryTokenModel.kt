/*
 * Holds RTM and RTC token strings plus a shareId, all mutable and defaulting to empty.
 */
package com.meldenix.cloud.ui.starry.model

data class StarryTokenModel(
        var rtm_token: String = "",
        var rtc_token: String = "",
        var shareId: String = ""
)
