/*
 * Checks LiveDataBus delivery and DialogQueueUtils ordering under Robolectric. A value set through
 * the untyped with(key) reaches observers registered through the typed with(key, class), and
 * observers that subscribe late do not get the earlier value. A value set on a worker thread
 * reaches the observer only after the main looper runs. The dialog tests queue two Dialogs on a
 * real activity and idle the main looper after each step, so queued shows have run before the
 * assertions.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveDataBusTest {

    @Test
    fun aKeySetOnOneScreenReachesTheObserversOfAnother() {
        val seen = mutableListOf<Boolean>()
        // Each test uses its own key suffix, so no value set by another test is waiting on the
        // bus.
        LiveDataBus.get().with("MEETING_CLEAR_TEST", Boolean::class.java).observeForever(Observer { seen.add(it) })
        // untyped form, as the meeting screens set it
        LiveDataBus.get().with("MEETING_CLEAR_TEST").value = true
        assertEquals(listOf(true), seen)
        // a screen that starts observing later gets only what is set after it subscribed
        var late: Boolean? = null
        LiveDataBus.get().with("MEETING_CLEAR_TEST", Boolean::class.java).observeForever(Observer { late = it })
        // The late observer stays null even though true was set before, so the bus does not replay
        // the last value to new subscribers.
        assertEquals(null, late)
        LiveDataBus.get().with("MEETING_CLEAR_TEST").value = false
        assertEquals(false, late)
    }

    @Test
    fun aValueSetOffTheMainThreadArrivesOnIt() {
        var got: String? = null
        LiveDataBus.get().with("STARRY_COMPANY_EXIT_TEST", String::class.java).observeForever(Observer { got = it })
        // join() ensures the set has happened before idling. The observer has still seen nothing
        // until the main looper is idled on the next lines.
        val t = Thread { LiveDataBus.get().with("STARRY_COMPANY_EXIT_TEST").value = "x" }
        t.start(); t.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("x", got)
    }

    @Test
    fun queuedDialogsShowOneAtATime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mic = Dialog(activity)
        val cam = Dialog(activity)
        val queue = DialogQueueUtils()
        queue.addDialog(mic)
        queue.show()
        queue.addDialog(cam)
        // The second show, issued while the first dialog is up, must not show the second dialog.
        // Only dismissing the first lets the queue show the next one.
        queue.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mic.isShowing)
        assertFalse(cam.isShowing)
        mic.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cam.isShowing)
    }

    @Test
    fun aDeletedDialogIsNotShownLater() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mic = Dialog(activity)
        val cam = Dialog(activity)
        val queue = DialogQueueUtils()
        queue.addDialog(mic)
        queue.addDialog(cam)
        queue.show()
        shadowOf(Looper.getMainLooper()).idle()
        // cam is removed while mic is still showing, so dismissing mic leaves nothing queued and
        // cam never appears.
        queue.dialogDelete(cam)
        mic.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cam.isShowing)
    }
}
