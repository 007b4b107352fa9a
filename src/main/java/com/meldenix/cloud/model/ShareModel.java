package com.meldenix.cloud.model;

/**
 * A share link for a file.
 */
public class ShareModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
