/*
 * Immutable command details for a meeting message, with audio and video status stored as integers.
 */
package com.meldenix.cloud.netty.messageData

data class StarryMeetingSendMessageData (
        val cmd: String,
        val meeting_no: String,
        val target: String,
        val audioStatus: Int,
        val videoStatus: Int,
        val share_stream:String)
