/*
 * Lists device models with audio errors, which need to rejoin the meeting.
 */
package com.meldenix.cloud.ui.starry.utils

import android.os.Build

/**
 * @description 音频出错的机型
 */

private val audioErrorList = listOf<String>("ZTE A2022P")

/**
 * 当前手机型号是否属于问题机型，需要重新入会
 */
val inNeedRejoinMeetingList by lazy {
    when {
        // Exact, case-sensitive match on Build.MODEL.
        audioErrorList.contains(Build.MODEL) -> true
        else -> false
    }
}
