/*
 * Holds one picture record: an id, a relation id, full, middle and small image URLs and a time
 * string. With getters only, callers cannot change a loaded instance.
 */
package com.meldenix.cloud.ui.mirror.model;

/**
 * A "happy time" picture taken by the sitting device, in three sizes.
 */
public class SittingHappyTimePictureModel {

    private String id;
    private String relationId;
    private String imgUrl;
    private String middleImgUrl;
    private String smallImgUrl;
    private String localeTime;

    public String getId() {
        return id;
    }

    public String getRelationId() {
        return relationId;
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
}
