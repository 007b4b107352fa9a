package com.meldenix.cloud.model;

/**
 * A PDF made on the server: id, the key for progress polling, progress, name and link.
 */
public class PdfModel {

    private String id;
    private String randomKey;
    private String percent;
    private String fileName;
    private String url;

    public String getId() {
        return id;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public String getPercent() {
        return percent;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
