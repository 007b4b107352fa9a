/*
 * Starts collecting PaintController.isOpenPaint on the main scope before the activity exists, then
 * clicks the brush switch once. The test expects exactly one emitted value, false, and expects
 * "isShow" in the "brush" preferences to be false.
 */
package com.meldenix.cloud.ui.belnenex

import android.content.Context
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.view.PaintController
import com.meldenix.cloud.ui.belnenex.view.SwitchView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The brush setting: the switch is stored and handed to the brush. */
@RunWith(RobolectricTestRunner::class)
class BelneNexOpenPainActivityTest {

    @Test
    fun theSwitchIsStoredAndSentToTheBrush() {
        val app = RuntimeEnvironment.getApplication()
        val scope = MainScope()
        val sent = mutableListOf<Boolean>()
        // MainScope runs on the main looper, which waitFor keeps idling, so the collector sees the
        // emission while the test waits.
        scope.launch { PaintController.isOpenPaint.collect { sent.add(it) } }
        val screen = Robolectric.buildActivity(BelneNexOpenPainActivity::class.java).setup()
        val activity = screen.get()

        activity.findViewById<SwitchView>(R.id.belnenex_paint_switch).performClick()
        waitFor("the brush setting") { sent.isNotEmpty() }
        // A list compare, so a second emission would also fail the test.
        assertEquals(listOf(false), sent)
        // The default is true, so this fails both when the key was never written and when it holds
        // true.
        assertFalse(app.getSharedPreferences("brush", Context.MODE_PRIVATE).getBoolean("isShow", true))
        // The activity is taken down and the scope cancelled, so the collector does not outlive
        // the test.
        screen.pause().stop().destroy()
        scope.cancel()
    }
}
