package com.meldenix.cloud.ui.starry.meeting.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object PinyinUtils {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /**
     * Full-width characters to their half-width forms (the ideographic space to a plain space).
     */
    fun toDbc(input: String): String {
        val c = input.toCharArray()
        for (i in c.indices) {
            if (c[i] == '\u3000') {
                c[i] = ' '
            } else if (c[i] in '\uFF01'..'\uFF5E') {
                c[i] = c[i] - 0xFEE0
            }
        }
        return String(c)
    }

    /**
     * Chinese characters to their pinyin (first reading, no tones); other characters stay as they are.
     */
    fun ccs2Pinyin(chinese: String): String {
        val sb = StringBuilder()
        for (ch in chinese) {
            val pinyin = try {
                PinyinHelper.toHanyuPinyinStringArray(ch, format)
            } catch (e: Exception) {
                null
            }
            if (pinyin != null && pinyin.isNotEmpty()) sb.append(pinyin[0]) else sb.append(ch)
        }
        return sb.toString()
    }
}
