package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.FakeReceiver
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The cast screen: it opens the finder, takes the connected device, and starts or drops the cast. */
@RunWith(RobolectricTestRunner::class)
class BelneNexActivityTest {
    private lateinit var receiver: FakeReceiver
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<BelneNexActivity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        receiver = FakeReceiver("Hub", "AB12CD34")
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // the screens' collectors of the heartbeat flows end with them
        screens.forEach { it.pause().stop().destroy() }
        dropSdkLink()
        BelneNexHeartBeatService.stopHeartBeat()
        receiver.close()
    }

    /** As BelneNexEmptyActivity opens it. */
    private fun open() = Robolectric.buildActivity(
        BelneNexActivity::class.java,
        Intent(app, BelneNexActivity::class.java).putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_FIND")
    ).setup().also { screens.add(it) }

    private fun connectSdk() {
        var connected: Device? = null
        BelneNexAPI.init(app).device().connectDevice("127.0.0.1", object : ConnectDeviceCallback {
            override fun onSuccess(device: Device) { connected = device }
            override fun onError(e: BelneNexException) {}
        })
        waitFor("the SDK link") { connected != null }
    }

    @Test
    fun theFoundDeviceIsShownAndPlayAsksForTheScreenCapture() {
        val activity = open().get()
        val finder = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FindDeviceActivity::class.java.name, finder.intent.component!!.className)
        assertEquals(779, finder.requestCode)
        assertEquals("BELNENEX_EMPTY_TYPE_FIND", finder.intent.getStringExtra("belnenexEmptyType"))

        connectSdk()
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(activity).receiveResult(finder.intent, 20, Intent().putExtra("DEVICE_NAME", "Hub"))
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.belnenex_notification_permission_explain),
            ask.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("Hub", activity.findViewById<TextView>(R.id.belnenex_device_name_tv).text.toString())
        waitFor("the heartbeat service") {
            shadowOf(app).peekNextStartedService()?.component?.className == BelneNexHeartBeatService::class.java.name
        }
        assertTrue(receiver.received.any { it.contains("\"clientName\"") })

        Thread.sleep(900)
        activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100, consent.requestCode)
        assertFalse(activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).isEnabled)
    }

    @Test
    fun playWithoutAReceiverSaysDisconnectedAndLeavingTheFinderClosesTheScreen() {
        val activity = open().get()
        val finder = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(finder.intent, 20, Intent().putExtra("DEVICE_NAME", "Hub"))
        ShadowSettings.setCanDrawOverlays(false)
        activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).performClick()
        assertEquals(app.getString(R.string.belnenex_disconnect_text), latestToastText())

        val other = open().get()
        val finder2 = shadowOf(other).nextStartedActivityForResult
        shadowOf(other).receiveResult(finder2.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(other.isFinishing)
    }

    @Test
    fun aStoppedCastFromTheHeartbeatDropsTheDevice() {
        connectSdk()
        val activity = open().get()
        val finder = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(finder.intent, 20, Intent().putExtra("DEVICE_NAME", "Hub"))
        MainScope().launch { BelneNexHeartBeatService.castStatusChanged.emit(0) }
        waitFor("the disconnect") {
            receiver.received.any { it.contains("\"disconnect\"") } && !BelneNexAPI.init(app).device().isDeviceConnect
        }
        assertFalse(activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).isEnabled)
    }
}
