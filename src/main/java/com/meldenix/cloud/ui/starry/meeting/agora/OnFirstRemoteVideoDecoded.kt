/*
 * Emits the current epoch milliseconds to snapFlow, as onFirstLocalVideoFramePublished also does.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 首次解码视频
 */
suspend fun DisplayManager.onFirstRemoteVideoDecoded() {
    snapFlow.emit(System.currentTimeMillis())
}
