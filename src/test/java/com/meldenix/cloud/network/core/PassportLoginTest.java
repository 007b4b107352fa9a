/*
 * Starts a JDK HttpServer on a free loopback port with one handler. The handler records the path,
 * the App-Key and udid headers and the URL-decoded form body of each request, then answers with
 * whatever JSON the test put in reply. setUp builds PassportServices through the app's HTTP
 * manager, pointed at that server's /api/ base, so the app's own request building and response
 * parsing both run. Each test sets reply, calls loginSync, and then checks what the server saw
 * together with the code and body of the parsed entity.
 */
package com.meldenix.cloud.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.network.PassportServices;
import com.meldenix.cloud.preferences.UserPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The password login (PassportServices.login, POST v1/login) through the app's own HTTP proxy,
 * against a local server standing in for the passport service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportLoginTest {

    private HttpServer server;
    /**
     * AtomicReference fields pass values between the server's handler thread and the test thread.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();
    private final AtomicReference<String> seenPath = new AtomicReference<>();
    private final AtomicReference<String> seenBody = new AtomicReference<>();
    private final AtomicReference<String> seenAppKey = new AtomicReference<>();
    private final AtomicReference<String> seenUdid = new AtomicReference<>();
    private PassportServices passport;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath.set(exchange.getRequestURI().getPath());
            seenAppKey.set(exchange.getRequestHeaders().getFirst("App-Key"));
            seenUdid.set(exchange.getRequestHeaders().getFirst("udid"));
            // The form body is URL-decoded so the assertions can look for the plain address
            // instead of its percent-encoded form.
            seenBody.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] out = reply.get().getBytes(StandardCharsets.UTF_8);
            // The exact length is sent up front, so reply must be set before the request or
            // reply.get() is null here.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences.getInstance(app).setIMEI("imei-1");
        MiaoHttpManager.getInstance().init(app);
        // The base URL ends in a slash, and the login request is expected to arrive at
        // /api/v1/login under it.
        passport = MiaoHttpManager.getInstance().create(PassportServices.class,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/", false);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void loginSendsTheFormAndHeadersAndReadsTheUser() {
        reply.set("{\"code\":1000,\"msg\":\"ok\",\"data\":{\"id\":\"42\",\"name\":\"Ann\",\"token\":\"t-1\",\"active\":true}}");
        MiaoHttpEntity<RegisterModel> entity = passport.loginSync("cloud_global_android", "imei-1", "US",
                "ann@example.com", MD5Utils.md5("secret12"), RegisterModel.class);

        assertEquals("/api/v1/login", seenPath.get());
        assertTrue(seenBody.get().contains("username=ann@example.com"));
        // The password is sent as its md5 hash, computed here the same way for the comparison.
        assertTrue(seenBody.get().contains("password=" + MD5Utils.md5("secret12")));
        assertEquals("cloud_global_android", seenAppKey.get());
        assertEquals("imei-1", seenUdid.get());
        // Code 1000 in the reply is read back as STATUS_SUCCESS, and the data object becomes the
        // RegisterModel body.
        assertEquals(MiaoHttpManager.STATUS_SUCCESS, entity.getCode());
        assertEquals("42", entity.getBody().getId());
        assertEquals("t-1", entity.getBody().getToken());
        assertTrue(entity.getBody().isActive());
    }

    @Test
    public void aRefusedLoginKeepsItsCodeAndHasNoUser() {
        reply.set("{\"code\":1004,\"msg\":\"wrong password\"}");
        MiaoHttpEntity<RegisterModel> entity = passport.loginSync("cloud_global_android", "imei-1", "US",
                "ann@example.com", MD5Utils.md5("bad"), RegisterModel.class);

        // Code 1004 comes back as STATUS_INVALID_USER_OR_PASSWORD, and because the reply has no
        // data field the body stays null.
        assertEquals(MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD, entity.getCode());
        assertNull(entity.getBody());
    }
}
