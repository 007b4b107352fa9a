/*
 * Carries a plat name string, stored unchecked in the constructor and returned by getPlatName. The
 * match method returns true for anything passed.
 */
package com.meldenix.cloud.event;

public class TokenTimeOutEvent extends BaseEvent {


    private  String platName;

    public TokenTimeOutEvent(EventType eventType,String platName) {
        super(eventType);
        this.platName=platName;
    }

    public String getPlatName() {
        return platName;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
