/*
 * MediaProjectFgService is driven through create and a first start command, and must then show a
 * foreground notification on a channel it has also registered with the notification manager. The
 * notification's text must be the app name. After the service is destroyed, it must no longer be
 * in the foreground.
 */
package com.meldenix.cloud.ui.starry.meeting.screensharing

import android.app.NotificationManager
import android.content.Context
import com.meldenix.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaProjectFgServiceTest {

    @Test
    fun screenSharingRunsInTheForegroundUntilItStops() {
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        val controller = Robolectric.buildService(MediaProjectFgService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("CZUR", notification.channelId)
        assertEquals(service.getString(R.string.app_name), shadowOf(notification).contentText)
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("CZUR"))

        // destroy() runs onDestroy, after which the shadow must report that foreground mode has
        // ended.
        controller.destroy()
        assertEquals(true, shadowOf(service).isForegroundStopped)
    }
}
