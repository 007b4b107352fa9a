/*
 * Opens BelneNexMenuActivity from the finder's "more" button and checks both of its rows. The
 * advice row starts UserFeedbackActivity with an int extra "type" of 7. The delete row shows a
 * confirmation dialog, and its positive button sends a removal request. The cloud host gives no
 * answer, so the request-failed toast appears and no further screen starts.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.user.UserFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The device menu, opened by the finder's "more" button: feedback, and removing the device. */
@RunWith(RobolectricTestRunner::class)
class BelneNexMenuActivityTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun moreOpensTheMenuFeedbackIsTypeSevenAndAFailedRemovalIsShown() {
        // The process state is reset before app.onCreate runs, so onCreate works on fresh state.
        Start.freshProcess()
        app.onCreate()
        // This must be set before the finder is built, or the visibility check below fails.
        BelneNexPreferences.getInstance().setMoreBtnVisible(true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val finder = Robolectric.buildActivity(FindDeviceActivity::class.java).setup().get()
        val more = finder.findViewById<View>(R.id.user_more_btn)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        // nextStartedActivity removes the intent from the queue, and the menu is then built from
        // that same intent.
        val menuIntent = shadowOf(app).nextStartedActivity
        assertEquals(BelneNexMenuActivity::class.java.name, menuIntent.component!!.className)
        // The right is taken back only after the finder has been set up, so the failure toast at
        // the end is a plain toast that latestToastText can read.
        ShadowSettings.setCanDrawOverlays(false)

        val menu = Robolectric.buildActivity(BelneNexMenuActivity::class.java, menuIntent).setup().get()
        menu.findViewById<View>(R.id.starry_menu_advice_rl).performClick()
        val feedback = shadowOf(app).nextStartedActivity
        assertEquals(UserFeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(7, feedback.getIntExtra("type", 0))

        menu.findViewById<View>(R.id.starry_menu_delete_rl).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.belnenex_menu_remove_confirm),
            confirm.findViewById<android.widget.TextView>(R.id.message).text.toString())
        confirm.findViewById<View>(R.id.positive_button).performClick()
        // the cloud host does not answer here: the failure is told
        waitFor("the failure message", 20_000) { latestToastText() == app.getString(R.string.request_failed_alert) }
        // The feedback intent was already taken, so null shows that neither the confirmation nor
        // the failure started a screen.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }
}
