/*
 * Declares getter and setter pairs for the nine stored fields of a device record; Realm's proxy
 * implements them, and setters on a managed object need a write transaction.
 */
package io.realm;

/**
 * Realm accessors of AuraMateDeviceModel, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface {
    /**
     * createOn is a long while lastFileTimestamp is a String, so only createOn sorts as a number.
     */
    public long realmGet$createOn();
    public String realmGet$deviceName();
    public String realmGet$equipmentUid();
    public int realmGet$id();
    /**
     * isSelect is a real boolean.
     */
    public boolean realmGet$isSelect();
    public String realmGet$lastFileTimestamp();
    public int realmGet$memberId();
    public int realmGet$ownerId();
    public String realmGet$releationId();
    public void realmSet$createOn(long value);
    public void realmSet$deviceName(String value);
    public void realmSet$equipmentUid(String value);
    public void realmSet$id(int value);
    public void realmSet$isSelect(boolean value);
    public void realmSet$lastFileTimestamp(String value);
    public void realmSet$memberId(int value);
    public void realmSet$ownerId(int value);
    public void realmSet$releationId(String value);
}
