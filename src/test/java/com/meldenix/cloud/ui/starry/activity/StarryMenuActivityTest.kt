/*
 * Robolectric tests of StarryMenuActivity's rows: instructions and feedback open other screens,
 * while removing Starry asks first and then stays put when the server call fails. A screen started
 * by a tap is only recorded, and nextStarted reads those intents from the application's list.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.user.UserFeedbackActivity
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
class StarryMenuActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @org.junit.After
    fun close() = StarryScreens.closeAll()

    private fun open() = StarryScreens.start(StarryMenuActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StarryMenuActivity::class.java))

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theMenuOpensInstructionsAndFeedback() {
        val menu = open()
        menu.findViewById<View>(R.id.starry_menu_instructions_rl).performClick()
        val web = nextStarted()
        assertEquals(StarryWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(menu.getString(R.string.starry_menu_instructions), web.getStringExtra("title"))
        // The url comes from the menu itself, so the test checks only that it is not blank.
        assertTrue(web.getStringExtra("url")!!.isNotBlank())

        menu.findViewById<View>(R.id.starry_menu_question_rl).performClick()
        val question = nextStarted()
        assertEquals(UserFeedbackActivity::class.java.name, question.component!!.className)
        // 0 is the default returned when the extra is missing, so the check for 6 cannot pass
        // without the extra.
        assertEquals(6, question.getIntExtra("type", 0))
        assertTrue(question.getBooleanExtra("isQuestion", false))
    }

    @Test
    fun removingStarryWhenTheServerFailsStaysAndSaysSo() {
        val menu = open()
        menu.findViewById<View>(R.id.starry_menu_delete_rl).performClick()
        StarryScreens.idle()
        // The removal row shows a confirmation popup, and its positive button sends the request.
        val popup = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.positive_button).performClick()
        val expected = menu.getString(R.string.request_failed_alert)
        // The failure text may come as a toast or appear inside the menu's own window, so either
        // one ends the wait.
        StarryScreens.waitFor { StarryScreens.lastToast() == expected || StarryScreens.texts(menu.window.decorView).contains(expected) }
        assertFalse(menu.isFinishing)
        // A failed removal leaves the menu open and starts no other screen.
        assertEquals(null, nextStarted())
    }
}
