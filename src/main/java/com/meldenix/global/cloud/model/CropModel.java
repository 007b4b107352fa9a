/*
 * Carries one cropped selection together with large, middle and small key strings, their matching
 * URLs, a file id and the upload size; each field is read and written only through its plain
 * getter and setter.
 */
package com.meldenix.global.cloud.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CropModel implements Serializable {


    /**
     * Transient, so serializing this object drops the Bitmap: a deserialized copy returns null
     * from getCropBitMap until setCropBitMap is called again, while the strings and fileSize are
     * kept.
     */
    private transient Bitmap cropBitMap;//选区
    private String fileId;
    /**
     * Each key field pairs with the URL field of the same size below.
     */
    private String ossKey;
    private String ossMiddleKey;
    private String ossSmallKey;
    private String ossKeyUrl;//大图url
    private String ossMiddleKeyUrl;//中图url
    private String ossSmallKeyUrl;//小图url
    //文件上传大小
    private long fileSize;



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
