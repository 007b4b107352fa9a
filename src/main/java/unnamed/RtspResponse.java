package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One RTSP response: status line, headers in the order added, blank line, body.
 */
public class RtspResponse {
    private final StringBuilder head = new StringBuilder();
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    private boolean finished;

    public RtspResponse(String status) {
        head.append(status).append("\r\n");
    }

    /** A null value (a header the request did not carry) is left out. */
    public void addHeader(String name, String value) {
        if (value != null) {
            head.append(name).append(": ").append(value).append("\r\n");
        }
    }

    public void addIntHeader(String name, int value) {
        addHeader(name, Integer.toString(value));
    }

    public void writeBody(byte[] data, int offset, int length) {
        body.write(data, offset, length);
    }

    public void finish() {
        if (!finished) {
            head.append("\r\n");
            finished = true;
        }
    }

    public byte[] toBytes() {
        finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] h = head.toString().getBytes(StandardCharsets.UTF_8);
        out.write(h, 0, h.length);
        byte[] b = body.toByteArray();
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
