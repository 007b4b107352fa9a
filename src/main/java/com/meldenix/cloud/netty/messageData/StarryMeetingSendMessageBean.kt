/*
 * A mutable envelope that carries routing fields for a meeting message plus a separately assigned
 * data payload.
 */
package com.meldenix.cloud.netty.messageData

data class StarryMeetingSendMessageBean (
        var action: String,
        var module: String,
        var room: String,
        var udid_from: String,
        var udid_to: String,
        var userid_from: String) {

    /**
     * Sets every routing field to an empty string.
     */
    constructor() : this("", "", "", "",
            "", "")

    /**
     * Reading data before it is assigned throws. Because it is declared outside the primary
     * constructor, it is left out of equals, hashCode, toString and copy.
     */
    lateinit var data: StarryMeetingSendMessageData
}
