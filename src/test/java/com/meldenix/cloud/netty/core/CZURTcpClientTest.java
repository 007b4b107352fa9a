/*
 * Runs a one-connection ServerSocket on loopback and points the client at it through the
 * ip_port_sp preferences. The test then plays the server side of a text protocol in which each
 * frame is UTF-8 JSON ended by Config.MESSAGE_DELIMITER. Cards collects the events the client
 * posts on the default EventBus; it is registered before connect and unregistered after the test.
 * The order checked is: CONNECTED brings an ONLINE frame carrying the udid and an online event; a
 * HEARTBEAT is answered with a HEARTBEAT; three status replies, two sharing a request id, give two
 * status events.
 */
package com.meldenix.cloud.netty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.ui.auramate.AppStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The push socket against a local server that the "ip_port_sp" setting points at: the app connects,
 * registers online when the server says CONNECTED, answers the server's heartbeat, and turns a
 * lamp's status reply into an event for the device cards, once per request id.
 */
@RunWith(RobolectricTestRunner.class)
public class CZURTcpClientTest {

    /**
     * Subscribing to BaseEvent also receives its subclasses under EventBus's default event
     * inheritance. The copy-on-write list lets the client's threads add events while the test
     * thread reads.
     */
    public static class Cards {
        final List<BaseEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent event) {
            events.add(event);
        }
    }

    private final Cards cards = new Cards();

    @After
    public void tearDown() {
        // Without this, the default bus would keep delivering to this test's collector in later
        // tests.
        EventBus.getDefault().unregister(cards);
    }

    /**
     * Reads one byte at a time until the decoded buffer ends with the delimiter, and returns the
     * text without it. A closed stream throws, and the 10 s socket timeout makes a stalled read
     * fail instead of hanging.
     */
    private static String readFrame(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        while (!buf.toString("UTF-8").endsWith(Config.MESSAGE_DELIMITER)) {
            int b = in.read();
            if (b < 0) {
                throw new IllegalStateException("closed after " + buf);
            }
            buf.write(b);
        }
        String text = buf.toString("UTF-8");
        return text.substring(0, text.length() - Config.MESSAGE_DELIMITER.length());
    }

    private static void send(OutputStream out, String json) throws Exception {
        out.write((json + Config.MESSAGE_DELIMITER).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * Polls every 20 ms for up to 10 s. It does not fail on its own; the assertions after it do.
     */
    private void waitFor(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (cards.events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /**
     * Builds a status reply for lamp-1 with light level "3". The uuid is derived from the request
     * id, so "r-1" gives "u-r-1".
     */
    private static String statusReply(String requestId) {
        return "{\"type\":\"BIZ\",\"requestid\":\"" + requestId + "\",\"timestamp\":" + System.currentTimeMillis()
                + ",\"body\":{\"action\":\"COMMAND\",\"device_uuid\":\"lamp-1\",\"udid_from\":\"lamp-1\","
                + "\"data\":{\"message_name\":\"CheckDeviceIsOnline\",\"uuid\":\"u-" + requestId + "\","
                + "\"device_status\":{\"light_switch\":\"On\",\"light_level\":\"3\"}}}}";
    }

    @Test
    public void connectsRegistersAnswersHeartbeatsAndPassesStatusReplies() throws Exception {
        Application app = AppStart.signedIn();
        // The ONLINE frame must carry this udid, so it is set before connect.
        Config.udid = "phone-udid";
        EventBus.getDefault().register(cards);

        // Port 0 picks a free port and the backlog is 1. The 10 s timeout makes accept fail rather
        // than hang if the client never connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10_000);
            // commit writes synchronously, so the address is stored before connect reads it.
            app.getSharedPreferences("ip_port_sp", Context.MODE_PRIVATE).edit()
                    .putString("ip", "127.0.0.1").putInt("port", server.getLocalPort()).commit();

            CZURTcpClient.getInstance().connect();
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10_000);
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();

                send(out, "{\"type\":\"CONNECTED\"}");
                JsonObject online = JsonParser.parseString(readFrame(in)).getAsJsonObject();
                assertEquals("ONLINE", online.get("type").getAsString());
                assertEquals("phone-udid", online.get("udid").getAsString());
                waitFor(1);
                assertEquals(EventType.AURA_MATE_ONLINE, cards.events.get(0).getEventType());

                send(out, "{\"type\":\"HEARTBEAT\"}");
                assertEquals("HEARTBEAT", JsonParser.parseString(readFrame(in)).getAsJsonObject().get("type").getAsString());

                cards.events.clear();
                send(out, statusReply("r-1"));
                // the server sends the same reply again: it is shown once
                send(out, statusReply("r-1"));
                send(out, statusReply("r-2"));
                waitFor(2);
                // waitFor returns as soon as two events arrive. The extra 300 ms gives a duplicate
                // time to show up, so a count of 2 shows that the repeated request id was dropped.
                TimeUnit.MILLISECONDS.sleep(300);
                List<ATCheckDeviceIsOnlineEvent> status = new java.util.ArrayList<>();
                for (BaseEvent e : cards.events) {
                    if (e instanceof ATCheckDeviceIsOnlineEvent) {
                        status.add((ATCheckDeviceIsOnlineEvent) e);
                    }
                }
                assertEquals(2, status.size());
                assertEquals(EventType.CHECK_DEVICE_IS_ONLINE, status.get(0).getEventType());
                assertEquals("lamp-1", status.get(0).getDeviceUdid());
                assertEquals("3", status.get(0).getStatusBean().getLight_level());
                assertTrue(CZURTcpClient.getInstance().getIsConnected().get());
                // Closing the channel keeps the connection from outliving the server socket that
                // this test closes.
                CZURTcpClient.getInstance().closeChannel();
            }
        }
    }
}
