package com.meldenix.cloud.entity;

/**
 * A Wi-Fi network found by a scan: its name and signal level (RSSI, dBm).
 */
public class WifiEntity {

    private String ssid;
    private int level;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
