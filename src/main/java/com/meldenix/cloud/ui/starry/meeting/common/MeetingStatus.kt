package com.meldenix.cloud.ui.starry.meeting.common

/**
 * 会议状态
 *
 */

enum class MeetingStatus {
    /**
     * 正在呼叫
     */
    CALLING,

    /**
     * 会议开始
     */
    STARTING,

    /**
     * 会议结束
     */
    STOPPED
}
