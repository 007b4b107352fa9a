/*
 * Stand-in for the app's servers (every HTTPS and HTTP host that the code and resources name). It is not
 * the real service: an in-process server on this machine, HTTPS on :443 and HTTP on :80 of the address
 * that -Dstandin.ip names (127.0.0.1 unless set), routes each request by its Host header and path to the
 * handlers that each part registers (CoreHosts, EtHosts, AuraHosts, MirrorHosts, StarryHosts). What the app
 * sends is kept in memory (Store, files); it starts empty. Items that a device or another user would have
 * made are read from the folder named by -Dstandin.data. build/prepare.sh writes the hosts file that maps
 * the code's host names here and the key and trust stores; surefire's argLine passes them to the JVM.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Standin {

    /** Answers one request. Returns a Map, List or bean (sent as JSON), a String (text), byte[] or a Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply with its own status, type or bytes. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** What the app created, by kind. */
    public static final Store store = new Store();
    /** Uploaded bytes by "host/path" (OSS PUTs and the like); a GET that no handler takes serves them. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every request, "METHOD host/path", in order. */
    public static final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private static final List<Object[]> routes = new ArrayList<>();
    private static HttpServer https;
    private static HttpServer http;

    private Standin() {
    }

    /** The address that the hosts file maps the code's host names to, and that the stand-ins listen on. */
    public static String ip() {
        return System.getProperty("standin.ip", "127.0.0.1");
    }

    /** The folder of device-made items (-Dstandin.data), or null. */
    public static File dataDir() {
        String d = System.getProperty("standin.data");
        return d == null || d.isEmpty() ? null : new File(d);
    }

    /**
     * Starts the servers, empty. A stand-in that another class loader of this JVM started (another Robolectric
     * sandbox) is stopped first, since both would listen on the same ports.
     */
    public static synchronized void start() {
        if (https != null) {
            return;
        }
        Properties sys = System.getProperties();
        Object other = sys.get("standin.stop");
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        try {
            routes.clear();
            store.clear();
            files.clear();
            requests.clear();
            Push.start();
            CoreHosts.register();
            EtHosts.register();
            AuraHosts.register();
            MirrorHosts.register();
            StarryHosts.register();
            https = HttpsServer.create(new InetSocketAddress(ip(), 443), 0);
            ((HttpsServer) https).setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            http = HttpServer.create(new InetSocketAddress(ip(), 80), 0);
            for (HttpServer s : new HttpServer[]{https, http}) {
                s.createContext("/", Standin::exchange);
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
            Runnable stop = Standin::stop;
            sys.put("standin.stop", stop);
            log("listening on " + ip() + ":443 and :80");
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("the server stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        for (HttpServer s : new HttpServer[]{https, http}) {
            if (s != null) {
                s.stop(0);
            }
        }
        https = null;
        http = null;
        Push.stop();
        System.getProperties().remove("standin.stop");
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.keyStorePassword", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keyStore", "target/standin/keys.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * Routes requests to h. host is a host name or "*"; path is a whole path, or a prefix ending in "*".
     * The longest matching path wins; a named host before "*".
     */
    public static synchronized void route(String host, String path, Handler h) {
        routes.add(new Object[]{host, path, h});
    }

    private static synchronized Handler find(String host, String path) {
        Handler best = null;
        int score = -1;
        for (Object[] r : routes) {
            String h = (String) r[0];
            String p = (String) r[1];
            boolean prefix = p.endsWith("*");
            String bare = prefix ? p.substring(0, p.length() - 1) : p;
            if (!(h.equals("*") || h.equalsIgnoreCase(host)) || !(prefix ? path.startsWith(bare) : path.equals(bare))) {
                continue;
            }
            int s = bare.length() * 4 + (prefix ? 0 : 2) + (h.equals("*") ? 0 : 1);
            if (s > score) {
                score = s;
                best = (Handler) r[2];
            }
        }
        return best;
    }

    private static void exchange(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            requests.add(r.method + " " + r.host + r.path);
            Handler h = find(r.host, r.path);
            Object out;
            if (h != null) {
                out = h.handle(r);
            } else if ("PUT".equals(r.method) || ("POST".equals(r.method) && r.host.endsWith(".aliyuncs.com"))) {
                files.put(r.host + r.path, r.body);
                out = new Reply(200, "text/plain", new byte[0]);
            } else if (files.containsKey(r.host + r.path)) {
                out = new Reply(200, "application/octet-stream", files.get(r.host + r.path));
            } else {
                log("no route for " + r.method + " " + r.host + r.path);
                out = new Reply(404, "text/plain", new byte[0]);
            }
            send(ex, out);
        } catch (Throwable t) {
            log("error: " + t);
            try {
                send(ex, new Reply(500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Object out) throws Exception {
        Reply reply;
        if (out instanceof Reply) {
            reply = (Reply) out;
        } else if (out instanceof byte[]) {
            reply = new Reply(200, "application/octet-stream", (byte[]) out);
        } else if (out instanceof String) {
            reply = new Reply(200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        } else {
            reply = new Reply(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(reply.body)) + "\"");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
    }

    /** The app's success envelope: {"code":1000,"msg":"success","data":data}. */
    public static Map<String, Object> ok(Object data) {
        return envelope(1000, "success", "data", data);
    }

    /** The same envelope for the clients that read "body". */
    public static Map<String, Object> okBody(Object body) {
        return envelope(1000, "success", "body", body);
    }

    /** An envelope with the app's own error code. */
    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, "data", null);
    }

    private static Map<String, Object> envelope(int code, String msg, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put(key, value);
        return m;
    }

    /** An address on the stand-in that serves bytes stored with put (an https URL on a host of the code). */
    public static String put(String host, String path, byte[] bytes) {
        files.put(host + path, bytes);
        return "https://" + host + path;
    }

    public static void log(String line) {
        System.out.println("[standin] " + line);
    }
}
