package com.meldenix.cloud.ui.auramate;

import com.meldenix.cloud.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.meldenix.cloud.R;
import com.meldenix.cloud.netty.core.LampServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * An outgoing video call to a lamp, as its card or a missed call starts it: the app asks the
 * server for the call, and once the server accepts it gives the lamp a fresh channel; a lamp that
 * answers it is busy closes the call screen with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateRemoteVideoActivityTest {

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void outgoingCallGetsAChannelAndABusyLampEndsIt() throws Exception {
        Application app = AppStart.signedIn();
        try (LampServer lamp = new LampServer(app)) {
            lamp.start();
            AuraMateRemoteVideoActivity call = Robolectric.buildActivity(AuraMateRemoteVideoActivity.class,
                    new Intent(app, AuraMateRemoteVideoActivity.class).putExtra("isCallIn", false)
                            .putExtra("udidFrom", "lamp-1").putExtra("equipmentId", "lamp-1")).setup().get();

            JsonObject request = lamp.read().getAsJsonObject("body");
            assertEquals("CALL_VIDEO", request.get("action").getAsString());
            assertEquals("lamp-1", request.get("udid_to").getAsString());

            lamp.send("{\"type\":\"BIZ\",\"requestid\":\"s-1\",\"timestamp\":" + System.currentTimeMillis()
                    + ",\"body\":{\"action\":\"AURA_API\",\"method\":\"callStatusReport\",\"udid_from\":\"lamp-1\",\"reply\":{\"status\":\"1\"}}}");
            JsonObject ready;
            do {
                ready = lamp.readCommand();
            } while (!"DeviceReadyForVideo".equals(ready.get("message_name").getAsString()));
            String channel = ready.get("video_chat_room_no").getAsString();
            assertEquals(36, channel.length());

            lamp.send("{\"type\":\"BIZ\",\"requestid\":\"s-2\",\"timestamp\":" + System.currentTimeMillis()
                    + ",\"body\":{\"action\":\"COMMAND\",\"device_uuid\":\"lamp-1\",\"udid_from\":\"lamp-1\",\"data\":{\"message_name\":\"DeviceReadyForVideo\","
                    + "\"uuid\":\"lamp-reply-1\",\"is_ready_for_video\":\"NO\",\"video_chat_room_no\":\"" + channel + "\"}}}");
            waitUntil(call::isFinishing);
            assertTrue(call.isFinishing());
            assertTrue(Start.waitFor(() -> app.getString(R.string.msg_busy).equals(Start.toast())));
        }
        AppStart.settle();
    }
}
