package com.belnenex.api.bean;

/**
 * One Wi-Fi network seen by the phone.
 */
public class WifiItem {
    public String ssid;
    public String bssid;

    public WifiItem(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }
}
