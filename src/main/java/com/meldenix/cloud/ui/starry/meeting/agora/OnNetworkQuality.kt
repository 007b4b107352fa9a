/*
 * Posts the unwrapped quality to networkQualityModel's entry for the user's stringified id.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import kotlin.jvm.internal.Ref

/**
 * 更新用户的网络质量
 */
fun DisplayManager.onNetworkQuality(userId: Ref.IntRef, quality: Ref.IntRef) {
    networkQualityModel.get(userId.element.toString()).postValue(
        quality.element)
}
