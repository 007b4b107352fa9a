/*
 * Installs input filters on an EditText and tests whether one string contains another after both
 * pass through PinyinUtils.toDbc. Each filter helper follows the same replace-then-append step.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.text.InputFilter
import android.widget.EditText
import com.meldenix.cloud.ui.starry.meeting.utils.PinyinUtils

fun EditText.addNoSpaceFilter() {
    // Any existing filter of the same type is dropped before a new one is appended. Repeated calls
    // therefore leave one instance, and the other filters keep their order.
    filters = if (filters.isEmpty()) {
        arrayOf(NoSpaceFilter())
    } else {
        (filters.filter { it !is NoSpaceFilter } + NoSpaceFilter()).toTypedArray()
    }
}

fun EditText.addNoMinusFilter() {
    filters = if (filters.isEmpty()) {
        arrayOf(NoMinusFilter())
    } else {
        (filters.filter { it !is NoMinusFilter } + NoMinusFilter()).toTypedArray()
    }
}

fun String.isPinyinContains(string: String): Boolean {
    val lowerStr = PinyinUtils.toDbc(string)
    // The match ignores case and searches from index 0.
    return PinyinUtils.toDbc(this).indexOf(lowerStr, 0, true) != -1
}

fun EditText.addNoEmojiFilter() {
    filters = if (filters.isEmpty()) {
        arrayOf(NoEmojiFilter())
    } else {
        (filters.filter { it !is NoEmojiFilter } + NoEmojiFilter()).toTypedArray()
    }
}
