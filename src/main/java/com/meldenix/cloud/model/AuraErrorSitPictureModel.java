/*
 * Holds nine String values for one record: its id, a relationId, an equipment UUID, a date string,
 * an OSS key for an error image, three image URL strings and a create time. Each value is only
 * stored and returned through its getter and setter, and all are null until set.
 */
package com.meldenix.cloud.model;

public class AuraErrorSitPictureModel {
    /**
     * Even id and createTime are Strings, so ordering them or doing arithmetic on them needs
     * parsing first.
     */
    private String id;
    private String relationId;
    private String equipmentUUID;
    /**
     * dateString is kept apart from createTime, and nothing here links or parses them.
     */
    private String dateString;
    /**
     * The OSS key and the three URL strings are separate fields, so setting one never updates the
     * others.
     */
    private String errorImgOSSKey;
    private String smallErrorImgUrl;
    private String middleErrorImgUrl;
    private String errorImgUrl;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getEquipmentUUID() {
        return equipmentUUID;
    }

    public void setEquipmentUUID(String equipmentUUID) {
        this.equipmentUUID = equipmentUUID;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getErrorImgOSSKey() {
        return errorImgOSSKey;
    }

    public void setErrorImgOSSKey(String errorImgOSSKey) {
        this.errorImgOSSKey = errorImgOSSKey;
    }

    public String getSmallErrorImgUrl() {
        return smallErrorImgUrl;
    }

    public void setSmallErrorImgUrl(String smallErrorImgUrl) {
        this.smallErrorImgUrl = smallErrorImgUrl;
    }

    public String getMiddleErrorImgUrl() {
        return middleErrorImgUrl;
    }

    public void setMiddleErrorImgUrl(String middleErrorImgUrl) {
        this.middleErrorImgUrl = middleErrorImgUrl;
    }

    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
