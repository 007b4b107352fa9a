/*
 * Stores one tag as a Realm row, its getters and setters forwarding to realmGet$/realmSet$ so
 * managed objects use the database and unmanaged ones use their fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A tag that pages can carry, one row per tagId. isSelf, isDelete and isDirty are ints used as flags.
 */
public class TagEntity extends RealmObject implements com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface {
    /**
     * Realm keeps tagId unique: copyToRealm throws on a second object with the same tagId, while
     * copyToRealmOrUpdate overwrites the name, times and flags of the existing tag.
     */
    @PrimaryKey
    private String tagId;
    private String tagName;
    /**
     * Times are Strings, compared and sorted by Realm as text.
     */
    private String createTime;
    private String updateTime;
    private int isDelete;
    private int isDirty;
    private int isSelf;

    /**
     * Binds a Realm-built proxy to its Realm; new TagEntity() stays unmanaged, with null strings
     * and 0 flags until set.
     */
    public TagEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTagId() {
        return realmGet$tagId();
    }

    /**
     * Realm refuses a new tagId on a managed object, so set it before the tag is stored.
     */
    public void setTagId(String tagId) {
        realmSet$tagId(tagId);
    }

    public String getTagName() {
        return realmGet$tagName();
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    public int getIsDelete() {
        return realmGet$isDelete();
    }

    /**
     * For a managed object this must run inside a write transaction; the value is stored without
     * any check.
     */
    public void setIsDelete(int isDelete) {
        realmSet$isDelete(isDelete);
    }

    public int getIsDirty() {
        return realmGet$isDirty();
    }

    public void setIsDirty(int isDirty) {
        realmSet$isDirty(isDirty);
    }

    public int getIsSelf() {
        return realmGet$isSelf();
    }

    /**
     * Any int is kept; a fresh tag has isSelf 0.
     */
    public void setIsSelf(int isSelf) {
        realmSet$isSelf(isSelf);
    }

    /**
     * Realm's proxy overrides these realmGet$/realmSet$ methods, so logic placed in them would not
     * run for a managed tag.
     */
    @Override
    public String realmGet$tagId() {
        return tagId;
    }

    @Override
    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String realmGet$tagName() {
        return tagName;
    }

    @Override
    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int realmGet$isDelete() {
        return isDelete;
    }

    @Override
    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int realmGet$isDirty() {
        return isDirty;
    }

    @Override
    public void realmSet$isDirty(int isDirty) {
        this.isDirty = isDirty;
    }

    @Override
    public int realmGet$isSelf() {
        return isSelf;
    }

    @Override
    public void realmSet$isSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
