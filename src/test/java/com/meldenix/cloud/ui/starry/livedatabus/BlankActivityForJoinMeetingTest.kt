/*
 * Checks how BlankActivityForJoinMeeting reacts to EventBus events, depending on the clipboard
 * type it was launched with. Each test opens instances through open(), which puts the type into
 * STARRY_BLANK_CLIPBOARD_TYPE and records the controller. Events are posted on the default bus,
 * and the assertions read activity or MeetingModel state as soon as post returns. reset() destroys
 * every recorded controller and clears the two MeetingModel PC fields, which are process-wide and
 * would otherwise carry into the next test.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Intent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.LogoutEvent
import com.meldenix.cloud.event.StarryCheckMeetingListEvent
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlankActivityForJoinMeetingTest {

    /**
     * Controllers of every activity opened by open(). They are destroyed after each test so their
     * bus subscriptions stop receiving events posted by later tests.
     */
    private val opened = mutableListOf<ActivityController<BlankActivityForJoinMeeting>>()

    @After
    fun reset() {
        opened.forEach { it.destroy() }
        MeetingModel.isPCEnter = false
        MeetingModel.isPCEnterMeetingCode = ""
    }

    private fun open(type: String) = Robolectric.buildActivity(
        BlankActivityForJoinMeeting::class.java,
        Intent().putExtra("STARRY_BLANK_CLIPBOARD_TYPE", type)
    ).setup().also { opened.add(it) }.get()

    /**
     * Builds a meeting-list entry where only the app id, status and meeting code vary. All other
     * positional arguments are fixed, so the tests depend on those three alone.
     */
    private fun record(appId: String, status: Int, code: String) = StarryDoingMeetingModel(
        "m", "c", "a", "n", "", "", "", 0, false, status, false, false, false, false, false, false, appId, code
    )

    @Test
    fun aLogoutClosesOnlyAShortcutLaunch() {
        val shortcut = open("STARRY_BLANK_TYPE_SHORTCUT")
        val copy = open("STARRY_BLANK_TYPE_COPY")
        // Both activities are live and subscribed when the logout is posted, so the difference in
        // isFinishing comes only from their launch type.
        EventBus.getDefault().post(LogoutEvent(EventType.LOG_OUT))
        assertTrue(shortcut.isFinishing)
        assertFalse(copy.isFinishing)
    }

    @Test
    fun aPcAlreadyInAMeetingIsRememberedWithItsCode() {
        open("STARRY_BLANK_TYPE_COPY")
        val pc = "com.meldenix.starry.pc"
        // The phone entry comes first and the PC entry second, both with status 2. The stored code
        // is "222", not "111", so the PC entry is picked by its app id rather than by its place in
        // the list.
        EventBus.getDefault().post(
            StarryCheckMeetingListEvent(
                EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST,
                listOf(record("phone", 2, "111"), record(pc, 2, "222"))
            )
        )
        assertTrue(MeetingModel.isPCEnter)
        assertEquals("222", MeetingModel.isPCEnterMeetingCode)

        // a PC that is only invited (not in the meeting) does not count
        EventBus.getDefault().post(
            StarryCheckMeetingListEvent(EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST, listOf(record(pc, 1, "333")))
        )
        assertFalse(MeetingModel.isPCEnter)
    }
}
