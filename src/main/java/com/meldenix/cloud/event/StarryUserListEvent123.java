/*
 * Pairs a StarryRecivedReply with a room string. Both are fixed at construction and read through
 * getters, and match accepts any object.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.netty.bean.StarryRecivedReply;

public class StarryUserListEvent123 extends BaseEvent {

    private StarryRecivedReply params;
    private String room;

    /**
     * The reply comes before the room in the argument list. Neither is null-checked, and the reply
     * object is kept by reference, not copied.
     */
    public StarryUserListEvent123(EventType eventType, StarryRecivedReply params, String room) {
        super(eventType);
        this.params = params;
        this.room = room;
    }

    public StarryRecivedReply getParams() {
        return params;
    }

    public String getRoom() {
        return room;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }

}
