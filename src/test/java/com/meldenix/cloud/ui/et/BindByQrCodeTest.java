/*
 * Drives the scan-to-bind flow through Robolectric activities against LocalApi, which is given a
 * reply per path before each action and afterwards asked what was sent. scan() builds a
 * ScanActivity, feeds it a decoded string and returns the intent of the next started screen, which
 * a test then checks or builds into that screen. setUp signs in before creating LocalApi, and
 * tearDown stops it after each test.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a scanned code goes to v1/device/pbind and its outcome opens the matching screen. */
@RunWith(RobolectricTestRunner.class)
public class BindByQrCodeTest {

    private LocalApi api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        api = new LocalApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private Intent scan(String code) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess(code);
        // The result of a scan arrives only after the request is answered, so this polls. Peeking
        // leaves the intent queued; getNextStartedActivity then removes it, so a second scan in
        // the same test waits for its own intent.
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void boundElsewhereShowsTheFailureAndUnboundOpensTheBindScreen() {
        // The serialNumber query parameter of the scanned string must reach the server as s_num.
        // With reply code 1024 the outcome is expected to be BindDeviceFailedActivity.
        api.reply("v1/device/pbind", 1024, "null");
        Intent failed = scan("https://x.example/et?serialNumber=SN9");
        assertTrue(api.sent("/api/v1/device/pbind") && api.sent("s_num=SN9"));
        assertEquals(BindDeviceFailedActivity.class.getName(), failed.getComponent().getClassName());
        BindDeviceFailedActivity screen = Robolectric.buildActivity(BindDeviceFailedActivity.class, failed).setup().get();
        assertTrue(LocalApi.texts(screen.getWindow().getDecorView()).contains(app.getString(R.string.toast_device_bind_exist)));

        // The same path is stubbed again with code 1026, and the second scan relies on this later
        // reply taking effect. It must open BindDeviceActivity with SN9 as its s_num extra.
        api.reply("v1/device/pbind", 1026, "null");
        Intent bind = scan("https://x.example/et?serialNumber=SN9");
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("SN9", bind.getStringExtra("s_num"));
    }

    @Test
    public void aCodeWithoutSerialNumberIsRejected() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A string with no serialNumber is rejected locally. Idling the main looper lets the toast
        // show, and no request at all may reach LocalApi.
        scan.onScanQRCodeSuccess("hello");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.invalid_qr_code), LocalApi.lastToast());
        assertTrue(api.requests.isEmpty());
    }

    @Test
    public void bindingOffersTheWifiSetup() {
        api.reply("v1/device/bind", 1000, "{\"id\":\"7\",\"serialNumber\":\"SN9\"}");
        // BindDeviceActivity is built directly with an s_num and a bindStr extra, skipping the
        // scan. The stubbed bind reply carries the device id and serial.
        Intent intent = new Intent(app, BindDeviceActivity.class).putExtra("s_num", "SN9")
                .putExtra("bindStr", app.getString(R.string.toast_device_not_bind));
        BindDeviceActivity bind = Robolectric.buildActivity(BindDeviceActivity.class, intent).setup().get();
        bind.findViewById(R.id.bind_btn).performClick();
        // The popup appears only once the bind reply is handled, so its arrival is the signal that
        // the request is done. Its text must include the Wi-Fi guide.
        LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof CloudCommonPopup);

        assertTrue(api.sent("/api/v1/device/bind"));
        assertTrue(LocalApi.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.wifi_guide)));
    }
}
