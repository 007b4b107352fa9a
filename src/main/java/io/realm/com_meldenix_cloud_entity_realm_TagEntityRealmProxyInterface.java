/*
 * Declares getter and setter pairs for the seven stored fields of a tag record; Realm's proxy
 * implements them.
 */
package io.realm;

/**
 * Realm accessors of TagEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface {
    public String realmGet$createTime();
    public int realmGet$isDelete();
    public int realmGet$isDirty();
    /**
     * isSelf is an int flag, like isDelete and isDirty.
     */
    public int realmGet$isSelf();
    public String realmGet$tagId();
    public String realmGet$tagName();
    public String realmGet$updateTime();
    public void realmSet$createTime(String value);
    public void realmSet$isDelete(int value);
    public void realmSet$isDirty(int value);
    public void realmSet$isSelf(int value);
    public void realmSet$tagId(String value);
    public void realmSet$tagName(String value);
    public void realmSet$updateTime(String value);
}
