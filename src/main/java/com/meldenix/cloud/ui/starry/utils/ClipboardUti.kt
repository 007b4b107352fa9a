/*
 * Clipboard helpers that clear the primary clip, read the first item's text as a non-null string,
 * and spot meeting-invite text.
 */
package com.meldenix.cloud.ui.starry.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build

fun ClipboardManager.clearContent() {
    // clearPrimaryClip exists only from API 28, so older releases overwrite the clip with an empty
    // plain-text one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        clearPrimaryClip()
    } else {
        setPrimaryClip(ClipData.newPlainText(null, null))
    }
}

fun ClipData?.getContent(): String {
    return this?.let {
        // Only the first item is read; a null clip, zero items or null text all give "".
        if (itemCount > 0) {
            getItemAt(0)?.getContent()
        } else {
            null
        }
    } ?: ""
}

fun ClipData.Item?.getContent(): String {
    return this?.text?.toString() ?: ""
}

/**
 * 判断给定的字符串是否为入会分享语：需同时包含 "https://meeting.example/m/" 和 "CZUR"。
 *
 * @return true if the string contains "https://meeting.example/m/" and "CZUR", false otherwise
 */
fun String.isJoinMeetingText(): Boolean {
    if (this.isBlank()) {
        return false
    }
    val regexPattern = "https://meeting.example/m/"
    val czurPattern = "CZUR"
    val regex = Regex(regexPattern)
    val czurRegex = Regex(czurPattern)

    // Both literal substrings must appear, in any order.
    return regex.containsMatchIn(this) && czurRegex.containsMatchIn(this)
}
