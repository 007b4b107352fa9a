/*
 * Wraps one params string, stored as passed and returned by getParams with no parsing or null
 * check. The match method returns true for anything.
 */
package com.meldenix.cloud.event;

public class StarryCommonEvent extends BaseEvent {

    private String params;

    public StarryCommonEvent(EventType eventType, String params) {
        super(eventType);
        this.params = params;
    }

    public String getParams() {
        return params;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
