package com.meldenix.cloud.model;

/**
 * Handwriting recognition quota left.
 */
public class HandwritingCountModel {

    private String ocrNum;

    public String getOcrNum() {
        return ocrNum;
    }
}
