/*
 * getMeetingNameFromClipboard must return the rest of the line after the link prefix, or an empty
 * string when the text has no link. onRandMeetingPassword must give six digits on each of twenty
 * draws.
 */
package com.meldenix.cloud.ui.starry.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ToolsTest {
    private val key = "https://meeting.example/m/"

    @Test
    fun theMeetingIsReadOffACopiedLink() {
        assertEquals("ab12", Tools.getMeetingNameFromClipboard("CZUR meeting\n${key}ab12\nsee you", key))
        assertEquals("ab12 CZUR", Tools.getMeetingNameFromClipboard("${key}ab12 CZUR", key))
        assertEquals("", Tools.getMeetingNameFromClipboard("CZUR meeting without a link", key))
    }

    @Test
    fun aNewMeetingGetsASixDigitPassword() {
        repeat(20) { assertTrue(Tools.onRandMeetingPassword().matches(Regex("\\d{6}"))) }
    }
}
