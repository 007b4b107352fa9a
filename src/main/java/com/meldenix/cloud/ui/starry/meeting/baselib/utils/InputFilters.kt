package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops spaces and line breaks from the input.
 */
class NoSpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        dropChars(source, start, end) { it == ' ' || it == '\n' || it == '\r' }
}

/**
 * Drops minus signs from the input.
 */
class NoMinusFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        dropChars(source, start, end) { it == '-' }
}

/**
 * Drops emoji (surrogate pairs, the symbol blocks and their joiners/selectors) from the input.
 */
class NoEmojiFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        dropChars(source, start, end) {
            Character.isSurrogate(it) || it in '\u2600'..'\u27BF' || it == '\u200D' || it in '\uFE00'..'\uFE0F'
        }
}

/**
 * null keeps the input as typed; otherwise the input without the dropped characters.
 */
private inline fun dropChars(source: CharSequence, start: Int, end: Int, drop: (Char) -> Boolean): CharSequence? {
    var changed = false
    val sb = StringBuilder()
    for (i in start until end) {
        val c = source[i]
        if (drop(c)) changed = true else sb.append(c)
    }
    return if (changed) sb.toString() else null
}
