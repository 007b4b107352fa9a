/*
 * Holds one image entry as a plain mutable bean of storage keys, URL strings, two int sizes and a
 * sequence number, each with a getter and setter that store and return the value as given. There
 * is no validation and no link between fields: setting ossOrgKey does not fill ossOrgKeyUrl. The
 * int fields read 0 until set.
 */
package com.meldenix.cloud.model;

public class AuraFlattenImageModel {

    private String ossKey;
    private String url;
    private String ossSmallKeyUrl;
    private String ossMiddleKeyUrl;
    /**
     * An int, so it holds sizes up to 2,147,483,647; AuraMateColorModel keeps the same sizes as
     * Long.
     */
    private int fileSize;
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
