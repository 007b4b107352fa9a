/*
 * Holds one file's id, size, OSS key and three URL strings, filled and read through plain getters
 * and setters with no checks.
 */
package com.meldenix.cloud.model;

import java.io.Serializable;

/**
 * Holds the same six fields as AuraCutModel.BodyBean, but only this class implements Serializable.
 */
public class AuraCropModel implements Serializable {
    private String fileId;
    /**
     * The size is kept as a String, not a number, so any arithmetic needs parsing first.
     */
    private String fileSize;
    private String ossKey;
    private String ossKeyUrl;
    private String ossMiddleKeyUrl;
    private String ossSmallKeyUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getOssKeyUrl() {
        return ossKeyUrl;
    }

    public void setOssKeyUrl(String ossKeyUrl) {
        this.ossKeyUrl = ossKeyUrl;
    }

    public String getOssMiddleKeyUrl() {
        return ossMiddleKeyUrl;
    }

    public void setOssMiddleKeyUrl(String ossMiddleKeyUrl) {
        this.ossMiddleKeyUrl = ossMiddleKeyUrl;
    }

    public String getOssSmallKeyUrl() {
        return ossSmallKeyUrl;
    }

    public void setOssSmallKeyUrl(String ossSmallKeyUrl) {
        this.ossSmallKeyUrl = ossSmallKeyUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
