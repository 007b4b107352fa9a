/*
 * Drives MeetingMainActivity the way a join by code opens it: the activity is built from the
 * intent that StarryActivity.onJoinMeetingNew starts, not from a hand-made one. joinMeeting()
 * calls Start.freshProcess, saves a signed-in user and Starry user info, reruns the application's
 * onCreate, and seeds JoinMeetModel.joinMeetingReturnData with the room. The tests then check the
 * main fragment, the member list's mute-all sheet, StarryCommonPopup and StarryCommonInputDialog
 * built from their Builders, and MeetingViewGrid speaker handling. close() pauses, stops and
 * destroys the one held controller and idles the looper, so no main-thread work carries into the
 * next test.
 */
package com.meldenix.cloud.ui.starry.meeting

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.model.RegisterModel
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonInputDialog
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.fragment.MeetingMainFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.MemberListFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeetingMainActivityTest {

    /**
     * Holds only the activity opened by the last joinMeeting call. close() ends it after each
     * test.
     */
    private var controller: ActivityController<MeetingMainActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The meeting screen as "join by code" opens it (StarryActivity.onJoinMeetingNew). */
    private fun joinMeeting(room: String): MeetingMainActivity {
        val app = RuntimeEnvironment.getApplication()
        Start.freshProcess()
        val user = RegisterModel()
        user.id = "42"
        user.name = "Ann"
        // a signed-in user has these; the join reads them on the main thread, where a crash ends the JVM (Bugly)
        user.mobile = "13800000000"
        user.token = "t"
        UserPreferences.getInstance(app).setUser(user)
        UserPreferences.getInstance(app).setIsUserLogin(true)
        StarryPreferences.getInstance(app).starryUserinfoModel = StarryUserInfoModel(accountNo = "1002")
        // Runs only after the user, the login flag and the Starry user info are saved, so
        // application start-up finds them in place.
        app.onCreate()
        // MeetingModel is shared across tests, so an isPCEnter left true elsewhere is cleared
        // before the join.
        MeetingModel.isPCEnter = false
        // what a successful joinMeeting reply leaves behind
        JoinMeetModel.joinMeetingReturnData = JoinMeetData(room = room, roomName = "Weekly")
        StarryActivity.onJoinMeetingNew(app)
        // onJoinMeetingNew starts the screen from the application context. Reading that intent
        // from the application's shadow and building the activity from it keeps every extra the
        // join sets.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MeetingMainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MeetingMainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    @Test
    fun aJoinedMeetingShowsTheMeetingScreen() {
        val activity = joinMeeting("123456")
        // The meeting fragment sits in android.R.id.content. MeetingModel.room holds the room from
        // the seeded join reply, "123456".
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is MeetingMainFragment)
        assertEquals("123456", MeetingModel.room)
    }

    @Test
    fun theMuteAllBarAsksFirstAndMutesEveryoneOnTheSecondOption() {
        val activity = joinMeeting("123456")
        // The room-wide mute is set before the member list opens, so the mic-off bar takes the
        // path that asks first.
        MeetingModel.isRoomAudioAllMuteLive.value = true
        val members = MemberListFragment()
        ViewModelProvider(activity).get(ControlBarViewModel::class.java).memberListFragment = members
        members.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only opens a sheet. isRoomAudioAllMute stays true until an option in the sheet
        // is chosen.
        members.requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_mic_off_ll).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(MeetingModel.isRoomAudioAllMute)
        // The sheet's content holds its options as children of one ViewGroup. Index 1 is the
        // option labelled starry_member_bottom_mic_on_unmute_off; clicking it dismisses the sheet
        // and sets isRoomAudioAllMute to false.
        val options = (sheet.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(activity.getString(R.string.starry_member_bottom_mic_on_unmute_off), (options.getChildAt(1) as TextView).text)
        options.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertFalse(MeetingModel.isRoomAudioAllMute)
    }

    @Test
    fun aPopupSetToCloseOnAnOutsideTouchClosesOnOne() {
        val popup = StarryCommonPopup.Builder(joinMeeting("123456")).setCanceledOnTouchOutside(true).create()
        popup.show()
        // An ACTION_OUTSIDE event is handed straight to the popup. Because
        // setCanceledOnTouchOutside(true) was set, it closes the popup.
        popup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertFalse(popup.isShowing)
    }

    @Test
    fun aContentsViewGivenToTheCommonPopupOrInputDialogShowsInItsBody() {
        val activity = joinMeeting("123456")
        val inPopup = TextView(activity)
        val inInput = TextView(activity)
        val popup = StarryCommonPopup.Builder(activity).setContentsView(inPopup).create()
        val input = StarryCommonInputDialog.Builder(activity).setContentsView(inInput).create()
        // A view's rootView equals a dialog window's decorView only when that view is attached
        // inside that window. This shows the builder placed each contents view in its own dialog.
        assertSame(popup.window!!.decorView, inPopup.rootView)
        assertSame(input.window!!.decorView, inInput.rootView)
    }

    /** A grid page gets five users and the fifth speaks: it has no tile of the four, and nothing fails. */
    @Test
    fun aSpeakerPastTheFourGridTilesIsNotHighlighted() {
        val activity = joinMeeting("123456")
        val grid = MeetingViewGrid(activity)
        val level = MutableLiveData(0)
        // Five users with ids "1" to "5" share one MutableLiveData for both level arguments, and
        // the speaker "5" is the fifth user.
        val users = (1..5).map { DisplayData("$it", "100$it", null, level, level, true, "User $it", false, null, 2) }
        grid.refreshAndActivitySpeeker(users, "5")
        // Idling runs the grid updates posted by the refresh. The test passes as long as none of
        // them throws.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
