/*
 * Extends AuraMateReportModel with twelve more fields, each read and written through a plain
 * getter or setter. There are no checks, conversions or links between the fields, so any
 * consistency among them is left to whoever fills the object.
 */
package com.meldenix.cloud.model;

public class AuraMateReportModelSub extends AuraMateReportModel {
    private String relationId;
    /**
     * level, rank, rankNo and trend are kept as strings, so a caller must parse them before any
     * ordering or arithmetic.
     */
    private String level;
    private boolean published;
    private String fromEnd;
    private String localeTime;
    /**
     * timezone is an int while localeTime is a string, and nothing here combines them, so
     * converting localeTime to another zone is up to the caller.
     */
    private int timezone;
    private int dayUsingDuration;
    private String rank;
    private String rankNo;
    private String trend;
    /**
     * Both remind counts start at 0 on a new instance, and nothing here keeps dayRemindCount at or
     * below totalRemindCount.
     */
    private int dayRemindCount;
    private int totalRemindCount;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setFromEnd(String fromEnd) {
        this.fromEnd = fromEnd;
    }

    public void setLocaleTime(String localeTime) {
        this.localeTime = localeTime;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setDayUsingDuration(int dayUsingDuration) {
        this.dayUsingDuration = dayUsingDuration;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setDayRemindCount(int dayRemindCount) {
        this.dayRemindCount = dayRemindCount;
    }

    public void setTotalRemindCount(int totalRemindCount) {
        this.totalRemindCount = totalRemindCount;
    }

    public boolean isPublished() {
        return published;
    }

    public String getFromEnd() {
        return fromEnd;
    }

    public String getLocaleTime() {
        return localeTime;
    }

    public int getTimezone() {
        return timezone;
    }

    public int getDayUsingDuration() {
        return dayUsingDuration;
    }

    public String getRank() {
        return rank;
    }

    public String getRankNo() {
        return rankNo;
    }

    public String getTrend() {
        return trend;
    }

    public int getDayRemindCount() {
        return dayRemindCount;
    }

    public int getTotalRemindCount() {
        return totalRemindCount;
    }
}
