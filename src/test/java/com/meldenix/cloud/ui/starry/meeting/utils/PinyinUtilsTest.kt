/*
 * Chinese characters must turn into lowercase pinyin without tones, with Latin text kept in place.
 * Full-width letters, digits and the ideographic space must fold to half-width, and
 * isPinyinContains must match across widths and case.
 */
package com.meldenix.cloud.ui.starry.meeting.utils

import com.meldenix.cloud.ui.starry.meeting.baselib.utils.isPinyinContains
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinyinUtilsTest {

    @Test
    fun companyNamesSortByTheirPinyin() {
        assertEquals("zhangsan", PinyinUtils.ccs2Pinyin("张三"))
        assertEquals("abcgongsi", PinyinUtils.ccs2Pinyin("abc公司"))
    }

    @Test
    fun searchMatchesFullWidthInputAndIgnoresCase() {
        assertEquals("AB 12", PinyinUtils.toDbc("ＡＢ\u3000１２"))
        assertTrue("Meeting Ａlice".isPinyinContains("alice"))
        assertFalse("Bob".isPinyinContains("alice"))
    }
}
