/*
 * Stand-in for the app's push server (the TCP socket that netty/core's CZURTcpClient talks to). It is not the
 * real service: a plain socket server on Standin.ip(), a free port that the server stand-in's netty/node reply
 * hands out. Frames are UTF-8 JSON each followed by "$CZUR". It says CONNECTED to each new client, keeps the
 * client under the udid of its ONLINE frame, answers the client's own HEARTBEAT, and relays a BIZ frame to the
 * connected client its body.udid_to names (the handler registered under RELAYED sees it first). Other BIZ frames
 * go to the handler registered with on() for the body's module (e.g. "Starry"), else for its action (e.g.
 * "COMMAND", see Lamp). Started and stopped with Standin.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Push {

    /** Answers a BIZ frame that no connected client was named to take. */
    public interface Biz {
        void handle(Client from, JsonObject frame) throws Exception;
    }

    public static final String END = "$CZUR";
    /** The key of the handler that sees each BIZ frame relayed between clients, just before it is sent on. */
    public static final String RELAYED = "relayed";

    private static final Map<String, Biz> handlers = new ConcurrentHashMap<>();
    private static final List<Client> clients = new CopyOnWriteArrayList<>();
    private static final AtomicLong ids = new AtomicLong();
    private static final AtomicLong lastTime = new AtomicLong();
    private static ServerSocket server;

    private Push() {
    }

    /** One connected app (or device) socket. */
    public static final class Client {
        private final Socket socket;
        private final OutputStream out;
        private volatile String udid;
        private volatile String userid;
        private volatile boolean pinged;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        public String udid() {
            return udid;
        }

        public String userid() {
            return userid;
        }

        /** Writes a frame (a JsonObject, Map or bean) to this client. */
        public synchronized void send(Object frame) {
            String json = frame instanceof JsonElement ? frame.toString() : Standin.GSON.toJson(frame);
            try {
                out.write((json + END).getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Registers the handler for BIZ frames of a module or, when they have none, of an action. */
    public static void on(String moduleOrAction, Biz b) {
        handlers.put(moduleOrAction, b);
    }

    /** The connected clients that said ONLINE. */
    public static List<Client> clients() {
        List<Client> out = new ArrayList<>();
        for (Client c : clients) {
            if (c.udid != null) {
                out.add(c);
            }
        }
        return out;
    }

    /** The connected client of a udid, or null. */
    public static Client client(String udid) {
        for (Client c : clients) {
            if (udid != null && udid.equals(c.udid)) {
                return c;
            }
        }
        return null;
    }

    /** Sends a frame to every connected client of a user. */
    public static void toUser(String userid, Object frame) {
        for (Client c : clients) {
            if (userid != null && userid.equals(c.userid)) {
                c.send(frame);
            }
        }
    }

    /** A new requestid for a frame the stand-in makes. */
    public static String requestId() {
        return "standin-" + ids.incrementAndGet();
    }

    /** A timestamp (ms) later than every one handed out before. */
    public static long timestamp() {
        return lastTime.updateAndGet(t -> Math.max(t + 1, System.currentTimeMillis()));
    }

    /** The port the push stand-in listens on (0 when stopped). */
    public static synchronized int port() {
        return server == null ? 0 : server.getLocalPort();
    }

    static synchronized void start() throws IOException {
        stop();
        handlers.clear();
        server = new ServerSocket(0, 50, InetAddress.getByName(Standin.ip()));
        ServerSocket s = server;
        Thread t = new Thread(() -> accept(s), "standin-push");
        t.setDaemon(true);
        t.start();
        Standin.log("push on " + Standin.ip() + ":" + s.getLocalPort());
    }

    static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // already closed
            }
            server = null;
        }
        for (Client c : clients) {
            c.close();
        }
    }

    private static void accept(ServerSocket s) {
        while (!s.isClosed()) {
            try {
                Client c = new Client(s.accept());
                clients.add(c);
                Thread t = new Thread(() -> serve(c), "standin-push-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Client c) {
        try {
            InputStream in = c.socket.getInputStream();
            c.send(JsonParser.parseString("{\"type\":\"CONNECTED\"}"));
            String text;
            while ((text = readFrame(in)) != null) {
                try {
                    frame(c, JsonParser.parseString(text).getAsJsonObject());
                } catch (Exception e) {
                    Standin.log("push: " + e + " on " + text);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            c.close();
        }
    }

    private static String readFrame(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] end = END.getBytes(StandardCharsets.UTF_8);
        int b;
        while ((b = in.read()) >= 0) {
            buf.write(b);
            byte[] a = buf.toByteArray();
            if (a.length >= end.length && new String(a, a.length - end.length, end.length, StandardCharsets.UTF_8).equals(END)) {
                return new String(a, 0, a.length - end.length, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void frame(Client c, JsonObject f) throws Exception {
        String type = str(f, "type");
        if ("ONLINE".equals(type)) {
            c.udid = str(f, "udid");
            c.userid = str(f, "userid");
        } else if ("HEARTBEAT".equals(type)) {
            // the app answers the stand-in's heartbeat with one of its own: that one is not answered again
            if (c.pinged) {
                c.pinged = false;
            } else {
                c.pinged = true;
                JsonObject hb = new JsonObject();
                hb.addProperty("type", "HEARTBEAT");
                hb.addProperty("body", String.valueOf(timestamp()));
                c.send(hb);
            }
        } else if ("BIZ".equals(type) && f.has("body") && f.get("body").isJsonObject()) {
            JsonObject body = f.getAsJsonObject("body");
            Client to = client(str(body, "udid_to"));
            if (to != null && to != c) {
                if (!body.has("udid_from")) {
                    body.addProperty("udid_from", c.udid);
                }
                Biz seen = handlers.get(RELAYED);
                if (seen != null) {
                    seen.handle(c, f);
                }
                to.send(f);
                return;
            }
            Biz h = handlers.get(String.valueOf(str(body, "module")));
            if (h == null) {
                h = handlers.get(String.valueOf(str(body, "action")));
            }
            if (h != null) {
                h.handle(c, f);
            }
        }
    }

    /** A member's text, or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
