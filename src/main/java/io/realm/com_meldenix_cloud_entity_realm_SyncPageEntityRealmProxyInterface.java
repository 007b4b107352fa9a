/*
 * Declares getter and setter pairs for the 19 stored fields of a page sync record, covering book
 * and tag links, file and OCR data, and sync flags. Realm's proxy implements them so reads and
 * writes reach the stored object.
 */
package io.realm;

/**
 * Realm accessors of SyncPageEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface {
    public String realmGet$bookId();
    public String realmGet$bucket();
    public String realmGet$createTime();
    /**
     * A long, so sizes past the int range still fit.
     */
    public long realmGet$fileSize();
    /**
     * hasUploadImage is the only boolean here; isDelete, isDirty, isNewAdd and isStar are ints.
     */
    public boolean realmGet$hasUploadImage();
    public int realmGet$isDelete();
    public int realmGet$isDirty();
    public int realmGet$isNewAdd();
    public int realmGet$isStar();
    public String realmGet$noteName();
    public String realmGet$ocrContent();
    public String realmGet$pageId();
    /**
     * pageNum is an int, so queries sort it numerically, unlike the String times.
     */
    public int realmGet$pageNum();
    public String realmGet$picUrl();
    public String realmGet$syncTime();
    public String realmGet$tagId();
    public String realmGet$tagName();
    public String realmGet$updateTime();
    public String realmGet$uuid();
    /**
     * Setters on a managed object need a Realm write transaction.
     */
    public void realmSet$bookId(String value);
    public void realmSet$bucket(String value);
    public void realmSet$createTime(String value);
    public void realmSet$fileSize(long value);
    public void realmSet$hasUploadImage(boolean value);
    public void realmSet$isDelete(int value);
    public void realmSet$isDirty(int value);
    public void realmSet$isNewAdd(int value);
    public void realmSet$isStar(int value);
    public void realmSet$noteName(String value);
    public void realmSet$ocrContent(String value);
    public void realmSet$pageId(String value);
    public void realmSet$pageNum(int value);
    public void realmSet$picUrl(String value);
    public void realmSet$syncTime(String value);
    public void realmSet$tagId(String value);
    public void realmSet$tagName(String value);
    public void realmSet$updateTime(String value);
    public void realmSet$uuid(String value);
}
