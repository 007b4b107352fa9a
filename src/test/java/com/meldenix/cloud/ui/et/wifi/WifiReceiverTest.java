/*
 * Feeds three system Wi-Fi broadcasts straight into a WifiReceiver and checks which listener
 * callback each one reaches, and in what order. The plain Application set in @Config keeps the
 * app's own start-up out of the run.
 */
package com.meldenix.cloud.ui.et.wifi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi list screen learns of switch changes and new scan results through this receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiReceiverTest {

    @Test
    public void broadcastsReachTheMatchingCallback() {
        final List<String> calls = new ArrayList<>();
        // Each callback records only its own name, so the list shows both which callbacks ran and
        // their order.
        WifiReceiver receiver = new WifiReceiver(new WifiReceiverActionListener() {
            public void onWifiScanResultBack() { calls.add("scan"); }
            public void onWifiOpening() { calls.add("opening"); }
            public void onWifiClosing() { calls.add("closing"); }
            public void onWifiOpened() { calls.add("opened"); }
            public void onWifiClosed() { calls.add("closed"); }
            public void onWifiConnected(WifiInfo wifiInfo) { calls.add("connected"); }
        });
        Intent enabled = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED);
        Intent disabled = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
        receiver.onReceive(RuntimeEnvironment.getApplication(), enabled);
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        receiver.onReceive(RuntimeEnvironment.getApplication(), disabled);
        // The three intents give exactly opened, scan and closed, so none of them reached opening,
        // closing or connected.
        assertEquals("[opened, scan, closed]", calls.toString());
    }
}
