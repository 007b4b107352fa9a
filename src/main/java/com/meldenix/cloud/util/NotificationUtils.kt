/*
 * Builds a silent background notification for callers to post, and posts a full-screen incoming
 * video-call alert. Both paths point their PendingIntent at BlankActivityForNotification and
 * register their channel on every call before building. On Android 13 and later, the two check
 * methods first test whether notifications are enabled and, if not, request POST_NOTIFICATIONS
 * through PermissionUtils. checkAndShowNotification then posts the call alert through
 * fullScreenNotify, either at once or only from the grant callback. A later alert reuses the same
 * fixed id and replaces the earlier one.
 */
package com.meldenix.cloud.util

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForNotification

import kotlin.jvm.JvmStatic

object NotificationUtils {
    /**
     * Request code for getNotification's PendingIntent; it differs from the 0 used in
     * fullScreenNotify, so the two PendingIntents for the same activity stay distinct.
     */
    const val MESSAGE_ID=1

    /**
     * 以太镜后台
     */
    const val STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND_ID=1230

    /**
     * Builds but does not post. It also registers the low-importance, silent "com.meldenix.cloud"
     * channel for this notification.
     */
    @JvmStatic
    fun getNotification(context: Context):Notification{
        // The NEW_TASK flag lets the activity start when the context is not an activity.
        val notificationIntent = Intent(context, BlankActivityForNotification::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older releases use FLAG_UPDATE_CURRENT, which replaces the extras of a
        // matching existing PendingIntent.
        val pendingIntent: PendingIntent = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context,
                MESSAGE_ID,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }else{
            PendingIntent.getActivity(context,
                MESSAGE_ID,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        var channel: NotificationChannel? = null
        val channelId = "com.meldenix.cloud"
        val channelName: CharSequence = context.getString(R.string.background)
        val importance = NotificationManager.IMPORTANCE_LOW
        // Calling this again for an existing id keeps the user's settings, so importance, badge,
        // vibration and sound set here only take effect when the channel is first created.
        channel = NotificationChannel(channelId, channelName, importance)
        channel.setShowBadge(false)
        channel.enableVibration(false)
        channel.setSound(null, null)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // The channel is set through setChannelId rather than the Builder constructor; without a
        // channel the notification would not show on Android 8 and later.
        val notification = NotificationCompat.Builder(context)
            .setChannelId(channelId)
            .setContentTitle(context.getString(R.string.aura_mate_title))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.small_icon)
            .setContentIntent(pendingIntent)
            .build()

        // The notification is returned without being posted, so the caller chooses the id or
        // service it is attached to.
        return notification
    }

    /**
     * Does nothing below Android 13, where POST_NOTIFICATIONS is not a runtime permission. Both
     * callbacks only log, so unlike checkAndShowNotification nothing is posted after a grant.
     */
    @JvmStatic
    fun checkAndShowNotificationPermssion(context: Context){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            var  notificationManager=context.getSystemService(NotificationManager::class.java)
            var notificationsEnabled= notificationManager.areNotificationsEnabled()
            LogUtils.i("NotificationUtils.checkAndShowNotificationPermssion.areNotificationsEnabled=$notificationsEnabled")
            if(!notificationsEnabled) {
                /**
                 * 通过系统方式，权限弹窗提醒
                 */
                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {
                            LogUtils.i("NotificationUtils.checkAndShowNotificationPermssion.onGranted.granted=$granted")
                        }
                        override fun onDenied(
                            deniedForever: List<String>,
                            denied: List<String>
                        ) {
                            LogUtils.i("NotificationUtils.checkAndShowNotificationPermssion.onDenied.deniedForever=$deniedForever,denied=$denied")
                        }
                    }).request()
            }
        }
    }

    /**
     * Posts the call alert at once if the OS is below Android 13 or notifications are already
     * enabled. Otherwise it asks for POST_NOTIFICATIONS and posts only after a grant, so a denial
     * drops the alert and leaves just a log entry.
     */
    @JvmStatic
    fun checkAndShowNotification(context: Context,nickname_from:String){
        /**
         * 判断是否需要权限
         */
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            /**
             * 检查是否通知权限已经打开
             */
            var  notificationManager=context.getSystemService(NotificationManager::class.java)
            var notificationsEnabled= notificationManager.areNotificationsEnabled()
            LogUtils.i("NotificationUtils.checkAndShowNotification.areNotificationsEnabled=$notificationsEnabled")
            if(!notificationsEnabled) {
                /**
                 * 通过系统方式，权限弹窗提醒
                 */
                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {
                            LogUtils.i("NotificationUtils.checkAndShowNotification.onGranted.granted=$granted")
                            // This runs after the user answers the permission dialog, so the alert
                            // appears only then.
                            fullScreenNotify(context,nickname_from)
                        }
                        override fun onDenied(
                            deniedForever: List<String>,
                            denied: List<String>
                        ) {
                            LogUtils.i("NotificationUtils.checkAndShowNotification.onDenied.deniedForever=$deniedForever,denied=$denied")
                        }
                    }).request()
            }else{
                fullScreenNotify(context,nickname_from)
            }
        }else{
            // Before Android 13 there is no runtime permission to request, so the alert is posted
            // straight away whatever the user's notification settings are.
            fullScreenNotify(context,nickname_from)
        }
    }

    /**
     * 全屏通知
     */
    private fun fullScreenNotify(context: Context,nickname_from: String){
        // The nickname is logged and then used unchanged as the start of the title.
        LogUtils.i("NotificationUtils.fullScreenNotify.nickname_from=${nickname_from}")
        // Unlike getNotification, this intent sets no NEW_TASK flag.
        val intent = Intent(context, BlankActivityForNotification::class.java)
        // Request code 0 keeps this PendingIntent apart from getNotification's, which uses
        // MESSAGE_ID (1), even though both target the same activity.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context,
                0,
                intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Uses its own high-importance channel so the call alert can pop up and sound.
        val callChannelId = "com.meldenix.cloud.call"
        // The channel's visible name is the same string that ends the alert title.
        val callChannel = NotificationChannel(callChannelId, context.getString(R.string.starry_request_video), NotificationManager.IMPORTANCE_HIGH)
        callChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(callChannel)
        val builder = NotificationCompat
            .Builder(context, callChannelId)
            .setSmallIcon(R.mipmap.small_icon)
            .setContentTitle(nickname_from+context.getString(R.string.starry_request_video))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setFullScreenIntent(pendingIntent,true)
        var notification=builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id makes a newer call alert replace one still showing instead of stacking
        // beside it.
        notificationManager.notify(STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND_ID, notification)
    }

}
