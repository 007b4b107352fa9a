/*
 * Registers one fixed notification channel with the system notification manager and returns its
 * id, so callers can build notifications posted to it. The public entry point passes straight
 * through to the channel-creating method, so repeated calls register the same id again.
 */
package com.meldenix.cloud.ui.starry.meeting.screensharing;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

public class NotificationHelper {

    public static String generateChannelId(Context context, int notificationId) {
        return createNotificationChannel(context, notificationId);
    }

    @NonNull
    @TargetApi(26)
    private static String createNotificationChannel(Context context, int notificationId) {
        String channelId = "generic_noti";
        // The id of the channel.
        String channelName = "Generic";
        // The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_NONE;
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelName, importance);
        // Private lockscreen visibility hides the notification's content on a secure lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }
}
