/*
 * Request message that deserializes itself from JSON and prints the fields it inherits from
 * CZMessage in toString.
 */
package com.meldenix.cloud.netty.bean;

import com.google.gson.Gson;

public class CZTcpRequestMessage extends CZMessage {

    /**
     * Creates a fresh Gson on each call and fills the inherited fields by key name; malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    public static CZTcpRequestMessage parseMessage(String json){
        Gson gson = new Gson();
        return gson.fromJson(json,CZTcpRequestMessage.class);
    }

    @Override
    public String toString() {
        return "CZTcpRequestMessage{" +
                "token='" + token + '\'' +
                ", appid='" + appid + '\'' +
                ", os='" + os + '\'' +
                ", udid='" + udid + '\'' +
                ", userid='" + userid + '\'' +
                ", device='" + device + '\'' +
                ", type='" + type + '\'' +
                ", body=" + body +
                '}';
    }
}
