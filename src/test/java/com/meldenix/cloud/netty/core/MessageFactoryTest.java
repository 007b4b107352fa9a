/*
 * Builds outgoing push-socket messages through the factory and checks each one twice. The first
 * check is the framed text that goes on the wire, which frame parses back into JSON. The second is
 * the entity attached to the message object. setUp stores the udid and user id in the preferences
 * and sets the static app id and udid in Config before each test, because the token and the
 * recipient fields are built from these values. A command keeps its entity off the wire but
 * carries the same request id and uuid, so a later reply can be matched to it.
 */
package com.meldenix.cloud.netty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.netty.bean.CZMessage;
import com.meldenix.cloud.preferences.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app puts on the push socket: the framed JSON envelope with its token, a device
 * command with the stored entity that later matches the device's reply, and the answer to a
 * lamp's call.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MessageFactoryTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserPreferences prefs = UserPreferences.getInstance(app);
        prefs.setUdid("phone-udid");
        prefs.setUserId("1001");
        // Config fields are static, so they keep these values after the test, and the token check
        // below expects exactly this app id and udid.
        Config.appid = "com.meldenix.cloud";
        Config.udid = "phone-udid";
    }

    private static JsonObject frame(CZMessage message) {
        String text = CZMessage.formatJsonResponse(message);
        assertTrue(text.endsWith("$CZUR"));
        // The trailing marker comes after the closing brace, so it is cut off first;
        // JsonParser.parseString does not accept text left over after the JSON document.
        return JsonParser.parseString(text.substring(0, text.length() - "$CZUR".length())).getAsJsonObject();
    }

    @Test
    public void deviceCommandCarriesItsValueAndTheEntityThatMatchesTheReply() {
        CZMessage message = MessageFactory.lightModeMessage(app, "lamp-1", "Reading", "Computer");
        JsonObject json = frame(message);

        assertEquals("BIZ", json.get("type").getAsString());
        assertFalse(json.has("messageEntity"));
        String requestId = json.get("requestid").getAsString();
        // The token is Base64 without line wraps of the app id, udid and request id joined by
        // colons; with request id r1 it decodes to app-id:phone-udid:r1.
        assertEquals("com.meldenix.cloud:phone-udid:" + requestId,
                new String(Base64.decode(json.get("token").getAsString(), Base64.NO_WRAP)));
        JsonObject body = json.getAsJsonObject("body");
        assertEquals("COMMAND", body.get("action").getAsString());
        assertEquals("lamp-1", body.get("udid_to").getAsString());
        JsonObject data = body.getAsJsonObject("data");
        assertEquals("LightMode", data.get("message_name").getAsString());
        assertEquals("Reading", data.get("light_mode").getAsString());

        // The reply is matched back to this entity by request id and uuid, so both must equal what
        // was sent, and dataBegin keeps the value from before the change.
        assertEquals(requestId, message.getMessageEntity().getRequestId());
        assertEquals(data.get("uuid").getAsString(), message.getMessageEntity().getUuid());
        assertEquals("lamp-1", message.getMessageEntity().getDeviceUDID());
        assertEquals("Computer", message.getMessageEntity().getDataBegin());
        assertTrue(message.getMessageEntity().isNeedReceipt());
        // Unbinding asks for no receipt, which is the contrast to the command above.
        assertFalse(MessageFactory.unbindDevice(app, "lamp-1").getMessageEntity().isNeedReceipt());
    }

    @Test
    public void answeringACallReportsTheStatusForTheCallId() {
        JsonObject body = frame(MessageFactory.videoRequestSecondMessage(app, "lamp-1", 1, "1001", "call-7"))
                .getAsJsonObject("body");
        assertEquals("AURA_API", body.get("action").getAsString());
        assertEquals("callStatusReport", body.get("method").getAsString());
        assertEquals(1, body.get("extra").getAsInt());
        assertEquals("1001", body.get("userid_to").getAsString());
        assertEquals("com.meldenix.cloud", body.get("appid_to").getAsString());
        assertEquals("call-7", body.get("call_id").getAsString());

        // An empty user id leaves both userid_to and appid_to out of the body instead of sending
        // them empty.
        JsonObject noUser = frame(MessageFactory.videoRequestSecondMessage(app, "lamp-1", 4, "", "call-8"))
                .getAsJsonObject("body");
        assertFalse(noUser.has("userid_to"));
        assertFalse(noUser.has("appid_to"));

        JsonObject call = frame(MessageFactory.videoRequestMessage(app, "lamp-1")).getAsJsonObject("body");
        assertEquals("CALL_VIDEO", call.get("action").getAsString());
        assertEquals("lamp-1", call.get("udid_to").getAsString());
        // A new call request carries no call id; the id appears when a call is answered.
        assertNull(call.get("call_id"));
    }
}
