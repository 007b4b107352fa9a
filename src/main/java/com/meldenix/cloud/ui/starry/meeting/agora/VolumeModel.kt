/*
 * Keeps one LiveData volume holder per user id. Each is created on first get and then reused, so
 * observers and writers share the same instance.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import androidx.lifecycle.MutableLiveData

private const val TAG = "VolumeMode"
class VolumeModel {
    private val volumeMap = HashMap<String, MutableLiveData<Int>>()

    fun get(uid: String): MutableLiveData<Int> {
        var value = volumeMap[uid]
        if (value == null) {
            value = MutableLiveData()
            volumeMap[uid] = value
        }

        return value
    }
}
