package com.meldenix.cloud.model;

/**
 * Server channel and OSS endpoint for the user's region (v3/endpoint).
 */
public class ChannelModel {

    private String channel;
    private String endPoint;

    public String getChannel() {
        return channel;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
