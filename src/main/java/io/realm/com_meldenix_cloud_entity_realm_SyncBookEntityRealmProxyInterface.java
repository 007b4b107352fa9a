/*
 * Declares getter and setter pairs for the seven stored fields of a book sync record; Realm's
 * proxy implements them.
 */
package io.realm;

/**
 * Realm accessors of SyncBookEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface {
    public String realmGet$bookId();
    public String realmGet$bookName();
    public String realmGet$createTime();
    /**
     * isDelete and isDirty are int flags, not booleans.
     */
    public int realmGet$isDelete();
    public int realmGet$isDirty();
    public String realmGet$syncTime();
    public String realmGet$updateTime();
    /**
     * On a managed object these setters need a write transaction.
     */
    public void realmSet$bookId(String value);
    public void realmSet$bookName(String value);
    public void realmSet$createTime(String value);
    public void realmSet$isDelete(int value);
    public void realmSet$isDirty(int value);
    public void realmSet$syncTime(String value);
    public void realmSet$updateTime(String value);
}
