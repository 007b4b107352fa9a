package com.meldenix.cloud.ui.mirror.model;

import java.io.Serializable;

/**
 * 坐姿报告 (one day, week or month; type 1..3): posture proportions, usage, sedentary and happy
 * counts, rank and trend.
 */
public class SittingReportModelSub implements Serializable {
    private int id;
    private int type;
    private String title;
    private String fromEnd;
    private String fromEndDate;
    private int happy;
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

    /**
     * An empty report: no text, every count and proportion 0.
     */
    public void initModel() {
        this.id = 0;
        this.type = 0;
        this.title = "";
        this.fromEnd = "";
        this.fromEndDate = "";
        this.happy = 0;
        this.rightProportion = 0;
        this.seriousProportion = 0;
        this.moderateProportion = 0;
        this.mildProportion = 0;
        this.dayUsingDuration = 0;
        this.sedentaryTimeCount = 0;
        this.errorImgCount = 0;
        this.happyImgCount = 0;
        this.dayRemindCount = 0;
        this.trend = "";
        this.trendDesc = "";
        this.rank = "";
        this.level = "";
        this.relationId = "";
    }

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
