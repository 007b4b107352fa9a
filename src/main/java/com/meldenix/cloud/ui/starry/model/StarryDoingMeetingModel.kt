/*
 * Holds one member's meeting data and status flags as an immutable value that Java serialization
 * can write and restore whole.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

private const val APP_ID_PC = "com.meldenix.starry.pc"

data class StarryDoingMeetingModel(
    val meetingId: String,
    val czurId: String,
    val meetingAccout: String,
    val name: String,
    val headImage: String,
    val mobile: String,
    val kind: String,
    val type: Int,
    val isAdmin: Boolean,
    val status: Int,
    val sharing: Boolean,
    val isEnter: Boolean,
    val isResponse: Boolean,
    val response: Boolean,
    val admin: Boolean,
    val enter: Boolean,
    val appId: String,
    val meetingCode: String
) : Serializable {

    /**
     * True only when appId exactly equals the PC constant; any other value, including different
     * letter case, gives false.
     */
    fun isPCEnter(): Boolean {
        return appId == APP_ID_PC
    }

}
