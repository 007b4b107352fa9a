package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * One RTSP request: the request line and headers given as text, the body read after them.
 */
public class RtspRequest {
    private final String method;
    private final String uri;
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private byte[] body = new byte[0];

    public RtspRequest(String header) {
        String[] lines = header.split("\r\n");
        String[] first = lines.length > 0 ? lines[0].trim().split(" ") : new String[0];
        method = first.length > 0 ? first[0] : "";
        uri = first.length > 1 ? first[1] : null;
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public String getMethod() {
        return method;
    }

    public String getUri() {
        return uri;
    }

    public int getContentLength() {
        String length = headers.get("Content-Length");
        try {
            return length == null ? 0 : Integer.parseInt(length);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getRtpInfo() {
        return headers.get("RTP-Info");
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Reads Content-Length bytes of body, fewer if the stream ends. */
    public void readBody(InputStream in) throws IOException {
        int length = getContentLength();
        body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
    }
}
