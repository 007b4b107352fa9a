package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.belnenex.api.FakeReceiver
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog
import org.junit.After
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

/** Finding and connecting a receiver: typed pin, typed errors, and a scanned code with a password. */
@RunWith(RobolectricTestRunner::class)
class FindDeviceActivityTest {
    private lateinit var receiver: FakeReceiver
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        receiver = FakeReceiver("Hub", "AB12CD34")
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
    }

    @After
    fun tearDown() {
        dropSdkLink()
        receiver.close()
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
    fun aTypedPinConnectsAndReturnsTheDeviceName() {
        receiver.replies["auth"] = "{\"result\":true}"
        val activity = open("BELNENEX_EMPTY_TYPE_NORMAL")
        typeAndConnect(activity, "ab12cd34")

        waitFor("the connected result") { activity.isFinishing }
        assertEquals(20, shadowOf(activity).resultCode)
        assertEquals("Hub", shadowOf(activity).resultIntent.getStringExtra("DEVICE_NAME"))
        assertEquals("AB12CD34", BelneNexPreferences.getInstance().belneNexPinCode)
        assertEquals("127.0.0.1", (app as CzurCloudApplication).belnenexViewModel1.currentIP)
        assertEquals("{\"cmd\":\"auth\",\"password\":\"AB12CD34\"}", receiver.received.last())
    }

    @Test
    fun shortInputAndUnknownPinShowTheInputError() {
        val activity = open("BELNENEX_EMPTY_TYPE_NORMAL")
        ShadowSettings.setCanDrawOverlays(false)
        val error = app.getString(R.string.belnenex_input_error)
        typeAndConnect(activity, "AB12")
        assertEquals(error, latestToastText())

        Thread.sleep(900) // the connect button takes one click per 800 ms
        org.robolectric.shadows.ShadowToast.reset()
        typeAndConnect(activity, "ZZZZZZZZ")
        waitFor("the pin error") { latestToastText() == error }
        assertFalse(activity.isFinishing)
        assertEquals("", BelneNexPreferences.getInstance().belneNexPinCode)
    }

    @Test
    fun aScannedReceiverThatWantsAPasswordAsksForTheCode() {
        receiver.replies["checkPassword"] = "{\"needPassword\":true}"
        receiver.replies["auth"] = "{\"result\":true}"
        val activity = open("BELNENEX_EMPTY_TYPE_SCAN")
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BelneNexScanActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(30, scan.requestCode)

        val scanner = Robolectric.buildActivity(BelneNexScanActivity::class.java, scan.intent).setup().get()
        scanner.onScanQRCodeSuccess("https://share/qr?127.0.0.1:8000&iplist=127.0.0.1&pincode=AB12CD34&devicename=Hub")
        waitFor("the scanner to close") { scanner.isFinishing }
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        waitFor("the pin dialog") { (ShadowDialog.getLatestDialog() as? MyInputDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MyInputDialog
        dialog.editText!!.setText("ab12cd34")
        dialog.findViewById<android.view.View>(R.id.button_yes)!!.performClick()

        waitFor("the connected result") { activity.isFinishing }
        assertEquals(20, shadowOf(activity).resultCode)
        assertEquals("AB12CD34", BelneNexPreferences.getInstance().getBelneNexPinCode("127.0.0.1"))
        assertNotNull((app as CzurCloudApplication).belnenexViewModel1.currentDevice)
    }
}
