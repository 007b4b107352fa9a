/*
 * Robolectric tests of the Starry home screen, StarryActivity, driven through StarryScreens, which
 * signs a user in before each test and closes every started screen after it. Tests open the home,
 * click its views, and run the main looper with idle() so that posted work lands. They then read
 * visibility, titles, toasts, shown dialogs, or the next activity intent the application recorded.
 * A started activity is only recorded, not created, so a test that needs the next screen passes
 * that intent to StarryScreens.start itself.
 */
package com.meldenix.cloud.ui.starry.activity

import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.starry.activity.StarryScreens.idle
import com.meldenix.cloud.ui.starry.activity.StarryScreens.lastToast
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import androidx.lifecycle.ViewModelProvider
import com.meldenix.cloud.ui.starry.model.StarryCallRecordModel
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StarryActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @org.junit.After
    fun close() = StarryScreens.closeAll()

    /**
     * Takes one recorded started-activity intent off the application's list, or null when that
     * list is empty; each call consumes an intent.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theHomeOpensOnTheMeetingTabAndSwitchesToRecent() {
        // openHome starts the home twice, because the first instance relaunches itself, and
        // returns the second, already idled.
        val home = StarryScreens.openHome()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.starry_tab_meeting).visibility)
        assertEquals(home.getString(R.string.starry_title), home.findViewById<TextView>(R.id.sitting_home_title).text.toString())

        // The tab switch posts work to the main looper, so idle() must run before the recent tab
        // and title are read.
        home.findViewById<View>(R.id.bottom_tab_recently).performClick()
        idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.starry_tab_recently).visibility)
        assertEquals(home.getString(R.string.bottom_tab_recently_title), home.findViewById<TextView>(R.id.sitting_home_title).text.toString())

        home.findViewById<View>(R.id.starry_home_more_btn).performClick()
        // The menu screen itself is never created; the test checks just the intent the button
        // asked to start.
        assertEquals(StarryMenuActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Once the permission dialog is answered with the overlay permission off, the home shows the notice on each
     *  return; it closes with "go to settings", which opens that setting. */
    @Test
    fun thePermissionNoticeOpensTheOverlaySetting() {
        StarryScreens.openHome()
        // single() fails the test unless exactly one StarryCommonPopup has been shown; its
        // negative button answers the permission dialog with the overlay permission left off.
        ShadowDialog.getShownDialogs().filterIsInstance<StarryCommonPopup>().single().findViewById<View>(R.id.negative_button).performClick()
        // Starting the home again stands for a later return to it, where the notice must now
        // appear.
        val again = StarryScreens.start(StarryActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), StarryActivity::class.java))
        idle()
        val notice = again.findViewById<TextView>(R.id.show_permission_status_tv)
        assertTrue(notice.text.endsWith(notice.context.getString(R.string.starry_go_setting)))
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).single().onClick(notice)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().action)
    }

    /** Opened without the device list below, the home relaunches itself once; an expired sign-in later still reloads it. */
    @Test
    fun anExpiredSignInReloadsTheHomeOpenedWithoutTheDeviceList() {
        // Started without the device list below it, this first home asks to start itself again,
        // and that recorded intent becomes the home under test.
        val first = StarryScreens.start(StarryActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), StarryActivity::class.java))
        val home = StarryScreens.start(StarryActivity::class.java, nextStarted())
        // The first instance is destroyed as Android would after it finishes, leaving the
        // relaunched home as the live one when the event is posted.
        StarryScreens.destroy(first)
        // An invalid-token result posted on the default EventBus must make the home finish and
        // request a fresh StarryActivity.
        EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_RESULT_CODE_INVALID_TOKEN, ""))
        assertTrue(home.isFinishing)
        assertEquals(StarryActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theMissedMeetingReminderOpensTheRecentTab() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), StarryActivity::class.java)
            .putExtra("showFragmentIndex", 1)
        val home = StarryScreens.openHome(intent)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.starry_tab_recently).visibility)
        assertTrue(home.findViewById<View>(R.id.bottom_tab_recently_title).isSelected)

        // with records, the clear button asks before clearing them
        val recent = ViewModelProvider(StarryActivity.mainActivity!!)[RecentlyViewModel::class.java]
        // Setting a LiveData value on the main thread runs active observers at once, which is what
        // makes the clear button visible without an idle.
        recent.listRecently.value = mutableListOf(StarryCallRecordModel(meetingId = "m-1", createTime = Date(), meetingName = "Weekly"))
        val clear = home.findViewById<View>(R.id.starry_home_clear_btn)
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        val ask = home.getString(R.string.starry_recently_msg_clear)
        // Any showing dialog whose view tree contains the confirm text passes; the test does not
        // fix the dialog's class.
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && StarryScreens.texts(it.window!!.decorView).contains(ask) })
    }

    @Test
    fun theHomeButtonsOpenMessagesAndContacts() {
        val home = StarryScreens.openHome()
        home.findViewById<View>(R.id.starry_home_message_btn).performClick()
        assertEquals(StarryMessageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.starry_home_contacts_rl).performClick()
        val contacts = nextStarted()
        assertEquals(StarryContactsActivity::class.java.name, contacts.component!!.className)
        // "CONTACT" is the userType the contacts screen is opened with from the home.
        assertEquals("CONTACT", contacts.getStringExtra("userType"))
    }

    @Test
    fun aNewMeetingNeedsACompany() {
        val home = StarryScreens.openHome()
        home.findViewById<View>(R.id.home_start_btn_ll).performClick()
        idle()
        // With no company in the view model, the start button shows a toast and starts nothing, as
        // the null intent below confirms.
        assertEquals(home.getString(R.string.starry_main_call_notcompany_msg), lastToast())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    /** The meeting servers can't be reached here: checking the code says so and closes the dialog. */
    @Test
    fun joiningByCodeWhenTheServerFailsShowsTheNetworkError() {
        val home = StarryScreens.openHome()
        home.findViewById<View>(R.id.home_join_btn_ll).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as StarryMeetingInputDialog
        assertTrue(dialog.isShowing)
        // The code is checked against the meeting servers, which fail here.
        dialog.editText!!.setText("123456789")
        dialog.yesButton!!.performClick()
        val expected = home.getString(R.string.starry_join_error_no_network)
        // The error comes back from a background request, so waitFor pumps the looper until the
        // toast appears or its 10 second limit passes; the assertion after it reports a timeout.
        StarryScreens.waitFor { lastToast() == expected }
        assertEquals(expected, lastToast())
        assertFalse(dialog.isShowing)
    }
}
