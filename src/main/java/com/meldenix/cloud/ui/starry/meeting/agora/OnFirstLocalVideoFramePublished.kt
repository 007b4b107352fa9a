/*
 * Emits the current epoch milliseconds to snapFlow, as onFirstRemoteVideoDecoded also does.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 首次发送视频帧
 */
suspend fun DisplayManager.onFirstLocalVideoFramePublished() {
    snapFlow.emit(System.currentTimeMillis())
}
