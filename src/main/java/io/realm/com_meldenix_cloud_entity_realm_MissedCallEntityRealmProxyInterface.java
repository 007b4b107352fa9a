/*
 * Declares Realm accessor pairs for eleven persisted fields: six Strings such as callId and udid,
 * one long createTime and four ints including id and haveRead.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface {
    public String realmGet$callId();
    public long realmGet$createTime();
    public String realmGet$deviceName();
    /**
     * direction is a String while ownerType and status are ints; nothing here limits which values
     * they take.
     */
    public String realmGet$direction();
    public String realmGet$equipmentUuid();
    public int realmGet$haveRead();
    public int realmGet$id();
    public int realmGet$ownerType();
    public int realmGet$status();
    public String realmGet$udid();
    public String realmGet$userId();
    public void realmSet$callId(String value);
    public void realmSet$createTime(long value);
    public void realmSet$deviceName(String value);
    public void realmSet$direction(String value);
    public void realmSet$equipmentUuid(String value);
    public void realmSet$haveRead(int value);
    public void realmSet$id(int value);
    public void realmSet$ownerType(int value);
    public void realmSet$status(int value);
    public void realmSet$udid(String value);
    public void realmSet$userId(String value);
}
