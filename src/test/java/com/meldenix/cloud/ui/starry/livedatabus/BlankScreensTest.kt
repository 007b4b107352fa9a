/*
 * Exercises the trampoline activities that turn a launch into one onward step.
 * BlankActivityForNotification routes a meeting link either to IndexActivity or to the
 * MEETING_REJOIN_FROM_WEB key, depending on MeetingModel.isInMeeting. BlankActivityForAlert keeps
 * its popup until a STARRY_BLANK_CLOSE arrives after it exists. ShortCutTrampolineActivity opens
 * BelneNexEmptyActivity or posts a sticky event, depending on
 * CzurCloudApplication.isJoinedMeeting. The tests set those process-wide flags directly, so
 * reset() restores them and removes sticky events after every test.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.BelneNexEmptyActivity
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlankScreensTest {

    @After
    fun reset() {
        CzurCloudApplication.isJoinedMeeting = false
        BelneNexActivity.belnenexIsRunning = false
        EventBus.getDefault().removeAllStickyEvents()
        MeetingModel.isInMeeting.value = false
    }

    @Test
    fun aMeetingLinkFromANotificationGoesToTheRunningMeetingOrHome() {
        val link = Uri.parse("https://meeting.example/m/join?uuid=ab12")
        var rejoin: String? = null
        // observeForever has no lifecycle owner, so this observer receives every value set on the
        // key for the rest of the test.
        LiveDataBus.get().with("MEETING_REJOIN_FROM_WEB", String::class.java).observeForever { rejoin = it }

        val home = Robolectric.buildActivity(BlankActivityForNotification::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // When not in a meeting, the link is forwarded unchanged as the data of the IndexActivity
        // intent, and nothing is set on the rejoin key.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(IndexActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertNull(rejoin)

        // With isInMeeting true, the same link instead puts its uuid query value ("ab12" from
        // ...join?uuid=ab12) on the rejoin key. The activity then starts nothing and finishes.
        MeetingModel.isInMeeting.value = true
        val inMeeting = Robolectric.buildActivity(BlankActivityForNotification::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        assertEquals("ab12", rejoin)
        assertNull(shadowOf(inMeeting).nextStartedActivity)
        assertTrue(inMeeting.isFinishing)
    }

    @Test
    fun theStopAlertStaysUntilACloseComesAfterIt() {
        // a close sent for an earlier alert (a call-in screen sends one when it opens)
        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
        val intent = Intent().putExtra("blankActivityType", "ACTIVITY_TYPE_STOP")
        val activity = Robolectric.buildActivity(BlankActivityForAlert::class.java, intent).setup().get()
        // Idling runs the posted LiveData dispatch and the popup show. The close that was set
        // before the activity was built must not dismiss the new popup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.commonPopup!!.isShowing)
        assertFalse(activity.isFinishing)

        // A close set after the activity exists dismisses the popup, nulls commonPopup and
        // finishes the activity.
        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.commonPopup)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRecallNoticeKeepsItsScreenWhilePaused() {
        val intent = Intent().putExtra("blankActivityType", "ACTIVITY_TYPE_RECALL").putExtra("ACTIVITY_STARRY_BLANK_PARAM2", "Ann")
        val controller = Robolectric.buildActivity(BlankActivityForAlert::class.java, intent).setup()
        // Only pause is driven here. The recall screen must neither finish nor hide its popup, and
        // stop and destroy at the end release the window.
        controller.pause()
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().commonPopup!!.isShowing)
        controller.stop().destroy()
    }

    @Test
    fun theShortcutOpensTheEmptyScreenWhenNothingRuns() {
        val intent = Intent().putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN")
        // reset() leaves isJoinedMeeting and belnenexIsRunning false. The trampoline therefore
        // passes the belnenexEmptyType extra unchanged to BelneNexEmptyActivity and finishes
        // itself.
        val activity = Robolectric.buildActivity(ShortCutTrampolineActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BelneNexEmptyActivity::class.java.name, next.component!!.className)
        assertEquals("BELNENEX_EMPTY_TYPE_SCAN", next.getStringExtra("belnenexEmptyType"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScanDuringAMeetingIsHandedToTheMeetingInstead() {
        CzurCloudApplication.isJoinedMeeting = true
        val intent = Intent().putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN")
        val activity = Robolectric.buildActivity(ShortCutTrampolineActivity::class.java, intent).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The event is sticky, so it can still be read after the activity has finished. reset()
        // removes it so later tests do not see it.
        val event = EventBus.getDefault().getStickyEvent(StarryCommonEvent::class.java)
        assertEquals(EventType.BELNENEX_JOINED_MEETING_SCAN, event.eventType)
        assertTrue(activity.isFinishing)
    }
}
