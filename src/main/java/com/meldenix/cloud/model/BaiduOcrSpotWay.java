/*
 * Wraps a single string, way, with no checks on its value.
 */
package com.meldenix.cloud.model;

public class BaiduOcrSpotWay {

    private String way;

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
