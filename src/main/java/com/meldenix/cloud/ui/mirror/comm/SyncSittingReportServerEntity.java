/*
 * Carries one sitting report in the form used for the server copy, as a plain mutable bean of
 * strings and numbers. setSyncSittingReportEntityToServer fills it in one pass from a
 * SyncSittingReportEntity by calling each setter with the matching getter of the source. Callers
 * create an empty instance, call that method, then read the values back through the getters. No
 * value is computed or checked on the way; three fields only take a different name from the source
 * getter they come from.
 */
package com.meldenix.cloud.ui.mirror.comm;

/**
 * There is no constructor with arguments, so every field stays null or zero until the copy method
 * or a setter runs.
 */
public class SyncSittingReportServerEntity {
    private String equipmentUuid;
    private String beginTime;
    private String endTime;
    /**
     * Durations are kept as the long values the source returns. Nothing here sums or compares
     * them, so errorDuration is not forced to match the serious, mild and moderate durations added
     * together.
     */
    private long errorDuration;
    private long usingDuration;
    /**
     * The proportion fields are strings, not numbers, so whatever text the source produces is kept
     * exactly as given.
     */
    private String proportion;
    private String rightProportion;
    private String seriousProportion;
    private String mildProportion;
    private String moderateProportion;
    private long rightDuration;
    private long seriousErrorDuration;
    private long mildErrorDuration;
    private long moderateErrorDuration;
    private String useId;
    private String pushTime;
    private int remindCount;
    private int timeZone;
    private long timeDst;
    private long happy;
    private long sedentaryTimeCount;
    private long happyTimes;

    /**
     * Overwrites all 22 fields from the given entity, in declaration order, with no null or range
     * checks. A null argument throws NullPointerException at the first getter call, before any
     * field is set, so this object is left unchanged. String fields end up referring to the same
     * strings as the source.
     */
    public void setSyncSittingReportEntityToServer(SyncSittingReportEntity syncSittingReportEntity){
        setEquipmentUuid(syncSittingReportEntity.getEquipmentUuid());
        setBeginTime(syncSittingReportEntity.getBeginTime());
        setEndTime(syncSittingReportEntity.getEndTime());
        setErrorDuration(syncSittingReportEntity.getErrorDuration());
        setUsingDuration(syncSittingReportEntity.getUsingDuration());
        setProportion(syncSittingReportEntity.getProportion());
        setRightProportion(syncSittingReportEntity.getRightProportion());
        setSeriousProportion(syncSittingReportEntity.getSeriousProportion());
        setMildProportion(syncSittingReportEntity.getMildProportion());
        setModerateProportion(syncSittingReportEntity.getModerateProportion());
        setRightDuration(syncSittingReportEntity.getRightDuration());
        setSeriousErrorDuration(syncSittingReportEntity.getSeriousErrorDuration());
        setMildErrorDuration(syncSittingReportEntity.getMildErrorDuration());
        setModerateErrorDuration(syncSittingReportEntity.getModerateErrorDuration());
        setUseId(syncSittingReportEntity.getUseId());
        setPushTime(syncSittingReportEntity.getPushTime());
        setRemindCount(syncSittingReportEntity.getRemindCnt());
        setTimeZone(syncSittingReportEntity.getTimeZone());
        setTimeDst(syncSittingReportEntity.getTimeDst());
        setHappy(syncSittingReportEntity.getHappyScore());
        setSedentaryTimeCount(syncSittingReportEntity.getMotionlessRemindCnt());
        setHappyTimes(syncSittingReportEntity.getHappyTimes());
    }

    public String getEquipmentUuid() {
        return equipmentUuid;
    }

    public void setEquipmentUuid(String equipmentUuid) {
        this.equipmentUuid = equipmentUuid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getErrorDuration() {
        return errorDuration;
    }

    public void setErrorDuration(long errorDuration) {
        this.errorDuration = errorDuration;
    }

    public long getUsingDuration() {
        return usingDuration;
    }

    public void setUsingDuration(long usingDuration) {
        this.usingDuration = usingDuration;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getRightProportion() {
        return rightProportion;
    }

    public void setRightProportion(String rightProportion) {
        this.rightProportion = rightProportion;
    }

    public String getSeriousProportion() {
        return seriousProportion;
    }

    public void setSeriousProportion(String seriousProportion) {
        this.seriousProportion = seriousProportion;
    }

    public String getMildProportion() {
        return mildProportion;
    }

    public void setMildProportion(String mildProportion) {
        this.mildProportion = mildProportion;
    }

    public String getModerateProportion() {
        return moderateProportion;
    }

    public void setModerateProportion(String moderateProportion) {
        this.moderateProportion = moderateProportion;
    }

    public long getRightDuration() {
        return rightDuration;
    }

    public void setRightDuration(long rightDuration) {
        this.rightDuration = rightDuration;
    }

    public long getSeriousErrorDuration() {
        return seriousErrorDuration;
    }

    public void setSeriousErrorDuration(long seriousErrorDuration) {
        this.seriousErrorDuration = seriousErrorDuration;
    }

    public long getMildErrorDuration() {
        return mildErrorDuration;
    }

    public void setMildErrorDuration(long mildErrorDuration) {
        this.mildErrorDuration = mildErrorDuration;
    }

    public long getModerateErrorDuration() {
        return moderateErrorDuration;
    }

    public void setModerateErrorDuration(long moderateErrorDuration) {
        this.moderateErrorDuration = moderateErrorDuration;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * Holds the value copied from getRemindCnt of the source entity; only the name changes in the
     * copy.
     */
    public int getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    /**
     * timeZone and timeDst are copied as is, and nothing in this class applies them to beginTime,
     * endTime or pushTime, which stay the strings the source gave.
     */
    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public long getTimeDst() {
        return timeDst;
    }

    public void setTimeDst(long timeDst) {
        this.timeDst = timeDst;
    }

    /**
     * Holds the value copied from getHappyScore. It is separate from happyTimes, which comes from
     * getHappyTimes.
     */
    public long getHappy() {
        return happy;
    }

    public void setHappy(long happy) {
        this.happy = happy;
    }

    /**
     * Holds the value copied from getMotionlessRemindCnt, not a value derived from the duration
     * fields.
     */
    public long getSedentaryTimeCount() {
        return sedentaryTimeCount;
    }

    public void setSedentaryTimeCount(long sedentaryTimeCount) {
        this.sedentaryTimeCount = sedentaryTimeCount;
    }

    public long getHappyTimes() {
        return happyTimes;
    }

    public void setHappyTimes(long happyTimes) {
        this.happyTimes = happyTimes;
    }
}
