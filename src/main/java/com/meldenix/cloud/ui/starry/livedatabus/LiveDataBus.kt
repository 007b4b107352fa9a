package com.meldenix.cloud.ui.starry.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide bus of keyed LiveData: every caller of with(key) gets the same live data for that key,
 * so a value set on one screen reaches the observers on others. An observer gets only the values
 * set after it subscribed: a key set once (an event such as STARRY_BLANK_CLOSE) does not fire
 * again on a screen opened later.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, BusLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    private class BusLiveData<T> : SafeMutableLiveData<T>() {
        private var version = 0
        private val forever = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, skipOlder(observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            val wrapper = skipOlder(observer)
            forever[observer] = wrapper
            super.observeForever(wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            val registered: Observer<in T> = forever.remove(observer) ?: observer
            super.removeObserver(registered)
        }

        private fun skipOlder(observer: Observer<in T>): Observer<T> {
            val since = version
            return Observer { if (version > since) observer.onChanged(it) }
        }
    }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
