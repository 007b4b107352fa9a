package com.meldenix.cloud.model;

/**
 * Address of the push socket server.
 */
public class NettyModel {

    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
