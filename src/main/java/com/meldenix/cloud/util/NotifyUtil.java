/*
 * Builds a notification from the given texts, icon and intent and posts it through the system
 * NotificationManager under the id fixed at construction. On Android 8 and later the channel must
 * already exist, or the system does not show the notification.
 */
package com.meldenix.cloud.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Posts one notification under its own id on the AuraMate channel ("aura_mate_device", made by
 * VendorPushTask.init).
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "aura_mate_device";

    private final Context context;
    /**
     * Posting again with the same id replaces the earlier notification instead of adding a second
     * one.
     */
    private final int notifyId;

    public NotifyUtil(Context context, int notifyId) {
        this.context = context;
        this.notifyId = notifyId;
    }

    /** A single-line notification that opens pendingIntent and goes away when tapped. */
    public void notifyNormalSingline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                     String content, boolean sound, boolean vibrate, boolean lights) {
        // The chosen defaults are OR-ed together; sound and vibrate without lights give
        // DEFAULT_SOUND | DEFAULT_VIBRATE, so both play and the light is left alone.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
    }
}
