/*
 * Posts the active speaker's numeric uid to activeSpeaker as a string.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 当前正在讲话的用户
 */
suspend fun DisplayManager.onActiveSpeaker(uid: Int) {
    activeSpeaker.postValue(uid.toString())
}
