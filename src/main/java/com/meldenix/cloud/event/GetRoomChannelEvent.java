/*
 * Event carrying a channel string and a udid_from string, both fixed at construction; match
 * returns true for any argument.
 */
package com.meldenix.cloud.event;

public class GetRoomChannelEvent extends BaseEvent {
    private String channel;
    private String udid_from;

    /**
     * Both strings are stored as passed without checks, so null or empty values reach listeners
     * unchanged.
     */
    public GetRoomChannelEvent(EventType type, String channel,String udid_from) {
        super(type);
        this.channel = channel;
        this.udid_from = udid_from;
    }

    public String getChannel() {
        return channel;
    }

    public String getUdid_from() {
        return udid_from;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
