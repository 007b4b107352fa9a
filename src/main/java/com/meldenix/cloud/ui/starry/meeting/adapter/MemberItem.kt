/*
 * Holds one meeting member's display state and decides, per icon, whether that member's row shows
 * it, based on the status code and the admin, share and full-screen flags.
 */
package com.meldenix.cloud.ui.starry.meeting.adapter

data class MemberItem(
    val accountId: String,
    val isSelf: Boolean,
    val headImg: String?,
    var nickName: String,
    val audioEnable: Boolean,
    val videoEnable: Boolean,
    val adminMode: Boolean,
    val isAdmin: Boolean,
    var status: Int,
    val isShareMode: Boolean,
    val isFullScreen: Boolean,
) {
    // Status codes: 2 joined, 1 timed out, 6 network error, 8 iOS on hold
    val isJoined = status == 2
    /**
     * These flags are read from status once, when the item is built, so assigning status
     * afterwards leaves them unchanged.
     */
    val isTimeOut = status == 1
    val isNetworError = status == 6
    val isIOSHold = status == 8
    /**
     * Each Icon maps to its own rule. For example, status 8 for a non-admin shows AUDIO and VIDEO
     * but hides STATUS_INFO, while status 6 hides STATUS_INFO and shows STATUS_NETWORK_ERROR
     * instead.
     */
    fun canShow(icon: Icon): Boolean {
        return when (icon) {
            Icon.ADMIN_FLAG -> isAdmin
            Icon.AUDIO -> (isJoined || isIOSHold) && !isAdmin
            Icon.VIDEO -> (isJoined || isIOSHold) && !isAdmin
            Icon.STATUS_INFO_ADMIN -> adminMode && !isJoined && !isAdmin
            Icon.STATUS_INFO -> !isJoined && !isNetworError && !isIOSHold
            Icon.STATUS_NETWORK_ERROR -> isNetworError
            Icon.FULL_SCREEN -> !isShareMode && !isFullScreen && isJoined
            Icon.ABDICATE_ADMIN -> adminMode && !isAdmin && isJoined
            Icon.KICK_OFF_MEMBER -> adminMode && !isSelf
            Icon.REMIND -> isTimeOut
            Icon.MORE -> adminMode && !isAdmin
        }
    }
}
