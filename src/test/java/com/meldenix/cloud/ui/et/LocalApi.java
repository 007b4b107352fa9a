package com.meldenix.cloud.ui.et;

import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Test support: a local HTTP server that answers the app's API paths. The program offers no
 * setting for its server address, so the clients of MiaoHttpManager (made by init) are swapped for
 * ones that send every request to this server, path and query kept. Unknown paths answer 404.
 */
public class LocalApi {

    /** "path?query body" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalApi() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(path + (query == null ? "" : "?" + query) + " " + body);
            String reply = null;
            String key = "";
            for (Map.Entry<String, String> e : replies.entrySet()) {
                if (path.contains(e.getKey()) && e.getKey().length() > key.length()) {
                    key = e.getKey();
                    reply = e.getValue();
                }
            }
            byte[] out = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        OkHttpClient local = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        for (String name : new String[]{"client", "clientNoRetry"}) {
            Field f = MiaoHttpManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(MiaoHttpManager.getInstance(), local);
        }
    }

    /** Answers a path holding pathPart (the longest such part wins) with {"code":code,"data":data}. */
    public LocalApi reply(String pathPart, int code, String data) {
        replies.put(pathPart, "{\"code\":" + code + ",\"msg\":\"\",\"data\":" + data + "}");
        return this;
    }

    /** Answers a path holding pathPart with body as it is (not wrapped). */
    public LocalApi replyRaw(String pathPart, String body) {
        replies.put(pathPart, body);
        return this;
    }

    /** A URL of this server (for addresses the server hands to the app). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public boolean sent(String part) {
        for (String r : requests) {
            if (r.contains(part)) {
                return true;
            }
        }
        return false;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A new process with a signed-in user "42" (no first-use prompts); the Application's onCreate
     * runs again, so make the LocalApi after this.
     */
    public static void signIn() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.meldenix.cloud.Start.freshProcess();
        com.meldenix.cloud.preferences.FirstPreferences first = com.meldenix.cloud.preferences.FirstPreferences.getInstance(app);
        first.setIsFirstEnterApp(false);
        first.setIsEtPrompt(false);
        com.meldenix.cloud.model.RegisterModel user = new com.meldenix.cloud.model.RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setUser(user);
        com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setIsUserLogin(true);
        app.onCreate();
    }

    /** The visible texts under a view, joined by "|". */
    public static String texts(android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            b.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(texts(g.getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Binds the adapter's item at position into a new holder and clicks the view with id (0: the item). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void clickItem(androidx.recyclerview.widget.RecyclerView rv, int position, int id) {
        androidx.recyclerview.widget.RecyclerView.Adapter a = rv.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
    }

    /** The text of the latest toast (blankj ToastUtils shows it in its own view). */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(t.getView()).replace("|", "");
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the clock moves too, so tasks posted with a delay run
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
