/*
 * Writes messages to Android logcat at the priority that `LogLevel` carries, and can append a
 * throwable's stack trace. It can also print a multi-line block framed by box-drawing rules.
 * `logcat`, `logLines` and `printLine` all end in `printLog`, which is the one place that calls
 * `Log.println`. `logLines` calls `printLine` before and after its body, so each block is framed
 * top and bottom. `formatJsonStr` pretty-prints JSON text with an indent of 4. If the text does
 * not parse, it returns the raw text cut into lines of 90 characters.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.util.Log
import com.meldenix.czurutils.log.LogLevel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Defaults to level D with no throwable, and passes straight through to `printLog`.
 */
fun logcat(tag: String, msg: String?, logLevel: LogLevel = LogLevel.D, tr: Throwable? = null) =
    printLog(tag, msg, logLevel, tr)


private const val JSON_HEADER_DIVIDE = "->"
private const val JSON_LINE_FIRST = "║ "


/**
 * Each vararg string is split on its line breaks and blank lines are dropped. For example,
 * "a\n\nb" logs two rows, "║ a" and "║ b".
 */
fun logLines(
    tag: String,
    headerMsg: String? = null,
    logLevel: LogLevel = LogLevel.D,
    vararg lines: String,
) {
    printLine(tag, true, logLevel)
    // The header row, ending in " ->", is printed only when `headerMsg` is non-null.
    headerMsg?.apply {
        printLog(tag, JSON_LINE_FIRST + this + " " + JSON_HEADER_DIVIDE, logLevel)
    }
    lines.forEach { line ->
        line.lines().filter { it.isNotEmpty() }.forEach {
            printLog(tag, JSON_LINE_FIRST + it, logLevel)
        }
    }
    printLine(tag, false, logLevel)
}

private fun formatJsonStr(jsonStr: String): String {
    if (jsonStr.isEmpty()) {
        return "json是空字符串"
    }
    val message: String
    try {
        // Text starting with "{" goes to the object parser and anything else goes to the array
        // parser. A parse failure falls through to the catch.
        message = if (jsonStr.startsWith("{")) {
            val jsonObject = JSONObject(jsonStr)
            jsonObject.toString(4)
        } else {
            val jsonArray = JSONArray(jsonStr)
            jsonArray.toString(4)
        }
    } catch (e: JSONException) {
        val result = StringBuilder()
        // A trimmed 200-character string becomes three rows of 90, 90 and 20 characters, each
        // ending in a newline.
        jsonStr.trim().chunked(90).forEach { result.append(it).append('\n') }
        return "json 格式错误:\n$result"
    }
    return message
}


/**
 * `isTop` selects the opening rule or the closing rule.
 */
private fun printLine(tag: String, isTop: Boolean, logLevel: LogLevel) {
    printLog(
        tag,
        if (isTop) {
            "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        } else {
            "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        },
        logLevel
    )
}

private fun printLog(tag: String, msg: String?, logLevel: LogLevel, tr: Throwable? = null) {
    val priority = logLevel.priority
    // A null message is logged as an empty string, so a throwable alone still prints its trace.
    var message = msg ?: ""
    tr?.apply {
        message += "\n" + Log.getStackTraceString(this)
    }
    Log.println(priority, tag, message)
}
