/*
 * Realm model of one missed video call with eleven stored fields keyed by id. Public getters and
 * setters go through realmGet$ and realmSet$ methods. These touch the Java fields on a plain
 * instance and the database on a Realm-managed proxy. The constructor hooks a proxy into its Realm
 * context.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A missed video call of a device, one row per call id.
 */
public class MissedCallEntity extends RealmObject implements com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface {
    /**
     * Primary key: copyToRealmOrUpdate with an existing id replaces that row, while copyToRealm
     * with an existing id throws.
     */
    @PrimaryKey
    private int id;
    private String userId;
    private String udid;
    private String deviceName;
    private int ownerType;
    private String direction;
    private String callId;
    private long createTime;
    private int status;
    private String equipmentUuid;
    private int haveRead;

    /**
     * Only a RealmObjectProxy gets its Realm context injected; a plain instance just keeps its
     * fields.
     */
    public MissedCallEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ so a managed object returns the stored id rather than the unused
     * Java field.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * On a managed object, Realm does not allow a primary key to be changed after the row exists.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUdid() {
        return realmGet$udid();
    }

    public void setUdid(String udid) {
        realmSet$udid(udid);
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public int getOwnerType() {
        return realmGet$ownerType();
    }

    public void setOwnerType(int ownerType) {
        realmSet$ownerType(ownerType);
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public void setDirection(String direction) {
        realmSet$direction(direction);
    }

    public String getCallId() {
        return realmGet$callId();
    }

    public void setCallId(String callId) {
        realmSet$callId(callId);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getEquipmentUuid() {
        return realmGet$equipmentUuid();
    }

    public void setEquipmentUuid(String equipmentUuid) {
        realmSet$equipmentUuid(equipmentUuid);
    }

    public int getHaveRead() {
        return realmGet$haveRead();
    }

    public void setHaveRead(int haveRead) {
        realmSet$haveRead(haveRead);
    }

    /**
     * Field-backed pair for unmanaged instances; Realm's proxy overrides it for managed ones.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$udid() {
        return udid;
    }

    @Override
    public void realmSet$udid(String udid) {
        this.udid = udid;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public int realmGet$ownerType() {
        return ownerType;
    }

    @Override
    public void realmSet$ownerType(int ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

    @Override
    public String realmGet$callId() {
        return callId;
    }

    @Override
    public void realmSet$callId(String callId) {
        this.callId = callId;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public String realmGet$equipmentUuid() {
        return equipmentUuid;
    }

    @Override
    public void realmSet$equipmentUuid(String equipmentUuid) {
        this.equipmentUuid = equipmentUuid;
    }

    @Override
    public int realmGet$haveRead() {
        return haveRead;
    }

    /**
     * The last accessor pair; every field has one, and every public accessor must keep going
     * through it.
     */
    @Override
    public void realmSet$haveRead(int haveRead) {
        this.haveRead = haveRead;
    }
}
