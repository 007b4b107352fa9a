package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 远端用户加入
 */
suspend fun DisplayManager.onUserJoined(uid: Int) {
    // The small-view model gets a null entry (view made on first use) before the optional online
    // callback runs; the main-view model makes its view on first use of an absent uid.
    displayModel.put(uid.toString(), null)
    onRemoteUserOnLine?.invoke(uid.toString())
}
