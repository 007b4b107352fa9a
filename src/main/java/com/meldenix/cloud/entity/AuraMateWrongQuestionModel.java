package com.meldenix.cloud.entity;

/**
 * A wrong question cut from an AuraMate page: its image keys and links.
 */
public class AuraMateWrongQuestionModel {

    private int id;
    private String createTime;
    private String ossKey;
    private String ossKeyUrl;
    private String smallOssKeyUrl;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOssKey() {
        return ossKey;
    }

    public String getOssKeyUrl() {
        return ossKeyUrl;
    }

    public String getSmallOssKeyUrl() {
        return smallOssKeyUrl;
    }
}
