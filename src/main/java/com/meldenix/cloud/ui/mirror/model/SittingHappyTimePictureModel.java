package com.meldenix.cloud.ui.mirror.model;

/**
 * 开心图/错误坐姿图: picture urls in three sizes, the local time it was taken and the report it
 * belongs to.
 */
public class SittingHappyTimePictureModel {
    private String id;
    private String imgUrl;
    private String middleImgUrl;
    private String smallImgUrl;
    private String localeTime;
    private String relationId;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMiddleImgUrl() {
        return middleImgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public String getLocaleTime() {
        return localeTime;
    }

    public String getRelationId() {
        return relationId;
    }
}
