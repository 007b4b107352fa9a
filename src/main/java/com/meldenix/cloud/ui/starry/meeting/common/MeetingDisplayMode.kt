/*
 * Defines the two meeting screen layouts; Constant.kt makes SINGLE the default.
 */
package com.meldenix.cloud.ui.starry.meeting.common

/**
 * 多人会议显示方式
 */
enum class MeetingDisplayMode {
    SINGLE, GRID;
}
