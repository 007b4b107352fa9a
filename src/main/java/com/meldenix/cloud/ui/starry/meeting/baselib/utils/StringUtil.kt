/*
 * Looks up resources through CZURAtyManager.appContext and adds string helpers: a display width
 * that counts Han characters as two, a sort key, random UUIDs, and prefix or suffix substrings.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import com.meldenix.cloud.ui.starry.meeting.base.CZURAtyManager
import java.util.UUID

fun getColor(colorId: Int): Int {
    return CZURAtyManager.appContext.getColor(colorId)
}

fun getDrawable(colorId: Int): Drawable? {
    return CZURAtyManager.appContext.getDrawable(colorId)
}

fun getString(strId: Int): String {
    return CZURAtyManager.appContext.getString(strId)
}

fun getString(strId: Int, vararg formatArgs: Any): String {
    return CZURAtyManager.appContext.getString(strId, *formatArgs)
}

/**
 * JvmName avoids a JVM clash with getString(Int, vararg Any), since both compile to getString(int,
 * Object[]).
 */
@JvmName("getStringOf")
fun Int.getString(vararg formatArgs: Any): String = CZURAtyManager.appContext.getString(this, *formatArgs)

fun getShowLength(c: Char): Int {
    return if (Character.UnicodeScript.of(c.toString().codePointAt(0)) == Character.UnicodeScript.HAN) {
        2
    } else 1
}

fun String.getShowLength(): Int {
    return if (this.isNotEmpty()) {
        // Example: "ab中" gives 1 + 1 + 2 = 4.
        this.toCharArray().sumBy { getShowLength(it) }
    } else 0
}

fun Long.toSizeStr(): String {
    return Formatter.formatFileSize(CZURAtyManager.appContext, this)
}

/**
 * 字母排在前面，数字和特殊字符排在后面
 */
fun pinyinSort(pinyin: String): String {
    // "~" sorts after letters and digits in ASCII, so "3a" becomes "~3A" and follows "ABC". An
    // empty string throws from first().
    return if (pinyin.first().isLetter()) {
        pinyin.uppercase()
    } else {
        "~${pinyin.uppercase()}"
    }
}

fun createUUID(ignoreSeparator: Boolean = false): String {
    val uuid = UUID.randomUUID().toString()
    return if (ignoreSeparator) uuid.replace("-", "") else uuid
}

fun String.containsHan(): Boolean {
    for (i in indices) {
        // codePointAt on a high surrogate reads the whole pair, so Han characters beyond the Basic
        // Multilingual Plane are found too.
        if (Character.UnicodeScript.of(this.codePointAt(i)) == Character.UnicodeScript.HAN) return true
    }
    return false
}

/**
 * 从首位开始截取指定长度字符串
 */
fun String.startSub(count: Int): String {
    return substring(0 until count)
}

/**
 * 从尾后往前截取指定长度字符串
 */
fun String.endSub(count: Int): String {
    // Example: "hello".endSub(2) takes indices 3 until 5, giving "lo".
    return substring(length - count until length)
}
