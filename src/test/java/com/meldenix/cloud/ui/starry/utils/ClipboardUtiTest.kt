/*
 * isJoinMeetingText must accept only text holding both the expected leading word and a link on the
 * meeting host. A bare link, another host or blank text must be refused.
 */
package com.meldenix.cloud.ui.starry.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClipboardUtiTest {

    @Test
    fun onlyASharedMeetingLinkCountsAsAJoinText() {
        assertTrue("CZUR meeting: https://meeting.example/m/ab12cd".isJoinMeetingText())
        assertFalse("https://meeting.example/m/ab12cd".isJoinMeetingText())
        assertFalse("CZUR https://other.example/m/ab12cd".isJoinMeetingText())
        assertFalse("   ".isJoinMeetingText())
    }
}
