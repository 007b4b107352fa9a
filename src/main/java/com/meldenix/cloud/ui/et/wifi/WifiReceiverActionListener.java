/*
 * Callback interface for Wi-Fi state changes, scan results and connections with WifiInfo.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.net.wifi.WifiInfo;

public interface WifiReceiverActionListener {
    void onWifiScanResultBack();

    void onWifiOpening();

    void onWifiClosing();

    void onWifiOpened();

    void onWifiClosed();

    void onWifiConnected(WifiInfo wifiInfo);
}
