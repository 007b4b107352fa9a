/*
 * Message categories, each holding the string used for it on the wire, read by getType and
 * replaceable by setType.
 */
package com.meldenix.cloud.netty.bean;

public enum MessageType {

    /**
     *  心跳
     */
    HEARTBEAT("HEARTBEAT"),

    /**
     * 连接远端
     */
    CONNECTED("CONNECTED"),

    /**
     * 上线
     */
    ONLINE("ONLINE"),

    /**
     * 下线
     */
    OFFLINE("OFFLINE"),

    /**
     * 关闭
     */
    CLOSE("CLOSE"),

    /**
     * 指令
     */
    COMMAND("COMMAND"),

    /**
     * 视频
     */
    CALL_VIDEO("CALL_VIDEO"),
    /**
     * Aura视频
     */
    AURA_API("AURA_API"),
    /**
     * 视频
     */
    VIDEO("VIDEO"),

    /**
     * 会议
     */
    MEETING("MEETING"),

    /**
     * 业务
     */
    BUSINESS("BIZ"),

    /**
     * 设备
     */
    DEVICE("Android"),

    /**
     * 系统
     */
    OS("Android"),

    /**
     * 用户
     */
    AURA_MATE("Aura Mate"),

    /**
     * 业务异常
     */
    BUSINESS_EXCEPTION("BIZ_EXCEPTION");

    private String type;

    MessageType(String type) {
        this.type = type;
    }

    /**
     * DEVICE and OS both return Android, so this string alone cannot tell those two constants
     * apart.
     */
    public String getType() {
        return type;
    }

    /**
     * Enum constants are shared singletons, so this changes what getType returns for that constant
     * everywhere.
     */
    public void setType(String type) {
        this.type = type;
    }
}
