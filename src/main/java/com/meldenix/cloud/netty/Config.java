/*
 * Shared, mutable static settings for the server connection and the client identity; userId and
 * udid stay empty until something assigns them.
 */
package com.meldenix.cloud.netty;

public class Config {

    /**
     * 服务器IP
     */
    public static String ADDRESS = "203.0.113.10";

    /**
     * 服务器PORT
     */
    public static int PORT = 9107;

    public static String userId = "";
    public static String udid = "";
    public static String appid = "com.meldenix.aura.home";
    public static String os = "Android";
    public static String device = "Android";

    public static String MESSAGE_DELIMITER = "$CZUR";
    /**
     * 10 * 1024 evaluates to 10240.
     */
    public static int MAX_MESSAGE_SIZE = 10 * 1024;

}
