/*
 * Holds one sitting report. Because it is Serializable, an instance can be put into an Intent or
 * Bundle as an extra. initModel gives a blank report, getters cover every field, and setters exist
 * only for id through mildProportion.
 */
package com.meldenix.cloud.ui.mirror.model;

import java.io.Serializable;

/**
 * A sitting report of the sitting device (day, week or month): period, durations, posture
 * proportions (percent) and counts.
 */
public class SittingReportModelSub implements Serializable {

    /**
     * Every field is a primitive or a String, so default Java serialization covers the whole
     * object.
     */
    private int id;
    /**
     * Report kind as an int code; the class comment names day, week and month reports.
     */
    private int type;
    private String title;
    private String fromEnd;
    private String fromEndDate;
    private int happy;
    /**
     * The four proportions are stored as given, with no range check.
     */
    private int rightProportion;
    private int seriousProportion;
    private int moderateProportion;
    private int mildProportion;
    private int dayUsingDuration;
    private int sedentaryTimeCount;
    private int errorImgCount;
    private int happyImgCount;
    private int dayRemindCount;
    private String trend;
    private String trendDesc;
    private String rank;
    private String level;
    private String relationId;

    /** An empty report: zero values and empty texts. */
    public void initModel() {
        // Resets every field; strings become empty rather than null, so display code can use them
        // without null checks.
        id = 0;
        type = 0;
        title = "";
        fromEnd = "";
        fromEndDate = "";
        happy = 0;
        rightProportion = 0;
        seriousProportion = 0;
        moderateProportion = 0;
        mildProportion = 0;
        dayUsingDuration = 0;
        sedentaryTimeCount = 0;
        errorImgCount = 0;
        happyImgCount = 0;
        dayRemindCount = 0;
        trend = "";
        trendDesc = "";
        rank = "";
        level = "";
        relationId = "";
    }

    public int getId() {
        return id;
    }

    /**
     * Setters from here through setMildProportion let callers build or adjust a report.
     */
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

    public String getFromEnd() {
        return fromEnd;
    }

    public void setFromEnd(String fromEnd) {
        this.fromEnd = fromEnd;
    }

    public String getFromEndDate() {
        return fromEndDate;
    }

    public void setFromEndDate(String fromEndDate) {
        this.fromEndDate = fromEndDate;
    }

    public int getHappy() {
        return happy;
    }

    public void setHappy(int happy) {
        this.happy = happy;
    }

    public int getRightProportion() {
        return rightProportion;
    }

    public void setRightProportion(int rightProportion) {
        this.rightProportion = rightProportion;
    }

    public int getSeriousProportion() {
        return seriousProportion;
    }

    public void setSeriousProportion(int seriousProportion) {
        this.seriousProportion = seriousProportion;
    }

    public int getModerateProportion() {
        return moderateProportion;
    }

    public void setModerateProportion(int moderateProportion) {
        this.moderateProportion = moderateProportion;
    }

    public int getMildProportion() {
        return mildProportion;
    }

    public void setMildProportion(int mildProportion) {
        this.mildProportion = mildProportion;
    }

    /**
     * From here on there are getters only, so these values stay as loaded or as initModel left
     * them.
     */
    public int getDayUsingDuration() {
        return dayUsingDuration;
    }

    public int getSedentaryTimeCount() {
        return sedentaryTimeCount;
    }

    public int getErrorImgCount() {
        return errorImgCount;
    }

    public int getHappyImgCount() {
        return happyImgCount;
    }

    public int getDayRemindCount() {
        return dayRemindCount;
    }

    public String getTrend() {
        return trend;
    }

    public String getTrendDesc() {
        return trendDesc;
    }

    public String getRank() {
        return rank;
    }

    public String getLevel() {
        return level;
    }

    public String getRelationId() {
        return relationId;
    }
}
