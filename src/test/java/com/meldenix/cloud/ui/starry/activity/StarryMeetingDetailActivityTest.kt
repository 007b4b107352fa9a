/*
 * Robolectric test of StarryMeetingDetailActivity, opened for a recent meeting record whose detail
 * request fails here. The screen must still show its title while the detail view stays gone.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StarryMeetingDetailActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @org.junit.After
    fun close() = StarryScreens.closeAll()

    /** Opened from a recent record as RecentlyFragment does; the record can't be loaded here, so its detail stays hidden. */
    @Test
    fun aDetailThatCannotLoadStaysHidden() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StarryMeetingDetailActivity::class.java)
            .putExtra("meetingTitle", "Weekly")
            .putExtra("meetingId", "m-9")
            .putExtra("meetingIsPCEnter", false)
        val screen = StarryScreens.start(StarryMeetingDetailActivity::class.java, intent)
        // Ten rounds of a 50 ms sleep followed by a looper idle give the background request about
        // half a second to fail and post back before the checks.
        repeat(10) { Thread.sleep(50); StarryScreens.idle() }
        assertEquals(screen.getString(R.string.starry_title_meeting_detail), screen.findViewById<TextView>(R.id.user_title).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.detailView).visibility)
    }
}
