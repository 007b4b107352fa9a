/*
 * Holds network quality for the meeting: one LiveData per remote user id, plus a shared flow for
 * the local user's own quality.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

private const val TAG = "NetworkQualityModel"
class NetworkQualityModel {
    private val networkQualityMap = HashMap<String, MutableLiveData<Int>>()
    private val selfQualityFlow = MutableSharedFlow<Int>()

    fun getSelfQualityFlow(): MutableSharedFlow<Int> {
        return selfQualityFlow
    }

    /**
     * Creates the holder on first request and returns the same instance afterwards. It has no
     * value until something sets one.
     */
    fun get(uid: String): MutableLiveData<Int> {
        var value = networkQualityMap[uid]
        if (value == null) {
            value = MutableLiveData()
            networkQualityMap[uid] = value
        }

        return value
    }

    /**
     * Both branches emit netType unchanged, with 0 meaning unknown. With default settings, the
     * flow keeps no replay, so emitting with no collectors drops the value.
     */
    suspend fun updateSelfNetQuality(netType: Int) {
        if (netType == 0) {
            // 网络状态未知
            selfQualityFlow.emit(0)
        } else {
            selfQualityFlow.emit(netType)
        }

    }
}
