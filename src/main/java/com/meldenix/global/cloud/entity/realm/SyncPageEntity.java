package com.meldenix.global.cloud.entity.realm;

import io.realm.RealmObject;

/**
 * Realm-persisted page record. Adding, removing or renaming a field changes the stored schema, so
 * existing databases need a matching migration.
 */
public class SyncPageEntity extends RealmObject {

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
    private int pageNum;
    private String picUrl;
    private String syncTime;
    private boolean hasUploadImage;

    //此页文件大小
    private long fileSize;

    //是否脏数据
    private int isDirty;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOcrContent() {
        return ocrContent;
    }

    public void setOcrContent(String ocrContent) {
        this.ocrContent = ocrContent;
    }


    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public boolean isHasUploadImage() {
        return hasUploadImage;
    }

    public void setHasUploadImage(boolean hasUploadImage) {
        this.hasUploadImage = hasUploadImage;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getIsDirty() {
        return isDirty;
    }

    public void setIsDirty(int isDirty) {
        this.isDirty = isDirty;
    }
}
