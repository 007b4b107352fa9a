/*
 * Robolectric test of StarryContactAddActivity's number checks and its failing save. The add
 * helper fills the name and number fields, resets the add button's last-click time so that its tap
 * is not dropped, clicks, and idles the looper. The latest toast then shows which rule the number
 * broke. Standin is started before sign-in and stopped only after all screens are closed.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryScreens.lastToast
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Standin

@RunWith(RobolectricTestRunner::class)
class StarryContactAddActivityTest {

    @Before
    fun signedIn() {
        Standin.start()
        // The account number given here is what the first check below compares the typed number
        // against.
        StarryScreens.signIn(accountNo = "1002003")
    }

    @org.junit.After
    fun close() {
        StarryScreens.closeAll()
        Standin.stop()
    }

    private fun add(screen: StarryContactAddActivity, name: String, number: String) {
        screen.findViewById<EditText>(R.id.contact_user_name).setText(name)
        screen.findViewById<EditText>(R.id.contact_mobile_title).setText(number)
        val button = screen.findViewById<View>(R.id.contact_add_btn)
        button.setLastClickTime(0L) // the button drops taps less than 800 ms apart
        button.performClick()
        StarryScreens.idle()
    }

    @Test
    fun addingAContactChecksTheNumberThenSaysTheServerRefusedIt() {
        val screen = StarryScreens.start(StarryContactAddActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StarryContactAddActivity::class.java))
        // This number equals the signed-in account number, so it is refused as the user's own.
        add(screen, "Bob", "1002003")
        assertEquals(screen.getString(R.string.starry_contact_add_self_msg), lastToast())
        // A number starting with zero is refused.
        add(screen, "Bob", "0123456")
        assertEquals(screen.getString(R.string.starry_contact_add_zero_msg), lastToast())
        // Five digits is refused for its length; the seven-digit numbers in this test pass that
        // check.
        add(screen, "Bob", "12345")
        assertEquals(screen.getString(R.string.starry_add_contact_msg_len), lastToast())

        // A number past the three checks above goes to the server; its refusal arrives on another
        // thread, hence waitFor, and the screen stays open.
        add(screen, "Bob", "7654321")
        val failed = screen.getString(R.string.starry_add_contact_fail)
        StarryScreens.waitFor { lastToast() == failed }
        assertEquals(failed, lastToast())
        assertFalse(screen.isFinishing)
    }
}
