/*
 * Tests FindDeviceActivity against the local receiver that Standin.start() runs once for the whole
 * class. Each test starts from reset process state with the overlay, audio, camera and vibrate
 * rights, and ends by dropping the SDK link. Connection tests type or scan the receiver's pin.
 * They then read the finder's result code 20, its DEVICE_NAME extra, the pin kept in
 * BelneNexPreferences and the application's belnenexViewModel1. Error tests take the overlay right
 * back first, so their toasts can be read.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import standin.BelneNexReceiver
import standin.Standin

/** Finding and connecting the (stand-in) receiver: from the tile, typed pin, typed errors, and a scanned code. */
@RunWith(RobolectricTestRunner::class)
class FindDeviceActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read from the receiver on each use.
     */
    private val pin get() = BelneNexReceiver.pin()

    companion object {
        // Static through @JvmStatic, as JUnit requires for class-level hooks, so one receiver
        // serves every test.
        @BeforeClass @JvmStatic fun startReceiver() = Standin.start()
        @AfterClass @JvmStatic fun stopReceiver() = Standin.stop()
    }

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        // Cleared so checks on the last message see only this test's traffic.
        BelneNexReceiver.received.clear()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
    }

    @After
    fun tearDown() {
        // @After also runs when a test fails, so a link left open never reaches the next test.
        dropSdkLink()
    }

    /** As BelneNexActivity opens it (request 779) with the type it was given. */
    private fun open(type: String) = Robolectric.buildActivity(
        FindDeviceActivity::class.java,
        Intent(app, FindDeviceActivity::class.java).putExtra("belnenexEmptyType", type)
    ).setup().get()

    private fun typeAndConnect(activity: FindDeviceActivity, text: String) {
        activity.findViewById<EditText>(R.id.belnenex_pincode).setText(text)
        activity.findViewById<android.view.View>(R.id.belnenex_connect).performClick()
    }

    @Test
    fun theTileOpensTheFinderWhichFindsTheReceiverRefusesAWrongPasswordAndConnects() {
        val (cast, finder) = openFromTile()
        networkUp()
        val list = finder.findViewById<android.widget.ListView>(R.id.lv_devices_list)
        waitFor("the receiver in the list") { list.adapter.count > 0 }
        // The first entry must be the receiver itself, matched by name.
        assertEquals(BelneNexReceiver.name(), (list.adapter.getItem(0) as com.belnenex.api.bean.Device).name)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        val dialog = pinDialog()
        ShadowSettings.setCanDrawOverlays(false) // toasts as plain toasts again
        // Eight characters but not the pin: the finder shows the pincode error and stays open.
        dialog.editText!!.setText("00000000")
        dialog.findViewById<android.view.View>(R.id.button_yes)!!.performClick()
        waitFor("the refusal") { latestToastText() == app.getString(R.string.belnenex_pincode_error) }
        assertFalse(finder.isFinishing)

        // The pin is typed in lower case, yet the stored value checked below must equal pin() as
        // the receiver gives it.
        dialog.editText!!.setText(pin.lowercase())
        dialog.findViewById<android.view.View>(R.id.button_yes)!!.performClick()
        waitFor("the connected result") { finder.isFinishing }
        assertEquals(20, shadowOf(finder).resultCode)
        assertEquals(BelneNexReceiver.name(), shadowOf(finder).resultIntent.getStringExtra("DEVICE_NAME"))
        // Stored under the receiver's IP, read back through getBelneNexPinCode(ip).
        assertEquals(pin, BelneNexPreferences.getInstance().getBelneNexPinCode(Standin.ip()))
        assertEquals(Standin.ip(), (app as CzurCloudApplication).belnenexViewModel1.currentIP)
        // openFromTile left the cast screen paused, so it is ended here.
        cast.stop().destroy()
    }

    @Test
    fun aTypedPinRightAfterTheSearchRestartsConnectsAndReturnsTheDeviceName() {
        val activity = open("BELNENEX_EMPTY_TYPE_NORMAL")
        networkUp() // the search restarts: it stops at once and starts again a second later
        // One idle runs the immediate stop, and the typing happens before the delayed restart.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        typeAndConnect(activity, pin.lowercase())

        waitFor("the connected result") { activity.isFinishing }
        assertEquals(20, shadowOf(activity).resultCode)
        assertEquals(BelneNexReceiver.name(), shadowOf(activity).resultIntent.getStringExtra("DEVICE_NAME"))
        // Read without an IP, unlike the tile test.
        assertEquals(pin, BelneNexPreferences.getInstance().belneNexPinCode)
        assertEquals(Standin.ip(), (app as CzurCloudApplication).belnenexViewModel1.currentIP)
        // The last command the receiver got must be auth, with the pin in its original case.
        assertEquals("{\"cmd\":\"auth\",\"password\":\"$pin\"}", BelneNexReceiver.received.last { it.contains("\"cmd\"") })
    }

    @Test
    fun shortInputAndUnknownPinShowTheInputError() {
        val activity = open("BELNENEX_EMPTY_TYPE_NORMAL")
        ShadowSettings.setCanDrawOverlays(false)
        val error = app.getString(R.string.belnenex_input_error)
        // Four characters: the input error is shown at once, with no wait.
        typeAndConnect(activity, "AB12")
        assertEquals(error, latestToastText())

        Thread.sleep(900) // the connect button takes one click per 800 ms
        // Reset so the earlier toast cannot satisfy the wait below.
        org.robolectric.shadows.ShadowToast.reset()
        typeAndConnect(activity, "ZZZZZZZZ")
        waitFor("the pin error") { latestToastText() == error }
        assertFalse(activity.isFinishing)
        assertEquals("", BelneNexPreferences.getInstance().belneNexPinCode)
    }

    /** On Android 10 and later too, a Wi-Fi that never joins is reported as failed after ten seconds. */
    @Test
    fun aWifiThatNeverJoinsIsReportedAsFailedAfterTenSeconds() {
        val results = mutableListOf<Boolean>()
        WifiUtils.getInstance(app).connectWiFi("Room1", "password1") { results.add(it) }
        // Advancing the main looper 10 s must fire the callback exactly once, with false.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(false), results)
    }

    @Test
    fun aScannedReceiverThatWantsAPasswordAsksForTheCode() {
        val activity = open("BELNENEX_EMPTY_TYPE_SCAN")
        // The SCAN type makes the finder start the scanner for a result as soon as it is set up.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BelneNexScanActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(30, scan.requestCode)

        val scanner = Robolectric.buildActivity(BelneNexScanActivity::class.java, scan.intent).setup().get()
        // A code carrying ip:port, iplist, pincode and devicename, unlike the one
        // BelneNexScanActivityTest refuses.
        scanner.onScanQRCodeSuccess("https://share/qr?${Standin.ip()}:8000&iplist=${Standin.ip()}&pincode=$pin&devicename=Hub")
        waitFor("the scanner to close") { scanner.isFinishing }
        // Hands the scanner's result back to the finder, as Android would.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        waitFor("the pin dialog") { (ShadowDialog.getLatestDialog() as? MyInputDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MyInputDialog
        dialog.editText!!.setText(pin.lowercase())
        dialog.findViewById<android.view.View>(R.id.button_yes)!!.performClick()

        waitFor("the connected result") { activity.isFinishing }
        assertEquals(20, shadowOf(activity).resultCode)
        assertEquals(pin, BelneNexPreferences.getInstance().getBelneNexPinCode(Standin.ip()))
        // A scanned connect must also leave a current device in the view model.
        assertNotNull((app as CzurCloudApplication).belnenexViewModel1.currentDevice)
    }
}
