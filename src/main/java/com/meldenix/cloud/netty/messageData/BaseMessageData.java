/*
 * Holds a message's id and name: each constructor assigns a fresh random UUID string as the id,
 * which setUuid may later replace, while message_name stays null unless it is passed in or set.
 */
package com.meldenix.cloud.netty.messageData;

import java.util.UUID;

public class BaseMessageData {
    private String uuid;
    private String message_name;

    public BaseMessageData(){
        this.uuid = UUID.randomUUID().toString();
    }
    public BaseMessageData(String message_name){
        this.uuid = UUID.randomUUID().toString();
        this.message_name = message_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessage_name() {
        return message_name;
    }

    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }
}
