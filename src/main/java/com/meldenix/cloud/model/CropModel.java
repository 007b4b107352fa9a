/*
 * Describes one cropped file: its id and size, an OSS key and URL for each of three sizes, and the
 * cropped Bitmap held in memory. Each key and its URL are separate fields, so setting a key does
 * not update the matching URL, and the reverse is also true. There is no validation, so any field
 * may be null until its setter is called.
 */
package com.meldenix.cloud.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * cropBitMap is transient, as Bitmap does not implement Serializable; it is null after
 * deserialization.
 */
public class CropModel implements Serializable {
    private String fileId;
    /**
     * fileSize is a long, unlike the int sizes in AuraResultModel, so it can exceed 2,147,483,647.
     */
    private long fileSize;
    private String ossKey;
    private String ossMiddleKey;
    private String ossSmallKey;
    private String ossKeyUrl;
    private String ossMiddleKeyUrl;
    private String ossSmallKeyUrl;
    private transient Bitmap cropBitMap;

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

    public String getOssMiddleKey() {
        return ossMiddleKey;
    }

    public void setOssMiddleKey(String ossMiddleKey) {
        this.ossMiddleKey = ossMiddleKey;
    }

    public String getOssSmallKey() {
        return ossSmallKey;
    }

    public void setOssSmallKey(String ossSmallKey) {
        this.ossSmallKey = ossSmallKey;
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

    /**
     * Returns the held Bitmap itself, not a copy, so recycling it elsewhere affects every model
     * that holds it.
     */
    public Bitmap getCropBitMap() {
        return cropBitMap;
    }

    public void setCropBitMap(Bitmap cropBitMap) {
        this.cropBitMap = cropBitMap;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
