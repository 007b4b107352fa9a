package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 远端用户加入
 */
suspend fun DisplayManager.onUserJoined(uid: Int) {
    // Both display models get a null entry before the optional online callback runs.
    displayModel.put(uid.toString(), null)
    displayMainModel.put(uid.toString(), null)
    onRemoteUserOnLine?.invoke(uid.toString())
}
