/*
 * Plain holder for an action request: an action name, a target udid and app id, an untyped data
 * payload and a group_push integer, all filled through setters after the empty constructor.
 */
package com.meldenix.cloud.netty.messageData;

public class CZURActionBody {
    private String action;
    private String udid_to;

    /**
     * Typed as Object, so any payload fits here, and readers must cast it to whatever type the
     * sender stored.
     */
    private Object data;

    private String appid_to;
    /**
     * As a primitive int this reads 0 until it is set, never null.
     */
    private int group_push;
    public CZURActionBody(){

    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUdid_to() {
        return udid_to;
    }

    public void setUdid_to(String udid_to) {
        this.udid_to = udid_to;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getAppid_to() {
        return appid_to;
    }

    public void setAppid_to(String appid_to) {
        this.appid_to = appid_to;
    }

    public int getGroup_push() {
        return group_push;
    }

    public void setGroup_push(int group_push) {
        this.group_push = group_push;
    }
}
