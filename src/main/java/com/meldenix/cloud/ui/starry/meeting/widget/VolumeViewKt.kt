/*
 * Shared VolumeView constants: the clamp range for volume values and the default background and
 * volume colors.
 */
@file:JvmName("VolumeViewKt")

package com.meldenix.cloud.ui.starry.meeting.widget

internal const val TAG = "VolumeView"

internal const val MIN_VOLUME = 0

internal const val MAX_VOLUME = 255

/**
 * 默认的背景颜色
 */
internal const val BG_COLOR_DEF = "#FF4081"

/**
 * 默认的音量颜色
 */
internal const val VOLUME_COLOR_DEF = "#45C5FC"
