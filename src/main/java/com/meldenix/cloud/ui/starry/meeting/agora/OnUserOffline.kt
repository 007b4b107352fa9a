/*
 * Releases the uid's entries from both displayModel and displayMainModel, keyed by its string.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 用户离线
 */
suspend fun DisplayManager.onUserOffline(uid: Int) {
    displayModel.release("$uid")
    displayMainModel.release("$uid")
}
