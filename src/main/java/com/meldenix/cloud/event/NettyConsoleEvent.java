/*
 * Wraps a JSON string given at construction and returns it unchanged from getJson. The string is
 * not parsed or null-checked, and match accepts anything.
 */
package com.meldenix.cloud.event;

public class NettyConsoleEvent  extends BaseEvent {

    private String json;

    public NettyConsoleEvent(EventType eventType,String json) {
        super(eventType);
        this.json=json;
    }

    public String getJson() {
        return json;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
