/*
 * Robolectric tests of BelneNexActivity against a receiver that Standin starts once for the whole
 * class. BelneNexReceiver records each message it gets in received and each uploaded path in
 * uploads. Every test begins with Start.freshProcess and a new app.onCreate, with overlay drawing
 * and audio allowed. tearDown destroys every controller kept in screens, drops the SDK link,
 * dismisses the transfer dialogs and clears standin.data. The cast helper holds the order a cast
 * needs: a connected screen, a checked tap on play, the consent result for request 100 delivered
 * while paused, then a wait for the receiver.
 */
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
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileDownloadActivity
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
    /**
     * Controllers listed here are taken down in tearDown. A test that destroys a screen itself
     * either removes it from the list or never adds it, as with uploading.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    /**
     * This is a getter, not a stored value, so each use reads the Application current at that
     * moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // One receiver serves every test in the class. Its recorded collections are cleared in
        // setUp rather than by restarting it.
        @BeforeClass @JvmStatic fun startReceiver() = Standin.start()
        @AfterClass @JvmStatic fun stopReceiver() = Standin.stop()
    }

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        // Cleared for each test because the receiver and its records outlive individual tests.
        BelneNexReceiver.received.clear()
        BelneNexReceiver.uploads.clear()
        // Overlay drawing is allowed by default. The disconnected-play test turns it off inside
        // its own body.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // the screens' collectors of the heartbeat flows end with them, the browsers leave the event bus
        screens.forEach { it.pause().stop().destroy() }
        dropSdkLink()
        // the transfer dialogs are one per process: one left showing would silence the next test's
        com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager.dismissAllDialog()
        // The download test points this property at its own data folder, so it is cleared even if
        // that test fails.
        System.clearProperty("standin.data")
    }

    /** The transfer tiles act on what the screen's onResume learnt from the receiver (upload, then its share's functions). */
    private fun waitForShareSupport(activity: BelneNexActivity) {
        // ViewModelProvider scoped to the activity returns the activity's own BelneNexViewModel,
        // so the flags read here are the ones the screen set.
        val vm = androidx.lifecycle.ViewModelProvider(activity).get(com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexViewModel::class.java)
        waitFor("the share's support flags") { vm.uploadSupport && vm.downloadSupport }
    }

    /** As BelneNexEmptyActivity opens it. */
    private fun open() = Robolectric.buildActivity(
        BelneNexActivity::class.java,
        Intent(app, BelneNexActivity::class.java).putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_FIND")
    ).setup().also { screens.add(it) }

    /**
     * Links the SDK to the receiver directly, without any screen, for a test that needs a device
     * before the cast screen opens. onError leaves connected as null, so the wait on it does not
     * pass.
     */
    private fun connectSdk() {
        var connected: Device? = null
        BelneNexAPI.init(app).device().connectDevice(Standin.ip(), object : ConnectDeviceCallback {
            override fun onSuccess(device: Device) { connected = device }
            override fun onError(e: BelneNexException) {}
        })
        waitFor("the SDK link") { connected != null }
    }

    /** A tap on play (as a finger, on an enabled button), the consent granted, until the receiver takes the cast. */
    private fun cast(screen: org.robolectric.android.controller.ActivityController<BelneNexActivity>) = screen.also {
        Thread.sleep(900)
        // Robolectric's checkedPerformClick throws if the view is not shown or not enabled, so a
        // disabled play button fails here instead of being clicked silently.
        shadowOf(it.get().findViewById<View>(R.id.belnenex_mid_btn_play)).checkedPerformClick()
        val consent = shadowOf(it.get()).nextStartedActivityForResult
        // 100 is the request code the screen uses for consent. The refused-consent test expects
        // the same code the second time.
        assertEquals(100, consent.requestCode)
        // The result is delivered while the screen is paused and followed by resume, as when the
        // consent dialog covered it.
        it.pause()
        shadowOf(it.get()).receiveResult(consent.intent, Activity.RESULT_OK, consentData())
        it.resume()
        // Start.services is called inside the condition, so it runs on every check until
        // belnenexIsRunning becomes true.
        waitFor("the receiver to take the cast") { Start.services(); BelneNexActivity.belnenexIsRunning }
    }

    @Test
    fun aCastFromTheTileKeepsRunningPastTenSecondsTheBrushDrawsOverItAndTheDocumentButtonUploads() {
        val cast = cast(connectedFromTile().also { screens.add(it) })
        val activity = cast.get()
        // The first evidence of the cast is a castRequest message recorded by the receiver.
        assertTrue(BelneNexReceiver.received.any { it.contains("\"castRequest\"") })

        // The end time is now plus 10,500 ms and the wait allows 12,000 ms, leaving 1.5 s of
        // margin. After that the cast must still run with no stopMirror message received.
        val end = System.currentTimeMillis() + 10_500
        waitFor("10.5 s of casting", 12_000) { Start.services(); System.currentTimeMillis() > end }
        assertTrue(BelneNexActivity.belnenexIsRunning)
        assertTrue(BelneNexAPI.init(app).screen().isScreenMirroring)
        assertFalse(BelneNexReceiver.received.any { it.contains("\"stopMirror\"") })

        // fullscreen opens the brush; a colour from its palette, then a stroke over the cast
        activity.findViewById<View>(R.id.belnenex_fullscreen_iv).performClick()
        activity.findViewById<View>(R.id.belnenex_paint_iv).performClick()
        // ShadowWindowManagerImpl.views lists the views added through the window manager. The
        // brush palette and the drawing surface are found there, not in the activity's layout.
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
            app.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager).views
        windows.first { it.findViewById<View>(R.id.red) != null }.findViewById<View>(R.id.red).performClick()
        val paint = windows.first { it.findViewById<View>(R.id.paint_view) != null }.findViewById<View>(R.id.paint_view)
        waitFor("the drawing surface") { paint.visibility == View.VISIBLE }
        // One stroke at y 40 from x 10 through 60 to 120. Each event must be consumed, which
        // dispatchTouchEvent reports as true.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)) {
            assertTrue(paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)))
        }

        // the document button's picker hands over two files, which reach the receiver
        activity.findViewById<View>(R.id.belnenex_main_bottom_doc_ll).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedFiles("slides.pdf", "sheet.xlsx"))
        // The upload screen is built from the intent the screen started after receiving the picked
        // files.
        Robolectric.buildActivity(TransmitFileUpLoadActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().also { screens.add(it) }
        // Uploads are keyed Root-Share/ plus the file name. Both keys must be present within the
        // 20 s limit.
        waitFor("both uploads", 20_000) { BelneNexReceiver.uploads.keys == setOf("Root-Share/slides.pdf", "Root-Share/sheet.xlsx") }
        // The cast is checked again after the uploads to show they did not stop it.
        assertTrue(BelneNexActivity.belnenexIsRunning)
    }

    @Test
    fun twoUploadedFilesShowInTheReceiversList() {
        val cast = connectedFromTile().also { screens.add(it) }
        val activity = cast.get()
        // The transfer tiles only act once the upload and download support flags are set, so the
        // test waits for them before tapping.
        waitForShareSupport(activity)
        activity.findViewById<View>(R.id.belnenex_transmit_upload_file_cl).performClick()
        passVerifyCode()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedFiles("notes.txt", "plan.txt"))
        val upload = shadowOf(activity).nextStartedActivityForResult
        // 778 is the request code for the upload screen started after the picker result.
        assertEquals(778, upload.requestCode)
        val uploading = Robolectric.buildActivity(TransmitFileUpLoadActivity::class.java, upload.intent).setup()
        waitFor("both uploads", 20_000) { BelneNexReceiver.uploads.size == 2 }
        // This screen is destroyed here rather than kept in screens, because it is not needed for
        // the listing below.
        uploading.pause().stop().destroy()

        // the receiver's share folder lists them
        activity.findViewById<View>(R.id.belnenex_transmit_download_file_cl).performClick()
        val roots = Robolectric.buildActivity(TransmitFileBrowserActivity::class.java, startedScreen(TransmitFileBrowserActivity::class.java)).setup().also { screens.add(it) }.get()
        roots.findViewById<View>(R.id.czur_wma_cl).performClick()
        val folder = Robolectric.buildActivity(TransmitChildFileBrowserActivity::class.java, startedScreen(TransmitChildFileBrowserActivity::class.java)).setup().also { screens.add(it) }.get()
        val list = folder.findViewById<RecyclerView>(R.id.file_browser_rv)
        waitFor("the list") { list.adapter?.itemCount == 2 }
        val names = (list.adapter as com.meldenix.cloud.ui.belnenex.adapter.FileBrowserAdapter).getData().map { it.name }
        // Sorted before comparing, so the check does not depend on the order in which the receiver
        // lists files.
        assertEquals(listOf("notes.txt", "plan.txt"), names.sortedBy { it })
    }

    @Test
    fun aFileFromTheReceiversDataFolderIsDownloadedAndItsRowDeleted() {
        // The data folder holds belnenex/Root-Download/report.pdf, 3000 bytes long. The property
        // is set before connecting so the receiver lists this file.
        val data = java.nio.file.Files.createTempDirectory("belnenex").toFile()
        java.io.File(data, "belnenex/Root-Download").mkdirs()
        java.io.File(data, "belnenex/Root-Download/report.pdf").writeBytes(ByteArray(3000) { it.toByte() })
        System.setProperty("standin.data", data.path)
        val cast = connectedFromTile().also { screens.add(it) }
        val activity = cast.get()
        waitForShareSupport(activity)
        activity.findViewById<View>(R.id.belnenex_transmit_download_file_cl).performClick()
        passVerifyCode()
        val roots = Robolectric.buildActivity(TransmitFileBrowserActivity::class.java, startedScreen(TransmitFileBrowserActivity::class.java)).setup().also { screens.add(it) }.get()
        // This tile leads to the folder holding the one file, so the list below waits for exactly
        // 1 item.
        roots.findViewById<View>(R.id.download_file_cl).performClick()
        val folder = Robolectric.buildActivity(TransmitChildFileBrowserActivity::class.java, startedScreen(TransmitChildFileBrowserActivity::class.java)).setup().also { screens.add(it) }.get()
        val list = folder.findViewById<RecyclerView>(R.id.file_browser_rv)
        waitFor("the list") { list.adapter?.itemCount == 1 }
        // Plain ints used as MeasureSpecs carry zero mode bits, meaning UNSPECIFIED with sizes
        // 1000 and 2000. The layout call then fixes the bounds so child 0 exists.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // Row 0 is selected first, then start_tv starts the download of the selection.
        folder.findViewById<View>(R.id.start_tv).performClick()

        val downloading = Robolectric.buildActivity(TransmitFileDownloadActivity::class.java, startedScreen(TransmitFileDownloadActivity::class.java)).setup().also { screens.add(it) }
        val rows = downloading.get().findViewById<RecyclerView>(R.id.file_list_rv)
        val adapter = rows.adapter as com.meldenix.cloud.ui.belnenex.adapter.TransmitFileDownloadFileAdapter
        // The first row must reach DONE_DOWNLOAD within 15 s, and the receiver must have logged a
        // share download.
        waitFor("the download", 15_000) { adapter.getData().firstOrNull()?.status == com.meldenix.cloud.ui.belnenex.common.UploadFileEnum.DONE_DOWNLOAD }
        assertTrue(BelneNexReceiver.received.contains("share download"))

        rows.measure(1000, 2000)
        rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).findViewById<View>(R.id.delete_iv).performClick()
        // Delete first shows a reminder dialog, and only its positive button removes the row.
        transferDialog("the delete reminder").findViewById<View>(R.id.positive_button).performClick()
        waitFor("the row to go") { adapter.itemCount == 0 }
        // The folder is deleted only when the test gets this far. The property itself is cleared
        // in tearDown.
        data.deleteRecursively()
    }

    @Test
    fun playWithoutAReceiverSaysDisconnectedAndLeavingTheFinderClosesTheScreen() {
        val activity = open().get()
        val finder = shadowOf(activity).nextStartedActivityForResult
        // The finder returns code 20 with a device name, but this test never made an SDK link, so
        // play has no receiver to cast to.
        shadowOf(activity).receiveResult(finder.intent, 20, Intent().putExtra("DEVICE_NAME", "Hub"))
        ShadowSettings.setCanDrawOverlays(false)
        activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).performClick()
        assertEquals(app.getString(R.string.belnenex_disconnect_text), latestToastText())

        val other = open().get()
        val finder2 = shadowOf(other).nextStartedActivityForResult
        // A cancelled finder leaves no device, and the screen finishes itself.
        shadowOf(other).receiveResult(finder2.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(other.isFinishing)
    }

    @Test
    fun aClosedCastScreenAndItsFinderNoLongerHearNetworkChanges() {
        // Removed from screens because this test destroys both screens itself and then inspects
        // them.
        val cast = open().also { screens.remove(it) }
        val finder = Robolectric.buildActivity(FindDeviceActivity::class.java, shadowOf(cast.get()).nextStartedActivityForResult.intent).setup()
        finder.pause().stop().destroy()
        cast.pause().stop().destroy()
        // Checked by identity with ===, so a different object of the same class in the list does
        // not count as one of these screens.
        assertFalse(com.meldenix.cloud.ui.belnenex.utils.NetConnectListenerUtil.listenerList.any { it === cast.get() || it === finder.get() })
    }

    @Test
    fun aStoppedCastFromTheHeartbeatDropsTheDevice() {
        // The SDK link is made first so there is a connected device for the heartbeat change to
        // drop.
        connectSdk()
        val activity = open().get()
        val finder = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(finder.intent, 20, Intent().putExtra("DEVICE_NAME", "Hub"))
        // Emits 0 on castStatusChanged from MainScope, which runs on the main dispatcher. The test
        // name treats this value as a stopped cast.
        MainScope().launch { BelneNexHeartBeatService.castStatusChanged.emit(0) }
        // Both sides must show the drop: the receiver got a disconnect message, and the SDK no
        // longer reports a connected device.
        waitFor("the disconnect") {
            BelneNexReceiver.received.any { it.contains("\"disconnect\"") } && !BelneNexAPI.init(app).device().isDeviceConnect
        }
        assertFalse(activity.findViewById<android.view.View>(R.id.belnenex_mid_btn_play).isEnabled)
    }

    @Test
    fun afterARefusedConsentPlayAsksAgain() {
        val activity = connectedFromTile().also { screens.add(it) }.get()
        val play = activity.findViewById<View>(R.id.belnenex_mid_btn_play)
        Thread.sleep(900)
        shadowOf(play).checkedPerformClick()
        // Consent is refused. The second tap below must still start a new consent request.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Thread.sleep(900)
        shadowOf(play).checkedPerformClick()
        assertEquals(100, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun playStopsTheCastAndAfterTheCountdownTheTilesAndPlayAreBack() {
        val activity = cast(connectedFromTile().also { screens.add(it) }).get()
        Thread.sleep(900)
        shadowOf(activity.findViewById<View>(R.id.belnenex_mid_btn_play)).checkedPerformClick()
        // Playing again while casting stops the cast. The flag must clear and the receiver must
        // get stopMirror.
        waitFor("the stop") { !BelneNexActivity.belnenexIsRunning && BelneNexReceiver.received.any { it.contains("\"stopMirror\"") } }
        assertFalse(BelneNexAPI.init(app).screen().isScreenMirroring)
        // The tiles and play come back after a countdown, so the wait allows 12 s for both play
        // and the upload tile to be enabled.
        waitFor("the idle look", 12_000) {
            activity.findViewById<View>(R.id.belnenex_mid_btn_play).isEnabled && activity.findViewById<View>(R.id.belnenex_transmit_upload_file_cl).isEnabled
        }
    }

    @Test
    fun aCastKeepsRunningAfterTheUploadScreenAndAfterHome() {
        val cast = cast(connectedFromTile().also { screens.add(it) })
        val activity = cast.get()
        // the video button's picker, then the upload screen, then back
        activity.findViewById<View>(R.id.belnenex_main_bottom_vdo_ll).performClick()
        // Paused before the picker result is delivered, as when the picker covered the screen.
        cast.pause()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, pickedFiles("clip.mp4"))
        val upload = Robolectric.buildActivity(TransmitFileUpLoadActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        waitFor("the upload", 20_000) { BelneNexReceiver.uploads.isNotEmpty() }
        upload.pause().stop().destroy()
        cast.resume()
        // Home, then back
        cast.pause().stop().restart().start().resume()
        // The cast must still run after 9 s in front, checked within an 11 s limit.
        val end = System.currentTimeMillis() + 9_000
        waitFor("9 s back in front", 11_000) { Start.services(); System.currentTimeMillis() > end }
        assertTrue(BelneNexActivity.belnenexIsRunning && BelneNexAPI.init(app).screen().isScreenMirroring)
    }

    @Test
    fun aDisconnectOpensTheFinderFromWhichANewConnectionCastsAgain() {
        val cast = connectedFromTile().also { screens.add(it) }
        val activity = cast.get()
        Thread.sleep(900)
        activity.findViewById<View>(R.id.belnenex_disconnect_cl).performClick()
        val find = shadowOf(activity).nextStartedActivityForResult
        // 779 is the request code for the finder started by disconnect.
        assertEquals(779, find.requestCode)
        cast.pause()
        val finder = Robolectric.buildActivity(FindDeviceActivity::class.java, find.intent).setup().get()
        connectInFinder(finder)
        // The finder's own result code and intent are passed back unchanged, as the system would
        // deliver them.
        shadowOf(activity).receiveResult(find.intent, shadowOf(finder).resultCode, shadowOf(finder).resultIntent)
        cast.resume()
        // The cast helper runs again on the same controller, so the whole consent flow must work
        // after reconnecting.
        cast(cast)
    }
}
