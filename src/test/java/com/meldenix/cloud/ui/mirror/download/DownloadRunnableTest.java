package com.meldenix.cloud.ui.mirror.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job "firmware update": the package download writes to path + name, resumes from the completed
 * length with a Range request, and reports the finished file.
 */
public class DownloadRunnableTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] firmware = new byte[20000];
    private final List<String> ranges = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i * 31);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fw.zip", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
            byte[] body = Arrays.copyOfRange(firmware, from, firmware.length);
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/fw-chunked.zip", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(firmware);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TaskInfo task() {
        TaskInfo info = new TaskInfo();
        info.setPath(tmp.getRoot().getPath() + "/Download/");
        info.setName("1.2.3.zip");
        info.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/fw.zip");
        return info;
    }

    @Test
    public void aNewDownloadTakesTheLengthFromTheServerAndReportsTheFile() throws Exception {
        TaskInfo info = task();
        List<String> done = new ArrayList<>();
        DownloadRunnable runnable = new DownloadRunnable(info);
        runnable.setDownloadTaskCompleteListener(done::add);
        runnable.run();

        File file = new File(info.getPath() + info.getName());
        assertEquals(Arrays.asList(file.getPath()), done);
        assertEquals(firmware.length, info.getContentLen());
        assertArrayEquals(firmware, Files.readAllBytes(file.toPath()));
        assertEquals(null, ranges.get(0));
    }

    @Test
    public void aDownloadSentWithoutALengthStillCompletes() throws Exception {
        TaskInfo info = task();
        info.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/fw-chunked.zip");
        List<String> done = new ArrayList<>();
        DownloadRunnable runnable = new DownloadRunnable(info);
        runnable.setDownloadTaskCompleteListener(done::add);
        runnable.run();

        File file = new File(info.getPath() + info.getName());
        assertEquals(Arrays.asList(file.getPath()), done);
        assertArrayEquals(firmware, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void anInterruptedDownloadResumesFromTheCompletedLength() throws Exception {
        TaskInfo info = task();
        new File(info.getPath()).mkdirs();
        Files.write(new File(info.getPath() + info.getName()).toPath(), Arrays.copyOf(firmware, 5000));
        info.setContentLen(firmware.length);
        info.setCompletedLen(5000);

        new DownloadRunnable(info).run();

        assertEquals("bytes=5000-20000", ranges.get(0));
        assertEquals(firmware.length, info.getCompletedLen());
        assertArrayEquals(firmware, Files.readAllBytes(new File(info.getPath() + info.getName()).toPath()));
    }
}
