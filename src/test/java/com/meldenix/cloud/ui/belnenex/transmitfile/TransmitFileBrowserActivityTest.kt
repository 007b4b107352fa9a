/*
 * Drives TransmitFileBrowserActivity into TransmitChildFileBrowserActivity against FakeShareServer
 * or a closed port. openFolder starts a fresh process and points the view model at the loopback
 * address. It then clicks the download root tile and builds the child screen from the intent that
 * click started. One test expects two listed entries and a getFileList GET whose File-Path header
 * is the root type in Base64. The other expects the network error text when nothing listens.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Browsing the receiver's shared folders: a root tile lists its files; an unreachable receiver says so. */
@RunWith(RobolectricTestRunner::class)
class TransmitFileBrowserActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openFolder(): android.app.Activity {
        Start.freshProcess()
        app.onCreate()
        (app as CzurCloudApplication).belnenexViewModel1.currentIP = "127.0.0.1"
        val roots = Robolectric.buildActivity(TransmitFileBrowserActivity::class.java).setup().get()
        roots.findViewById<View>(R.id.download_file_cl).performClick()
        val child = shadowOf(app).nextStartedActivity
        // The rootType extra tells the child screen which root to list; its request header is
        // checked against the same value.
        assertEquals("Root-Download", child.getStringExtra("rootType"))
        val folder = Robolectric.buildActivity(TransmitChildFileBrowserActivity::class.java, child).setup().get()
        // a finished download closes the root screen
        EventBus.getDefault().post("allDownloadDone")
        assertTrue(roots.isFinishing)
        return folder
    }

    @Test
    fun aRootTileListsTheReceiversFiles() {
        val files = "[{\"name\":\"a.pdf\",\"absPath\":\"/Download/a.pdf\",\"fileSize\":3,\"dir\":false}," +
                "{\"name\":\"docs\",\"absPath\":\"/Download/docs\",\"dir\":true}]"
        // content holds the file list as a JSON string, so the list is JSON nested inside the JSON
        // body.
        FakeShareServer(com.google.gson.Gson().toJson(mapOf("code" to 200, "content" to files))).use { server ->
            val folder = openFolder()
            val list = folder.findViewById<RecyclerView>(R.id.file_browser_rv)
            waitFor("the file list") { list.adapter?.itemCount == 2 }
            val head = server.requests.first()
            assertTrue(head[0].startsWith("GET /api/starry/fileShare/getFileList"))
            // The header value is Base64, and decoded it must give the rootType, Root-Download.
            val path = head.first { it.startsWith("File-Path:") }.substringAfter(":").trim()
            assertEquals("Root-Download", String(Base64.decode(path, Base64.DEFAULT)))
        }
    }

    @Test
    fun anUnreachableReceiverShowsTheNetworkError() {
        // Binding port 0 and closing it at once gives a port with no listener, so the client's
        // connection is refused.
        val closed = java.net.ServerSocket(0).let { val p = it.localPort; it.close(); p }
        // Set by hand, since no FakeShareServer is made here to set it.
        com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient.successPort = closed.toLong()
        val folder = openFolder()
        val status = folder.findViewById<TextView>(R.id.file_browser_folder_status_tv)
        waitFor("the error") { status.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.belnenex_error_net_str), status.text.toString())
    }
}
