/*
 * Starts TransmitFileUpLoadActivity with one picked file while no FakeShareServer runs, and
 * expects a dialog with the transmit_connect_error message.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Uploading picked files: with the receiver's file server unreachable the user is offered a reconnect. */
@RunWith(RobolectricTestRunner::class)
class TransmitFileUpLoadActivityTest {

    @Test
    fun anUnreachableReceiverOffersToReconnect() {
        val app = RuntimeEnvironment.getApplication()
        Start.freshProcess()
        app.onCreate()
        (app as CzurCloudApplication).belnenexViewModel1.currentIP = "127.0.0.1"
        // A real file in the app's files directory, so its file URI can be opened and read.
        val file = File(app.filesDir, "notes.txt").apply { writeText("hello") }
        // as BelneNexActivity hands over the picked files
        val intent = Intent(app, TransmitFileUpLoadActivity::class.java)
            .putParcelableArrayListExtra("fileList", arrayListOf(Uri.fromFile(file)))
        val screen = Robolectric.buildActivity(TransmitFileUpLoadActivity::class.java, intent).setup()

        // Given 15 seconds, since the dialog can only follow a failed connection attempt.
        waitFor("the reconnect dialog", 15_000) {
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.transmit_connect_error),
            dialog.findViewById<TextView>(R.id.message).text.toString())
        dialog.dismiss()
        // Takes the activity through the rest of its lifecycle once the dialog is dismissed.
        screen.pause().stop().destroy()
    }
}
