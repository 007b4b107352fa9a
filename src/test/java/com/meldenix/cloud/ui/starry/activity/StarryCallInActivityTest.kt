/*
 * Robolectric tests of StarryCallInActivity, the incoming-call screen, started with the caller's
 * details as extras. Declining, answering and closing are checked through three outputs: the
 * "MEETING_NOJOIN_RED" Boolean on LiveDataBus, the static flags on MeetingModel, and the intent
 * started for MeetingMainActivity. A closed screen's timeout thread reports later, so the teardown
 * sleeps past it and idles the looper. It then clears both MeetingModel flags, because they are
 * static and would otherwise carry into the next test.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StarryCallInActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @After
    fun reset() {
        StarryScreens.closeAll()
        // a closed call-in screen ends its timeout thread within a second and reports the call not joined
        Thread.sleep(1100)
        StarryScreens.idle()
        MeetingModel.isCancelCallRecordsFlag = false
        MeetingModel.isCallingInMeeting = false
    }

    /** The intent the netty message handler sends for an incoming call. */
    private fun callIn() = StarryScreens.start(StarryCallInActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StarryCallInActivity::class.java)
            .putExtra("isCallIn", true)
            .putExtra("callId", "c-1")
            .putExtra("useridFrom", "1001")
            .putExtra("udidFrom", "u-1")
            .putExtra("nicknameFrom", "Bob")
            .putExtra("Room", "room-7")
            .putExtra("roomName", "Weekly")
            .putExtra("headImage", "")
            .putExtra("otherMeeting", false))

    @Test
    fun anIncomingCallShowsTheCallerAndDecliningMarksItNotJoined() {
        var notJoined: Boolean? = null
        val screen = callIn()
        // observeForever needs no lifecycle owner; the lambda keeps the last value posted, and
        // null means nothing was posted.
        LiveDataBus.get().with("MEETING_NOJOIN_RED", Boolean::class.java).observeForever { notJoined = it }
        assertEquals("Bob", screen.findViewById<TextView>(R.id.callin_username).text.toString())
        assertEquals(screen.getString(R.string.starry_callin_title, "Weekly"), screen.findViewById<TextView>(R.id.callin_title).text.toString())
        // Showing an incoming call sets this static flag, which declining must clear again.
        assertTrue(MeetingModel.isCallingInMeeting)

        // Declining must post true on the bus, set the cancel flag, clear the calling flag and
        // finish the screen, all checked after the looper idles.
        screen.findViewById<View>(R.id.call_out_btn).performClick()
        StarryScreens.idle()
        assertEquals(true, notJoined)
        assertTrue(MeetingModel.isCancelCallRecordsFlag)
        assertFalse(MeetingModel.isCallingInMeeting)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAnsweredCallIsNotMarkedNotJoinedWhenItsScreenCloses() {
        var notJoined: Boolean? = null
        val screen = callIn()
        LiveDataBus.get().with("MEETING_NOJOIN_RED", Boolean::class.java).observeForever { notJoined = it }
        screen.findViewById<View>(R.id.call_in_btn).performClick()
        // The answered screen is destroyed and the test waits past its timeout thread's run, just
        // as the teardown does.
        StarryScreens.destroy(screen)
        Thread.sleep(1100)
        StarryScreens.idle()
        // null means nothing reached the bus in that time, so an answered screen that closes is
        // not reported as not joined.
        assertEquals(null, notJoined)
    }

    @Test
    fun answeringOpensTheMeetingWithTheChosenMicAndCamera() {
        val screen = callIn()
        // One tap each on the mic and camera settings; the StarryCallInModel extra below must
        // carry the mic off and the camera on.
        screen.findViewById<View>(R.id.callin_setting_mic).performClick()
        screen.findViewById<View>(R.id.callin_setting_cam).performClick()
        screen.findViewById<View>(R.id.call_in_btn).performClick()

        val meeting = shadowOf(screen).nextStartedActivity
        assertEquals(MeetingMainActivity::class.java.name, meeting.component!!.className)
        assertEquals("newCALL", meeting.getStringExtra("BOOT_TYPE"))
        // The "room" extra must repeat the "Room" extra the call-in screen was started with.
        assertEquals("room-7", meeting.getStringExtra("room"))
        val model = meeting.getSerializableExtra("ACTION_KEY_CALLIN_MODEL") as StarryCallInModel
        assertFalse(model.micOpen)
        assertTrue(model.camOpen)
        assertEquals("Bob", model.nickname_from)
    }
}
