/*
 * Builds the JSON envelope of an outgoing push socket message. Callers fill in the routing fields
 * (type, app id, os, device ids, user id, request id and token) and an optional body.
 * formatJsonResponse then turns the message into one delimited frame. The MessageEntity travels
 * with the object in memory only.
 */
package com.meldenix.cloud.netty.bean;

import com.google.gson.Gson;
import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.netty.Config;

/**
 * The envelope of every message the app sends over the push socket. It is written as JSON and
 * ended by Config.MESSAGE_DELIMITER. The stored MessageEntity stays out of the JSON.
 */
public class CZMessage {

    protected String type;
    protected String appid;
    protected String os;
    protected String udid;
    protected String userid;
    protected String device;
    protected String requestid;
    protected String token;
    /**
     * This is declared as Object, so Gson writes it using the runtime type of whatever was set; a
     * null body is left out.
     */
    protected Object body;

    /**
     * The field is transient, so Gson skips it and it never appears in the sent JSON.
     */
    private transient MessageEntity messageEntity;

    /**
     * Serialises with a new Gson, which leaves out null fields by default, then appends the
     * delimiter so the receiver can split frames. For example, a message with only its type set
     * becomes {"type":"..."} followed by the delimiter.
     */
    public static String formatJsonResponse(CZMessage czMessage) {
        return new Gson().toJson(czMessage) + Config.MESSAGE_DELIMITER;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    @Override
    public String toString() {
        // The output leaves out os, device and token, so the token does not appear in text built
        // from toString.
        return "CZMessage{" +
                "type='" + type + '\'' +
                ", appid='" + appid + '\'' +
                ", udid='" + udid + '\'' +
                ", userid='" + userid + '\'' +
                ", requestid='" + requestid + '\'' +
                ", body=" + body +
                '}';
    }
}
