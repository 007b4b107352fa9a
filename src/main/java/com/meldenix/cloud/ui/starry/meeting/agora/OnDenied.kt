/*
 * After a denied permission, stores target status "1" for camera or microphone, then opens system
 * settings from the meeting activity.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.app.Activity
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.utils.RomUtils

/**
 * 权限被拒绝时记录目标状态并跳转到系统设置页
 */
suspend fun DisplayManager.onDenied(stream: StreamType){
val activity=getMeetingActivity() as Activity
    // Other stream types store nothing but still open settings.
    if (stream==StreamType.VIDEO) {
        StarryPreferences.getInstance().setTargetCamStatus("1")
    } else if (stream==StreamType.AUDIO) {
        StarryPreferences.getInstance().setTargetMicStatus("1")
    }
    RomUtils.PermissionPageManagement.goToSetting(getMeetingActivity() as Activity)
}
