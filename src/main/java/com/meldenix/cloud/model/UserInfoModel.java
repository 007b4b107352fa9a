package com.meldenix.cloud.model;

/**
 * The user's cloud space: bytes used, the limit, and the avatar's OSS key.
 */
public class UserInfoModel {

    private long usages;
    private long usagesLimit;
    private String photoOssKey;

    public long getUsages() {
        return usages;
    }

    public long getUsagesLimit() {
        return usagesLimit;
    }

    public String getPhotoOssKey() {
        return photoOssKey;
    }
}
