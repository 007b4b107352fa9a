/*
 * Realm model of one device message with ten stored fields. Each public getter and setter goes
 * through a realmGet$ or realmSet$ method. On a plain instance those read and write the Java
 * fields; on a Realm-managed proxy subclass the overrides read and write the database instead. The
 * constructor hooks a proxy into its Realm context. With no primary key, each copyToRealm adds a
 * new row, even for a repeated requestId.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.com_meldenix_cloud_entity_realm_MessageEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A message to or from a device. It has no primary key: each copyToRealm adds a row.
 */
public class MessageEntity extends RealmObject implements com_meldenix_cloud_entity_realm_MessageEntityRealmProxyInterface {
    private String requestId;
    private String uuid;
    private String name;
    private String deviceUDID;
    private String dataBegin;
    private int type;
    private int status;
    private boolean needReceipt;
    private long createTime;
    private long serverTimestamp;

    /**
     * Runs for both plain and proxy instances; only a RealmObjectProxy gets its Realm context
     * injected.
     */
    public MessageEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters call realmGet$ rather than returning the field, so a managed object returns the
     * stored value; the Java field of a proxy is not kept up to date.
     */
    public String getRequestId() {
        return realmGet$requestId();
    }

    /**
     * Setters call realmSet$ so a managed object writes to the database, which Realm allows only
     * inside a write transaction.
     */
    public void setRequestId(String requestId) {
        realmSet$requestId(requestId);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDeviceUDID() {
        return realmGet$deviceUDID();
    }

    public void setDeviceUDID(String deviceUDID) {
        realmSet$deviceUDID(deviceUDID);
    }

    public String getDataBegin() {
        return realmGet$dataBegin();
    }

    public void setDataBegin(String dataBegin) {
        realmSet$dataBegin(dataBegin);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public boolean isNeedReceipt() {
        return realmGet$needReceipt();
    }

    public void setNeedReceipt(boolean needReceipt) {
        realmSet$needReceipt(needReceipt);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public long getServerTimestamp() {
        return realmGet$serverTimestamp();
    }

    public void setServerTimestamp(long serverTimestamp) {
        realmSet$serverTimestamp(serverTimestamp);
    }

    /**
     * Field-backed pair used by unmanaged instances; Realm's proxy overrides it for managed ones.
     */
    @Override
    public String realmGet$requestId() {
        return requestId;
    }

    @Override
    public void realmSet$requestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$deviceUDID() {
        return deviceUDID;
    }

    @Override
    public void realmSet$deviceUDID(String deviceUDID) {
        this.deviceUDID = deviceUDID;
    }

    @Override
    public String realmGet$dataBegin() {
        return dataBegin;
    }

    @Override
    public void realmSet$dataBegin(String dataBegin) {
        this.dataBegin = dataBegin;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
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
    public boolean realmGet$needReceipt() {
        return needReceipt;
    }

    @Override
    public void realmSet$needReceipt(boolean needReceipt) {
        this.needReceipt = needReceipt;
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
    public long realmGet$serverTimestamp() {
        return serverTimestamp;
    }

    /**
     * The last accessor pair; every field has one, and every public accessor must keep going
     * through it.
     */
    @Override
    public void realmSet$serverTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }
}
