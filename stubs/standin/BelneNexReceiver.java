/*
 * Stand-in for the BelneNex receiver (the cast box on the LAN that the app finds, casts to and shares files
 * with). It is not the device: on the stand-in address it answers discovery and the control link on
 * BelneNexImpl.controlPort (UDP and TCP), takes the phone's mirror frames on a port of its own (put into
 * BelneNexImpl.mirrorDataPort), answers screenCap datagrams with a drawn JPEG, and serves the file share on
 * :8652. Its pin (also its password and the share's verification code) is made from its address. Uploads
 * are kept in memory; the files it already holds are read from <standin.data>/belnenex/<root>/..., where
 * root is Root-Download, Root-Share, Root-Meeting, Root-Local or Root-Picture.
 */
package standin;

import com.belnenex.api.BelneNexImpl;
import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class BelneNexReceiver {
    static final int SHARE_PORT = 8652;
    private static final int CHUNK = 1 << 20;

    /** Every control command received (its JSON line) and file share call ("share <op>"), in order. */
    public static final List<String> received = new CopyOnWriteArrayList<>();
    /** Mirror frames taken (type 256 config, 257 video). */
    public static final AtomicInteger mirrorFrames = new AtomicInteger();
    /** Uploaded files by path ("Root-Share/<name>"). */
    public static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final Map<String, ByteArrayOutputStream> partial = new ConcurrentHashMap<>();
    private static final List<java.io.Closeable> open = new CopyOnWriteArrayList<>();
    private static volatile boolean casting;
    private static volatile boolean castReplyDue;
    private static HttpServer share;

    private BelneNexReceiver() {
    }

    public static String name() {
        return "BelneNex " + Standin.ip();
    }

    /** Eight hex digits of the receiver's address. */
    public static String pin() {
        try {
            byte[] a = InetAddress.getByName(Standin.ip()).getAddress();
            return String.format("%02X%02X%02X%02X", a[0], a[1], a[2], a[3]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void start() throws IOException {
        received.clear();
        uploads.clear();
        partial.clear();
        mirrorFrames.set(0);
        casting = false;
        castReplyDue = false;
        InetAddress ip = InetAddress.getByName(Standin.ip());
        ServerSocket control = new ServerSocket(BelneNexImpl.controlPort, 5, ip);
        DatagramSocket udp = new DatagramSocket(BelneNexImpl.controlPort, ip);
        ServerSocket mirror = new ServerSocket(0, 5, ip);
        open.add(control);
        open.add(udp);
        open.add(mirror);
        BelneNexImpl.broadcastAddress = Standin.ip();
        BelneNexImpl.mirrorDataPort = mirror.getLocalPort();
        daemon(() -> accept(control, BelneNexReceiver::control));
        daemon(() -> accept(mirror, BelneNexReceiver::mirror));
        daemon(() -> datagrams(udp));
        share = HttpServer.create(new InetSocketAddress(ip, SHARE_PORT), 0);
        share.createContext("/api/starry/fileShare/", BelneNexReceiver::share);
        share.setExecutor(Executors.newCachedThreadPool());
        share.start();
        Standin.log("receiver " + name() + " pin " + pin() + " on " + Standin.ip() + ":" + BelneNexImpl.controlPort
                + ", mirror :" + mirror.getLocalPort() + ", file share :" + SHARE_PORT);
    }

    static synchronized void stop() {
        for (java.io.Closeable c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        open.clear();
        if (share != null) {
            share.stop(0);
            share = null;
        }
    }

    private interface Conn {
        void serve(Socket s) throws IOException;
    }

    private interface Loop {
        void run() throws IOException;
    }

    private static void daemon(Loop loop) {
        Thread t = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException closed) {
                // stopped
            }
        }, "belnenex-receiver");
        t.setDaemon(true);
        t.start();
    }

    private static void accept(ServerSocket server, Conn conn) throws IOException {
        while (true) {
            Socket s = server.accept();
            open.add(s);
            daemon(() -> conn.serve(s));
        }
    }

    // region control link: one JSON line in, reply lines ended by an empty line

    private static void control(Socket s) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        OutputStream out = s.getOutputStream();
        String line;
        while ((line = in.readLine()) != null) {
            received.add(line);
            JsonObject m = JsonParser.parseString(line).getAsJsonObject();
            out.write((reply(m) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private static String reply(JsonObject m) {
        switch (m.get("cmd").getAsString()) {
            case "connect":
                return "{\"code\":0,\"name\":\"" + name() + "\",\"extraInfo\":\"fileShare:" + SHARE_PORT + "\"}";
            case "checkPassword":
                return "{\"needPassword\":true}";
            case "auth":
                return "{\"result\":" + (m.has("password") && pin().equalsIgnoreCase(m.get("password").getAsString())) + "}";
            case "castRequest":
                casting = true;
                castReplyDue = true;
                return "{}";
            case "stopMirror":
            case "disconnect":
                casting = false;
                return "{}";
            case "heartbeat":
                String beat = "{\"castState\":" + (casting ? 1 : 0) + ",\"replyHeartbeat\":1}";
                if (castReplyDue) {
                    castReplyDue = false;
                    return "{\"replyCastRequest\":1}\n" + beat;
                }
                return beat;
            case "mediaState":
                return "{\"state\":" + (casting ? 1 : 0) + "}";
            case "features":
                return "{\"pro\":false,\"windows\":false}";
            default:
                return "{}";
        }
    }

    // endregion

    // region discovery and screen capture datagrams

    private static void datagrams(DatagramSocket udp) throws IOException {
        byte[] buf = new byte[2048];
        int frame = 0;
        while (true) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            udp.receive(p);
            String cmd = JsonParser.parseString(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("cmd").getAsString();
            if ("find".equals(cmd)) {
                send(udp, p.getSocketAddress(), ("{\"name\":\"" + name() + "\",\"pincode\":\"" + pin() + "\"}")
                        .getBytes(StandardCharsets.UTF_8));
            } else if ("screenCap".equals(cmd)) {
                SocketAddress to = p.getSocketAddress();
                JpgHelper helper = new JpgHelper();
                helper.setJpgHelperCallback(new JpgHelperCallback() {
                    @Override
                    public void sendPacket(byte[] packet) {
                        send(udp, to, packet);
                    }

                    @Override
                    public void decodeJpg(int rotation, byte[] data, boolean canCut, String ip) {
                    }
                });
                frame++;
                helper.pack(frame, 0, System.currentTimeMillis(), 0, new byte[1444], screen(frame));
            }
        }
    }

    private static void send(DatagramSocket udp, SocketAddress to, byte[] data) {
        try {
            udp.send(new DatagramPacket(data, data.length, to));
        } catch (IOException ignored) {
            // the phone asks again
        }
    }

    /** The receiver's screen: a gradient with a moving bar, as JPEG (several packets long). */
    private static byte[] screen(int frame) {
        try {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 320; x++) {
                    img.setRGB(x, y, ((x * 255 / 320) << 16) | ((y * 255 / 180) << 8) | ((x ^ y) & 0xff));
                }
            }
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect((frame * 8) % 320, 0, 16, 180);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    /** Reads the phone's mirror stream: 128-byte little-endian header (length, type, ...), then the payload. */
    private static void mirror(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        byte[] header = new byte[128];
        while (in.readNBytes(header, 0, 128) == 128) {
            int length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (in.readNBytes(length).length < length) {
                return;
            }
            mirrorFrames.incrementAndGet();
        }
    }

    // region file share

    private static void share(HttpExchange ex) throws IOException {
        try {
            String op = ex.getRequestURI().getPath().substring("/api/starry/fileShare/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            received.add("share " + op);
            Map<String, Object> reply = new LinkedHashMap<>();
            switch (op) {
                case "functions":
                    reply.put("code", 200);
                    reply.put("content", "{\"download\":\"true\"}");
                    break;
                case "getVerifyCode":
                    reply.put("code", 200);
                    reply.put("content", pin());
                    break;
                case "getStartBytes": {
                    ByteArrayOutputStream got = partial.get(header(ex, "File-MD5"));
                    reply.put("code", 200);
                    reply.put("byteStart", got == null ? 0 : got.size());
                    break;
                }
                case "uploadFile": {
                    String md5 = header(ex, "File-MD5");
                    ByteArrayOutputStream got = partial.computeIfAbsent(md5, k -> new ByteArrayOutputStream());
                    got.write(body);
                    if (got.size() >= Long.parseLong(header(ex, "File-Size"))) {
                        partial.remove(md5);
                        uploads.put("Root-Share/" + decode(header(ex, "File-Name")), got.toByteArray());
                    }
                    reply.put("code", 202);
                    break;
                }
                case "deleteTempFile":
                    partial.remove(header(ex, "File-MD5"));
                    reply.put("code", 200);
                    break;
                case "getFileList":
                    reply.put("code", 200);
                    reply.put("content", Standin.GSON.toJson(list(decode(header(ex, "File-Path")))));
                    break;
                case "checkFile":
                    reply.put("code", read(decode(header(ex, "File-Path"))) == null ? 404 : 200);
                    break;
                case "download": {
                    byte[] file = read(decode(header(ex, "File-Path")));
                    if (file == null) {
                        send(ex, 404, new byte[0]);
                        return;
                    }
                    int chunk = Integer.parseInt(header(ex, "Chunk-Number"));
                    int total = Math.max(1, (file.length + CHUNK - 1) / CHUNK);
                    int from = Math.min(file.length, chunk * CHUNK);
                    byte[] part = java.util.Arrays.copyOfRange(file, from, Math.min(file.length, from + CHUNK));
                    ex.getResponseHeaders().set("Total-Chunk-Number", String.valueOf(total));
                    ex.getResponseHeaders().set("Current-Chunk-Size", String.valueOf(part.length));
                    ex.getResponseHeaders().set("File-SIZE", String.valueOf(file.length));
                    ex.getResponseHeaders().set("File-MD5", md5(part));
                    send(ex, 200, part);
                    return;
                }
                default:
                    send(ex, 404, new byte[0]);
                    return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, Standin.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Standin.log("file share: " + e);
            send(ex, 500, new byte[0]);
        } finally {
            ex.close();
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** The folder's entries: uploads under it, then what the data folder holds there. */
    private static List<Map<String, Object>> list(String path) {
        String dir = path.endsWith("/") ? path : path + "/";
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> e : uploads.entrySet()) {
            String rest = e.getKey().startsWith(dir) ? e.getKey().substring(dir.length()) : null;
            if (rest != null && !rest.contains("/")) {
                items.put(e.getKey(), item(e.getKey(), false, e.getValue().length));
            }
        }
        File[] held = Standin.dataDir() == null ? null : new File(Standin.dataDir(), "belnenex/" + path).listFiles();
        if (held != null) {
            java.util.Arrays.sort(held);
            for (File f : held) {
                items.putIfAbsent(dir + f.getName(), item(dir + f.getName(), f.isDirectory(), f.length()));
            }
        }
        return new ArrayList<>(items.values());
    }

    private static Map<String, Object> item(String absPath, boolean folder, long size) {
        String name = absPath.substring(absPath.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toUpperCase() : "";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("absPath", absPath);
        m.put("fileType", folder ? "FOLDER" : ext);
        m.put("dir", folder);
        m.put("fileSize", size);
        return m;
    }

    private static byte[] read(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        File f = Standin.dataDir() == null || path.contains("..") ? null : new File(Standin.dataDir(), "belnenex/" + path);
        return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // endregion
}
