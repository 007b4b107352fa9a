/*
 * Tests how BelneNexEmptyActivity, opened with the scan type, routes in three situations. It is
 * checked signed in with overlay, audio and Bluetooth allowed, then not signed in, then signed in
 * without overlay. Each test starts from Start.freshProcess with the first-entry flag off. Sticky
 * EventBus events are removed afterwards because the not-signed-in route leaves one behind. A
 * separate test checks that the shortcuts set up by the home screen lead to
 * ShortCutTrampolineActivity with the scan type.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.UpdateEvent
import com.meldenix.cloud.model.RegisterModel
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.home.IndexActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The shortcut / widget entry: routes by sign-in and permissions. */
@RunWith(RobolectricTestRunner::class)
class BelneNexEmptyActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Start.freshProcess()
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false)
    }

    @After
    fun tearDown() {
        // Sticky events stay on the default bus across tests unless removed.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Sets both the stored user and the login flag. The not-signed-in test runs its first half
     * before calling this.
     */
    private fun signIn() {
        val user = RegisterModel()
        user.id = "42"
        user.token = "t-1"
        UserPreferences.getInstance(app).setUser(user)
        UserPreferences.getInstance(app).setIsUserLogin(true)
    }

    /** As ShortCutTrampolineActivity forwards the widget's "scan" button. */
    private fun open() = Robolectric.buildActivity(
        BelneNexEmptyActivity::class.java,
        Intent(app, BelneNexEmptyActivity::class.java).putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN")
    ).setup().get()

    @Test
    fun aSignedInUserWithPermissionsGetsTheCastScreenWithTheType() {
        signIn()
        // app.onCreate runs after the user is stored and before the permissions are set.
        app.onCreate()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = open()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(BelneNexActivity::class.java.name, next.component!!.className)
        // The type extra is passed on unchanged to the cast screen.
        assertEquals("BELNENEX_EMPTY_TYPE_SCAN", next.getStringExtra("belnenexEmptyType"))
        assertFalse(BelneNexPreferences.getInstance().moreBtnVisible)
        // The entry screen finishes itself once it has handed over to the cast screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutSignInItGoesHomeAndWithoutOverlayItExplainsThePermissions() {
        app.onCreate()
        open()
        // Without sign-in the route is the home screen, plus a sticky SHORTCUT_JOIN_MEET_NOLOGIN
        // event left on the bus.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(IndexActivity::class.java.name, home.component!!.className)
        val sticky = EventBus.getDefault().getStickyEvent(UpdateEvent::class.java)
        assertEquals(EventType.SHORTCUT_JOIN_MEET_NOLOGIN, sticky.eventType)

        signIn()
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open()
        // Robolectric's nextStartedActivity removes what it returns, so the home intent read
        // earlier is gone. Null here means nothing new was started.
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The screen stays open behind the dialog so it can continue after the user answers.
        assertFalse(activity.isFinishing)
        val explain = app.getString(R.string.belnenex_mic_overlay_bt_permission_explain)
        assertEquals(explain, dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun theHomeScreenSetsUpTheLauncherShortcutsThatLeadHere() {
        openHome()
        val shortcuts = app.getSystemService(android.content.pm.ShortcutManager::class.java).dynamicShortcuts
        // The order of the ids is checked too, which is why shortcuts[0] below is the scan
        // shortcut.
        assertEquals(listOf("shortcut_scan", "shortcut_joinmeeting"), shortcuts.map { it.id })
        val scan = shortcuts[0].intent!!
        assertEquals(com.meldenix.cloud.ui.starry.livedatabus.ShortCutTrampolineActivity::class.java.name, scan.component!!.className)
        assertEquals("BELNENEX_EMPTY_TYPE_SCAN", scan.getStringExtra("belnenexEmptyType"))
    }
}
