/*
 * Turns raw server responses and failures into MiaoHttpEntity values. makeEntity reads "code" and
 * "msg" from the JSON, then takes the payload from "data" or else "body". The payload's first
 * character and the requested type decide the parser: plain Gson, date-aware Gson, the array path
 * or a primitive conversion. The other builders set fixed codes for network failure (10001 or
 * 10002), server failure (1001) or a result with no body (1000 by default).
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.util

import com.meldenix.cloud.common.ChangerTimestampTypeAdapter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.isNetworkConnected
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpEntity
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logV
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.lang.reflect.Type
import java.sql.Timestamp

import org.json.JSONObject

private const val FORMATTER = "yyyy-MM-dd HH:mm:ss"
private const val FORMATTER_WITHOUT_SECOND = "yyyy-MM-dd HH:mm"
/**
 * Created on first use, while the two date-aware instances are built eagerly.
 */
private val gson: Gson by lazy { Gson() }
private val gsonWithDate: Gson = GsonBuilder()
    .setDateFormat(FORMATTER)
    .registerTypeAdapter(Timestamp::class.java, ChangerTimestampTypeAdapter())
    .create()
private val gsonWithoutSecond: Gson = GsonBuilder()
    .setDateFormat(FORMATTER_WITHOUT_SECOND)
    .registerTypeAdapter(Timestamp::class.java, ChangerTimestampTypeAdapter())
    .create()
private const val TAG = "NetResultUtil"
private const val DATA_CODE = "code"
private const val DATA_MSG = "msg"
private const val DATA_BODY = "data"
private const val DAYA_BODY_BODY = "body"

/**
 * 网络错误
 */
internal fun <T> makeNetWorkErrorEntity(ioException: IOException): MiaoHttpEntity<T> {
    logE("网络错误" + ioException)
    val miaoHttpBean = MiaoHttpEntity<T>()
    // Connectivity picks the code: 10001 when isNetworkConnected() returns true, and 10002
    // otherwise.
    return if (isNetworkConnected()) {
        logV("连接无网")
        miaoHttpBean.code = 10001
        miaoHttpBean.msg = "无法访问互联网"
        miaoHttpBean
    } else {
        logV("没有网络连接")
        miaoHttpBean.code = 10002
        miaoHttpBean.msg = "没有连接任何网络"
        miaoHttpBean
    }
}

/**
 * 服务器错误
 */
internal fun <T> makeServerErrorEntity(msg: String): MiaoHttpEntity<T> {
    logD("服务器错误:$msg")
    val miaoHttpBean = MiaoHttpEntity<T>()
    miaoHttpBean.code = 1001
    miaoHttpBean.msg = msg
    return miaoHttpBean
}

/**
 * 没有数据的返回
 */
@JvmOverloads
internal fun <T> makeEmptyEntity(
    code: Int = 1000,
    msg: String = "Success"
): MiaoHttpEntity<T> {
    val miaoHttpBean = MiaoHttpEntity<T>()
    miaoHttpBean.code = code
    miaoHttpBean.msg = msg
    return miaoHttpBean
}


internal fun <T> makeEntity(
    jsonStr: String,
    type: Type
): MiaoHttpEntity<T> {
    val jsonObject = JSONObject(jsonStr)
    // Throws JSONException if "code" is missing or is not an int, and the JSONObject constructor
    // throws on malformed text.
    val code = jsonObject.getInt(DATA_CODE)
    val msg = getString(jsonObject, DATA_MSG, "")
    val miaoHttpBean = MiaoHttpEntity<T>()
    miaoHttpBean.code = code
    miaoHttpBean.msg = msg
    // Unit or Void callers want only code and msg, so the payload is never read.
    if (type == Unit::class.java || type == Void::class.java) {
        return miaoHttpBean
    }

    val bodyKey = when {
        jsonObject.has(DATA_BODY) -> DATA_BODY
        jsonObject.has(DAYA_BODY_BODY) -> DAYA_BODY_BODY
        else -> {
            logI(jsonStr, "Server返回的数据格式是新的")
            return makeEmptyEntity<T>(code, msg)
        }
    }
    val bodyStr = jsonObject.getString(bodyKey)
    // A JSON null comes back from getString as the text "null", so it is treated like an empty
    // payload.
    if (bodyStr.isBlank() || bodyStr.equals("null", true)) {
        return makeEmptyEntity<T>(code, msg)
    }
    // Only the first character is checked, with no trimming, so a payload like " {..." falls to
    // the primitive branch.
    if (isJson(bodyStr)) {
        miaoHttpBean.body = try {
            gson.fromJson<T>(bodyStr, type)
        } catch (e: JsonSyntaxException) {
            logV("应该使用 DateJsonDeserializer 进行解析:$type")
            try {
                gsonWithDate.fromJson<T>(bodyStr, type)
            } catch (e: JsonSyntaxException) {
                gsonWithoutSecond.fromJson<T>(bodyStr, type)
            }
        }
    } else if (isJsonArr(bodyStr)) {
        // Arrays fill bodyList, not body, and type must describe the whole list.
        miaoHttpBean.bodyList = gsonWithDate.fromJson(bodyStr, type)
    } else {
        // Example: "data":"42" with type Int gives body 42, while "abc" with the same type throws
        // NumberFormatException.
        miaoHttpBean.body = (if (type == Int::class.java || type == Int::class.javaObjectType) {
            bodyStr.toInt()
        } else if (type == Boolean::class.java || type == Boolean::class.javaObjectType) {
            bodyStr.toBoolean()
        } else if (type == Long::class.java || type == Long::class.javaObjectType) {
            bodyStr.toLong()
        } else if (type == Float::class.java || type == Float::class.javaObjectType) {
            bodyStr.toFloat()
        } else if (type == Double::class.java || type == Double::class.javaObjectType) {
            bodyStr.toDouble()
        } else if (type == String::class.java) {
            bodyStr
        } else {
            logV("未知的数据类型:$type")
            // Unknown types get the raw string, cast unchecked to T.
            bodyStr
        }) as T
    }
    return miaoHttpBean
}

private fun getString(obj: JSONObject, key: String, def: String): String {
    return if (obj.has(key)) {
        obj.getString(key)
    } else {
        def
    }
}

private fun isJson(s: String): Boolean {
    return s.startsWith("{")
}

private fun isJsonArr(s: String): Boolean {
    return s.startsWith("[")
}
