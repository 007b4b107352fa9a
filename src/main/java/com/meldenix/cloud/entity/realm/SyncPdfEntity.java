/*
 * Holds one PDF's sync state as a Realm row, with name, size, path, timestamps, several int flags
 * and an upload boolean, each reached through getter/setter pairs that forward to
 * realmGet$/realmSet$ so a managed object reads and writes Realm and an unmanaged one uses its
 * fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A PDF record waiting to be synced. It has no primary key, so one pdfId may appear more than once.
 */
public class SyncPdfEntity extends RealmObject implements com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface {
    /**
     * Because Realm does not check pdfId, a query by it can return several rows, and deleting or
     * updating one leaves the others as they were.
     */
    private String pdfId;
    private String pdfName;
    /**
     * The size is a String, so Realm sorts it as text: "900" comes after "1200" because '9' is
     * greater than '1'.
     */
    private String pdfSize;
    private String pdfPath;
    /**
     * isDelete, isDirty and isNewAdd are ints, not booleans, so any value can be stored; a new
     * object starts with 0 in each.
     */
    private int isDelete;
    private int isDirty;
    /**
     * The three times are Strings; Realm compares and sorts them as text, not as dates.
     */
    private String syncTime;
    private String createTime;
    private String updateTime;
    private int isNewAdd;
    /**
     * A boolean, unlike the int flags above; a new object starts with false.
     */
    private boolean hasUploadPdf;

    /**
     * A proxy built by Realm is attached to its Realm here; an object made with new stays
     * unmanaged, and its setters only fill fields until it is copied into a Realm.
     */
    public SyncPdfEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    public String getPdfPath() {
        return realmGet$pdfPath();
    }

    public void setPdfPath(String pdfPath) {
        realmSet$pdfPath(pdfPath);
    }

    public int getIsDelete() {
        return realmGet$isDelete();
    }

    /**
     * On a managed object each setter must run inside a Realm write transaction, or Realm throws.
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

    public int getIsNewAdd() {
        return realmGet$isNewAdd();
    }

    /**
     * Setting isNewAdd leaves isDirty and the times as they were; no setter here updates another
     * field.
     */
    public void setIsNewAdd(int isNewAdd) {
        realmSet$isNewAdd(isNewAdd);
    }

    public boolean isHasUploadPdf() {
        return realmGet$hasUploadPdf();
    }

    public void setHasUploadPdf(boolean hasUploadPdf) {
        realmSet$hasUploadPdf(hasUploadPdf);
    }

    /**
     * Realm's proxy overrides each realmGet$/realmSet$ below, so code added to these bodies runs
     * only for unmanaged objects.
     */
    @Override
    public String realmGet$pdfId() {
        return pdfId;
    }

    @Override
    public void realmSet$pdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    @Override
    public String realmGet$pdfName() {
        return pdfName;
    }

    @Override
    public void realmSet$pdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    @Override
    public String realmGet$pdfSize() {
        return pdfSize;
    }

    @Override
    public void realmSet$pdfSize(String pdfSize) {
        this.pdfSize = pdfSize;
    }

    @Override
    public String realmGet$pdfPath() {
        return pdfPath;
    }

    @Override
    public void realmSet$pdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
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
    public String realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public void realmSet$syncTime(String syncTime) {
        this.syncTime = syncTime;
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
    public int realmGet$isNewAdd() {
        return isNewAdd;
    }

    @Override
    public void realmSet$isNewAdd(int isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    @Override
    public boolean realmGet$hasUploadPdf() {
        return hasUploadPdf;
    }

    /**
     * Assigns the field only, with no check or side effect, like the other setters.
     */
    @Override
    public void realmSet$hasUploadPdf(boolean hasUploadPdf) {
        this.hasUploadPdf = hasUploadPdf;
    }
}
