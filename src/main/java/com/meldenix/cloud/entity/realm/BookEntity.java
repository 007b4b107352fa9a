/*
 * Realm record for a book keyed by bookId. It holds a name, int isDelete and isDirty flags, and
 * string times for creation, update and sync. Every public getter and setter calls the matching
 * realmGet$ or realmSet$ method instead of the field. That lets a managed proxy subclass override
 * those methods to reach the database, while the field-backed versions below serve unmanaged
 * objects.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_BookEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BookEntity extends RealmObject implements com_meldenix_cloud_entity_realm_BookEntityRealmProxyInterface {
    /**
     * bookId is the primary key, so at most one row is stored per id; a book saved again with
     * copyToRealmOrUpdate replaces the earlier row.
     */
    @PrimaryKey
    private String bookId;
    private String bookName;
    /**
     * isDelete and isDirty are plain ints; no values are enforced here, and on a new object both
     * start at 0.
     */
    private int isDelete;
    private int isDirty;
    /**
     * Times are kept as strings, so their format and ordering are left to the callers.
     */
    private String createTime;
    private String updateTime;
    private String syncTime;

    /**
     * Realm-created proxies attach to their Realm here; new BookEntity() stays unmanaged until it
     * is copied in.
     */
    public BookEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBookId() {
        return realmGet$bookId();
    }

    public void setBookId(String bookId) {
        realmSet$bookId(bookId);
    }

    public String getBookName() {
        return realmGet$bookName();
    }

    public void setBookName(String bookName) {
        realmSet$bookName(bookName);
    }

    public int getIsDelete() {
        return realmGet$isDelete();
    }

    public void setIsDelete(int isDelete) {
        realmSet$isDelete(isDelete);
    }

    public int getIsDirty() {
        return realmGet$isDirty();
    }

    public void setIsDirty(int isDirty) {
        realmSet$isDirty(isDirty);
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

    public String getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
    }

    /**
     * Direct field access for unmanaged objects; a managed object's proxy overrides these and
     * reads the database instead.
     */
    @Override
    public String realmGet$bookId() {
        return bookId;
    }

    @Override
    public String realmGet$bookName() {
        return bookName;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$isDelete() {
        return isDelete;
    }

    @Override
    public int realmGet$isDirty() {
        return isDirty;
    }

    @Override
    public String realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void realmSet$bookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public void realmSet$isDirty(int isDirty) {
        this.isDirty = isDirty;
    }

    @Override
    public void realmSet$syncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
