/*
 * Starts an AirTunesServer on a free local port and talks RTSP to it over a raw TCP socket. The
 * checks cover each reply's status line, the echoed CSeq and the advertised methods. Requests go
 * out one at a time on the same connection, and each reply is read up to its blank line before the
 * next request is sent. Each test stops the server in a finally block, so the port is released
 * even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AirTunesServerTest {

    /**
     * Reads byte by byte until the reply ends in CRLF CRLF, the end of RTSP headers, or the stream
     * ends. Any body after the headers would stay in the stream and be read as the start of the
     * next reply. Each byte becomes one char, so only ASCII headers come back as sent.
     */
    private static String exchange(Socket socket, String request) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write(request.getBytes(StandardCharsets.UTF_8));
        out.flush();
        InputStream in = socket.getInputStream();
        StringBuilder reply = new StringBuilder();
        while (!reply.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) break;
            reply.append((char) b);
        }
        return reply.toString();
    }

    /**
     * Retries so that a server not yet listening has time to bind: up to 50 attempts with a 200 ms
     * connect timeout and a 50 ms pause, at most about 50 × 250 ms = 12.5 s. Returns null if every
     * attempt fails.
     */
    private static Socket connect(int port) throws Exception {
        Socket connected = null;
        for (int i = 0; i < 50 && connected == null; i++) {
            try {
                // A new Socket is made on each attempt because a socket whose connect failed
                // cannot be connected again.
                connected = new Socket();
                connected.connect(new InetSocketAddress("127.0.0.1", port), 200);
            } catch (Exception e) {
                connected = null;
                Thread.sleep(50);
            }
        }
        return connected;
    }

    @Test
    public void answersOptionsAndAnnounceOnOneConnectionWithTheirSequenceNumbers() throws Exception {
        int port = PortUtils.findAvailablePort();
        AirTunesServer server = new AirTunesServer("airtune", RuntimeEnvironment.getApplication(), port);
        server.start();
        try (Socket socket = connect(port)) {
            // The 3 s read timeout makes a missing reply fail the test instead of hanging it.
            socket.setSoTimeout(3000);
            String options = exchange(socket, "OPTIONS * RTSP/1.0\r\nCSeq: 3\r\n\r\n");
            assertTrue(options, options.startsWith("RTSP/1.0 200 OK\r\n"));
            assertTrue(options, options.contains("CSeq: 3\r\n"));
            assertTrue(options, options.contains("Public: ANNOUNCE, SETUP, RECORD"));

            String body = "v=0\r\n";
            // Content-Length is 5, the length of "v=0\r\n" in both chars and bytes. The server can
            // then read exactly the body, which keeps the connection in step.
            String announce = exchange(socket, "ANNOUNCE rtsp://x RTSP/1.0\r\nCSeq: 4\r\nContent-Length: "
                    + body.length() + "\r\n\r\n" + body);
            assertTrue(announce, announce.contains("CSeq: 4\r\n"));
        } finally {
            server.stopServer();
        }
    }

    @Test
    public void answersOptionsThatCarryAnAppleChallenge() throws Exception {
        int port = PortUtils.findAvailablePort();
        AirTunesServer server = new AirTunesServer("airtune", RuntimeEnvironment.getApplication(), port);
        server.start();
        try (Socket socket = connect(port)) {
            socket.setSoTimeout(3000);
            // The request carries an Apple-Challenge header. Only the OK status and the echoed
            // CSeq are checked, not any answer to the challenge.
            String options = exchange(socket, "OPTIONS * RTSP/1.0\r\nCSeq: 1\r\nApple-Challenge: AAECAwQFBgcICQoLDA0ODw==\r\n\r\n");
            assertTrue(options, options.startsWith("RTSP/1.0 200 OK\r\n"));
            assertTrue(options, options.contains("CSeq: 1\r\n"));
        } finally {
            server.stopServer();
        }
    }
}
