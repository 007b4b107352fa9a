/*
 * Keeps the meeting status and the member-choice flag as strings in the inherited spValueCache,
 * and exposes each one as a typed property with a LiveData built by createLive. Setters go through
 * putSPValue, which writes the value's toString() into the cache. The lazily built keyLiveMap
 * pairs each key with its LiveData and a parser that turns the cached string back into the typed
 * value.
 */
package com.meldenix.cloud.ui.starry.meeting.common

import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenix.cloud.ui.starry.meeting.baselib.handler.SPContentHandler
import com.meldenix.czurutils.log.logI

object MeetingHandler : SPContentHandler() {

    private const val KEY_MEETING_STATUS = "meetingStatus"
    var meetingStatus: MeetingStatus
        get() {
            // A missing key falls back to STOPPED, but any other string that is not a
            // MeetingStatus name makes valueOf throw IllegalArgumentException.
            val curStatus = spValueCache[KEY_MEETING_STATUS]
            return MeetingStatus.valueOf(
                curStatus ?: "STOPPED"
            )
        }
        set(value) {
            putSPValue(KEY_MEETING_STATUS, value.name)
        }
    val meetingStatusLive: LiveData<MeetingStatus> = createLive { meetingStatus }


    private const val KEY_MEETING_MEMBER_CHOOSE = "meetingChoose"
    var inMemberChoice: Boolean
        get() = spValueCache[KEY_MEETING_MEMBER_CHOOSE]?.toBoolean() ?: false
        set(value) {
            putSPValue(KEY_MEETING_MEMBER_CHOOSE, value)
        }
    val inMemberChoiceLive: LiveData<Boolean> = createLive { inMemberChoice }


    /**
     * Casts the read-only LiveData to MutableLiveData; the parser for the status key also maps an
     * empty string to STOPPED.
     */
    override val keyLiveMap: Map<String, LiveTrans<out Any>> by lazy {
        mapOf(
            KEY_MEETING_STATUS to LiveTrans(
                meetingStatusLive as MutableLiveData<MeetingStatus>
            ) { MeetingStatus.valueOf(if (it.isEmpty()) "STOPPED" else it) },
            KEY_MEETING_MEMBER_CHOOSE to LiveTrans(
                inMemberChoiceLive as MutableLiveData<Boolean>
            ) { it.toBoolean() }
        )
    }

    /**
     * 按类型写入 ContentValues,并以字符串形式更新缓存
     */
    private inline fun <reified T : Any> putSPValue(key: String, value: T) {
        val values = ContentValues()
        when (value) {
            is String -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Float -> values.put(key, value)
            is Double -> values.put(key, value)
            is Boolean -> values.put(key, value)
            else -> logI("不支持的数据类型:${T::class.java.simpleName} (key:$key)")
        }
        // Cache entries are always strings, for example STARTING becomes "STARTING" and true
        // becomes "true".
        spValueCache[key] = value.toString()
    }
}
