/*
 * Plain mutable holder for one meeting message: routing strings that name the action, sender,
 * target device, module and room, plus a nested body with the command and meeting number. Nothing
 * is validated or defaulted, so every field may be null.
 */
package com.meldenix.cloud.netty.messageData;

public class StarryMeetingMessageData123 {

    private String action;

    private String udid_from;

    private String userid_from;

    private String udid_to;

    private String module;

    private String room;

    /**
     * The nested body stays null until setData is called, so reading getData().getCmd() needs a
     * null check first.
     */
    private StarryMeetingBodyData123 data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUdid_from() {
        return udid_from;
    }

    public void setUdid_from(String udid_from) {
        this.udid_from = udid_from;
    }

    public String getUserid_from() {
        return userid_from;
    }

    public void setUserid_from(String userid_from) {
        this.userid_from = userid_from;
    }

    public String getUdid_to() {
        return udid_to;
    }

    public void setUdid_to(String udid_to) {
        this.udid_to = udid_to;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public StarryMeetingBodyData123 getData() {
        return data;
    }

    /**
     * This stores the caller's reference, so later changes to that body object show up through
     * this message.
     */
    public void setData(StarryMeetingBodyData123 data) {
        this.data = data;
    }
}
