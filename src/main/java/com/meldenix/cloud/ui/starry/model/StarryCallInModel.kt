/*
 * Holds one incoming call's data: caller identity, room, rtm and rtc tokens, and media states.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

/**
 * All fields have defaults, so a no-argument instance works; room starts as "0", mic open, camera
 * closed.
 */
data class StarryCallInModel(
    var callId: String = "",
    var userid_from: String = "",//来电者id
    var udid_from: String = "", //来电者udid
    var nickname_from:String = "",//来电者nickname
    var room: String="0",
    var room_name: String = "",
    var headImage: String = "",
    var rtm_token:String = "",//rtm呼叫使用的token
    var rtc_token:String = "",//rtc拨打使用的token
    var micOpen :Boolean = true,
    var camOpen :Boolean = false,
    var userid: String="",
    var accountNo: String="",
    var czurId: String="",
    var mobile: String="",
    var agoraId: String="",
) : Serializable
