/*
 * Wraps a single params string, set in the constructor and returned unchanged by getParams.
 * Nothing parses or checks it, and match returns true.
 */
package com.meldenix.cloud.event;

public class SittingCommonEvent extends BaseEvent {

    private String params;

    public SittingCommonEvent(EventType eventType, String params) {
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
