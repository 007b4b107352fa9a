/*
 * A started service that cannot be bound and, on Android Q and later, registers a high-importance
 * notification channel and moves itself into the foreground with a notification from onCreate.
 * onDestroy takes it out of the foreground and removes that notification. onStartCommand returns
 * START_NOT_STICKY, so the system does not recreate the service after killing it.
 */
package com.meldenix.cloud.ui.starry.meeting.screensharing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.meldenix.cloud.R

class MediaProjectFgService:Service() {

    override fun onCreate() {
        super.onCreate()
        // NotificationChannel and the foreground call only run on API 29 and above; on older
        // versions the service runs without a foreground notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createNotificationChannel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification, not only the foreground state.
        stopForeground(true)
    }

    private fun createNotificationChannel123() {
        val appName = getString(R.string.app_name)
        val notification = NotificationCompat.Builder(
            this,
            NotificationHelper.generateChannelId(application, 55431)
        )
            .setCategory(Notification.CATEGORY_CALL)
            .setContentTitle(appName)    // title for notification
            .setContentText(appName)    // message for notification
            .let {
                it.color = resources.getColor(R.color.black)
                it
            }
            .build()
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT // 设置常驻 Flag

        startForeground(55431, notification)
    }

    private fun createNotificationChannel() {
        Log.i("FgServiceLog", "createNotificationChannel")
        val appName = getString(R.string.app_name)

        // High importance lets notifications on this channel make sound and appear as heads-up.
        val importance = NotificationManager.IMPORTANCE_HIGH

        val notificationChannel = NotificationChannel("CZUR", appName, importance)

        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every onCreate; if a channel with this id already exists, the later call does
        // not change its importance, lights or vibration.
        notificationManager.createNotificationChannel(notificationChannel)
        // The builder's channel id must match the channel registered above, or on API 26+ the
        // notification is not posted.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "CZUR")
        val notification = notificationBuilder
            .setContentText(appName)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setChannelId("CZUR")
            .setWhen(System.currentTimeMillis())
            .build()
        // The notification has content text but no content title.
        startForeground(55431, notification)
    }


    override fun onBind(intent: Intent): IBinder? {
        // Returning null means binding is not supported; the service is only used in started mode.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY: if the process is killed, the service is not restarted until it is
        // started again explicitly.
        return START_NOT_STICKY
    }
}
