/*
 * Groups the keys, URLs and sizes for one item: an OSS key with its URL, URLs for small and middle
 * sizes, an original key with its URL, two sizes and a sequence number. It holds no logic, and
 * each field starts as null or 0 and changes only through its setter.
 */
package com.meldenix.cloud.model;

public class AuraResultModel {

    private String ossKey;

    private String url;
    private String ossSmallKeyUrl;
    private String ossMiddleKeyUrl;
    /**
     * fileSize and orgFileSize are ints, so they hold values up to 2,147,483,647, whereas
     * CropModel keeps its size as a long.
     */
    private int fileSize;
    /**
     * seqNum is a plain int, and no uniqueness check is made on it here.
     */
    private int seqNum;
    private String ossOrgKey;
    private String ossOrgKeyUrl;
    private int orgFileSize;

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOssSmallKeyUrl() {
        return ossSmallKeyUrl;
    }

    public void setOssSmallKeyUrl(String ossSmallKeyUrl) {
        this.ossSmallKeyUrl = ossSmallKeyUrl;
    }

    public String getOssMiddleKeyUrl() {
        return ossMiddleKeyUrl;
    }

    public void setOssMiddleKeyUrl(String ossMiddleKeyUrl) {
        this.ossMiddleKeyUrl = ossMiddleKeyUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getOssOrgKey() {
        return ossOrgKey;
    }

    public void setOssOrgKey(String ossOrgKey) {
        this.ossOrgKey = ossOrgKey;
    }

    public String getOssOrgKeyUrl() {
        return ossOrgKeyUrl;
    }

    public void setOssOrgKeyUrl(String ossOrgKeyUrl) {
        this.ossOrgKeyUrl = ossOrgKeyUrl;
    }

    public int getOrgFileSize() {
        return orgFileSize;
    }

    public void setOrgFileSize(int orgFileSize) {
        this.orgFileSize = orgFileSize;
    }
}
