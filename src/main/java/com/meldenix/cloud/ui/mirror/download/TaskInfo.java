/*
 * Holds the state of one download: destination folder and file name, source URL, and the total and
 * completed lengths, which together give progress as completedLen over contentLen.
 */
package com.meldenix.cloud.ui.mirror.download;

/**
 * 下载任务: target folder and file name, source url, total and downloaded length.
 */
public class TaskInfo {

    private String path;
    private String name;
    private String url;
    /**
     * Both lengths start at 0; a ratio of them needs a non-zero contentLen.
     */
    private long contentLen;
    private long completedLen;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getContentLen() {
        return contentLen;
    }

    public void setContentLen(long contentLen) {
        this.contentLen = contentLen;
    }

    public long getCompletedLen() {
        return completedLen;
    }

    public void setCompletedLen(long completedLen) {
        this.completedLen = completedLen;
    }
}
