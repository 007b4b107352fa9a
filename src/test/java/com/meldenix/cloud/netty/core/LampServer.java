package com.meldenix.cloud.netty.core;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldenix.cloud.netty.Config;
import com.meldenix.cloud.preferences.UserPreferences;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A push server on 127.0.0.1 that the "ip_port_sp" setting points the app at. start() lets the
 * app's client connect and says CONNECTED; it returns once the app has registered online.
 */
public final class LampServer implements Closeable {

    private final ServerSocket server;
    private Socket socket;
    private InputStream in;
    private OutputStream out;

    public LampServer(Context context) throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(10_000);
        context.getSharedPreferences("ip_port_sp", Context.MODE_PRIVATE).edit()
                .putString("ip", "127.0.0.1").putInt("port", server.getLocalPort()).commit();
        UserPreferences.getInstance(context).setUdid("phone-udid");
        UserPreferences.getInstance(context).setUserId("1001");
        Config.udid = "phone-udid";
        // messages that screens of earlier tests queued while offline are not this server's
        ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(CZURTcpClient.getInstance(), "unSendMessageList")).clear();
    }

    /** Connects the app's client; returns the app's first frame (its online registration). */
    public JsonObject start() throws IOException {
        CZURTcpClient.getInstance().connect();
        socket = server.accept();
        socket.setSoTimeout(10_000);
        in = socket.getInputStream();
        out = socket.getOutputStream();
        send("{\"type\":\"CONNECTED\"}");
        return read();
    }

    public void send(String json) throws IOException {
        out.write((json + Config.MESSAGE_DELIMITER).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The next frame the app wrote, without its delimiter. */
    public JsonObject read() throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        long end = System.currentTimeMillis() + 10_000;
        while (!buf.toString("UTF-8").endsWith(Config.MESSAGE_DELIMITER)) {
            // the app may answer only after the main looper delivered an event: keep it running
            while (in.available() == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            int b = in.read();
            if (b < 0) {
                throw new IOException("closed after " + buf);
            }
            buf.write(b);
        }
        String text = buf.toString("UTF-8");
        return JsonParser.parseString(text.substring(0, text.length() - Config.MESSAGE_DELIMITER.length())).getAsJsonObject();
    }

    /** The next device command the app sent (body.data), skipping heartbeats. */
    public JsonObject readCommand() throws IOException {
        while (true) {
            JsonObject frame = read();
            if ("BIZ".equals(frame.get("type").getAsString())) {
                return frame.getAsJsonObject("body").getAsJsonObject("data");
            }
        }
    }

    @Override
    public void close() throws IOException {
        CZURTcpClient.getInstance().closeChannel();
        if (socket != null) {
            socket.close();
        }
        server.close();
    }
}
