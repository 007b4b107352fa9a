/*
 * Declares Realm accessor pairs for ten persisted fields: Strings such as uuid, requestId and
 * deviceUDID, two long times, two ints and one boolean.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_MessageEntityRealmProxyInterface {
    public long realmGet$createTime();
    public String realmGet$dataBegin();
    public String realmGet$deviceUDID();
    public String realmGet$name();
    /**
     * needReceipt is the only boolean here; status and type are ints with no range fixed by this
     * interface.
     */
    public boolean realmGet$needReceipt();
    public String realmGet$requestId();
    public long realmGet$serverTimestamp();
    public int realmGet$status();
    public int realmGet$type();
    public String realmGet$uuid();
    public void realmSet$createTime(long value);
    public void realmSet$dataBegin(String value);
    public void realmSet$deviceUDID(String value);
    public void realmSet$name(String value);
    public void realmSet$needReceipt(boolean value);
    public void realmSet$requestId(String value);
    public void realmSet$serverTimestamp(long value);
    public void realmSet$status(int value);
    public void realmSet$type(int value);
    public void realmSet$uuid(String value);
}
