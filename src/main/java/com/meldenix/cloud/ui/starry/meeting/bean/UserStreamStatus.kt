/*
 * Integer stream-state codes, where -1 is kept apart from a closed stream.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

object UserStreamStatus {

    // 未知（未做任何设备操作）
    const val STREAM_DISABLE = -1

    // 音视频关闭
    const val STREAM_CLOSE = 0

    // 音视频开启
    const val STREAM_IN_USE = 1
}
