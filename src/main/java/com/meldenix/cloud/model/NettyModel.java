/*
 * Holds the push socket server's address as the server reports it: an ip, a host name and a port,
 * all read-only.
 */
package com.meldenix.cloud.model;

/**
 * Address of the push socket server.
 */
public class NettyModel {

    private String ip;
    private String host;
    private int port;

    public String getIp() {
        return ip;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
