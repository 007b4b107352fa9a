/*
 * Realm model for one book's sync record under the local account: id, name, created, updated and
 * sync times as strings, plus integer delete and dirty markers. The public getters and setters
 * only forward to the realmGet$/realmSet$ accessors. A managed proxy overrides those accessors to
 * hit the database, while an unmanaged instance keeps its values in its fields until it is copied
 * into a Realm.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SyncBookEntity extends RealmObject implements com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface {
    private String  bookId;
    //本机账号下某一本书的名称
    private String bookName;
    //记录这本书的创建时间
    private String createTime;
    //更新时间
    private String updateTime;
    //是否删除的标识
    private int isDelete;
    //同步时间标识
    private String syncTime;
    //是否脏数据的标识
    private int isDirty;

    public SyncBookEntity() {
        //Realm代理对象需要初始化上下文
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

    /**
     * isDelete is an int rather than a boolean, so it is 0 on a fresh object; which values count
     * as deleted is left to callers.
     */
    public int getIsDelete() {
        return realmGet$isDelete();
    }

    public void setIsDelete(int isDelete) {
        realmSet$isDelete(isDelete);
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

    /**
     * The three time fields are strings, so a query that compares or sorts them uses text order.
     * That matches time order only when every writer uses the same fixed-width format.
     */
    public String getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
    }

    /**
     * Like isDelete, this int flag starts at 0, and no other setter here touches it, so writers
     * must set it themselves whenever they change a book.
     */
    public int getIsDirty() {
        return realmGet$isDirty();
    }

    public void setIsDirty(int isDirty) {
        realmSet$isDirty(isDirty);
    }

    public String realmGet$bookId() {
        return bookId;
    }

    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    public String realmGet$bookName() {
        return bookName;
    }

    public void realmSet$bookName(String bookName) {
        this.bookName = bookName;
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

    public String realmGet$syncTime() {
        return syncTime;
    }

    public void realmSet$syncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public int realmGet$isDirty() {
        return isDirty;
    }

    public void realmSet$isDirty(int isDirty) {
        this.isDirty = isDirty;
    }
}
