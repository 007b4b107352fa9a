package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitChildFileBrowserActivity
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileBrowserActivity
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileUpLoadActivity
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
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
import standin.BelneNexReceiver
import standin.Standin

/** The cast screen: it opens the finder, takes the connected device, casts to the (stand-in) receiver and shares files with it. */
@RunWith(RobolectricTestRunner::class)
class BelneNexActivityTest {
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<BelneNexActivity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass @JvmStatic fun startReceiver() = Standin.start()
        @AfterClass @JvmStatic fun stopReceiver() = Standin.stop()
    }

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        BelneNexReceiver.received.clear()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // the screens' collectors of the heartbeat flows end with them
        screens.forEach { it.pause().stop().destroy() }
        dropSdkLink()
        BelneNexHeartBeatService.stopHeartBeat()
    }

    /** As BelneNexEmptyActivity opens it. */
    private fun open() = Robolectric.buildActivity(
        BelneNexActivity::class.java,
        Intent(app, BelneNexActivity::class.java).putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_FIND")
    ).setup().also { screens.add(it) }

    private fun connectSdk() {
        var connected: Device? = null
        BelneNexAPI.init(app).device().connectDevice(Standin.ip(), object : ConnectDeviceCallback {
            override fun onSuccess(device: Device) { connected = device }
            override fun onError(e: BelneNexException) {}
        })
        waitFor("the SDK link") { connected != null }
    }

    @Test
    fun aCastFromTheTileKeepsRunningPastTenSecondsAndTheBrushDrawsOverIt() {
        val cast = connectedFromTile().also { screens.add(it) }
        val activity = cast.get()
        Thread.sleep(900)
        activity.findViewById<View>(R.id.belnenex_mid_btn_play).performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100, consent.requestCode)
        cast.pause()
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, consentData())
        cast.resume()
        waitFor("the receiver to take the cast") { Start.services(); BelneNexActivity.belnenexIsRunning }
        assertTrue(BelneNexReceiver.received.any { it.contains("\"castRequest\"") })

        val end = System.currentTimeMillis() + 10_500
        waitFor("10.5 s of casting", 12_000) { Start.services(); System.currentTimeMillis() > end }
        assertTrue(BelneNexActivity.belnenexIsRunning)
        assertTrue(BelneNexAPI.init(app).screen().isScreenMirroring)
        assertFalse(BelneNexReceiver.received.any { it.contains("\"stopMirror\"") })

        // fullscreen opens the brush; a colour from its palette, then a stroke over the cast
        activity.findViewById<View>(R.id.belnenex_fullscreen_iv).performClick()
        activity.findViewById<View>(R.id.belnenex_paint_iv).performClick()
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
            app.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager).views
        windows.first { it.findViewById<View>(R.id.red) != null }.findViewById<View>(R.id.red).performClick()
        val paint = windows.first { it.findViewById<View>(R.id.paint_view) != null }.findViewById<View>(R.id.paint_view)
        waitFor("the drawing surface") { paint.visibility == View.VISIBLE }
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)) {
            assertTrue(paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)))
        }
        assertTrue(BelneNexActivity.belnenexIsRunning)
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
            BelneNexReceiver.received.any { it.contains("\"disconnect\"") } && !BelneNexAPI.init(app).device().isDeviceConnect
        }
        assertFalse(activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).isEnabled)
    }
}
