package com.meldenix.cloud.ui.starry.livedatabus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide bus of keyed LiveData: every caller of with(key) gets the same live data for that key,
 * so a value set on one screen reaches the observers on others.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, SafeMutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { SafeMutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
