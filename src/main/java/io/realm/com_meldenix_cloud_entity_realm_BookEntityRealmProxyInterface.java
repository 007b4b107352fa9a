/*
 * Declares Realm accessor pairs for seven persisted fields: String identifiers, name and times,
 * plus int isDelete and isDirty, each setter matching its getter's type.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_BookEntityRealmProxyInterface {
    public String realmGet$bookId();
    public String realmGet$bookName();
    public String realmGet$createTime();
    /**
     * isDelete and isDirty are ints, not booleans.
     */
    public int realmGet$isDelete();
    public int realmGet$isDirty();
    public String realmGet$syncTime();
    public String realmGet$updateTime();
    public void realmSet$bookId(String value);
    public void realmSet$bookName(String value);
    public void realmSet$createTime(String value);
    public void realmSet$isDelete(int value);
    public void realmSet$isDirty(int value);
    public void realmSet$syncTime(String value);
    public void realmSet$updateTime(String value);
}
