/*
 * Realm record for a PDF keyed by pdfId. It holds name, size and path strings, int isNewAdd,
 * isDelete and isDirty flags, and sync, create and update times as strings. The accessors delegate
 * to realmGet$ and realmSet$. Reads and writes therefore reach the database when the instance is a
 * managed proxy, and the plain fields otherwise.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BookPdfEntity extends RealmObject implements com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface {
    /**
     * As the primary key, pdfId allows one stored row per value; a duplicate insert fails unless
     * an update-style copy such as copyToRealmOrUpdate is used.
     */
    @PrimaryKey
    private String pdfId;

    private String pdfName;

    /**
     * Size is stored as a string, so any unit or formatting is chosen by the callers.
     */
    private String pdfSize;

    private String pdfPath;

    /**
     * The int flags start at 0 on a new unmanaged object until a setter changes them.
     */
    private int isNewAdd;

    private int isDelete;

    private int isDirty;

    private String syncTime;

    private String createTime;

    private String updateTime;

    /**
     * Context injection runs only for Realm's proxy subclass; a new BookPdfEntity() keeps its
     * values in its own fields until it is copied into a Realm.
     */
    public BookPdfEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The path accessors come first but behave like the rest: each one delegates to its realmGet$
     * or realmSet$ counterpart.
     */
    public String getPdfPath() {
        return realmGet$pdfPath();
    }

    public void setPdfPath(String pdfPath) {
        realmSet$pdfPath(pdfPath);
    }

    public int getIsNewAdd() {
        return realmGet$isNewAdd();
    }

    public void setIsNewAdd(int isNewAdd) {
        realmSet$isNewAdd(isNewAdd);
    }

    public String getPdfId() {
        return realmGet$pdfId();
    }

    public void setPdfId(String pdfId) {
        realmSet$pdfId(pdfId);
    }

    public String getPdfName() {
        return realmGet$pdfName();
    }

    public void setPdfName(String pdfName) {
        realmSet$pdfName(pdfName);
    }

    public String getPdfSize() {
        return realmGet$pdfSize();
    }

    public void setPdfSize(String pdfSize) {
        realmSet$pdfSize(pdfSize);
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

    public String getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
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
     * Field-backed storage for unmanaged instances; on a managed object the proxy overrides these
     * and reads the database instead.
     */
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
    public int realmGet$isNewAdd() {
        return isNewAdd;
    }

    @Override
    public String realmGet$pdfId() {
        return pdfId;
    }

    @Override
    public String realmGet$pdfName() {
        return pdfName;
    }

    @Override
    public String realmGet$pdfPath() {
        return pdfPath;
    }

    @Override
    public String realmGet$pdfSize() {
        return pdfSize;
    }

    @Override
    public String realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    /**
     * Setters write the field directly, so an unmanaged object needs no transaction; managed
     * writes go through the proxy, which Realm allows only inside a write transaction.
     */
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
    public void realmSet$isNewAdd(int isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    @Override
    public void realmSet$pdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    @Override
    public void realmSet$pdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    @Override
    public void realmSet$pdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    @Override
    public void realmSet$pdfSize(String pdfSize) {
        this.pdfSize = pdfSize;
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
