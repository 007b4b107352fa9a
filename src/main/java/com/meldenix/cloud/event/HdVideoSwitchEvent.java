/*
 * Event carrying an int switch result that listeners can replace through the setter; match returns
 * true for any argument.
 */
package com.meldenix.cloud.event;

public class HdVideoSwitchEvent extends BaseEvent {
    private int switchResult;

    public HdVideoSwitchEvent(EventType type, int switchResult) {
        super(type);
        this.switchResult = switchResult;
    }

    /**
     * The reader lacks a get prefix; it returns the value from the constructor or from the latest
     * setSwitchResult call.
     */
    public int switchResult() {
        return switchResult;
    }

    public void setSwitchResult(int switchResult) {
        this.switchResult = switchResult;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
