package com.belnenex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BelneNexImplTest {
    private FakeReceiver receiver;
    private BelneNexImpl sdk;

    @Before
    public void setUp() throws Exception {
        receiver = new FakeReceiver("Hub", "AB12CD34");
        sdk = new BelneNexImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        sdk.release();
        receiver.close();
    }

    private static class Result implements ConnectDeviceCallback {
        final AtomicReference<Device> device = new AtomicReference<>();
        final AtomicReference<BelneNexException> error = new AtomicReference<>();

        @Override
        public void onSuccess(Device d) {
            device.set(d);
        }

        @Override
        public void onError(BelneNexException e) {
            error.set(e);
        }
    }

    @Test
    public void pinFindsTheReceiverThenPasswordAndHeartbeatGoOverTheControlLink() {
        Result result = new Result();
        sdk.connectDeviceWithPin("ab12cd34", "", result);
        assertNotNull(result.device.get());
        assertEquals("Hub", result.device.get().getName());
        assertEquals("127.0.0.1", sdk.getCurrentDevice().getIpAddress());
        assertEquals("upload", sdk.getExtraInfo());

        receiver.replies.put("checkPassword", "{\"needPassword\":true}");
        receiver.replies.put("auth", "{\"result\":false}");
        assertTrue(sdk.checkPassword());
        assertFalse(sdk.authPassword("WRONG"));

        receiver.replies.put("heartbeat", "{\"castState\":1,\"replyHeartbeat\":1}\n{\"multiScreen\":2}");
        String beat = sdk.hostHeartBeat(7);
        assertEquals("{\"castState\":1,\"replyHeartbeat\":1}" + System.lineSeparator() + "{\"multiScreen\":2}", beat);
        assertTrue(receiver.received.contains("{\"cmd\":\"heartbeat\",\"count\":7}"));
    }

    @Test
    public void discoveryRoundsReportTheReceiversThatAnswered() throws Exception {
        java.util.concurrent.LinkedBlockingQueue<java.util.List<Device>> rounds = new java.util.concurrent.LinkedBlockingQueue<>();
        sdk.findDevices(rounds::add);
        java.util.List<Device> first = rounds.poll(3, java.util.concurrent.TimeUnit.SECONDS);
        sdk.stopFindDevice();
        assertEquals(1, first.size());
        assertEquals("Hub", first.get(0).getName());
        assertEquals("127.0.0.1", first.get(0).getIpAddress());
        assertTrue(receiver.received.isEmpty());
    }

    @Test
    public void unknownPinAndRefusedConnectReportErrors() {
        Result noPin = new Result();
        sdk.connectDeviceWithPin("ZZZZZZZZ", "", noPin);
        assertNull(noPin.device.get());
        assertEquals(-2, noPin.error.get().getCode());

        receiver.replies.put("connect", "{\"code\":403,\"message\":\"busy\"}");
        Result refused = new Result();
        sdk.connectDevice("127.0.0.1", "", refused);
        assertEquals(403, refused.error.get().getCode());
        assertFalse(sdk.isDeviceConnect());
    }

    @Test
    public void lostLinkGivesEmptyHeartbeatThenNull() throws Exception {
        Result result = new Result();
        sdk.connectDevice("127.0.0.1", result);
        assertTrue(sdk.isDeviceConnect());
        receiver.dropClients();
        assertEquals("", sdk.hostHeartBeat(1));
        assertFalse(sdk.isDeviceConnect());
        assertNull(sdk.hostHeartBeat(2));
    }

    @Test
    public void aMessageToAReceiverThatWentAwayIsNotReportedSent() throws Exception {
        sdk.connectDevice("127.0.0.1", new Result());
        assertTrue(sdk.sendMessage("hello"));
        receiver.dropClients();
        assertFalse(sdk.sendMessage("hello"));
    }

    @Test
    public void aSecondMirrorStartEndsTheFirstSessionsEncoderThread() throws Exception {
        int port = BelneNexImpl.mirrorDataPort;
        try (java.net.ServerSocket mirror = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
            BelneNexImpl.mirrorDataPort = mirror.getLocalPort();
            sdk.connectDevice("127.0.0.1", new Result());
            android.app.Activity act = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
            assertTrue(sdk.setScreenMirrorData(act, 320, 240, com.meldenix.cloud.ui.belnenex.BelneNexTestingKt.consentData()));
            Thread.sleep(500);
            assertTrue(sdk.setScreenMirrorData(act, 320, 240, com.meldenix.cloud.ui.belnenex.BelneNexTestingKt.consentData()));
            Thread.sleep(500);
            assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("belnenex-mirror")).count());
            assertTrue(sdk.isScreenMirroring());
        } finally {
            BelneNexImpl.mirrorDataPort = port;
        }
    }
}
