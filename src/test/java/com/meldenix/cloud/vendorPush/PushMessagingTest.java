/*
 * Drives the Firebase messaging service directly under Robolectric. A new token is stored in
 * UserPreferences and announced as a sticky EventBus event. An incoming message becomes a posted
 * notification whose content intent opens IndexActivity and carries the message's type. Before
 * each test the application is created again and the default EventBus's sticky events are cleared,
 * because that bus is shared by every test in the run.
 */
package com.meldenix.cloud.vendorPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.event.vendorPush.NewVendorPushRegIDEvent;
import com.meldenix.cloud.event.vendorPush.VendorPushRegIDEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The push service: the token kept for the push server, and a message shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // Sticky events are cleared after onCreate, so any posted while the application is set up,
        // or left by an earlier test, cannot satisfy the checks below.
        Start.freshProcess();
        app.onCreate();
        EventBus.getDefault().removeAllStickyEvents();
        // setupService creates the service and runs its onCreate, as the system does before it
        // delivers tokens or messages.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @Test
    public void aNewTokenIsKeptAndAnnouncedOnce() {
        service.onNewToken("token-1");
        assertEquals("token-1", UserPreferences.getInstance().getRegid());
        // A non-null return shows the first token was announced. Removing it also keeps it from
        // mixing with the events checked next.
        assertNotNull(EventBus.getDefault().removeStickyEvent(VendorPushRegIDEvent.class));

        service.onNewToken("token-1");
        // Sending the same token again announces nothing new. Only a changed token, token-2,
        // replaces the stored one and posts NewVendorPushRegIDEvent.
        assertNull(EventBus.getDefault().getStickyEvent(NewVendorPushRegIDEvent.class));
        service.onNewToken("token-2");
        assertEquals("token-2", UserPreferences.getInstance().getRegid());
        assertNotNull(EventBus.getDefault().getStickyEvent(NewVendorPushRegIDEvent.class));
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheHomeScreenWithItsType() {
        // The data map carries msgType, and the notification payload carries the title that the
        // shown notification must reuse.
        service.onMessageReceived(new RemoteMessage("server",
                Collections.singletonMap("msgType", "DAY_REPORT"), new RemoteMessage.Notification("Report", "Your day")));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Report", shadowOf(shown.get(0)).getContentTitle().toString());
        // getSavedIntent gives the intent that the notification's PendingIntent would launch when
        // tapped.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(IndexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("DAY_REPORT", open.getStringExtra("msgType"));
    }
}
