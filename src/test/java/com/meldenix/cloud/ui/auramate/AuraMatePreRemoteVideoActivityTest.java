/*
 * Tests the incoming-call screen two ways. One test works end to end over a socket to Push's port:
 * ONLINE and CALL_VIDEO frames make the app start the screen, and a later VideoCancel command
 * closes it and leaves a missed call in Realm. The other two build the screen directly from an
 * intent made by callFrom, then click answer or post VideoEvents on the EventBus. setUp signs in
 * and keeps the Application, which each test uses as the intent context and, through shadowOf, to
 * read started activities and grant permissions.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.VideoEvent;
import com.meldenix.cloud.preferences.UserPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import standin.Push;
import standin.Standin;

/**
 * The incoming-call screen, started as the push socket starts it for a lamp's call (a lamp on the
 * push stand-in calls the app and hangs up again, and the call is then listed as missed): answering
 * opens the video screen as an incoming call for this user; the lamp hanging up closes it, while a
 * hang-up from another lamp does not.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMatePreRemoteVideoActivityTest {

    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    /**
     * Sets both udidFrom and equipmentId to the lamp and fixes callId to call-7; transfer true
     * shows call_transfer_group and false hides it, as the two direct tests check.
     */
    private Intent callFrom(String lamp, boolean transfer) {
        return new Intent(app, AuraMatePreRemoteVideoActivity.class)
                .putExtra("isCallIn", true).putExtra("isTransfer", transfer).putExtra("callId", "call-7")
                .putExtra("udidFrom", lamp).putExtra("equipmentId", lamp);
    }

    /**
     * Appends the fixed terminator to the frame, encodes the result as UTF-8 and flushes, so each
     * frame is sent before the test starts waiting on its effect.
     */
    private static void send(OutputStream out, String frame) throws Exception {
        out.write((frame + "$CZUR").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Test
    public void aLampsCallReachesTheAppAndItsHangUpIsAMissedCall() throws Exception {
        // Camera and microphone are granted before anything rings, so the call screen is not held
        // up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Realm realm = Realm.getDefaultInstance();
        // Empties the missed-call table, so findFirst later can only return the row made by this
        // call.
        realm.executeTransaction(r -> r.where(MissedCallEntity.class).findAll().deleteAllFromRealm());
        AppStart.online();
        // the app is in the foreground, on its AuraMate home
        Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup();
        // Discards intents started while the home was set up, so the wait loop below sees only
        // what the call starts.
        shadowOf(app).clearNextStartedActivities();
        try (Socket lamp = new Socket(Standin.ip(), Push.port())) {
            OutputStream out = lamp.getOutputStream();
            // The order matters: ONLINE first registers this socket as lamp-9, then the BIZ
            // CALL_VIDEO frame addressed to phone-udid rings the app with call id call-9.
            send(out, "{\"type\":\"ONLINE\",\"udid\":\"lamp-9\",\"userid\":\"\"}");
            send(out, "{\"type\":\"BIZ\",\"requestid\":\"call-9\",\"body\":{\"action\":\"CALL_VIDEO\",\"udid_to\":\"phone-udid\",\"call_id\":\"call-9\"}}");
            Intent[] ringing = new Intent[1];
            // Each poll drains every started intent and keeps the last one for the call screen;
            // intents for other activities are skipped rather than failing the wait.
            assertTrue(Start.waitFor(() -> {
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (AuraMatePreRemoteVideoActivity.class.getName().equals(next.getComponent().getClassName())) {
                        ringing[0] = next;
                    }
                }
                return ringing[0] != null;
            }));
            assertEquals("lamp-9", ringing[0].getStringExtra("udidFrom"));
            AuraMatePreRemoteVideoActivity call = Robolectric.buildActivity(AuraMatePreRemoteVideoActivity.class, ringing[0]).setup().get();

            // The cancel carries the current time and names lamp-9 as both the device and the
            // sender, so it matches the ringing screen's lamp.
            send(out, "{\"type\":\"BIZ\",\"requestid\":\"r-2\",\"timestamp\":" + System.currentTimeMillis() + ",\"body\":{\"action\":\"COMMAND\","
                    + "\"udid_to\":\"phone-udid\",\"device_uuid\":\"lamp-9\",\"udid_from\":\"lamp-9\",\"data\":{\"message_name\":\"VideoCancel\",\"uuid\":\"u-2\"}}}");
            assertTrue(Start.waitFor(call::isFinishing));

            // A fresh missed-call screen should list exactly one row, and the stored row must name
            // lamp-9.
            RecyclerView missed = Robolectric.buildActivity(AuraMateMissedCallActivity.class).setup().get().findViewById(R.id.missed_recyclerView);
            assertTrue(Start.waitFor(() -> missed.getAdapter().getItemCount() == 1));
            assertEquals("lamp-9", realm.where(MissedCallEntity.class).findFirst().getEquipmentUuid());
        } finally {
            // Going offline and closing Realm happen here so both still run when an assert fails.
            AppStart.offline();
            realm.close();
        }
    }

    @Test
    public void answeringOpensTheVideoScreenAsAnIncomingCall() {
        AuraMatePreRemoteVideoActivity call = Robolectric.buildActivity(AuraMatePreRemoteVideoActivity.class, callFrom("lamp-1", true)).setup().get();
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_transfer_group).getVisibility());

        // Answering starts the video screen with the call's id and lamp copied through, userIdTo
        // set to 1001 (the id used for the signed-in user across these tests), and finishes the
        // ringing screen.
        call.findViewById(R.id.call_in_btn).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateRemoteVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getBooleanExtra("isCallIn", false));
        assertEquals("call-7", video.getStringExtra("callId"));
        assertEquals("1001", video.getStringExtra("userIdTo"));
        assertEquals("lamp-1", video.getStringExtra("udidFrom"));
        assertEquals("lamp-1", video.getStringExtra("equipmentId"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void onlyTheCallingLampsHangUpClosesTheScreen() {
        AuraMatePreRemoteVideoActivity call = Robolectric.buildActivity(AuraMatePreRemoteVideoActivity.class, callFrom("lamp-1", false)).setup().get();
        assertEquals(View.GONE, call.findViewById(R.id.call_transfer_group).getVisibility());

        // A cancel from lamp-2 must leave the screen open; idling the main looper after each post
        // lets any main-thread handling run before the check.
        EventBus.getDefault().post(new VideoEvent(EventType.DEVICE_CANCEL_VIDEO, "lamp-2", ""));
        ShadowLooper.idleMainLooper();
        assertFalse(call.isFinishing());
        EventBus.getDefault().post(new VideoEvent(EventType.DEVICE_CANCEL_VIDEO, "lamp-1", ""));
        ShadowLooper.idleMainLooper();
        assertTrue(call.isFinishing());
    }
}
