/*
 * Wraps a StarryRecivedReply given to the constructor and returns that same reference from
 * getParams. The match method ignores its argument and returns true.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.netty.bean.StarryRecivedReply;

public class StarryMeetingCMDEvent123 extends BaseEvent {

    private StarryRecivedReply params;

    private String params2;

    /**
     * The reply is stored without a null check, so a null argument comes back as null from
     * getParams.
     */
    public StarryMeetingCMDEvent123(EventType eventType, StarryRecivedReply params) {
        super(eventType);
        this.params = params;
    }

    public StarryRecivedReply getParams() {
        return params;
    }


    @Override
    public boolean match(Object event) {
        return true;
    }

}
