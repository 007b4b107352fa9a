/*
 * Carries one sitting-posture report as a plain Java object with no Realm link, with the same
 * fields as SPReportSittingEntity apart from haveRead and reportId.
 */
package com.meldenix.cloud.model;

/**
 * A sitting-posture report of an AuraMate: period, durations (seconds) and posture proportions.
 */
public class AuraMateReportModel {

    /**
     * Fields start as 0 or null; most have only a getter, so code using this class cannot change
     * them through it.
     */
    private int id;
    private int type;
    private String title;
    private String equipmentUuid;
    private String beginTime;
    private String endTime;
    private String pushTime;
    private String createTime;
    /**
     * Durations are separate ints; nothing here checks that the parts add up to usingDuration or
     * derives one from another.
     */
    private int errorDuration;
    private int usingDuration;
    /**
     * Proportions are Strings, not numbers, so any computation needs parsing, and their format is
     * not fixed here.
     */
    private String proportion;
    private int rightDuration;
    private int seriousErrorDuration;
    private int moderateErrorDuration;
    private int mildErrorDuration;
    private String rightProportion;
    private String seriousProportion;
    private String moderateProportion;
    private String mildProportion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * equipmentUuid, the four times, the durations and the overall proportion have no setter here,
     * so they stay null or 0 unless filled by means outside these methods.
     */
    public String getEquipmentUuid() {
        return equipmentUuid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getErrorDuration() {
        return errorDuration;
    }

    public int getUsingDuration() {
        return usingDuration;
    }

    public String getProportion() {
        return proportion;
    }

    public int getRightDuration() {
        return rightDuration;
    }

    public int getSeriousErrorDuration() {
        return seriousErrorDuration;
    }

    public int getModerateErrorDuration() {
        return moderateErrorDuration;
    }

    public int getMildErrorDuration() {
        return mildErrorDuration;
    }

    public String getRightProportion() {
        return rightProportion;
    }

    /**
     * The four severity proportions can be rewritten after the object is filled; each setter
     * changes only its own field and leaves the durations and the overall proportion as they were.
     */
    public void setRightProportion(String rightProportion) {
        this.rightProportion = rightProportion;
    }

    public String getSeriousProportion() {
        return seriousProportion;
    }

    public void setSeriousProportion(String seriousProportion) {
        this.seriousProportion = seriousProportion;
    }

    public String getModerateProportion() {
        return moderateProportion;
    }

    public void setModerateProportion(String moderateProportion) {
        this.moderateProportion = moderateProportion;
    }

    public String getMildProportion() {
        return mildProportion;
    }

    public void setMildProportion(String mildProportion) {
        this.mildProportion = mildProportion;
    }
}
