package com.meldenix.cloud.ui.mirror.model;

/**
 * 固件升级信息: the server's version check (version, package url and size, update == 1 when a newer
 * package exists, note = the release notes as a JSON list) and the bytes already sent to the device.
 */
public class SittingUpdateModel {
    private String version;
    private String packageUrl;
    private long fileSize;
    private int update;
    private String note;
    private long toDeviceSize;

    /**
     * No update known: empty texts, no size, nothing sent.
     */
    public void initSittingUpdateModel() {
        this.version = "";
        this.packageUrl = "";
        this.fileSize = 0;
        this.update = 0;
        this.note = "";
        this.toDeviceSize = 0;
    }

    /**
     * The model used when the server refuses the check: the same as no update.
     */
    public void testSittingUpdateModel() {
        initSittingUpdateModel();
    }

    public String getVersion() {
        return version;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getUpdate() {
        return update;
    }

    public String getNote() {
        return note;
    }

    public long getToDeviceSize() {
        return toDeviceSize;
    }

    public void setToDeviceSize(long toDeviceSize) {
        this.toDeviceSize = toDeviceSize;
    }
}
