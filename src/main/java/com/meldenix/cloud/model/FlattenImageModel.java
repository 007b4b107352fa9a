/*
 * Result record for one flattened image, carrying its id and sequence number, key and link pairs
 * for three images, and two byte sizes. All fields are reference types, so every unset value is
 * null, and the accessors only store and return.
 */
package com.meldenix.cloud.model;

/**
 * 单张压平图片执行结果
 */
public class FlattenImageModel {

    private String id;

    /**
     * A Long, unlike the int seqNum in EtFilesModel and FileListBean, so it may be null, and
     * putting it into an int needs a null check and narrowing.
     */
    private Long seqNum;

    /**
     * 压平图片的https链接
     */
    private String url;

    /**
     * 压平图片的ossKey
     */
    private String ossKey;

    /**
     * 原图的大小(byte)
     */
    private Long originalSize;

    /**
     * 压平后的图片大小(byte)
     */
    private Long flattenSize;

    /**
     * 原图ossKey
     */
    private String ossBigKey;

    /**
     * 原图https地址
     */
    private String ossBigKeyUrl;

    /**
     * 缩略图ossKey
     */
    private String ossSmallKey;

    /**
     * 缩略图https地址
     */
    private String ossSmallKeyUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    /**
     * Returns a boxed Long that is null until set, so unboxing it, as in arithmetic with
     * getFlattenSize(), throws NullPointerException in that case.
     */
    public Long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(Long originalSize) {
        this.originalSize = originalSize;
    }

    public Long getFlattenSize() {
        return flattenSize;
    }

    public void setFlattenSize(Long flattenSize) {
        this.flattenSize = flattenSize;
    }

    public String getOssSmallKey() {
        return ossSmallKey;
    }

    public void setOssSmallKey(String ossSmallKey) {
        this.ossSmallKey = ossSmallKey;
    }

    public String getOssSmallKeyUrl() {
        return ossSmallKeyUrl;
    }

    public void setOssSmallKeyUrl(String ossSmallKeyUrl) {
        this.ossSmallKeyUrl = ossSmallKeyUrl;
    }

    public Long getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Long seqNum) {
        this.seqNum = seqNum;
    }

    public String getOssBigKey() {
        return ossBigKey;
    }

    public void setOssBigKey(String ossBigKey) {
        this.ossBigKey = ossBigKey;
    }

    public String getOssBigKeyUrl() {
        return ossBigKeyUrl;
    }

    public void setOssBigKeyUrl(String ossBigKeyUrl) {
        this.ossBigKeyUrl = ossBigKeyUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
