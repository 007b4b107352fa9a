/*
 * Exposes a LiveData value as a Kotlin delegated property: reads return the current value or the
 * default, and writes are set directly on the main thread and posted from any other thread.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.inMainThread
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LiveDataDelegate<T>(private val liveData: MutableLiveData<T>, private val def:T? = null): ReadWriteProperty<Any, T>{
    constructor(liveData: LiveData<T>, def:T? = null): this(liveData as MutableLiveData<T>, def)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Throws if both the current value and the default are null.
        return liveData.value ?: def!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        if (inMainThread()) liveData.value = value else liveData.postValue(value)
    }
}
