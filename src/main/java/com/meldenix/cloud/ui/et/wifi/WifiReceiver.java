/*
 * Turns Wi-Fi system broadcasts into calls on a WifiReceiverActionListener. Switch-state changes
 * map to opening, opened, closing and closed, a finished scan maps to onWifiScanResultBack, and a
 * network change calls onWifiConnected only once the network is connected.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Hands the system's Wi-Fi broadcasts (switch state, new scan results, connection) to the
 * listener of the Wi-Fi list screen.
 */
public class WifiReceiver extends BroadcastReceiver {

    private final WifiReceiverActionListener listener;

    public WifiReceiver(WifiReceiverActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is dispatched without a listener, an intent and an action; unknown actions and
        // states fall through silently.
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                // WIFI_STATE_UNKNOWN, the default when the extra is missing, matches none of the
                // cases below, so it is ignored.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                switch (state) {
                    case WifiManager.WIFI_STATE_ENABLING:
                        listener.onWifiOpening();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        listener.onWifiOpened();
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        listener.onWifiClosing();
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        listener.onWifiClosed();
                        break;
                    default:
                        break;
                }
                break;
            case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                listener.onWifiScanResultBack();
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Disconnects and intermediate network states are ignored, and only a connected
                // NetworkInfo is reported.
                if (info != null && info.isConnected()) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // wifiInfo is null when the Wi-Fi service cannot be obtained, and the listener
                    // is still called with that null.
                    WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
                    listener.onWifiConnected(wifiInfo);
                }
                break;
            default:
                break;
        }
    }
}
