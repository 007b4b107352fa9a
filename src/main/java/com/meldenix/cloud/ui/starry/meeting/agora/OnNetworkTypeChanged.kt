/*
 * Hands the network type code to networkQualityModel as the local user's quality.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

/**
 * 网络类型变化（不是网络质量变化）
 */
suspend fun DisplayManager.onNetworkTypeChanged(type: Int) {
    networkQualityModel.updateSelfNetQuality(type)
}
