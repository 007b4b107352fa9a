/*
 * Picks the stream for MsgProcessor requests, which send nothing for ALL.
 */
package com.meldenix.cloud.ui.starry.meeting.common

/**
 * 流类型,ALL 表示同时设定音频和视频
 *
 */
enum class StreamType {
    VIDEO,
    AUDIO,
    ALL
}
