/*
 * Keeps one tag's sync state in Realm, through getters and setters that call realmGet$/realmSet$
 * so a managed object goes through Realm and an unmanaged one through its fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A tag record waiting to be synced. It has no primary key, so one tagId may appear more than once.
 */
public class SyncTagEntity extends RealmObject {
    private String tagId;
    private String tagName;
    private String createTime;
    private String updateTime;
    /**
     * isDelete and isDirty are ints with no range check; a new object has 0 in both.
     */
    private int isDelete;
    private int isDirty;
    /**
     * A String, so Realm orders and compares sync times as text.
     */
    private String syncTime;

    /**
     * A Realm-built proxy is bound to its Realm here before use; an object made with new is
     * unmanaged until copied in.
     */
    public SyncTagEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTagId() {
        return realmGet$tagId();
    }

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
     * On a managed object, call the setters inside a Realm write transaction, or Realm throws.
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

    public String getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
    }

    /**
     * These bodies serve unmanaged objects; a managed one reads and writes through the proxy's
     * overrides instead.
     */
    public String realmGet$tagId() {
        return tagId;
    }

    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    public String realmGet$tagName() {
        return tagName;
    }

    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }

    public String realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public String realmGet$updateTime() {
        return updateTime;
    }

    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int realmGet$isDelete() {
        return isDelete;
    }

    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int realmGet$isDirty() {
        return isDirty;
    }

    public void realmSet$isDirty(int isDirty) {
        this.isDirty = isDirty;
    }

    public String realmGet$syncTime() {
        return syncTime;
    }

    public void realmSet$syncTime(String syncTime) {
        this.syncTime = syncTime;
    }
}
