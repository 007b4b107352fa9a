package com.meldenix.cloud.netty.bean;

/**
 * The envelope of a message from the push server, read only for its type (PUSH, DONE, HEARTBEAT,
 * CONNECTED, BIZ).
 */
public class ReceiveMsgBean {

    private String type;

    public String getType() {
        return type;
    }
}
