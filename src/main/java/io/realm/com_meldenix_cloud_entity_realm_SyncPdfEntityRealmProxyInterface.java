/*
 * Declares getter and setter pairs for the 11 stored fields of a PDF sync record; Realm's proxy
 * implements them.
 */
package io.realm;

/**
 * Realm accessors of SyncPdfEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface {
    public String realmGet$createTime();
    public boolean realmGet$hasUploadPdf();
    public int realmGet$isDelete();
    public int realmGet$isDirty();
    public int realmGet$isNewAdd();
    public String realmGet$pdfId();
    public String realmGet$pdfName();
    public String realmGet$pdfPath();
    /**
     * A String, unlike the long fileSize of the page record, so queries cannot sum or compare it
     * as a number.
     */
    public String realmGet$pdfSize();
    public String realmGet$syncTime();
    public String realmGet$updateTime();
    /**
     * Setters on a managed object need a Realm write transaction.
     */
    public void realmSet$createTime(String value);
    public void realmSet$hasUploadPdf(boolean value);
    public void realmSet$isDelete(int value);
    public void realmSet$isDirty(int value);
    public void realmSet$isNewAdd(int value);
    public void realmSet$pdfId(String value);
    public void realmSet$pdfName(String value);
    public void realmSet$pdfPath(String value);
    public void realmSet$pdfSize(String value);
    public void realmSet$syncTime(String value);
    public void realmSet$updateTime(String value);
}
