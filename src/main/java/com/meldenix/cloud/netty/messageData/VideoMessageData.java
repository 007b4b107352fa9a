package com.meldenix.cloud.netty.messageData;

/**
 * The body of a video call status report (AURA_API / callStatusReport) that answers a call.
 * Field names are the JSON keys.
 */
public class VideoMessageData {
    private String uuid;
    private String action;
    private String method;
    private int extra;
    private String userid_to;
    private String appid_to;
    private String call_id;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setUserid_to(String userid_to) {
        this.userid_to = userid_to;
    }

    public void setAppid_to(String appid_to) {
        this.appid_to = appid_to;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }
}
