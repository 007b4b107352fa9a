/*
 * Posts upload and download quality separately, each to its own model under the same stringified
 * user id.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import kotlin.jvm.internal.Ref

/**
 * [txQuality] 上行
 * [rxQuality] 下行
 */
fun DisplayManager.updateSelfNetworkQuality(userId: Ref.IntRef, txQuality: Int, rxQuality: Int) {
    selfNetworkTxQualityModel.get(userId.element.toString()).postValue(txQuality)

    selfNetworkRxQualityModel.get(userId.element.toString()).postValue(rxQuality)
}
