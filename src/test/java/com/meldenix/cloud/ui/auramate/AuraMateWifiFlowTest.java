/*
 * Follows the Wi-Fi binding screens in three tests. The first carries network and password through
 * the guide to the QR-code screen. The second has the QR screen finish and store the network while
 * online. The third lets the waiting screen time out into the failure screen and its dial action.
 * Each step takes the intent Robolectric recorded and, where the flow goes on, builds the next
 * activity from that same intent, so every extra must survive each hop. The stored
 * WifiHistoryEntity is read back from Realm, and the timeout is reached by advancing the main
 * looper one second at a time.
 */
package com.meldenix.cloud.ui.auramate;

import com.meldenix.cloud.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.robolectric.shadows.ShadowLooper;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import io.realm.Realm;
import standin.Push;

/**
 * Binding a lamp over Wi-Fi: the network entered is handed through the guide to the QR-code
 * screen; the lamp that scans the code says it is bound, which stores the network in the history
 * and opens the success screen; without that event the waiting screen gives up after 30 s.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateWifiFlowTest {

    /**
     * Replaced in setUp before each test.
     */
    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    @org.junit.After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void enteredNetworkGoesThroughTheGuideToTheQrCode() {
        AuraMateWifiActivity wifi = Robolectric.buildActivity(AuraMateWifiActivity.class,
                new Intent(app, AuraMateWifiActivity.class).putExtra("noNeedKey", true).putExtra("equipmentId", "lamp-1")).setup().get();
        ((EditText) wifi.findViewById(R.id.aura_home_connect_wifi_name_edt)).setText("Home");
        ((EditText) wifi.findViewById(R.id.aura_home_connect_wifi_password_edt)).setText("secret");
        wifi.findViewById(R.id.next_step_btn).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiConnectActivity.class.getName(), guide.getComponent().getClassName());
        // The texts typed into the two fields travel as wifiName and wifiPsw.
        assertEquals("Home", guide.getStringExtra("wifiName"));
        assertEquals("secret", guide.getStringExtra("wifiPsw"));
        assertTrue(guide.getBooleanExtra("noNeedKey", false));

        // Built from the recorded guide intent itself, so the QR intent's extras show what the
        // guide forwarded rather than what this test set.
        AuraMateWifiConnectActivity connect = Robolectric.buildActivity(AuraMateWifiConnectActivity.class, guide).setup().get();
        connect.findViewById(R.id.next_step_btn).performClick();
        Intent qr = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiQRcodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("Home", qr.getStringExtra("wifiName"));
        assertEquals("secret", qr.getStringExtra("wifiPsw"));
        assertEquals("lamp-1", qr.getStringExtra("equipmentId"));
    }

    @Test
    public void theLampScansTheQrCodeAndItsBindStoresTheNetwork() {
        // from the home screen, which checks the push service on each online event
        Robolectric.buildActivity(IndexActivity.class).setup();
        AppStart.online();
        try {
            // The push client for "phone-udid" is fetched before the flow. The assertSame at the
            // end checks that the same object is still returned afterwards.
            Push.Client socket = Push.client("phone-udid");
            Intent start = new Intent(app, AuraMateWifiQRcodeActivity.class)
                    .putExtra("wifiName", "Office").putExtra("wifiPsw", "pw-1").putExtra("equipmentId", "");
            AuraMateWifiQRcodeActivity qr = Robolectric.buildActivity(AuraMateWifiQRcodeActivity.class, start).setup().get();

            // The QR screen finishing is the sign that the bind was handled. Only after it are the
            // Realm row and the started intent checked.
            assertTrue(Start.waitFor(qr::isFinishing));
            // Looked up by ssid "Office". The stored password must be the "pw-1" passed as
            // wifiPsw.
            WifiHistoryEntity stored = Realm.getDefaultInstance().where(WifiHistoryEntity.class).equalTo("ssid", "Office").findFirst();
            assertEquals("pw-1", stored.getPassword());
            Intent success = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateConnectSuccessActivity.class.getName(), success.getComponent().getClassName());
            // The success screen opened from the bind carries isHide set to true.
            assertTrue(success.getBooleanExtra("isHide", false));
            assertSame(socket, Push.client("phone-udid"));
        } finally {
            AppStart.offline();
        }
    }

    @Test
    public void waitingScreenGivesUpAfterThirtySecondsAndOffersTheHotline() {
        AuraMateConnectSuccessActivity waiting = Robolectric.buildActivity(AuraMateConnectSuccessActivity.class,
                new Intent(app, AuraMateConnectSuccessActivity.class).putExtra("ssid", "Home").putExtra("equipmentId", "lamp-1")).setup().get();
        // Each turn advances the main looper by one second, for at most 40 turns, and stops at the
        // first started activity. seconds counts the turns taken.
        Intent fail = null;
        int seconds = 0;
        while (fail == null && seconds < 40) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            seconds++;
            fail = shadowOf(app).getNextStartedActivity();
        }
        // the screen counts 30 ticks of one second from its start
        assertTrue("gave up after " + seconds + " s", seconds >= 29 && seconds <= 30);
        assertEquals(AuraMateConnectFailActivity.class.getName(), fail.getComponent().getClassName());
        // The equipmentId "lamp-1" from the waiting screen must reach the failure screen.
        assertEquals("lamp-1", fail.getStringExtra("equipmentId"));
        waiting.finish();

        AuraMateConnectFailActivity failed = Robolectric.buildActivity(AuraMateConnectFailActivity.class, fail).setup().get();
        // The dial row must start ACTION_DIAL with a tel: URI built from the dial_number string.
        failed.findViewById(R.id.tv_dial).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.dial_number), dial.getDataString());
    }
}
