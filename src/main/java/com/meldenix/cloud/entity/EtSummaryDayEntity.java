/*
 * Plain holder of a day string, a month string and an int count, with one getter and one setter
 * per field and no logic.
 */
package com.meldenix.cloud.entity;

public class EtSummaryDayEntity {

    private String day;
    private String localeMonth;
    private int count;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLocaleMonth() {
        return localeMonth;
    }

    public void setLocaleMonth(String localeMonth) {
        this.localeMonth = localeMonth;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
