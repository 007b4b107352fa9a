package com.belnenex.api.bean;

/**
 * A receiver found on the LAN or connected to: its address and the name it reports.
 */
public class Device {
    private String ipAddress;
    private String name;

    public Device(String ipAddress, String name) {
        this.ipAddress = ipAddress;
        this.name = name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Device{" + name + "@" + ipAddress + "}";
    }
}
