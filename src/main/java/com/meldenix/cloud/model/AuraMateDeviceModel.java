/*
 * Stores one device record in a Realm table keyed by releationId rather than by the int id. Two
 * records may share id, equipmentUid or ownerId as long as their releationId values differ. Every
 * other field is a plain value read and written through its getter and setter, with no checks or
 * derived values.
 */
package com.meldenix.cloud.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AuraMateDeviceModel extends RealmObject {
    private int id;
    private String equipmentUid;
    private int ownerId;
    /**
     * Realm allows at most one stored row per releationId value, so inserting a second record with
     * the same value fails unless an update-or-insert call is used.
     */
    @PrimaryKey
    private String releationId;
    private int memberId;
    private String deviceName;
    private long createOn;
    /**
     * A new instance starts with this false, and its accessors are isSelect and setSelect rather
     * than getIsSelect.
     */
    private boolean isSelect;
    private String lastFileTimestamp;

    public String getLastFileTimestamp() {
        return lastFileTimestamp;
    }

    public void setLastFileTimestamp(String lastFileTimestamp) {
        this.lastFileTimestamp = lastFileTimestamp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEquipmentUid() {
        return equipmentUid;
    }

    public void setEquipmentUid(String equipmentUid) {
        this.equipmentUid = equipmentUid;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }



    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getReleationId() {
        return releationId;
    }

    public void setReleationId(String releationId) {
        this.releationId = releationId;
    }
}
