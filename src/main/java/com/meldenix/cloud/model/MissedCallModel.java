/*
 * Holds one call-log entry as parsed from the server; its fields are read-only and it has no logic
 * of its own.
 */
package com.meldenix.cloud.model;

/**
 * A missed or made video call as the server lists it.
 */
public class MissedCallModel {

    private int id;
    private String callId;
    private long createTime;
    private String deviceName;
    /**
     * The direction is kept as the server's text, and nothing here limits which values it can
     * take.
     */
    private String direction;
    private String equipmentUuid;
    private int ownerType;
    /**
     * status and ownerType are plain ints, and no meaning for their values is defined here.
     */
    private int status;
    private String udid;
    private String userId;

    public int getId() {
        return id;
    }

    public String getCallId() {
        return callId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDirection() {
        return direction;
    }

    public String getEquipmentUuid() {
        return equipmentUuid;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public int getStatus() {
        return status;
    }

    public String getUdid() {
        return udid;
    }

    public String getUserId() {
        return userId;
    }
}
