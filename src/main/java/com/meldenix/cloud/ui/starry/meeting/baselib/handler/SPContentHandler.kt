/*
 * Base class for handlers that keep settings as strings in an in-memory map and turn them into
 * typed values when read. Writes store value.toString() in spValueCache. Reads parse the cached
 * string according to the reified type T and fall back to a default or to null. Subclasses supply
 * keyLiveMap, which pairs keys with LiveTrans objects that turn a raw string into a LiveData
 * value. createLive fills a LiveData from a producer that runs in a coroutine.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.handler

import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.DifferentLiveData
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class SPContentHandler {
    companion object {
    }

    private val job = Job()
    private val scope = CoroutineScope(job)

    /**
     * Holds the string form of each value by name; the typed getters parse from here.
     */
    protected val spValueCache = hashMapOf<String, String>()

    abstract val keyLiveMap: Map<String, LiveTrans<*>>

    protected inline fun <reified T> getValue(name: String, defaultValue: T): T {
        var t: Any? = null
        spValueCache[name]?.let {
            // Parsing follows T: a cached "12" read as Int gives 12. A missing key or an unlisted
            // type leaves t null, so defaultValue is returned. Malformed numeric text throws
            // NumberFormatException.
            when (T::class) {
                String::class -> {
                    t = it
                }
                Int::class -> {
                    t = it.toInt()
                }
                Long::class -> t = it.toLong()
                Float::class -> t = it.toFloat()
                Double::class -> t = it.toDouble()
                // toBoolean gives true only for "true" in any case, so other stored text reads as
                // false rather than the default.
                Boolean::class -> t = it.toBoolean()
                else -> {
                }
            }
        }
        if (t != null) {
            return t as T
        }
        return defaultValue
    }

    protected inline fun <reified T> setValue(name: String, value: T) {
        val values = ContentValues()
        when (value) {
            is String -> values.put(name, value)
            is Int -> values.put(name, value)
            is Long -> values.put(name, value)
            is Float -> values.put(name, value)
            is Double -> values.put(name, value)
            is Boolean -> values.put(name, value)
            else -> logI("不支持的数据类型:${T::class.java.simpleName} (key:$name)")
        }
        // The cache gets value.toString() for every type, including types that were only logged
        // above; a null value is stored as the text "null".
        spValueCache.put(name, value.toString())
    }

    /**
     * Applies the same conversion as setValue to each pair in order, so a repeated key keeps its
     * last value.
     */
    protected inline fun <reified T> updateBatch(vararg updatePair: Pair<String, T>) {
        val values = ContentValues()
        updatePair.forEach { (key, value) ->
            when (value) {
                is String -> values.put(key, value)
                is Int -> values.put(key, value)
                is Long -> values.put(key, value)
                is Float -> values.put(key, value)
                is Double -> values.put(key, value)
                is Boolean -> values.put(key, value)
                else -> logI("不支持的数据类型:${T::class.java.simpleName} (key:$key)")
            }
            spValueCache.put(key, value.toString())
        }
    }

    /**
     * Like getValue but with no default: returns null when the key is absent or T is none of the
     * six listed types. Parse errors still throw.
     */
    protected inline fun <reified T> getCacheValue(name: String): T? {
        var t: Any? = null
        spValueCache[name]?.let {
            t = when (T::class) {
                String::class -> it
                Int::class -> it.toInt()
                Long::class -> it.toLong()
                Float::class -> it.toFloat()
                Double::class -> it.toDouble()
                Boolean::class -> it.toBoolean()
                else -> null
            }
        }
        return t as? T
    }

    /**
     * Returns an empty LiveData at once. initLive runs in scope, which has no dispatcher of its
     * own, so it uses the default coroutine dispatcher. The result is posted, so observers receive
     * it later on the main thread.
     */
    fun <T> createLive(initLive: () -> T): LiveData<T> {
        val live = DifferentLiveData<T>()

        scope.launch {
            live.postValue(initLive())
        }

        return live
    }

    /**
     * Links a key's raw string to a MutableLiveData through trans. update sets value directly, so
     * it must be called on the main thread.
     */
    class LiveTrans<T>(private val liveData: MutableLiveData<T>, private val trans: (String) -> T) {
        fun update(newData: String) {
            liveData.value = trans(newData)
        }
    }
}
