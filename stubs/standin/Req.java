/*
 * Part of the server stand-in (see Standin): one request as the handlers read it. Parameters come from the
 * query, a form body, a multipart body (fields; file parts in files) or a JSON object body.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String host;
    public final String path;
    public final byte[] body;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final HttpExchange ex;
    private JsonObject json;

    Req(HttpExchange ex) throws Exception {
        this.ex = ex;
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
        path = ex.getRequestURI().getPath();
        body = ex.getRequestBody().readAllBytes();
        form(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type == null) {
            type = "";
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text());
        } else if (type.startsWith("multipart/")) {
            multipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0 && text().trim().startsWith("{")) {
            try {
                json = JsonParser.parseString(text()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException notJson) {
                json = null;
            }
        }
    }

    private void form(String raw) throws Exception {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A parameter from the query, form, multipart fields or JSON body; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The user the request is for: the U-ID header, else u_id, userId or uid. */
    public String user() {
        String u = header("U-ID");
        for (String k : new String[]{"u_id", "userId", "uid"}) {
            if (u == null || u.isEmpty()) {
                u = param(k);
            }
        }
        return u;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object, or null. */
    public JsonObject json() {
        return json;
    }
}
