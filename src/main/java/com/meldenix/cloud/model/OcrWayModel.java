/*
 * Serializable wrapper around one string, way, which stays null until set.
 */
package com.meldenix.cloud.model;

import java.io.Serializable;

public class OcrWayModel implements Serializable {
    private String way;

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
