/*
 * Holds one page's stored data: its ids, storage bucket, recognized text, int flags, text
 * timestamps, page number, picture link, file size, tag and note labels, and upload state. Each
 * public getter and setter only forwards to the matching realmGet$ or realmSet$ method. On a plain
 * unmanaged object those methods just read or write the backing field. For a managed object,
 * Realm's generated proxy subclass overrides them, so values are read from and written to the
 * database instead. This is why callers must use the accessors rather than the fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface;

/**
 * Realm-persisted page record. Adding, removing or renaming a field changes the stored schema, so
 * existing databases need a matching migration.
 */
public class SyncPageEntity extends RealmObject implements com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface {

    /**
     * For managed objects Realm serves values through the accessors, so read and write these
     * fields only via the getters and setters, and call setters inside a write transaction.
     */
    private String pageId;
    private String bookId;
    private String uuid;
    private String bucket;
    private String ocrContent;
    /**
     * isStar, isDelete and isDirty are int flags, and an unset one reads as 0.
     */
    private int isStar;
    private int isDelete;
    /**
     * Times are stored as text, and nothing here parses or orders them.
     */
    private String createTime;
    private String updateTime;
    /**
     * Nothing here checks range or uniqueness, so zero, negative or repeated page numbers are
     * stored exactly as given; an unset one reads as 0.
     */
    private int pageNum;
    private String picUrl;
    private String syncTime;
    /**
     * As a primitive boolean this starts as false on a new unmanaged object, and it can never hold
     * null.
     */
    private boolean hasUploadImage;

    //此页文件大小
    private long fileSize;

    //是否脏数据
    private int isDirty;
    private String tagName;
    private String tagId;
    private String noteName;
    /**
     * This is an int flag like isStar, not a boolean, so any int value is accepted, and an unset
     * one reads as 0.
     */
    private int isNewAdd;

    /**
     * Every getter reads through its realmGet$ method rather than the field, so on a managed
     * object the value comes from the database even though the field itself is never updated.
     */
    public String getPageId() {
        return realmGet$pageId();
    }

    /**
     * No validation happens here: the argument, including null, goes straight to realmSet$pageId.
     * On a managed object, calling this outside a write transaction makes Realm throw instead of
     * storing the value.
     */
    public void setPageId(String pageId) {
        realmSet$pageId(pageId);
    }

    public String getBookId() {
        return realmGet$bookId();
    }

    public void setBookId(String bookId) {
        realmSet$bookId(bookId);
    }

    public String getBucket() {
        return realmGet$bucket();
    }

    public void setBucket(String bucket) {
        realmSet$bucket(bucket);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getOcrContent() {
        return realmGet$ocrContent();
    }

    public void setOcrContent(String ocrContent) {
        realmSet$ocrContent(ocrContent);
    }


    public int getIsStar() {
        return realmGet$isStar();
    }

    public void setIsStar(int isStar) {
        realmSet$isStar(isStar);
    }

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

    public int getPageNum() {
        return realmGet$pageNum();
    }

    public void setPageNum(int pageNum) {
        realmSet$pageNum(pageNum);
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    public String getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
    }

    /**
     * The boolean getter adds the is prefix to the field name hasUploadImage, giving this name; it
     * reads through realmGet$hasUploadImage like the other getters.
     */
    public boolean isHasUploadImage() {
        return realmGet$hasUploadImage();
    }

    public void setHasUploadImage(boolean hasUploadImage) {
        realmSet$hasUploadImage(hasUploadImage);
    }

    /**
     * A long is used so sizes beyond the int limit of 2,147,483,647 bytes, about 2 GB, are held
     * without overflow; for example, 3,000,000,000 would turn negative if narrowed to int.
     */
    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public int getIsDirty() {
        return realmGet$isDirty();
    }

    public void setIsDirty(int isDirty) {
        realmSet$isDirty(isDirty);
    }

    public String getTagName() {
        return realmGet$tagName();
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    public String getTagId() {
        return realmGet$tagId();
    }

    public void setTagId(String tagId) {
        realmSet$tagId(tagId);
    }

    public String getNoteName() {
        return realmGet$noteName();
    }

    public void setNoteName(String noteName) {
        realmSet$noteName(noteName);
    }

    public int getIsNewAdd() {
        return realmGet$isNewAdd();
    }

    public void setIsNewAdd(int isNewAdd) {
        realmSet$isNewAdd(isNewAdd);
    }

    /**
     * The realmGet$ and realmSet$ pairs below implement the proxy interface. On an unmanaged
     * object they are the only code that touches the fields. Realm's managed proxy replaces them,
     * so any logic added inside them is skipped for objects that live in the database.
     */
    @Override
    public String realmGet$pageId() {
        return pageId;
    }

    @Override
    public void realmSet$pageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String realmGet$bookId() {
        return bookId;
    }

    @Override
    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public String realmGet$bucket() {
        return bucket;
    }

    @Override
    public void realmSet$bucket(String bucket) {
        this.bucket = bucket;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$ocrContent() {
        return ocrContent;
    }

    @Override
    public void realmSet$ocrContent(String ocrContent) {
        this.ocrContent = ocrContent;
    }

    @Override
    public int realmGet$isStar() {
        return isStar;
    }

    @Override
    public void realmSet$isStar(int isStar) {
        this.isStar = isStar;
    }

    @Override
    public int realmGet$isDelete() {
        return isDelete;
    }

    @Override
    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * syncTime is plain text like createTime and updateTime, so comparing two values here compares
     * strings, not instants.
     */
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
    public int realmGet$pageNum() {
        return pageNum;
    }

    @Override
    public void realmSet$pageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * The value stays a long through both this pair and the public getter and setter, so nothing
     * narrows it on the way in or out.
     */
    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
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
    public String realmGet$tagName() {
        return tagName;
    }

    @Override
    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String realmGet$tagId() {
        return tagId;
    }

    @Override
    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String realmGet$noteName() {
        return noteName;
    }

    @Override
    public void realmSet$noteName(String noteName) {
        this.noteName = noteName;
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
    public String realmGet$picUrl() {
        return picUrl;
    }

    @Override
    public void realmSet$picUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public boolean realmGet$hasUploadImage() {
        return hasUploadImage;
    }

    /**
     * On an unmanaged object this changes only this instance in memory. The change is stored only
     * after the object is copied into a Realm inside a write transaction.
     */
    @Override
    public void realmSet$hasUploadImage(boolean hasUploadImage) {
        this.hasUploadImage = hasUploadImage;
    }
}
